/*
 * Stand-in for the portal server's NavigationSelectionModel (the portal server is a host program that cannot be had).
 */
package com.ibm.portal.navigation;

public interface NavigationSelectionModel {

    /** The page the user has selected. */
    Object getSelectedNode();
}
