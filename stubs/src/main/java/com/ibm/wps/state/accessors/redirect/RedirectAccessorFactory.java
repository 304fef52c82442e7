/*
 * Stand-in for the portal server's RedirectAccessorFactory (the portal server is a host program
 * that cannot be had).
 */
package com.ibm.wps.state.accessors.redirect;

import com.ibm.portal.state.StateHolderController;

public class RedirectAccessorFactory {

    public RedirectAccessorController getRedirectController(StateHolderController state) {
        return new RedirectAccessorController(state);
    }
}
