/*
 * Pushes a context of string key/value pairs to portlets on a page or to a single portlet. A
 * static initializer fetches the portlet container and the extended property broker service once;
 * after that, each target portlet gets two kinds of delivery. If its handle is flagged as ISC
 * legacy, the context is stored on the handle and a simple action is processed through the
 * container. Every target portlet is then relaunched through the dynamic UI manager with the
 * context converted into property values. transformContext and rebuildContext convert between
 * Context and PropertyValue arrays, and copyContext and traceProps are standalone helpers.
 */
package com.ibm.isc.extensions.registry;

import com.ibm.isc.api.services.tasks.Context;
import com.ibm.isc.api.services.tasks.PageHandle;
import com.ibm.isc.api.services.tasks.PortletInstanceHandle;
import com.ibm.isc.extensions.Constants;
import com.ibm.isc.extensions.Helper;
import com.ibm.isc.extensions.ISCAPIMessages;
import com.ibm.portal.ModelException;
import com.ibm.portal.ObjectID;
import com.ibm.portal.dynamicui.DynamicUIManagementException;
import com.ibm.portal.portlet.apiconvert.APIConverterFactory;
import com.ibm.portal.portlet.service.PortletServiceHome;
import com.ibm.portal.portlet.service.PortletServiceUnavailableException;
import com.ibm.portal.propertybroker.property.Direction;
import com.ibm.portal.propertybroker.property.Property;
import com.ibm.portal.propertybroker.property.PropertyController;
import com.ibm.portal.propertybroker.property.PropertyValue;
import com.ibm.portal.propertybroker.service.PropertyBrokerServiceException;
import com.ibm.portal.propertybroker.service.PropertyBrokerServiceExtended;
import com.ibm.wps.dynamicui.InternalDynamicUIManager;
import com.ibm.wps.logging.LogManager;
import com.ibm.wps.logging.Logger;
import com.ibm.wps.pe.om.window.PortletWindow;
import com.ibm.wps.pe.pc.PortletContainer;
import com.ibm.wps.pe.pc.PortletContainerService;
import com.ibm.wps.propertybroker.core.pagecontext.PageContextSupport;
import com.ibm.wps.propertybroker.standard.factory.PropertyBrokerEnvironmentFactory;
import com.ibm.wps.services.ServiceManager;

import java.io.IOException;
import java.util.Iterator;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.portlet.PortletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.jetspeed.portlet.PortletRequest;
import org.apache.pluto.PortletContainerException;
import org.apache.pluto.om.portlet.PortletDefinition;

public class ContextHandler {

	// a copy right
	@SuppressWarnings("unused")
	private static final String COPYRIGHT = 
		"Licensed Materials - Property of Example Vendor, (C) Copyright Example Vendor" +
		" 2005 - All Rights reserved." + 
		" US Government Users Restricted Rights - Use, duplication or disclosure" +
		" restricted by GSA ADP Schedule Contract with Example Vendor.";
	
	// the logging object
	private static final Logger iLogger = LogManager.getLogManager().getLogger(ContextHandler.contextHandlerClass == null ? (ContextHandler.contextHandlerClass = loadClass("com.ibm.isc.extensions.registry.ContextHandler")) : ContextHandler.contextHandlerClass);
	
	// constants
	
	public final static String PC_SIMPLE_ACTION_PREFIX = "sa."; //precedes the simple action name
	
	// members
	
	private final static PageContextSupport ctxSupp = PropertyBrokerEnvironmentFactory.createPageContextSupport();
	
	/**
	 * Set by the static initializer and used by sendISCContextAction and
	 * triggerPageContextNotification to process the simple action on a portlet window.
	 */
	private static PortletContainer portletContainer =  null;
	
	/**
	 * Stays null unless the JNDI lookup in the static initializer succeeds; transformContext needs
	 * it to create every property and value.
	 */
	private static PropertyBrokerServiceExtended propExtServ = null;

