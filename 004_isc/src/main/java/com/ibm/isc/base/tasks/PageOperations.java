/*
 * Lets callers create and delete pages, add and remove portlets on them, switch the current page
 * or portlet, hand a Context to a page or portlet, and manage per-portlet listeners, all by
 * calling the internal DynamicUIManager. The single instance built by init also registers itself
 * for DynamicUIManager events, and its pageAdded, portletAdded, pageRemoved and portletRemoved
 * callbacks keep the page and portlet registry in step. The API methods and those callbacks share
 * state only through request attributes. Before calling the manager, an API method puts the
 * caller's Context on the request for the callback to take. A callback records any failure on the
 * request, and checkForException rethrows it once the manager call returns.
 */
package com.ibm.isc.base.tasks;

import com.ibm.isc.api.services.tasks.Context;
import com.ibm.isc.api.services.tasks.ISCLegacyAPIException;
import com.ibm.isc.api.services.tasks.PageHandle;
import com.ibm.isc.api.services.tasks.PageNotFoundException;
import com.ibm.isc.api.services.tasks.PortletApplicationNotFoundException;
import com.ibm.isc.api.services.tasks.PortletInstanceHandle;
import com.ibm.isc.api.services.tasks.PortletInstanceListener;
import com.ibm.isc.api.services.tasks.PortletNotFoundException;
import com.ibm.isc.extensions.Constants;
import com.ibm.isc.extensions.Helper;
import com.ibm.isc.extensions.ISCAPIMessages;
import com.ibm.isc.extensions.portlets.PortletDiscoverer;
import com.ibm.isc.extensions.portlets.PortletDiscoveryException;
import com.ibm.isc.extensions.registry.ContextHandler;
import com.ibm.isc.extensions.registry.HandleFactory;
import com.ibm.isc.extensions.registry.PageHandleImpl;
import com.ibm.isc.extensions.registry.PageHandleIterator;
import com.ibm.isc.extensions.registry.PortletInstanceHandleImpl;
import com.ibm.isc.extensions.registry.PortletInstanceListenerRegistry;
import com.ibm.isc.extensions.registry.RegistryHelper;
import com.ibm.portal.ModelException;
import com.ibm.portal.ObjectID;
import com.ibm.portal.content.LayoutControl;
import com.ibm.portal.dynamicui.DynamicUIManagementException;
import com.ibm.portal.propertybroker.property.PropertyValue;
import com.ibm.portal.propertybroker.service.PropertyBrokerServiceException;
import com.ibm.portal.state.StateManager;
import com.ibm.portal.state.accessors.StateAccessorFactory;
import com.ibm.portal.state.exceptions.StateException;
import com.ibm.wps.dynamicui.DynamicUIManagerEventListener;
import com.ibm.wps.dynamicui.InternalDynamicUIManager;
import com.ibm.wps.dynamicui.InternalDynamicUIManagerAccess;
import com.ibm.wps.dynamicui.util.DynamicUIUtil;
import com.ibm.wps.logging.LogManager;
import com.ibm.wps.logging.Logger;
import com.ibm.wps.pe.om.window.PortletWindow;
import com.ibm.wps.services.ServiceManager;
import com.ibm.wps.services.events.EventBrokerService;
import com.ibm.wps.services.identification.IdentificationMgr;
import com.ibm.wps.state.accessors.redirect.RedirectAccessorController;
import com.ibm.wps.state.accessors.redirect.RedirectAccessorFactory;
import com.ibm.wps.state.utils.StateHelper;
import com.ibm.wps.util.DataBackendException;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import javax.naming.NamingException;
import javax.portlet.PortletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.jetspeed.portlet.PortletRequest;
import org.apache.pluto.PortletContainerException;
import org.apache.pluto.om.portlet.PortletDefinition;

/**
 * Page and portlet operations for the tasks registry.
 * Operations call the internal API of the DynamicUIManager; this class
 * also listens to the DynamicUIManager events.
 */

