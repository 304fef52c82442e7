package com.ibm.isc.install.util;

import com.ibm.isc.install.impl.IsAdminUser;
import com.ibm.isc.install.impl.IsValidDirectory;
import com.ibm.isc.install.impl.RunCommand;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.Vector;

/**
 * Provides OS utilities not directly supported in the Java 2 Platform.
 */
public class SystemServices {
    public static final String copyright = "Licensed Materials - Property of Example Corp, (C) Copyright Example Corp. 2004 - All Rights reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    // Platforms and platform flavors
    public static final int AIX = 0;
    /**
     * Each family owns a block of codes: AIX 0-9, Solaris 10-19, Linux 20-49, Windows 50-59. The
     * base value is the family and the block's last value means unknown flavor. getPlatform only
     * ever returns a base value.
     */
    public static final int AIX_4 = 1;
    public static final int AIX_5 = 2;
    public static final int AIX_UNKNOWN = 9;
    public static final int SOLARIS = 10;
    public static final int SOLARIS_7 = 11;
    public static final int SOLARIS_8 = 12;
    public static final int SOLARIS_UNKNOWN = 19;
    public static final int LINUX = 20;
    public static final int LINUX_REDHAT = 21;
    public static final int LINUX_SLACKWARE = 22;
    public static final int LINUX_TURBOLINUX = 23;
    public static final int LINUX_SUSE = 24;
    public static final int LINUX_S390_SUSE = 25;
    public static final int LINUX_PPC_SUSE = 26;
    public static final int LINUX_MCP = 27;
    public static final int LINUX_UNITED = 28;
    public static final int LINUX_PPC = 29;
    public static final int LINUX_S390 = 30;
    public static final int LINUX_UNKNOWN = 49;
    public static final int WINDOWS = 50;
    public static final int WINDOWS_2000 = 51;
    public static final int WINDOWS_XP = 52;
    public static final int WINDOWS_NT = 53;
    public static final int WINDOWS_2003 = 54;
    public static final int WINDOWS_UNKNOWN = 59;

    // Process information fields
    public static final int PID = 0;
    /**
     * Numbered from zero with NUMPROCFIELDS one past the last, so it doubles as the field count. A
     * new field goes before it and moves it up.
     */
    public static final int USER = 1;
    public static final int CPU = 2;
    public static final int COMMAND = 3;
    public static final int ARGS = 4;
    public static final int NUMPROCFIELDS = 5;

    /**
     * Constructs a SystemServices object.
     */
    public SystemServices() {
    }

    public static boolean isAIX()	{
    	return isOS("aix") || isOS("AIX");
    }

    public static boolean isSolaris()	{
    	return isOS("sunos") || isOS("solaris") || isOS("SOLARIS");
    }

    public static boolean isLinux()	{
    	return isOS("linux") || isOS("LINUX");
    }

	/**
	 * Convenience method which returns true if OS is Linux s390.
	 */
    public static boolean isLinux390()	{
    	boolean retval = false;
    	try {
    		// get the platform flavor, and check if it's s390
    		int linuxFlavor = LINUX_UNKNOWN;
    		// No isLinux check is made first. The result rests only on the flavor code, and an
    		// unidentifiable platform yields false.
    		linuxFlavor = getPlatformFlavor();
    		if (LINUX_S390 == linuxFlavor) {
    			retval = true;
    		}
    	}
    	catch (PlatformUndefinedException puEx) {
    	}
    	return retval;
    }

	/**
	 * Convenience method which returns true if OS is Linux PPC.
	 */
    public static boolean isLinuxPPC()	{
    	boolean retval = false;
    	try {
    		// get the platform flavor, and check if it's PPC
    		int linuxFlavor = LINUX_UNKNOWN;
    		linuxFlavor = getPlatformFlavor();
    		if (LINUX_PPC == linuxFlavor) {
    			retval = true;
    		}
    	}
    	catch (PlatformUndefinedException puEx) {
    	}
    	return retval;
    }

    public static boolean isWindows()	{
    	return isOS("win") || isOS("WIN");
    }

