/*
 * Static entry point that registers or deregisters a PortletInstanceListener for one portlet,
 * named by its application UID and portlet name, by handing every call to PageOperations. Neither
 * method checks its arguments or keeps any state of its own.
 */
package com.ibm.isc.api.services.portletinstance;

import com.ibm.isc.api.services.tasks.PortletApplicationNotFoundException;
import com.ibm.isc.api.services.tasks.PortletInstanceListener;
import com.ibm.isc.api.services.tasks.PortletNotFoundException;
import com.ibm.isc.base.tasks.PageOperations;

/**
 * This service allows the registration of PortletInstanceListeners.  
 *
 *
 */
public class PortletInstanceService {
    
    /**
     * 
     * Registers a PortletInstanceListener for the given portlet.
     */
    public static void registerPortletInstanceListener(String concretePortletApplicationUID, 
            String concretePortletName, PortletInstanceListener listener) 
            throws PortletApplicationNotFoundException, PortletNotFoundException   {
    	// Arguments pass through unchanged, so a PortletApplicationNotFoundException or
    	// PortletNotFoundException can only come from PageOperations.
    	PageOperations.registerPortletInstanceListener(concretePortletApplicationUID,
                concretePortletName, listener);
    }

    /**
     * Deregister a PortletInstanceListener
     */
    public static void deregisterPortletInstanceListener(
            String concretePortletApplicationUID, String concretePortletName, 
            PortletInstanceListener listener) 
            throws PortletApplicationNotFoundException, PortletNotFoundException {
    	// Takes the same three arguments as registration and forwards them to PageOperations,
    	// which does the lookup and removal.
    	PageOperations.deregisterPortletInstanceListener(concretePortletApplicationUID,
                concretePortletName, listener);
    }

}
