/*
 * Stand-in for the portal server's Direction (the portal server is a host program that cannot be had): the direction of a property.
 */
package com.ibm.portal.propertybroker.property;

public final class Direction {

    public static final Direction OUT = new Direction("OUT");

    private final String name;

    private Direction(String name) {
        this.name = name;
    }

    public String toString() {
        return name;
    }
}
