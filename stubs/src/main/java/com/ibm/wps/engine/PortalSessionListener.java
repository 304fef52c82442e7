/*
 * Stand-in for the portal engine's session handling (the portal server is a host program that
 * cannot be had): when a portal session ends, the dynamic UI manager tells its listeners, with the
 * pages launched in the session. A web application registers it as a listener.
 */
package com.ibm.wps.engine;

import com.ibm.wps.dynamicui.InternalDynamicUIManagerAccess;

import javax.servlet.http.HttpSessionEvent;
import javax.servlet.http.HttpSessionListener;

public class PortalSessionListener implements HttpSessionListener {

    public void sessionCreated(HttpSessionEvent event) {
    }

    public void sessionDestroyed(HttpSessionEvent event) {
        InternalDynamicUIManagerAccess.getInternalDynamicUIManager().sessionInvalidated(event.getSession());
    }
}
