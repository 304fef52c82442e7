/*
 * Stand-in for the portal server's ResourceHomeFactory (the portal server is a host program that
 * cannot be had): makes the home of a kind of resource.
 */
package com.ibm.wps.datastore;

public class ResourceHomeFactory {

    public static Object getResourceHome(Class homeClass, Object options) {
        try {
            return homeClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No resource home " + homeClass, e);
        }
    }
}
