/*
 * Stand-in for the portal server's access control (the portal server is a host program that
 * cannot be had). The only permission it knows is to execute XML configuration requests: the
 * users named in the system property "wps.ac.xmlaccess.users" (user ids, comma separated) have it,
 * nobody else.
 */
package com.ibm.wps.ac;

import com.ibm.portal.ObjectID;
import com.ibm.wps.puma.User;
import com.ibm.wps.puma.UserManager;

import java.util.Iterator;

public class AccessControl {

    private static final String XMLACCESS_USERS = "wps.ac.xmlaccess.users";

    private final PortalSettingsPermissionFactory factory = new PortalSettingsPermissionFactory();

    AccessControl() {
    }

    public PortalSettingsPermissionFactory getPortalSettingsPermissionFactory() {
        return factory;
    }

    public Principal createPrincipal(ObjectID id) {
        return new Principal(id);
    }

    public boolean hasPermission(Principal principal, PermissionCollection permissions) {
        if (permissions != factory.getExecuteXMLAccessPermissions()) {
            return false;
        }
        String[] names = System.getProperty(XMLACCESS_USERS, "").split(",");
        for (int i = 0; i < names.length; i++) {
            for (Iterator users = UserManager.instance().findByAttribute(names[i].trim()).iterator(); users.hasNext();) {
                if (((User) users.next()).getObjectID().equals(principal.getObjectID())) {
                    return true;
                }
            }
        }
        return false;
    }
}
