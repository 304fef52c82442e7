package com.ibm.isc.extensions.registry;

import com.ibm.isc.api.services.tasks.PortletInstanceHandle;
import com.ibm.isc.api.services.tasks.PortletInstanceListener;
import com.ibm.portal.ObjectID;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import javax.naming.NamingException;
import javax.servlet.http.HttpSession;

/**
 * This Registry holds the PortletInstanceListeners per portlet definition and
 * notifies them when an instance of that portlet is destroyed.
 * 
 */
public class PortletInstanceListenerRegistry implements Serializable
{

	private final static String COPYRIGHT = "Licensed Materials - Property of Example Corp., (C) Copyright Example Corp. 2005 - All Rights reserved."
      + " US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

  /**
   * Static, so the map is shared by every caller in the class loader. Serializing an instance does
   * not carry it. Values are ArrayLists of listeners.
   */
  private static final Hashtable listeners = new Hashtable(); // key:
																															// portlet definition ID

	/**
	 * Adds a Listener for the portlet definition with the specified ID.
	 * 
	 * @param portletWindowID
	 *          the portlet definition ID to which the listener should be added
	 * @param listener
	 *          the listener itself
	 */
  public static void addListener(ObjectID portletWindowID, PortletInstanceListener listener)
	{
		// The lock is the shared listener map, so equal but distinct ObjectID objects exclude
		// each other.
		synchronized (listeners)
		{
			ArrayList handleListeners = (ArrayList)listeners.get(portletWindowID);
			if (handleListeners == null)
			{
				handleListeners = new ArrayList();
			}
			// The same listener added twice is stored, and later notified, twice.
			handleListeners.add(listener);
			listeners.put(portletWindowID, handleListeners);
		}
	}

	/**
	 * Removes a listener for the portlet definition with the specified ID
	 * 
	 * @param portletWindowID
	 *          the portlet definition ID from which the listener will be removed
	 * @param listener
	 *          the listener itself
	 */
  public static void removeListener(ObjectID portletWindowID, PortletInstanceListener listener)
	{
		synchronized (listeners)
		{
			ArrayList handleListeners = (ArrayList)listeners.get(portletWindowID);
			if (handleListeners != null)
			{
				// ArrayList.remove drops only the first equal entry. An emptied list stays in the
				// map.
				handleListeners.remove(listener);
				listeners.put(portletWindowID, handleListeners);
			}
		}
	}

  public static void notifyPortletInstancesOnPage(HttpSession httpSession, List pageIDs)
	{
		RegistryHelper.notifyPortletInstancesOnPage(httpSession, pageIDs);
	}

  public static void notifyPortletInstanceDestroyed(ObjectID portletWindowID,
                                                    PortletInstanceHandle portletHandle)
	{
		// Listeners are called on a copy taken under the map lock. An exception from a listener
		// stops the remaining listeners. Listeners are looked up under the definition ID of the
		// instance's portlet; the window ID is not used.
		ArrayList handleListeners = null;
		try {
			handleListeners = (ArrayList)listeners.get(HandleFactory.getPortletDefinition(portletHandle.getConcretePortletApplicationUID(), portletHandle.getConcretePortletName()).getId());
		} catch (NamingException e) {
		}
		if (handleListeners != null)
		{
			synchronized (listeners)
			{
				handleListeners = new ArrayList(handleListeners);
			}
			for (int i = 0; i < handleListeners.size(); ++i)
			{
				final PortletInstanceListener listener = (PortletInstanceListener)handleListeners
						.get(i);

				listener.portletInstanceDestroyed(portletHandle);
			}
		}
	}
}
