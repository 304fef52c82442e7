/*
 * Stand-in for the portal server's PortletServiceUnavailableException (the portal server is a host program that cannot be had): an exception.
 */
package com.ibm.portal.portlet.service;

public class PortletServiceUnavailableException extends Exception {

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