	/**
	 * Case-insensitive substring test on os.name, so any name containing the text matches. For
	 * example, "Darwin" contains "win".
	 */
	private static boolean isOS(String osName) {
		return ((System.getProperty("os.name").toUpperCase().indexOf(osName.toUpperCase()) != -1)
		|| (System.getProperty("os.name").toLowerCase().indexOf(osName.toLowerCase()) != -1));
	}

	/**
	 * Convenience method that returns one of the static constants representing the current platform.
	 * @throws com.ibm.isc.install.util.PlatformUndefinedException If the current platform cannot be determined.
	 * @return The current platform as an int. The value will be one of the static constants above.
	 * @see #AIX
	 * @see #SOLARIS
	 * @see #LINUX
	 * @see #WINDOWS
	 */
	public static int getPlatform() throws PlatformUndefinedException {
		// Checks run in this order and the first match wins. A name matching several families
		// reports the earliest.
		if (isAIX()) {
			return AIX;
		}
		if (isSolaris()) {
			return SOLARIS;
		}
		if (isLinux()) {
			return LINUX;
		}
		if (isWindows()) {
			return WINDOWS;
		}
		throw new PlatformUndefinedException("os.name could not be resolved: " + System.getProperty("os.name"));
	}

	/**
	 * Returns the flavor of the currently running OS.
	 * This is a convenience method.
	 * @return int indicating the platform flavor.
	 * @exception com.ibm.isc.install.util.PlatformUndefinedException if platform cannot be identified.
	 */
	public static int getPlatformFlavor() throws PlatformUndefinedException {
		return com.ibm.isc.install.impl.GetPlatformFlavor.getPlatformFlavor();
	}


   /**
    * Tests if the target operating system ("os.target") is OS400.
    */
    public static boolean isTargetOs400()   {
    	String osTarget = System.getProperty("os.target");
    	boolean isOs400 = false;

    	if (osTarget == null)	{
    		isOs400 = false;
    	} else {
    		// Only an exact, case-insensitive "OS400" matches, so "OS/400" does not. An unset
    		// property gives false.
    		isOs400 = System.getProperty("os.target").toUpperCase().equals("OS400");
    	}

    	return isOs400;
    }

	/**
	 * Tests if the operating system is OS/400.
	 */
	public static boolean isOs400() {
		// Reads os.name, the running system, unlike isTargetOs400, which reads the os.target
		// property.
		return isOS("os/400") || isOS("OS/400");
	}


    /**
	 * Determines the host name of the current system.
	 * @return The host name of the current system.
	 */
	public static String getHostName() {
		return com.ibm.isc.install.impl.GetHostName.getHostName();
	}

     /**
	 * Determines the fully-qualified host name of the current system.
	 * @return The fully-qualified host name of the current system.
	 */
	public static String getFQHostName() {
		return com.ibm.isc.install.impl.GetFQHostName.getFQHostName();
	}

	/**
	 * Determines the mount point(s) of the current system (UNIX systems only).
	 * @return The mount point(s) of the current system.
	 */
	public static String[] getMountPoints() {
		return com.ibm.isc.install.impl.GetMountPoints.getMountPoints();
	}

	/**
	 * Determines the free space available on the specified disk partition (UNIX systems only).
	 * @param mountPoint The mount point for the disk partition to be queried.
	 * @return The amount of free disk space.
	 * @throws com.ibm.isc.install.util.MountPointInvalidException If the mount point does not represent
	 * an existing disk partition.
	 */
	 public static long getFreeDiskSpace(String mountPoint) throws MountPointInvalidException {
	 	return com.ibm.isc.install.impl.GetFreeDiskSpace.getFreeDiskSpace(mountPoint);
	 }

	 /**
	 * Determines the size of the specified disk partition (UNIX systems only).
	 * @param mountPoint The mount point for the disk partition to be queried.
	 * @return The size of the disk partition.
	 * @throws com.ibm.isc.install.util.MountPointInvalidException If the mount point does not represent
	 * an existing disk partition.
	 */
	 public static int getDiskSize(String mountPoint) throws MountPointInvalidException {
		 return com.ibm.isc.install.impl.GetDiskSize.getDiskSize(mountPoint);
	 }

