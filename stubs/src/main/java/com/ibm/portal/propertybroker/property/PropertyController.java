/*
 * Stand-in for the portal server's PropertyController (the portal server is a host program that cannot be had).
 */
package com.ibm.portal.propertybroker.property;

public interface PropertyController extends Property {

    void setName(String name);

    void setDirection(Direction direction);
}
