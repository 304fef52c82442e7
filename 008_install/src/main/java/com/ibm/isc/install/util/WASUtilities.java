package com.ibm.isc.install.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FilenameFilter;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.StringTokenizer;
import java.util.Vector;

public class WASUtilities {
	public static final String copyright = "Licensed Materials - Property of Acme Vendor, "
			+ "(C) Copyright Acme Vendor 2004 - All Rights reserved. "
			+ "US Government Users Restricted Rights - Use, duplication or "
			+ "disclosure restricted by GSA ADP Schedule Contract with "
			+ "Acme Vendor."; //$NON-NLS-1$

	/**
	 * Platform path separator, used for every directory and script path built below.
	 */
	private static final String fs = File.separator;

	/**
	 * Return codes of compareVersionStrings; listEfixes tests the result against A_GT_B.
	 */
	private static final int A_GT_B = 1;

	private static final int A_LT_B = -1;

	private static final int A_EQ_B = 0;

	/**
	 * Collects every <id> value from the recognised .product files and picks one by a fixed
	 * precedence; returns null when no id is found or any exception occurs.
	 */
	public static String getWASLevel(String wasRootDir) {

		String wasLevel = null;

		try {
			String wasVersionDir = wasRootDir + fs + "properties" + fs
					+ "version";
			File verDir = new File(wasVersionDir);

			FilenameFilter fnf = new FilenameFilter() {
				public boolean accept(File dir, String name) {
					return name.endsWith(".product");
				}
			};

			// File.list returns null when the directory is missing, so productNames.length then
			// throws and the catch-all leaves wasLevel null.
			String[] productNames = verDir.list(fnf);
			Vector productIDs = new Vector(productNames.length);

			for (int i = 0; i < productNames.length; i++) {
				// Only these six file names, matched ignoring case, are opened; any other .product
				// file is skipped.
				if (productNames[i].equalsIgnoreCase("embeddedEXPRESS.product")
						|| productNames[i]
								.equalsIgnoreCase("Express.product")
						|| productNames[i].equalsIgnoreCase("BASE.product")
						|| productNames[i].equalsIgnoreCase("ND.product")
						|| productNames[i].equalsIgnoreCase("PME.product")
						|| productNames[i].equalsIgnoreCase("WAS.product")) {
					File productFile = new File(wasVersionDir + fs
							+ productNames[i]);
					BufferedReader br = new BufferedReader(new FileReader(
							productFile));
					String line = null;

					// Every line is scanned, so a file may add several ids, and the same id may
					// appear more than once in productIDs.
					while ((line = br.readLine()) != null) {
						String idStartTag = "<id>";
						int idStart = line.indexOf(idStartTag);
						if (idStart >= 0) {
							idStart += idStartTag.length();
							String idEndTag = "</id>";
							int idEnd = line.indexOf(idEndTag, idStart);
							// Requiring idEnd > idStart skips lines without a closing tag (indexOf
							// gives -1) and empty "<id></id>" values.
							if (idEnd > idStart) {
								productIDs.add(line.substring(idStart, idEnd));
							}
						}
					}
					br.close();
				}
			}

			// Vector.contains uses equals, so the ids are matched case-sensitively; PME wins over
			// BASE, BASE over EXPRESS, and so on, whatever order the files were read in.
			if (productIDs.contains("PME")) {
				wasLevel = "PME";
			} else if (productIDs.contains("BASE")) {
				wasLevel = "BASE";
			} else if (productIDs.contains("EXPRESS")) {
				wasLevel = "EXPRESS";
			} else if (productIDs.contains("embeddedEXPRESS")) {
				wasLevel = "embeddedEXPRESS";
			} else if (productIDs.contains("ND")) {
				wasLevel = "ND";
			} else {
				// Fall back to the first product ID found
				if (productIDs.size() > 0) {
					wasLevel = (String) productIDs.elementAt(0);
				} else {
					wasLevel = null;
				}
			}
		} catch (Exception e) {
		}

		return wasLevel;
	}

