/*
 * Stand-in for the portal server's PortletService (the portal server is a host program that cannot be had): the marker of a JSR-168 portlet service.
 */
package com.ibm.portal.portlet.service;

public interface PortletService {
}
