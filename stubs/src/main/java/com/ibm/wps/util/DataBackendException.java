/*
 * Stand-in for the portal server's DataBackendException (the portal server is a host program that cannot be had): an exception.
 */
package com.ibm.wps.util;

public class DataBackendException extends Exception {

    public DataBackendException() {
        super();
    }

    public DataBackendException(String message) {
        super(message);
    }

    public DataBackendException(String message, Throwable cause) {
        super(message, cause);
    }

    public DataBackendException(Throwable cause) {
        super(cause);
    }
}
