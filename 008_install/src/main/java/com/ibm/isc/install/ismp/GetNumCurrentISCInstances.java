/*
 * Counts the installs registered under the configured uid whose isc.properties file gives an
 * ISC.Version starting with 6.0.0, and exposes the count as a decimal string. execute first resets
 * the return code and the count to "0". It then gets the registry service, fetches the software
 * objects for the resolved uid, and reads each object's isc.properties through
 * getInstalledISCVersion, adding one to the count per match. Failing to get the service or the
 * objects sets the return code to "1" and returns with the count at "0"; a failure reading one
 * file is printed and that object is skipped. build declares the packages, class and service that
 * execute relies on.
 */
package com.ibm.isc.install.ismp;

import com.installshield.product.SoftwareObject;
import com.installshield.product.service.registry.RegistryService;
import com.installshield.util.Log;
import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.WizardBuilderSupport;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Properties;

public class GetNumCurrentISCInstances extends WizardAction {
  public static final String copyright = "Licensed Materials - Property of IBM, " + "(C) Copyright IBM Corp. 2004 " + "- All Rights reserved. "
      + "US Government Users Restricted Rights " + "- Use, duplication or disclosure restricted by "
      + "GSA ADP Schedule Contract with IBM Corp.";

  /**
   * Return codes are kept as strings; "1" marks a failed registry step and is read back through
   * getReturnCode.
   */
  private final static String GETNUMCURISCINSTANCES_ERROR = "1";

  /**
   * "0" is set at the start of every run and stays unless a registry step fails; an unreadable
   * isc.properties does not change it.
   */
  private final static String GETNUMCURISCINSTANCES_SUCCESS = "0";

  private final static String CURRENT_ISC60_VERSION = "6.0.0";

  private static final String fileSeparator = java.io.File.separator;

  public void execute(WizardBeanEvent event) {
    String specifiedUID = resolveString(getUid());
    String results = "";
    setReturnCode(GETNUMCURISCINSTANCES_SUCCESS);
    setNumCurISCInstances("0");
    RegistryService rs;
    try {
      rs = (RegistryService)getService(com.installshield.product.service.registry.RegistryService.NAME);
    } catch (Exception e) {
      setReturnCode(GETNUMCURISCINSTANCES_ERROR);
      this.logEvent(this, Log.MSG2, "GetNumCurrentISCInstances Error: Cannot get registry service.\n"
          + e.toString());
      return;
    }
    SoftwareObject[] objs;
    try {
      objs = rs.getSoftwareObjects(specifiedUID);
    } catch (Exception e) {
      setReturnCode(GETNUMCURISCINSTANCES_ERROR);
      this.logEvent(this, Log.MSG2, "GetNumCurrentISCInstances Error: Cannot get software objects for the key '"
          + specifiedUID + "'.\n" + e.toString());
      return;
    }
    for (int i = 0; i < objs.length; i++) {
      if (objs[i] != null) {
        String thisISCLoc = objs[i].getInstallLocation();
        // With install location /opt/isc and '/' as separator, this names /opt/isc/isc.properties.
        File iscPropsFile = new File(thisISCLoc + fileSeparator + "isc.properties");
        // isFile skips locations with no such file, or where that name is a directory.
        if (null != iscPropsFile && iscPropsFile.isFile()) {
          String instVer = null;
          try {
            instVer = getInstalledISCVersion(iscPropsFile);
            // A file without an ISC.Version key yields null and is not counted.
            if (null != instVer && instVer.startsWith(CURRENT_ISC60_VERSION)) {
              // The count lives only as a string, so each match parses it and writes it back: "2"
              // becomes "3".
              int numcurisc = Integer.parseInt(getNumCurISCInstances());
              numcurisc++;
              setNumCurISCInstances(Integer.toString(numcurisc));
            }
          } catch (Exception e) {
            // The error is printed to standard output and the loop moves on to the next object;
            // the return code stays "0".
            System.out.println(e.toString());
          }
        }
      }
    }
    this.logEvent(this, Log.MSG2, "GetNumCurrentISCInstances.execute getNumCurrentISCInstances :"
        + getNumCurISCInstances());
    this.logEvent(this, Log.MSG2, "GetNumCurrentISCInstances.execute exit, returnCode = " + getReturnCode());
  }

  /**
   * Default registry key; setUid replaces it, and execute runs it through resolveString before the
   * lookup.
   */
  private String uid = "IBM Integrated Solutions Console";

  public String getUid() {
    return (uid);

  }

  public void setUid(String uid) {
    this.uid = uid;
  }

  /**
   * Null until execute runs; execute sets it to "0" before any lookup.
   */
  private String numCurISCInstances;

  public String getNumCurISCInstances() {
    return (this.numCurISCInstances);
  }

  public void setNumCurISCInstances(String numS) {
    this.numCurISCInstances = numS;
  }

  private String returnCode;

  public String getReturnCode() {
    return this.returnCode;
  }

  public void setReturnCode(String returnCode) {
    this.returnCode = returnCode;
  }

  /**
   * Loads the file as Java properties and returns the ISC.Version value, or null when the key is
   * absent. Open or read failures are printed and rethrown to execute, which then skips that
   * object. The stream is closed in finally, and a failure to close is only printed.
   */
  private static String getInstalledISCVersion(File iscPropsFile) throws IOException, FileNotFoundException {
    String ISCversionstr = null;
    Properties iscProps = new Properties();
    FileInputStream iscPropsIS = null;
    try {
      iscPropsIS = new FileInputStream(iscPropsFile);
      iscProps.load(iscPropsIS);
      Object iscver = iscProps.get("ISC.Version");
      ISCversionstr = (String)iscver;
      return ISCversionstr;
    } catch (FileNotFoundException fnfe) {
      System.out.println(fnfe.toString());
      throw fnfe;
    } catch (IOException ioe) {
      System.out.println(ioe.toString());
      throw ioe;
    } finally {
      if (iscPropsIS != null) {
        try {
          iscPropsIS.close();
        } catch (IOException ce) {
          System.out.println(ce.toString());
        }
      }
    }
  }

  /**
   * Called by the InstallShield builder.
   * 
   * @param support
   *          com.installshield.wizard.WizardBuilderSupport object
   */
  public void build(final WizardBuilderSupport support) {
    try {
      support.putPackage("com.ibm.isc.install.impl");
      support.putPackage("com.ibm.isc.install.util");
      // Adds the registry service class and declares the service that execute later fetches with
      // getService.
      support.putClass(RegistryService.class.getName());
      support.putRequiredService(RegistryService.NAME);
    } catch (Exception e) {
      // A build failure is logged as an error rather than thrown.
      support.logEvent(this, Log.ERROR, "Unable to build " + this.getClass().getName() + " :" + e);
    }
  }
}
