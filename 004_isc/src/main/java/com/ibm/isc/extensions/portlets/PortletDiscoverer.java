package com.ibm.isc.extensions.portlets;

import com.ibm.portal.ObjectID;
import com.ibm.portal.content.ContentModel;
import com.ibm.portal.content.ContentPage;
import com.ibm.portal.content.LayoutModel;
import com.ibm.wps.logging.LogManager;
import com.ibm.wps.logging.Logger;
import com.ibm.wps.model.ModelUtil;
import com.ibm.wps.model.impl.TreeModelHelper;

import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;

/**
 * This class is responsible for discovering portlets on a page via WPS's Content Model.
 */
public class PortletDiscoverer {
    
    // This is a copyright statement
    @SuppressWarnings("unused")
	private static final String COPYRIGHT = 
        "Licensed Materials - Property of Example Vendor, (C) Copyright Example Vendor" +
        " 2005 - All Rights reserved." + 
        " US Government Users Restricted Rights - Use, duplication or disclosure" +
        " restricted by GSA ADP Schedule Contract with Example Vendor.";

    // the logging object
    private final static Logger iLogger = LogManager.getLogManager().getLogger(PortletDiscoverer.portletDiscovererClass == null ? (PortletDiscoverer.portletDiscovererClass = loadClass("com.ibm.isc.extensions.portlets.PortletDiscoverer")) : PortletDiscoverer.portletDiscovererClass);

    /**
     * Discovers all the portlets on a page. This uses WPS's Content Model.
     * 
     * @param httpRequest the HTTP request
     * @param pageID the page's Object ID 
     * @return an iterator of the layout control nodes of the page's layout
     * @throws PortletDiscoveryException if the discovery fails
     */
    @SuppressWarnings("unchecked")
    public static final Iterator discoverPortlets(HttpServletRequest httpRequest, ObjectID pageID) throws PortletDiscoveryException {
        
        // The entry trace is built only when level 110 is enabled, so pageID is not formatted
        // otherwise.
        String methodName = "discoverPortlets";
        if (iLogger.isLogging(110))
            iLogger.entry(110, methodName, pageID);
        
        try  {
            
            ModelUtil modelUtil = ModelUtil.from(httpRequest);
            ContentModel contentModel = modelUtil.getContentModel();

            // Locate the ContentBase Object by ID
            ContentPage contentPage = (ContentPage) contentModel.getLocator().findByID(pageID);
            // A page ID that resolves to no node or to a non-page object fails here or at the
            // cast, and the catch below wraps it.
            ObjectID contentPageID = contentPage.getObjectID();
            
            if (iLogger.isLogging(110))
                iLogger.text(112, methodName, "contentPageID is: " + contentPageID);

            //Get layout based information
            LayoutModel pageLayout = contentModel.getLayoutModel(contentPage);
            // The collector keeps only nodes the filter accepts, which are LayoutControl
            // instances; containers are walked but not returned.
            TreeModelHelper.FilteredCollector portletCollector = new TreeModelHelper.FilteredCollector(PortletLocatorFilter.getFilter());
            // The returned controls follow a depth-first post-order walk from the layout root.
            TreeModelHelper.apply(pageLayout, pageLayout.getRoot(), portletCollector, TreeModelHelper.DEPTH_FIRST_POST_ORDER);
            Iterator portletIt = portletCollector.iterator();
            
            return portletIt;
            
        } catch (Exception e) {
            // Every failure, including runtime ones such as ClassCastException, reaches callers as
            // this checked exception with the original as its cause.
            throw new PortletDiscoveryException(e);
        }
        
    }
    
    /**
     * Loader method for classes.
     * 
     * @param className the name of the class
     * @return loaded class.
     * @throws NoClassDefFoundError if the class is not defined
     */
    static Class loadClass(String className) {
        try {
            // A missing class becomes NoClassDefFoundError, an Error, so it is not caught by the
            // Exception handler in discoverPortlets.
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * This is null until the logger initializer fills it on first use; later reads reuse the
     * cached Class.
     */
    static Class portletDiscovererClass;
       
}
