/*
 * Looks up a product in the installer registry by uid and, optionally, by install location. It
 * copies the matching entry's version parts, install status, uninstaller and name into properties
 * for later wizard steps. execute clears those outputs first (status -1), turns the given location
 * into an absolute path, fetches the registry service and the software objects for the uid, and
 * compares each object's absolute install location with the given one. Every matching entry
 * overwrites the outputs, so with several matches, or with an empty location that matches all, the
 * last match's values stay. Errors are logged and either return or end the loop.
 */
package com.ibm.isc.install.ismp;

import com.installshield.product.SoftwareObject;
import com.installshield.product.SoftwareVersion;
import com.installshield.product.service.registry.RegistryService;
import com.installshield.util.Log;
import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.WizardBuilderSupport;

import java.io.File;

/**
 * Reads the vpd.properties files that are already installed to find details about prerequisite products.
 */

public class GetVPDValuesAction extends WizardAction {

  public static final String copyright = "Licensed Materials - Property of IBM, (C) Copyright IBM Corp. 2004 - All Rights reserved."
      + " US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule"
      + " Contract with IBM Corp.";

  /** Default constructor - initialize class attributes. */
  public GetVPDValuesAction() {
    this.uid = "";
    this.installLocation = "";
    this.versionMajor = "";
    this.versionMinor = "";
    this.versionUpdate = "";
    this.versionMaintenance = "";
    // Status starts at 0 here, but execute resets it to -1 before searching, so a run that copies
    // no entry leaves -1.
    this.installStatus = 0;
    this.uninstaller = "";
    this.name = "";
  }

  /**
   * execute method.
   * 
   * @param event
   */
  public void execute(WizardBeanEvent event) {
    logEvent(this, Log.MSG2, "GetVPDValuesAction.execute entry");
    // Outputs are cleared on every run, so values from an earlier execute do not survive a search
    // that copies nothing.
    setVersionMajor("");
    setVersionMinor("");
    setVersionUpdate("");
    setVersionMaintenance("");
    setInstallStatus(-1);
    setUninstaller("");
    setName("");

    String productUID = resolveString(getUid());
    String specifiedInstLoc = resolveString(getInstallLocation());
    // A null or blank location turns off the location filter, so every registry entry for the uid
    // matches.
    if (specifiedInstLoc != null && !specifiedInstLoc.trim().equals("")) {
      try {
        File specifiedInstLocF = new File(specifiedInstLoc);
        // getAbsolutePath resolves a relative path against the working directory without removing
        // '..' or following links. It therefore equals a registry path only when both are written
        // the same way.
        specifiedInstLoc = specifiedInstLocF.getAbsolutePath();
      } catch (Exception e) {
        logEvent(this, Log.MSG2, "Error: Bad install location ('" + specifiedInstLoc + "')");
        return;
      }
    } else
      specifiedInstLoc = "";
    RegistryService rs;
    try {
      rs = (RegistryService)getService(RegistryService.NAME);
    } catch (Exception e) {
      logEvent(this, Log.MSG2, "Error: cannot get registry service to read vpd.properties.");
      return;
    }
    SoftwareObject obj = null;
    try {
      SoftwareObject objs[] = rs.getSoftwareObjects(productUID);
      for (int i = 0; i < objs.length; i++) {
        File thisInstLocF = new File(objs[i].getInstallLocation());
        // Example: given /opt/isc, entries at /opt/isc and /opt/other match only the first; given
        // no location, both match and the second one's values stay.
        if (specifiedInstLoc.equals("")
            || thisInstLocF.getAbsolutePath().equals(specifiedInstLoc)) {
          obj = objs[i];
          // The input field is overwritten with the matched absolute path, so a later execute on
          // the same bean filters by that path.
          setInstallLocation(thisInstLocF.getAbsolutePath());
          // The version comes from the entry's key and is split into the four string parts stored
          // below.
          SoftwareVersion sv = obj.getKey().getVersion();
          setVersionMajor(sv.getMajor());
          setVersionMinor(sv.getMinor());
          setVersionUpdate(sv.getUpdate());
          setVersionMaintenance(sv.getMaintenance());
          setInstallStatus(obj.getInstallStatus());
          setUninstaller(obj.getUninstaller());
          setName(obj.getName());
        }
      }
    } catch (Exception e) {
      // Any exception, including one from a single entry, ends the loop; outputs copied from
      // earlier matches stay set.
      logEvent(this, Log.MSG2, "Error: cannot get software object from the key.");
    }
    logEvent(this, Log.MSG2, "Product '" + productUID + "' (installed at '" + specifiedInstLoc
        + "') not found in the ISMP registry.");
  }

  private String uid;

  public String getUid() {
    return uid;
  }

  public void setUid(String uid) {
    this.uid = uid;
  }

  /**
   * Serves as both input filter and output: execute reads it, then replaces it with each match's
   * absolute path.
   */
  private String installLocation;

  public String getInstallLocation() {
    return installLocation;
  }

  public void setInstallLocation(String installLocation) {
    this.installLocation = installLocation;
  }

  private String versionMajor;

  public String getVersionMajor() {
    return versionMajor;
  }

  public void setVersionMajor(String versionMajor) {
    this.versionMajor = versionMajor;
  }

  private String versionMinor;

  public String getVersionMinor() {
    return versionMinor;
  }

  public void setVersionMinor(String versionMinor) {
    this.versionMinor = versionMinor;
  }

  private String versionUpdate;

  public String getVersionUpdate() {
    return versionUpdate;
  }

  public void setVersionUpdate(String versionUpdate) {
    this.versionUpdate = versionUpdate;
  }

  private String versionMaintenance;

  public String getVersionMaintenance() {
    return versionMaintenance;
  }

  public void setVersionMaintenance(String versionMaintenance) {
    this.versionMaintenance = versionMaintenance;
  }

  private int installStatus;

  public int getInstallStatus() {
    return installStatus;
  }

  public void setInstallStatus(int installStatus) {
    this.installStatus = installStatus;
  }

  private String uninstaller;

  public String getUninstaller() {
    return uninstaller;
  }

  public void setUninstaller(String uninstaller) {
    this.uninstaller = uninstaller;
  }

  private String name;

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  /**
   * Registers the classes and services this action needs at build time.
   * 
   * @param support
   */
  public void build(WizardBuilderSupport support) {
    try {
      // Declares the registry service class and the service that execute fetches with getService.
      support.putClass(RegistryService.class.getName());
      support.putRequiredService(RegistryService.NAME);
    } catch (Exception e) {
      // Failures are logged with the level string "err" and not thrown.
      support.logEvent(this, "err", "Unable to build " + getClass().getName() + " :"
          + e);
    }
  }
}
