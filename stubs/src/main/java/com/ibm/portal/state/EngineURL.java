/*
 * Stand-in for the portal server's EngineURL: a URL into the portal; toString() is its text.
 */
package com.ibm.portal.state;

public interface EngineURL {

}
