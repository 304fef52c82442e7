/*
 * Stand-in for the portal server's security configuration helper (the portal server is a host
 * program that cannot be had): whether application server security is on, from the system
 * property "was.security.enabled" (off unless "true").
 */
package com.ibm.wps.util;

public class SecurityConfigHelper {

    public static boolean isWASSecEnabled = Boolean.getBoolean("was.security.enabled");
}
