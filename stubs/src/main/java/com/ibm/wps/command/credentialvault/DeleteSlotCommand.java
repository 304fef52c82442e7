/*
 * Stand-in for the portal server's command that deletes a credential slot (the portal server is a
 * host program that cannot be had); deleting a slot that is not there changes nothing.
 */
package com.ibm.wps.command.credentialvault;

import com.ibm.wps.services.credentialvault.Vault;

public class DeleteSlotCommand {

    private String slotId;

    public void setSlotId(String slotId) {
        this.slotId = slotId;
    }

    public void execute() {
        Vault.deleteSlot(slotId);
    }
}
