/*
 * Stand-in for the portal server's StateHolderController (the portal server is a host program
 * that cannot be had): the navigational state of one request.
 */
package com.ibm.portal.state;

import javax.servlet.http.HttpServletRequest;

public class StateHolderController {

    private final HttpServletRequest request;

    public StateHolderController(HttpServletRequest request) {
        this.request = request;
    }

    public HttpServletRequest getRequest() {
        return request;
    }
}
