import java.util.concurrent.locks.ReentrantLock;

import xes.rmi.chinstrap.transfer.ChinstrapConfig;

/**
 * The RmiProxy class is the program's proxy onto the printer controller. 
 * Its lock lets a single call at a time reach the controller.
 * 
 * @see Controller
 * @see Server
 */
public class RmiProxy {

	private static final ReentrantLock lock = new ReentrantLock();

	private final SessionManager sm = new SessionManager();

	/** Waits until this thread alone may reach the controller. */
	public static void jThreadEnter() {

		lock.lock();
	}

	/** Lets the next thread reach the controller. */
	public static void jThreadExit() {

		lock.unlock();
	}

	/** Logs one line to standard output. */
	public static void logger(String s) {

		System.out.println(s);
	}

	/** @return The session manager of the clients' value object. */
	public SessionManager getSm() {

		return sm;
	}

	/** @return The controller's printer password. */
	public static String getPassword() {

		return Controller.getPassword();
	}

	/** @return The translation of the string, or the string itself. */
	public static String translator(String s) {

		return Controller.translator(s);
	}

	/** @return The named configuration value, or null. */
	public static String showValue(String s) {

		return Controller.showValue(s);
	}

	/** Sets the named configuration value. */
	public static void modValue(String name, String value, int flag) {

		Controller.modValue(name, value, flag);
	}

	/** Applies the disk overwrite mode and its action. */
	public static void setSecurity(int dowMode, String actionStr) {

		Controller.setSecurity(dowMode, actionStr);
	}

	/** Shuts the controller down in the given mode. */
	public static void setShutdown(int sdMode) {

		Controller.setShutdown(sdMode);
	}

	/** Applies the network settings. */
	public static void setNetwork(ChinstrapConfig cc) {

		Controller.setNetwork(cc);
	}

	/** Reports an ESS error. */
	public void essError() {

		Controller.essError();
	}

	/** Prints the given test plot. */
	public void setGenPlotTP(int tp) {

		Controller.setGenPlotTP(tp);
	}

	/** @return The jba configuration, or "" when there is none. */
	public String getJbaConfig() {

		return Controller.getJbaConfig();
	}

	/** @return The status of writing the jba configuration. */
	public String setJbaConfig(String s) {

		return Controller.setJbaConfig(s);
	}

	/** @return The status of writing the jba authorization. */
	public String setJbaAuth(String s) {

		return Controller.setJbaAuth(s);
	}

	/** @return The status of purging the jba configuration. */
	public String setJbaPurge() {

		return Controller.setJbaPurge();
	}

	/** @return The jba account location. */
	public String getJbaAcct() {

		return Controller.getJbaAcct();
	}

	/** @return The jba field delimiter. */
	public String getJbaDelimiter() {

		return Controller.getJbaDelimiter();
	}
}
