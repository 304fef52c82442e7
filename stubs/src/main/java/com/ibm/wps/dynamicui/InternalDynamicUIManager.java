/*
 * Stand-in for the portal server's dynamic UI manager (the portal server is a host program that
 * cannot be had): launches pages (copies of a base page, new ids, kept per session) and portlets
 * on launched pages, removes them again, and tells every DynamicUIManagerEventListener registered
 * with the event broker, also when a session ends. One method per argument count, as callers pass a literal null.
 */
package com.ibm.wps.dynamicui;

import com.ibm.portal.ObjectID;
import com.ibm.portal.dynamicui.DynamicUIManagementException;
import com.ibm.portal.propertybroker.property.PropertyValue;
import com.ibm.wps.model.impl.PortalModel;
import com.ibm.wps.model.impl.PortalModel.Page;
import com.ibm.wps.model.impl.PortalModel.Window;
import com.ibm.wps.services.ServiceManager;
import com.ibm.wps.services.events.EventBrokerService;
import com.ibm.wps.services.registry.PortletRegistry;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.pluto.om.portlet.PortletDefinition;

public class InternalDynamicUIManager {

    private final PortalModel model = PortalModel.getInstance();

    public ObjectID addPage(HttpServletRequest request, HttpServletResponse response, ObjectID pageDefinitionID,
            ObjectID extensionPointID, Map parameters, PropertyValue[] properties)
            throws DynamicUIManagementException {
        Page base = pageDefinitionID == null ? null : model.findPage(request, pageDefinitionID);
        if (base == null) {
            throw new DynamicUIManagementException("No page " + pageDefinitionID);
        }
        ObjectID pageID = model.launch(request, base).getObjectID();
        for (Iterator it = listeners(); it.hasNext();) {
            ((DynamicUIManagerEventListener) it.next()).pageAdded(request, response, pageDefinitionID, pageID,
                    properties);
        }
        return pageID;
    }

    public ObjectID addPortlet(HttpServletRequest request, HttpServletResponse response,
            ObjectID portletDefinitionID, ObjectID pageID, ObjectID extensionPointID, Map parameters,
            PropertyValue[] properties) throws DynamicUIManagementException {
        return addPortlet(request, response, null, portletDefinitionID, pageID, extensionPointID, parameters,
                properties);
    }

    /** Launches the portlet in the window; a window already on the page only gets the new properties. */
    public ObjectID addPortlet(HttpServletRequest request, HttpServletResponse response, ObjectID portletWindowID,
            ObjectID portletDefinitionID, ObjectID pageID, ObjectID extensionPointID, Map parameters,
            PropertyValue[] properties) throws DynamicUIManagementException {
        Page page = launchedPage(request, pageID);
        Window window = portletWindowID == null ? null : page.findWindow(portletWindowID);
        if (window != null) {
            window.setProperties(properties);
            return portletWindowID;
        }
        PortletDefinition definition = portletDefinitionID == null ? null
                : PortletRegistry.getInstance().getPortletDefinition(portletDefinitionID);
        if (definition == null) {
            throw new DynamicUIManagementException("No portlet " + portletDefinitionID);
        }
        ObjectID windowID = page.addWindow(portletWindowID, definition, properties).getObjectID();
        for (Iterator it = listeners(); it.hasNext();) {
            ((DynamicUIManagerEventListener) it.next()).portletAdded(request, response, pageID, windowID,
                    properties);
        }
        return windowID;
    }

    public void removePortlet(HttpServletRequest request, HttpServletResponse response, ObjectID portletWindowID,
            ObjectID pageID, ObjectID extensionPointID) throws DynamicUIManagementException {
        if (!launchedPage(request, pageID).removeWindow(portletWindowID)) {
            throw new DynamicUIManagementException("No portlet window " + portletWindowID + " on " + pageID);
        }
        for (Iterator it = listeners(); it.hasNext();) {
            ((DynamicUIManagerEventListener) it.next()).portletRemoved(request, portletWindowID);
        }
    }

    /** Removes the launched page; returns the page to show next (the last visited one), or null. */
    public ObjectID removePage(HttpServletRequest request, HttpServletResponse response, ObjectID pageID,
            ObjectID extensionPointID) throws DynamicUIManagementException {
        launchedPage(request, pageID);
        for (Iterator it = listeners(); it.hasNext();) {
            ((DynamicUIManagerEventListener) it.next()).pageRemoved(request, pageID);
        }
        model.remove(request, pageID);
        return model.getLastVisitedPage(request);
    }

    /** Tells the listeners that the session, with the pages launched in it, has ended. */
    public void sessionInvalidated(HttpSession session) {
        List pageIDs = model.getLaunchedPageIDs(session);
        for (Iterator it = listeners(); it.hasNext();) {
            ((DynamicUIManagerEventListener) it.next()).sessionInvalidated(session, pageIDs);
        }
    }

    private Page launchedPage(HttpServletRequest request, ObjectID pageID) throws DynamicUIManagementException {
        Page page = pageID == null ? null : model.findLaunchedPage(request, pageID);
        if (page == null) {
            throw new DynamicUIManagementException("No launched page " + pageID);
        }
        return page;
    }

    private Iterator listeners() {
        EventBrokerService broker = (EventBrokerService) ServiceManager.getService(EventBrokerService.class);
        return broker.getListeners(DynamicUIManagerEventListener.class).iterator();
    }
}
