/*
 * Stand-in for the portal server's InternalDynamicUIManagerAccess (the portal server is a host
 * program that cannot be had).
 */
package com.ibm.wps.dynamicui;

public class InternalDynamicUIManagerAccess {

    private static final InternalDynamicUIManager MANAGER = new InternalDynamicUIManager();

    public static InternalDynamicUIManager getInternalDynamicUIManager() {
        return MANAGER;
    }
}
