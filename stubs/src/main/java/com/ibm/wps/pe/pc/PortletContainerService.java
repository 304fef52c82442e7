/*
 * Stand-in for the portal server's PortletContainerService (the portal server is a host program
 * that cannot be had).
 */
package com.ibm.wps.pe.pc;

public class PortletContainerService {

    private static final PortletContainer CONTAINER = new PortletContainer();

    public PortletContainer getContainer() {
        return CONTAINER;
    }
}
