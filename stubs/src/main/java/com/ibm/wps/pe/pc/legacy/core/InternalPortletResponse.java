/*
 * Stand-in for the portal server's response of the older portlet API (the portal server is a host
 * program that cannot be had): wraps the servlet response.
 */
package com.ibm.wps.pe.pc.legacy.core;

import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpServletResponseWrapper;

import org.apache.jetspeed.portlet.PortletResponse;

public class InternalPortletResponse extends HttpServletResponseWrapper implements PortletResponse {

    public InternalPortletResponse(HttpServletResponse response) {
        super(response);
    }

    public HttpServletResponse getHttpServletResponse() {
        return (HttpServletResponse) getResponse();
    }
}
