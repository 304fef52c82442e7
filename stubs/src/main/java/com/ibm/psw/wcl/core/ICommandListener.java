/*
 * Stand-in for the web component library's command listener (outside code no registry serves):
 * told when a trigger (a WHyperlink built with this listener) is followed.
 */
package com.ibm.psw.wcl.core;

public interface ICommandListener {

    void commandPerformed(CommandEvent event);
}
