/*
 * Stand-in for the portal server's DynamicUIUtil (the portal server is a host program that cannot
 * be had).
 */
package com.ibm.wps.dynamicui.util;

import com.ibm.portal.ObjectID;
import com.ibm.wps.model.impl.PortalModel;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class DynamicUIUtil {

    /** The page the user visited before the current one, or null. */
    public static ObjectID getLastVisitedPage(HttpServletRequest request, HttpServletResponse response) {
        return PortalModel.getInstance().getLastVisitedPage(request);
    }
}
