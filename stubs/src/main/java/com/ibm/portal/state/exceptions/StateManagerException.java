/*
 * Stand-in for the portal server's StateManagerException (the portal server is a host program that cannot be had): an exception.
 */
package com.ibm.portal.state.exceptions;

public class StateManagerException extends StateException {

    public StateManagerException() {
        super();
    }

    public StateManagerException(String message) {
        super(message);
    }

    public StateManagerException(String message, Throwable cause) {
        super(message, cause);
    }

    public StateManagerException(Throwable cause) {
        super(cause);
    }
}
