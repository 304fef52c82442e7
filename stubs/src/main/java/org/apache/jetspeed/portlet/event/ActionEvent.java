/*
 * Stand-in for the older portlet API's ActionEvent (part of the portal server, a host program that cannot be had): an action sent to a portlet.
 */
package org.apache.jetspeed.portlet.event;

import org.apache.jetspeed.portlet.PortletRequest;

public class ActionEvent {

    private final PortletRequest request;
    private final String actionString;

    public ActionEvent(PortletRequest request, String actionString) {
        this.request = request;
        this.actionString = actionString;
    }

    public PortletRequest getRequest() {
        return request;
    }

    public String getActionString() {
        return actionString;
    }
}
