/*
 * Stand-in for the portal server's permission collection (the portal server is a host program
 * that cannot be had): a set of permissions that AccessControl checks.
 */
package com.ibm.wps.ac;

public class PermissionCollection {

    PermissionCollection() {
    }
}
