/*
 * Stand-in for the portal server's PortletUtils (the portal server is a host program that cannot be had).
 */
package com.ibm.wps.pe.pc.std.core;

public class PortletUtils {

    public static InternalPortletRequest getInternalRequest(javax.portlet.PortletRequest request) {
        return (InternalPortletRequest) request;
    }
}
