/*
 * Stand-in for the portal server's Property (the portal server is a host program that cannot be had).
 */
package com.ibm.portal.propertybroker.property;

public interface Property {

    String getName();

    String getClassname();

    Direction getDirection();

    String getNamespace();

    String getType();
}
