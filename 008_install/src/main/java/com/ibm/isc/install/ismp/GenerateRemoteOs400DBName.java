/*
 * Chooses an unused library name on a remote OS/400 system. execute builds names of the form QISC
 * + type code + version digits from the server level and version given by WASUtilities. For each
 * name, isObjectinExistance signs on to the system named by remoteOs400Name with os400User and
 * os400Pwd, runs CHKOBJ and disconnects. The first name reported as absent is stored in
 * os400DbName. If none is found within 100 tries an empty string is stored, and a connection or
 * command failure ends execute with an exception.
 */
package com.ibm.isc.install.ismp;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.AS400Message;
import com.ibm.as400.access.CommandCall;
import com.ibm.isc.install.util.WASUtilities;
import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;

public class GenerateRemoteOs400DBName extends WizardAction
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
    
	private String remoteOs400Name = "";
	public String getRemoteOs400Name()
	{
		return remoteOs400Name;
	}
	public void setRemoteOs400Name(String s)
	{
		remoteOs400Name = s;
	}
	
	private String os400User = "";
	public String getOs400User()
	{
		return os400User;
	}
	public void setOs400User(String s)
	{
		os400User = s;
	}
	
	private String os400Pwd = "";
	public String getOs400Pwd()
	{
		return os400Pwd;
	}
	public void setOs400Pwd(String s)
	{
		os400Pwd = s;
	}
	    
    public void execute(WizardBeanEvent event)
    {

		String specifiedAppServerLoc = resolveString(getAppServerLocation()).trim();
		
		String appServerType = WASUtilities.getWASLevel(specifiedAppServerLoc);
		String appServerVersion = WASUtilities.getWASVersion(specifiedAppServerLoc);
		
		String libName = "";
		String appServerTypeString = "BA";
		
		// A null level skips both branches and keeps BA, but the check below then leaves the name
		// empty.
		if (appServerType != null && (appServerType.startsWith("EXPRESS") || appServerType.startsWith("BASE"))) appServerTypeString = "BA";
	    else if (appServerType != null && appServerType.startsWith("ND")) appServerTypeString = "ND";

		if ( appServerVersion != null && appServerType !=null)
		{
			boolean libExists = true;
			//now we know the type and version of the application server; find the first unused library name
			int x = 0;
			// For ND and 6.1 the candidates are QISCND61, QISCND611 and so on, up to QISCND6199.
			while (libExists && x <= 99)
			{
				if (x == 0 ) libName = "QISC"+appServerTypeString+appServerVersion.substring(0,1)+appServerVersion.substring(2,3);
				else libName = "QISC"+appServerTypeString+appServerVersion.substring(0,1)+appServerVersion.substring(2,3)+(new Integer(x)).toString();
				libExists = isObjectinExistance(libName);
				// Clearing a taken name means that when all 100 are taken the loop ends with an
				// empty libName, so a name reported as existing is never stored.
				if (libExists) libName = "";
				x++;
			}
		}
		setOs400DbName(libName);
    }//end execute

    private boolean isObjectinExistance(String libName)
    {
        AS400 remoteSys = null;
        try
        {
        	
	        StringBuffer cmd = new StringBuffer(); 
	    	
	        cmd.append("CHKOBJ OBJ(QSYS/").append(libName).append(") OBJTYPE(*LIB)");
	        // The remote name and credentials are resolved again for every candidate, and a new
	        // AS400 object is built each time, so each check opens and closes its own connection.
	        String remoteSysName = resolveString(getRemoteOs400Name());
	        String remoteUser = resolveString(getOs400User());
	        String remotePwd = resolveString(getOs400Pwd());
	        remoteSys = new AS400(remoteSysName, remoteUser, remotePwd);
	    	CommandCall cmdCall = new CommandCall(remoteSys);
	    	cmdCall.setThreadSafe(false);
	    	
	    	cmdCall.run(cmd.toString());
	  
            AS400Message[] messageList  = cmdCall.getMessageList();
            // Every message is logged. The library counts as absent only if a message carries
            // CPF9801; any other result, including no messages, reads as existing.
            for (int i = 0; i < messageList.length; i++)
            {
				String msgID = messageList[i].getID();
				String msgText = messageList[i].getText();
				int msgType = messageList[i].getType();
			    logEvent(this, "msg1", getBeanId() + "  OS/400 msgType: " +msgType+"  OS/400 msgID: "+msgID+"  OS/400 msgText: "+msgText);
				// CPF9801: object not found
				if (msgID.equals("CPF9801")) {remoteSys.disconnectAllServices(); remoteSys = null; return false; }
           
            }//end for
            
            // Disconnecting on each exit path keeps the per-candidate connections from piling up
            // over as many as 100 checks.
            if (remoteSys != null) {remoteSys.disconnectAllServices(); remoteSys = null;}
            return true; 

        }//end try
        catch(Exception e)
        {
	         // A failure to connect, sign on or run the check stops the search, so a wrong
	         // password is not tried again for every candidate and os400DbName stays unset.
	         logEvent(this, "err", getBeanId() + 
	        		 "Exception caught: " + e);
	         if (remoteSys != null) {remoteSys.disconnectAllServices(); remoteSys = null;}
	         throw new IllegalStateException("Cannot check library " + libName + " on the remote system", e);
        }//end catch
    }//end isObjectInExistance()
    
}//end GenerateRemoteOs400DBName
