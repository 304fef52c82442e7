/*
 * Holds the string and integer constants shared by the update installer: product display names,
 * file and property names, file extensions, property keys, status codes and output markers.
 * ExecuteProcess uses the extension constants to build installer script and Ant build file paths,
 * returns SUCCESS or ERROR from its status checks, and scans process output for the WUI and Ant
 * success markers. FILE_EXT is fixed once, when the class initializes, from the operating system
 * test.
 */
package com.ibm.isc.update.silent;

import com.ibm.isc.update.ptf.OSUtil;

/**
 * 
 *  This class describes a number of String constants used by the com.ibm.isc.update package
 *
 */
public class IUIConstants {

    /**
     *	Strings for product names that we display - "Update Installer" (for IUI, WUI and PUI),
     */

    public static final String IUI_NAME = new String(
            "IBM Integrated Solutions Console Update Installer");
    public static final String WUI_NAME = new String(
            "IBM WebSphere Application Server Update Installer");
    public static final String PUI_NAME = new String(
            "Embedded Version of IBM WebSphere Portal Update Installer");

    /*
     *  Integrated Solutions Console (ISC), WebSphere Application Server (WAS),
     * WebSphere Portal Server (WPS), or WebSphere Studio Workbench Help Server
     */

    public static final String ISC_NAME = new String(
            "IBM Integrated Solutions Console");
    public static final String WAS_NAME = new String(
            "IBM WebSphere Application Server");
    public static final String WASEMB_NAME = new String(
            "Embedded Version of IBM WebSphere Application Server");
    public static final String WPS_NAME = new String(
            "Embedded Version of IBM WebSphere Portal");
    public static final String ECLIPSE_NAME = new String("WebSphere Studio Workbench Help Server");


    /*
     * File and directory names used by the update installers and products
     */

    public static final String IUI_PROGRAM_JAR_NAME = new String(
            "ISCUpdateInstaller.jar");
    public static final String DTD_LOCATION = new String("dtd");
    public static final String IUI_PROPERTIES = new String("iui.properties");
    public static final String PUI_SCRIPT = new String("updatePortal");
    public static final String WUI_PROPERTIES = new String(
            "version.properties");
    public static final String WAS_PROPERTIES_EMB = new String(
            "embeddedEXPRESS.product");
    public static final String WAS_PROPERTIES_EXP = new String(
            "Express.product");
    public static final String WAS_PROPERTIES_BAS = new String("BASE.product");
    public static final String WAS_PROPERTIES_PME = new String("PME.product");
    public static final String WAS_PROPERTIES_ND = new String("ND.product");
    public static final String ISC_PROPERTIES = new String("isc.properties"); 
    public static final String WPS_PROPERTIES = new String("wps.properties");
    public static final String ECLIPSE_PROPERTIES = new String("eclipse.component");

    /**
     * File extensions
     */
    public static final String FILE_EXT_BATCH = new String(".bat");

    public static final String FILE_EXT_SHELL = new String(".sh");

    /**
     * Appended to a command entry's Ant file name to form the -buildfile path under the fix
     * directory.
     */
    public static final String FILE_EXT_XML = new String(".xml");

    /**
     * Fix names ending in this suffix lose it before the fix name argument is built and before the
     * history check, so "abc.jar" is looked up as "abc".
     */
    public static final String FILE_EXT_JAR = new String(".jar");

    /**
     * Chosen once at class load, ".bat" on Windows and ".sh" elsewhere; ExecuteProcess adds it to
     * the installer invocation value, so an invocation X runs as X.bat on Windows and X.sh on
     * other systems.
     */
    public static final String FILE_EXT = new String((OSUtil.isWindows() ? FILE_EXT_BATCH
            : FILE_EXT_SHELL));


    /**
     * Keys for system and discovered properties
     */
    public static final String KEY_WPS_LOCATION = new String(
            "PortalServer.Location");
    public static final String KEY_WAS_LOCATION = new String(
            "AppServer.Location");
    public static final String KEY_ECLIPSE_LOCATION = new String(
    "Eclipse.Location");
    public static final String KEY_WAS_INSTANCE = new String(
            "AppServer.Instance");
    public static final String KEY_ISC_ORIGINAL_VER = new String("ISC.Version");
    public static final String KEY_ISC_FIX_VER = new String("ISC.FixVersion");

    /**
    *
    * Constants primarily for the Silent version of IUI
    *
    *
    */ 
    public static final int    SUCCESS                 = 0;
    /**
     * statCheck returns one of these two values; executeInstallers only ever stores nonzero
     * results in its combined result, so a run returns 0 only when no fix or task reports a
     * failure.
     */
    public static final int    ERROR                   = 9;
    /**
     * exeCommand marks the WUI install status true when any output line contains either of these
     * markers as a substring.
     */
    public static final String WUI_INSTALL_SUCCESS     = new String("WUPD0038I");
    public static final String WUI_UNINSTALL_SUCCESS   = new String("WUPD0039I");
    /**
     * exeAnt looks for this text in the Ant output; statCheck for a command entry succeeds only if
     * the text appeared.
     */
    public static final String ANT_SUCCESS             = new String("BUILD SUCCESSFUL");
    public static final String INVALID_VERSION         = new String("-.-.-.-");
    
    /**
     *  Fix type constants:  interim, pack, & cumulative
     *  
     */
    public static final int FIX_TYPE_PACK = 1;
    public static final int FIX_TYPE_CUMULATIVE = 2;
    public static final int FIX_TYPE_INTERIM = 3;
}
