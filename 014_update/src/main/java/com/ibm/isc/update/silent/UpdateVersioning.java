/*
 * Builds a multi-line text report of the installer's own component versions and of the product
 * versions found under the configured home directories. The four paths live in static fields, so
 * every instance sees whatever the constructor or a setter stored last. toString calls each getter
 * and adds a product line only for a home that is non-null. Most getters read one key through
 * PropertiesArgs, while the PUI, WAS and Eclipse getters scan text files line by line.
 */
package com.ibm.isc.update.silent;

import com.ibm.isc.update.mesg.IUIMessages;
import com.ibm.isc.update.ptf.OSUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

/**
 * Update Installer Internal Class to build versioning information
 * 
 * This class allows for reporting on the version as well as current environment settings.
 * 
 */

public class UpdateVersioning {
    
    /**
     * Static, so these values are shared by all instances rather than held per object.
     */
    private static String isc_home = null;

    private static String was_home = null;

    private static String wps_home = null;

    private static String eclipse_version = null;

    /**
     * Assigning the static fields here also changes what earlier-created instances report.
     */
    public UpdateVersioning (String i_home, String w_home, String p_home, String e_version) {
        isc_home = i_home;
        was_home = w_home;    
        wps_home = p_home;
        eclipse_version = e_version;
    }
    
    public void setEclipse_version(String version) {
        eclipse_version = version;
    }
    
    public void setIsc_home(String home) {
        isc_home = home;
    }

    public void setWas_home(String home) {
        was_home = home;
    }

    public void setWps_home(String home) {
        wps_home = home;
    }

    /**
     * Line order is fixed: the IUI line, the WUI line (left out on iSeries), the PUI line, then
     * ISC or a warning when isc_home is null, followed by WAS, WPS and Eclipse only when their
     * paths are set.
     */
    public String toString() {
        String o = new String();
        
        o = IUIMessages.getString("VERSION_LINE1");
        o += "\n " + IUIConstants.IUI_NAME
                + "\t\t" + getIUIVersion();
        o += IUIMessages.getString("VERSION_LINE2");
        if (!OSUtil.isISeries()) {
            o += "\n " + IUIConstants.WUI_NAME
            + "\t\t" + getWUIVersion();
        }
        o += "\n " + IUIConstants.PUI_NAME
        + "\t" + getPUIVersion();
        o += IUIMessages.getString("VERSION_LINE3");
        if (isc_home != null) {
            o += "\n " + IUIConstants.ISC_NAME
                    + "\t\t\t\t" + getISCVersion();
        } else {
            o += "\n" + IUIMessages.getString("CWLAA5004W");
        }
        if (was_home != null) {
            // The file checked by isWASembedded decides only the label; getWASVersion still
            // reports every version file it finds.
            if (isWASembedded()) {
                o += "\n " + IUIConstants.WASEMB_NAME
                        + "\t\t" + getWASVersion();
            } else {
                o += "\n " + IUIConstants.WAS_NAME
                        + "\t\t\t\t" + getWASVersion();
            }
        }
        if (wps_home != null) {
            o += "\n " + IUIConstants.WPS_NAME
                    + "\t\t\t" + getWPSVersion();
        }    
        if (eclipse_version != null) {
            o += "\n " + IUIConstants.ECLIPSE_NAME
                    + "\t\t\t\t" + getEclipseVersion();
        } 
        return o;
    }

    /**
     * ISCPropArgs returns null both for a missing key and for an unreadable file, so either case
     * yields INVALID_VERSION.
     */
    public String getIUIVersion() {
        PropertiesArgs pa = new PropertiesArgs();

        String ver = pa.ISCPropArgs(UpdateInstaller.iui_execution_directory
                + File.separator + IUIConstants.IUI_PROPERTIES,"IUI.Version");
        if (ver == null) {
            return IUIConstants.INVALID_VERSION;
        }
        return ver;
    }

    public String getWUIVersion() {
        PropertiesArgs pa = new PropertiesArgs();

        String ver = pa.ISCPropArgs(UpdateInstaller.iui_execution_directory
                + File.separator + 
                "WUI" + File.separator + IUIConstants.WUI_PROPERTIES,"installer-build-version");
        if (ver == null) {
            return IUIConstants.INVALID_VERSION;
        }
        return ver;
    }

