/*
 * Stand-in for the web component library's RequestNotHandledException (outside code no registry serves).
 */
package com.ibm.psw.wcl.core.trigger;

public class RequestNotHandledException extends Exception {

    public RequestNotHandledException(String message, Throwable cause) {
        super(message, cause);
    }
}