	 /**
	 * Determines the amount of space used on the specified disk partition (UNIX systems only).
	 * @param mountPoint The mount point for the disk partition to be queried.
	 * @return The amount of space used on the disk partition.
	 * @throws com.ibm.isc.install.util.MountPointInvalidException If the mount point does not represent
	 * an existing disk partition.
	 */
	 public static int getDiskUtilization(String mountPoint) throws MountPointInvalidException {
		 return com.ibm.isc.install.impl.GetDiskUtilization.getDiskUtilization(mountPoint);
	 }


	/**
	 * Determines if the user name passed in is valid.
	 * @param name The user name to validate.
	 * @return Boolean value indicating if the user name passed in was valid.
	 */
	public static boolean isValidUser(String name) throws InvalidUserNameException {
		return com.ibm.isc.install.impl.IsValidUser.isValidUser(name);
	}

	/**
	 * Validates the user name passed in.  If the user name isn't valid then an
	 * InvalidUserNameException is thrown.
	 * @param name The user name to validate.
	 */
	public static void validateUserName(String name) throws InvalidUserNameException {
		com.ibm.isc.install.impl.ValidateUserName.validateUserName(name);
	}

	/**
	 * Executes the specified command.
	 * @param command The command to be executed.
	 * @return True if the command was executed successfully; false otherwise.
	 * @throws com.ibm.isc.install.util.ProcessNotStartedException If the process could not start.
	 * @throws java.io.IOException  If an I/O error occurs.
	 */
	public static boolean runCommand(String command) throws ProcessNotStartedException, IOException {
		return RunCommand.runCommand(command);
	}

	/**
	 * Executes the specified command.
	 * @param command The command to be executed.
	 * @param args The list of arguments to pass with the command.
	 * @return True if the command was executed successfully; false otherwise.
	 * @throws com.ibm.isc.install.util.ProcessNotStartedException If the process could not start.
	 * @throws java.io.IOException  If an I/O error occurs.
	 */
	public static boolean runCommand(String command, Vector args) throws ProcessNotStartedException, IOException {
		return RunCommand.runCommand(command, args);
	}

	/**
	 * Executes the specified command.
	 * @param command The command to be executed.
	 * @param args The list of arguments to pass with the command.
	 * @param envVars The list of environment variables to use.
	 * @return True if the command was executed successfully; false otherwise.
	 * @throws com.ibm.isc.install.util.ProcessNotStartedException If the process could not start.
	 * @throws java.io.IOException  If an I/O error occurs.
	 */
	public static boolean runCommand(String command, Vector args, Vector envVars)
			throws ProcessNotStartedException, IOException {
		return RunCommand.runCommand(command, args, envVars);
	}

	/**
	 * Executes the specified command and returns the return code from the command.
	 * @param command The command to be executed.
	 * @return The return code from the command.
	 * @throws com.ibm.isc.install.util.ProcessNotStartedException If the process could not start.
	 * @throws java.io.IOException  If an I/O error occurs.
	 */
	public static int runCommandWithReturnCode(String command) throws ProcessNotStartedException, IOException {
		return RunCommand.runCommandWithReturnCode(command);
	}

	/**
	 * Executes the specified command and returns the return code from the command.
	 * @param command The command to be executed.
	 * @param args The list of arguments to pass with the command.
	 * @return The return code from the command.
	 * @throws com.ibm.isc.install.util.ProcessNotStartedException If the process could not start.
	 * @throws java.io.IOException  If an I/O error occurs.
	 */
	public static int runCommandWithReturnCode(String command, Vector args) throws ProcessNotStartedException, IOException {
		return RunCommand.runCommandWithReturnCode(command, args);
	}

	/**
	 * Executes the specified command and returns the return code from the command.
	 * @param command The command to be executed.
	 * @param args The list of arguments to pass with the command.
	 * @param envVars The list of environment variables to use.
	 * @return The return code from the command.
	 * @throws com.ibm.isc.install.util.ProcessNotStartedException If the process could not start.
	 * @throws java.io.IOException  If an I/O error occurs.
	 */
	public static int runCommandWithReturnCode(String command, Vector args, Vector envVars)
			throws ProcessNotStartedException, IOException {
		return RunCommand.runCommandWithReturnCode(command, args, envVars);
	}

