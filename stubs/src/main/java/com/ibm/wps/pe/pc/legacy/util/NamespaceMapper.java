/*
 * Stand-in for the portal server's NamespaceMapper (the portal server is a host program that cannot be had): puts a portlet window's namespace in front of a name.
 */
package com.ibm.wps.pe.pc.legacy.util;

import com.ibm.portal.ObjectID;

public class NamespaceMapper {

    /** The name prefixed with the namespace of the portlet window. */
    public String encode(ObjectID windowID, String name) {
        return "PC_" + windowID + "_" + name;
    }
}