	/**
	 * Returns the <version> value of the first embeddedEXPRESS, Express or BASE file it reads; if
	 * none of those has one, the value from the last other recognised file read remains, or null.
	 */
	public static String getWASVersion(String wasRootDir) {

		String wasVersion = null;

		try {
			String wasVersionDir = wasRootDir + fs + "properties" + fs
					+ "version";
			File verDir = new File(wasVersionDir);

			FilenameFilter fnf = new FilenameFilter() {
				public boolean accept(File dir, String name) {
					return name.endsWith(".product");
				}
			};

			String[] productNames = verDir.list(fnf);

			for (int i = 0; i < productNames.length; i++) {
				if (productNames[i].equalsIgnoreCase("embeddedEXPRESS.product")
						|| productNames[i]
								.equalsIgnoreCase("Express.product")
						|| productNames[i].equalsIgnoreCase("BASE.product")
						|| productNames[i].equalsIgnoreCase("ND.product")
						|| productNames[i].equalsIgnoreCase("PME.product")
						|| productNames[i].equalsIgnoreCase("WAS.product")) {
					File productFile = new File(wasVersionDir + fs
							+ productNames[i]);
					BufferedReader br = new BufferedReader(new FileReader(
							productFile));
					String line = null;

					while ((line = br.readLine()) != null) {
						String versionStartTag = "<version>";
						int versionStart = line.indexOf(versionStartTag);
						if (versionStart >= 0) { // If found
							versionStart += versionStartTag.length();
							String versionEndTag = "</version>";
							int versionEnd = line.indexOf(versionEndTag,
									versionStart);
							if (versionEnd > versionStart) { // If found
								wasVersion = line.substring(versionStart,
										versionEnd);
								// For these three products the version is final, so the reader is
								// closed and the method returns at once; for other files the loop
								// keeps going and a later match overwrites wasVersion.
								if (productNames[i]
										.equalsIgnoreCase("embeddedEXPRESS.product")
										|| productNames[i]
												.equalsIgnoreCase("Express.product")
										|| productNames[i]
												.equalsIgnoreCase("BASE.product")) {
									br.close();
									return wasVersion;
								}
							}
						}
					}
					br.close();
				}
			}
		} catch (Exception e) {
		}

		return wasVersion;
	}

	/**
	 * Depth-first search of baseDir and all its subdirectories for an entry whose name equals
	 * fileName exactly.
	 */
	private static boolean dirContainsFile(String baseDir, String fileName) {
		boolean wpExists = false;

		try {
			File verDir = new File(baseDir);
			File[] fileOrFolderNames = verDir.listFiles();

			for (int i = 0; i < fileOrFolderNames.length; i++) {
				if (fileOrFolderNames[i].getName().equals(fileName)) {
					wpExists = true;
				} else if (fileOrFolderNames[i].isDirectory()) {
					// The subdirectory result replaces wpExists, and the check below breaks out as
					// soon as any level reports true.
					wpExists = dirContainsFile(baseDir + fs
							+ fileOrFolderNames[i].getName(), fileName);
				}

				if (wpExists) {
					break;
				}
			}
		} catch (Exception e) {
			// listFiles returns null for an unreadable directory; the resulting exception makes
			// only this level report false, and its caller continues with its next entry.
			return false;
		}

		return wpExists;
	}

	/**
	 * Runs serverStatus -all with the given credentials and decides from its message codes: any
	 * error code makes the check fail, otherwise at least one ADM informational code is needed.
	 */
	public static boolean isValidWASUser(String appServerRootDir,
			String profileName, String username, String password) {
		// On Windows, wrapQuoteChar both opens a quote around the whole command and quotes the
		// script path; elsewhere it is empty. On OS/400 the script has no extension.
		final String quoteChar = SystemServices.isWindows() ? "\"" : "'";
		final String wrapQuoteChar = SystemServices.isWindows() ? "\"" : "";
		final String dotShell = SystemServices.isOs400() ? "" : SystemServices
				.isWindows() ? ".bat" : ".sh";

		// For example, on Linux with root /opt/was this gives "/opt/was/bin/serverStatus.sh -all
		// -profileName p -user u -password pw".
		String serverStatusCommand = wrapQuoteChar + wrapQuoteChar
				+ appServerRootDir + fs + "bin" + fs + "serverStatus"
				+ dotShell + wrapQuoteChar + " -all" + " -profileName "
				+ profileName + " -user " + username + " -password " + password
				+ wrapQuoteChar;

		boolean serverStatusWorks = false;

		try {
			BufferedReader br = SystemServices.runCommandWithOutput(
					serverStatusCommand, null);
			String aLine = br.readLine();

			for (; aLine != null; aLine = br.readLine()) {
				// The message code is taken as the text before the first space, such as
				// "ADMU0508I:" with its colon.
				int i = aLine.indexOf(" ");

				if (i >= 0) {
					// A code ending in "E:" returns false immediately, even if an informational
					// code was seen earlier.
					if (aLine.substring(0, i).endsWith("E:")) {
						return false;
					}

					if (aLine.substring(0, i).startsWith("ADM")
							&& aLine.substring(0, i).endsWith("I:")) {
						serverStatusWorks = true;
					}
				}
			}

			return serverStatusWorks;
		} catch (ProcessNotStartedException pnse) {
			return false;
		} catch (IOException ioe) {
			return false;
		}
	}

