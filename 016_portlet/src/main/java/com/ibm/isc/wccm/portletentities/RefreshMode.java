package com.ibm.isc.wccm.portletentities;

/** The refresh modes of a portlet window; a mode's text is its literal. */
public enum RefreshMode {
	NONE_LITERAL("none"), UNREGISTER_LITERAL("unregister");

	private final String literal;

	RefreshMode(String literal) {
		this.literal = literal;
	}

	public String toString() {
		return literal;
	}
}
