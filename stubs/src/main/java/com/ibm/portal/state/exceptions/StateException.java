/*
 * Stand-in for the portal server's StateException (the portal server is a host program that cannot be had): an exception.
 */
package com.ibm.portal.state.exceptions;

public class StateException extends Exception {

    public StateException() {
        super();
    }

    public StateException(String message) {
        super(message);
    }

    public StateException(String message, Throwable cause) {
        super(message, cause);
    }

    public StateException(Throwable cause) {
        super(cause);
    }
}
