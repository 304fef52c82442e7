/*
 * Stand-in for the web component library's command event (outside code no registry serves):
 * the followed trigger as source, and the trigger context carrying the request and session.
 */
package com.ibm.psw.wcl.core;

import com.ibm.psw.wcl.core.trigger.TriggerContext;

import java.util.EventObject;

public class CommandEvent extends EventObject {

    private final transient TriggerContext triggerContext;

    public CommandEvent(Object source, TriggerContext triggerContext) {
        super(source);
        this.triggerContext = triggerContext;
    }

    public TriggerContext getTriggerContext() {
        return triggerContext;
    }
}
