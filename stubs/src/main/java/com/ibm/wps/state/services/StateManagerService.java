/*
 * Stand-in for the portal server's StateManagerService (the portal server is a host program that
 * cannot be had): hands out the state manager.
 */
package com.ibm.wps.state.services;

import com.ibm.portal.state.StateManager;
import com.ibm.wps.state.utils.StateHelper;

public class StateManagerService {

    public StateManager getStateManager() {
        return StateHelper.getStateManager();
    }
}
