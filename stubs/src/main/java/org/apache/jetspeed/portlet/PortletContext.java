/*
 * Stand-in for the older portlet API's PortletContext (part of the portal server, a host program that cannot be had).
 */
package org.apache.jetspeed.portlet;

import java.io.IOException;

public interface PortletContext {

    /** Includes the resource (a JSP) at the path into the response. */
    void include(String path, PortletRequest request, PortletResponse response) throws PortletException, IOException;
}
