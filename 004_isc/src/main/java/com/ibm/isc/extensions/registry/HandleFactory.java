/*
 * Builds the handle objects that describe a page instance and a portlet window, filling each with
 * localized titles read from the portal model. createPageHandle copies the title of every locale
 * of a base page into a new PageHandleImpl. createPortletInstanceHandle resolves the portlet's
 * application GUID through the application descriptor home, then finds the portlet definition by a
 * JNDI lookup and the portlet registry to collect its display names. The JNDI context, the
 * descriptor home and the logger are static and set up once at class initialization, so every call
 * shares them.
 */
package com.ibm.isc.extensions.registry;

import com.ibm.isc.api.services.tasks.PageHandle;
import com.ibm.isc.api.services.tasks.PortletInstanceHandle;
import com.ibm.isc.extensions.ISCAPIMessages;
import com.ibm.portal.ListModel;
import com.ibm.portal.ModelException;
import com.ibm.portal.ObjectID;
import com.ibm.portal.content.ContentModel;
import com.ibm.portal.content.ContentPage;
import com.ibm.wps.datastore.ApplicationDescriptor;
import com.ibm.wps.datastore.ApplicationDescriptorHome;
import com.ibm.wps.datastore.ResourceHomeFactory;
import com.ibm.wps.logging.LogManager;
import com.ibm.wps.logging.Logger;
import com.ibm.wps.model.ModelUtil;
import com.ibm.wps.pe.om.window.PortletWindow;
import com.ibm.wps.services.registry.PortletRegistry;
import com.ibm.wps.util.DataBackendException;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

import javax.naming.CompositeName;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.servlet.http.HttpServletRequest;

import org.apache.pluto.om.common.LanguageSet;
import org.apache.pluto.om.portlet.PortletDefinition;

/**
 * This factory class creates PortletInstanceHandles and PageHandles.
 */
public class HandleFactory
{

  private final static String
    COPYRIGHT = "Licensed Materials - Property of Example Corp., (C) Copyright Example Corp. 2005 - All Rights reserved." +
    " US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; 

  /**
   * The Class is cached in handleFactoryClass, declared at the end without an initializer; it is
   * still null when this runs, so loadClass is called and the result stays in the field.
   */
  private final static Logger iLogger =
    LogManager.getLogManager().getLogger(
      HandleFactory.handleFactoryClass == null
        ? (handleFactoryClass = loadClass("com.ibm.isc.extensions.registry.HandleFactory"))
        : HandleFactory.handleFactoryClass);

  /**
   * Resolved once at class load; createPortletInstanceHandle uses it to map an application
   * definition ID to its descriptor.
   */
  private final static ApplicationDescriptorHome appDescHome = (ApplicationDescriptorHome) ResourceHomeFactory.getResourceHome(
    HandleFactory.applicationDescriptorHomeClass == null
      ? (applicationDescriptorHomeClass = loadClass("com.ibm.wps.datastore.ApplicationDescriptorHome"))
      : HandleFactory.applicationDescriptorHomeClass, null);

	  
  private static Context ctx = null;

  /**
   * Runs after the two initializers above in textual order, so iLogger already exists when a
   * NamingException is logged here; on failure ctx stays null and the class still loads.
   */
  static
  {
    try
    {
      ctx = new InitialContext();
    }
    catch (NamingException e)
    {
      System.err.println(e);
      iLogger.message(100, "static initializer", ISCAPIMessages.ERROR_COULD_NOT_INITIALIZE_HANDLE_FACTORY_0, e);
    }
  }
	
  /**
   * creates a pageHandle from the specified parameters
   * 
   * @param httpRequest the <code>HttpServletRequest</code>
   * @param pageDefinitionID id of the page
   * @param newPageID id of the new instance of the page
   * @param context user specified context
   * 
   * @return pageHandle the created page
   * 
   * @throws ModelException 
   */
  public static final PageHandle createPageHandle(HttpServletRequest httpRequest, ObjectID pageDefinitionID,
                                            ObjectID newPageID, com.ibm.isc.api.services.tasks.Context context) 
  	throws ModelException
  {
    final String methodName = "createPageHandle";
    if (iLogger.isLogging(110))
    {
      iLogger.entry(110, methodName, new Object[] { pageDefinitionID, newPageID });
    }
        
    // The base page comes from the content model of the current request, while its name comes
    // straight from the ObjectID; PageHandleImpl replaces a null unique name with its
    // NOT_AVAILABLE constant.
    ContentModel oldContentModel = ModelUtil.from(httpRequest).getContentModel();
    ContentPage basePage = (ContentPage)oldContentModel.getLocator().findByID(pageDefinitionID);
    String basePageName = pageDefinitionID.getUniqueName();
    PageHandle pageHandle = new PageHandleImpl(basePageName, newPageID, context);      
    // Titles are filled in here, before the handle is logged and returned.
    setTitlesForPage(basePage, (PageHandleImpl)pageHandle);        
      
    if (iLogger.isLogging(110))
    {
      iLogger.exit(110, methodName, "created PageHandle " + pageHandle);
    }
                    
    return pageHandle;
  }

