/*
 * Stand-in for the older portlet API's PortletRequest (part of the portal server, a host program that cannot be had): the portlets of this API were servlets, so their request is a servlet request.
 */
package org.apache.jetspeed.portlet;

import javax.servlet.http.HttpServletRequest;

public interface PortletRequest extends HttpServletRequest {

    User getUser();

    PortletSession getPortletSession();

    PortletSession getPortletSession(boolean create);
}
