/*
 * Stand-in for the portal server's ModelException (the portal server is a host program that cannot be had): an exception.
 */
package com.ibm.portal;

public class ModelException extends Exception {

    public ModelException() {
        super();
    }

    public ModelException(String message) {
        super(message);
    }

    public ModelException(String message, Throwable cause) {
        super(message, cause);
    }

    public ModelException(Throwable cause) {
        super(cause);
    }
}
