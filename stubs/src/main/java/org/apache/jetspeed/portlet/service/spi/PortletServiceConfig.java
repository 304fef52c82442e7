/*
 * Stand-in for the older portlet API's PortletServiceConfig (part of the portal server, a host program that cannot be had): the settings of a portlet service.
 */
package org.apache.jetspeed.portlet.service.spi;

public interface PortletServiceConfig {
}
