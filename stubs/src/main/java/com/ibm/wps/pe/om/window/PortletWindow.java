/*
 * Stand-in for the portal server's PortletWindow (the portal server is a host program that cannot be had): a portlet window on a page; its id is a portal ObjectID.
 */
package com.ibm.wps.pe.om.window;

import com.ibm.portal.ObjectID;

public interface PortletWindow extends org.apache.pluto.om.window.PortletWindow {

    ObjectID getId();
}