	static { // static initializer
	    // The service is requested by its Class object, resolved once through loadClass and cached
	    // in portletContainerServiceClass.
	    PortletContainerService pcs = (PortletContainerService) ServiceManager.getService((ContextHandler.portletContainerServiceClass == null ? (ContextHandler.portletContainerServiceClass = loadClass("com.ibm.wps.pe.pc.PortletContainerService")) : ContextHandler.portletContainerServiceClass), true);
	    ContextHandler.portletContainer = pcs.getContainer();

		// look up the property broker service
		InitialContext context;
		// Naming and service-unavailable failures are only logged, so the class still loads and
		// the property broker field keeps its null value.
		try {
		    context = new InitialContext();
		    PortletServiceHome svcHome =

			(PortletServiceHome) context.lookup("portletservice/com.ibm.portal.propertybroker.service.PropertyBrokerContextPassingService");
		    // The home from this second lookup is the one whose service is assigned to
		    // propExtServ.
		    svcHome = (PortletServiceHome) context.lookup("portletservice/com.ibm.portal.propertybroker.service.PropertyBrokerServiceExtended");
		    propExtServ = (PropertyBrokerServiceExtended) svcHome.getPortletService((ContextHandler.propertyBrokerServiceExtendedClass == null ? (ContextHandler.propertyBrokerServiceExtendedClass = loadClass("com.ibm.portal.propertybroker.service.PropertyBrokerServiceExtended")) : ContextHandler.propertyBrokerServiceExtendedClass));

		    if (iLogger.isLogging(110)) iLogger.text(110, "Static initializer", "finished...");
		}
		catch(NamingException nx){
		    iLogger.message(100, "static initializer", ISCAPIMessages.ERROR_COULD_NOT_INITIALIZE_CONTEXT_HANDLER_0, nx);
		}
		catch(PortletServiceUnavailableException x1){
		    iLogger.message(100, "static initializer", ISCAPIMessages.ERROR_COULD_NOT_INITIALIZE_CONTEXT_HANDLER_0, x1);
		}
	}
   
  	/**
	 * Notifies the portlets of the given page about the given context and relaunches them with it.
	 *
	 * @param httpRequest The current HTTP-request.
	 * @param httpResponse The current HTTP-response.
	 * @param portletRequest The current legacy portlet request.
	 * @param pageID the ID of the given page.
	 * @param context The context to pass to the portlets.
	 * @param internDynMan The dynamic UI manager used to relaunch the portlets.
	 *
	 */
	public static void provideNewPageContext(HttpServletRequest httpRequest, HttpServletResponse httpResponse, PortletRequest portletRequest, ObjectID pageID, Context context, final InternalDynamicUIManager internDynMan) 
	throws PropertyBrokerServiceException, PortletContainerException, ModelException, PortletException, IOException, DynamicUIManagementException{
	    String methodName = "provideNewPageContext";

	    if (iLogger.isLogging(110))iLogger.entry(110, methodName);

	    // A null context makes the method do nothing apart from entry and exit tracing.
	    if (context != null)
	    {
			// The context is converted once and the same array is passed to the relaunch of every
			// portlet on the page.
			PropertyValue[] props = transformContext(context, portletRequest);
		
			//get the portlets on page to notify
			for (Iterator portletIt = RegistryHelper.getPortletIterator(httpRequest, pageID) ; portletIt.hasNext() ; )
			{
			    // Items from RegistryHelper's iterator are cast to PortletInstanceHandleImpl, so
			    // any other element type fails with a ClassCastException.
			    PortletInstanceHandleImpl portletHandleImpl = (PortletInstanceHandleImpl)portletIt.next();
			    
			    // get portlet Window
			    PortletWindow portletWindow = Helper.getPortletWindow(httpRequest, pageID, portletHandleImpl.getPortletWindowID());
			    
			    // For each portlet the legacy action comes first and the relaunch second. For
			    // non-legacy portlets sendISCContextAction does nothing, so they get only the
			    // relaunch.
			    sendISCContextAction(httpRequest, httpResponse, portletHandleImpl, portletWindow, context);
			   
			   //propagate the SR context
				relaunchPortlet(internDynMan, httpRequest, httpResponse, portletWindow, pageID, props);
			} //end for
	    }

	    if (iLogger.isLogging(110)) iLogger.exit(110, methodName);
	}
  	
	

	/**
	 * Single-portlet variant of provideNewPageContext. The caller supplies the window, and the
	 * page passed to the relaunch is the handle's content page ID.
	 */
	public static void provideNewPortletContext(HttpServletRequest httpRequest, HttpServletResponse httpResponse, PortletRequest portletRequest, PortletInstanceHandle portletHandle, PortletWindow portletWindow, Context context, final InternalDynamicUIManager internDynMan)
			throws PropertyBrokerServiceException, PortletContainerException, PortletException, IOException, DynamicUIManagementException {
		String methodName = "provideNewPortletContext";

		if (iLogger.isLogging(110))
			iLogger.entry(110, methodName);

		if (context != null) {
			PropertyValue[] props = transformContext(context, portletRequest);
			PortletInstanceHandleImpl portletHandleImpl = (PortletInstanceHandleImpl) portletHandle;
			portletHandleImpl.getPortletWindowID();
			
			sendISCContextAction(httpRequest, httpResponse, portletHandleImpl, portletWindow, context);

			// propagate the SR context
			relaunchPortlet(internDynMan, httpRequest, httpResponse, portletWindow, portletHandleImpl.getContentPageID(), props);
		}

		if (iLogger.isLogging(110))
			iLogger.exit(110, methodName);
	}
	
