/*
 * A role's access to a console view.
 */
package com.ibm.isclite.runtime.resourcepermissions.accesscontrol;

public class CategoryAccessControl extends AccessControl {
	/**
	 * The two-argument form makes a role that is not the default; CategoryServiceImpl.read builds
	 * each view's roles this way.
	 */
	public CategoryAccessControl(String applicationRole, String roleType) { this(applicationRole, roleType, false); }
	public CategoryAccessControl(String applicationRole, String roleType, boolean defaultRole) { super(applicationRole, roleType, defaultRole); }
}