    /**
     * Scans the PUI script for the first line containing "Echo Build" or "echo Build" and returns
     * the text that starts 11 characters after that marker. For example, "echo Build 1.2.3" yields
     * "1.2.3". If no line matches, the empty string is returned, not INVALID_VERSION.
     */
    public String getPUIVersion() {
        String line = new String();
        String ver = new String();
        try {
            boolean foundIt = false;
            // Open script file
            FileReader fr = new FileReader(UpdateInstaller.iui_execution_directory
                            + File.separator + "PUI" + File.separator + IUIConstants.PUI_SCRIPT
                            + IUIConstants.FILE_EXT);
            BufferedReader br = new BufferedReader(fr);
            try {
                // Read script lines until the version string is found
                while ((line = br.readLine()) != null && foundIt == false) {
                    if (line.indexOf("Echo Build") > -1) {
                        foundIt = true;
                        ver = line.substring(line.indexOf("Echo Build") + 11);
                    } else if (line.indexOf("echo Build") > -1) {
                        foundIt = true;
                        ver = line.substring(line.indexOf("echo Build") + 11);
                    }
                }
            } catch (NullPointerException npe) {
                ver = IUIConstants.INVALID_VERSION;
            } catch (IOException ioe) {
                // an exception occurred in readline()
                ver = IUIConstants.INVALID_VERSION;
            } finally {
                // The reader is closed whether the scan succeeds or fails, and an error on close
                // is ignored.
                try { br.close(); } catch (IOException ce) { }
            }
        } catch (FileNotFoundException e) {
            ver = IUIConstants.INVALID_VERSION;
        }
        return ver;
    }

    /**
     * The original version key must be present, otherwise INVALID_VERSION is returned. When a fix
     * version entry also exists, it takes precedence over the original value.
     */
    public String getISCVersion() {
        PropertiesArgs pa = new PropertiesArgs();

        String ver = pa.ISCPropArgs(isc_home + File.separator
                + IUIConstants.ISC_PROPERTIES, IUIConstants.KEY_ISC_ORIGINAL_VER);
        if (ver == null) {
            return IUIConstants.INVALID_VERSION;
        }
        String ver2 = pa.ISCPropArgs(isc_home + File.separator
                + IUIConstants.ISC_PROPERTIES, IUIConstants.KEY_ISC_FIX_VER);
        if (ver2 == null) {
            return ver;
        }
        return ver2;
    }

    /**
     * The current version is read before the file is rewritten, so that value is recorded as the
     * fix key's prior version. PropertiesArgs writes that prior-version line only when the file
     * does not already contain one for the key.
     */
    public void setISCVersion (String key, String iscVer) {
        String value = getISCVersion();
        PropertiesArgs pa = new PropertiesArgs();
        pa.setISCPropArgs(iscVer, isc_home + File.separator
                + IUIConstants.ISC_PROPERTIES, key, value);
    }

    /**
     * Returns null when the key is absent or the properties file cannot be read.
     */
    public String getISCPropInfo (String key) {
        PropertiesArgs pa = new PropertiesArgs();
        String value = pa.ISCPropArgs(isc_home + File.separator
                + IUIConstants.ISC_PROPERTIES, key);
        return value;
    }
    
    /**
     * Only the presence of the embedded-edition version file is tested; its contents are not read.
     */
    public boolean isWASembedded() {
        return (new File(was_home + File.separator + "properties" + File.separator 
                + "version" + File.separator + IUIConstants.WAS_PROPERTIES_EMB)).exists();
    }
    
