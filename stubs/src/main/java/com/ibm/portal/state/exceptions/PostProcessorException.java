/*
 * Stand-in for the portal server's PostProcessorException (the portal server is a host program that cannot be had): an exception.
 */
package com.ibm.portal.state.exceptions;

public class PostProcessorException extends StateException {

    public PostProcessorException() {
        super();
    }

    public PostProcessorException(String message) {
        super(message);
    }

    public PostProcessorException(String message, Throwable cause) {
        super(message, cause);
    }

    public PostProcessorException(Throwable cause) {
        super(cause);
    }
}
