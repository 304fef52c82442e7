/*
 * Stand-in for the portal server's DynamicUIManagerEventListener (the portal server is a host program that cannot be had): told by the dynamic UI manager of the pages and portlets it adds and removes.
 */
package com.ibm.wps.dynamicui;

import com.ibm.portal.ObjectID;
import com.ibm.portal.propertybroker.property.PropertyValue;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public interface DynamicUIManagerEventListener {

    void pageAdded(HttpServletRequest request, HttpServletResponse response, ObjectID pageDefinitionID,
            ObjectID pageID, PropertyValue[] properties);

    void portletAdded(HttpServletRequest request, HttpServletResponse response, ObjectID pageID,
            ObjectID portletWindowID, PropertyValue[] properties);

    void pageRemoved(HttpServletRequest request, ObjectID pageID);

    void portletRemoved(HttpServletRequest request, ObjectID portletWindowID);

    void sessionInvalidated(HttpSession session, List pageIDs);
}
