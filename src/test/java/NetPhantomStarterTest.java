/*
 * Runs the starter as a child JVM and in this JVM against a loopback server. It checks the
 * messages for a missing server, a bad directory and a refused connection, and checks that a
 * session ends when the server sends exit.
 */
import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.Test;

import se.zenmelia.phantom.common.NetPhantomConstants;

public class NetPhantomStarterTest {
	static final File CLASSES = new File("target/classes").getAbsoluteFile();

	/** Runs the starter in a headless JVM (and so the JVM that launch starts) in dir; gives its output. */
	static String start(File dir, String... args) throws IOException {
		ProcessBuilder builder = new ProcessBuilder(System.getProperty("java.home")+"/bin/java", "-cp", CLASSES.getPath(), "NetPhantomStarterSSLJRE");
		builder.command().addAll(java.util.Arrays.asList(args));
		// Every JVM started with this environment reads JAVA_TOOL_OPTIONS, so child JVMs are
		// headless too; messageBox then only prints to standard error, which is merged into the
		// output read here.
		builder.environment().put("JAVA_TOOL_OPTIONS", "-Djava.awt.headless=true");
		Process process = builder.directory(dir).redirectErrorStream(true).start();
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		try (InputStream in = process.getInputStream()) {
			// Reads until the process closes its output.
			for (int read; (read = in.read())!=-1; )
				output.write(read);
		}
		return output.toString();
	}

	@Test
	public void launchStartsTheStarterInTheDirectoryWithItsSettings() throws IOException {
		String output = start(CLASSES.getParentFile(), "launch", CLASSES.getPath());
		assertTrue(output, output.contains("Failed connecting to the server localhost:7700."));
	}

	@Test
	public void runConnectsAndRunsTheSessionUntilTheServerEndsIt() throws Exception {
		try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			Thread starter = new Thread(() -> new NetPhantomStarterSSL().runProgram(new String[] {"localhost:"+server.getLocalPort()}));
			starter.start();
			try (Socket client = server.accept()) {
				DataOutputStream out = new DataOutputStream(client.getOutputStream());
				// A frame of length 1 holds only the type byte.
				out.writeInt(1);
				out.writeByte(NetPhantomConstants.TRANS_EXIT);
				out.flush();
				// The join bounds the wait; the assertion catches a session that did not end.
				starter.join(5000);
				assertFalse(starter.isAlive());
			}
		}
	}

	@Test
	public void failuresEndInAMessage() throws IOException {
		assertTrue(start(CLASSES, "launch", "no-such-directory").contains("Failed locating the NetPhantom Starter directory"));
		assertTrue(start(CLASSES.getParentFile()).contains("No server given"));
		int port;
		// Binding and then closing gives a port that nothing listens on, so the connection is
		// refused.
		try (ServerSocket closed = new ServerSocket(0)) {
			port = closed.getLocalPort();
		}
		assertTrue(start(CLASSES, "localhost:"+port).contains("Failed connecting to the server localhost:"+port));
	}
}
