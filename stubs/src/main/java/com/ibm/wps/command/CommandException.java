/*
 * Stand-in for the portal server's command exception (the portal server is a host program that
 * cannot be had): thrown when a portal command cannot be run.
 */
package com.ibm.wps.command;

public class CommandException extends Exception {

    public CommandException(String message) {
        super(message);
    }
}
