/*
 * Stand-in for the older portlet API's PortletServiceUnavailableException (part of the portal server, a host program that cannot be had): an exception.
 */
package org.apache.jetspeed.portlet.service;

import org.apache.jetspeed.portlet.PortletException;

public class PortletServiceUnavailableException extends PortletException {

    public PortletServiceUnavailableException() {
        super();
    }

    public PortletServiceUnavailableException(String message) {
        super(message);
    }

    public PortletServiceUnavailableException(String message, Throwable cause) {
        super(message, cause);
    }

    public PortletServiceUnavailableException(Throwable cause) {
        super(cause);
    }
}
