/*
 * Stand-in for the portal server's ContentURL (the portal server is a host program that cannot
 * be had): a content node that stands for a URL.
 */
package com.ibm.portal.content;

public interface ContentURL extends ContentNode {

    /** The URL for the given markup (e.g. "html"). */
    String getURL(String markupName);
}
