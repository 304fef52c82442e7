package com.ibm.isc.update.util;

import com.ibm.isc.update.ioservices.LogHandle;
import com.ibm.isc.update.mesg.IUIMessages;

import java.io.File;

/**
 * StatusCheckUtil performs status checks on PTF installation. An installed PTF
 * is recognized by a file whose name starts with the PTF name and contains
 * "Applied".
 */
public class StatusCheckUtil extends LogHandle {
    /**
     * Boolean true if the WUI was selected for installation
     */
    private static boolean WUIinstall = false;

    /**
     * Boolean true if ant was selected for installation
     */
    private static boolean AntInstall = false;

    /**
     * isFixInstalled - determines if a PTF has been installed
     * 
     * @param fixName
     *            name of the PTF
     * @param dirName
     *            directory to search for the applied file
     * @return Boolean
     */
    public static boolean isFixInstalled(String fixName, String dirName) {

        boolean foundFile = false;

        // Matching is case-sensitive: the file name must start with fixName and contain "Applied"
        // after position 0. Any such file counts, whatever its extension.
        try {
            File dir = new File(dirName);
            // list() gives null when dirName is missing or not a directory. The resulting
            // NullPointerException is caught below, so that case logs a warning and returns false.
            String files[] = dir.list();

            for (int i = 0; i < files.length; i++) {
                // Check to see if the applied file exists
                if (files[i].indexOf(fixName) == 0
                        && files[i].indexOf("Applied") > 0) {
                    foundFile = true;
                }
            } // end loop
            return foundFile;
        } catch (Exception e) {
            LogHandle.logPrint(IUIMessages
                    .getString("CWLAA5013W", fixName));
            e.printStackTrace(LogHandle.getPrintWriter());
            LogHandle.logFlush();
            return false;
        }
    }

    /**
     * getWUIinstallStatus - gets the installation status of the WUI
     * 
     * @return boolean
     */
    public static boolean getWUIinstallStatus() {

        return WUIinstall;

    }

    /**
     * setWUIinstallStatus - sets the installation status of the WUI
     * 
     * @param value
     *            the new status
     */
    public static void setWUIinstallStatus(boolean value) {
        // The flag is static, so every caller in the JVM sees the last value set.
        WUIinstall = value;
    }

    /**
     * getAntInstallStatus - gets the installation status of Ant
     * 
     * @return boolean
     */

    public static boolean getAntInstallStatus() {
        return AntInstall;
    }

    /**
     * setAntInstallStatus - sets the installation status of Ant
     * 
     * @param value
     *            the new status
     */
    public static void setAntInstallStatus(boolean value) {
        // The flag is static, so every caller in the JVM sees the last value set.
        AntInstall = value;
    }

}
