/*
 * The kinds of access a role has to a resource; a role type's text is its name.
 */
package com.ibm.isc.datastore.runtime;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public enum RoleType {
	USER("User"), EDITOR("Editor"), ADMINISTRATOR("Administrator");
	private final String name;
	RoleType(String name) { this.name = name; }
	public String getName() { return name; }
	public String toString() { return name; }
	public static RoleType getDefault() { return USER; }
	public static List getRoleTypes() { return new ArrayList(Arrays.asList(values())); }
}
