/*
 * Stand-in for the portal server's access control manager (the portal server is a host program
 * that cannot be had): hands out the one AccessControl.
 */
package com.ibm.wps.ac;

public class ACManager {

    private static final AccessControl ACCESS_CONTROL = new AccessControl();

    public static AccessControl getAccessControl() {
        return ACCESS_CONTROL;
    }
}
