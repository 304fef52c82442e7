/*
 * Stand-in for the portal server's PortletDefinition (the portal server is a host program that cannot be had).
 */
package com.ibm.wps.pe.om.definition;

public interface PortletDefinition extends org.apache.pluto.om.portlet.PortletDefinition {

    /** True for a JSR-168 portlet, false for one of the older API. */
    boolean isStandard();
}
