package com.ibm.isc.extensions.registry;

import com.ibm.isc.api.services.tasks.PortletInstanceHandle;

import java.util.Iterator;

/**
 * This iterator filters on the given attributes that are the AppUID and the
 * PortletName.
 */
class PortletInstanceHandleIterator
  extends FilteringAndCachingIterator
{

  private final static String
    COPYRIGHT = "Licensed Materials - Property of Example Corp., (C) Copyright Example Corp. 2005 - All Rights reserved." +
    " US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; 

    
  private final Iterator origIt;

  private final String concreteAppUID;

  private final String concretePortletName;

  private PortletInstanceHandle nextHandle = null;

  private boolean reachedEnd = false;

  /**
   * This Iterator is used to filter out all PortletInstanceHandles that have
   * not the specified concreteAppUID and the specified concretePortletName as
   * attributes.
   * 
   * @param originalIt the iterator to filter
   * @param concretePortletApplicationUID the concreteAppUID to match against all
   *          PortletInstanceHandles
   * @param concretePortletName the concretePortletName to match against all
   *          PortletInstanceHandles
   */
  PortletInstanceHandleIterator(Iterator originalIt, String concretePortletApplicationUID, 
                                String concretePortletName)
  {
    // The source iterator is consumed as this iterator advances.
    this.origIt = originalIt;
    this.concreteAppUID = concretePortletApplicationUID;
    this.concretePortletName = concretePortletName;
  }

  /**
   * Null elements are skipped. Both filter values must be non-null, or the first non-null element
   * throws NullPointerException. Lightweight handles carry a null UID and name, so they never
   * match. Returns null when the source runs out.
   */
  protected Object searchForNextRealObject()
  {
    PortletInstanceHandle foundHandle = null;
    PortletInstanceHandle pHandle;

    while (origIt.hasNext())
    {
      pHandle = (PortletInstanceHandle)origIt.next();

      if (pHandle != null
          && (concreteAppUID.equals(pHandle.getConcretePortletApplicationUID()) && concretePortletName.equals(pHandle
                                                                                                                       .getConcretePortletName())))
      {
        foundHandle = pHandle;
        break;
      }
    }

    return foundHandle;
  }
}
