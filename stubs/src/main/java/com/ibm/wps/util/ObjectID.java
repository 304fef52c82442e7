/*
 * Stand-in for the portal server's object id (the portal server is a host program that cannot be
 * had): the id of a portal resource, such as a credential vault segment.
 */
package com.ibm.wps.util;

public class ObjectID {

    private final String id;

    public ObjectID(String id) {
        this.id = id;
    }

    public String toString() {
        return id;
    }
}
