package com.ibm.isc.extensions.portlets;

import com.ibm.portal.LocatorFilter;
import com.ibm.portal.content.LayoutControl;

/**
 * Locator filter accepting layout controls.
 */
public class PortletLocatorFilter implements LocatorFilter {
    
    // This is a copyright statement
    @SuppressWarnings("unused")
	private static final String COPYRIGHT = 
        "Licensed Materials - Property of Example Vendor, (C) Copyright Example Vendor" +
        " 2005 - All Rights reserved." + 
        " US Government Users Restricted Rights - Use, duplication or disclosure" +
        " restricted by GSA ADP Schedule Contract with Example Vendor.";

    /**
     * Constructor - private
     */
    private PortletLocatorFilter() {}
    
    /**
     * This is the singleton instance.
     */
    private final static PortletLocatorFilter SINGLETON = new PortletLocatorFilter();
    
    /**
     * Returns the singleton value.
     * 
     * @return singleton instance.
     */
    public final static LocatorFilter getFilter() {
        // The filter holds no state, so one instance is shared by all callers.
        return SINGLETON;
    }
    
    public boolean accept(Object aNode) {
        // Only LayoutControl nodes pass. A null node is rejected because instanceof is false for
        // null.
        return (aNode instanceof LayoutControl);
    }
}
