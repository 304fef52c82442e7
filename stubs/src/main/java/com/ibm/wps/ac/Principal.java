/*
 * Stand-in for the portal server's access control principal (the portal server is a host program
 * that cannot be had): the resource (e.g. a user) that permissions are checked for.
 */
package com.ibm.wps.ac;

import com.ibm.portal.ObjectID;

public class Principal {

    private final ObjectID id;

    Principal(ObjectID id) {
        this.id = id;
    }

    public ObjectID getObjectID() {
        return id;
    }
}
