/*
 * Stand-in for the web component library's trigger context (outside code no registry serves):
 * the request that followed a trigger and its session.
 */
package com.ibm.psw.wcl.core.trigger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

public class TriggerContext {

    private final HttpServletRequest request;

    public TriggerContext(HttpServletRequest request) {
        this.request = request;
    }

    public HttpServletRequest getRequest() {
        return request;
    }

    public HttpSession getSession() {
        return request.getSession(false);
    }
}
