/*
 * Chooses a new subdirectory under the ISC home for an OS/400 install. execute resolves
 * appServerLocation and iscHome, reads the server level and version through WASUtilities, and
 * tests candidate names against the entries of iscHome with isDirInExistance. The full path is
 * stored in os400RootDir only when a free name is found; otherwise that property keeps its prior
 * value.
 */
package com.ibm.isc.install.ismp;

import com.ibm.isc.install.util.WASUtilities;
import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;

import java.io.File;

public class GenerateOs400RootDir extends WizardAction
{

    public static final String copyright = "Licensed Materials - Property of Example Corp., (C) Copyright Example Corp. 2004 - All Rights reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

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
    
    private String os400RootDir = "";
	public String getOs400RootDir()
	{
	    return os400RootDir;
	}
	public void setOs400RootDir(String os400RootDir)
	{
	    this.os400RootDir = os400RootDir;
	}

    public void execute(WizardBeanEvent event)
    {
		String specifiedAppServerLoc = resolveString(getAppServerLocation()).trim();
    	String specifiedIscHome = resolveString(getIscHome()).trim();
		
		String appServerType = WASUtilities.getWASLevel(specifiedAppServerLoc);
		String appServerVersion = WASUtilities.getWASVersion(specifiedAppServerLoc);
		
		String dirName = "";
		String subDir = "";
		String fs = File.separator;

		// Without both level and version nothing is computed and os400RootDir is left as it was.
		if ( appServerVersion != null && appServerType !=null)
		{
			String subDirPrefix = "BASE";
			boolean dirExists = true;
			
			// EXPRESS and BASE levels use the BASE prefix and ND uses ND; any other level keeps
			// BASE.
			if (appServerType.startsWith("EXPRESS") || appServerType.startsWith("BASE")) subDirPrefix = "BASE";
		    else if (appServerType.startsWith("ND")) subDirPrefix = "ND";
        

			//now we know the type and version of the application server; find the first unused directory name
			int x = 0;
			// 100 candidates are tried; for example, level BASE and version 6.0 give BASE60,
			// BASE601, up to BASE6099.
			while (dirExists && x <= 99)
			{
				if (x == 0 ) subDir = subDirPrefix+appServerVersion.substring(0,1)+appServerVersion.substring(2,3);
				else subDir = subDirPrefix+appServerVersion.substring(0,1)+appServerVersion.substring(2,3)+(new Integer(x)).toString();
				dirExists = isDirInExistance(specifiedIscHome,subDir);
				x++;
			}
			if (!dirExists)
			{
				// With iscHome /opt/isc and a free BASE60, this yields /opt/isc/BASE60 on a system
				// whose separator is /.
				dirName = specifiedIscHome + fs + subDir;
				setOs400RootDir(dirName);
			}
		}//end if 
			
 			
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
            // Names are compared ignoring case. If baseDir can't be listed, listFiles returns
            // null; the exception that follows is caught and false is returned, so the first
            // candidate is taken.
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

}//end GenerateOs400RootDir
