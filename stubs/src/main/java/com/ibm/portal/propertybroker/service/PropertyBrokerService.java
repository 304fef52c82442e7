/*
 * Stand-in for the portal server's PropertyBrokerService: the property broker's portlet service (its service type only).
 */
package com.ibm.portal.propertybroker.service;

public interface PropertyBrokerService {

}
