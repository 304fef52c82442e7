/*
 * Stand-in for the portal server's StateManager (the portal server is a host program that cannot
 * be had): makes the accessor factories of the navigational state.
 */
package com.ibm.portal.state;

import com.ibm.portal.state.accessors.StateAccessorFactory;
import com.ibm.portal.state.exceptions.CannotInstantiateAccessorException;
import com.ibm.portal.state.exceptions.UnknownAccessorTypeException;
import com.ibm.wps.state.accessors.redirect.RedirectAccessorFactory;

public class StateManager {

    public Object getAccessorFactory(Class type)
            throws UnknownAccessorTypeException, CannotInstantiateAccessorException {
        if (type == StateAccessorFactory.class) {
            return new StateAccessorFactory();
        }
        if (type == RedirectAccessorFactory.class) {
            return new RedirectAccessorFactory();
        }
        throw new UnknownAccessorTypeException(String.valueOf(type));
    }
}
