/*
 * Stand-in for the portal server's PropertyFactory: the property broker's property factory (its type only).
 */
package com.ibm.portal.propertybroker.service;

public interface PropertyFactory {

}
