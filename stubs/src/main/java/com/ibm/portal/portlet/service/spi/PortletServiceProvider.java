/*
 * Stand-in for the portal server's PortletServiceProvider (the portal server is a host program that cannot be had): the implementation side of a portlet service.
 */
package com.ibm.portal.portlet.service.spi;

import com.ibm.portal.portlet.service.PortletServiceUnavailableException;

import java.util.prefs.Preferences;

public interface PortletServiceProvider {

    void init(Preferences servicePreferences) throws PortletServiceUnavailableException;
}
