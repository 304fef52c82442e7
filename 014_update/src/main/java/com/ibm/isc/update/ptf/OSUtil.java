package com.ibm.isc.update.ptf;

/**
 * Tells the operating system the installer runs on, from the os.name system property.
 */
public class OSUtil {

	private static String osName() {
		return System.getProperty("os.name", "");
	}

	public static boolean isWindows() {
		return osName().startsWith("Windows");
	}

	/** Windows of the NT family (NT, 2000, XP and later), not 95, 98 or Me. */
	public static boolean isWinNT() {
		String os = osName();
		return isWindows() && !(os.indexOf("95") > 0 || os.indexOf("98") > 0 || os.indexOf("Me") > 0);
	}

	public static boolean isISeries() {
		return osName().equalsIgnoreCase("OS/400");
	}

	public static boolean isLinux() {
		return osName().startsWith("Linux");
	}

	public static boolean isSolaris() {
		return osName().startsWith("SunOS") || osName().startsWith("Solaris");
	}

	public static boolean isAIX() {
		return osName().startsWith("AIX");
	}
}
