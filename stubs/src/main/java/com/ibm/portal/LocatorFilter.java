/*
 * Stand-in for the portal server's LocatorFilter (the portal server is a host program that cannot be had).
 */
package com.ibm.portal;

public interface LocatorFilter {

    boolean accept(Object node);
}
