/*
 * Stand-in for the portal server's NamespaceMapperAccess (the portal server is a host program that cannot be had).
 */
package com.ibm.wps.pe.pc.legacy.util;

public class NamespaceMapperAccess {

    private static final NamespaceMapper MAPPER = new NamespaceMapper();

    public static NamespaceMapper getNamespaceMapper() {
        return MAPPER;
    }
}
