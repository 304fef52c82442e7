package com.ibm.isc.api.services.tasks;

import java.util.Iterator;
import java.util.Locale;

import org.apache.jetspeed.portlet.PortletRequest;

/**
 * This handle represents a page launched from a base page.
 */
public interface PageHandle {

    /**
     * The context the page was launched or last provided with.
     */
    public Context getContext();

    /**
     * Unique name of the base page the page was launched from.
     */
    public String getBasePageName();

    /**
     * The page title; null returns the default locale's.
     */
    public String getPageTitle(Locale locale);

    /**
     * The portlet instances on the page.
     */
    public Iterator getPortletInstanceHandleIterator(PortletRequest portletRequest);

    /**
     * The instances on the page of the given concrete portlet.
     */
    public Iterator getPortletInstanceHandleIterator(PortletRequest portletRequest,
            String concretePortletApplicationUID, String concretePortletName);
}
