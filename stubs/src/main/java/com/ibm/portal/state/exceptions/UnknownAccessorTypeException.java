/*
 * Stand-in for the portal server's UnknownAccessorTypeException (the portal server is a host program that cannot be had): an exception.
 */
package com.ibm.portal.state.exceptions;

public class UnknownAccessorTypeException extends StateException {

    public UnknownAccessorTypeException() {
        super();
    }

    public UnknownAccessorTypeException(String message) {
        super(message);
    }

    public UnknownAccessorTypeException(String message, Throwable cause) {
        super(message, cause);
    }

    public UnknownAccessorTypeException(Throwable cause) {
        super(cause);
    }
}
