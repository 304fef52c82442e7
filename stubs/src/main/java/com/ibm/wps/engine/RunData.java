/*
 * Stand-in for the portal server's RunData (the portal server is a host program that cannot be
 * had): the request and response the portal engine serves. bind() is what the engine does for
 * each request it serves: it puts the RunData and the portal session on the request.
 */
package com.ibm.wps.engine;

import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class RunData {

    /** The request attribute that holds the portal session. */
    public static final String PORTAL_SESSION = "com.ibm.wps.engine.internal.session";

    private static final String ATTRIBUTE = RunData.class.getName();

    private final HttpServletRequest request;
    private final HttpServletResponse response;

    private RunData(HttpServletRequest request, HttpServletResponse response) {
        this.request = request;
        this.response = response;
    }

    public static RunData bind(HttpServletRequest request, HttpServletResponse response) {
        RunData runData = new RunData(request, response);
        request.setAttribute(ATTRIBUTE, runData);
        request.setAttribute(PORTAL_SESSION, request.getSession(true));
        return runData;
    }

    /** The RunData of the request the engine serves, or null. */
    public static RunData from(ServletRequest request) {
        return (RunData) request.getAttribute(ATTRIBUTE);
    }

    public HttpServletRequest getRequest() {
        return request;
    }

    public HttpServletResponse getResponse() {
        return response;
    }
}
