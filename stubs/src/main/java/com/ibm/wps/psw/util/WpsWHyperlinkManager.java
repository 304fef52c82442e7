/*
 * Stand-in for the portal's manager of web component library links (the portal server is a host
 * program that cannot be had): makes a trigger link (a WHyperlink with a command listener) an
 * action of the portlet. The link is kept in the session under a trigger id, and its URL is the
 * portlet's URL with that id as the action (PortletAdapter.ACTION); WpsWclPortletFacade hands the
 * followed link to its listener.
 */
package com.ibm.wps.psw.util;

import com.ibm.psw.wcl.core.markup.WHyperlink;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.jetspeed.portlet.PortletAdapter;
import org.apache.jetspeed.portlet.PortletRequest;

public class WpsWHyperlinkManager {

    private static final String TRIGGERS = WpsWHyperlinkManager.class.getName() + ".triggers";

    public static void manageWHyperlink(WHyperlink link, PortletRequest request) {
        String id;
        synchronized (WpsWHyperlinkManager.class) {
            Map<String, WHyperlink> triggers = triggers(request.getSession(true));
            id = null;
            // A link rendered again (same listener, same parameters) keeps its id.
            for (Map.Entry<String, WHyperlink> entry : triggers.entrySet()) {
                WHyperlink known = entry.getValue();
                if (known.getCommandListener() == link.getCommandListener()
                        && known.getTriggerParameters().equals(link.getTriggerParameters())) {
                    id = entry.getKey();
                }
            }
            if (id == null) {
                id = "wcl" + (triggers.size() + 1);
            }
            triggers.put(id, link);
        }
        link.setURL(request.getRequestURI() + "?" + PortletAdapter.ACTION + "=" + id);
    }

    /** The trigger link of the request's session with the id, or null. */
    public static WHyperlink getTrigger(HttpServletRequest request, String id) {
        HttpSession session = request.getSession(false);
        synchronized (WpsWHyperlinkManager.class) {
            return session == null || id == null ? null : triggers(session).get(id);
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<String, WHyperlink> triggers(HttpSession session) {
        Map<String, WHyperlink> triggers = (Map<String, WHyperlink>) session.getAttribute(TRIGGERS);
        if (triggers == null) {
            triggers = new LinkedHashMap<String, WHyperlink>();
            session.setAttribute(TRIGGERS, triggers);
        }
        return triggers;
    }
}
