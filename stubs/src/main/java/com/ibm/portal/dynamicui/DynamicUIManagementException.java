/*
 * Stand-in for the portal server's DynamicUIManagementException (the portal server is a host program that cannot be had): an exception.
 */
package com.ibm.portal.dynamicui;

public class DynamicUIManagementException extends Exception {

    public DynamicUIManagementException() {
        super();
    }

    public DynamicUIManagementException(String message) {
        super(message);
    }

    public DynamicUIManagementException(String message, Throwable cause) {
        super(message, cause);
    }

    public DynamicUIManagementException(Throwable cause) {
        super(cause);
    }
}
