/*
 * Stand-in for the portal server's StateAccessorFactory (the portal server is a host program that
 * cannot be had): its state controller gives the state of a request.
 */
package com.ibm.portal.state.accessors;

import com.ibm.portal.state.StateHolderController;
import com.ibm.portal.state.accessors.exceptions.StateNotInRequestException;

import javax.servlet.http.HttpServletRequest;

public class StateAccessorFactory {

    public StateAccessorFactory getStateController() {
        return this;
    }

    public StateHolderController getStateHolderController(HttpServletRequest request)
            throws StateNotInRequestException {
        if (request == null) {
            throw new StateNotInRequestException("No request");
        }
        return new StateHolderController(request);
    }
}
