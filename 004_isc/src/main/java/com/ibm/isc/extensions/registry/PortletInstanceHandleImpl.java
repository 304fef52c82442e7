package com.ibm.isc.extensions.registry;

import com.ibm.isc.api.services.tasks.Context;
import com.ibm.isc.api.services.tasks.PortletInstanceHandle;
import com.ibm.portal.ObjectID;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Locale;

import org.apache.pluto.om.common.DisplayName;

/**
 * This implements the PortletInstanceHandle.
 *      
 */
public class PortletInstanceHandleImpl
	implements
		PortletInstanceHandle,
		Serializable
{
  private final static String
    COPYRIGHT = "Licensed Materials - Property of Example Corp., (C) Copyright Example Corp. 2005 - All Rights reserved." +
    " US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; 

  /**
   * Thrown by wasLaunched and isISCLegacy on instances built with the two-argument constructor.
   */
  private final static String
    RUNTIME_EXCEPTION_MSG = "This is a lightweight-instance. Method not supported for such an instance!"; 
    
  private final ObjectID contentPageID;
	private final ObjectID portletWindowID;
	private final String concretePortletApplicationUID;
  private final String concretePortletName;
  /**
   * Boxed so that null can mark a lightweight instance.
   */
  private final Boolean wasLaunched;
  private Context context;
  private final Boolean isISCLegacy;
  /**
   * Locale to DisplayName, as filled by HandleFactory. May be null. Stored as passed in.
   */
  private final HashMap portletTitles;
  
  PortletInstanceHandleImpl(ObjectID contentPageID,
                            ObjectID portletWindowID,
                            String nConcretePortletApplicationUID,
                            String nConcretePortletName,
                            HashMap nPortletTitles,
                            boolean wasLaunched,
                            boolean isISCLegacy)
  {
    this.contentPageID = contentPageID;
    this.portletWindowID = portletWindowID;
    concretePortletApplicationUID = nConcretePortletApplicationUID;
    concretePortletName = nConcretePortletName;
    portletTitles = nPortletTitles;
    this.wasLaunched = Boolean.valueOf(wasLaunched);
    this.isISCLegacy = Boolean.valueOf(isISCLegacy);
  }


  /**
   * Creates a lightweight instance that only references the page and the
   * portlet window.
   *
   * @param contentPageID
   * @param portletWindowID
   *
   */
  PortletInstanceHandleImpl(ObjectID contentPageID, ObjectID portletWindowID)
  {
    // Lightweight instance: UID, name and titles read as null, and the two boolean getters throw.
    // It still equals a full handle with the same page and window IDs.
    this.contentPageID = contentPageID;
    this.portletWindowID = portletWindowID;
    concretePortletApplicationUID = null;
    concretePortletName = null;
    portletTitles = null;
    wasLaunched = null;
    isISCLegacy = null;
  }

  /**
   * The concrete portlet component name as defined in the deployment descriptor
   * or the portal admin
   * 
   * @return String
   */
  public String getConcretePortletName()
  {
    return concretePortletName;
  }

  /**
   * Retrieves the portlet title for the given Locale, falling back to the
   * language and country, the language only and finally English.
   * 
   * @param locale the locale of the title
   * @return the title, or null if none is found
   */
  public String getConcretePortletTitle(Locale locale)
  {
    if (portletTitles != null)
    {
      // Same fallback chain as PageHandleImpl.getPageTitle. For fr_CA_X: fr_CA_X, then fr_CA, then
      // fr, then en. Stored values must be DisplayName.
      DisplayName displayName = (DisplayName)portletTitles.get(locale);
      if (displayName == null)
      {
        // Look for language with country and no variant.
        Locale fallBackLocale = new Locale(locale.getLanguage(), locale.getCountry(), "");
        displayName = (DisplayName)portletTitles.get(fallBackLocale);
        if (displayName == null)
        {
          // Look for language only.
          fallBackLocale = new Locale(locale.getLanguage(), "");
          displayName = (DisplayName)portletTitles.get(fallBackLocale);
          if (displayName == null)
          {
            // Look for English as fallback language.
            fallBackLocale = Locale.ENGLISH;
            displayName = (DisplayName)portletTitles.get(fallBackLocale);
          }
        } 
      }
      
      if (displayName != null)
        return displayName.getDisplayName();
      else
        return null;
    }
    
    return null;
    
  }

  /**
   * The concrete application identifier that application aware portlets are
   * hosted in this portlet window.
   * 
   * @return String
   */
  public String getConcretePortletApplicationUID()
  {
    return concretePortletApplicationUID;
  }

  /**
   * Returns true if the underlying portlet was launched into this window, false
   * otherwise
   * 
   * @return
   */
  public boolean wasLaunched()
  {
    if (wasLaunched == null)
      throw new RuntimeException(RUNTIME_EXCEPTION_MSG);
        
    return wasLaunched.booleanValue();
  }

  /**
   * A unique identifier of the portlet's window instance on a page
   * 
   * @return
   */
  public ObjectID getPortletWindowID()
  {
    return portletWindowID;
  }

  /**
   * This property will return the unique Id of the page that this portlet is
   * contained on.
   * 
   * @return
   */
  public ObjectID getContentPageID()
  {
    return contentPageID;
  }

  void setContext(Context context)
  {
    this.context = context;
  }
  /*
   * (non-Javadoc)
   * 
   * @see com.ibm.isc.api.services.tasks.PortletInstanceHandle#getContext()
   */
  public Context getContext()
  {
    // Created lazily on first read, unless setContext supplied one.
    if (context == null)
    {
      context = new Context();
    }

    return context;
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.ibm.isc.api.services.tasks.PortletInstanceHandle#isISCLegacy()
   */
  public boolean isISCLegacy()
  {
    if (isISCLegacy == null)
      throw new RuntimeException(RUNTIME_EXCEPTION_MSG);
    
    return isISCLegacy.booleanValue();
  }


	
	/**
	 * Only page and window IDs count, so a lightweight instance can stand in for a full one. Both
	 * IDs must be non-null.
	 */
	public boolean equals(Object obj)
	{    
		if ((obj != null) 
        && (obj instanceof PortletInstanceHandleImpl))
		{
			PortletInstanceHandleImpl compImpl = (PortletInstanceHandleImpl)obj;
      
			return this.getContentPageID().equals(compImpl.getContentPageID()) &&
             this.getPortletWindowID().equals(compImpl.getPortletWindowID());
		}

		return false;
	}

	/**
	 * Built from the page and window IDs only, matching equals.
	 */
	public int hashCode()
	{
		return 31 * contentPageID.hashCode() + portletWindowID.hashCode();
	}

  public String toString()
  {
    StringBuffer buf = new StringBuffer();

    buf.append("ContentPage [");
    // Both IDs must be non-null here. A null UID or name prints as "null".
    buf.append(contentPageID.toString());
    buf.append("], portletWindowID [");
    buf.append(portletWindowID.toString());
    buf.append("]\n");

    buf.append("appUID [");
    buf.append(concretePortletApplicationUID);
    buf.append("], portletName [");
    buf.append(concretePortletName);
    buf.append("]");
    
    return buf.toString();
  }

}
