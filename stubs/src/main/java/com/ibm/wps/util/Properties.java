/*
 * Stand-in for the portal server's Properties (the portal server is a host program that cannot be had): the settings handed to a portal service.
 */
package com.ibm.wps.util;

public class Properties extends java.util.Properties {
}
