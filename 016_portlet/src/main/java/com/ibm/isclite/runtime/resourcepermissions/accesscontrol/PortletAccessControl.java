/*
 * A role's access to a portlet entity, and whether it was granted at deploy time.
 */
package com.ibm.isclite.runtime.resourcepermissions.accesscontrol;

public class PortletAccessControl extends AccessControl {
	private boolean deployTime;
	public boolean isDeployTime() { return deployTime; }
	public void setDeployTime(boolean deployTime) { this.deployTime = deployTime; }
	public PortletAccessControl(String applicationRole, String roleType) { super(applicationRole, roleType, false); }
	public PortletAccessControl(PortletAccessControl other) {
		super(other.getApplicationRole(), other.getRoleType(), other.isDefaultRole());
		deployTime = other.deployTime;
	}
}