public final class PageOperations
  implements DynamicUIManagerEventListener
{
  private static final String COPYRIGHT = "Licensed Materials - Property of Example Corp, (C) Copyright Example Corp. 2005 - All Rights reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

  /**
    * Logger
    */
  private static final Logger iLogger = LogManager.getLogManager().getLogger(
      PageOperations.pageOperationsClass == null ? (PageOperations.pageOperationsClass = loadClass("com.ibm.isc.base.tasks.PageOperations")) : PageOperations.pageOperationsClass);

  /**
   * Fetched once when the class loads and shared by every static operation and by the callbacks
   * for all add, remove and context calls into the DynamicUIManager.
   */
  private static final InternalDynamicUIManager uiManager = InternalDynamicUIManagerAccess.getInternalDynamicUIManager();

  /**
   * Singleton that owns the event listener registration. createPage and addPortletToPage call
   * instance methods on it, so init must have run before either of them.
   */
  private static PageOperations PAGEOPERATIONS;
  
  /**
   * Cache for the Class object that names this class's logger. The logger initializer runs before
   * this field's declaration is reached, so it still sees null there, calls loadClass once and
   * stores the result.
   */
  static Class pageOperationsClass;

  /**
   * Builds the singleton on the first call and does nothing on later calls, so the constructor,
   * and with it the listener registration, runs once per loaded class.
   */
  public static void init()
  {
    // The null test stops a second call from creating another instance that would also register
    // with the event service.
    if(PAGEOPERATIONS==null)
    {
      PAGEOPERATIONS = new PageOperations();
    }
  }

  /**
   * Private so init is the only way an instance comes into being. The constructor's one real task
   * is the listener registration below.
   */
  private PageOperations()
  {
    if(iLogger.isLogging(110))
    {
      iLogger.entry(110,"PageOperations()");
    }
    
    // register PageOperations as a listener to the relevant tasks events
    EventBrokerService eventService = (EventBrokerService)ServiceManager.getService(eventBrokerServiceClass==null?(eventBrokerServiceClass=loadClass("com.ibm.wps.services.events.EventBrokerService")):eventBrokerServiceClass );
    // From here on the event broker delivers DynamicUIManager events to this object's pageAdded,
    // portletAdded, pageRemoved, portletRemoved and sessionInvalidated methods.
    eventService.addListener( this );
    if(iLogger.isLogging(110))
    {
      iLogger.exit(110,"PageOperations()");
    }
  }
  
  //---------------------------------------------------------------
  // implementation of ISC API
  //---------------------------------------------------------------

  public static PageHandle createPage( PortletRequest portletRequest,
                                       String aBasePageUID,
                                       Context context )
    throws PageNotFoundException
  {
    // Creates a page from the base page named by aBasePageUID, makes it the current page and
    // returns its handle. The order matters. The Context goes on the request before addPage so
    // that pageAdded can take it. Pending listener errors are checked right after addPage. The
    // handle is then read from the registry that pageAdded filled. A failure in any step ends as a
    // PageNotFoundException.
    String methodName = "createPage"; //$NON-NLS-1$
    
    // Reads the level once so the entry and exit traces use the same answer.
    boolean traceEntryExit = iLogger.isLogging(110);
    
    if(traceEntryExit)
    {
      Object[] parms = {portletRequest,aBasePageUID};
      iLogger.entry(110,methodName,parms);
    }

    // The servlet request and response are taken from the legacy portlet request because the
    // DynamicUIManager and the registry work on servlet objects.
    HttpServletRequest httpRequest = Helper.getRequest( portletRequest );
    HttpServletResponse httpResponse = Helper.getResponse( portletRequest );
    PageHandle newPageHandle = null;
    ObjectID pageDefinitionID = null;

    try
    {
      // Turns the unique name into the object ID of the page definition that addPage copies. It
      // stays assigned after the try so the DynamicUIManagementException handler can include it in
      // its message.
      pageDefinitionID = IdentificationMgr.getIdentification().resolveUniqueName( aBasePageUID );
      // Has to come before addPage. When pageAdded runs for this request, getContext picks up this
      // Context and removes it. Without it, the callback would rebuild one from the property
      // values.
      PAGEOPERATIONS.setContext( httpRequest, context );
      // Converts the same Context into property values, which addPage carries along to the
      // pageAdded callback as its properties argument.
      PropertyValue[] props = ContextHandler.transformContext( context, portletRequest );
      // Adds the new page under the extension point taken from Constants and returns the new
      // page's ID. A DynamicUIManagementException from here goes to the handler below that reports
      // the definition ID and the extension point.
      ObjectID newPageID = uiManager.addPage( httpRequest,
                                              httpResponse,
                                              pageDefinitionID,
                                              Constants.EXTENSION_POINT_ID,
                                              null,
                                              props );
      // pageAdded cannot throw its checked exceptions, so it records them on the request. This
      // call removes any recorded one and throws it, and the ISCLegacyAPIException handler below
      // passes it to the caller.
      PAGEOPERATIONS.checkForException( httpRequest );
      // Looks up the handle that pageAdded registered for newPageID, rather than building a new
      // one here.
      newPageHandle = RegistryHelper.getPageHandle( httpRequest, newPageID );
      // Makes the new page the current one. A StateException here is reported as a
      // PageNotFoundException even though the page has already been added.
      Helper.setPage( httpRequest, httpResponse, newPageID );
    }
    // Set current page did not work
    catch( StateException e )
    {
      iLogger.message( 100,
                       methodName,
                       ISCAPIMessages.ERROR_COULD_NOT_SET_PAGE_0,
                       e );
      // Each handler logs the message key at level 100 and then throws a PageNotFoundException
      // with the same key, so the caller and the log name the same error.
      throw new PageNotFoundException( ISCAPIMessages.ERROR_COULD_NOT_SET_PAGE_0, e);
    }
    // Problem adding page
    catch( DynamicUIManagementException e )
    {
      // The argument array fills the two placeholders of the message key: the page definition ID
      // and the extension point.
      Object[] arguments = new Object[]{pageDefinitionID,Constants.EXTENSION_POINT_ID};
      iLogger.message( 100,
                       methodName,
                       ISCAPIMessages.ERROR_COULD_NOT_ADD_PAGE_2,
                       arguments,
                       e );
      throw new PageNotFoundException( ISCAPIMessages.ERROR_COULD_NOT_ADD_PAGE_2, arguments, e);
    }
    // Creation of prop value out of context did not work
    catch (PropertyBrokerServiceException e)
    {
      // The Context itself is the single message argument when it cannot be turned into property
      // values.
      Object[] arguments = new Object[]{context};
      iLogger.message( 100,
                       methodName,
                       ISCAPIMessages.ERROR_COULD_NOT_CREATE_PROPERTY_VALUES_FROM_CONTEXT_1,
                       arguments,
                       e );
      throw new PageNotFoundException( ISCAPIMessages.ERROR_COULD_NOT_CREATE_PROPERTY_VALUES_FROM_CONTEXT_1, arguments, e);
    }
    // an exception stored on the request by the event listener
    // is rethrown by checkForException
    catch ( ISCLegacyAPIException e )
    {
      // The recorded exception is rethrown as a PageNotFoundException, which is what pageAdded
      // records in every one of its handlers.
      throw (PageNotFoundException)e;
    }

    if(traceEntryExit)
    {
      iLogger.exit(110,methodName,newPageHandle );
    }
    // The handle is null only if every step succeeded but the registry had no entry for the new
    // page ID.
    return newPageHandle;
  }

  /**
   * @return PageHandle of the page being currently displayed, null if page can't be determined
   */
  public static PageHandle getCurrentPage( HttpServletRequest httpRequest)
  {
    // Looks up the current page ID and turns it into a registry handle. A ModelException is logged
    // at level 100 and not thrown, so callers must expect null.
    String methodName = "getCurrentPage"; //$NON-NLS-1$
    
    boolean traceEntryExit = iLogger.isLogging(110);
    
    if(traceEntryExit)
    {
      Object[] parms = {httpRequest};
      iLogger.entry(110,methodName,parms);
    }

    PageHandle selectedPage = null;

    try
    {
      // Helper works out the page being shown from the request. The registry then maps that ID to
      // the handle that pageAdded stored.
      ObjectID currentPageID = Helper.getCurrentPageID( httpRequest );
      selectedPage = RegistryHelper.getPageHandle( httpRequest, currentPageID );
    }
    catch( ModelException e )
    {
      iLogger.message( 100,
                       methodName,
                       ISCAPIMessages.ERROR_COULD_NOT_GET_CURRENT_PAGE_ID_0,
                       e );
    }

    if(traceEntryExit)
    {
      iLogger.exit(110,methodName,selectedPage );
    }
    return selectedPage;
  }

  /**
   * Adds the named portlet to the current page and returns its instance handle. It uses the same
   * side channel as createPage: the Context goes on the request, addPortlet fires portletAdded,
   * and checkForException rethrows anything that callback recorded. A failure to resolve the
   * application or portlet ends as a PortletApplicationNotFoundException. Every other failure ends
   * as a PortletNotFoundException.
   */
  public static PortletInstanceHandle addPortletToPage( PortletRequest portletRequest,
                                                        String aConcretePortletApplicationUID,
                                                        String aConcretePortletName,
                                                        Context context )
    throws PortletApplicationNotFoundException,
         PortletNotFoundException
  {
    String methodName = "addPortletToPage"; //$NON-NLS-1$
    
    // The three IDs are declared outside the try so the handlers can put them into their messages.
    // Any of them is still null if the failure came before it was assigned.
    ObjectID portletDefID = null;
    ObjectID currentPageID = null;
    ObjectID portletWindowID = null;
    try
    {
      HttpServletRequest httpRequest = Helper.getRequest( portletRequest );
      HttpServletResponse httpResponse = Helper.getResponse( portletRequest );
      // Resolves the application UID and portlet name to a portlet definition and keeps its ID. A
      // NamingException from this lookup reaches the handler further down.
      portletDefID = (ObjectID) HandleFactory.getPortletDefinition(aConcretePortletApplicationUID, aConcretePortletName).getId();
      // The portlet always goes on the page currently shown. No page is passed in.
      currentPageID = Helper.getCurrentPageID( httpRequest);
      // The handle is fetched before the portlet is added. Its getPortletInstanceHandle is queried
      // after portletAdded has registered the new instance on it.
      PageHandle currentPageHandle = RegistryHelper.getPageHandle( httpRequest, currentPageID );

      if( iLogger.isLogging( 110 ) )
      {
        // Both IDs are dereferenced here, so this trace assumes that the current page and the
        // definition were both resolved.
        iLogger.text( 110, methodName, "currentPageId= " + currentPageID.toString() + //$NON-NLS-1$
                                                     ", portletDefID= " + portletDefID.toString() ); //$NON-NLS-1$
      }
      
      // Lets portletAdded take the caller's Context instead of rebuilding one from the property
      // values.
      PAGEOPERATIONS.setContext( httpRequest, context );
      PropertyValue[] props = ContextHandler.transformContext(context,portletRequest);
      // Returns the ID of the new portlet window on the current page. portletAdded builds the
      // instance handle for exactly this ID.
      portletWindowID = uiManager.addPortlet( httpRequest,
                                              httpResponse,
                                              portletDefID,
                                              currentPageID,
                                              Constants.EXTENSION_POINT_ID,
                                              null,
                                              props);
      // Rethrows any error that portletAdded recorded on the request before the new portlet is
      // made current.
      PAGEOPERATIONS.checkForException( httpRequest );
      // Selects the new portlet window. It can throw IOException or StateException, and both are
      // reported with ERROR_COULD_NOT_SET_PORTLET_0.
      Helper.setPortlet( httpRequest, httpResponse, portletWindowID );
      // Returns the handle that portletAdded registered on this page under portletWindowID.
      return ((PageHandleImpl)currentPageHandle).getPortletInstanceHandle(portletWindowID);
    }
    // problem adding the portlet
    catch( DynamicUIManagementException e )
    {
      Object[] arguments = new Object[]{portletDefID,currentPageID,Constants.EXTENSION_POINT_ID};
      iLogger.message( 100,
                       methodName,
                       ISCAPIMessages.ERROR_COULD_NOT_ADD_PORTLET_3,
                       arguments,
                       e );
      throw new PortletNotFoundException( ISCAPIMessages.ERROR_COULD_NOT_ADD_PORTLET_3, arguments, e);
    }
    // problem retrieving page handle
    catch( ModelException e )
    {
      iLogger.message( 100,
                       methodName,
                       ISCAPIMessages.ERROR_IN_MODEL_HANDLING_0,
                       e );
      throw new PortletNotFoundException( ISCAPIMessages.ERROR_IN_MODEL_HANDLING_0, e);
    }
    // problem setting the portlet
    catch( StateException e )
    {
      iLogger.message( 100,
                       methodName,
                       ISCAPIMessages.ERROR_COULD_NOT_SET_PORTLET_0,
                       e );
      throw new PortletNotFoundException( ISCAPIMessages.ERROR_COULD_NOT_SET_PORTLET_0, e);
    }
    catch ( IOException e )
    {
      iLogger.message( 100,
                       methodName,
                       ISCAPIMessages.ERROR_COULD_NOT_SET_PORTLET_0,
                       e );
      throw new PortletNotFoundException( ISCAPIMessages.ERROR_COULD_NOT_SET_PORTLET_0, e);
    }
    // problem retrieving the portlet application for concrete ids
    catch( NamingException e )
    {
      // portletWindowID is null until addPortlet returns, so a failure before that point logs that
      // the lookup failed for a null window ID.
      Object[] arguments = new Object[]{"for portletWindowID "+portletWindowID}; //$NON-NLS-1$
      iLogger.message( 100,
                       methodName,
                       ISCAPIMessages.ERROR_COULD_NOT_MAP_PORTLET_DEFINITION_1,
                       arguments,
                       e );
      throw new PortletApplicationNotFoundException( ISCAPIMessages.ERROR_COULD_NOT_MAP_PORTLET_DEFINITION_1, arguments, e);
    }
    // Creation of prop value out of context did not work
    catch (PropertyBrokerServiceException e)
    {
      Object[] arguments = new Object[]{context};
      iLogger.message( 100,
                       methodName,
                       ISCAPIMessages.ERROR_COULD_NOT_CREATE_PROPERTY_VALUES_FROM_CONTEXT_1,
                       arguments,
                       e );
      throw new PortletNotFoundException( ISCAPIMessages.ERROR_COULD_NOT_CREATE_PROPERTY_VALUES_FROM_CONTEXT_1, arguments, e);
    }
    // an exception stored on the request by the event listener
    // is rethrown by checkForException
    catch ( ISCLegacyAPIException e )
    {
      // portletAdded records a PortletApplicationNotFoundException when the definition cannot be
      // mapped and a PortletNotFoundException otherwise. This check keeps that distinction when
      // the exception is thrown to the caller.
      if ( e instanceof PortletApplicationNotFoundException )
      {
        throw (PortletApplicationNotFoundException)e;
      }
      throw (PortletNotFoundException)e;
    }
  }

  /**
   * Removes the given portlet instance from the current page.
   */
  public static void removePortletFromPage( HttpServletRequest httpRequest,
                                            HttpServletResponse httpResponse,
                                            PortletInstanceHandle aPortletInstanceHandle  )
  {
    // Entry and exit here are traced at level 112, not at the level 110 the other methods use.
    boolean traceHigh = iLogger.isLogging(112);
    
    String methodName = "removePortletFromPage"; //$NON-NLS-1$
    if(traceHigh)
    {
      Object[] parms = {httpRequest,httpResponse,aPortletInstanceHandle};
      iLogger.entry(112,"removePortletFromPage",parms);
    }

    ObjectID currentPageID = null;
    ObjectID portletID = null;
    try
    {
      // The page ID is taken from the page being shown, not from the instance handle. So the
      // portlet is removed from the current page, whichever page the handle was created on.
      PageHandle aPageHandle = getCurrentPage( httpRequest );
      currentPageID = ((PageHandleImpl)aPageHandle).getPageID();
      PortletInstanceHandleImpl portletInstanceImpl = (PortletInstanceHandleImpl)aPortletInstanceHandle;
      portletID = portletInstanceImpl.getPortletWindowID();
      // Removes the window from the page. The portletRemoved callback then clears the registry
      // entry and notifies the listeners.
      uiManager.removePortlet( httpRequest,
      		                     httpResponse,
      		                     portletID,
                               currentPageID,
                               Constants.EXTENSION_POINT_ID );
    }
    catch( DynamicUIManagementException e )
    {
      // A failure is only logged at level 100. The caller gets no exception and cannot tell
      // whether the removal happened.
      Object[] arguments = new Object[]{portletID,currentPageID};
      iLogger.message( 100,
                       methodName,
                       ISCAPIMessages.ERROR_COULD_NOT_REMOVE_PORTLET_2,
                       arguments,
                       e );
    }
    if(traceHigh)
    {
      iLogger.exit(112,"removePortletFromPage");
    }
  }
  
  /**
   * Determines the page that was visited last before the one that is currently
   * and returns its {@link PageHandle}
   * @return PageHandle of the page visited last before the current one, null if this
   * page can't be determined.  
   */
  public static PageHandle getLastVisitedPage( HttpServletRequest httpRequest, HttpServletResponse httpResponse )
  {
    // Asks DynamicUIUtil for the page shown before the current one and maps its ID to a registry
    // handle.
    String methodName = "getLastVisitedPage"; //$NON-NLS-1$
    // Unlike the other methods, this one writes its entry trace without first checking isLogging.
    iLogger.entry(110,"getLastVisitedPage"); //$NON-NLS-1$

    ObjectID lastVisitedPageID = DynamicUIUtil.getLastVisitedPage(httpRequest, httpResponse);
    
    if(lastVisitedPageID==null)
    {
      // A null ID ends the method at once, with no exit trace and no registry lookup.
      return null;
    }

    // The handle may still be null if that page was never registered.
    PageHandle lastVisitedPage = RegistryHelper.getPageHandle(httpRequest, lastVisitedPageID);
    iLogger.exit(110,"getLastVisitedPage");
    return lastVisitedPage;
  }

  /**
   * Cleans up the Portlet instance and notifies all
   * registered listeners
   *
   * @param httpRequest
   * @param currentPageID
   * @param portletID
   * @param portletInstanceImpl
   */
  private static void cleanupPortlet( HttpServletRequest httpRequest,
                                      ObjectID currentPageID,
                                      ObjectID portletID,
                                      PortletInstanceHandleImpl portletInstanceImpl )
  {
    // Drops the instance from the registry for this page first, then notifies the listeners
    // registered under the handle's own window ID.
    RegistryHelper.removePortletInstance( httpRequest, currentPageID, portletID );
    PortletInstanceListenerRegistry.notifyPortletInstanceDestroyed( portletInstanceImpl.getPortletWindowID(), portletInstanceImpl );
  }
  
  /**
   * Deletes the given page and registers a redirect to the page
   * returned by the UI manager.
   * 
   * @param aPageHandle the page to be deleted
   */
  public static void deletePage(HttpServletRequest httpRequest,
                                HttpServletResponse httpResponse,
                                PageHandle aPageHandle)
  {
    // Deletes the given page through the DynamicUIManager and sets a redirect to the page that the
    // manager picks in its place. Failures are logged and not thrown.
    String methodName = "deletePage"; //$NON-NLS-1$
    
    boolean traceEntryExit = iLogger.isLogging(110);
    
    if(traceEntryExit)
    {
      Object[] parms = {httpRequest,httpResponse,aPageHandle};
      iLogger.entry(110,"deletePage",parms); //$NON-NLS-1$
    }
    
    ObjectID pageID = null;
    
    try
    {
      // remove page from model and get the page id of the page 
      // to which redirection should go
      PageHandleImpl pageHandleImpl = (PageHandleImpl)aPageHandle;
      // Only registry handles of type PageHandleImpl can be passed, because their page ID is what
      // removePage needs.
      pageID = pageHandleImpl.getPageID();
      // removePage returns the ID of the page to show next. That ID can be null, and
      // redirectToPage then does nothing.
      ObjectID redirectPageID = uiManager.removePage( httpRequest,
      		                                            httpResponse,
                                                      pageID,
                                                      Constants.EXTENSION_POINT_ID );
      // register page selection for redirect
      redirectToPage( httpRequest, redirectPageID );
    }
    catch( DynamicUIManagementException e )
    {
      // If the failure occurred before the cast and getPageID finished, pageID is still null in
      // this message.
      Object[] arguments = new Object[]{pageID};
      iLogger.message( 100,
                       methodName,
                       ISCAPIMessages.ERROR_COULD_NOT_REMOVE_PAGE_1,
                       arguments,
                       e );
    }
    
    if(traceEntryExit)
    {
      iLogger.exit(110,"deletePage"); //$NON-NLS-1$
    }
  }
  
  /**
   * Sets the given page as redirect selection  
   */
  private static void redirectToPage( HttpServletRequest httpRequest, ObjectID redirectPageID )
  {
    // Records redirectPageID as the redirect selection in the request's navigational state. Every
    // failure is caught and logged, so callers never see an exception.
    String methodName = "redirectToPage"; //$NON-NLS-1$
   
    boolean traceEntryExit = iLogger.isLogging(110);
    
    if(traceEntryExit)
    {
      Object[] parms = {httpRequest,redirectPageID };
      iLogger.entry(110,"redirectToPage",parms); //$NON-NLS-1$
    }
    
    // With no target there is nothing to select, so the method leaves before touching the state
    // manager. No exit trace is written on this path.
    if (redirectPageID == null)
    {
      if ( iLogger.isLogging(110) )
      {
        iLogger.text( 110, "redirectToPage", "redirectPageID null -> returning"); //$NON-NLS-1$ //$NON-NLS-2$
      }
      return;
    }
    
    try
    {
    	// use redirect accessor and selection to determine the page for redirection
    	StateManager stateManager = StateHelper.getStateManager();
      // Both accessor factories come from the same StateManager. Their classes are looked up once
      // and cached in the static fields at the end of the class.
      StateAccessorFactory stateAccFac = (StateAccessorFactory)stateManager.
                                            getAccessorFactory(stateAccessorFactoryClass==null?(stateAccessorFactoryClass=loadClass("com.ibm.portal.state.accessors.StateAccessorFactory")):stateAccessorFactoryClass );
      RedirectAccessorFactory redirectFac = (RedirectAccessorFactory)stateManager.
                                            getAccessorFactory( redirectAccessorFactoryClass==null?(redirectAccessorFactoryClass=loadClass("com.ibm.wps.state.accessors.redirect.RedirectAccessorFactory")):redirectAccessorFactoryClass );
      // The redirect controller wraps the state holder controller for this request, so the
      // selection is written into this request's state.
      RedirectAccessorController redirectCtrl = redirectFac.
                                                getRedirectController( stateAccFac.
                                                                       getStateController().
                                                                       getStateHolderController( httpRequest ) );
      try
      {
        // Writes the page as the selection to use for the redirect.
        redirectCtrl.setRedirectSelection( redirectPageID );
      }
      finally
      {
        // Disposing in finally releases the controller even when setRedirectSelection throws.
        redirectCtrl.dispose();
      }
    }
    catch( Exception e )
    {
      // Any exception from the state API, including runtime ones, lands here and is logged with
      // the target page ID.
      Object[] arguments = new Object[]{redirectPageID};
      iLogger.message( 100,
                       methodName,
                       ISCAPIMessages.ERROR_COULD_NOT_SET_PAGE_0,
                       arguments,
                       e );
    }

    if(traceEntryExit)
    {
      iLogger.exit(110,"redirectToPage"); //$NON-NLS-1$
    }
  }

  /**
   * Cleans up the PageHandle and all PortletInstances on it. Also notifies all
   * registered listeners
   *
   * @param httpRequest
   * @param pageID
   * @param pageHandleImpl
   */
  private static void cleanupPage( HttpServletRequest httpRequest,
                                       ObjectID pageID,
                                       PageHandleImpl pageHandleImpl )
  {
    // delete page Handle
    RegistryHelper.removePageHandle( httpRequest, pageID );

    // notify all listeners of the portlet instances on the page
    Iterator portletInstanceHandleIterator = pageHandleImpl.getPortletInstanceHandleIterator();
  	// Runs after the page handle has left the registry. The handle itself still lists its
  	// instances, so every instance on the page is reported as destroyed.
  	while( portletInstanceHandleIterator.hasNext() )
    {
    	PortletInstanceHandleImpl portletInstanceHandleImpl = (PortletInstanceHandleImpl)portletInstanceHandleIterator.next();
    	// Each listener is notified under the window ID stored on its own instance handle.
    	PortletInstanceListenerRegistry.notifyPortletInstanceDestroyed( portletInstanceHandleImpl.getPortletWindowID(), portletInstanceHandleImpl );
    }
  }  
  
  /**
   * Get an Iterator over the managed page handles for the given base page name.
   * 
   * @param basePageName the base page name
   * @return Iterator containing PageHandles
   */  
  public static Iterator getPageIterator(HttpServletRequest httpRequest,
                                         HttpServletResponse httpResponse,
                                         String basePageName)
  {
    // Builds a new iterator over the registered page handles for the given base page name, working
    // from this request.
    return new PageHandleIterator(httpRequest,basePageName);
  }
  
  /**
   * Get an Iterator over all managed page handles.
   * 
   * @return Iterator holding PageHandle instances
   */
  public static Iterator getPageIterator( HttpServletRequest httpRequest,
                                          HttpServletResponse httpResponse )
  {
    // Returns the registry's iterator over every page handle it knows for this request.
    return RegistryHelper.getPageIterator( httpRequest );
  }
    
  /**
   * Registers the given PortletInstanceListener for the given
   * Portlet.
   *
   * @param aConcretePortletApplicationUID
   *        The UID of the PortletApplication
   * @param aConcretePortletName
   *        The name of the portlet within the the PortletApplication
   * @param aPortletInstanceListener
   *        The listener to register
   * @throws PortletApplicationNotFoundException
   *         if the given portlet definition could not be resolved
   */
  public static void registerPortletInstanceListener( String aConcretePortletApplicationUID,
                                                      String aConcretePortletName,
                                                      PortletInstanceListener aPortletInstanceListener )
    throws PortletApplicationNotFoundException,
           PortletNotFoundException
  {
    // Adds a listener for every instance of the named portlet. The listener registry keys it by
    // the ID of the portlet definition, so the same listener can be registered for several
    // portlets.
    String methodName = "registerPortletInstanceListener"; //$NON-NLS-1$
    
    boolean traceEntryExit = iLogger.isLogging(110);
    if(traceEntryExit)
    {
      Object[] parms = {aConcretePortletApplicationUID,aConcretePortletName,aPortletInstanceListener};
      iLogger.entry(110,methodName,parms);
    }

    // retrieve internal handle object for portlet application
    try
    {
      // A name that cannot be resolved throws NamingException and reaches the handler below. The
      // listener is then not added.
      PortletDefinition portletDef = HandleFactory.getPortletDefinition(aConcretePortletApplicationUID, aConcretePortletName);

      // add given listener to internal list
      PortletInstanceListenerRegistry.addListener( (ObjectID) portletDef.getId(), aPortletInstanceListener );
    }
    // didn't work with the given application/portlet information
    catch( NamingException e )
    {
      // The single message argument names both the application UID and the portlet name, so the
      // log shows which pair failed to resolve.
      Object[] arguments = new Object[]{"for portletApplicationUID= "+aConcretePortletApplicationUID+" and concretePortletName="+aConcretePortletName};
      iLogger.message( 100,
                       methodName,
                       ISCAPIMessages.ERROR_COULD_NOT_MAP_PORTLET_DEFINITION_1,
                       arguments,
                       e );
      throw new PortletApplicationNotFoundException( ISCAPIMessages.ERROR_COULD_NOT_MAP_PORTLET_DEFINITION_1, arguments, e);
    }
    if(traceEntryExit)
    {
      iLogger.exit(110,methodName);
    }
  }

  /**
   * Removes a previously registered PortletInstanceListener.
   *
   * @param aConcretePortletApplicationUID
   *        The UID of the PortletApplication
   * @param aConcretePortletName
   *        The name of the portlet within the the PortletApplication
   * @param aPortletInstanceListener
   *        The listener to deregister
   * @throws PortletApplicationNotFoundException
   *         if the given portlet definition could not be resolved
   */
  public static void deregisterPortletInstanceListener( String aConcretePortletApplicationUID,
                                                        String aConcretePortletName,
                                                        PortletInstanceListener aPortletInstanceListener )
    throws PortletApplicationNotFoundException,
           PortletNotFoundException
  {
    // Mirrors registerPortletInstanceListener. The application UID and portlet name are resolved
    // to the same definition ID, and the listener is removed under that key.
    String methodName = "deregisterPortletInstanceListener"; //$NON-NLS-1$
    
    boolean traceEntryExit = iLogger.isLogging(110);
    if(traceEntryExit)
    {
      Object[] parms = {aConcretePortletApplicationUID,aConcretePortletName,aPortletInstanceListener};
      iLogger.entry(110,methodName,parms);
    }
    
    try
    {
      // The pair has to resolve to the same definition as at registration, or the listener
      // registry is searched under a different key.
      PortletDefinition portletDef = HandleFactory.getPortletDefinition(aConcretePortletApplicationUID, aConcretePortletName);

      // remove given listener from internal list
      PortletInstanceListenerRegistry.removeListener( (ObjectID) portletDef.getId(), aPortletInstanceListener );
    }
    // didn't work with the given application/portlet information
    catch( NamingException e )
    {
      Object[] arguments = new Object[]{"for portletApplicationUID= "+aConcretePortletApplicationUID+" and concretePortletName="+aConcretePortletName};
      iLogger.message( 100,
                       methodName,
                       ISCAPIMessages.ERROR_COULD_NOT_MAP_PORTLET_DEFINITION_1,
                       arguments,
                       e );
      // Resolution failures are thrown as PortletApplicationNotFoundException here too.
      // PortletNotFoundException is declared but never thrown by this code.
      throw new PortletApplicationNotFoundException( ISCAPIMessages.ERROR_COULD_NOT_MAP_PORTLET_DEFINITION_1, arguments, e);
    }
    
    if(traceEntryExit)
    {
      iLogger.exit(110,methodName);
    }
  }

  //---------------------------------------------------------------
  // implementation of public PageOperations methods
  //---------------------------------------------------------------
  
  public final static void setCurrentPage( HttpServletRequest httpRequest,
                                           HttpServletResponse httpResponse,
                                           PageHandle pageHandle )
  {
    // Selects the page held by the handle. A StateException is logged with the method name
    // "setPortlet" and not thrown.
    try
    {
      PageHandleImpl pageImpl = (PageHandleImpl) pageHandle;  
      ObjectID pageID = pageImpl.getPageID();
      Helper.setPage( httpRequest, httpResponse, pageID); 
    }
    catch (StateException e)
    {
      iLogger.message( 100,
                       "setPortlet", //$NON-NLS-1$
                       ISCAPIMessages.ERROR_COULD_NOT_SET_PAGE_0,
                       e );
    }
  }
  
  /**
   * Makes the handle's portlet window the selected one. IOException and StateException are each
   * logged with the same message key and swallowed.
   */
  public final static void setPortlet( HttpServletRequest httpRequest,
                                       HttpServletResponse httpResponse,
                                       PortletInstanceHandle portletInstanceHandle )
  {
    try
    {
      // Only PortletInstanceHandleImpl handles can be passed, because the window ID is read from
      // the implementation class.
      ObjectID portletWindowID = ((PortletInstanceHandleImpl)portletInstanceHandle).getPortletWindowID();
      Helper.setPortlet( httpRequest, httpResponse, portletWindowID );
    }
    catch (IOException e) 
    {
      iLogger.message( 100,
                       "setPortlet", //$NON-NLS-1$
                       ISCAPIMessages.ERROR_COULD_NOT_SET_PORTLET_0,
                       e );
    }
    catch ( StateException e )
    {
      iLogger.message( 100,
                       "setPortlet", //$NON-NLS-1$
                       ISCAPIMessages.ERROR_COULD_NOT_SET_PORTLET_0,
                       e );
    }
  }
  
  /**
   * Makes the page current, stores the Context on its handle, and then has ContextHandler pass the
   * Context to the page through the DynamicUIManager. Every failure is logged, not thrown.
   */
  public static void provideNewPageContext( HttpServletRequest httpRequest,
                                            HttpServletResponse httpResponse,
                                            PortletRequest portletRequest,
                                            PageHandle pageHandle,
                                            Context context )
  {
    String methodName = "provideNewPageContext"; //$NON-NLS-1$
    
    // Casting a null handle is legal in Java, so the null check after the cast still protects the
    // calls below it.
    PageHandleImpl pageHandleImpl = (PageHandleImpl)pageHandle;
    // With a null handle the method does nothing at all. The current page stays as it was and no
    // error is logged.
    if ( null != pageHandle )
    {
      ObjectID pageID = pageHandleImpl.getPageID();  
 
      // The page is switched first so that the Context delivery below applies to the page that is
      // now current.
      setCurrentPage( httpRequest, httpResponse, pageHandleImpl );
      // The handle keeps the new Context whether or not the delivery below succeeds.
      pageHandleImpl.setContext( context );
      
      try
      {
        ContextHandler.provideNewPageContext( httpRequest, 
                                              httpResponse, 
                                              portletRequest, 
                                              pageID, 
                                              context, 
                                              uiManager );
      }
      catch( DynamicUIManagementException e )
      {
        // The four container and manager failures share one message key. The arguments are the
        // Context and the page ID, in that order.
        Object[] arguments = new Object[]{context,pageHandleImpl.getPageID()};
        iLogger.message( 100,
                         "provideNewPageContext", //$NON-NLS-1$
                         ISCAPIMessages.ERROR_COULD_NOT_PROVIDE_NEW_PAGE_CONTEXT_2,
                         arguments,
                         e );
      }
      catch( PortletContainerException e )
      {
        Object[] arguments = new Object[]{context,pageHandleImpl.getPageID()};
        iLogger.message( 100,
                         "provideNewPageContext", //$NON-NLS-1$
                         ISCAPIMessages.ERROR_COULD_NOT_PROVIDE_NEW_PAGE_CONTEXT_2,
                         arguments,
                         e );
      }
      catch( PortletException e )
      {
        Object[] arguments = new Object[]{context,pageHandleImpl.getPageID()};
        iLogger.message( 100,
                         "provideNewPageContext", //$NON-NLS-1$
                         ISCAPIMessages.ERROR_COULD_NOT_PROVIDE_NEW_PAGE_CONTEXT_2,
                         arguments,
                         e );
      }
      catch( IOException e )
      {
        Object[] arguments = new Object[]{context,pageHandleImpl.getPageID()};
        iLogger.message( 100,
                         "provideNewPageContext", //$NON-NLS-1$
                         ISCAPIMessages.ERROR_COULD_NOT_PROVIDE_NEW_PAGE_CONTEXT_2,
                         arguments,
                         e );
      }
      catch( PropertyBrokerServiceException e )
      {
        Object[] arguments = new Object[]{context};
        iLogger.message( 100,
                         methodName,
                         ISCAPIMessages.ERROR_COULD_NOT_CREATE_PROPERTY_VALUES_FROM_CONTEXT_1,
                         arguments,
                         e );
      }
      catch ( ModelException e )
      {
        iLogger.message( 100,
                         methodName,
                         ISCAPIMessages.ERROR_IN_MODEL_HANDLING_0,
                         e );
      }
    }
  }
  
  /**
   * Hands a new Context to one portlet instance on the current page and then makes that portlet
   * current. Errors are logged and not thrown.
   */
  public static void provideNewPortletContext( HttpServletRequest httpRequest,
                                               HttpServletResponse httpResponse,
                                               PortletRequest portletRequest,
                                               PortletInstanceHandle portletInstanceHandle, 
                                               Context context )
  {
    String methodName = "provideNewPortletContext"; //$NON-NLS-1$
    
    PortletWindow portletWindow = null;
    try
    {
      // retrieve portlet windows
      ObjectID currentPageID = Helper.getCurrentPageID( httpRequest );
      // The window is looked up on the page being shown, so the handle's window must be on the
      // current page.
      ObjectID portletWindowID = ((PortletInstanceHandleImpl)portletInstanceHandle).getPortletWindowID();
      // portletWindow stays null if this lookup throws. The handlers below guard against that
      // before they call getId.
      portletWindow = Helper.getPortletWindow( httpRequest, currentPageID, portletWindowID );

      // set new context using portlet window access
      ContextHandler.provideNewPortletContext( httpRequest,
                                               httpResponse,
                                               portletRequest, 
                                               portletInstanceHandle, 
                                               portletWindow, 
                                               context,
                                               uiManager );

      // set new portlet window as current
      setPortlet( httpRequest, httpResponse, portletInstanceHandle );
    }
    catch ( ModelException e )
    {
      iLogger.message( 100,
                       methodName,
                       ISCAPIMessages.ERROR_IN_MODEL_HANDLING_0,
                       e );
    }
    catch ( PortletContainerException e )
    {
      // The fallback text stands in for the window ID when the window lookup itself failed.
      Object[] arguments = new Object[]{context,portletWindow != null ? portletWindow.getId().toString() : "portlet Window is null"}; //$NON-NLS-1$
      iLogger.message( 100,
                       methodName,
                       ISCAPIMessages.ERROR_COULD_NOT_PROVIDE_NEW_PORTLET_CONTEXT_2,
                       arguments,
                       e );
    }  
    catch ( PortletException e )
    {
      Object[] arguments = new Object[]{context,portletWindow != null ? portletWindow.getId().toString() : "portlet Window is null"}; //$NON-NLS-1$
      iLogger.message( 100,
                       methodName,
                       ISCAPIMessages.ERROR_COULD_NOT_PROVIDE_NEW_PORTLET_CONTEXT_2,
                       arguments,
                       e );
    }  
    catch ( IOException e )
    {
      Object[] arguments = new Object[]{context,portletWindow != null ? portletWindow.getId().toString() : "portlet Window is null"}; //$NON-NLS-1$
      iLogger.message( 100,
                       methodName,
                       ISCAPIMessages.ERROR_COULD_NOT_PROVIDE_NEW_PORTLET_CONTEXT_2,
                       arguments,
                       e );
    }    
    catch( PropertyBrokerServiceException e )
    {
      Object[] arguments = new Object[]{context};
      iLogger.message( 100,
                       methodName,
                       ISCAPIMessages.ERROR_COULD_NOT_CREATE_PROPERTY_VALUES_FROM_CONTEXT_1,
                       arguments,
                       e );
    }
    catch( DynamicUIManagementException e )
    {
      // This handler reads portletWindow.getId() without the null guard that the other handlers
      // use.
      Object[] arguments = new Object[]{context,portletWindow.getId()};
      iLogger.message( 100,
                       methodName,
                       ISCAPIMessages.ERROR_COULD_NOT_PROVIDE_NEW_PORTLET_CONTEXT_2,
                       arguments,
                       e );
    }
  }
  
  //---------------------------------------------------------------
  // implementation of DynamicUIManagerEventListener 
  //---------------------------------------------------------------
  
  public void pageAdded( HttpServletRequest httpRequest,
                         HttpServletResponse httpResponse,
                         ObjectID pageDefinitionID,
                         ObjectID pageID,
                         PropertyValue[] properties )
  {
    // DynamicUIManager callback for a new page. It registers a page handle, then a handle for each
    // portlet that PortletDiscoverer finds on the page. Each portlet receives the Context through
    // ContextHandler.sendISCContextAction. Checked failures cannot leave this method, so each one
    // is wrapped in a PageNotFoundException and stored with setException, for createPage's
    // checkForException to rethrow.
    String methodName = "pageAdded"; //$NON-NLS-1$
    
    boolean traceEntryExit = iLogger.isLogging(110);
    if(traceEntryExit)
    {
      Object[] parms = {pageDefinitionID, pageID, properties};
      iLogger.entry(110,methodName,parms);
    }

    // These stay null until assigned and appear in the error messages. For example, a failure
    // before the first portlet leaves portletWindowID null.
    PageHandle newPageHandle = null;
    ObjectID portletWindowID = null;
    Context context = null;
    
    try
    {
      // add page handle
      context = getContext( httpRequest, properties );
      // getContext above returns the Context that createPage stored on the request, or rebuilds
      // one from the properties when the page was added some other way.
      newPageHandle = HandleFactory.createPageHandle( httpRequest, pageDefinitionID, pageID, context );
      // The page is registered before its portlets, because addPortlet below attaches each
      // instance handle to this page handle.
      RegistryHelper.addPage( httpRequest, newPageHandle );
    
      // get portlet windows and create PortletInstanceHandles
      Iterator portletIt = PortletDiscoverer.discoverPortlets( httpRequest, pageID );
      
      // Each pass hands its portlet the result of its own ContextHandler.copyContext call on the
      // page's Context, not the page's Context object itself.
      while( portletIt.hasNext() )
      {
        // copy context for every portlet handle
        Context localContext = ContextHandler.copyContext(context);
          
        // The discovered element is read both as LayoutControl, for its object ID, and as
        // PortletWindow, for the handle factory and the context delivery.
        LayoutControl layoutControl = (LayoutControl)portletIt.next();
        PortletWindow portletWindow = (PortletWindow)layoutControl;

        // add portlet instance handles 
        portletWindowID = layoutControl.getObjectID();
        PortletInstanceHandle portletInstanceHandle  = HandleFactory.createPortletInstanceHandle( pageID, 
        		                                                                                  portletWindow,
        		                                                                                  false );
        // The instance is registered before its Context is sent, which is the reverse of the order
        // in portletAdded.
        RegistryHelper.addPortlet( httpRequest, newPageHandle, portletInstanceHandle );
    
        ContextHandler.sendISCContextAction( httpRequest, httpResponse, portletInstanceHandle, portletWindow, localContext );        // report portlet creation incl. context
      }
    }
    catch( DataBackendException e )
    {
      Object[] arguments = new Object[]{portletWindowID};
      iLogger.message( 100,
                       methodName,
                       ISCAPIMessages.ERROR_COULD_NOT_MAP_PORTLET_DEFINITION_1,
                       arguments,
                       e );
      // The listener interface cannot throw these exceptions, so the failure goes on the request.
      // A later setException on the same request overwrites it.
      setException( httpRequest, new PageNotFoundException( ISCAPIMessages.ERROR_COULD_NOT_MAP_PORTLET_DEFINITION_1, arguments, e));
    }
    catch( PortletDiscoveryException e )
    {
      Object[] arguments = new Object[]{pageID};
      iLogger.message( 100,
                       methodName,
                       ISCAPIMessages.ERROR_COULD_NOT_DISCOVER_PORTLETS_ON_PAGE_1,
                       arguments,
                       e );
      setException( httpRequest, new PageNotFoundException( ISCAPIMessages.ERROR_COULD_NOT_DISCOVER_PORTLETS_ON_PAGE_1, arguments, e));
    }
    catch( ModelException e )
    {
      Object[] arguments = new Object[]{pageDefinitionID};
      iLogger.message( 100,
                       methodName,
                       ISCAPIMessages.ERROR_COULD_NOT_RETRIEVE_CONTENT_MODEL_1,
                       arguments,
                       e );
      setException( httpRequest, new PageNotFoundException( ISCAPIMessages.ERROR_COULD_NOT_RETRIEVE_CONTENT_MODEL_1, arguments, e));
    }
    catch( NamingException e )
    {
      Object[] arguments = new Object[]{portletWindowID};
      iLogger.message( 100,
                       methodName,
                       ISCAPIMessages.ERROR_COULD_NOT_MAP_PORTLET_DEFINITION_1,
                       arguments,
                       e );
      setException( httpRequest, new PageNotFoundException( ISCAPIMessages.ERROR_COULD_NOT_MAP_PORTLET_DEFINITION_1, arguments, e));
    } 
    catch( PortletContainerException e )
    {
      Object[] arguments = new Object[]{context,portletWindowID};
      iLogger.message( 100,
                       methodName,
                       ISCAPIMessages.ERROR_COULD_NOT_PROVIDE_NEW_PORTLET_CONTEXT_2,
                       arguments,
                       e );
      setException( httpRequest, new PageNotFoundException( ISCAPIMessages.ERROR_COULD_NOT_PROVIDE_NEW_PORTLET_CONTEXT_2, arguments, e));
    }
    catch( PortletException e )
    {
      Object[] arguments = new Object[]{context,portletWindowID};
      iLogger.message( 100,
                       methodName,
                       ISCAPIMessages.ERROR_COULD_NOT_PROVIDE_NEW_PORTLET_CONTEXT_2,
                       arguments,
                       e );
      setException( httpRequest, new PageNotFoundException( ISCAPIMessages.ERROR_COULD_NOT_PROVIDE_NEW_PORTLET_CONTEXT_2, arguments, e));
    }
    catch( IOException e )
    {
      Object[] arguments = new Object[]{context,portletWindowID};
      iLogger.message( 100,
                       methodName,
                       ISCAPIMessages.ERROR_COULD_NOT_PROVIDE_NEW_PORTLET_CONTEXT_2,
                       arguments,
                       e );
      setException( httpRequest, new PageNotFoundException( ISCAPIMessages.ERROR_COULD_NOT_PROVIDE_NEW_PORTLET_CONTEXT_2, arguments, e));
    }
    
    if(traceEntryExit)
    {
      iLogger.exit(110,methodName, newPageHandle );
    }
  }

  /**
   * DynamicUIManager callback for a portlet added to an existing page. It builds the instance
   * handle for the new window, sends it the Context, and only then registers it on the page.
   * Failures are recorded on the request for addPortletToPage to rethrow: mapping failures as
   * PortletApplicationNotFoundException, all others as PortletNotFoundException.
   */
  public void portletAdded( HttpServletRequest httpRequest,
                            HttpServletResponse httpResponse,
                            ObjectID pageID,
                            ObjectID portletWindowID, 
                            PropertyValue[] portletContextProperties )
  {
    String methodName = "portletAdded"; //$NON-NLS-1$
    
    if( iLogger.isLogging( 110 ) )
    {
      iLogger.entry( 110, methodName, new Object[] { "pageID", pageID, "portletWindowID", portletWindowID, "PortletContextProperties", ContextHandler.traceProps( portletContextProperties )} ); //$NON-NLS-1$
    }
    
    // Done before the try, so the handlers can name the Context. Running it also removes any
    // Context that addPortletToPage stored for this request.
    Context context = getContext( httpRequest, portletContextProperties);

    try
    {
      // The page comes from the event's pageID, not from the current page.
      PageHandle currentPageHandle = RegistryHelper.getPageHandle( httpRequest, pageID );
      
      if( iLogger.isLogging( 110 ) )
      {
        // This trace calls toString on both IDs, while the trace below allows a null window ID.
        iLogger.text( 110, methodName, "pageId= " + pageID.toString() + //$NON-NLS-1$
                                                     ", portletWindowID= " + portletWindowID.toString() ); //$NON-NLS-1$
      }
      
      if( iLogger.isLogging( 110 ) )
      {
        iLogger.text( 110, methodName, "portletWindowID: " + ( portletWindowID != null ? portletWindowID.toString() : "null")); //$NON-NLS-1$ //$NON-NLS-2$
      }

      // add the portlet
      PortletWindow portletWindow  = Helper.getPortletWindow( httpRequest, pageID, portletWindowID );
      // The last argument is true here, while pageAdded passes false when it builds handles for
      // portlets discovered on a new page.
      PortletInstanceHandle portletInstanceHandle  = HandleFactory.createPortletInstanceHandle( pageID, 
      		                                                                                    portletWindow, 
    		                                                                                      true );
      // report portlet creation with context
      ContextHandler.sendISCContextAction( httpRequest, httpResponse, portletInstanceHandle, portletWindow, context );
      
      // add portlet instance handle to registry after sending the context
      RegistryHelper.addPortlet( httpRequest, currentPageHandle, portletInstanceHandle );
    }
    catch( ModelException e )
    {
      iLogger.message( 100,
                       methodName,
                       ISCAPIMessages.ERROR_IN_MODEL_HANDLING_0,
                       e );
      setException( httpRequest, new PortletNotFoundException( ISCAPIMessages.ERROR_IN_MODEL_HANDLING_0, e ));
    }
    catch( DataBackendException e )
    {
      Object[] arguments = new Object[]{"for "+portletWindowID}; //$NON-NLS-1$
      iLogger.message( 100,
                       methodName,
                       ISCAPIMessages.ERROR_COULD_NOT_MAP_PORTLET_DEFINITION_1,
                       arguments,
                       e );
      // The application-level exception type is what addPortletToPage's instanceof check looks
      // for, so these two mapping failures reach the caller as
      // PortletApplicationNotFoundException.
      setException( httpRequest, new PortletApplicationNotFoundException( ISCAPIMessages.ERROR_COULD_NOT_MAP_PORTLET_DEFINITION_1, arguments, e));
    }
    catch( NamingException e )
    {
      Object[] arguments = new Object[]{"for "+portletWindowID}; //$NON-NLS-1$
      iLogger.message( 100,
                       methodName,
                       ISCAPIMessages.ERROR_COULD_NOT_MAP_PORTLET_DEFINITION_1,
                       arguments,
                       e );
      setException( httpRequest, new PortletApplicationNotFoundException( ISCAPIMessages.ERROR_COULD_NOT_MAP_PORTLET_DEFINITION_1, arguments, e));
    } 
    catch( PortletContainerException e )
    {
      Object[] arguments = new Object[]{context,portletWindowID};
      iLogger.message( 100,
                       methodName,
                       ISCAPIMessages.ERROR_COULD_NOT_PROVIDE_NEW_PORTLET_CONTEXT_2,
                       arguments,
                       e );
      setException( httpRequest, new PortletNotFoundException( ISCAPIMessages.ERROR_COULD_NOT_PROVIDE_NEW_PORTLET_CONTEXT_2, arguments, e));
    }
    catch( PortletException e )
    {
      Object[] arguments = new Object[]{context,portletWindowID};
      iLogger.message( 100,
                       methodName,
                       ISCAPIMessages.ERROR_COULD_NOT_PROVIDE_NEW_PORTLET_CONTEXT_2,
                       arguments,
                       e );
      setException( httpRequest, new PortletNotFoundException( ISCAPIMessages.ERROR_COULD_NOT_PROVIDE_NEW_PORTLET_CONTEXT_2, arguments, e));
    }
    catch( IOException e )
    {
      Object[] arguments = new Object[]{context,portletWindowID};
      iLogger.message( 100,
                       methodName,
                       ISCAPIMessages.ERROR_COULD_NOT_PROVIDE_NEW_PORTLET_CONTEXT_2,
                       arguments,
                       e );
      setException( httpRequest, new PortletNotFoundException( ISCAPIMessages.ERROR_COULD_NOT_PROVIDE_NEW_PORTLET_CONTEXT_2, arguments, e));
    }

    if( iLogger.isLogging( 110 ) )
    {
      iLogger.exit( 110, methodName );
    }
  }

  /**
   * DynamicUIManager callback after a page is removed. It records the page ID in the portal
   * session and then removes the page's registry entry and notifies the page's portlet listeners.
   */
  public void pageRemoved( HttpServletRequest httpRequest,
                           ObjectID pageID )
  {
    // The handle must still be in the registry at this point. It is removed only inside
    // cleanupPage below.
    PageHandleImpl pageHandleImpl = (PageHandleImpl) RegistryHelper.getPageHandle( httpRequest, pageID );
        
    // store ObjectID of removed page in the portal session
    HttpSession portalSession = (HttpSession)httpRequest.getAttribute( "com.ibm.wps.engine.internal.session" ); //$NON-NLS-1$
    // The portal session is read from a request attribute. The page ID is stored under a fixed
    // key, and a later removal replaces the stored value.
    portalSession.setAttribute( "com.ibm.isc.RecentlyRemovedPage.ObjectID", pageHandleImpl.getPageID() ); //$NON-NLS-1$
    // Cleanup runs after the session attribute is written, so the page ID is stored even if
    // notifying a listener fails.
    cleanupPage( httpRequest, pageID, pageHandleImpl );
  }

  /**
   * DynamicUIManager callback after a portlet window is removed. The instance is looked up on the
   * page currently shown, which matches removePortletFromPage, which also removes from the current
   * page.
   */
  public void portletRemoved( HttpServletRequest httpRequest,
                              ObjectID portletWindowID )
  {
    PageHandleImpl pageHandleImpl = (PageHandleImpl)getCurrentPage( httpRequest );
    ObjectID currentPageID = pageHandleImpl.getPageID();
    // Takes the handle from the page handle's own list before cleanupPortlet removes it from the
    // registry.
    PortletInstanceHandleImpl portletInstanceImpl = (PortletInstanceHandleImpl) pageHandleImpl.getPortletInstanceHandle( portletWindowID );
    // clean up and remove portlet instance handle instance
    cleanupPortlet( httpRequest, currentPageID, portletWindowID, portletInstanceImpl );
  }

  /**
   * On session end, the listener registry is asked to notify the listeners of instances on the
   * listed pages, given the session. The page registry is not changed here.
   */
  public void sessionInvalidated(HttpSession session, List pageIDs)
  {
    // notify the listeners of the portlet instances on the given pages
    PortletInstanceListenerRegistry.notifyPortletInstancesOnPage(session,pageIDs);
  }
  
  //---------------------------------------------------------------
  // implementation of put/get context operation on request
  //---------------------------------------------------------------
  
  private final void setContext( HttpServletRequest httpRequest, Context context )
  {
    // Request attribute read by getContext. Its lifetime is a single request, so the Context never
    // leaks into another user's request.
    httpRequest.setAttribute( "com.ibm.isc.legacy.api.Context", context ); //$NON-NLS-1$
  }
  
  private final void setException( HttpServletRequest httpRequest, Exception e )
  {
    // Request attribute read by checkForException. It holds at most one exception, and the last
    // one set wins.
    httpRequest.setAttribute( "com.ibm.isc.legacy.api.Exception", e ); //$NON-NLS-1$
  }
  
  /**
   * Example of a trace: after createPage calls setContext(C), the first getContext call on that
   * request returns C and removes it. A second call on the same request finds nothing and returns
   * ContextHandler.rebuildContext(props).
   */
  private final Context getContext( HttpServletRequest httpRequest, PropertyValue[] props )
  {
    Context context = (Context)httpRequest.getAttribute( "com.ibm.isc.legacy.api.Context" ); //$NON-NLS-1$
          
    if ( context != null )
    {
      // Removing the attribute means that a later add event on the same request cannot pick up a
      // Context meant for an earlier call.
      httpRequest.removeAttribute( "com.ibm.isc.legacy.api.Context" ); //$NON-NLS-1$
    }
    else
    {
      // Used when the event did not come through createPage or addPortletToPage, or when the
      // stored Context has already been taken.
      context = ContextHandler.rebuildContext( props );
    }
    
    return context;
  }
  
  /**
   * Throws and clears the exception that a callback recorded on this request. It does nothing if
   * none was recorded.
   */
  private final void checkForException( HttpServletRequest httpRequest )
    throws ISCLegacyAPIException
  {
    ISCLegacyAPIException e = (ISCLegacyAPIException)httpRequest.getAttribute( "com.ibm.isc.legacy.api.Exception" ); //$NON-NLS-1$
    if ( e != null )
    {
      // The attribute is cleared before the throw, so the same error is never reported twice on
      // one request.
      httpRequest.removeAttribute( "com.ibm.isc.legacy.api.Exception" ); //$NON-NLS-1$
      throw e;
    }
  }

  /**
   * Resolves a class by name for the cached Class fields.
   */
  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      // A missing class is turned into an Error, so it escapes every checked-exception handler,
      // and when it happens during class initialization the class cannot be used.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
 
  // cached class lookups for the event service and the accessor factories
  static Class eventBrokerServiceClass, stateAccessorFactoryClass, redirectAccessorFactoryClass;
}
