/*
 * Stand-in for the portal server's MessageCode (the portal server is a host program that
 * cannot be had). Holds a message id, the base name of the bundle that carries its text,
 * the key in that bundle and the class loader to load the bundle with.
 */
package com.ibm.wps.util;

public class MessageCode {

    private final String messageId;
    private final String bundleBaseName;
    private final String key;
    private final ClassLoader loader;

    public MessageCode(String messageId, String bundleBaseName, String key, ClassLoader loader) {
        this.messageId = messageId;
        this.bundleBaseName = bundleBaseName;
        this.key = key;
        this.loader = loader;
    }

    public String getBundleBaseName() {
        return bundleBaseName;
    }

    public String getKey() {
        return key;
    }

    public ClassLoader getClassLoader() {
        return loader;
    }

    public String toString() {
        return messageId + " " + key;
    }
}
