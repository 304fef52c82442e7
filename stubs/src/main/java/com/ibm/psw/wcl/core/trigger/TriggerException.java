/*
 * Stand-in for the web component library's TriggerException (outside code no registry serves).
 */
package com.ibm.psw.wcl.core.trigger;

public class TriggerException extends Exception {

    public TriggerException(String message, Throwable cause) {
        super(message, cause);
    }
}
