/*
 * Stand-in for the application server's server-side authenticator (its security service is a host
 * program that cannot be had): checks a user id and password against the portal's users (the
 * users file of com.ibm.wps.puma.UserManager) and keeps the credentials of the current thread.
 */
package com.ibm.ws.security.util;

import com.ibm.wps.puma.User;
import com.ibm.wps.puma.UserManager;

import java.util.List;

import org.omg.SecurityLevel2.Credentials;

public class ServerSideAuthenticator {

    private static final ThreadLocal INVOCATION = new ThreadLocal();

    /** The credentials of the user, or null when the user id or the password is wrong. */
    public Credentials authenticate(final String userID, String password) {
        List users = UserManager.instance().findByAttribute(userID);
        if (users.size() != 1 || !((User) users.get(0)).verifyPassword(password)) {
            return null;
        }
        return new Credentials() {
            public String toString() {
                return userID;
            }
        };
    }

    public void setInvocationCredentials(Credentials credentials) {
        INVOCATION.set(credentials);
    }
}
