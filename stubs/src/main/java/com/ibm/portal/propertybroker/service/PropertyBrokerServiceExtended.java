/*
 * Stand-in for the portal server's PropertyBrokerServiceExtended (the portal server is a host program that cannot be had).
 */
package com.ibm.portal.propertybroker.service;

import com.ibm.portal.portlet.service.PortletService;
import com.ibm.portal.propertybroker.property.PropertyController;
import com.ibm.portal.propertybroker.property.PropertyValue;

import javax.portlet.PortletRequest;

public interface PropertyBrokerServiceExtended extends PortletService {

    PropertyController createProperty(PortletRequest request) throws PropertyBrokerServiceException;

    PropertyValue createPropertyValue(PortletRequest request, PropertyController property, Object value)
            throws PropertyBrokerServiceException;
}
