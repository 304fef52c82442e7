/*
 * Stand-in for the older portlet API's PortletSession (part of the portal server, a host program that cannot be had).
 */
package org.apache.jetspeed.portlet;

import javax.servlet.http.HttpSession;

public interface PortletSession extends HttpSession {
}
