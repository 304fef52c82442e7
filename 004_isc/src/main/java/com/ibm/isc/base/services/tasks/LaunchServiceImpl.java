/*
 * Implements the task launch service as a portlet service provider by turning each call into a
 * PageOperations or RegistryHelper call. Most methods share one pattern: test once whether level
 * 112 tracing is on, log entry with the arguments, delegate, log exit (with the returned handle
 * where there is one) and return. Page operations that need them get the servlet request and
 * response, unwrapped from the PortletRequest by Helper. The two launch methods without a context
 * pass null to their InContext versions. The class keeps no instance state, and all logging goes
 * through one static logger.
 */
package com.ibm.isc.base.services.tasks;

import com.ibm.isc.api.services.tasks.Context;
import com.ibm.isc.api.services.tasks.LaunchService;
import com.ibm.isc.api.services.tasks.PageHandle;
import com.ibm.isc.api.services.tasks.PageNotFoundException;
import com.ibm.isc.api.services.tasks.PortletApplicationNotFoundException;
import com.ibm.isc.api.services.tasks.PortletInstanceHandle;
import com.ibm.isc.api.services.tasks.PortletInstanceListener;
import com.ibm.isc.api.services.tasks.PortletNotFoundException;
import com.ibm.isc.base.tasks.PageOperations;
import com.ibm.isc.extensions.Helper;
import com.ibm.isc.extensions.ISCAPIMessages;
import com.ibm.isc.extensions.registry.RegistryHelper;
import com.ibm.portal.ObjectID;
import com.ibm.portal.portlet.service.PortletServiceUnavailableException;
import com.ibm.portal.portlet.service.spi.PortletServiceProvider;
import com.ibm.wps.logging.LogManager;
import com.ibm.wps.logging.Logger;
import com.ibm.wps.pe.pc.legacy.core.PortletUtils;

import java.util.Iterator;
import java.util.prefs.Preferences;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.jetspeed.portlet.PortletRequest;

/**
 * The public no-argument constructor and an init that ignores its preferences mean the service
 * framework can create it and call any method right away, with no configuration step first.
 */
