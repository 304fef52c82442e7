/*
 * Stand-in for the portal server's user id and password secret (the portal server is a host
 * program that cannot be had).
 */
package com.ibm.wps.sso.credentialvault.secrets;

public class UserPasswordCredentialSecret {

    private final String userId;
    private final char[] password;

    public UserPasswordCredentialSecret(String userId, char[] password) {
        this.userId = userId;
        this.password = password;
    }

    public String getUserId() {
        return userId;
    }
}
