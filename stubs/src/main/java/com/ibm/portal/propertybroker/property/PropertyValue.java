/*
 * Stand-in for the portal server's PropertyValue (the portal server is a host program that cannot be had).
 */
package com.ibm.portal.propertybroker.property;

public interface PropertyValue {

    Property getProperty();

    Object getValue();
}
