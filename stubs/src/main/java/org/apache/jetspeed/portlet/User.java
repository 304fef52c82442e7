/*
 * Stand-in for the older portlet API's User (part of the portal server, a host program that cannot be had): the user of a request.
 */
package org.apache.jetspeed.portlet;

public interface User {

    String getUserID();
}
