/*
 * Stand-in for the portal server's command that looks up a credential slot's configuration (the
 * portal server is a host program that cannot be had).
 */
package com.ibm.wps.command.credentialvault;

import com.ibm.wps.command.CommandException;
import com.ibm.wps.portletservice.credentialvault.CredentialSlotConfig;
import com.ibm.wps.services.credentialvault.Vault;

public class GetSlotConfigCommand {

    private String slotName;
    private CredentialSlotConfig configuration;

    public void setSlotName(String slotName) {
        this.slotName = slotName;
    }

    public boolean isReadyToCallExecute() {
        return slotName != null;
    }

    public void execute() throws CommandException {
        synchronized (Vault.class) {
            configuration = (CredentialSlotConfig) Vault.slots().get(slotName);
        }
    }

    /** The slot's configuration, or null when there is no such slot. */
    public CredentialSlotConfig getConfiguration() {
        return configuration;
    }
}
