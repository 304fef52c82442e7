/*
 * Reports how many software objects the registry service holds under the configured uid, as a
 * decimal string in numISCInstances. The return code is "0" on success and "1" when the service or
 * the lookup fails. execute resets both outputs before any lookup, so an early return leaves the
 * count at "0". build declares the packages, class and service that execute needs.
 */
package com.ibm.isc.install.ismp;

import com.installshield.product.SoftwareObject;
import com.installshield.product.service.registry.RegistryService;
import com.installshield.util.Log;
import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.WizardBuilderSupport;

public class GetNumISCInstances extends WizardAction {
  public static final String copyright = "Licensed Materials - Property of IBM, " + "(C) Copyright IBM Corp. 2004 " + "- All Rights reserved. " + "US Government Users Restricted Rights " + "- Use, duplication or disclosure restricted by " + "GSA ADP Schedule Contract with IBM Corp.";

  private final static String GETNUMISCINSTANCES_ERROR = "1";

  private final static String GETNUMISCINSTANCES_SUCCESS = "0";

  /**
   * Counts the software objects registered under the configured UID.
   *
   * @param event
   *            com.installshield.wizard.WizardBeanEvent
   */
  public void execute(WizardBeanEvent event) {
    String specifiedUID = resolveString(getUid());
    String results = "";
    // Both outputs are reset on each run, so a second execute never reports the previous count.
    setReturnCode(GETNUMISCINSTANCES_SUCCESS);
    setNumISCInstances("0");
    RegistryService rs;
    try {
      rs = (RegistryService) getService(com.installshield.product.service.registry.RegistryService.NAME);
    } catch (Exception e) {
      // Error code "1" comes with the count still at "0", so a caller must check getReturnCode to
      // tell a failure from zero installs.
      setReturnCode(GETNUMISCINSTANCES_ERROR);
      logEvent(this, Log.MSG2, "GetNumISCInstances Error: Cannot get registry service.\n" + e.toString());
      return;
    }
    SoftwareObject[] objs;
    try {
      objs = rs.getSoftwareObjects(specifiedUID);
    } catch (Exception e) {
      setReturnCode(GETNUMISCINSTANCES_ERROR);
      logEvent(this, Log.MSG2, "GetNumISCInstances Error: Cannot get software objects for the key '" + specifiedUID + "'.\n" + e.toString());
      return;
    }
    // The count is the array length, so every slot counts, including any null entry; three objects
    // give "3".
    int num = objs.length;
    String numS = Integer.toString(num);
    setNumISCInstances(numS);
    logEvent(this, Log.MSG2, "GetNumISCInstances.execute getNumISCInstances :" + getNumISCInstances());
    logEvent(this, Log.MSG2, "GetNumISCInstances.execute exit, returnCode = " + getReturnCode());
  }

  /**
   * Empty by default; setUid supplies the registry key, which execute resolves before the lookup.
   */
  private String uid = "";

  public String getUid() {
    return (uid);

  }

  public void setUid(String uid) {
    this.uid = uid;
  }

  private String numISCInstances = "";

  public String getNumISCInstances() {
    return (this.numISCInstances);
  }

  public void setNumISCInstances(String numS) {
    numISCInstances = numS;
  }

  private String returnCode = "";

  public String getReturnCode() {
    return returnCode;
  }

  public void setReturnCode(String returnCode) {
    this.returnCode = returnCode;
  }

  /**
   * Called by the InstallShield builder.
   *
   * @param support
   *            com.installshield.wizard.WizardBuilderSupport object
   */
  public void build(final WizardBuilderSupport support) {
    try {
      support.putPackage( "com.ibm.isc.install.impl" );
      support.putPackage( "com.ibm.isc.install.util" );
      support.putClass( RegistryService.class.getName() );
      support.putRequiredService( RegistryService.NAME );
    } catch (Exception e) {
      // Build failures are logged, not thrown.
      support.logEvent(this, Log.ERROR, "Unable to build " + this.getClass().getName() + " :" + e);
    }
  }
}
