/*
 * Picks an HTTP server name by building candidates from the application server version and taking
 * the first one that has no matching entry in /www/. execute resolves appServerLocation, gets the
 * version from WASUtilities, tries up to 100 names and calls isDirInExistance for each one. Only a
 * free name is stored in httpServerName, which later wizard steps read through its getter.
 */
package com.ibm.isc.install.ismp;

import com.ibm.isc.install.util.WASUtilities;
import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;

import java.io.File;

public class GenerateHttpServerName extends WizardAction
{

    public static final String copyright = "Licensed Materials - Property of Example Corp., (C) Copyright Example Corp. 2004 - All Rights reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    public static final String SUBDIRPREFIX = "/www/";
    public static final String HTTPSERVERNAMEPREFIX = "ADMISC";
    
    private String appServerLocation = "";
    public String getAppServerLocation()
    {
        return appServerLocation;
    }
    public void setAppServerLocation(String s) 
    {
        appServerLocation = s;
    }

    private String iscHome = "";
    public String getIscHome()
    {
        return iscHome;
    }
    public void setIscHome(String s)
    {
    	iscHome = s;
    }    
  
    private String httpServerName = "";
	public String getHttpServerName() {
		return httpServerName;
	}
	public void setHttpServerName(String httpServerName) {
		this.httpServerName = httpServerName;
	}	
    
    
    public void execute(WizardBeanEvent event)
    {
		String specifiedAppServerLoc = resolveString(getAppServerLocation()).trim();
		
		String appServerVersion = WASUtilities.getWASVersion(specifiedAppServerLoc);
		
		String dirName = "";
		String subDir = "";
		String fs = File.separator;
		String tmpHttpServerName = "";
		
		// With no detectable version the names are built from 6.0, so the first candidate is
		// ADMISC60.
		if (appServerVersion == null) appServerVersion = "6.0";
	   	
		boolean dirExists = true; 
		// find the first server name that has no directory yet
		int x = 0;
		// x runs from 0 to 99, giving 100 candidates; x 0 adds no suffix and the others append x,
		// so version 6.1 gives ADMISC61, ADMISC611, ADMISC612 and so on. The version needs at
		// least three characters for the two substring calls.
		while (dirExists && x <= 99)
		{
			if (x == 0 ) {tmpHttpServerName = HTTPSERVERNAMEPREFIX + appServerVersion.substring(0,1)+appServerVersion.substring(2,3);}
			else {tmpHttpServerName = HTTPSERVERNAMEPREFIX+appServerVersion.substring(0,1)+appServerVersion.substring(2,3)+(new Integer(x)).toString();}
			dirExists = isDirInExistance(SUBDIRPREFIX,tmpHttpServerName);
			x++;
		}
		
		// If all 100 names exist, httpServerName keeps its earlier value, but the last candidate
		// (ADMISC6199 for 6.1) is still printed.
		if (!dirExists) setHttpServerName(tmpHttpServerName);
		System.out.println("Server name : " + tmpHttpServerName);
    }//end execute

    /**
     * Test existence of a specific directory.
     * @param name Name of the directory to test for existence.
     * @return True if 'name' exists.
     */
    private static boolean isDirInExistance(String baseDir, String name)
    {
        boolean exists = false;

        try
        {
            File verDir = new File(baseDir);
            // Names are compared ignoring case. If baseDir can't be listed, listFiles returns null
            // and the exception that follows is caught and returns false, so the first candidate
            // counts as free.
            File[] fileOrFolderNames = verDir.listFiles();
            for (int i=0; i<fileOrFolderNames.length;i++)
            {
                if (fileOrFolderNames[i].getName().equalsIgnoreCase(name)) exists = true;
                if (exists) return exists;
            }
            return false;
        }
        catch(Exception e)
        {
            return false;
        }
    }//end isDirInExistance

}//end GenerateHttpServerName
