/*
 * Stand-in for the portal server's Locator (the portal server is a host program that cannot be had): finds the nodes of a model.
 */
package com.ibm.portal;

public interface Locator {

    /** The node of the model with the given id, or null. */
    Object findByID(ObjectID id) throws ModelException;
}
