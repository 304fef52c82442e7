/*
 * A page granted to a role, with the role type.
 */
package com.ibm.isclite.runtime;

public class NavigationNodeActionSet {
	private String nodeId;
	public String getNodeId() { return nodeId; }
	private String roleType;
	public String getRoleType() { return roleType; }
	public void setRoleType(String roleType) { this.roleType = roleType; }
	public NavigationNodeActionSet(String nodeId, String roleType) { this.nodeId = nodeId; this.roleType = roleType; }
}
