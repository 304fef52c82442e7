/*
 * A console view granted to a role, with the role type and whether all its pages are granted.
 */
package com.ibm.isclite.runtime;

import com.ibm.isc.datastore.runtime.Category;

public class ConsoleViewActionSet {
	private Category consoleView;
	public Category getConsoleView() { return consoleView; }
	private String roleType;
	public String getRoleType() { return roleType; }
	public void setRoleType(String roleType) { this.roleType = roleType; }
	private boolean grantedAllResources;
	public boolean isGrantedAllResources() { return grantedAllResources; }
	public void setGrantedAllResources(boolean grantedAllResources) { this.grantedAllResources = grantedAllResources; }
	public ConsoleViewActionSet(Category consoleView, String roleType) { this.consoleView = consoleView; this.roleType = roleType; }
}
