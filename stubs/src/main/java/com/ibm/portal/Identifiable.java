/*
 * Stand-in for the portal server's Identifiable (the portal server is a host program that cannot be had).
 */
package com.ibm.portal;

public interface Identifiable {

    ObjectID getObjectID();
}
