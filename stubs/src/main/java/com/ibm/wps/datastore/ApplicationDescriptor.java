/*
 * Stand-in for the portal server's ApplicationDescriptor (the portal server is a host program that cannot be had).
 */
package com.ibm.wps.datastore;

public interface ApplicationDescriptor {

    /** The unique id of the portlet application. */
    String getGUID();
}
