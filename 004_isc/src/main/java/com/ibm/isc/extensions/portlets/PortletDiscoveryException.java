package com.ibm.isc.extensions.portlets;

/**
 * This is the exception that can be thrown by {@link com.ibm.isc.extensions.portlets.PortletDiscoverer#discoverPortlets(HttpServletRequest, ObjectID)}
 */
public class PortletDiscoveryException extends Exception {

    // This is a copyright statement
    @SuppressWarnings("unused")
	private static final String COPYRIGHT = 
        "Licensed Materials - Property of Example Vendor, (C) Copyright Example Vendor" +
        " 2005 - All Rights reserved." + 
        " US Government Users Restricted Rights - Use, duplication or disclosure" +
        " restricted by GSA ADP Schedule Contract with Example Vendor.";
    
    /**
     * Constructor of subclass.
     * 
     * @param cause wrapped exception
     */
    PortletDiscoveryException(Throwable cause) {
        // The constructor is package-private, so only classes in this package create this
        // exception; the cause stays available through getCause.
        super(cause);
    }

}
