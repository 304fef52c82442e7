/*
 * The unit of the column widths of a page layout.
 */
package com.ibm.isclite.runtime.customizer;

public enum PageUnit {
	PERCENTAGE("percentage"), PIXELS("pixels");
	private final String value;
	PageUnit(String value) { this.value = value; }
	public String getValue() { return value; }
	/** The unit of that value; percentage for an unknown one. */
	public static PageUnit parse(String value) {
		for (PageUnit u : values()) if (u.value.equals(value)) return u;
		return PERCENTAGE;
	}
}
