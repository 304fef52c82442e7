/*
 * Stand-in for the portal server's PortletUtils of the older portlet API (the portal server is a
 * host program that cannot be had): the container's own view of a portlet request or response.
 */
package com.ibm.wps.pe.pc.legacy.core;

import org.apache.jetspeed.portlet.PortletRequest;
import org.apache.jetspeed.portlet.PortletResponse;

public class PortletUtils {

    public static InternalPortletRequest getInternalRequest(PortletRequest request) {
        return (InternalPortletRequest) request;
    }

    public static InternalPortletResponse getInternalResponse(PortletResponse response) {
        return (InternalPortletResponse) response;
    }
}
