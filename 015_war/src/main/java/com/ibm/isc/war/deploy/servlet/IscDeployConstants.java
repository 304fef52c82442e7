/*
 * Holds the integer codes shared by the deployment classes. There are result codes, codes for the
 * kind of action, a pair of codes at 60 and 61, and servlet error codes. Every value is distinct,
 * so a code maps back to exactly one constant.
 */
package com.ibm.isc.war.deploy.servlet;

public class IscDeployConstants {

    private static final java.lang.String copyright = "Licensed Materials - Property of Example Corp, (C) Copyright Example Corp. 2003 - All Rights reserved. "
        + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

    /**
     * SUCCESS and NO_HELP are 0 and 1. The codes from 100 to 108 cover deploy checks, and no
     * constant here has the value 107. The codes from 200 to 202 cover removal checks.
     */
    public static final int SUCCESS                     =  0; 
    public static final int NO_HELP                     =  1;
    public static final int COMPONENT_ALREADY_DEPLOYED  = 100;
    public static final int PREREQ_FAILURE              = 101;
    public static final int PREREQ_VERSION_FAILURE      = 102;
    public static final int PARAMETER_CHECK             = 103;
    public static final int INVALID_CREDENTIALS         = 104;
    public static final int FILE_NOT_FOUND              = 105;
    public static final int INVALID_XML                 = 106;
    public static final int INTERNAL_ERROR              = 108;
    public static final int COMPONENT_NOT_DEPLOYED      = 200;
    public static final int DEPENDANCY_FAILURE          = 201;
    public static final int DEPENDANCY_VERSION_FAILURE  = 202;
    /**
     * The XMLACCESS pair reports success or failure with 70 and 71.
     */
    public static final int XMLACCESS_SUCCESS = 70;
    public static final int XMLACCESS_FAILURE = 71;
    /**
     * Codes 81 to 87 report errors in the post-processing steps, each with its own value.
     */
    public static final int POST_PROCESS_DEPLOY_HELP_ERROR = 81;
    public static final int POST_PROCESS_CREATE_STATUSUSER_ERROR = 82;
    public static final int POST_PROCESS_SAVE_DESCRIPTOR_ERROR = 83;
    public static final int POST_PROCESS_REMOVE_HELP_ERROR = 84;
    public static final int POST_PROCESS_REMOVE_STATUSUSER_ERROR = 85;
    public static final int POST_PROCESS_DELETE_DESCRIPTOR_ERROR = 86;
    public static final int POST_PROCESS_NLS_ERROR = 87;

    /**
     * Codes 50 to 54 name the kind of action, which is kept separate from the result codes.
     */
    public static final int DEPLOY      = 50;
    public static final int PREREQCHK   = 51;
    public static final int REMOVE      = 52;
    public static final int DEPENDCHK   = 53;
    public static final int REPLACE     = 54;
    /**
     * These two codes form their own group at 60 and 61.
     */
    public static final int CLI      = 60;
    public static final int BROWSER     = 61;
    /**
     * Codes 300 and 301 are kept apart from every other group.
     */
    public static final int ERR_SERVLET_PARAMS = 300;
    public static final int ERR_ACTION_TYPE    = 301;
   
}
