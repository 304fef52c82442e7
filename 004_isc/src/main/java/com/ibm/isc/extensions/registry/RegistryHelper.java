/*
 * Keeps a per-session registry of page handles and the portlet instance handles registered on
 * them: one Hashtable under the session attribute "com.ibm.isc.PageRegistry", keyed by page
 * ObjectID. Request-based methods find the portal session through a request attribute. The
 * session-based getUserPages then creates the table on first use, so every later call for that
 * session mutates the same instance in place. Pages must be added before portlets go on them.
 * Level 110 tracing dumps the whole registry as an HTML table, and level 111 dumps all session
 * attributes.
 */
package com.ibm.isc.extensions.registry;

import com.ibm.isc.api.services.tasks.PageHandle;
import com.ibm.isc.api.services.tasks.PortletInstanceHandle;
import com.ibm.isc.extensions.ISCAPIMessages;
import com.ibm.portal.ObjectID;
import com.ibm.wps.logging.LogManager;
import com.ibm.wps.logging.Logger;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * The RegistryHelper handles 
 * PageHandles and PortletInstanceHandles needed along the extension modules.
 * They are kept per user in the portal session.
 * 
 */

public class RegistryHelper {

   private static final String COPYRIGHT = 
      "Licensed Materials - Property of Sample Vendor Inc., " + 
      "(C) Copyright Sample Vendor Inc. 2005 - All Rights reserved. " +
      "US Government Users Restricted Rights - " + 
      "Use, duplication or disclosure restricted by GSA ADP Schedule " +
      "Contract with Sample Vendor Inc.";

   /**
    * Static fields initialize in source order, and registryHelperClass, declared later with no
    * initializer, is still null here, so loadClass resolves and caches the class before the Logger
    * is fetched.
    */
   private static final Logger iLogger = LogManager.getLogManager().getLogger(
         RegistryHelper.registryHelperClass == null
         ? (RegistryHelper.registryHelperClass = loadClass("com.ibm.isc.extensions.registry.RegistryHelper"))
         : RegistryHelper.registryHelperClass);

   /**
    * The handle must be a PageHandleImpl or the cast throws ClassCastException. A second page with
    * the same ID replaces the first, together with the portlets registered on the replaced handle.
    */
   public static final void addPage(HttpServletRequest httpRequest, PageHandle pageHandle) {
      final String methodName = "addPage";

      if (iLogger.isLogging(110)) {
         iLogger.entry(110, methodName, dumpPageRegistry(httpRequest));
      }
      Hashtable userPages = getUserPages(httpRequest);
      userPages.put(((PageHandleImpl)pageHandle).getPageID(), pageHandle);
      if (iLogger.isLogging(110)) {
         iLogger.exit(110, methodName, dumpPageRegistry(httpRequest));
      }
   }

   /**
    * Precondition: the page must already be registered by addPage under the same ID, otherwise the
    * lookup returns null and the next call throws NullPointerException. The portlet goes onto the
    * stored page handle, keyed by its window ID, not onto the handle passed in.
    */
   public static void addPortlet(HttpServletRequest httpRequest, PageHandle pageHandle, PortletInstanceHandle portletHandle) {
      final String methodName = "addPortlet";

      if (iLogger.isLogging(110)) {
         iLogger.entry(110, methodName, dumpPageRegistry(httpRequest));
      }
      ObjectID pageID = ((PageHandleImpl)pageHandle).getPageID();
      Hashtable userPages = getUserPages(httpRequest);
      PageHandleImpl pageHandleImpl = (PageHandleImpl)userPages.get(pageID);
      ObjectID portletID = ((PortletInstanceHandleImpl)portletHandle).getPortletWindowID();
      pageHandleImpl.addPortletInstance(portletID, portletHandle);
      userPages.put(pageID, pageHandleImpl);
      if (iLogger.isLogging(110)) {
         iLogger.exit(110, methodName, dumpPageRegistry(httpRequest));
      }
   }
   
   /**
    * Returns null when no page is registered under the ID; a null pageID makes Hashtable throw
    * NullPointerException.
    */
   public static PageHandle getPageHandle(HttpServletRequest httpRequest, ObjectID pageID) {
      Hashtable userPages = getUserPages(httpRequest);
      PageHandle pageHandle = (PageHandle)userPages.get(pageID);
      return pageHandle;
   }
   
