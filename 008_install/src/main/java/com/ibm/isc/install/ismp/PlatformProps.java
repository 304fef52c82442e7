package com.ibm.isc.install.ismp;

import com.ibm.isc.install.util.SystemServices;
import com.installshield.wizard.WizardBean;
import com.installshield.wizard.WizardBuilderSupport;

/**
 * A WizardBean class that allows to specify varying behavior based on OS platform.
 */
public class PlatformProps extends WizardBean {

	public static final String	copyright			= "Licensed Materials - Property of Example Vendor, " +
														"(C) Copyright Example Vendor 2004 - All Rights reserved. " +
														"US Government Users Restricted Rights - Use, duplication or disclosure " +
														"restricted by GSA ADP Schedule Contract with Example Vendor.";

	/**
	 * Fixed at construction, this flag decides every Windows or Unix choice made by the getters
	 * below.
	 */
	private boolean				isWindows			= false;


	/*
	 * Constructor
	 */
	public PlatformProps() {
		// Use SystemServices to determine the platform type. Set the return value for the platformName property accordingly
		this.osName = System.getProperty("os.name");
		// Field initializers such as osName = "" run before this body even though they are
		// declared later, so these assignments are kept. The setters ignore their values, so these
		// stay as read here.
		this.osArch = System.getProperty("os.arch");

		this.isWindows = SystemServices.isWindows();
		// Order matters. Windows, AIX and Solaris are tested before Linux, and the s390 and PPC
		// variants before plain "linux". Anything unmatched yields "UnknownPlatform".
		if (isWindows) {
			this.platformName = "windows";
		} else if (SystemServices.isAIX()) {
			this.platformName = "aix";
		} else if (SystemServices.isSolaris()) {
			this.platformName = "sun";
		} else if (SystemServices.isLinux()) {
			if (SystemServices.isLinux390()) this.platformName = "linuxs390";
			else if (SystemServices.isLinuxPPC()) this.platformName = "linuxppc";
			else this.platformName = "linux";
		} else if (SystemServices.isTargetOs400()) {
			this.platformName = "i5os";
		} else {
			this.platformName = "UnknownPlatform";
		}
	}


	/**
	 * The name of the operating system
	 */
	private String	osName	= "";

	/**
	 * Gets the name of the operating system
	 */
	public String getOsName() {
		return this.osName;
	}

	/**
	 * Sets the name of the operating system
	 */
	public void setOsName(String osName) {
		// read-only property, the value is ignored
	}

	/**
	 * The name of the platform to be installed on
	 */
	private String	platformName	= "";

	/**
	 * Gets the name of the platform to be installed on
	 */
	public String getPlatformName() {
		return this.platformName;
	}

	/**
	 * Sets the name of the platform to be installed on
	 */
	public void setPlatformName(String platformName) {
		// read-only property, the value is ignored
	}

	/**
	 * The name of the osArch to be installed on
	 */
	private String	osArch	= "";

	/**
	 * Gets the name of the osArch to be installed on
	 */
	public String getOsArch() {
		return this.osArch;
	}

	/**
	 * Sets the name of the osArch to be installed on
	 */
	public void setOsArch(String osArch) {
		// read-only property, the value is ignored
	}

	/**
	 * File extension used by operating system for executables
	 */
	private String	scriptExt	= "";

	/**
	 * Gets the file extension used by operating system for executables
	 */
	public String getScriptExt() {
		// Returns ".bat" on Windows, a single space on OS/400 targets or hosts, and ".sh"
		// everywhere else.
		if (isWindows)
			return ".bat";
		else {
			if (SystemServices.isTargetOs400() || SystemServices.isOs400())
				return " ";
			else
				return ".sh";
		}
	}

	/**
	 * Sets the file extension used by operating system for executables
	 */
	public void setScriptExt(String scriptExt) {
		this.scriptExt = scriptExt;
	}

	/**
	 * File extension used by operating system for shell scripts only
	 */
	private String	scriptExtSh	= "";

	/**
	 * Gets the file extension used by operating system for shell scripts only
	 */
	public String getScriptExtSh() {
		// Returns ".bat" on Windows and ".sh" everywhere else, OS/400 included.
		if (isWindows)
			return ".bat";
		else {
			if (SystemServices.isTargetOs400() || SystemServices.isOs400())
				return ".sh";
			else
				return ".sh";
		}
	}

	/**
	 * Sets the file extension used by operating system for shell scripts only
	 */
	public void setScriptExtSh(String scriptExtSh) {
		this.scriptExtSh = scriptExtSh;
	}

	/**
	 * Quote char to use with the shell command if using Windows
	 */
	private String	shellQuote	= null;

	/**
	 * Gets the quote string or char to use with Shell command, ShellQuote string if using Windows
	 */
	public String getShellQuote() {
		// A double quote on Windows, an empty string elsewhere.
		return (isWindows ? "\"" : "");
	}

