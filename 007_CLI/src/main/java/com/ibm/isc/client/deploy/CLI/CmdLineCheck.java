package com.ibm.isc.client.deploy.CLI;

import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * Checks the command line arguments of the server start and stop commands, on i5/OS (OS/400) and on other operating
 * systems, and of the general server manager command. Prints usage help when the arguments are wrong or help is
 * requested.
 */
public class CmdLineCheck {

	private static final String copyright = "Licensed Materials - Property of Example Vendor, (C) Copyright Example Vendor 2003 - All Rights reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

	/**
	 * user exit return codes
	 */
	public static final int SUCCESS = 0;
	/**
	 * The parse methods below return the literals 0 and 1, which match SUCCESS and SYNTAX_ERROR.
	 */
	public static final int SYNTAX_ERROR = 1;

	/**
	 * Picks the check for the current operating system and the requested command, and exits with its return code.
	 * @param args
	 */
	public static void main(String args[]) {

		String os = ""; //$NON-NLS-1$

		try {
			// getProperty can return null, so the name is tested for null before it is compared,
			// ignoring case.
			os = System.getProperty("os.name"); //$NON-NLS-1$
			if ((os != null) && (os.equalsIgnoreCase("OS/400"))) { //$NON-NLS-1$ //$NON-NLS-2$
				// With no arguments, args[0] throws and the catch below prints the general usage
				// and exits with SYNTAX_ERROR. On OS/400, a first argument other than
				// start or stop runs no check.
				if (args[0].equalsIgnoreCase("start")) { //$NON-NLS-1$
					System.exit(parseArgumentsOS400Start(args));
				} else if (args[0].equalsIgnoreCase("stop")) { //$NON-NLS-1$
					System.exit(parseArgumentsOS400Stop(args));
				}
			} else {
				if (args[0].equalsIgnoreCase("start")) { //$NON-NLS-1$
					System.exit(parseArgumentsStart(args));
				} else if (args[0].equalsIgnoreCase("stop")) { //$NON-NLS-1$
					System.exit(parseArgumentsStop(args));
				} else
					System.exit(parseArguments(args));
			}
		} catch (Exception e) {
			// errors such as missing arguments are reported as a syntax error
			usage();
			System.exit(SYNTAX_ERROR);
		}
	}

	/**
	 * General check: three arguments, or one argument that is not a help request.
	 * @param args
	 */
	public static int parseArguments(String[] args) {
		// Only the count is checked, so any three arguments pass. main calls this only when
		// args[0] is neither start nor stop.
		if (args.length == 3)
			return 0;
		if (args.length == 1) {
			if (args[0].equalsIgnoreCase("-help") || args[0].equalsIgnoreCase("-?")) { //$NON-NLS-1$ //$NON-NLS-2$
				usage("general"); //$NON-NLS-1$
				return 1;
			}
			return 0;
		}
		usage("general"); //$NON-NLS-1$
		return 1;
	}

	/**
	 * Used on platforms other than i5/OS
	 * validate that enough parms exist and that the second one is not -help
	 * @param args
	 */
	public static int parseArgumentsStart(String[] args) {

		// Arguments after args[1] are not checked. "start server1 x y" returns 0, and "start -?"
		// prints help and returns 1.
		if (args.length >= 2) {
			if (args[1].equalsIgnoreCase("-help") || args[1].equalsIgnoreCase("-?")) { //$NON-NLS-1$ //$NON-NLS-2$
				usage("start"); //$NON-NLS-1$
				return 1;
			}
			return 0;
		}
		usage("start"); //$NON-NLS-1$
		return 1;
	}

