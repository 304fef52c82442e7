/*
 * Loads a Java properties file and copies selected entries into wizard bean properties that later
 * wizard steps can read. execute resolves propertiesFile, records the file's parent directory as
 * iscLocation, loads the file and then maps twelve keys onto the matching setters. Any failure to
 * open or read the file is swallowed, and the remaining properties keep the values they had
 * before.
 */
package com.ibm.isc.install.ismp;

import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;

import java.io.File;
import java.io.FileInputStream;
import java.util.Properties;

/**
 ********************************************************************
 * This wizard action reads the information from the ISC properties file.
 ********************************************************************
 */
public class GetISCProps extends WizardAction 
{
    //
    // Static Variables
    //
	public static final String copyright = "Licensed Materials - Property of Example Corp., (C) Copyright Example Corp. 2004 - All Rights reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
    
    public void execute(WizardBeanEvent e) 
    {
        Properties iscProps = new Properties();
        try {
            // iscLocation is set before the file is opened, so it is filled in even when the file
            // is missing. For a bare file name with no directory part, getParent returns null.
            File pf = new File(resolveString(getPropertiesFile()));
            setIscLocation(pf.getParent());
            FileInputStream fis = new FileInputStream(pf);
            try {
                iscProps.load(fis);
            } finally {
                fis.close();
            }
            // A key missing from the file makes getProperty return null, which replaces that
            // property's empty default.
            setAppServerLocation(iscProps.getProperty("AppServer.Location"));
            setAppServerProfile(iscProps.getProperty("AppServer.Profile"));
            setAppServerType(iscProps.getProperty("AppServer.Type"));
            setDatabaseType(iscProps.getProperty("Database.Type"));
            setPortalServerName(iscProps.getProperty("PortalServer.Name"));
            // portalServerInstance is taken from the AppServer.Instance key.
            setPortalServerInstance(iscProps.getProperty("AppServer.Instance"));
            setPortalServerLocation(iscProps.getProperty("PortalServer.Location"));
            setPortalServerPort(iscProps.getProperty("PortalServer.Port"));
            setEclipsePort(iscProps.getProperty("Eclipse.Port"));
            setHelpService(iscProps.getProperty("Help.Service"));
            setConsoleService(iscProps.getProperty("Console.Service"));
            setCsnsService(iscProps.getProperty("CSNS.Service"));
        } catch (Exception ex) {
        	// A failure to open or load the file skips all twelve setters and is not logged, so
        	// the wizard carries on with the earlier values.
        	System.gc();
        }
    }
    
    //
    // Wizard properties
    //
    private String propertiesFile = "";
    /**
     * propertiesFile is the only input. It goes through resolveString before use, so it can hold a
     * wizard expression rather than a literal path.
     */
    public String getPropertiesFile() {
        return propertiesFile;
    }
    public void setPropertiesFile(String s) {
        propertiesFile = s;
    }     
    
    private String appServerLocation = "";
    public String getAppServerLocation() {
        return appServerLocation;
    }
    public void setAppServerLocation(String s) {
        appServerLocation = s;
    }     
    
    private String appServerProfile = "";
    public String getAppServerProfile() {
        return appServerProfile;
    }
    public void setAppServerProfile(String s) {
        appServerProfile = s;
    }      
    
    private String appServerType = "";
    public String getAppServerType() 
    {
        return appServerType;
    }
    public void setAppServerType(String s)
    {
        appServerType = s;
    }
    
    private String databaseType = "";
    public String getDatabaseType() 
    {
        return databaseType;
    }
    public void setDatabaseType(String s)
    {
        databaseType = s;
    }
    
    private String portalServerName = "";
    public String getPortalServerName() 
    {
        return portalServerName;
    }
    public void setPortalServerName(String s)
    {
        portalServerName = s;
    }
    
    private String portalServerInstance = "";
    public String getPortalServerInstance() 
    {
        return portalServerInstance;
    }
    public void setPortalServerInstance(String s)
    {
        portalServerInstance = s;
    }
    
    private String portalServerLocation = "";
    public String getPortalServerLocation() 
    {
        return portalServerLocation;
    }
    public void setPortalServerLocation(String s)
    {
        portalServerLocation = s;
    }
    
    private String portalServerPort = "";
    public String getPortalServerPort() 
    {
        return portalServerPort;
    }
    public void setPortalServerPort(String s)
    {
        portalServerPort = s;
    }
    
    /**
     * eclipsePort holds the Eclipse.Port value as text; no number check is made.
     */
    private String eclipsePort = "";
    public String getEclipsePort() 
    {
        return eclipsePort;
    }
    public void setEclipsePort(String s)
    {
        eclipsePort = s;
    }
    
    /**
     * iscLocation is not read from the file; it is derived from the path of the properties file.
     */
    private String iscLocation = "";
    public String getIscLocation() 
    {
        return iscLocation;
    }
    public void setIscLocation(String s)
    {
        iscLocation = s;
    }
    
    /**
     * helpService, consoleService and csnsService come from the Help.Service, Console.Service and
     * CSNS.Service keys.
     */
    private String helpService = "";
    public String getHelpService() 
    {
        return helpService;
    }
    public void setHelpService(String s) 
    {
    	helpService = s;
    }
    
    private String consoleService = "";
    public String getConsoleService() 
    {
        return consoleService;
    }
    public void setConsoleService(String s) 
    {
    	consoleService = s;
    }
    
    private String csnsService = "";
    public String getCsnsService() 
    {
        return csnsService;
    }
    public void setCsnsService(String s) 
    {
    	csnsService = s;
    }
    
}
