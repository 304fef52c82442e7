/*
 * Stand-in for the older portlet API's PortletConfig (part of the portal server, a host program that cannot be had).
 */
package org.apache.jetspeed.portlet;

import javax.servlet.ServletConfig;

public interface PortletConfig extends ServletConfig {

    PortletContext getContext();
}
