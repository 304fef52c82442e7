/*
 * Stand-in for the web component library's trigger result (outside code no registry serves).
 */
package com.ibm.psw.wcl.core.trigger;

public interface IResult {

    /** Whether the trigger's listener already wrote the response. */
    boolean isResponseHandled();
}
