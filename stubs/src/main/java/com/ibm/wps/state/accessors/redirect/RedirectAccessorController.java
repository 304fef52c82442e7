/*
 * Stand-in for the portal server's RedirectAccessorController (the portal server is a host program
 * that cannot be had): the page selected for the redirect becomes the session's selected page.
 */
package com.ibm.wps.state.accessors.redirect;

import com.ibm.portal.ObjectID;
import com.ibm.portal.state.StateHolderController;
import com.ibm.portal.state.accessors.exceptions.StateNotWriteableException;
import com.ibm.wps.model.impl.PortalModel;

public class RedirectAccessorController {

    private StateHolderController state;

    RedirectAccessorController(StateHolderController state) {
        this.state = state;
    }

    public void setRedirectSelection(ObjectID pageID) throws StateNotWriteableException {
        if (state == null) {
            throw new StateNotWriteableException("Controller disposed");
        }
        PortalModel.getInstance().select(state.getRequest(), pageID);
    }

    public void dispose() {
        state = null;
    }
}
