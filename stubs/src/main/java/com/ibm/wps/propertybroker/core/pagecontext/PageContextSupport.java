/*
 * Stand-in for the portal server's PageContextSupport (the portal server is a host program that cannot be had).
 */
package com.ibm.wps.propertybroker.core.pagecontext;

public interface PageContextSupport {
}
