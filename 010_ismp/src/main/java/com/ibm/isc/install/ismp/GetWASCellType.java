package com.ibm.isc.install.ismp;

import com.ibm.isc.install.util.WASUtilities;
import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.WizardBuilderSupport;

/**
 * This is a wrapper for 
 * com.ibm.isc.install.util.WASUtilities.getAdminConfigValue() which gets
 * the cellType from '[$AdminConfig list Cell] cellType'. 
 */
public class GetWASCellType extends WizardAction {

    public static final String copyright =
        "Licensed Materials - Property of IBM, (C) Copyright IBM Corp. 2004 - " +
        "All Rights reserved. US Government Users Restricted Rights - " +
        "Use, duplication or disclosure restricted by GSA ADP Schedule " +
        "Contract with IBM Corp.";

    public static String DISTRIBUTED = "DISTRIBUTED";
    
     /**
     * Looks up the cellType of the configured server instance and
     * stores it together with the isDistributed flag.
     */
    public void execute(WizardBeanEvent event)
    {
        // The location goes through $N(...,/) and the instance through resolveString, so wizard
        // variables in either are expanded before WAS is queried.
        String wasLoc = resolveString("$N(" + getAppServerLocation() + ",/)");
        String wasInst = resolveString(getAppServerInstance());
        logEvent(this, "msg2", "Checking WAS cellType for WAS located at '" + wasLoc + "', instance '" + wasInst + "'.");
        // The query lists the Cell object and reads its cellType attribute; the result is stored
        // whatever its value.
        String ctype = WASUtilities.getAdminConfigValue(wasLoc, wasInst, "[$AdminConfig list Cell] cellType", "cellType");

        setCellType(ctype);
        logEvent(this, "msg2", "cellType = '" + ctype + "'");
        
        // Exact, case-sensitive match: only "DISTRIBUTED" sets the flag, and any other cellType
        // leaves it false.
        setIsDistributed(DISTRIBUTED.equals(ctype) );
        logEvent(this, "msg2", "isDistributed = '" + DISTRIBUTED.equals(ctype) + "'");

    }
    
    
    /**
     * Get the appServerLocation
     */
    private String appServerLocation = "";

    /**
     * This method gets the appServerLocation parameter.
     *
     * @return The appServerLocation value
     */
    public String getAppServerLocation() {
        return appServerLocation;
    }

    /**
     * This method sets the appServerLocation parameter.
     *
     * @param appServerLocation The new appServerLocation value
     */
    public void setAppServerLocation(String appServerLocation) {
        this.appServerLocation = appServerLocation;
    }

    
    /**
     * Get the appServerInstance
     */
    private String appServerInstance = "";

    /**
     * This method gets the appServerInstance parameter.
     *
     * @return The appServerInstance value
     */
    public String getAppServerInstance() {
        return appServerInstance;
    }

    /**
     * This method sets the appServerInstance parameter.
     *
     * @param appServerInstance The new appServerInstance value
     */
    public void setAppServerInstance(String appServerInstance) {
        this.appServerInstance = appServerInstance;
    }

    
    /**
     * The cellType of the specified Appserver Instance.  This value is set by execute()
     */
    private String cellType = "";

    /**
     * This method gets the cellType parameter.  This value is set by execute().
     *
     * @return The cellType value
     */
    public String getCellType() {
        return cellType;
    }

    /**
     * This method sets the cellType parameter.
     *
     * @param cellType The new cellType value
     */
    public void setCellType(String cellType) {
        this.cellType = cellType;
    }

    
    /**
     * This is true if cellType is 'DISTRIBUTED'
     */
    private boolean isDistributed = false;

    /**
     * This method gets the isDistributed parameter.  This value is set by execute().
     *
     * @return The isDistributed value
     */
    public boolean getIsDistributed() {
        return isDistributed;
    }

    /**
     * This method sets the isDistributed value.
     *
     * @param isDistributed The new isDistributed value
     */
    public void setIsDistributed(boolean isDistributed) {
        this.isDistributed = isDistributed;
    }


    /**
     * This method is used to specify which packages are needed
     * in the built product. The WizardBuilderSupport parameter exposes
     * a set of commonly used methods for building a product.
     *
     * @param support The builder support object that belongs to the
     * product that is using this bean.
     */
    public void build(WizardBuilderSupport support) {
        // Bundles the util and impl packages into the built product so WASUtilities is present at
        // install time. A failure is logged, not rethrown, so the build goes on.
        try {
            support.putPackage("com.ibm.isc.install.util");
            support.putPackage("com.ibm.isc.install.impl");
        }
        catch(Exception e) {
            support.logEvent(this, "err","Unable to build "+getClass().getName()+" :"+e);
        }

     }    
    
    
    /**
     * Unlike execute(), this resolves no wizard variables, so callers must pass concrete location
     * and instance values.
     */
    public static String getWASCellType(String AppServerLocation, String AppServerInstance ) {
        return WASUtilities.getAdminConfigValue(AppServerLocation, AppServerInstance, "[$AdminConfig list Cell] cellType", "cellType");
    }
    
    /**
     * This is a static convenience method.
     * 
     * @param AppServerLocation
     * @param AppServerInstance
     * @return true if cellType is DISTRIBUTED
     */
    public static boolean isCellDistributed(String AppServerLocation, String AppServerInstance ) {
        // Comparing from the constant means a null cellType yields false rather than an exception.
        return DISTRIBUTED.equals(getWASCellType(AppServerLocation, AppServerInstance));
    }

}
