/*
 * Stand-in for the portal server's configuration service (the portal server is a host program
 * that cannot be had): a setting is the system property of that name (e.g. -Dwps.home=...).
 */
package com.ibm.wps.services.config;

public class ConfigService {

    public String getString(String key) {
        return System.getProperty(key);
    }
}
