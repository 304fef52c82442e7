/*
 * Stand-in for the portal server's ListModel (the portal server is a host program that cannot be had).
 */
package com.ibm.portal;

import java.util.Iterator;

public interface ListModel {

    Iterator iterator() throws ModelException;
}
