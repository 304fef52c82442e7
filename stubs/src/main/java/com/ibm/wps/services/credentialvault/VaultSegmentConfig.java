/*
 * Stand-in for the portal server's credential vault segment (the portal server is a host program
 * that cannot be had).
 */
package com.ibm.wps.services.credentialvault;

import com.ibm.wps.util.ObjectID;

public class VaultSegmentConfig {

    private final String name;

    public VaultSegmentConfig(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public ObjectID getObjectID() {
        return new ObjectID("segment_" + name);
    }
}