   /**
    * Pages are visited in the Hashtable's unspecified order and the search stops at the first
    * match, so if one window ID sits on two pages the result depends on that order; returns null
    * when no page holds it.
    */
   public static PortletInstanceHandle findByPortletID(HttpServletRequest httpRequest, ObjectID portletID) {
      final String methodName = "findByPortletID";

      if (iLogger.isLogging(110)) {
         iLogger.entry(110, methodName, "searching with " + portletID);
      }
      PortletInstanceHandle portletHandle = null;
      Iterator pageHandleIt = getPageIterator(httpRequest);
      while (pageHandleIt.hasNext()) {
         PageHandleImpl pageImpl = (PageHandleImpl)pageHandleIt.next();
         portletHandle = pageImpl.getPortletInstanceHandle(portletID);
         if (portletHandle != null)
            break;
      }
      if (iLogger.isLogging(110)) {
         iLogger.exit(110, methodName, "returning " + portletHandle);
      }
      return portletHandle;
   }
   
   /**
    * The page's portlet handles go with it and no listener is notified; an unknown ID changes
    * nothing.
    */
   public static final void removePageHandle(HttpServletRequest httpRequest, ObjectID pageID) {
      Hashtable userPages = getUserPages(httpRequest);
      userPages.remove(pageID);
   }

   /**
    * Does nothing when the page is not registered.
    */
   public static final void removePortletInstance(HttpServletRequest httpRequest, ObjectID pageID, ObjectID portletWindowID) {
      Hashtable userPages = getUserPages(httpRequest);
      PageHandleImpl pageHandleImpl = (PageHandleImpl)userPages.get(pageID);
      if (pageHandleImpl != null)
         pageHandleImpl.removePortletInstance(portletWindowID);
   }
   
   /**
    * An unknown page ID gives null and the call fails with NullPointerException; unlike
    * getPageIterator, no copy of the table is made.
    */
   static final Iterator getPortletIterator(HttpServletRequest httpRequest, ObjectID pageID) {
      Hashtable userPages = getUserPages(httpRequest);
      PageHandle pageHandle = (PageHandle)userPages.get(pageID);
      return ((PageHandleImpl)pageHandle).getPortletInstanceHandleIterator();
   }
   
   public static final Iterator getPageIterator(HttpServletRequest httpRequest) {
      // iterate over a copy so callers are not affected by concurrent changes
      Hashtable userPages = new Hashtable(getUserPages(httpRequest));
      // The copy is shallow: the page handles are the same objects, so portlet changes on a page
      // still show through.
      return userPages.values().iterator();
   }

   /**
    * Walks the live table, not a copy, so pages must not be added or removed while it runs; the
    * handles are only reported and stay in the registry.
    */
   static void notifyPortletInstancesOnPage(HttpSession session,
                                            List pageIDs) {
      // notifies the portlet instances of all registered pages
      Hashtable userPages = getUserPages(session);
      Iterator pageIt = userPages.values().iterator();
      while (pageIt.hasNext()) {
         PageHandle pageHandle = (PageHandle)pageIt.next();
         Iterator portletIt = ((PageHandleImpl)pageHandle).getPortletInstanceHandleIterator();
         while (portletIt.hasNext()) {
            PortletInstanceHandleImpl portletHandleImpl = (PortletInstanceHandleImpl)portletIt.next();
            PortletInstanceListenerRegistry.notifyPortletInstanceDestroyed(portletHandleImpl.getPortletWindowID(), portletHandleImpl);
         }
      }
   }
   
   /**
    * The first call for a session stores an empty table and later calls return that same object,
    * so changes need no further setAttribute; a null session throws NullPointerException.
    */
   private static final Hashtable getUserPages(HttpSession session) {
      final String methodName = "getUserPages";
      
      Hashtable userPages = (Hashtable)session.getAttribute("com.ibm.isc.PageRegistry");
      if (iLogger.isLogging(111)) {
         iLogger.entry(111, methodName, dumpSession(session));
      }
      if (userPages == null) {
         if (iLogger.isLogging(110)) {
            iLogger.text(110, methodName, "userPages were null. initializing...");
         }
         userPages = new Hashtable();
         session.setAttribute("com.ibm.isc.PageRegistry", userPages);
      }
      if (iLogger.isLogging(111)) {
         iLogger.exit(111, methodName, dumpSession(session));
      }
      return userPages;
   }
   
