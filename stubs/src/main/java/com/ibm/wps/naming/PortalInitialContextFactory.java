/*
 * Stand-in for the portal server's naming (the portal server is a host program that cannot be
 * had): "portletservice/<interface>" names the home of that portlet service, and
 * "portal:config/portletdefinition/<application uid>/<portlet name>" the id of that installed
 * portlet, "portal:uniquename/<name>" the id of the resource with that unique name. ServiceManager.start() makes this the initial context factory.
 */
package com.ibm.wps.naming;

import com.ibm.portal.ObjectID;
import com.ibm.wps.services.identification.IdentificationMgr;
import com.ibm.wps.services.registry.PortletRegistry;

import java.lang.reflect.Proxy;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.naming.CompositeName;
import javax.naming.Context;
import javax.naming.Name;
import javax.naming.NameNotFoundException;
import javax.naming.NamingException;
import javax.naming.OperationNotSupportedException;
import javax.naming.spi.InitialContextFactory;

public class PortalInitialContextFactory implements InitialContextFactory {

    private static final String SERVICE_PREFIX = "portletservice/";
    private static final String DEFINITION_PREFIX = "portal:config/portletdefinition";
    private static final String UNIQUE_NAME_PREFIX = "portal:uniquename/";

    public Context getInitialContext(final Hashtable environment) {
        return (Context) Proxy.newProxyInstance(Context.class.getClassLoader(), new Class[] {Context.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "lookup":
                            return lookup(args[0] instanceof Name ? (Name) args[0] : new CompositeName((String) args[0]));
                        case "getEnvironment":
                            return environment;
                        case "close":
                            return null;
                        case "toString":
                            return "portal naming";
                        default:
                            throw new OperationNotSupportedException(method.getName());
                    }
                });
    }

    private Object lookup(Name name) throws NamingException {
        StringBuffer path = new StringBuffer();
        for (Enumeration e = name.getAll(); e.hasMoreElements();) {
            path.append(path.length() > 0 ? "/" : "").append(e.nextElement());
        }
        String text = path.toString();
        if (text.startsWith(SERVICE_PREFIX)) {
            return new PortletServiceHomeImpl(text.substring(SERVICE_PREFIX.length()));
        }
        if (text.startsWith(UNIQUE_NAME_PREFIX)) {
            String uniqueName = text.substring(UNIQUE_NAME_PREFIX.length());
            ObjectID id = IdentificationMgr.getIdentification().resolveUniqueName(uniqueName);
            return id != null ? id : IdentificationMgr.getIdentification().objectID(uniqueName, uniqueName);
        }
        if (text.startsWith(DEFINITION_PREFIX) && name.size() == 4) {
            ObjectID id = PortletRegistry.getInstance().getPortletDefinitionID(name.get(2), name.get(3));
            if (id != null) {
                return id;
            }
        }
        throw new NameNotFoundException(text);
    }
}
