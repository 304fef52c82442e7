/*
 * Stand-in for the portal server's SerializationException (the portal server is a host program that cannot be had): an exception.
 */
package com.ibm.portal.serialize;

public class SerializationException extends Exception {

    public SerializationException() {
        super();
    }

    public SerializationException(String message) {
        super(message);
    }

    public SerializationException(String message, Throwable cause) {
        super(message, cause);
    }

    public SerializationException(Throwable cause) {
        super(cause);
    }
}
