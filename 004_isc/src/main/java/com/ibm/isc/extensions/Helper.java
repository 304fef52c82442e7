/*
 * Static helpers used from legacy portlet code to reach portal internals. They unwrap portlet
 * requests and responses into their servlet counterparts, read the selected page from the
 * navigation model, and set a redirect selection through the state manager's accessor factories.
 * They also store a portlet ID as a request attribute and look up a portlet window inside a page's
 * layout. The logger and state service are created at class load. The accessor-factory Class
 * objects are loaded through loadClass on first use and cached in static fields.
 */
package com.ibm.isc.extensions;

import com.ibm.portal.Identifiable;
import com.ibm.portal.ModelException;
import com.ibm.portal.ObjectID;
import com.ibm.portal.content.ContentModel;
import com.ibm.portal.content.ContentPage;
import com.ibm.portal.content.LayoutControl;
import com.ibm.portal.content.LayoutModel;
import com.ibm.portal.navigation.NavigationSelectionModel;
import com.ibm.portal.state.StateManager;
import com.ibm.portal.state.accessors.StateAccessorFactory;
import com.ibm.portal.state.accessors.exceptions.StateNotInRequestException;
import com.ibm.portal.state.accessors.exceptions.StateNotWriteableException;
import com.ibm.portal.state.exceptions.CannotInstantiateAccessorException;
import com.ibm.portal.state.exceptions.OutputMediatorException;
import com.ibm.portal.state.exceptions.PostProcessorException;
import com.ibm.portal.state.exceptions.StateException;
import com.ibm.portal.state.exceptions.StateManagerException;
import com.ibm.portal.state.exceptions.UnknownAccessorTypeException;
import com.ibm.wps.engine.RunData;
import com.ibm.wps.logging.LogManager;
import com.ibm.wps.logging.Logger;
import com.ibm.wps.model.ModelUtil;
import com.ibm.wps.pe.om.window.PortletWindow;
import com.ibm.wps.pe.pc.legacy.core.InternalPortletRequest;
import com.ibm.wps.pe.pc.legacy.core.InternalPortletResponse;
import com.ibm.wps.pe.pc.legacy.core.PortletUtils;
import com.ibm.wps.services.ServiceManager;
import com.ibm.wps.state.accessors.redirect.RedirectAccessorController;
import com.ibm.wps.state.accessors.redirect.RedirectAccessorFactory;
import com.ibm.wps.state.services.StateManagerService;
import com.ibm.wps.state.utils.StateHelper;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.jetspeed.portlet.PortletRequest;
import org.apache.jetspeed.portlet.PortletResponse;

public final class Helper {
	
	private static final String COPYRIGHT = "Licensed Materials - Property of IBM, (C) Copyright IBM Corp. 2005 - All Rights reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	private static final String REDIRECT_PARAMETER = "com.ibm.wps.taskui.redirecturl";
	/**
	 * Fetched once at class load. The Class cache fields declared below have no initializers, so
	 * the values stored while these initializers run are kept.
	 */
	private static final StateManagerService stateService = (StateManagerService)ServiceManager.getService((Helper.stateManagerServiceClass == null ? (Helper.stateManagerServiceClass = loadClass("com.ibm.wps.state.services.StateManagerService")) : Helper.stateManagerServiceClass), true);
	private static final Logger logger = LogManager.getLogManager().getLogger((Helper.helperClass == null ? (Helper.helperClass = loadClass("com.ibm.isc.extensions.Helper")) : Helper.helperClass));
	
	/**
	 * These caches start null and are filled by the ternaries that load each class on first use.
	 * Concurrent first calls may both load the class, but they store the same Class object.
	 */
	static Class stateManagerServiceClass;
	static Class helperClass;
	static Class stateAccessorFactoryClass;
	static Class redirectAccessorFactoryClass;
	
	private Helper() {
	}
	
	public static final HttpServletRequest getRequest(PortletRequest request) {
		// Unwrap the portlet request to get the servlet request
		InternalPortletRequest internalRequest = PortletUtils.getInternalRequest(request);
		return internalRequest.getHttpServletRequest();
	}
	

	public static final HttpServletResponse getResponse(PortletResponse response ) {
		// Unwrap the portlet response to get the servlet response
		InternalPortletResponse internalResponse = PortletUtils.getInternalResponse(response);
		return internalResponse.getHttpServletResponse();
	}
    

