/*
 * Stand-in for the portal server's TreeModel (the portal server is a host program that cannot be had): a model of nodes in a tree.
 */
package com.ibm.portal;

import java.util.Iterator;

public interface TreeModel {

    Object getRoot() throws ModelException;

    Iterator getChildren(Object node) throws ModelException;
}
