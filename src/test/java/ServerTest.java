/*
 * Runs the server in a separate JVM whose working folder is a temporary folder seeded with
 * controller.properties and translations.properties, then drives it over RMI through the
 * ServerInterface stub. startServer writes those files, launches the child with start and blocks
 * in connect until the registry answers. Every test then shares the one static stub and the
 * controller state behind it. Device actions are checked by polling getServerValue in await, which
 * also times how long each action took to show. Two tests instead call static Server helpers
 * directly in this JVM.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.rmi.Naming;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import xes.rmi.chinstrap.transfer.ValueObject;

/**
 * Starts the server as the README does, in a folder of its own, and calls it over RMI.
 */
public class ServerTest {

	/**
	 * As a class rule, one folder serves the whole class and is the child's working directory, so
	 * the controller's relative files such as jba.conf and jba.auth land in it.
	 */
	@ClassRule
	public static TemporaryFolder folder = new TemporaryFolder();

	static Process process;

	static ServerInterface server;

	static Process start(File dir, String main) throws Exception {

		// The test classes are on the path so that a test main such as ShutdownTest can be
		// launched; both paths are absolute because the child runs in another directory.
		String cp = new File("target/classes").getAbsolutePath() + File.pathSeparator 
			+ new File("target/test-classes").getAbsolutePath();

		return new ProcessBuilder(System.getProperty("java.home") + "/bin/java", 
			"-Djava.rmi.server.hostname=127.0.0.1", "-cp", cp, main)
			.directory(dir).redirectErrorStream(true).redirectOutput(new File(dir, "server.log")).start();
	}

	static ServerInterface connect() throws Exception {

		// Up to 101 lookups 100 ms apart, about ten seconds, while the child starts and binds; the
		// last failure is rethrown.
		for (int i = 0; ; i++) {

			try {

				return (ServerInterface) Naming.lookup(Server.url);

			} catch (Exception e) {

				if (i == 100)
					throw e;

				Thread.sleep(100);
			}
		}
	}

	/** Waits for the controller value and gives the milliseconds that took. */
	static long await(String name, String value) throws Exception {

		long start = System.currentTimeMillis();

		// Polls every 50 ms and fails after 10 seconds; the elapsed time lets tests tell an
		// immediate action (under 3500 ms) from a delayed one.
		while (!value.equals(server.getServerValue(name))) {

			assertTrue(name, System.currentTimeMillis() - start < 10000);

			Thread.sleep(50);
		}

		return System.currentTimeMillis() - start;
	}

	@BeforeClass
	public static void startServer() throws Exception {

		File root = folder.getRoot();

		new File(root, "sub").mkdir();
		new File(root, "acct").mkdir();

		// jba_acct goes through sub/.. so the account test can see it returned canonical;
		// no_net_save=1 lets the network test see it cleared.
		Files.writeString(root.toPath().resolve("controller.properties"), 
			"password=secret\nknown=yes\nno_net_save=1\njba_acct=" + root + "/sub/../acct\n");

		Files.writeString(root.toPath().resolve("translations.properties"), "Hello=Hallo\n");

		process = start(root, "Server");

		server = connect();
	}

	@AfterClass
	public static void stopServer() throws Exception {

		process.destroy();

		process.waitFor();
	}

	@Test
	public void securityReachesControllerAfterFourSecondsWhenOnDemand() throws Exception {

		ValueObject vo = new ValueObject();

		vo.setDowMode(1);
		vo.setActionStr("erase");
		vo.setDirtySecurity(true);
		server.setServerConfig(vo);

		// Mode 1 is not the on-demand mode, so the action must appear within 3.5 seconds.
		assertTrue(await("security", "1 erase") < 3500);

		assertFalse(server.getServerConfig(vo).isDirtySecurity());

		// The local vo still has dirtySecurity set, since the server cleared only its own copy, so
		// this second set applies security again, now in on-demand mode 2, which must take at
		// least 3.5 seconds.
		vo.setDowMode(vo.getDowOD());
		server.setServerConfig(vo);

		assertTrue(await("security", "2 erase") >= 3500);
	}

	@Test
	public void networkIsAppliedAfterNoNetSaveIsCleared() throws Exception {

		ValueObject vo = new ValueObject();

		vo.setDirtyNetwork(true);
		server.setServerConfig(vo);

		assertTrue(await("network", "1") >= 2500);

		// After the delayed network action the server has reset no_net_save from 1 to an empty
		// string.
		assertEquals("", server.getServerValue("no_net_save"));
	}

	@Test
	public void statusAppsAndDefaultsComeBackAsSet() throws Exception {

		ValueObject vo = new ValueObject();

		vo.setActionStr("status");
		server.setServerStatus(vo);
		// The three setters store the one shared object, so actionStr comes back from each getter
		// as set.
		assertEquals("status", ((ValueObject) server.getServerStatus(vo)).getActionStr());

		vo.setActionStr("apps");
		server.setServerApps(vo);
		assertEquals("apps", ((ValueObject) server.getServerApps(vo)).getActionStr());

		vo.setActionStr("defaults");
		server.setServerDefaults(vo);
		assertEquals("defaults", ((ValueObject) server.getServerDefaults(vo)).getActionStr());
	}

	@Test
	public void emulationCarriesWorkingFolder() throws Exception {

		ValueObject vo = new ValueObject();

		vo.setActionStr("emul");
		server.setServerEmul(vo);

		ValueObject emul = (ValueObject) server.getServerEmul(vo);

		assertEquals("emul", emul.getActionStr());
		assertEquals(folder.getRoot().getCanonicalPath(), emul.getAccxesRoot());
	}

