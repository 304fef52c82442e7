/*
 * Stand-in for the portal's facade of the web component library for portlets (the portal server
 * is a host program that cannot be had): handles the actions that are the portlet's own trigger
 * links (see WpsWHyperlinkManager) by handing the followed link to its command listener.
 */
package com.ibm.wps.psw.core;

import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.markup.WHyperlink;
import com.ibm.psw.wcl.core.trigger.IResult;
import com.ibm.psw.wcl.core.trigger.RequestNotHandledException;
import com.ibm.psw.wcl.core.trigger.TriggerContext;
import com.ibm.psw.wcl.core.trigger.TriggerException;
import com.ibm.wps.psw.util.WpsWHyperlinkManager;

import java.io.Serializable;

import org.apache.jetspeed.portlet.PortletAdapter;
import org.apache.jetspeed.portlet.PortletContext;
import org.apache.jetspeed.portlet.PortletRequest;

public class WpsWclPortletFacade implements Serializable {

    /** Whether the action is one of the session's trigger links. */
    public boolean canHandleRequest(PortletRequest request, String action, PortletContext context) {
        return WpsWHyperlinkManager.getTrigger(request, action) != null;
    }

    /** Hands the trigger link that the request's action names to the link's command listener. */
    public IResult handleRequest(PortletRequest request, PortletContext context)
            throws TriggerException, RequestNotHandledException {
        String action = request.getParameter(PortletAdapter.ACTION);
        WHyperlink link = WpsWHyperlinkManager.getTrigger(request, action);
        if (link == null || link.getCommandListener() == null) {
            throw new RequestNotHandledException("No trigger " + action, null);
        }
        try {
            link.getCommandListener().commandPerformed(new CommandEvent(link, new TriggerContext(request)));
        } catch (RuntimeException e) {
            throw new TriggerException("Trigger " + action + " failed", e);
        }
        return () -> false;
    }

    /** The facade holds nothing of its own; the trigger links end with their session. */
    public void destroy() {
    }
}
