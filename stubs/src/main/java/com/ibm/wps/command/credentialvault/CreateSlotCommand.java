/*
 * Stand-in for the portal server's command that creates a credential slot (the portal server is a
 * host program that cannot be had).
 */
package com.ibm.wps.command.credentialvault;

import com.ibm.wps.command.CommandException;
import com.ibm.wps.portletservice.credentialvault.CredentialSlotConfig;
import com.ibm.wps.services.credentialvault.Vault;
import com.ibm.wps.util.ObjectID;

public class CreateSlotCommand {

    private String resourceName;
    private ObjectID segmentId;
    private CredentialSlotConfig configuration;

    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }

    /**
     * The secret type, the active flag and the system flag are all ignored in this stub, so the
     * slot it creates holds none of them, unlike the portal's command, which keeps them in the
     * slot's configuration.
     */
    public void setSecretType(int secretType) {
    }

    public void setSegmentId(ObjectID segmentId) {
        this.segmentId = segmentId;
    }

    public void setActive(Boolean active) {
    }

    public void setSystemCredential(Boolean systemCredential) {
    }

    public boolean isReadyToCallExecute() {
        return resourceName != null && segmentId != null;
    }

    public void execute() throws CommandException {
        synchronized (Vault.class) {
            if (Vault.slots().containsKey(resourceName)) {
                throw new CommandException("Credential slot " + resourceName + " exists");
            }
            configuration = new CredentialSlotConfig(resourceName, segmentId);
            Vault.slots().put(resourceName, configuration);
        }
    }

    public CredentialSlotConfig getConfiguration() {
        return configuration;
    }
}
