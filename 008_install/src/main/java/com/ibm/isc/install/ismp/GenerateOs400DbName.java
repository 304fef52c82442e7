/*
 * Chooses an unused OS/400 library name on the local system. execute resolves appServerLocation
 * and reads the server level and version through WASUtilities. It then builds names of the form
 * QISC + type code + version digits and checks each one with isObjectinExistance, which runs
 * CHKOBJ through the wizard's os400Service. The result goes to os400DbName for later wizard steps.
 */
package com.ibm.isc.install.ismp;

import com.ibm.as400.access.AS400Message;
import com.ibm.isc.install.util.WASUtilities;
import com.ibm.wizard.platform.as400.service.os400.OS400Service;
import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.service.ServiceException;

public class GenerateOs400DbName extends WizardAction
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

    private String os400DbName = "";
    public String getOs400DbName() 
    {
    	return os400DbName;
    }
    public void setOs400DbName(String s)
    {
        os400DbName = s;
    }
    
    
    public void execute(WizardBeanEvent event)
    {

		String specifiedAppServerLoc = resolveString(getAppServerLocation()).trim();

		String appServerType = WASUtilities.getWASLevel(specifiedAppServerLoc);
		String appServerVersion = WASUtilities.getWASVersion(specifiedAppServerLoc);
		
		String libName = "";
		String appServerTypeString = "BA";
		
		// A null, EXPRESS or BASE level maps to BA and ND maps to ND; any other level keeps the BA
		// default.
		if (appServerType == null || appServerType.startsWith("EXPRESS") || appServerType.startsWith("BASE")) appServerTypeString = "BA";
	    else if (appServerType.startsWith("ND")) appServerTypeString = "ND";

		// Both values must be known; otherwise libName stays empty and an empty os400DbName is
		// stored.
		if ( appServerVersion != null && appServerType !=null)
		{
			boolean libExists = true;
			//now we know the type and version of the application server; find the first unused library name
			int x = 0;
			// Up to 100 names are tried; for ND and 6.1 these are QISCND61, then QISCND611, up to
			// QISCND6199.
			while (libExists && x <= 99)
			{
				if (x == 0 ) libName = "QISC"+appServerTypeString+appServerVersion.substring(0,1)+appServerVersion.substring(2,3);
				else libName = "QISC"+appServerTypeString+appServerVersion.substring(0,1)+appServerVersion.substring(2,3)+(new Integer(x)).toString();
				libExists = isObjectinExistance(libName);
				x++;
			}
			
		}
			// This store happens in every case, so if every candidate reports as existing, the
			// last one tried is stored.
			setOs400DbName(libName);
    }//end execute

    private boolean isObjectinExistance(String libName)
    {
        try
        {
    	
	        StringBuffer cmd = new StringBuffer(); 
	    	String msgID = "";
	    	String msgText = "";
	    	int msgType = 0;
	    	
	        cmd.append("CHKOBJ OBJ(QSYS/").append(libName).append(") OBJTYPE(*LIB)");
	        OS400Service os400Svc = (OS400Service) getServices().getService("os400Service");
	        os400Svc.runCLCommand(os400Svc.getAS400(), cmd.toString(), null);
            AS400Message[] messageList  = os400Svc.getLastMessageArray();
            // The library counts as absent only if one of the returned messages carries CPF9801.
            // Any other outcome, including an empty message list, reads as existing.
            for (int i = 0; i < messageList.length; i++)
            {
				msgID = messageList[i].getID();
				msgText = messageList[i].getText();
				msgType = messageList[i].getType();
				
				// CPF9801: object not found
				if (msgID.equals("CPF9801")) return false; 
            }//end for
            
            return true; 

        }//end try
        catch(ServiceException e)
        {
	         // A service failure also counts as existing, so the caller moves on to the next
	         // candidate.
	         logEvent(this, "err", getBeanId() + 
	        		 "Service exception caught: " + e);
            return true;
        }//end catch
    }//end isObjectInExistance()
    
}//end GenerateOs400DbName
