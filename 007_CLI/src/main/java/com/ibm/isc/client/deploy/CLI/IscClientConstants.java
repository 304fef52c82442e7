/*
 * Integer codes that the deploy, dependency-check and bulk deploy clients return from their checks
 * and pass to System.exit.
 */
package com.ibm.isc.client.deploy.CLI;

public class IscClientConstants {

	private static final String	copyright = "Licensed Materials - Property of Example Vendor, (C) Copyright Example Vendor 2003 - All Rights reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

	// Error codes
	public final static int SUCCESS = 0;
	/**
	 * IscDeployClientBulk records this when a deploy call throws, then carries on with the next
	 * WAR file.
	 */
	public final static int ERROR = -1;
	public final static int SYNTAX_ERROR = 1;
	/**
	 * checkArguments returns this when the WAR file name is null or names no existing file.
	 */
	public final static int FILE_NOT_FOUND = 2;
	/**
	 * Returned when the URL does not parse or its file part is not exactly /deploy/deploy.
	 */
	public final static int ERROR_URL = 3;
	public final static int SERVER_NOT_FOUND = 4;

	// Commands
	public final static int DEPLOY = 50;
	public final static int PREREQCHK = 51;
	public final static int REMOVE = 52;
	public final static int DEPENDCHK = 53;
	public final static int REPLACE = 54;

	// Successful commands, all above 1000
	public final static int SUCCESS_DEPLOY = 1001;
	public final static int SUCCESS_PREREQCHK = 1002;
	public final static int SUCCESS_REMOVE = 1003;
	public final static int SUCCESS_DEPENDCHK = 1004;
	public final static int SUCCESS_REPLACE = 1005;

    /**
     * Returned when the argument count is neither four nor zero, after usage help is printed.
     */
    public final static int ERROR_CMDLINE_NUM_OF_ARGS = 10;
    public final static int ERROR_CMDLINE_SYNTAX = 11;
}
