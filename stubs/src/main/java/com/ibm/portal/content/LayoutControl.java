/*
 * Stand-in for the portal server's LayoutControl (the portal server is a host program that cannot be had): a portlet control in a page's layout.
 */
package com.ibm.portal.content;

import com.ibm.portal.Identifiable;

public interface LayoutControl extends Identifiable {
}
