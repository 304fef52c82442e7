package com.ibm.isc.install.ismp;

import com.ibm.isc.install.util.SystemServices;
import com.installshield.wizard.WizardBean;

/**
 ********************************************************************
 * This wizard bean provides the directory that contains the
 * installer classes.
 ********************************************************************
 */
public class GetInstallerDir extends WizardBean
{

	public static final String copyright = "Licensed Materials - Property of Example Corp., (C) Copyright Example Corp. 2004 - All Rights reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	private String dir = "";
	private String installerDir = "";

	public String getInstallerDir()
	{
		// computed once from the parent directory of this class
		if (dir == null || dir.equals(""))
		{
			// An empty result is treated as not yet computed, so it would be looked up again on
			// the next call.
			dir = 
			    SystemServices.findClassParentDir(this.getClass()).getAbsolutePath();
		}
		return dir;
	}
	
	/**
	 * The argument is ignored, so a value assigned from the wizard definition never takes effect.
	 */
	public void setInstallerDir(String s)  
	{    
	    // Intentionally empty: the value is always computed by getInstallerDir().
	}
}
