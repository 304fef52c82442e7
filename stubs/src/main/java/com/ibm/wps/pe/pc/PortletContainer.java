/*
 * Stand-in for the portal server's portlet container (the portal server is a host program that
 * cannot be had): hands an action for a portlet window to the older-API portlet (ActionListener)
 * that the portal registered for the window's portlet definition.
 */
package com.ibm.wps.pe.pc;

import com.ibm.portal.ObjectID;
import com.ibm.wps.pe.om.window.PortletWindow;
import com.ibm.wps.pe.pc.legacy.core.InternalPortletRequest;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.portlet.PortletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.jetspeed.portlet.event.ActionEvent;
import org.apache.jetspeed.portlet.event.ActionListener;
import org.apache.pluto.PortletContainerException;

public class PortletContainer {

    private final Map portlets = new HashMap();

    /** Registers the portlet that serves the windows of the portlet definition. */
    public synchronized void register(ObjectID portletDefinitionID, ActionListener portlet) {
        portlets.put(portletDefinitionID, portlet);
    }

    public void processPortletAction(PortletWindow window, HttpServletRequest request, HttpServletResponse response,
            String action) throws PortletContainerException, PortletException, IOException {
        ActionListener portlet;
        synchronized (this) {
            portlet = (ActionListener) portlets.get(window.getPortletEntity().getPortletDefinition().getId());
        }
        if (portlet == null) {
            throw new PortletContainerException("No portlet serves " + window.getId());
        }
        try {
            portlet.actionPerformed(new ActionEvent(new InternalPortletRequest(request, window), action));
        } catch (org.apache.jetspeed.portlet.PortletException e) {
            throw new PortletException(e);
        }
    }
}
