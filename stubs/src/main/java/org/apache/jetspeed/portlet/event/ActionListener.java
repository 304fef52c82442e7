/*
 * Stand-in for the older portlet API's ActionListener (part of the portal server, a host program that cannot be had).
 */
package org.apache.jetspeed.portlet.event;

import org.apache.jetspeed.portlet.PortletException;

public interface ActionListener {

    void actionPerformed(ActionEvent event) throws PortletException;
}
