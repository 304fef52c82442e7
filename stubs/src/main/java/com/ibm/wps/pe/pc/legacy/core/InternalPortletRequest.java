/*
 * Stand-in for the portal server's request of the older portlet API (the portal server is a host
 * program that cannot be had): wraps the servlet request for a portlet window. Its user is the
 * portal user of the request's remote user.
 */
package com.ibm.wps.pe.pc.legacy.core;

import com.ibm.wps.pe.om.window.PortletWindow;
import com.ibm.wps.puma.UserManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;
import javax.servlet.http.HttpSession;

import org.apache.jetspeed.portlet.PortletRequest;
import org.apache.jetspeed.portlet.PortletSession;
import org.apache.jetspeed.portlet.User;

public class InternalPortletRequest extends HttpServletRequestWrapper implements PortletRequest {

    private final PortletWindow window;

    public InternalPortletRequest(HttpServletRequest request, PortletWindow window) {
        super(request);
        this.window = window;
    }

    public HttpServletRequest getHttpServletRequest() {
        return (HttpServletRequest) getRequest();
    }

    public PortletWindow getPortletWindow() {
        return window;
    }

    public User getUser() {
        List users = getRemoteUser() == null ? null : UserManager.instance().findByAttribute("uid", getRemoteUser());
        return users == null || users.isEmpty() ? null : (User) users.get(0);
    }

    public PortletSession getPortletSession() {
        return getPortletSession(true);
    }

    public PortletSession getPortletSession(boolean create) {
        final HttpSession session = getSession(create);
        if (session == null) {
            return null;
        }
        return (PortletSession) Proxy.newProxyInstance(PortletSession.class.getClassLoader(),
                new Class[] {PortletSession.class}, (proxy, method, args) -> {
                    try {
                        return method.invoke(session, args);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                });
    }
}
