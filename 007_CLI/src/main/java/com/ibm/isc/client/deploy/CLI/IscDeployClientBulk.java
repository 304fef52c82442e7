package com.ibm.isc.client.deploy.CLI;

/**
 * Deploys several WAR files to one Deployment Servlet. Its static parseArguments hides the
 * parent's and takes a different argument order.
 */
public class IscDeployClientBulk extends IscDeployClient {

	private static final String	copyright = "Licensed Materials - Property of Example Vendor, " +
		"(C) Copyright Example Vendor 2005 - All Rights reserved. " +
		"US Government Users Restricted Rights - Use, duplication or disclosure " +
		"restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

	private static String userID;
	private static String password;
	private static String urlRequested;

	private static String[] warfileNames;

	/**************************************************************/
	/* file:     IscDeployClientBulk                               */
	/* function: main method for IscDeployClientBulk              */
	/**************************************************************/
	/**
	 * Main method of program called by command line command.
	 * @param args
	 */
	public static void main(String[] args) {
		// if parseArguments returns a non-zero number an argument check failed
		int rc = parseArguments(args);
		int result = rc;
		// rc is tested in the loop condition, so nothing is deployed after a failed check. A
		// nonzero result from a later file overwrites an earlier one, and an exception counts as
		// ERROR.
		for (int i = 0; rc == IscClientConstants.SUCCESS && i < warfileNames.length; i++) {
			try {
				int tmp = deploy(warfileNames[i], userID, password, urlRequested);
				if (tmp != 0) {
					result = tmp;
				}
			}
			catch (Exception e) {
				// remember the failure and go on with the next file
				result = IscClientConstants.ERROR;
			}
		}
		System.out.println(result);
		System.exit(result);
	}

	/**
	 * Reads the URL, user ID, password and one or more WAR file names, checking each WAR file until one fails.
	 */
	public static int parseArguments(String args[]) {
		int result = 0;
		// The order is URL, user ID, password, then one or more WAR files, and unlike the parent
		// these values are not trimmed. Five arguments give two file names. The loop stops at the
		// first failing file and leaves later entries null.
		if (args.length >= 4) {
			urlRequested = args[0];
			userID = args[1];
			password = args[2];
			warfileNames = new String[args.length - 3];
			for (int i = 0; i < args.length - 3 && result == 0; i++) {
				warfileNames[i] = args[i+3];
				result = checkArguments(warfileNames[i], urlRequested);
			}
		} else {
			result = IscClientConstants.ERROR_CMDLINE_NUM_OF_ARGS;
		}
		return result;
	}
}
