/*
 * Stand-in for the portal server's OutputMediatorException (the portal server is a host program that cannot be had): an exception.
 */
package com.ibm.portal.state.exceptions;

public class OutputMediatorException extends StateException {

    public OutputMediatorException() {
        super();
    }

    public OutputMediatorException(String message) {
        super(message);
    }

    public OutputMediatorException(String message, Throwable cause) {
        super(message, cause);
    }

    public OutputMediatorException(Throwable cause) {
        super(cause);
    }
}