	/**
	 * Runs serverStatus for one server and returns true or false on the first message line that
	 * decides it; an error code is thrown as an Exception that carries the line.
	 */
	public static boolean isServerRunning(String appServerRootDir,
			String profileName, String username, String password,
			String serverName) throws ProcessNotStartedException, IOException,
			Exception {
		final String quoteChar = SystemServices.isWindows() ? "\"" : "'";
		final String wrapQuoteChar = SystemServices.isWindows() ? "\"" : "";
		final String dotShell = SystemServices.isOs400() ? "" : SystemServices
				.isWindows() ? ".bat" : ".sh";
		String serverStatusCommand = wrapQuoteChar + wrapQuoteChar
				+ appServerRootDir + fs + "bin" + fs + "serverStatus"
				+ dotShell + wrapQuoteChar + " " + serverName
				+ " -profileName " + profileName + " -user " + username
				+ " -password " + password + wrapQuoteChar;
		BufferedReader br = SystemServices.runCommandWithOutput(
				serverStatusCommand, null);
		String aLine = br.readLine();

		for (; aLine != null; aLine = br.readLine()) {
			// Here the code is split at ": ", so it does not include the colon, unlike in
			// isValidWASUser.
			int i = aLine.indexOf(": ");

			if (i >= 0) {
				String code = aLine.substring(0, i);

				if (code.endsWith("E")) {
					throw new Exception(
							"Error received from serverStatus call:\n" + aLine);
				} // end-if

				// A line counts as running when it has ADMU0508I or has "STARTED" after the code;
				// ADMU0509I means not running. If no line decides, the method returns false.
				if (code.equals("ADMU0508I") || aLine.indexOf("STARTED") > i) {
					return true;
				} else if (code.equals("ADMU0509I")) {
					return false;
				} // end-if
			} // end-if
		} // end-for

		return false;
	}

	public static String getActiveUserRegistry(String wasRootDir,
			String profileName) {
		String activeUserRegistry = getAdminConfigValue(wasRootDir, profileName,
				"[$AdminConfig list Security] activeUserRegistry",
				"activeUserRegistry");
		return activeUserRegistry;
	}

	public static boolean getGlobalSecurityEnabled(String wasRootDir,
			String profileName) {

		String strGlobalSecurityEnabled = getAdminConfigValue(wasRootDir,
				profileName, "[$AdminConfig list Security] enabled", "enabled");
		// Boolean(String) is true only for "true" ignoring case, so a null from a failed query
		// gives false.
		Boolean globalSecurityEnabled = new Boolean(strGlobalSecurityEnabled);

		return globalSecurityEnabled.booleanValue();
	}

	public static boolean getJava2SecurityEnabled(String wasRootDir,
			String profileName) {

		String strJava2SecurityEnabled = getAdminConfigValue(wasRootDir,
				profileName,
				"[$AdminConfig list Security] enforceJava2Security",
				"enforceJava2Security");
		Boolean java2SecurityEnabled = new Boolean(strJava2SecurityEnabled);

		return java2SecurityEnabled.booleanValue();
	}

	/**
	 * Follows three object references in turn: the security object's active registry id, that
	 * registry's searchFilter id, and that filter's userFilter attribute. The cell argument is not
	 * used.
	 */
	public static String getLDAPUserFilter(String wasRootDir,
			String profileName, String cell) {
		String activeUserRegistry = getAdminConfigValue(wasRootDir, profileName,
				"[$AdminConfig list Security] activeUserRegistry",
				"activeUserRegistry");

		String searchFilter = getAdminConfigValue(wasRootDir, profileName,
				activeUserRegistry + " searchFilter", "searchFilter");

		String userFilter = getAdminConfigValue(wasRootDir, profileName,
				searchFilter + " userFilter", "userFilter");

		return userFilter;
	}