	/**
	 * Unlike the overload that takes a PortletResponse, this reaches the servlet response through
	 * the RunData bound to the request, so it works when only the request is available.
	 */
	public static final HttpServletResponse getResponse(PortletRequest request ) {
		RunData runData = RunData.from(request);
		return runData.getResponse();
	}

	
	/**
	 * returns the current page id
	 * @return ObjectID The object id of the selected navigation node
	 */
	
	public static ObjectID getCurrentPageID(HttpServletRequest servletRequest) throws ModelException {       
			ModelUtil moduleUtil = ModelUtil.from(servletRequest);
			NavigationSelectionModel navigationSelectionModel = moduleUtil.getNavigationSelectionModel();
			// The selected node is cast to Identifiable. A node of another type throws
			// ClassCastException, and a null selection throws NullPointerException at getObjectID.
			Object object = navigationSelectionModel.getSelectedNode();   
			ObjectID currentPageId = ((Identifiable)object).getObjectID();

			return currentPageId;
	    }

	   
	
	/**
	 * Sets the redirect selection to the given page
	 * @param redirectPageID the page to select
	 */
	
	public static void setPage(HttpServletRequest httpServletRequest,
				HttpServletResponse httpServletResponse, ObjectID redirectPageID) throws StateManagerException, UnknownAccessorTypeException, CannotInstantiateAccessorException, StateNotWriteableException, StateNotInRequestException { 
		
			StateManager stateManager = StateHelper.getStateManager();
			// The state accessor factory supplies the controller for the state held by this
			// request. The redirect factory below wraps that controller, so the redirect selection
			// is written into this request's state.
			StateAccessorFactory stateAccFac = (StateAccessorFactory) stateManager.getAccessorFactory((( stateAccessorFactoryClass == null) ? (stateAccessorFactoryClass = loadClass("com.ibm.portal.state.accessors.StateAccessorFactory")) : stateAccessorFactoryClass));
			RedirectAccessorFactory redirectFac = (RedirectAccessorFactory) stateManager.getAccessorFactory(((redirectAccessorFactoryClass == null) ? (redirectAccessorFactoryClass = loadClass("com.ibm.wps.state.accessors.redirect.RedirectAccessorFactory")) : redirectAccessorFactoryClass));
			RedirectAccessorController redirectCtrl = redirectFac.getRedirectController(stateAccFac.getStateController().getStateHolderController(httpServletRequest));
			// Because dispose sits in finally, the controller is released even when
			// setRedirectSelection throws, and the exception still propagates to the caller.
			try {
				// set the page
				redirectCtrl.setRedirectSelection(redirectPageID);
			} finally {
				// dispose it
				redirectCtrl.dispose();
			}
	    }

	     
	/**
	 * Stores the portlet object id in the request attribute "PortletControlKey"
	 * @param objectID the portlet object id
	 */
    public static void setPortlet(final HttpServletRequest request, final HttpServletResponse response, final ObjectID objectID) throws StateException, OutputMediatorException, PostProcessorException, IOException {
		// The guard skips building the message when level 110 is off. A null objectID is logged
		// as "null".
		if (logger.isLogging(110)) {
			logger.text(110, "setPortlet", "objectID:" + objectID);
		}
        // This replaces any value already stored under the key. Under the servlet API, a null
        // value has the same effect as removing the attribute.
        request.setAttribute("PortletControlKey", objectID);      
    } 
  

    public final static PortletWindow getPortletWindow(HttpServletRequest httpServletRequest, ObjectID pageID, ObjectID portletWindowID) throws ModelException {
    
		ModelUtil moduleUtil = ModelUtil.from(httpServletRequest);
		ContentModel contentModel = moduleUtil.getContentModel();

		// The page is looked up first because the layout model is obtained per page. The portlet
		// window ID must therefore name a control within this page's layout.
		ContentPage contentPage = (ContentPage)contentModel.getLocator().findByID(pageID);

		LayoutModel layoutModel = contentModel.getLayoutModel(contentPage);
		LayoutControl layoutControl = (LayoutControl)layoutModel.getLocator().findByID(portletWindowID);
		// The control is returned cast to PortletWindow. A control that is not a PortletWindow
		// throws ClassCastException here.
		return ((PortletWindow)layoutControl);
	
    }
    
	/**
	 * Turns a missing class into NoClassDefFoundError so that static field initializers can call
	 * this without handling a checked exception.
	 */
	static Class loadClass(String className)
	{
		try {
			return Class.forName(className);
		}
		catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
	
}
