/*
 * Reads the admin user name from a WAS security XML file through
 * WASUtilities.getAdminUserFromSecurityXml and stores it in wasAdminUser, logging both the
 * resolved path and the result.
 */
package com.ibm.isc.install.ismp;

import com.ibm.isc.install.util.WASUtilities;
import com.installshield.util.Log;
import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;

public class GetWASAdminAction extends WizardAction {
  public static final String copyright = "Licensed Materials - Property of IBM, " + "(C) Copyright IBM Corp. 2004 " + "- All Rights reserved. " + "US Government Users Restricted Rights " + "- Use, duplication or disclosure restricted by " + "GSA ADP Schedule Contract with IBM Corp.";

  public void execute(WizardBeanEvent event) {
    this.logEvent(this, Log.MSG2, "Security xml file: " + resolveString(getWasSecurityXml()));
    // The path is resolved again here, and the helper's return value is stored unchanged, whatever
    // it is for a missing or unreadable file.
    setWasAdminUser(WASUtilities.getAdminUserFromSecurityXml(resolveString(getWasSecurityXml())));
    this.logEvent(this, Log.MSG2, "Admin User: " + getWasAdminUser());

  }

  /**
   * Empty by default; setWasSecurityXml supplies the file path, which may hold wizard variables.
   */
  private String wasSecurityXml = "";

  public String getWasSecurityXml() {
    return (wasSecurityXml);
  }

  public void setWasSecurityXml(String wasSecurityXml) {
    this.wasSecurityXml = wasSecurityXml;
  }

  private String wasAdminUser = "";

  public String getWasAdminUser() {
    return (wasAdminUser);
  }

  public void setWasAdminUser(String wasAdminUser) {
    this.wasAdminUser = wasAdminUser;
  }

}
