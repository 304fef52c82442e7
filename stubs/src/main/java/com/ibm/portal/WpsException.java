/*
 * Stand-in for the portal server's WpsException (the portal server is a host program that cannot be had): an exception.
 */
package com.ibm.portal;

public class WpsException extends Exception {

    public WpsException() {
        super();
    }

    public WpsException(String message) {
        super(message);
    }

    public WpsException(String message, Throwable cause) {
        super(message, cause);
    }

    public WpsException(Throwable cause) {
        super(cause);
    }
}
