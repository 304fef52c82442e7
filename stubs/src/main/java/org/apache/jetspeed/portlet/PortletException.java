/*
 * Stand-in for the older portlet API's PortletException (part of the portal server, a host program that cannot be had): an exception.
 */
package org.apache.jetspeed.portlet;

import javax.servlet.ServletException;

public class PortletException extends ServletException {

    public PortletException() {
        super();
    }

    public PortletException(String message) {
        super(message);
    }

    public PortletException(String message, Throwable cause) {
        super(message, cause);
    }

    public PortletException(Throwable cause) {
        super(cause);
    }
}
