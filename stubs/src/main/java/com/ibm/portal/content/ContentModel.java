/*
 * Stand-in for the portal server's ContentModel (the portal server is a host program that cannot be had): the pages of the portal as the current user sees them.
 */
package com.ibm.portal.content;

import com.ibm.portal.Locator;
import com.ibm.portal.ModelException;
import com.ibm.portal.TreeModel;

public interface ContentModel extends TreeModel {

    Locator getLocator();

    LayoutModel getLayoutModel(ContentPage page) throws ModelException;
}
