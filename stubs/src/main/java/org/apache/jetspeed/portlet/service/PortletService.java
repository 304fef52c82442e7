/*
 * Stand-in for the older portlet API's PortletService (part of the portal server, a host program that cannot be had): the marker of a portlet service.
 */
package org.apache.jetspeed.portlet.service;

public interface PortletService {
}
