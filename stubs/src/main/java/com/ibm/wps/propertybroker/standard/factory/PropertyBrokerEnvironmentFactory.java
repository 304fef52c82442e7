/*
 * Stand-in for the portal server's PropertyBrokerEnvironmentFactory (the portal server is a host program that cannot be had).
 */
package com.ibm.wps.propertybroker.standard.factory;

import com.ibm.wps.propertybroker.core.pagecontext.PageContextSupport;

public class PropertyBrokerEnvironmentFactory {

    public static PageContextSupport createPageContextSupport() {
        return new PageContextSupport() {
        };
    }
}
