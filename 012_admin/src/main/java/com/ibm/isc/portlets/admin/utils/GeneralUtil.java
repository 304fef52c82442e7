package com.ibm.isc.portlets.admin.utils;

public class GeneralUtil {
    private static final String COPYRIGHT = "Licensed Materials - Property of Example Corp., (C) Copyright Example Corp. 2003 - All Rights reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    /**
     * unescapes a string that contains an HTML entity.
     * 
     * @param value
     *            the HTML escaped string
     * @return the unescaped String
     */
    public static String unescapeString (String value) {
        // Replacements never contain an entity, so the order of passes does not change the result.
        String newValue_quotation = replaceString(value, "&quot;", "\"");
        String newValue_less_than = replaceString(newValue_quotation, "&lt;", "<");
        String newValue_greater_than = replaceString(newValue_less_than, "&gt;", ">");
        String newValue_space = replaceString(newValue_greater_than, "&nbsp;", " ");
        return newValue_space;
    }

    /**
     * Replaces a substring within a string.
     * 
     * @param str
     *            the string
     * @param toReplace
     *            the substring to be replaced
     * @param replaceWith
     *            the replacement string
     * @return the replaced string
     */
    public static String replaceString (String str, String toReplace, 
	String replaceWith) {
	// A null input gives an empty string, so unescapeString(null) also returns one.
	if (str == null) {
            return "";
        }
	StringBuffer sb = new StringBuffer();
	int next = -1;
	int index = -1;

	boolean done = false;

	// index marks the end of the previous match, so matches never overlap: "a&lt;b" matches at 1,
	// index becomes 4, and the tail from 5 gives "a<b".
	while ((next = str.indexOf(toReplace, index+1)) != -1) {
            sb.append(str.substring(index+1, next));
            sb.append(replaceWith);
            index = next + toReplace.length() - 1;
	}
	sb.append(str.substring(index+1, str.length()));

	return sb.toString();
    }
}
