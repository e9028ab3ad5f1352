import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.nio.file.Files;
import java.rmi.Naming;
import java.rmi.NotBoundException;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Starts the server as a host does, through Server.run(), and shuts it down over RMI.
 */
public class ShutdownTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/** The host that the child process runs. */
	public static void main(String[] args) throws Exception {

		Server.run();
	}

	@Test
	public void shutdownUnbindsThenExits() throws Exception {

		Process process = ServerTest.start(folder.getRoot(), "ShutdownTest");

		try {

			ServerTest.connect().shutdown();

			Thread.sleep(2000);

			try {

				Naming.lookup(Server.url);

				fail("still bound");

			} catch (NotBoundException e) {
				//unbound
			}

			assertTrue(process.waitFor(10, TimeUnit.SECONDS));

			assertTrue(Files.readString(folder.getRoot().toPath().resolve("server.log"))
				.contains("RMI URL: //127.0.0.1:7777/Server"));

		} finally {

			process.destroy();
		}
	}
}
