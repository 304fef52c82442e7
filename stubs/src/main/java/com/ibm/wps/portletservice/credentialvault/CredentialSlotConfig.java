/*
 * Stand-in for the portal server's credential slot configuration (the portal server is a host
 * program that cannot be had): a named slot in a vault segment.
 */
package com.ibm.wps.portletservice.credentialvault;

import com.ibm.wps.util.ObjectID;

public class CredentialSlotConfig {

    private final String name;
    private final ObjectID segmentId;

    public CredentialSlotConfig(String name, ObjectID segmentId) {
        this.name = name;
        this.segmentId = segmentId;
    }

    public String toString() {
        return name + " in " + segmentId;
    }
}