	/**
	 * Executes the specified command and returns the output.
	 * @param command The command to be executed.
	 * @param args The list of arguments to pass with the command.
	 * @return The output from issuing the command.
	 * @throws java.io.IOException  If an I/O error occurs.
	 * @throws com.ibm.isc.install.util.ProcessNotStartedException If the process could not start.
	 */
	public static BufferedReader runCommandWithOutput(String command, Vector args)
			throws ProcessNotStartedException, IOException {
		return RunCommand.runCommandWithOutput(command, args);
	}

	/**
	 * Executes the specified command and returns the output.
	 * @param command The command to be executed.
	 * @param args The list of arguments to pass with the command.
	 * @param envVars The list of environment variables to use.
	 * @return The output from issuing the command.
	 * @throws java.io.IOException  If an I/O error occurs.
	 * @throws com.ibm.isc.install.util.ProcessNotStartedException If the process could not start.
	 */
	public static BufferedReader runCommandWithOutput(String command, Vector args, Vector envVars)
			throws ProcessNotStartedException, IOException {
		return RunCommand.runCommandWithOutput(command, args, envVars);
	}

	/**
	 * Runs a command like runCommandWithOutput, but can also pass data back to the
	 * command via standard in.
	 */
	public static BufferedReader runCommandWithInputOutput(String command,
			Vector args, BufferedReader stdIn)
			throws ProcessNotStartedException, IOException {
		return RunCommand.runCommandWithInputOutput(command, args, stdIn);
	}

	/**
	 * Runs a command like runCommandWithOutput, but can also pass data back to the
	 * command via standard in.
	 */
	public static BufferedReader runCommandWithInputOutput(String command,
			Vector args, Vector envVars, BufferedReader stdIn)
			throws ProcessNotStartedException, IOException {
		return RunCommand.runCommandWithInputOutput(command, args, envVars, stdIn);
	}

	/**
	 * Gets the location of the temporary directory.
	 * @return The location of the operating system provided temporary directory.
	 */
	public static String getTempDir() {
		if (isWindows()) {
			try {
				// The shell output may echo the command itself. The first line containing a colon,
				// such as a drive letter path, is taken as the directory. If no such line appears
				// or the command fails, the result is null.
				BufferedReader br = SystemServices.runCommandWithOutput("echo %TEMP%", null);
				String aLine = br.readLine();
				while (aLine != null) {
					// is the value is the dir, not the string echo%TEMP%, return it.
					if (aLine.indexOf(":") >= 0) {
						return aLine;
					}
					aLine = br.readLine();
				}
				return null;
			} catch (ProcessNotStartedException pnse) {
				return null;
			} catch (java.io.IOException ioe) {
				return null;
			}
		} else {
			// On other systems, java.io.tmpdir is used when it names an existing directory.
			// Otherwise "/tmp" is returned without checking that it exists.
			String tempdir = System.getProperty("java.io.tmpdir");
			if (new File(tempdir).isDirectory()) {
				return tempdir;
			} else {
				return "/tmp";
			}
		}
	}

	/**
	 * Determines if the specified user name is a member of the local Administrators group.
	 * @param username The user name to be considered.
	 * @return True if the user belongs to the local Administrators group; false otherwise.
	 */
    public static boolean isAdminUser(String username) {
		return IsAdminUser.isAdminUser(username);
    }

	/**
	 * Determines if the specified port is in use.
	 * @param port The port number to be checked.
	 * @return A boolean indicating whether the port is available (true) or in use (false).
	 */
    public static boolean isPortOpen(int port) {
    	if (isOs400())	{
    		// OS/400 uses its own availability check. Both paths return true when the port is
    		// free.
    		return com.ibm.isc.install.impl.IsPortOpen.isIseriesPortAvail(port);
    	}	else	{
    		return com.ibm.isc.install.impl.IsPortOpen.isPortOpen(port);
    	}
	}

