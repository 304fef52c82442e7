/*
 * Reads the cellType of a WAS cell by passing the query "[$AdminConfig list Cell] cellType" to
 * WASUtilities.getAdminConfigValue. It treats the cell as distributed when the result equals
 * "DISTRIBUTED". execute takes the location and instance from its properties, resolves wizard
 * variables, and stores cellType and isDistributed for later steps. The static getWASCellType and
 * isCellDistributed run the same query with their arguments used as given. build adds the two
 * helper packages.
 */
package com.ibm.isc.install.ismp;

import com.ibm.isc.install.util.WASUtilities;
import com.installshield.util.Log;
import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.WizardBuilderSupport;

public class GetWASCellType extends WizardAction {
  public static final String copyright = "Licensed Materials - Property of IBM, " + "(C) Copyright IBM Corp. 2004 " + "- All Rights reserved. " + "US Government Users Restricted Rights " + "- Use, duplication or disclosure restricted by " + "GSA ADP Schedule Contract with IBM Corp.";

  public static String DISTRIBUTED = "DISTRIBUTED";

  public void execute(WizardBeanEvent event) {
    // The location is wrapped in a $N(...,/) expression before resolveString, while the instance
    // is resolved plainly.
    String wasLoc = resolveString( "$N("+getAppServerLocation()+",/)");
    String wasInst = resolveString(getAppServerInstance());
    logEvent(this, Log.MSG2, "Checking WAS cellType for WAS located at '" + wasLoc + "', instance '" + wasInst + "'.");
    // The query and the value name cellType are passed on, and the returned string is stored as it
    // is.
    String ctype = WASUtilities.getAdminConfigValue(wasLoc, wasInst, "[$AdminConfig list Cell] cellType", "cellType");
    setCellType(ctype);
    logEvent(this, Log.MSG2, "cellType = '" + ctype + "'");
    // Calling equals on the constant keeps a null cellType from throwing; it simply gives false.
    setIsDistributed(DISTRIBUTED.equals(ctype));
    logEvent(this, Log.MSG2, "isDistributed = '" + "DISTRIBUTED".equals(ctype) + "'");
  }

  private String appServerLocation = "";

  public String getAppServerLocation() {
    return (appServerLocation);
  }

  public void setAppServerLocation(String appServerLocation) {
    this.appServerLocation = appServerLocation;
  }

  private String appServerInstance = "";

  public String getAppServerInstance() {
    return (appServerInstance);
  }

  public void setAppServerInstance(String appServerInstance) {
    this.appServerInstance = appServerInstance;
  }

  private String cellType = "";

  public String getCellType() {
    return (cellType);
  }

  public void setCellType(String cellType) {
    this.cellType = cellType;
  }

  /**
   * False until execute runs.
   */
  private boolean isDistributed = false;

  public boolean getIsDistributed() {
    return (isDistributed);
  }

  public void setIsDistributed(boolean isDistributed) {
    this.isDistributed = isDistributed;
  }

  /**
   * Called by the InstallShield builder.
   * 
   * @param support
   *          com.installshield.wizard.WizardBuilderSupport object
   */
  public void build(final WizardBuilderSupport support) {
    try {
      support.putPackage("com.ibm.isc.install.util");
      support.putPackage("com.ibm.isc.install.impl");
    } catch (Exception e) {
      support.logEvent(this, Log.ERROR, "Unable to build " + this.getClass().getName() + " :" + e);
    }
  }

  /**
   * Reads the cellType of the cell for the given AppServer location and instance.
   * 
   * @param AppServerLocation
   * @param AppServerInstance
   * @return the cellType value reported by the AdminConfig query
   */
  public static String getWASCellType(String AppServerLocation, String AppServerInstance){

    // There is no resolveString here, so callers must pass a location and instance with any wizard
    // variables already expanded.
    String ctype = WASUtilities.getAdminConfigValue(AppServerLocation, AppServerInstance, "[$AdminConfig list Cell] cellType", "cellType");
    return ctype;
  }

  /**
   * Returns true if this is a distributed cell.
   * @param AppServerLocation
   * @param AppServerInstance
   * @return true if the cellType equals DISTRIBUTED
   */
  public static boolean isCellDistributed(String AppServerLocation, String AppServerInstance) {
    // Uses the same null-safe comparison as execute: a null cellType gives false.
    return DISTRIBUTED.equals(getWASCellType(AppServerLocation, AppServerInstance));
  }  
}
