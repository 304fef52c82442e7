/*
 * Stand-in for the older portlet API's UnavailableException (part of the portal server, a host program that cannot be had): an exception.
 */
package org.apache.jetspeed.portlet;

public class UnavailableException extends PortletException {

    public UnavailableException() {
        super();
    }

    public UnavailableException(String message) {
        super(message);
    }

    public UnavailableException(String message, Throwable cause) {
        super(message, cause);
    }

    public UnavailableException(Throwable cause) {
        super(cause);
    }
}
