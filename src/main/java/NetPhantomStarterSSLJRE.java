/*
 * Starts the SSL launcher: main sets fields inherited from the parent class, then either starts a
 * new Java process running this class in a given directory or runs the program in place.
 */
import java.io.File;

public class NetPhantomStarterSSLJRE extends NetPhantomStarterSSL {
	public static void main(String[] args) {
		// On Windows the path is relative to the working directory; elsewhere it is the running
		// runtime's java binary.
		String javaCommand = (isWindows)?"jre/bin/javaw.exe":
			System.getProperty("java.home")+File.separatorChar+"bin"+File.separatorChar+"java";
		displayVersion(" with SSL and Java for "+osName);
		httpString = "https://";
		sslClass = "SSL";
		sslClass2 = " SSL";
		NetPhantomStarterSSLJRE launcher = new NetPhantomStarterSSLJRE();
		// Only the exact form "launch <dir>" starts a child process; any other arguments go to
		// runProgram.
		if (args.length==2&&args[0].equals("launch"))
			launcher.launchInDir(new File(args[1]).getAbsoluteFile(), javaCommand);
		else
			launcher.runProgram(args);
	}
	/**
	 * The child uses dir as both working directory and classpath and shares this console; errors
	 * are shown through messageBox rather than thrown.
	 */
	private void launchInDir(File dir, String javaCommand) {
		if (!dir.isDirectory())
			messageBox("Failed locating the NetPhantom Starter directory "+dir+'.');
		else
			try {new ProcessBuilder(javaCommand, "-cp", ".", "NetPhantomStarterSSLJRE").directory(dir).inheritIO().start();}
			catch (Throwable e) {messageBox("Failed launching the NetPhantom Starter in directory "+dir+" with the command \""+
				javaCommand+"\" -cp . NetPhantomStarterSSLJRE\"\n\nError: "+e);}
	}
	/**
	 * Always reports 0, whatever runtime is present.
	 */
	int verifyJRE() {
		return 0;
	}
}