	public static boolean isCellDistributed(String wasRootDir,
			String profileName, String cellName) {
		String cellType = getAdminConfigValue(wasRootDir, profileName,
				"[$AdminConfig getid /Cell:" + cellName + "/] cellType",
				"cellType");
		// Any query failure yields null and therefore false.
		return ((cellType != null) && (cellType.equals("DISTRIBUTED")));
	}

	/**
	 * Runs wsadmin once, passing "$AdminConfig show <expr>" with -conntype NONE, and returns the
	 * value of the first output line that starts with "{attribute ". Returns null if no such line
	 * appears or the command cannot be run.
	 */
	public static String getAdminConfigValue(String wasRootDir,
			String profileName, String expr, String attribute) {

		final String quoteChar = SystemServices.isWindows() ? "\"" : "'";
		final String wrapQuoteChar = SystemServices.isWindows() ? "\"" : "";
		final String dotShell = SystemServices.isOs400() ? "" : SystemServices
				.isWindows() ? ".bat" : ".sh";

		try {
			// quoteChar keeps the whole -c argument, including its brackets and $ sign, as one
			// word for the shell.
			String wsadminCommand = wrapQuoteChar + wrapQuoteChar + wasRootDir
					+ fs + "bin" + fs + "wsadmin" + dotShell + wrapQuoteChar
					+ " -profileName " + profileName
					+ " -conntype NONE -c " + quoteChar + "$AdminConfig show "
					+ expr + quoteChar + wrapQuoteChar;

			BufferedReader br = SystemServices.runCommandWithOutput(
					wsadminCommand, null);
			String aLine = null;

			while (true) {
				aLine = br.readLine();

				if (aLine == null) {
					return null;
				}

				// For a line "{enabled true}" this takes the text after the first space up to the
				// last character: "true".
				if (aLine.startsWith("{" + attribute + " ")) {
					return aLine.substring(aLine.indexOf(' ') + 1, aLine
							.length() - 1);
				}
			}
		} catch (ProcessNotStartedException pnse) {
			return null;
		} catch (IOException ioe) {
			return null;
		}
	}

	/**
	 * Runs wasprofile -getPath and returns the first output line that names an existing directory,
	 * or null.
	 */
	public static String getProfilePath(String wasRootDir, String profileName) {

		final String quoteChar = SystemServices.isWindows() ? "\"" : "'";
		final String wrapQuoteChar = SystemServices.isWindows() ? "\"" : "";
		final String dotShell = SystemServices.isOs400() ? "" : SystemServices
				.isWindows() ? ".bat" : ".sh";

		try {
			String wsadminCommand = null;

			wsadminCommand = wrapQuoteChar + wrapQuoteChar + wasRootDir + fs
					+ "bin" + fs + "wasprofile" + dotShell + wrapQuoteChar
					+ " -getPath -profileName " + quoteChar + profileName
					+ quoteChar + wrapQuoteChar;

			BufferedReader br = SystemServices.runCommandWithOutput(
					wsadminCommand, null);
			String aLine = null;

			while (true) {
				aLine = br.readLine();

				if (aLine == null) {
					return null;
				}

				// Lines are tried as paths in order, so any earlier messages that are not
				// directories are skipped.
				File f = new File(aLine);

				if (f.isDirectory()) {
					return aLine;
				}
			}
		} catch (ProcessNotStartedException pnse) {
			return null;
		} catch (IOException ioe) {
			return null;
		}
	}