	@Test
	public void utilitiesCarryPasswordAndReachController() throws Exception {

		ValueObject vo = new ValueObject();

		assertEquals("secret", server.getServerUtils(vo).getPrinterPassword());

		vo.setShutdownTypeInt(3);
		vo.setDirtyShutdown(true);
		vo.setTestPrintTypeInt(5);
		vo.setDirtyTestPrint(true);
		server.setServerUtils(vo);

		// Shutdown mode 3 shows only after at least 3.5 seconds; the test print is then awaited
		// without a timing check.
		assertTrue(await("shutdown", "3") >= 3500);

		await("test_print", "5");
	}

	@Test
	public void essErrorReachesController() throws Exception {

		server.setServerEssError();

		// Checked at once, without await, and expected to be 1 because the properties hold no
		// ess_error count before this call.
		assertEquals("1", server.getServerValue("ess_error"));
	}

	@Test
	public void translationFallsBackToString() throws Exception {

		assertEquals("Hallo", server.getServerTranslation("Hello"));
		assertEquals("Bye", server.getServerTranslation("Bye"));
	}

	@Test
	public void valueIsNullForUnknownName() throws Exception {

		assertEquals("yes", server.getServerValue("known"));
		assertNull(server.getServerValue("unknown"));
	}

	@Test
	public void jbaConfigurationIsStoredAndPurged() throws Exception {

		// "a,b\nc,d" has two lines, hence the count of 2 in the status.
		assertEquals("2 lines stored in jba.conf", server.setServerJbaConfig("a,b\nc,d"));
		assertEquals("a,b\nc,d", server.getServerJbaConfig());

		assertEquals("jba.conf purged", server.setServerJbaPurge());
		assertEquals("", server.getServerJbaConfig());
	}

	static byte[] zip(String text) throws Exception {

		ByteArrayOutputStream bytes = new ByteArrayOutputStream();

		try (ZipOutputStream zip = new ZipOutputStream(bytes)) {

			zip.putNextEntry(new ZipEntry("a"));

			zip.write(text.getBytes());
		}

		return bytes.toByteArray();
	}

	@Test
	public void jbaAuthorizationUploadsWholeOrInChunks() throws Exception {

		Path auth = folder.getRoot().toPath().resolve("jba.auth");

		// ss = 1 sends the whole zip in one call, and the text of its single entry is stored.
		assertEquals("1 lines stored in jba.auth", server.setServerJbaAuth(zip("whole"), 1));
		assertEquals("whole", Files.readString(auth));

		byte[] zip = zip("chunk 1\nchunk 2");
		// For a 130-byte zip, third is 43: bytes 0 to 43 go with the total 130, 43 to 86 with 0,
		// and 86 to 130 with -1, which returns the status.
		int third = zip.length / 3;

		server.setServerJbaAuth(Arrays.copyOfRange(zip, 0, third), zip.length);
		server.setServerJbaAuth(Arrays.copyOfRange(zip, third, 2 * third), 0);

		assertEquals("2 lines stored in jba.auth", 
			server.setServerJbaAuth(Arrays.copyOfRange(zip, 2 * third, zip.length), -1));
		assertEquals("chunk 1\nchunk 2", Files.readString(auth));

		// The first 35 bytes are not a whole zip; only a non-empty status is required.
		assertNotEquals("", server.setServerJbaAuth(Arrays.copyOf(zip, 35), 1));
	}

	@Test
	public void jbaAccountIsCanonicalAndDelimiterDefaults() throws Exception {

		assertEquals(new File(folder.getRoot(), "acct").getCanonicalPath(), server.getServerJbaAcct());
		assertEquals(",", server.getServerJbaDelimiter());
	}

	@Test
	public void webPmtRunsOnlyExistingScript() throws Exception {

		File out = new File(folder.getRoot(), "pmt.out");
		File script = new File(folder.getRoot(), "pmt.sh");

		Files.writeString(script.toPath(), "#!/bin/sh\necho $1 > " + out + "\n");
		script.setExecutable(true);

		Server.doWebPMT(script.getPath(), " 7");

		// Polls up to 100 times at 50 ms, since the script may finish after doWebPMT returns.
		for (int i = 0; i < 100 && !(out.exists() && Files.readString(out.toPath()).equals("7\n")); i++)
			Thread.sleep(50);

		assertEquals("7\n", Files.readString(out.toPath()));

		PrintStream stdout = System.out;
		ByteArrayOutputStream log = new ByteArrayOutputStream();

		// Standard output is captured to catch the not-found line and is restored in finally even
		// if the call throws.
		System.setOut(new PrintStream(log));

		try {

			Server.doWebPMT(new File(folder.getRoot(), "none.sh").getPath(), " 7");

		} finally {

			System.setOut(stdout);
		}

		assertTrue(log.toString().contains("script not found"));
	}

	@Test
	public void ipv6ConvertsBothWaysAndNullsBadAddress() throws Exception {

		Byte[] bytes = Server.doIPv6Bytes("::1");

		assertEquals(1, Server.doIPv6ByteValue(bytes, 15));

		byte[] raw = new byte[16];
		raw[15] = 1;

		// Sixteen bytes ending in 1 come back in full, uncompressed form.
		assertEquals("0:0:0:0:0:0:0:1", Server.doIPV6String(raw));

		// A 4-byte array, IPv4 text and a host name each give null instead of an exception.
		assertNull(Server.doIPV6String(new byte[4]));
		assertNull(Server.doIPv6Bytes("1.2.3.4"));
		assertNull(Server.doIPv6Bytes("localhost"));
	}
}
