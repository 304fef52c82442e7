/*
 * Stand-in for the portal server's PropertyBrokerServiceException (the portal server is a host program that cannot be had): an exception.
 */
package com.ibm.portal.propertybroker.service;

public class PropertyBrokerServiceException extends Exception {

    public PropertyBrokerServiceException() {
        super();
    }

    public PropertyBrokerServiceException(String message) {
        super(message);
    }

    public PropertyBrokerServiceException(String message, Throwable cause) {
        super(message, cause);
    }

    public PropertyBrokerServiceException(Throwable cause) {
        super(cause);
    }
}
