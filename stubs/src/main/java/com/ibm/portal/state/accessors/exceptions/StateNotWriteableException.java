/*
 * Stand-in for the portal server's StateNotWriteableException (the portal server is a host program that cannot be had): an exception.
 */
package com.ibm.portal.state.accessors.exceptions;

import com.ibm.portal.state.exceptions.StateException;

public class StateNotWriteableException extends StateException {

    public StateNotWriteableException() {
        super();
    }

    public StateNotWriteableException(String message) {
        super(message);
    }

    public StateNotWriteableException(String message, Throwable cause) {
        super(message, cause);
    }

    public StateNotWriteableException(Throwable cause) {
        super(cause);
    }
}