public class LaunchServiceImpl 
implements LaunchService, PortletServiceProvider
{
    private static final String COPYRIGHT = "Licensed Materials - Property of Acme Ltd, (C) Copyright Acme Ltd 2005 - All Rights reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";

    public LaunchServiceImpl() {
    }

    public void init(Preferences servicePreferences)
    throws PortletServiceUnavailableException {
    }

    public PortletInstanceHandle portletLaunch(
        PortletRequest portletRequest, String concretePortletApplicationUID,
        String concretePortletName) 
    throws PortletApplicationNotFoundException, PortletNotFoundException
    {

        // Set up variables for logging 
        String methodName = "portletLaunch";
        // The flag is read once, so the entry and exit records of one call are either both written
        // or both skipped, and the parameter array is only built when tracing is on.
        boolean traceHigh = iLogger.isLogging(112);

        if(traceHigh) {
        	Object [] parms = 
                new Object[]{portletRequest,concretePortletApplicationUID,
                			 concretePortletName};
        	iLogger.entry(112,methodName,parms);
        }

        // Delegates with a null context, so the handle and any PortletApplicationNotFoundException
        // or PortletNotFoundException are exactly those of portletLaunchInContext.
        PortletInstanceHandle portletInstanceHandle = 
            portletLaunchInContext(portletRequest,concretePortletApplicationUID,
            					   concretePortletName,null);

        // Log exit from method
        if(traceHigh) {
        	iLogger.exit(112,methodName);
        }

        // Return function results
        return portletInstanceHandle;

    }

    /**
     * Adds the named portlet of the given application to a page, passing the optional context
     * along, and returns the handle PageOperations gives back.
     */
    public PortletInstanceHandle portletLaunchInContext(
    	PortletRequest portletRequest, String concretePortletApplicationUID,
    	String concretePortletName, Context context)
    throws PortletApplicationNotFoundException, PortletNotFoundException {
	
	// Set up variables for logging 
    String methodName = "portletLaunchInContext";
    boolean traceHigh = iLogger.isLogging(112);

    if(traceHigh) {
    	Object [] parms = 
            new Object[]{portletRequest,concretePortletApplicationUID,
            			 concretePortletName,context};
    	iLogger.entry(112,methodName,parms);
    }

    // PageOperations receives the PortletRequest itself rather than the servlet pair; the declared
    // not-found exceptions are not caught here, so they reach the caller and no exit trace is
    // written.
    PortletInstanceHandle portletInstanceHandle = 
        PageOperations.addPortletToPage(portletRequest, 
        							   concretePortletApplicationUID, 
									   concretePortletName, context);


    // Log exit from method
    if(traceHigh) {
    	iLogger.exit(112,methodName);
    }

    // Return function results
    return portletInstanceHandle;
	
	}
    
    public PageHandle pageLaunch(PortletRequest portletRequest,
                                 String basePageUID)
    throws PageNotFoundException
    {
        // Set up variables for logging
        String methodName = "pageLaunch";
        boolean traceHigh = iLogger.isLogging(112);

        if(traceHigh) {
        	Object [] parms = 
                new Object[]{portletRequest,basePageUID};
        	iLogger.entry(112,methodName,parms);
        }

        // Launches the base page with a null context; the resulting handle is also written in the
        // exit trace.
        PageHandle pageHandle = pageLaunchInContext(portletRequest, basePageUID, null);

        // Log exit from method
        if(traceHigh) {
        	iLogger.exit(112,methodName,pageHandle);
        }

        // Return function results
        return pageHandle;

    }

    /**
     * Creates a page from the base page id, with an optional context, and returns its new handle.
     */
    public PageHandle pageLaunchInContext(PortletRequest portletRequest,
                                          String basePageUID, Context context)
      throws PageNotFoundException
    {
        // Set up variables for logging
        String methodName = "pageLaunchInContext";
        boolean traceHigh = iLogger.isLogging(112);

        if(traceHigh) {
        	// The entry trace lists only the request and the base page id; the context argument is
        	// not logged.
        	Object [] parms = 
                new Object[]{portletRequest,basePageUID};
        	iLogger.entry(112,methodName,parms);
        }

        PageHandle newPageHandle = null;
        
        HttpServletRequest  servletRequest  = Helper.getRequest(portletRequest);
        HttpServletResponse servletResponse = Helper.getResponse(portletRequest);
        // The handle comes from PageOperations.createPage; a PageNotFoundException from it reaches
        // the caller before the exit trace.
        newPageHandle = PageOperations.createPage(portletRequest, basePageUID, context);
        
        // Log exit from method
        if(traceHigh) {
        	iLogger.exit(112,methodName,newPageHandle);
        }

        // Return function results
        return newPageHandle;
    }

    /**
     * Unwraps the servlet request and response and forwards them with the portlet request, handle
     * and context; this method writes no trace and does not test the handle itself.
     */
    public void provideNewPortletContext(PortletRequest portletRequest, 
        PortletInstanceHandle portletInstanceHandle, Context context)
    {
        HttpServletRequest servletRequest = Helper.getRequest(portletRequest);
        HttpServletResponse servletResponse = Helper.getResponse(portletRequest);
        PageOperations.provideNewPortletContext(servletRequest, 
            servletResponse, portletRequest, portletInstanceHandle,context);
    }

    public void provideNewPageContext(PortletRequest portletRequest, 
        PageHandle pageHandle, Context context)
    {
        // Set up variables for logging 
        String methodName = "provideNewPageContext";
        boolean traceHigh = iLogger.isLogging(112);

        // log enter method
       	if(traceHigh) {
       		Object [] parms = 
       			new Object[] {portletRequest, pageHandle, context};
       		iLogger.entry(112,methodName,parms);
       	}

        // A null page handle is never forwarded: an error message is logged at level 100 instead
        // and the method returns normally, so the caller gets no exception and the context is
        // dropped.
        if (null != pageHandle) {
            HttpServletRequest servletRequest = Helper.getRequest(portletRequest);
            HttpServletResponse servletResponse = Helper.getResponse(portletRequest);
            PageOperations.provideNewPageContext(servletRequest, 
                                                 servletResponse, 
                                                 portletRequest, 
                                                 pageHandle, context);
        } else {
            iLogger.message(100, methodName, 
                            ISCAPIMessages.ERROR_PAGE_HANDLE_IS_NULL_1);
        }

	    // Log exit from method
	    if(traceHigh) {
	    	iLogger.exit(112,methodName);
	    }
    }
    
    public void closePortletInstance(PortletRequest portletRequest,
                                     PortletInstanceHandle portletInstanceHandle)
    {
	    // Set up variables for logging 
	    String methodName = "closePortletInstance";
	    boolean traceHigh = iLogger.isLogging(112);

	    // log enter method
       	if(traceHigh) {
       		Object [] parms = 
       			new Object[] {portletRequest, portletInstanceHandle};
       		iLogger.entry(112,methodName,parms);
       	}

        // The handle goes to removePortletFromPage as given, with the unwrapped servlet request
        // and response; no null test is made here.
        HttpServletRequest servletRequest = Helper.getRequest(portletRequest);
        HttpServletResponse servletResponse = Helper.getResponse(portletRequest);
        PageOperations.removePortletFromPage(servletRequest, servletResponse, portletInstanceHandle);
        
	    // Log exit from method
	    if(traceHigh) {
	    	iLogger.exit(112,methodName);
	    }
    }
    
    public void closePage(PortletRequest portletRequest, PageHandle pageHandle)
    {
	    // Set up variables for logging 
	    String methodName = "closePage";
	    boolean traceHigh = iLogger.isLogging(112);

	    // log enter method
       	if(traceHigh) {
       		Object [] parms = 
       			new Object[] {portletRequest, pageHandle};
       		iLogger.entry(112,methodName,parms);
       	}

        HttpServletRequest servletRequest = Helper.getRequest(portletRequest);
        HttpServletResponse servletResponse = Helper.getResponse(portletRequest);

        // Deletion is done wholly by PageOperations.deletePage; this method only unwraps the
        // request and traces.
        PageOperations.deletePage(servletRequest, servletResponse, pageHandle);


	    // Log exit from method
	    if(traceHigh) {
	    	iLogger.exit(112,methodName);
	    }
    }

    public void switchPortletInstance(PortletRequest portletRequest,
                                      PortletInstanceHandle portletInstanceHandle)
    {
     // Set up variables for logging 
	    String methodName = "switchPortletInsgtance";
	    boolean traceHigh = iLogger.isLogging(112);

	    // log enter method
       	if(traceHigh) {
       		Object [] parms = 
       			new Object[] {portletRequest, portletInstanceHandle};
       		iLogger.entry(112,methodName,parms);
       	}
        // Same guard as provideNewPageContext: with a null handle nothing is switched and only the
        // portlet-instance error message is logged.
        if (null != portletInstanceHandle) {
	        HttpServletRequest servletRequest = Helper.getRequest(portletRequest);
	        HttpServletResponse servletResponse = Helper.getResponse(portletRequest);
	        PageOperations.setPortlet(servletRequest, servletResponse, portletInstanceHandle);
        } else {
            iLogger.message(100, methodName, 
                    ISCAPIMessages.ERROR_PORTLET_INSTANCE_IS_NULL_0);
        }

	    // Log exit from method
	    if(traceHigh) {
	    	iLogger.exit(112,methodName);
	    }
    }
    
    public void switchPage(PortletRequest portletRequest,
                           PageHandle pageHandle)
    {
     // Set up variables for logging 
	    String methodName = "switchPage";
	    boolean traceHigh = iLogger.isLogging(112);

	    // log enter method
       	if(traceHigh) {
       		Object [] parms = 
       			new Object[] {portletRequest, pageHandle};
       		iLogger.entry(112,methodName,parms);
       	}
       	if (null != pageHandle) {
	        HttpServletRequest servletRequest = Helper.getRequest(portletRequest);
	        HttpServletResponse servletResponse = Helper.getResponse(portletRequest);
            // Makes the given page current through PageOperations; getPageHandle reads the current
            // page back through PageOperations.getCurrentPage.
            PageOperations.setCurrentPage(servletRequest, servletResponse, pageHandle);
       	} else {
       	    iLogger.message(100, methodName, 
       	            ISCAPIMessages.ERROR_PAGE_HANDLE_IS_NULL_1);
       	}
	    // Log exit from method
	    if(traceHigh) {
	    	iLogger.exit(112,methodName);
	    }
    }
    
    public PortletInstanceHandle getPortletInstanceHandle(PortletRequest portletRequest)
    {
  	    // Set up variables for logging 
        String methodName = "getPortletInstanceHandle";
        boolean traceHigh = iLogger.isLogging(112);

        // log enter method
       	if(traceHigh) {
       		Object [] parms = 
       			new Object[] {portletRequest};
       		iLogger.entry(112,methodName,parms);
       	}
        
       	// Extract the portlet window ID from the portletRequest
       	ObjectID portletID = PortletUtils.getInternalRequest(portletRequest).getPortletWindow().getId();
       	// Checked on its own, apart from traceHigh, so the search text is written only when level
       	// 110 is enabled.
       	if(iLogger.isLogging(110))
            iLogger.text(110,methodName,
                         "searching with portletID "+portletID);

        HttpServletRequest servletRequest = Helper.getRequest(portletRequest);
        // The handle returned is whatever RegistryHelper.findByPortletID finds for that window id
        // within the servlet request.
        PortletInstanceHandle portletHandle = 
            RegistryHelper.findByPortletID(servletRequest, portletID);
	    // Log exit from method
	    if(traceHigh) {
	    	iLogger.exit(112,methodName,portletHandle);
	    }
	    
	    
        return portletHandle;
    }
    
    /**
     * Needs only the servlet request, not the response, because it reads the current page rather
     * than changing it.
     */
    public PageHandle getPageHandle(PortletRequest portletRequest)
    {
    	  // Set up variables for logging 
        String methodName = "getPageHandle";
        boolean traceHigh = iLogger.isLogging(112);

        // log enter method
       	if(traceHigh) {
       		Object [] parms = 
       			new Object[] {portletRequest};
       		iLogger.entry(112,methodName,parms);
       	}

        HttpServletRequest servletRequest = Helper.getRequest(portletRequest);
        PageHandle pageHandle = PageOperations.getCurrentPage(servletRequest);

	    // Log exit from method
	    if(traceHigh) {
	    	iLogger.exit(112,methodName,pageHandle);
	    }

        return pageHandle;
    }

    /**
     * Works only from the application UID and portlet name, so no request is needed; the listener
     * and both names go unchanged to PageOperations, and its not-found exceptions reach the
     * caller.
     */
    public void registerPortletInstanceListener(String concretePortletApplicationUID,
                                                String concretePortletName,
                                                PortletInstanceListener portletInstanceListener)
    throws PortletApplicationNotFoundException, PortletNotFoundException
    {
       // Set up variables for logging 
        String methodName = "registerPortletInstanceListener";
        boolean traceHigh = iLogger.isLogging(112);

        // log enter method
       	if(traceHigh) {
       		Object [] parms = 
       			new Object[] {concretePortletApplicationUID, concretePortletName, portletInstanceListener};
       		iLogger.entry(112,methodName,parms);
       	}

       	PageOperations.registerPortletInstanceListener(
       			concretePortletApplicationUID, concretePortletName, 
				portletInstanceListener);
       	
	    // Log exit from method
	    if(traceHigh) {
	    	iLogger.exit(112,methodName);
	    }

    }
    /**
     * Mirrors registerPortletInstanceListener with the same three arguments, and its not-found
     * exceptions also reach the caller.
     */
    public void deregisterPortletInstanceListener(String concretePortletApplicationUID,
                                                  String concretePortletName,
                                                  PortletInstanceListener portletInstanceListener)
    throws PortletApplicationNotFoundException, PortletNotFoundException
    {
        // Set up variables for logging 
        String methodName = "deregisterPortletInstanceListener";
        boolean traceHigh = iLogger.isLogging(112);

        // log enter method
       	if(traceHigh) {
       		Object [] parms = 
       			new Object[] {concretePortletApplicationUID, concretePortletName, portletInstanceListener};
       		iLogger.entry(112,methodName,parms);
       	}

       	PageOperations.deregisterPortletInstanceListener(
       			concretePortletApplicationUID, concretePortletName, 
				portletInstanceListener);

	    // Log exit from method
	    if(traceHigh) {
	    	iLogger.exit(112,methodName);
	    }

   }
    
    /**
     * Both getPageIterator overloads unwrap the request and response and return the PageOperations
     * iterator directly; this one also passes basePageName. Neither writes entry or exit traces.
     */
    public Iterator getPageIterator(PortletRequest portletRequest, 
                                    String basePageName)
    {
        // Set up variables for logging
        String methodName = "getPageIterator";
        
        HttpServletRequest  servletRequest  = Helper.getRequest(portletRequest);
        HttpServletResponse servletResponse = Helper.getResponse(portletRequest);
        
        return PageOperations.getPageIterator(servletRequest, servletResponse, basePageName);
    }
    
    public Iterator getPageIterator(PortletRequest portletRequest)
    {
        // Set up variables for logging
        String methodName = "getPageIterator";
        
        HttpServletRequest  servletRequest  = Helper.getRequest(portletRequest);
        HttpServletResponse servletResponse = Helper.getResponse(portletRequest);
        
        return PageOperations.getPageIterator(servletRequest, servletResponse);
    }
    public static final boolean DEBUG = false;

    public static final String MODULE = "LaunchServiceImpl";
    // Constants

    private static final Logger iLogger = LogManager.getLogManager().getLogger(LaunchServiceImpl.class);
}
