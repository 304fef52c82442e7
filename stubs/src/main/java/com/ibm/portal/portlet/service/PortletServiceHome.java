/* Stand-in for the portal server's PortletServiceHome: hands out one portlet service. */
package com.ibm.portal.portlet.service;

public interface PortletServiceHome {
	Object getPortletService(Class service) throws PortletServiceUnavailableException;
}