  /**
   * creates a portletInstanceHandle from the specified parameters
   * 
   * @param contentPageID id of the page
   * @param portletWindow the portletwindow
   * @param wasLaunched true if the portlet was launched (as pseudo page), false otherwise
   * 
   * @return portletInstanceHandle the created handle
   * 
   * @throws DataBackendException 
   */  
  public static final PortletInstanceHandle createPortletInstanceHandle(ObjectID contentPageID,
                                                                  PortletWindow portletWindow,
                                                                  boolean wasLaunched)
    throws DataBackendException, NamingException
  {
    final String methodName = "createPortletInstanceHandle";
    if (iLogger.isLogging(110))
    {
      iLogger.entry(110, methodName,
                    new Object[] { contentPageID, portletWindow.getId(), wasLaunched ? "true" : "false" });
    }        

    PortletDefinition portletDef = portletWindow.getPortletEntity().getPortletDefinition();

    portletDef.getId();
    // The application definition ID is the key into the descriptor home; the descriptor's GUID,
    // not the definition ID, becomes the application UID stored in the handle.
    ObjectID appObjectID = (ObjectID) portletDef.getPortletApplicationDefinition().getId();    
    ApplicationDescriptor appDesc = (ApplicationDescriptor)appDescHome.find(appObjectID);

    String concretePortletApplicationUID = appDesc.getGUID();
    String concretePortletName = portletDef.getName();

    // May be null when no definition is registered for this GUID and name; the handle then holds
    // no titles and getConcretePortletTitle returns null for every locale.
    HashMap<Object, Object> portletTitles = getTitlesForPortlet(concretePortletApplicationUID, concretePortletName);     

    // The legacy flag is true when the portlet definition is not a standard one.
    PortletInstanceHandle portletHandle = new PortletInstanceHandleImpl(contentPageID,
                                                                        portletWindow.getId(),
                                                                        concretePortletApplicationUID, 
                                                                        concretePortletName,
                                                                        portletTitles,
                                                                        wasLaunched,
                                                                        isISCLegacy(portletWindow));          
    
    if (iLogger.isLogging(110))
    {
      iLogger.exit(110, methodName, "created PortletHandle " + portletHandle);
    }        
    
    return portletHandle;
  }

  /**
   * get a PortletDefinition instance from the portlet registry.
   * 
   * @param concretePortletApplicationUID portlet application guid
   * @param concretePortletName portlet name
   * @return PortletDefinition returned definition or null if none exists
   */   
  public static final PortletDefinition getPortletDefinition(String concretePortletApplicationUID, 
                                                      String concretePortletName)
    throws NamingException
  {
    final String methodName = "getPortletDefinition";
    if (iLogger.isLogging(110))
      iLogger.entry(110, methodName, new Object[] { concretePortletApplicationUID, concretePortletName });

    // CompositeName splits on slashes, so for GUID A and portlet name P the looked-up name has the
    // components portal:config, portletdefinition, A and P.
    CompositeName name = new CompositeName("portal:config/portletdefinition");
    name.add(concretePortletApplicationUID);
    name.add(concretePortletName);
      
    // The bound object must be an ObjectID; the portlet registry maps it to the definition.
    ObjectID portletDefID = (ObjectID)ctx.lookup(name);
    return PortletRegistry.getInstance().getPortletDefinition(portletDefID);      
  }
  
  private static boolean isISCLegacy(PortletWindow portletWindow)
  {
    PortletDefinition portletDef = portletWindow.getPortletEntity().getPortletDefinition();

    // Requires the definition to be the portal's own PortletDefinition type, or the cast fails.
    return !(((com.ibm.wps.pe.om.definition.PortletDefinition)portletDef).isStandard());
  }
  
  private static void setTitlesForPage(ContentPage basePage, PageHandleImpl pageHandleImpl)
  {
    ListModel localeList = basePage.getLocales();
    try
    {
      // A null iterator leaves the handle without titles rather than failing.
      Iterator i = localeList.iterator();
      if (i != null)
      {
        while (i.hasNext())
        {
          Locale element = (Locale) i.next();
          // A ModelException from getTitle ends the loop; titles already set for earlier locales
          // stay on the handle.
          pageHandleImpl.setPageTitle(element, basePage.getTitle(element));
        }
      }
    }
    catch (ModelException e)
    {
      // should not happen, as the locale is read from the page's own locale
      // list, so it is logged as an error
      iLogger.text(100, "setTitlesForPages", "", e);
    }
  }

  
  /**
   * Maps each Locale to the definition's DisplayName object, not a String, which matches the cast
   * in PortletInstanceHandleImpl; returns null when no definition is found.
   */
  private static HashMap<Object, Object> getTitlesForPortlet(String concretePortletApplicationUID, 
                                                             String concretePortletName)
  	throws NamingException
  {
    final String methodName = "getTitlesForPortlets";
    if (iLogger.isLogging(110))
      iLogger.entry(110, methodName);
      
    HashMap<Object, Object> titles = null;
    
    PortletDefinition portletDef = getPortletDefinition(concretePortletApplicationUID, 
                                                        concretePortletName);
    if (null != portletDef)
    {
      titles = new HashMap<Object, Object>(); 
      
      LanguageSet languageSet = portletDef.getLanguageSet();
      Iterator localeIt = languageSet.getLocales();
      Locale locale;
      while (localeIt.hasNext()) 
      {
        locale = (Locale)localeIt.next();
        titles.put(locale, portletDef.getDisplayName(locale));
      }
    }
      
    if (iLogger.isLogging(110))
    {
      iLogger.exit(110, methodName, 
                   titles != null ? titles.toString() : "titles=null");
    }
    return titles;
    
  }
  
  
  /**
   * Turns a missing class into NoClassDefFoundError, an Error, so the failure propagates out of a
   * static initializer and aborts loading of the class.
   */
  static Class loadClass(String className) 
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * Filled lazily by the initializers above; giving them an initializer would reset them to null
   * after that use.
   */
  static Class handleFactoryClass;
  static Class applicationDescriptorHomeClass;
}
