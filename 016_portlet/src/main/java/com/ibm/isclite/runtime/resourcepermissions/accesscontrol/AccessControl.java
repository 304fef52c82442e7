/*
 * A role's access to a resource: the role, the role type and whether it is the default role.
 */
package com.ibm.isclite.runtime.resourcepermissions.accesscontrol;

import java.io.Serializable;

public class AccessControl implements Serializable {
	private String applicationRole;
	public String getApplicationRole() { return applicationRole; }
	private String roleType;
	public String getRoleType() { return roleType; }
	public void setRoleType(String roleType) { this.roleType = roleType; }
	private boolean defaultRole;
	public boolean isDefaultRole() { return defaultRole; }
	public AccessControl(String applicationRole, String roleType, boolean defaultRole) {
		this.applicationRole = applicationRole;
		this.roleType = roleType;
		this.defaultRole = defaultRole;
	}
}
