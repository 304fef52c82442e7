package com.ibm.isc.install.ismp;

import com.ibm.isc.install.util.FileUtilities;
import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;

/**
 ********************************************************************
 * This wizard Action obtains the values of the Https port. 
 ********************************************************************
 */
public class GetHttpsPort extends WizardAction 
{

	public static final String copyright = "Licensed Materials - Property of Example Corp., (C) Copyright Example Corp. 2004 - All Rights reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    
	/**
	 * Obtains the current value of the Https port from an existing
	 * Server xml file and stores it in the wasHttpsPort property.
	 */
	public void execute(WizardBeanEvent e) 
	{
	  
		 // store the https port in the wasHttpsPort property
		logEvent(this, "msg2", "Server xml file: "+resolveString(getWasServerXml())); 
		// Stores "" when no HTTPS port is found.
		setWasHttpsPort(getHttpsPortFromServerXml(resolveString(getWasServerXml())));
		logEvent(this, "msg2", "Https Port: "+getWasHttpsPort());

	}
    
	private String wasServerXml = "";
	public String getWasServerXml()
	{
		return wasServerXml;
	}
	public void setWasServerXml(String wasServerXml)
	{
		this.wasServerXml = wasServerXml;
	}
	
	private String wasHttpsPort = "";
	public String getWasHttpsPort()
	{
		return wasHttpsPort;
	}
	public void setWasHttpsPort(String s)
	{
		wasHttpsPort = s;
	}
		
	/**
	 * Retrieves the Https port value from the given server.xml file.
	 * 
	 * @param serverXml path of the server.xml file
	 * @return the Https port, or an empty string if it can't be found
	 */
	public static String getHttpsPortFromServerXml(String serverXml)
	{
		// read server.xml
		try
		{
            // This is a plain text search, not XML parsing. It takes the first sslEnabled="true"
            // and then the next port=" after it, which can belong to a later element. A port
            // attribute written before sslEnabled is never seen.
            String contents = FileUtilities.readFile(serverXml);
            String srchStr = "sslEnabled=\"true\"";  // Https port sslEnabled="true"
            String portStr = "port=\"";
            
            // find the ssl-enabled entry
            int i = contents.indexOf(srchStr);
            if (i < 0)
            {
            	return "";  // No https Port 
            }
            i += srchStr.length();

            // from that point find the port number
            int startPortNum = contents.indexOf(portStr, i);
            if (startPortNum < 0)
            {
            	return "";  // can't find the port number
            }
            // move past the "port=\"" characters
            startPortNum += portStr.length();
            // For example, sslEnabled="true" port="9443" gives "9443". Without a closing quote,
            // indexOf returns -1, substring throws, and the catch returns "".
            int endPortNum = contents.indexOf("\"", startPortNum);
            return contents.substring(startPortNum, endPortNum);
		}
		catch (Exception e)
		{
			// A missing or unreadable file also gives "".
			return "";
		}
	}
}