	/**
	 * Used on platforms other than i5/OS
	 * validate that enough parms exist or that one of your parms is -help
	 * @param args
	 */
	public static int parseArgumentsStop(String[] args) {

		// Two arguments, or four or more, pass; exactly three is rejected. "stop server1" returns
		// 0 and "stop server1 -user" returns 1.
		if ((args.length < 2) || (args.length == 3)) {
			usage("stop"); //$NON-NLS-1$
			return 1;
		} else if (args[1].equalsIgnoreCase("-help") || args[1].equalsIgnoreCase("-?")) { //$NON-NLS-1$ //$NON-NLS-2$
			usage("stop"); //$NON-NLS-1$
			return 1;
		}		
		return 0;
		
	}

	/**
	 * Used on  i5/OS
	 * validate that exactly three parms exist
	 * @param args
	 */
	public static int parseArgumentsOS400Start(String[] args) {
     // Exactly three arguments are needed, and no help word is looked for.
     if(args.length == 3)return 0;
	 usageOS400("Start"); //$NON-NLS-1$
	 return 1;
	}

	/**
	 * Used on  i5/OS
	 * validate that enough parms exist and that the second one is not -help
	 * @param args
	 */
	public static int parseArgumentsOS400Stop(String[] args) {
		// The same rule shifted by one: three arguments, or five or more, pass and four is
		// rejected. The help word is still looked for in args[1].
		if ((args.length < 3) || (args.length == 4)) {
			usageOS400("Stop"); //$NON-NLS-1$
			return 1;
		} else if (args[1].equalsIgnoreCase("-help") || args[1].equalsIgnoreCase("-?")) { //$NON-NLS-1$ //$NON-NLS-2$
			usageOS400("Stop"); //$NON-NLS-1$
			return 1;
		}		
		return 0;
		
	}

	/**
	 * Prints the i5/OS start or stop usage text from the client resource bundle. A missing bundle
	 * or key throws MissingResourceException.
	 */
	public static void usageOS400(String status) {
		String usage = ""; //$NON-NLS-1$
		ResourceBundle clientRB = null;
		clientRB = ResourceBundle.getBundle("com.ibm.isc.client.deploy.CLI.client"); //$NON-NLS-1$
		// Matching ignores case, so the callers' "Start" and "Stop" select the same keys as
		// lowercase would.
		if (status.equalsIgnoreCase("Start")) //$NON-NLS-1$
			usage = clientRB.getString("IscServerManagerUsageOS400Start"); //$NON-NLS-1$
		else if (status.equalsIgnoreCase("Stop")) //$NON-NLS-1$
			usage = clientRB.getString("IscServerManagerUsageOS400Stop"); //$NON-NLS-1$
		   // With null arguments, MessageFormat leaves placeholders such as {0} as written but
		   // still applies its quote rules, so an apostrophe in the bundle text must be written as
		   // two.
		   usage = MessageFormat.format(usage, null);
		   System.out.println(usage);
	}

	/**
	 * Prints the start, stop or general usage text; any status other than start or stop selects
	 * the general text.
	 */
	public static void usage(String status) {
		String usage = ""; //$NON-NLS-1$
		ResourceBundle clientRB = null;
		clientRB = ResourceBundle.getBundle("com.ibm.isc.client.deploy.CLI.client"); //$NON-NLS-1$
		if (status.equalsIgnoreCase("start")) //$NON-NLS-1$
			usage = clientRB.getString("IscServerManagerUsageStart"); //$NON-NLS-1$
		else if (status.equalsIgnoreCase("stop")) //$NON-NLS-1$
			usage = clientRB.getString("IscServerManagerUsageStop"); //$NON-NLS-1$
		else
			usage = clientRB.getString("IscServerManagerUsage"); //$NON-NLS-1$
		usage = MessageFormat.format(usage, null);
		System.out.println(usage);
	}

	/**
	 * General help used by all.
	 */
	public static void usage() {
		String usage;
		ResourceBundle clientRB = null;
		clientRB = ResourceBundle.getBundle("com.ibm.isc.client.deploy.CLI.client"); //$NON-NLS-1$
		usage = clientRB.getString("IscServerManagerUsage"); //$NON-NLS-1$
		usage = MessageFormat.format(usage, null);
		System.out.println(usage);
	}
}
