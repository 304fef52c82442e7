/*
 * Stand-in for the portal server's CannotInstantiateAccessorException (the portal server is a host program that cannot be had): an exception.
 */
package com.ibm.portal.state.exceptions;

public class CannotInstantiateAccessorException extends StateException {

    public CannotInstantiateAccessorException() {
        super();
    }

    public CannotInstantiateAccessorException(String message) {
        super(message);
    }

    public CannotInstantiateAccessorException(String message, Throwable cause) {
        super(message, cause);
    }

    public CannotInstantiateAccessorException(Throwable cause) {
        super(cause);
    }
}
