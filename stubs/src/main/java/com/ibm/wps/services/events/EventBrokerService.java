/*
 * Stand-in for the portal server's event broker (the portal server is a host program that cannot
 * be had): keeps the registered listeners for those who fire events.
 */
package com.ibm.wps.services.events;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class EventBrokerService {

    private final List listeners = new ArrayList();

    public synchronized void addListener(Object listener) {
        listeners.add(listener);
    }

    /** The registered listeners of the given type. */
    public synchronized List getListeners(Class type) {
        List result = new ArrayList();
        for (Iterator it = listeners.iterator(); it.hasNext();) {
            Object listener = it.next();
            if (type.isInstance(listener)) {
                result.add(listener);
            }
        }
        return result;
    }
}