	/**
	 * Builds the list of fixes: those implied by the product version, then each maintenance
	 * package reported by versionInfo together with the fixes it implies. Duplicates are kept, and
	 * a failed command leaves only the version-implied fixes.
	 */
	public static String[] listEfixes(String wasRootDir) {
		String dotShell = SystemServices.isOs400() ? "" : SystemServices
		.isWindows() ? ".bat" : ".sh";
		String quoteChar = SystemServices.isWindows() ? "\"" : "'";
		String wrapQuoteChar = SystemServices.isWindows() ? "\"" : "";

		Vector efixVec = new Vector();

		String wasVersion = getWASVersion(wasRootDir);

		if (wasVersion != null) {
			int rc = compareVersionStrings(wasVersion, "6.0.0.2");

			if (rc == WASUtilities.A_GT_B) {
				wasVersion = "6.0.0.2";
			}

			String[] impliedFixes = WAS_Implied_Fixes.getAllFixesIn(wasVersion);

			for (int i = 0; i < impliedFixes.length; i++) {
				efixVec.add(impliedFixes[i]);
			}
		}

		try {
			String versionInfoCommand = wrapQuoteChar + wrapQuoteChar
					+ wasRootDir + fs + "bin" + fs + "versionInfo" + dotShell
					+ wrapQuoteChar + " -format text -maintenancePackages"
					+ wrapQuoteChar;
			BufferedReader br = SystemServices.runCommandWithOutput(
					versionInfoCommand, null);
			String aLine = br.readLine();

			// Skips header output until the "Installed Maintenance Package" section; if it never
			// appears, aLine is null and the second loop adds nothing.
			while (aLine != null) {
				if (aLine.startsWith("Installed Maintenance Package")) {
					break;
				}

				aLine = br.readLine();
			}

			while (aLine != null) {
				// "Maintenance Package ID n.n.n.nn"
				if (aLine.startsWith("Maintenance Package ID ")) {
					efixVec.add(aLine.substring(22).trim());
					String[] eFixImpliedFixes = WAS_Implied_Fixes
					.getAllFixesIn(aLine.substring(22).trim());

					for (int i = 0; i < eFixImpliedFixes.length; i++) {
						efixVec.add(eFixImpliedFixes[i]);
					}
				}

				aLine = br.readLine();
			}
		} catch (ProcessNotStartedException pnse) {
		} catch (IOException ioe) {
		}

		return (String[]) efixVec.toArray(new String[0]);
	}

	/**
	 * Searches the versionInfo -efixDetail output for the fix whose ID equals fixID and parses its
	 * "installed on" timestamp; returns null if not found, unparsable, or the command fails.
	 */
	public static Date getEfixInstallDate(String wasRootDir, String fixID) {
		final String dotShell = SystemServices.isOs400() ? "" : SystemServices
				.isWindows() ? ".bat" : ".sh";
		final String quoteChar = SystemServices.isWindows() ? "\"" : "'";
		final String wrapQuoteChar = SystemServices.isWindows() ? "\"" : "";

		try {
			String versionInfoCommand = wrapQuoteChar + wrapQuoteChar
					+ wasRootDir + fs + "bin" + fs + "versionInfo" + dotShell
					+ wrapQuoteChar + " -format text -efixDetail"
					+ wrapQuoteChar;
			BufferedReader br = SystemServices.runCommandWithOutput(
					versionInfoCommand, null);
			String aLine = br.readLine();

			while (aLine != null) {
				if (aLine.startsWith("Installed EFix")) {
					break;
				}

				aLine = br.readLine();
			}

			while (aLine != null) {
				// Detail lines may be indented, so each line is trimmed before prefix checks.
				aLine = aLine.trim();

				if (aLine.startsWith("ID ")) {
					// "ID PK12345" gives "PK12345" after substring(2) and trim.
					String thisFixID = aLine.substring(2).trim();

					if (thisFixID.equals(fixID)) {
						String dateLineID = "installed on ";

						// After a match, lines are read forward until the first "installed on "
						// line, which is taken to belong to this fix.
						while (aLine != null) {
							aLine = aLine.trim();

							if (aLine.startsWith(dateLineID)) {
								String date = aLine.substring(dateLineID
										.length());
								// YYYY-MM-DD'T'hh:mm:ss
								SimpleDateFormat sdf = new SimpleDateFormat(
										"yyyy-MM-dd'T'HH:mm:ss");

								try {
									// Expects a value such as 2005-03-14T09:30:00; anything else
									// ends the search with null.
									Date jDate = sdf.parse(date);

									return jDate;
								} catch (ParseException pe) {
									return null;
								}
							}

							aLine = br.readLine();
						}
					}
				}

				aLine = br.readLine();
			}
		} catch (ProcessNotStartedException pnse) {
			return null;
		} catch (IOException ioe) {
			return null;
		}

		return null;
	}

	public static boolean nodeExists(String wasRootDir, String profileName,
			String nodeName) {
		String retrievedName = getAdminConfigValue(wasRootDir, profileName,
				"[$AdminConfig getid /Node:" + nodeName + "/] name", "name");
		// Queries the name of the node object and compares it with the requested name; a null
		// nodeName or a failed query gives false.
		return ((nodeName != null) && (nodeName.equals(retrievedName)));
	}

