import java.awt.GraphicsEnvironment;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

import javax.net.ssl.SSLContext;
import javax.swing.JOptionPane;

import se.zenmelia.phantom.client.SessionManager;
import se.zenmelia.phantom.common.NetPhantomConstants;

/**
 * The starter: finds the panel server and runs the client session with it.
 */
public class NetPhantomStarterSSL {
	static String osName = System.getProperty("os.name");
	static boolean isWindows = osName.startsWith("Windows");
	static String httpString = "http://";
	static String sslClass = "";
	static String sslClass2 = "";

	static void displayVersion(String text) {
		System.out.println("NetPhantom Starter "+NetPhantomConstants.NETPHANTOM_VERSION+text);
		System.out.println(NetPhantomConstants.NETPHANTOM_COPYRIGHT);
	}
	/**
	 * Prints the message to standard error and, when there is a display, shows it in a dialog.
	 */
	static void messageBox(String message) {
		System.err.println(message);
		if (!GraphicsEnvironment.isHeadless())
			JOptionPane.showMessageDialog(null, message, "NetPhantom Starter"+sslClass2, JOptionPane.ERROR_MESSAGE);
	}
	/**
	 * Returns 0 when this JRE can make TLS connections.
	 */
	int verifyJRE() {
		try {
			SSLContext.getDefault();
			return 0;
		}
		catch (Exception e) {return 1;}
	}
	/**
	 * Connects to the server in args[0], else to server in the settings file in the working
	 * directory, and runs the session until the server ends it.
	 */
	void runProgram(String[] args) {
		if (verifyJRE()!=0) {
			messageBox("This Java runtime cannot make"+sslClass2+" connections.");
			return;
		}
		String settingsFile = "NetPhantomStarter"+sslClass+".properties";
		String server = (args.length>0)?args[0]:null;
		if (server==null)
			try (FileInputStream in = new FileInputStream(settingsFile)) {
				Properties settings = new Properties();
				settings.load(in);
				server = settings.getProperty("server");
			}
			catch (IOException e) {/* no settings file: no server */}
		if (server==null) {
			messageBox("No server given: name it as the argument, or as server in "+settingsFile+'.');
			return;
		}
		SessionManager session;
		try {session = new SessionManager(httpString+server);}
		catch (Exception e) {
			messageBox("Failed connecting to the server "+server+".\n\nError: "+e);
			return;
		}
		session.run();
	}
}
