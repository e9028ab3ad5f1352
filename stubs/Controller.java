/*
 * STAND-IN for the printer controller, a device that this project does not rebuild.
 * It does plain work so that RmiProxy's calls can run, keeping its state in the working folder:
 * values from controller.properties, translations from translations.properties, the jba 
 * configuration in jba.conf and the jba authorization in jba.auth. Each device action logs one 
 * line and records itself as a value: security, shutdown, test_print, network and ess_error.
 */
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import xes.rmi.chinstrap.transfer.ChinstrapConfig;

public class Controller {

	private static final Properties values = load("controller.properties");

	private static final Properties translations = load("translations.properties");

	private static Properties load(String name) {

		Properties p = new Properties();

		try (FileReader r = new FileReader(name)) {

			p.load(r);

		} catch (IOException e) {
			//none there
		}

		return p;
	}

	private static void record(String name, String value) {

		System.out.println("Controller: " + name + " " + value);

		values.setProperty(name, value);
	}

	private static void count(String name) {

		record(name, String.valueOf(Integer.parseInt(values.getProperty(name, "0")) + 1));
	}

	private static String write(String file, String text) {

		try {

			Files.writeString(Path.of(file), text);

			return text.lines().count() + " lines stored in " + file;

		} catch (IOException e) {

			return e.getMessage();
		}
	}

	public static String getPassword() {

		return values.getProperty("password");
	}

	public static String translator(String s) {

		return translations.getProperty(s, s);
	}

	public static String showValue(String name) {

		return values.getProperty(name);
	}

	public static void modValue(String name, String value, int flag) {

		values.setProperty(name, value);
	}

	public static void setSecurity(int dowMode, String actionStr) {

		record("security", dowMode + " " + actionStr);
	}

	public static void setShutdown(int sdMode) {

		record("shutdown", String.valueOf(sdMode));
	}

	public static void setNetwork(ChinstrapConfig cc) {

		count("network");
	}

	public static void essError() {

		count("ess_error");
	}

	public static void setGenPlotTP(int tp) {

		record("test_print", String.valueOf(tp));
	}

	public static String getJbaConfig() {

		try {

			return Files.readString(Path.of("jba.conf"));

		} catch (IOException e) {

			return "";
		}
	}

	public static String setJbaConfig(String s) {

		return write("jba.conf", s);
	}

	public static String setJbaAuth(String s) {

		return write("jba.auth", s);
	}

	public static String setJbaPurge() {

		return new File("jba.conf").delete() ? "jba.conf purged" : "no jba.conf to purge";
	}

	public static String getJbaAcct() {

		return values.getProperty("jba_acct", ".");
	}

	public static String getJbaDelimiter() {

		return values.getProperty("jba_delimiter", ",");
	}
}
