/*
 * Stand-in for the portal server's portlet service home (the portal server is a host program that
 * cannot be had): hands out the portal's property broker service, or the one instance of the
 * provider (listed in a META-INF/services/com.ibm.portal.portlet.service.spi.PortletServiceProvider
 * file on the class path) that implements the asked service, initialized once. The stand-in
 * keeps no service preferences, so init gets null.
 */
package com.ibm.wps.naming;

import com.ibm.portal.portlet.service.PortletServiceHome;
import com.ibm.portal.portlet.service.PortletServiceUnavailableException;
import com.ibm.portal.portlet.service.spi.PortletServiceProvider;
import com.ibm.portal.propertybroker.service.PropertyBrokerService;
import com.ibm.portal.propertybroker.service.PropertyBrokerServiceExtended;
import com.ibm.wps.propertybroker.standard.PropertyBrokerServiceImpl;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.ServiceLoader;

public class PortletServiceHomeImpl implements PortletServiceHome {

    private static final Map providers = new HashMap();

    private final String name;

    PortletServiceHomeImpl(String name) {
        this.name = name;
    }

    public Object getPortletService(Class service) throws PortletServiceUnavailableException {
        if (service == PropertyBrokerServiceExtended.class || service == PropertyBrokerService.class) {
            return PropertyBrokerServiceImpl.INSTANCE;
        }
        synchronized (providers) {
            Object provider = providers.get(service);
            if (provider == null) {
                for (Iterator it = ServiceLoader.load(PortletServiceProvider.class).iterator(); it.hasNext();) {
                    PortletServiceProvider candidate = (PortletServiceProvider) it.next();
                    if (service.isInstance(candidate)) {
                        candidate.init(null);
                        provider = candidate;
                        providers.put(service, provider);
                        break;
                    }
                }
            }
            if (provider == null) {
                throw new PortletServiceUnavailableException("No portlet service " + service.getName() + " for " + name);
            }
            return provider;
        }
    }
}
