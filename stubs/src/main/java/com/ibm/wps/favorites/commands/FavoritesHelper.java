/*
 * Stand-in for the portal server's favorites helper (the portal server is a host program that
 * cannot be had): the URI that brings a favorite page back. The stand-in portal renders no pages,
 * so it is the page's address under the web application: <context>/page/<object id>.
 */
package com.ibm.wps.favorites.commands;

import com.ibm.portal.ObjectID;
import com.ibm.wps.engine.RunData;

public class FavoritesHelper {

    /** The URI of the page; encoded for the response (session id) when encode is true. */
    public static String getRestoreURI(RunData runData, ObjectID pageID, Object state, boolean encode) {
        String uri = runData.getRequest().getContextPath() + "/page/" + pageID;
        return encode ? runData.getResponse().encodeURL(uri) : uri;
    }
}