	/**
	 * Sets the quote string or char to use with Shell command
	 */
	public void setShellQuote(String shellQuote) {
		this.shellQuote = shellQuote;
	}

	/**
	 * Set to true if want a blank shell string
	 */
	private boolean	shellBlankOnUnix	= false;

	/**
	 * Gets if true, will give a blank shell string
	 */
	public boolean getShellBlankOnUnix() {
		// Consulted only by getShellCmd, and only on non-Windows platforms.
		return (shellBlankOnUnix);
	}

	/**
	 * Sets boolean that indicates if want a blank shell string
	 */
	public void setShellBlankOnUnix(boolean shellBlankOnUnix) {
		this.shellBlankOnUnix = shellBlankOnUnix;
	}

	/**
	 * Command to use for shell command, ShellCmd string if using Windows
	 */
	private String	shellCmd	= "";

	/**
	 * Gets the command used to run a shell command
	 */
	public String getShellCmd() {
		if (isWindows) 
			return "cmd.exe /c";
		else {
			// "/bin/sh -xc" runs the following string as one shell command and traces each step.
			// With shellBlankOnUnix set, the prefix is empty and the command runs without a shell.
			if (getShellBlankOnUnix())
				return("");
			else
				return ("/bin/sh -xc");
		}
	}

	/**
	 * Sets the command to use with Shell command
	 */
	public void setShellCmd(String shellCmd) {
		this.shellCmd = shellCmd;
	}

	/**
	 * cd Command
	 */
	private String	cdCmd	= "";

	/**
	 * Gets the cd command used for changing directories
	 */
	public String getCdCmd() {
		// "/D" lets the Windows cd also switch drives, matching a plain Unix cd to any path.
		return (isWindows ? "cd /D" : "cd");
	}

	/**
	 * Sets the cd command used for changing directories
	 */
	public void setCdCmd(String cdCmd) {
		this.cdCmd = cdCmd;
	}

	private String	cmdConcat	= "";

	/**
	 * Gets the command concatenation string for on Windows &, on Unix ;
	 */
	public String getCmdConcat() {
		// With both separators, each command runs whatever the exit status of the one before.
		return (isWindows ? "&" : ";");
	}

	/**
	 * Sets the command concatenation string
	 */
	public void setCmdConcat(String cmdConcat) {
		this.cmdConcat = cmdConcat;
	}

	/**
	 * Copy Command
	 */
	private String	copyCmd	= "";

	/**
	 * Gets the copy command
	 */
	public String getCopyCmd() {
		// The xcopy switches copy subfolders, overwrite without asking and treat the target as a
		// folder, giving the same effect as cp -R.
		return (isWindows ? "xcopy /E /Y /I" : "cp -R");
	}

	/**
	 * Sets the copy command
	 */
	public void setCopyCmd(String copyCmd) {
		this.copyCmd = copyCmd;
	}

	/**
	 * Command to use to delete a single file
	 */
	private String	delCmd	= "";

	/**
	 * Gets the command that can be used as a prefix to a file name and that will delete that file
	 */
	public String getDelCmd() {
		// Both forms delete read-only files without prompting.
		return (isWindows ? "del /f /q" : "rm -f");
	}

	/**
	 * Sets the command to use to delete a single file
	 */
	public void setDelCmd(String delCmd) {
		this.delCmd = delCmd;
	}

	/**
	 * Command to use to delete an entire directory tree
	 */
	private String	delDirCmd	= "";

	/**
	 * Gets the command that can be used as a prefix to a folder name and that will delete that folder, its subfolders and all contained files
	 */
	public String getDelDirCmd() {
		// Both forms remove the whole tree without prompting.
		return (isWindows ? "rmdir /s /q" : "rm -rf");
	}

	/**
	 * Sets the command to use to delete an entire directory tree
	 */
	public void setDelDirCmd(String delDirCmd) {
		this.delDirCmd = delDirCmd;
	}

	/**
	 * The separator to use between names in a classpath
	 */
	private String	classpathSep	= "";

	/**
	 * Gets the classpath separator
	 */
	public String getClasspathSep() {
		// Matches File.pathSeparator on each platform.
		return (isWindows ? ";" : ":");
	}

	/**
	 * Sets the classpath separator
	 */
	public void setClasspathSep(String classpathSep) {
		this.classpathSep = classpathSep;
	}

	/**
	 * Override of build method to force the following classes into build results:
	 *  com.ibm.isc.install.util.SystemServices
	 * <p>
	 * 
	 * @param support
	 *            The builder support object
	 */
	public void build(final WizardBuilderSupport support) {
		// force a call to the superclass
		super.build(support);

		try {
			// The constructor and getters call SystemServices at install time, so it must be
			// packaged with this bean.
			support.putClass(com.ibm.isc.install.util.SystemServices.class.getName());
		} catch (Exception e) {
			support.logEvent(this, "err", "Unable to build " + this.getClass().getName() + " :" + e);
		}
	}

}