	/**
	 * Determines if a port can be opened from the specified port.
	 * @param port The port number to start searching from.
	 * @return The port number which can be opened.
	 */
    public static int getOpenPort(int port) {
    	if (isOs400())	{
    		return com.ibm.isc.install.impl.IsPortOpen.getIseriesOpenPort(port);
    	}	else	{
    		return com.ibm.isc.install.impl.IsPortOpen.getOpenPort(port);
    	}
    }

    /**
     * Validates a host name.
     *
     * @param host a user input containing a host name
     * @return boolean true if the host name is valid, false otherwise
     */
	 public static boolean isValidHostName(String host) {
		return com.ibm.isc.install.impl.IsValidHostName.isValidHostName(host);
	 }

	 /**
	  * This method validates directory names.
	  * @param dir The directory name to be validated.
	  * @param exists The existence flag passed on to the validation.
	  * @return True if the directory name passed the validation; false otherwise.
	  */
	public static boolean isValidDirectory(String dir, boolean exists) {
		return com.ibm.isc.install.impl.IsValidDirectory.isValidDirectory(dir, exists);
	}

	/**
	 * This method checks if the specified directory exists.
	 * If the directory doesn't exist, the method will attempt to create it.
	 * @param directoryName the full path.
	 * @return boolean true directory exists or was created sucessfully.
	 */
	public static boolean doesDirectoryExist(String directoryName) {
		File file = new File(directoryName);
		if (!file.exists()) {
			// The mkdirs result is ignored. The final test decides, so a path that exists as a
			// regular file yields false.
			file.mkdirs();
		}
		return file.exists() && file.isDirectory();
	}

	 /**
     * This method validates file names.
     * @param fn The file name to be validated.
     * @param exists The existence flag passed on to the validation.
     * @return boolean: true if the file name passed the validation
     */
	public static boolean isValidFileName(String fn, boolean exists) {
		return  IsValidDirectory.isValidFileName(fn,exists);
	}


    /**
     * This method returns the location of the parent directory for this class.
     * For example, if this class is in a jar file, this method will return
     * the directory in which the jar file exists.
     *
     * @return directory which is the parent for this class.
     */
    public File findClassParentDir(){
        // Uses the runtime class, so a subclass reports the location of its own jar.
        return findClassParentDir(getClass());
    }

    /**
     * This method returns the location of the parent directory for the specified class.
     * For example, if that class is in a jar file, this method will return
     * the directory in which the jar file exists.
     *
     * @param c The class for which a parent directory is to be found.
     * @return directory which is the parent for this class.
     */
    public static File findClassParentDir(Class c){
        String className = c.getName();
        if (className == null || className.equals("")) {
            return null;
        }
        // This builds an absolute resource path such as
        // "/com/ibm/isc/install/util/SystemServices.class". The leading slash stops getResource
        // from prefixing the package again.
        if (!className.startsWith("/")) {
            className = "/" + className;
        }
        className = className.replace('.', '/');
        className = className + ".class";
        URL classUrl = c.getResource(className);
        if (classUrl != null) {
            String file = classUrl.getFile();
            try {
			    // Expects a jar URL whose file part is like "file:/C:/lib/a.jar!/com/...", giving
			    // "C:/lib/a.jar". A class loaded from a directory has no "!", so substring throws
			    // and the catch returns null.
			    String fileName = file.substring(file.indexOf("file:/")+6, file.lastIndexOf("!"));
                // Without a drive letter at index 1, the slash removed by the substring is
                // restored, so "opt/lib/a.jar" becomes "/opt/lib/a.jar".
                if (fileName.indexOf(":") != 1) {
                    fileName = "/" + fileName;
                }
                // Undoes URL escaping, so "%20" becomes a space. A "+" in the path also becomes a
                // space.
                fileName = java.net.URLDecoder.decode(fileName);
                File f = new File(fileName);
                // Returns the directory holding the jar. The result is null when the decoded path
                // is not an existing file.
                if (f.isFile()) {
                    return f.getParentFile();
                }
                else {
                    return null;
                }
            }
            catch (Exception e) {
                return null;
            }
        }
        else {
            return null;
        }
    }

} // endclass
