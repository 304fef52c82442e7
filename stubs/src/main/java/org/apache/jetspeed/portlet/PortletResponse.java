/*
 * Stand-in for the older portlet API's PortletResponse (part of the portal server, a host program that cannot be had): the portlets of this API were servlets, so their response is a servlet response.
 */
package org.apache.jetspeed.portlet;

import javax.servlet.http.HttpServletResponse;

public interface PortletResponse extends HttpServletResponse {
}
