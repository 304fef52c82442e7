/*
 * Stand-in for the portal server's ContentNodeType (the portal server is a host program that
 * cannot be had): the kinds of content nodes.
 */
package com.ibm.portal.content;

public final class ContentNodeType {

    public static final ContentNodeType LABEL = new ContentNodeType("LABEL");
    public static final ContentNodeType COMPOSITION = new ContentNodeType("COMPOSITION");
    public static final ContentNodeType EXTERNALURL = new ContentNodeType("EXTERNALURL");
    public static final ContentNodeType INTERNALURL = new ContentNodeType("INTERNALURL");

    private final String name;

    private ContentNodeType(String name) {
        this.name = name;
    }

    /** The type of the given name (LABEL, COMPOSITION, EXTERNALURL, INTERNALURL). */
    public static ContentNodeType valueOf(String name) {
        for (ContentNodeType type : new ContentNodeType[] {LABEL, COMPOSITION, EXTERNALURL, INTERNALURL}) {
            if (type.name.equals(name)) {
                return type;
            }
        }
        throw new IllegalArgumentException("unknown content node type " + name);
    }

    public String toString() {
        return name;
    }
}
