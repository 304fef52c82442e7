/*
 * Stand-in for the portal server's StateNotInRequestException (the portal server is a host program that cannot be had): an exception.
 */
package com.ibm.portal.state.accessors.exceptions;

import com.ibm.portal.state.exceptions.StateException;

public class StateNotInRequestException extends StateException {

    public StateNotInRequestException() {
        super();
    }

    public StateNotInRequestException(String message) {
        super(message);
    }

    public StateNotInRequestException(String message, Throwable cause) {
        super(message, cause);
    }

    public StateNotInRequestException(Throwable cause) {
        super(cause);
    }
}
