/*
 * Stand-in for the portal server's InternalPortletRequest (the portal server is a host program that cannot be had): a JSR-168 request as the portal's container sees it.
 */
package com.ibm.wps.pe.pc.std.core;

import com.ibm.wps.pe.om.window.PortletWindow;

public interface InternalPortletRequest extends javax.portlet.PortletRequest {

    PortletWindow getPortletWindow();
}