    public String getWASVersion() {
        String ver = new String();
        String line = new String();

        // Build an array of WAS properties files to check
        String[] files = {
            was_home + File.separator + "properties"
            + File.separator + "version" + File.separator + IUIConstants.WAS_PROPERTIES_EMB,
            was_home + File.separator + "properties"
            + File.separator + "version" + File.separator + IUIConstants.WAS_PROPERTIES_EXP,
            was_home + File.separator + "properties"
            + File.separator + "version" + File.separator + IUIConstants.WAS_PROPERTIES_BAS,
            was_home + File.separator + "properties"
            + File.separator + "version" + File.separator + IUIConstants.WAS_PROPERTIES_PME,
            was_home + File.separator + "properties"
            + File.separator + "version" + File.separator + IUIConstants.WAS_PROPERTIES_ND,
        }; 
        
        // Read through each file and parse for the version value
        for (int i=0;i<files.length;i++) {
            // Each file is handled on its own, so one that is missing or unreadable only skips
            // that file.
            try {
                boolean foundIt = false;
                FileReader fr = new FileReader(files[i]);
                BufferedReader br = new BufferedReader(fr);
                try {
                    // This loop has no end-of-file test. At end of file readLine returns null, the
                    // indexOf call then throws NullPointerException, and the catch below ends the
                    // scan of that file.
                    while (!foundIt) {
                        line = br.readLine();
                        // Lines without a '<' cannot hold a tag and are skipped.
                        if (-1 == line.indexOf('<')) continue;
                        if (line.substring(
                                line.indexOf('<') + 1, 
                                line.indexOf('>')).equalsIgnoreCase("version")){
                            foundIt = true;
                            ver += files[i].substring(
                                    files[i].lastIndexOf(File.separator)+1, 
                                    files[i].lastIndexOf('.')
                                    ) 
                                +" " +
                                line.substring(line.indexOf('>') + 1,
                                        line.lastIndexOf('<')) + " ";
                        }
                    }						
                } catch(NullPointerException npe) {
                    // end of file reached without a version entry
                } catch(IOException ioe) {
                    // exception occurred trying to read the file.
                    // Since we are checking multiple files go on to next file.
                } finally {
                    try { br.close(); } catch (IOException ce) { }
                }
            } catch (FileNotFoundException e) {
                // if we can't find the file just check the next
            }
        } 
        // The result is empty only when none of the five files produced a version line.
        if (ver.length() == 0) {
            return IUIConstants.INVALID_VERSION;
        }
        return ver;
    }

    /**
     * Reads the "version" key from the WPS properties file under wps_home.
     */
    public String getWPSVersion() {
         PropertiesArgs pa = new PropertiesArgs();
         
         String ver = pa.ISCPropArgs(wps_home + File.separator
              + IUIConstants.WPS_PROPERTIES, "version");
         if (ver == null) {
              return IUIConstants.INVALID_VERSION;
         }
         return ver;
    }
    
    /**
     * eclipse_version is used as the directory that holds the Eclipse properties file. On the
     * first line containing "build-version", the code reads the build and spec values. Each value
     * starts after its marker plus '="' and ends at the next quote. The greater of the two is
     * kept. If no line matches, the empty string is returned.
     */
    public String getEclipseVersion() {
        String line = new String();
        String ver = new String();
        String ver1 = new String();
        String ver2 = new String();
        try {
            boolean foundIt = false;
            // Open properties file
            FileReader fr = new FileReader(eclipse_version
                            + File.separator + IUIConstants.ECLIPSE_PROPERTIES);
            BufferedReader br = new BufferedReader(fr);
            try {
                // Read lines until the version string is found
                while ((line = br.readLine()) != null && foundIt == false) {
                    if (line.indexOf("build-version") > -1) {
                        foundIt = true;
                        ver1 = line.substring(line.indexOf("build-version") + 15);
                        ver1 = ver1.substring(0, ver1.indexOf('"'));
                        // The offset 14 is the 12-character "spec-version" marker plus the '="'
                        // that follows it. The build-version offset of 15 works the same way for
                        // its 13-character marker.
                        ver2 = line.substring(line.indexOf("spec-version") + 14);
                        ver2 = ver2.substring(0, ver2.indexOf('"'));
                        // default the version to use the greater of the 2 version values  
                        ProductVersion pv1 = new ProductVersion(ver1);
                        ProductVersion pv2 = new ProductVersion(ver2);
                        if (pv1.isGreaterThanOrEqual(pv2)) {
                            ver = ver1;
                        } else {
                            ver = ver2;
                        }
                    }
                }
            } catch (NullPointerException npe) {
                ver = IUIConstants.INVALID_VERSION;
            } catch (IOException ioe) {
                // an exception occurred in readline()
                ver = IUIConstants.INVALID_VERSION;
            } finally {
                // The reader is closed even when parsing fails, and an error on close is ignored.
                try { br.close(); } catch (IOException ce) { }
            }
        } catch (FileNotFoundException e) {
            ver = IUIConstants.INVALID_VERSION;
        }
        return ver;
    }

}
