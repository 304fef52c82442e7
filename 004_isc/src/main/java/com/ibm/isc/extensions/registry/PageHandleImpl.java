package com.ibm.isc.extensions.registry;

import com.ibm.isc.api.services.tasks.Context;
import com.ibm.isc.api.services.tasks.PageHandle;
import com.ibm.isc.api.services.tasks.PortletInstanceHandle;
import com.ibm.portal.ObjectID;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Locale;
import java.util.Vector;

import org.apache.jetspeed.portlet.PortletRequest;

/**
 * This class is the implementation of the <code>PageHandle</code> interface.
 * It holds the base page name, the page id, the localized page titles, an
 * optional user defined context and the portlet instances on the page.
 */
public class PageHandleImpl
	implements
		PageHandle,
		Serializable
{

  private final static String
    COPYRIGHT = "Licensed Materials - Property of Example Corp., (C) Copyright Example Corp. 2005 - All Rights reserved." +
    " US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; 

    
	/**
	 * Never null. The constructor substitutes NOT_AVAILABLE, so equals and PageHandleIterator can
	 * call equals on it directly.
	 */
	private final String basePageName;

  private Context context;
  /**
   * Hashtable rejects null keys and values, so addPortletInstance throws NullPointerException for
   * either.
   */
  private final Hashtable portletInstances = new Hashtable(); //key:
														// portletWindowID
  private final HashMap pageTitles = new HashMap();

	private final ObjectID pageID;
  /**
   * Set once at construction. Not part of equals.
   */
  private final long creationTime;  
  
	/**
	 * 
	 * @param basePageName
	 *          the name of the page from which the new page was created
	 */
	PageHandleImpl(String basePageName, ObjectID newPageID, Context context)
	{
		if (basePageName != null)
			this.basePageName = basePageName;
		else
			this.basePageName = NOT_AVAILABLE;
		pageID = newPageID;
    this.context = context;
    creationTime = System.currentTimeMillis();
	}

	/**
	 * A specialized user defined context which can be a holder for property sets.
	 * 
	 * @return Context
	 * 
	 */
	public Context getContext()
	{
    // Created lazily. toString prints "null" until getContext or setContext has run.
    if (context == null)
    {
      context = new Context();
    }

		return context;
	}

	/**
	 * @param context
	 */
	public void setContext(Context context)
	{
    this.context = context;
	}

	/**
	 * Retrieves the unique name of the page that was used to create the new
	 * page.
	 * 
	 * @return String unique name of the base page.
	 */
	public String getBasePageName()
	{
		return basePageName;
	}

	/**
	 * Retrieves the page title for the given Locale, falling back to the
	 * language and country, the language only and finally English.
	 * 
	 * @return String the title, or null if none is found
	 */
	public String getPageTitle(Locale locale)
	{
    String pageTitle = null;
	
    // Fallback order for de_DE_POSIX: de_DE_POSIX, then de_DE, then de, then en. A title stored
    // only under en_US is not found, since Locale.ENGLISH has no country. A null locale throws
    // NullPointerException unless a title was stored under the null key.
    pageTitle = (String)pageTitles.get(locale);
    if (pageTitle == null)
    {
      // Look for language with country and no variant.
      Locale fallBackLocale = new Locale(locale.getLanguage(), locale.getCountry(), "");
      pageTitle = (String)pageTitles.get(fallBackLocale);
      if (pageTitle == null)
      {
        // Look for language only.
        fallBackLocale = new Locale(locale.getLanguage(), "");
        pageTitle = (String)pageTitles.get(fallBackLocale);                      
        if (pageTitle == null)
        {
          // Look for English as fallback language.
          fallBackLocale = Locale.ENGLISH;
          pageTitle = (String)pageTitles.get(fallBackLocale);          
        }
      }            
    } 

		return pageTitle;
	}

  public void setPageTitle(Locale locale, String pageTitle)
  {
    // Replaces any earlier title for the locale. A null title counts as a miss in getPageTitle and
    // falls through to the fallbacks.
    pageTitles.put(locale, pageTitle);
  }
  
	/**
	 * Returns an iterator over a copy of the PortletInstanceHandles of this
	 * page.
	 * 
	 * @return Iterator of <code>PortletInstanceHandle</code>
	 */
	public Iterator getPortletInstanceHandleIterator()
	{
		// Copying the values gives a snapshot, so concurrent add or remove cannot disturb the
		// caller's iteration.
		Vector clonedValues = new Vector(portletInstances.values());

		return clonedValues.iterator();
	}

  /**
   * Returns an iterator over a copy of the PortletInstanceHandles of this
   * page.
   * 
   * @return Iterator of <code>PortletInstanceHandle</code>
   */
  public Iterator getPortletInstanceHandleIterator(PortletRequest portletRequest)
  {
    Vector clonedValues = new Vector(portletInstances.values());

    return clonedValues.iterator();
  }
  
	/**
	 * Returns an iterator over a set of <code>PortletInstanceHandle</code>
	 * specified by applicationUID, portletName.
	 * 
	 * @param concretePortletApplicationUID
	 *          the application unique identifier as defined in the deployment
	 *          descriptor
	 * @param concretePortletName
	 *          the portlet component name as defined in the deployment
	 *          descriptor
	 * 
	 * @return Iterator of <code>PortletInstanceHandle</code>
	 */
  public Iterator getPortletInstanceHandleIterator(PortletRequest portletRequest,
                                                   String concretePortletApplicationUID, 
                                                   String concretePortletName)
	{
    // Filtering happens lazily over this snapshot as the caller advances.
    Iterator allPortlets = getPortletInstanceHandleIterator(portletRequest);

		return new PortletInstanceHandleIterator(allPortlets,
                                             concretePortletApplicationUID,
                                             concretePortletName);
	}
  
	/**
	 * 
	 * @return ObjectID the object-id of the new page.
	 */
	public ObjectID getPageID()
	{
		return pageID;
	}

  void addPortletInstance(ObjectID portletWindowID, PortletInstanceHandle portletInstance)
  {
    // A second add with the same window ID replaces the earlier handle.
    portletInstances.put(portletWindowID, portletInstance);
  }
  
  void removePortletInstance(ObjectID portletWindowID)
  {
    portletInstances.remove(portletWindowID);
  }
  
  public PortletInstanceHandle getPortletInstanceHandle(Object portletWindowID)
  {
    // The argument must be equal to the stored ObjectID key to find a handle.
    return (PortletInstanceHandle)portletInstances.get(portletWindowID);
  }
  
  public String toString()
  {
    StringBuffer buf = new StringBuffer();
    buf.append("BasePageName [");
    buf.append(basePageName);
    buf.append("], context [");
    buf.append(context != null ? context.toString() : "null");
    buf.append("]\n");
    buf.append("pageID [");
    // Requires a non-null pageID.
    buf.append(pageID.toString());
    buf.append("], creationTime [");
    buf.append(creationTime);
    buf.append("]\n");    
    
    return buf.toString();
  }

  
  /**
   * Equality uses only base page name and page ID. Context, titles, portlet instances and creation
   * time are ignored.
   */
  public boolean equals(Object obj)
  {
    if ((obj != null) 
        && (obj instanceof PageHandleImpl))
    {
      PageHandleImpl compImpl = (PageHandleImpl)obj;
      
      return this.getBasePageName().equals(compImpl.getBasePageName()) &&
             this.getPageID().equals(compImpl.getPageID());
    }

    return false;
  }

  /**
   * Built from the base page name and page ID only, matching equals.
   */
  public int hashCode()
  {
    return 31 * basePageName.hashCode() + pageID.hashCode();
  }

  public long getCreationTime()
  {
    return creationTime;
  }
  
	private final static String NOT_AVAILABLE = "";

}
