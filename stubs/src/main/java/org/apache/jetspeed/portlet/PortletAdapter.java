/*
 * Stand-in for the older portlet API's PortletAdapter (part of the portal server, a host program that cannot be had): the portlets of this API were servlets, so the adapter is an HttpServlet.
 * It also does the container's part when Jetty serves the portlet: each request is wrapped as a
 * PortletRequest/PortletResponse (with the portal's RunData bound to it); login is called once per
 * session; the request parameter ACTION is handed to actionPerformed as an ActionEvent; then the
 * request parameter MODE "help" calls doHelp, anything else doView. PortletContext.include
 * includes a resource (a JSP) of the web application. SessionListener (a web.xml listener) calls
 * logout of each portlet that logged in when the session ends.
 */
package org.apache.jetspeed.portlet;

import com.ibm.wps.engine.RunData;
import com.ibm.wps.pe.pc.legacy.core.InternalPortletRequest;
import com.ibm.wps.pe.pc.legacy.core.InternalPortletResponse;

import java.io.IOException;
import java.util.Collections;
import java.util.Enumeration;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.http.HttpSessionEvent;
import javax.servlet.http.HttpSessionListener;

import org.apache.jetspeed.portlet.event.ActionEvent;
import org.apache.jetspeed.portlet.event.ActionListener;

public abstract class PortletAdapter extends HttpServlet {

    /** The request parameter whose value is the action for actionPerformed. */
    public static final String ACTION = "portlet.action";

    /** The request parameter that selects the mode: "help" for doHelp, else doView. */
    public static final String MODE = "portlet.mode";

    /** Session attributes under this prefix and the portlet's name hold the portlets logged in. */
    private static final String LOGGED_IN = PortletAdapter.class.getName() + ".login.";

    private PortletConfig portletConfig;

    public void init(PortletConfig config) throws UnavailableException {
        portletConfig = config;
    }

    public void init(final ServletConfig config) throws ServletException {
        super.init(config);
        init(new PortletConfig() {
            public PortletContext getContext() {
                return (path, request, response) -> {
                    try {
                        getServletContext().getRequestDispatcher(path).include(request, response);
                    } catch (PortletException e) {
                        throw e;
                    } catch (ServletException e) {
                        throw new PortletException("Cannot include " + path, e);
                    }
                };
            }

            public String getServletName() {
                return config.getServletName();
            }

            public ServletContext getServletContext() {
                return config.getServletContext();
            }

            public String getInitParameter(String name) {
                return config.getInitParameter(name);
            }

            public Enumeration<String> getInitParameterNames() {
                return config.getInitParameterNames();
            }
        });
    }

    public PortletConfig getPortletConfig() {
        return portletConfig;
    }

    public void login(PortletRequest request) throws PortletException {
    }

    public void logout(PortletSession session, PortletRequest request) throws PortletException {
    }

    public void doView(PortletRequest request, PortletResponse response) throws PortletException, IOException {
    }

    public void doHelp(PortletRequest request, PortletResponse response) throws PortletException, IOException {
    }

    protected void service(HttpServletRequest servletRequest, HttpServletResponse servletResponse)
            throws ServletException, IOException {
        RunData.bind(servletRequest, servletResponse);
        PortletRequest request = new InternalPortletRequest(servletRequest, null);
        PortletResponse response = new InternalPortletResponse(servletResponse);
        response.setContentType("text/html; charset=UTF-8");
        PortletSession session = request.getPortletSession(true);
        if (session.getAttribute(LOGGED_IN + getServletName()) == null) {
            login(request);
            session.setAttribute(LOGGED_IN + getServletName(), this);
        }
        String action = request.getParameter(ACTION);
        if (action != null && this instanceof ActionListener) {
            ((ActionListener) this).actionPerformed(new ActionEvent(request, action));
        }
        if ("help".equals(request.getParameter(MODE))) {
            doHelp(request, response);
        } else {
            doView(request, response);
        }
    }

    /** Calls logout of each portlet that logged in to a session when the session ends. */
    public static class SessionListener implements HttpSessionListener {

        public void sessionCreated(HttpSessionEvent event) {
        }

        public void sessionDestroyed(HttpSessionEvent event) {
            HttpSession session = event.getSession();
            for (String name : Collections.list(session.getAttributeNames())) {
                if (name.startsWith(LOGGED_IN)) {
                    try {
                        ((PortletAdapter) session.getAttribute(name))
                                .logout(InternalPortletRequest.toPortletSession(session), null);
                    } catch (PortletException e) {
                        session.getServletContext().log("logout failed", e);
                    }
                }
            }
        }
    }
}
