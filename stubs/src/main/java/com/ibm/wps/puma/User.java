/*
 * Stand-in for the portal server's user management user (the portal server is a host program that
 * cannot be had): a user of the users file that UserManager reads; also the user of a portlet
 * request.
 */
package com.ibm.wps.puma;

import com.ibm.portal.ObjectID;
import com.ibm.wps.services.identification.IdentificationMgr;

import java.util.List;

public class User implements org.apache.jetspeed.portlet.User {

    private final String userID;
    private final String password;
    private final List groups;

    User(String userID, String password, List groups) {
        this.userID = userID;
        this.password = password;
        this.groups = groups;
    }

    public String getUserID() {
        return userID;
    }

    public boolean verifyPassword(String candidate) {
        return password.equals(candidate);
    }

    /** The groups (Group) the user is a member of. */
    public List getNestedGroups() {
        return groups;
    }

    public ObjectID getObjectID() {
        return IdentificationMgr.getIdentification().objectID("user_" + userID, null);
    }

    public String toString() {
        return userID;
    }
}
