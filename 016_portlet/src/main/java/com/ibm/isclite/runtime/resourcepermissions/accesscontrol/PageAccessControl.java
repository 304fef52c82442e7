/*
 * A role's access to a page.
 */
package com.ibm.isclite.runtime.resourcepermissions.accesscontrol;

public class PageAccessControl extends AccessControl {
	/**
	 * Without the flag the role is not the default role; pass true to the three-argument form to
	 * mark one.
	 */
	public PageAccessControl(String applicationRole, String roleType) { this(applicationRole, roleType, false); }
	public PageAccessControl(String applicationRole, String roleType, boolean defaultRole) { super(applicationRole, roleType, defaultRole); }
}
