/*
 * Stand-in for the portal server's credential slot (the portal server is a host program that
 * cannot be had): a configured slot, looked up by name.
 */
package com.ibm.wps.sso.credentialvault;

import com.ibm.wps.command.CommandException;
import com.ibm.wps.services.credentialvault.Vault;

public class CredentialSlot {

    private final String name;

    private CredentialSlot(String name) {
        this.name = name;
    }

    public static CredentialSlot retrieve(String name) throws CommandException {
        if (!Vault.slots().containsKey(name)) {
            throw new CommandException("No credential slot " + name);
        }
        return new CredentialSlot(name);
    }

    public String toString() {
        return name;
    }
}
