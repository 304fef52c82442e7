/*
 * Stand-in for the portal server's user management group (the portal server is a host program
 * that cannot be had).
 */
package com.ibm.wps.puma;

public class Group {

    private final String commonName;

    Group(String commonName) {
        this.commonName = commonName;
    }

    public String getCommonName() {
        return commonName;
    }
}
