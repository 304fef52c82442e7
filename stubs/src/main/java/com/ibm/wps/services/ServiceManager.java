/*
 * Stand-in for the portal server's ServiceManager (the portal server is a host program that
 * cannot be had). start() is the portal's start-up: it points JNDI at the portal's naming (for the
 * portlet services and the portlet registry) and starts every Service listed in a
 * META-INF/services/com.ibm.wps.services.Service file on the class path. getService() hands out
 * the started service of a type, or makes one of the portal's own (concrete) service classes.
 */
package com.ibm.wps.services;

import com.ibm.wps.naming.PortalInitialContextFactory;
import com.ibm.wps.util.Properties;

import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ServiceLoader;

import javax.naming.Context;

public class ServiceManager {

    private static final Map services = new HashMap();
    private static List started;

    public static synchronized void start() {
        if (started != null) {
            return;
        }
        if (System.getProperty(Context.INITIAL_CONTEXT_FACTORY) == null) {
            System.setProperty(Context.INITIAL_CONTEXT_FACTORY, PortalInitialContextFactory.class.getName());
        }
        started = new ArrayList();
        for (Iterator it = ServiceLoader.load(Service.class).iterator(); it.hasNext();) {
            started.add(it.next());
        }
        for (Iterator it = started.iterator(); it.hasNext();) {
            Service service = (Service) it.next();
            try {
                service.init(new Properties());
            } catch (Exception e) {
                throw new IllegalStateException("Service " + service.getClass().getName() + " failed to start", e);
            }
        }
    }

    public static Object getService(Class type) {
        return getService(type, true);
    }

    public static synchronized Object getService(Class type, boolean create) {
        Object service = services.get(type);
        if (service == null) {
            start();
            for (Iterator it = started.iterator(); service == null && it.hasNext();) {
                Object candidate = it.next();
                service = type.isInstance(candidate) ? candidate : null;
            }
            if (service == null && create && !type.isInterface() && !Modifier.isAbstract(type.getModifiers())) {
                try {
                    service = type.getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Cannot make service " + type.getName(), e);
                }
            }
            if (service != null) {
                services.put(type, service);
            }
        }
        return service;
    }
}
