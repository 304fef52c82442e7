/*
 * A preference profile: title, console view types, default view, tree expansion and roles.
 */
package com.ibm.isc.datastore.runtime;

import com.ibm.isclite.service.datastore.preferenceprofiles.ConsoleViewType;
import java.util.HashSet;
import java.util.Set;
import java.util.TreeSet;

/**
 * Both Set fields below are final and have no setter, so their getters return the sets themselves
 * and callers change roles and view types by adding to or removing from them.
 */
public class PreferenceProfile {
	private String uniqueName;
	public String getUniqueName() { return uniqueName; }
	public void setUniqueName(String uniqueName) { this.uniqueName = uniqueName; }
	private String title;
	public String getTitle() { return title; }
	public void setTitle(String title) { this.title = title; }
	private String defaultViewId;
	public String getDefaultViewId() { return defaultViewId; }
	public void setDefaultViewId(String defaultViewId) { this.defaultViewId = defaultViewId; }
	/**
	 * Stays false until setNavTreeExpanded is called.
	 */
	private boolean navTreeExpanded;
	public boolean isNavTreeExpanded() { return navTreeExpanded; }
	public void setNavTreeExpanded(boolean navTreeExpanded) { this.navTreeExpanded = navTreeExpanded; }
	/**
	 * Both dates are kept as plain strings and are neither parsed nor checked.
	 */
	private String dateCreated;
	public String getDateCreated() { return dateCreated; }
	public void setDateCreated(String dateCreated) { this.dateCreated = dateCreated; }
	private String dateUpdated;
	public String getDateUpdated() { return dateUpdated; }
	public void setDateUpdated(String dateUpdated) { this.dateUpdated = dateUpdated; }
	/**
	 * A TreeSet, so role names come back sorted in natural String order and each name is held
	 * once.
	 */
	private final Set<String> applicationRoles = new TreeSet<String>();
	public Set<String> getApplicationRoles() { return applicationRoles; }
	private final Set consoleViewTypes = new HashSet();
	public Set getConsoleViewTypes() { return consoleViewTypes; }
	/**
	 * Works through the HashSet's equals and hashCode on the given type, so it finds an equal
	 * instance, not only the same object.
	 */
	public boolean hasConsoleViewType(ConsoleViewType type) { return consoleViewTypes.contains(type); }
}
