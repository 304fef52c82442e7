/*
 * Where a console resource comes from; the value is the stored number.
 */
package com.ibm.isc.datastore.runtime;

public enum ResourceType {
	STATIC(0), SYSTEM(1), SYSTEM_MODIFIED(2), CUSTOM(3);
	private final int value;
	ResourceType(int value) { this.value = value; }
	public int getValue() { return value; }
	public static ResourceType get(int value) {
		for (ResourceType t : values()) if (t.value == value) return t;
		return null;
	}
}