   /**
    * Reads the portal session from a request attribute rather than httpRequest.getSession(); if it
    * is absent, the null session makes the overload throw NullPointerException.
    */
   private static final Hashtable getUserPages(HttpServletRequest httpRequest) {
      final String methodName = "getUserPages";
      
      if (iLogger.isLogging(110)) {
         iLogger.entry(110, methodName);
      }
      HttpSession portalSession = (HttpSession)httpRequest.getAttribute("com.ibm.wps.engine.internal.session");
      Hashtable userPages = getUserPages(portalSession);
      if (iLogger.isLogging(110)) {
         iLogger.exit(110, methodName, "sessionID=" + portalSession.getId() + ", userPages=" + userPages.toString());
      }
      return userPages;
}
   
   /**
    * Pages are numbered from 0 in key order, each followed by its portlets numbered from 0 again:
    * two pages, the first holding one portlet, give rows PageHandle-0, PortletInstanceHandle-0,
    * PageHandle-1. Calling it creates the registry if none exists.
    */
   public static String dumpPageRegistry(HttpServletRequest httpRequest) {
      Hashtable userPages = getUserPages(httpRequest);
      StringBuffer buf = new StringBuffer();
      // output page handles
      if (userPages != null) {
         buf.append("\n<Table border='1'>"); 
         int pageCounter = 0;
         for (Enumeration e = userPages.keys(); e.hasMoreElements(); )  {
            ObjectID pageID = (ObjectID)e.nextElement();
            PageHandle pageHandle = (PageHandle)userPages.get(pageID);
            if (pageHandle != null) {
               appendPageHandle(buf, pageHandle, pageCounter);
               pageCounter++;
            } else {
               Object[] arguments = { "in PageRegistry for " + pageID};
               iLogger.message(100, "dumpPageRegistry", ISCAPIMessages.ERROR_PAGE_HANDLE_IS_NULL_1, arguments);
            }
         }
         buf.append("\n</table>"); 
         return buf.toString();
      } else
         return "PageRegistry is empty!!!";
   }
   
   /**
    * Values go through StringBuffer.append(Object), so a null prints as null; the page registry
    * itself appears as one of the attributes.
    */
   public static String dumpSession(HttpSession session) {
      StringBuffer buf = new StringBuffer();
      // output session attributes
      buf.append("Attributes\n");
      for (Enumeration e = session.getAttributeNames(); e.hasMoreElements(); )  {
         String attribName = (String)e.nextElement();
         buf.append(attribName);
         buf.append("=");
         buf.append(session.getAttribute(attribName));
         buf.append("\n");
      }
      return buf.toString();
   }

   /**
    * Page rows leave the third cell empty and portlet rows the first, so each portlet lines up
    * under its page.
    */
   private static void appendPageHandle(StringBuffer buf, PageHandle pageHandle, int pageCounter) {
      // output page handle
      buf.append("\n<TR><TD>PageHandle-"); 
      buf.append(pageCounter);
      buf.append("</TD><TD>");
      buf.append(pageHandle.toString());
      buf.append("</TD><TD></TD></TR>");
      // now output portlet instance handles
      int portletCounter = 0;
      for (Iterator portletIt = ((PageHandleImpl)pageHandle).getPortletInstanceHandleIterator(); portletIt.hasNext(); ) {
         PortletInstanceHandle portletInstanceHandle = (PortletInstanceHandle)portletIt.next();
         appendPortletInstanceHandle(buf, portletInstanceHandle, portletCounter);
         portletCounter++;
      }
   }
   
   private static void appendPortletInstanceHandle(StringBuffer buf, PortletInstanceHandle portletInstanceHandle, int portletCounter) {
      buf.append("\n<TR><TD></TD>");
      buf.append("<TD>PortletInstanceHandle-");
      buf.append(portletCounter);
      buf.append("</TD>");
      buf.append("<TD>");
      buf.append(portletInstanceHandle.toString());
      buf.append("</TD></TR>");
   }
   
   static java.lang.Class registryHelperClass;

   /**
    * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError so the call
    * can sit in a static field initializer, which may not throw checked exceptions.
    */
   static Class loadClass(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }
}
