/*
 * Stand-in for the portal server's StateHelper (the portal server is a host program that cannot
 * be had).
 */
package com.ibm.wps.state.utils;

import com.ibm.portal.state.StateManager;

public class StateHelper {

    private static final StateManager STATE_MANAGER = new StateManager();

    public static StateManager getStateManager() {
        return STATE_MANAGER;
    }
}
