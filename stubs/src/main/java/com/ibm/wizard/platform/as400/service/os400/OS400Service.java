/*
 * Stand-in for the installer framework's IBM i service, over jt400: the system is named by the
 * system properties os400.system, os400.user and os400.password (unset: this machine's own
 * system, as on IBM i itself).
 */
package com.ibm.wizard.platform.as400.service.os400;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.AS400Message;
import com.ibm.as400.access.CommandCall;
import com.installshield.wizard.service.ServiceException;

public class OS400Service {
    public static final String NAME = "os400Service";
    private AS400 as400;
    private AS400Message[] lastMessages = new AS400Message[0];

    public synchronized AS400 getAS400() {
        if (as400 == null) {
            String system = System.getProperty("os400.system");
            as400 = system == null ? new AS400() : new AS400(system, System.getProperty("os400.user"), System.getProperty("os400.password"));
        }
        return as400;
    }

    /** Runs a CL command; its messages are kept for getLastMessageArray. The third argument is not used. */
    public synchronized boolean runCLCommand(AS400 system, String command, Object unused) throws ServiceException {
        try {
            CommandCall call = new CommandCall(system);
            boolean ok = call.run(command);
            lastMessages = call.getMessageList();
            return ok;
        } catch (Exception e) {
            throw new ServiceException("cannot run " + command + ": " + e, e);
        }
    }

    public synchronized AS400Message[] getLastMessageArray() { return lastMessages; }
}
