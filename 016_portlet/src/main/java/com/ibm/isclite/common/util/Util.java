/*
 * Small text helpers.
 */
package com.ibm.isclite.common.util;

public class Util {
	/** A new unique name for a copy of a layout: the name with a time stamp behind it. */
	public static String generateLayoutUniqueName(String name) {
		int i = name.lastIndexOf(".copy");
		return (i < 0 ? name : name.substring(0, i)) + ".copy" + System.currentTimeMillis();
	}
	/** The text with the HTML special characters escaped. */
	public static String htmlEncode(String s) {
		if (s == null) return null;
		StringBuilder b = new StringBuilder(s.length());
		for (char c : s.toCharArray()) {
			switch (c) {
			case '<': b.append("&lt;"); break;
			case '>': b.append("&gt;"); break;
			case '&': b.append("&amp;"); break;
			case '"': b.append("&quot;"); break;
			case '\'': b.append("&#39;"); break;
			default: b.append(c);
			}
		}
		return b.toString();
	}
}
