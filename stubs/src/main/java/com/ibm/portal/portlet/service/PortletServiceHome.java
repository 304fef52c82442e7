/*
 * Stand-in for the portal server's PortletServiceHome (the portal server is a host program that cannot be had): hands out the portlet service bound under its JNDI name.
 */
package com.ibm.portal.portlet.service;

public interface PortletServiceHome {

    Object getPortletService(Class service) throws PortletServiceUnavailableException;
}