	public static boolean cellExists(String wasRootDir, String profileName,
			String cellName) {
		String retrievedName = getAdminConfigValue(wasRootDir, profileName,
				"[$AdminConfig getid /Cell:" + cellName + "/] name", "name");
		return ((cellName != null) && (cellName.equals(retrievedName)));
	}

	/**
	 * Lists installed applications through wsadmin and returns true if any output line equals
	 * appName exactly.
	 */
	public static boolean applicationExists(String wasRootDir,
			String profileName, String appName) {
		// A null or empty root returns false before any command is run.
		if ((wasRootDir == null) || wasRootDir.equals("")) {
			return false;
		}

		final String quoteChar = SystemServices.isWindows() ? "\"" : "'";
		final String wrapQuoteChar = SystemServices.isWindows() ? "\"" : "";
		final String dotShell = SystemServices.isOs400() ? "" : SystemServices
				.isWindows() ? ".bat" : ".sh";

		try {
			String wsadminCommand = wrapQuoteChar + wrapQuoteChar + wasRootDir
					+ fs + "bin" + fs + "wsadmin" + dotShell + wrapQuoteChar
					+ " -profileName " + profileName
					+ " -conntype NONE -c " + quoteChar + "$AdminApp list"
					+ quoteChar + wrapQuoteChar;
			BufferedReader br = SystemServices.runCommandWithOutput(
					wsadminCommand, null);
			String aLine = null;

			while (true) {
				aLine = br.readLine();

				if (aLine == null) {
					return false;
				}

				if (aLine.equals(appName)) {
					return true;
				}
			}
		} catch (ProcessNotStartedException pnse) {
			return false;
		} catch (IOException ioe) {
			return false;
		}
	}

	/**
	 * Reads a security.xml file and returns the serverId of the active user registry, or "" when
	 * any step is missing or fails.
	 */
	public static String getAdminUserFromSecurityXml(String securityXml) {
		try {
			String contents = FileUtilities.readFile(securityXml);
			String srchStr = null;
			srchStr = "activeUserRegistry=\"";

			int i = contents.indexOf(srchStr);

			if (i < 0) {
				return "";
			}

			int j;
			i += srchStr.length();
			j = contents.indexOf("\"", i);

			// The attribute value is the text up to the next double quote, for example the
			// registry's xmi:id.
			String activeUserRegistryId = contents.substring(i, j);

			srchStr = "xmi:id=\"" + activeUserRegistryId + "\"";
			i = contents.indexOf(srchStr);

			if (i < 0) {
				return "";
			}

			srchStr = "serverId=\"";
			// The search starts at the registry element, so the first serverId at or after it is
			// returned.
			i = contents.indexOf(srchStr, i);

			if (i < 0) {
				return "";
			}

			i += srchStr.length();
			j = contents.indexOf("\"", i);

			return contents.substring(i, j);
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * Compares two version strings token by token (tokens separated by '.' or
	 * '_', parsed in radix 36; unparsable tokens count as 0).
	 * 
	 * @param versionA
	 *            a <code>String</code> value
	 * @param versionB
	 *            a <code>String</code> value
	 * @return A_GT_B, A_LT_B or A_EQ_B
	 */
	public static int compareVersionStrings(String versionA, String versionB) {
		StringTokenizer strTokA = new StringTokenizer(versionA, "._");
		StringTokenizer strTokB = new StringTokenizer(versionB, "._");
		int count = Math.max(strTokA.countTokens(), strTokB.countTokens());

		for (int i = 0; i < count; i++) {
			int aint = 0;
			int bint = 0;

			if (strTokA.hasMoreTokens()) {
				try {
					aint = Integer.parseInt(strTokA.nextToken(), 36);
				} catch (NumberFormatException afne) {
					aint = 0;
				}
			}

			if (strTokB.hasMoreTokens()) {
				try {
					bint = Integer.parseInt(strTokB.nextToken(), 36);
				} catch (NumberFormatException bfne) {
					bint = 0;
				}
			}

			if (aint < bint) {
				return A_LT_B;
			} else if (aint > bint) {
				return A_GT_B;
			}
		}

		return A_EQ_B;
	}
}
