/*
 * Stand-in for the portal server's LayoutModel (the portal server is a host program that cannot be had): the layout (controls) of one page.
 */
package com.ibm.portal.content;

import com.ibm.portal.Locator;
import com.ibm.portal.TreeModel;

public interface LayoutModel extends TreeModel {

    Locator getLocator();
}
