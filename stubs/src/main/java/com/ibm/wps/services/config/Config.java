/*
 * Stand-in for the portal server's Config (the portal server is a host program that cannot be
 * had): its settings are system properties, e.g. wps.home.
 */
package com.ibm.wps.services.config;

public class Config {

    private static final ConfigService SERVICE = new ConfigService();

    public static ConfigService getService() {
        return SERVICE;
    }

    public static ConfigService getParameters() {
        return SERVICE;
    }
}
