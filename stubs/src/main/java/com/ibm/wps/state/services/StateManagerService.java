/*
 * Stand-in for the portal server's StateManagerService (the portal server is a host program that
 * cannot be had): the service the console looks up; its state manager comes from StateHelper.
 */
package com.ibm.wps.state.services;

public class StateManagerService {
}