	/**
	 * Returns the handle's ISC legacy flag. It returns true for a legacy portlet even when a null
	 * context means no action was processed.
	 */
	public static boolean sendISCContextAction (HttpServletRequest httpRequest, HttpServletResponse httpResponse, PortletInstanceHandle portletHandle, PortletWindow portletWindow, Context context)
	throws PortletContainerException, PortletException, IOException
	{
		String methodName = "sendISCContextAction";
		if (iLogger.isLogging(110)) iLogger.entry(110, methodName, new Object[]{portletWindow, context});
		
		PortletInstanceHandleImpl pihi = (PortletInstanceHandleImpl) portletHandle;

		boolean sendContext = pihi.isISCLegacy();
		if (sendContext)
		{
			if (iLogger.isLogging(110)) iLogger.entry(110, methodName, new Object[]{"portletWindow", portletWindow.getId()});
			
			if (context != null)
			{
			    //
			    // Backing up the Context
			    //
				pihi.setContext(context);
				
				// invoke the simple action
				String actionString = PC_SIMPLE_ACTION_PREFIX+"com.ibm.isc.ISCContextAction";
				if (iLogger.isLogging(110)) iLogger.text(110, methodName, "actionString="+(actionString!=null ? actionString : "null"));
				
				// The action name is the "sa." prefix joined to the ISCContextAction class name.
				// The context was stored on the handle just before, so it is already in place when
				// the container processes the action.
				portletContainer.processPortletAction(portletWindow, httpRequest, httpResponse, actionString);
			}
		}
		
		if (iLogger.isLogging(110)) iLogger.exit(110, methodName, new Boolean(sendContext));
		
		return sendContext;
	}

	/**
	 * Builds a new Context with the same key/value pairs, so later changes to either context's
	 * mappings do not affect the other. A null input gives null.
	 */
	public final static Context copyContext(Context ctxt){
	    if (ctxt == null) {
		return null;
	    }
	    Context copy = new Context();
	    for (Iterator iter=ctxt.getContextKeys(); iter.hasNext(); ) {
		String key = (String)iter.next();
		String val = ctxt.getContextValue(key);
		copy.setContextValue(key,val);
	    }
	    return copy;
	}
	
	  /**
	   * Explicitly invokes the simple action handling of the page context
	   *
	   * @param req The current http-request.
	   * @param rsp The current http-response.
	   * @param ph The page-handle that has been modified and thus triggers the portlet notification.
	   */
	  public final static void triggerPageContextNotification(HttpServletRequest req, HttpServletResponse rsp, PageHandle ph){
		// Unlike provideNewPageContext, this does not relaunch anything. It processes the simple
		// action on the page handle's legacy portlets, using the context already held by the page
		// handle.
		String MTH="triggerPageContextNotification";
		if (iLogger.isLogging(110)) iLogger.entry(110, MTH, ph);
	    PageHandleImpl phi = (PageHandleImpl)ph;
	    String action = PC_SIMPLE_ACTION_PREFIX+"com.ibm.isc.ISCContextAction";
	    
	    for (Iterator iter = phi.getPortletInstanceHandleIterator(); iter.hasNext(); ) {
	    	PortletInstanceHandleImpl pihi = (PortletInstanceHandleImpl)iter.next();
		
		// The page context is checked on each pass, so a null page context means no portlet
		// receives the action.
		if (pihi.isISCLegacy() && (phi.getContext() != null)){
		    //context processing only for ISC portlets
		    try{
				PortletWindow pwin = Helper.getPortletWindow(req, phi.getPageID(), pihi.getPortletWindowID());
				  
				if (iLogger.isLogging(110)) iLogger.text(110,MTH,new StringBuffer().append("triggering ").append(action).append(" on window ").append(pwin).toString());
	
				// Failures are caught per portlet and traced only at level 110, so one failing
				// window does not stop the remaining portlets from being notified.
				ContextHandler.portletContainer.processPortletAction(pwin, req, rsp, action);
			}
			catch(Exception x){
				if (iLogger.isLogging(110)) iLogger.text(110, MTH, new StringBuffer().append("failed to trigger action ").append(action).toString(), x);
			}
	    }
	}
	    if (iLogger.isLogging(110)) iLogger.exit(110, MTH);
	  }
	
