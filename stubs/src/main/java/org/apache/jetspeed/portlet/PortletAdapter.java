/*
 * Stand-in for the older portlet API's PortletAdapter (part of the portal server, a host program that cannot be had): the portlets of this API were servlets, so the adapter is an HttpServlet.
 */
package org.apache.jetspeed.portlet;

import java.io.IOException;

import javax.servlet.http.HttpServlet;

public abstract class PortletAdapter extends HttpServlet {

    private PortletConfig portletConfig;

    public void init(PortletConfig config) throws UnavailableException {
        portletConfig = config;
    }

    public PortletConfig getPortletConfig() {
        return portletConfig;
    }

    public void login(PortletRequest request) throws PortletException {
    }

    public void logout(PortletSession session, PortletRequest request) throws PortletException {
    }

    public void doView(PortletRequest request, PortletResponse response) throws PortletException, IOException {
    }

    public void doHelp(PortletRequest request, PortletResponse response) throws PortletException, IOException {
    }
}
