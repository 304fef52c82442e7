/*
 * Stand-in for the portal server's ContentNode (the portal server is a host program that cannot
 * be had): a node of the content model (a page, a label or a URL), with its type and its titles.
 */
package com.ibm.portal.content;

import com.ibm.portal.Identifiable;
import com.ibm.portal.ModelException;

import java.util.Locale;

public interface ContentNode extends Identifiable {

    ContentNodeType getContentNodeType();

    /** The title in the given locale, or null when the node has none in it. */
    String getTitle(Locale locale) throws ModelException;
}
