/*
 * Stand-in for the portal server's factory of portal settings permissions (the portal server is a
 * host program that cannot be had).
 */
package com.ibm.wps.ac;

public class PortalSettingsPermissionFactory {

    private final PermissionCollection executeXMLAccess = new PermissionCollection();

    PortalSettingsPermissionFactory() {
    }

    /** The permission to execute XML configuration requests. */
    public PermissionCollection getExecuteXMLAccessPermissions() {
        return executeXMLAccess;
    }
}
