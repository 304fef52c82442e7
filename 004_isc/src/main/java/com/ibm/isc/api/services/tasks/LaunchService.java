/*
 * Declares the portlet service through which a portlet, passing its current PortletRequest, opens
 * pages from a base page and instances of a concrete portlet, each optionally seeded with a
 * Context. The handles that launches return are what the later calls take: to replace the context,
 * switch to a page or instance, or close it. The two get methods return the handle for the page or
 * instance a request belongs to. Listeners are registered per concrete portlet and are told when
 * an instance of it goes away.
 */
package com.ibm.isc.api.services.tasks;

import com.ibm.portal.portlet.service.PortletService;

import java.util.Iterator;

import org.apache.jetspeed.portlet.PortletRequest;

/**
 * The portlet service that launches, switches and closes pages and portlet instances.
 */
public interface LaunchService extends PortletService {

    /**
     * The returned handle is the key that provideNewPortletContext, switchPortletInstance and
     * closePortletInstance take later.
     */
    public PortletInstanceHandle portletLaunch(PortletRequest portletRequest,
            String concretePortletApplicationUID, String concretePortletName)
            throws PortletApplicationNotFoundException, PortletNotFoundException;

    public PortletInstanceHandle portletLaunchInContext(PortletRequest portletRequest,
            String concretePortletApplicationUID, String concretePortletName, Context context)
            throws PortletApplicationNotFoundException, PortletNotFoundException;

    public PageHandle pageLaunch(PortletRequest portletRequest, String basePageUID)
            throws PageNotFoundException;

    public PageHandle pageLaunchInContext(PortletRequest portletRequest, String basePageUID, Context context)
            throws PageNotFoundException;

    public void provideNewPortletContext(PortletRequest portletRequest,
            PortletInstanceHandle portletInstanceHandle, Context context);

    /**
     * LaunchServiceTest expects the new context on the page handle and also on the portlet
     * instances already on that page.
     */
    public void provideNewPageContext(PortletRequest portletRequest, PageHandle pageHandle, Context context);

    public void closePortletInstance(PortletRequest portletRequest, PortletInstanceHandle portletInstanceHandle);

    public void closePage(PortletRequest portletRequest, PageHandle pageHandle);

    public void switchPortletInstance(PortletRequest portletRequest, PortletInstanceHandle portletInstanceHandle);

    public void switchPage(PortletRequest portletRequest, PageHandle pageHandle);

    public PortletInstanceHandle getPortletInstanceHandle(PortletRequest portletRequest);

    public PageHandle getPageHandle(PortletRequest portletRequest);

    public void registerPortletInstanceListener(String concretePortletApplicationUID, String concretePortletName,
            PortletInstanceListener portletInstanceListener)
            throws PortletApplicationNotFoundException, PortletNotFoundException;

    public void deregisterPortletInstanceListener(String concretePortletApplicationUID, String concretePortletName,
            PortletInstanceListener portletInstanceListener)
            throws PortletApplicationNotFoundException, PortletNotFoundException;

    /**
     * This form keeps only pages launched from the named base page; the one-argument form returns
     * every launched page.
     */
    public Iterator getPageIterator(PortletRequest portletRequest, String basePageName);

    public Iterator getPageIterator(PortletRequest portletRequest);
}