	/*
	 *
	 * Maps the context's key/value pairs to an array of PropertyValue objects
	 * 
	 */
	public static PropertyValue[] transformContext(Context context, PortletRequest legacyRequest) throws PropertyBrokerServiceException{
	    // Null maps to null, which rebuildContext mirrors in the other direction.
	    if(context == null)
			return null;
	
	    // convert legacy request into a javax.portlet request
	    javax.portlet.PortletRequest portletRequest = APIConverterFactory.getInstance().getRenderRequest(legacyRequest);
	
	    // The array is sized from context.size() and filled by key order. If the key iterator
	    // returned fewer keys than size(), the trailing entries would stay null.
	    PropertyValue[] props = new PropertyValue[context.size()];
	    int i = 0;
	    for (Iterator it = context.getContextKeys(); it.hasNext() ; ) {
	        
	        String contextKey = (String)it.next();
			// Each key gets its own outgoing property named after the key, holding the key's
			// string value. For example, {a=1, b=2} becomes two PropertyValues named a and b with
			// values "1" and "2".
			PropertyController propCtrl = propExtServ.createProperty(portletRequest);
			propCtrl.setName(contextKey);
			propCtrl.setDirection(Direction.OUT);
			String contextValue = context.getContextValue(contextKey);
			PropertyValue propVal = propExtServ.createPropertyValue(portletRequest, propCtrl, contextValue);
			props[i++] = propVal;
	    }
	    
	    return props;
	}
	
	/**
	 * Reverses transformContext by using each property's name as the key and the value's
	 * toString() as the value. Null values stay null. For example, a property named a with Integer
	 * value 5 yields a=5 as a string.
	 */
	public static Context rebuildContext(PropertyValue[] props) {
	    if (props == null)
	        return null;
	    Context context = new Context();
	    for (int i = 0; i < props.length; i++) {
	        PropertyValue propValue = props[i];
	        Property key = propValue.getProperty();
	        Object value = propValue.getValue();
	        context.setContextValue(key.getName(), value != null ? value.toString() : null);
	    } // end for
	    return context;
	}
	
	/*
	 * Relaunches a given portlet with given auxiliary properties that are to be passed to the portlet 
	 * in order to propagate the notification to the portlet
	 */
	private static final void relaunchPortlet(InternalDynamicUIManager internDynMan,
                                              HttpServletRequest httpRequest,
                                              HttpServletResponse httpResponse,
                                              PortletWindow portletWindow,
                                              ObjectID pageID,
                                              PropertyValue[] props) throws DynamicUIManagementException{
		
	    //prepare params for dUIMan
	    ObjectID portletWindowID=portletWindow.getId();
	    // addPortlet is given the existing window's ID together with its portlet definition ID and
	    // the properties, so the same portlet is launched again carrying the context.
	    PortletDefinition portletDef = portletWindow.getPortletEntity().getPortletDefinition();
	    ObjectID portletDefID = (ObjectID) portletDef.getId();
	    internDynMan.addPortlet(httpRequest,
              									  httpResponse,
              									  portletWindowID,
              									  portletDefID,
              									  pageID,
              									  Constants.EXTENSION_POINT_ID,
              									  null,
              									  props);
	}

	/**
	 * Builds a multi-line text dump for tracing, with one block per property listing its class
	 * name, direction, name, namespace, type and value. A null array gives the string "null".
	 */
	public final static String traceProps(PropertyValue[] props){
	    if (props == null)
	        return "null";
	    StringBuffer buf = new StringBuffer();
	    for (int i = 0; i < props.length; i++) {
	        PropertyValue propValue = props[i];
	        Property key = propValue.getProperty();
	        Object value = propValue.getValue();
			
	        buf.append("\nProperty:\n");
	        buf.append("classname=");buf.append(key.getClassname());buf.append("\n");
	        buf.append("direction=");buf.append(key.getDirection());buf.append("\n");
	        buf.append("name=");buf.append(key.getName());buf.append("\n");
	        buf.append("namespace=");buf.append(key.getNamespace());buf.append("\n");
	        buf.append("type=");buf.append(key.getType());buf.append("\n");
	        buf.append("\n");
	        buf.append("Value:\n");
	        buf.append(value != null ? value.toString() : "null");
	        buf.append("\n");
	    } // end for
	    return buf.toString();
	}

    /**
     * Loader method for classes.
     * 
     * @param className the name of the class
     * @return loaded class.
     * @throws NoClassDefFoundError if the class is not defined
     */
    static Class loadClass(String className) {
        // Converts the checked ClassNotFoundException into NoClassDefFoundError so the method can
        // be called from static field initializers, where checked exceptions cannot be thrown.
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }  
	    
	/**
	 * Lazily filled caches for the loadClass results. Each is checked for null inline at its point
	 * of use and assigned on the first load.
	 */
	static Class portletContainerServiceClass, contextHandlerClass, propertyBrokerServiceExtendedClass;
}
