/*
 * Stand-in for the portal server's ObjectID (the portal server is a host program that cannot be had): the identifier of a portal resource; it is also a Pluto ObjectID.
 */
package com.ibm.portal;

public interface ObjectID extends org.apache.pluto.om.common.ObjectID {

    /** The unique name given to the identified resource, or null. */
    String getUniqueName();

    /** The id's string form. */
    String getOID();
}
