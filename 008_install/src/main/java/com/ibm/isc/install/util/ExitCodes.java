package com.ibm.isc.install.util;

/**
 * Defines the exit codes for the ISC check utilities.
 */
public class ExitCodes {

    /**
     * The constant <code>copyright</code> represents the copyright
     * notice for the class.
     */
    public static final java.lang.String copyright =
    "Licensed Materials - Property of Acme, " +
    "(C) Copyright Acme Ltd. 2004 - All Rights reserved. " +
    "US Government Users Restricted Rights - Use, duplication or disclosure " +
    "restricted by GSA ADP Schedule Contract with Acme Ltd.";


    // Codes that identify the install action to take.

    /**
     * ISC is not installed; it will be a new install.
     */
    public static final int ISCACTION_ISC_NOT_INSTALLED  = 5;

    /**
     * The old version of ISC is installed; it needs to be updated.
     */
    public static final int ISCACTION_OLD_ISC_INSTALLED  = 6;

    /**
     * The current version of ISC is installed.
     */
    public static final int ISCACTION_CUR_ISC_INSTALLED  = 7;

    /**
     * A newer version of ISC is installed; nothing needs to be done.
     */
    public static final int ISCACTION_NEW_ISC_INSTALLED  = 8;

    /**
     * An error occurred in one of the checks.
     */
    public static final int ISCACTION_ISC_ERROR          = 9;

    //
    // Codes that identify the configured security
    //

    /**
     * ISC is not configured to use any authentication.
     */
    public static final int ISCACTION_SECURITY_NONE    = 5;

    /**
     * ISC is configured to use OS/400 local authentication.
     */
    public static final int ISCACTION_SECURITY_LOCALOS = 6;

    /**
     * ISC is configured to use CUR local registry authentication.
     */
    public static final int ISCACTION_SECURITY_CUR     = 7;

    /**
     * ISC is configured to use LDAP authentication.
     */
    public static final int ISCACTION_SECURITY_LDAP     = 8;

    /**
     * An error occurred in one of the checks.
     */
    public static final int ISCACTION_SECURITY_ERROR    = 9;


    //
    // ISCCHECK exit codes -- mutually exclusive values
    //

    /**
     * The check passed successfully
     */
    public static final int ISCCHECK_VALID_CONFIG       = 0;

    /**
     * The check was able to run normally, but determined that the configuration
     * is incorrect.
     */
    public static final int ISCCHECK_BAD_CONFIG         = 1;

    /**
     * The check was able to run, but affected files were bad.
     */
    public static final int ISCCHECK_BAD_FILE           = 2;

    /**
     * This check is not supported on this particular platform.
     */
    public static final int ISCCHECK_UNSUPPORTED_PLATFORM   = 3;

    /**
     * Something strange went wrong with the bitfields; they didn't make
     * sense.
     */
    public static final int ISCCHECK_BAD_FS             = 4;

   /**
    * The usage information was printed.
    */
    public static final int ISCCHECK_PRINT_USAGE        = 254;

    /**
     * Internal error. The code was unexpected and the check could not be run.
     */
    public static final int ISCCHECK_INTERNAL_ERROR     = 255;

}
