package com.ibm.isc.install.impl;

import java.net.InetAddress;

/**
 *
 * <P>Syntax getHostName()<BR>
 * <P>Returns the host name</P>
 * 
 */
public class GetHostName {
    public static final String copyright = "Licensed Materials - Property of IBM, " + "(C) Copyright IBM Corp. 2004 - All Rights reserved. " + "US Government Users Restricted Rights - Use, duplication or disclosure " + "restricted by GSA ADP Schedule Contract with IBM Corp.";

    
    
    /**
     * The getHostName method gets the host name without its domain part
     */
    public static String getHostName() {
	
		try {
			InetAddress thisAddress = InetAddress.getLocalHost();
		    String sHost = thisAddress.getHostName();
	
		    // The name is cut at its first dot, so "host.example.com" gives "host".
		    int periodIndex = sHost.indexOf('.');
			    if(periodIndex != -1)
			    	sHost = sHost.substring(0,periodIndex);
		    
		    return sHost;
	
		} catch (Exception e) {
		    // Any failure yields null here, whereas GetFQHostName returns "".
		    return null;
		}
    }	
}
