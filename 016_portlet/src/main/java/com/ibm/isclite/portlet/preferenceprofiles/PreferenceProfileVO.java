/*
 * A preference profile being listed or edited.
 */
package com.ibm.isclite.portlet.preferenceprofiles;

import com.ibm.isc.datastore.runtime.PreferenceProfile;
import com.ibm.isclite.portlet.IValueObject;
import com.ibm.isclite.service.datastore.preferenceprofiles.ConsoleView;
import com.ibm.isclite.service.datastore.preferenceprofiles.ConsoleViewType;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * The constructor taking a PreferenceProfile copies its fields in, and convertToPreferenceProfile
 * builds a new PreferenceProfile from them; roles live in a sorted set, and console views as one
 * ConsoleView per type with a checked flag.
 */
public class PreferenceProfileVO implements IValueObject, Serializable {
	/**
	 * Null for a new profile; getUniqueName then falls back to the title.
	 */
	private String uniqueName;
	public void setUniqueName(String uniqueName) { this.uniqueName = uniqueName; }
	private String title;
	public String getTitle() { return title; }
	public void setTitle(String title) { this.title = title; }
	private String defaultViewId;
	public String getDefaultViewId() { return defaultViewId; }
	public void setDefaultViewId(String defaultViewId) { this.defaultViewId = defaultViewId; }
	private boolean navTreeExpanded;
	public boolean isNavTreeExpanded() { return navTreeExpanded; }
	public void setNavTreeExpanded(boolean navTreeExpanded) { this.navTreeExpanded = navTreeExpanded; }
	/**
	 * A LinkedHashSet with one entry per type from getAllConsoleViews, in that order.
	 */
	private Set consoleViews;
	public Set getConsoleViews() { return consoleViews; }
	public void setConsoleViews(Set consoleViews) { this.consoleViews = consoleViews; }
	private String dateCreated;
	public String getDateCreated() { return dateCreated; }
	public void setDateCreated(String dateCreated) { this.dateCreated = dateCreated; }
	private String dateUpdated;
	public String getDateUpdated() { return dateUpdated; }
	public void setDateUpdated(String dateUpdated) { this.dateUpdated = dateUpdated; }
	private boolean roleSectionExpanded;
	public boolean isRoleSectionExpanded() { return roleSectionExpanded; }
	public void setRoleSectionExpanded(boolean roleSectionExpanded) { this.roleSectionExpanded = roleSectionExpanded; }
	private List initialDefinedRoles;
	public List getInitialDefinedRoles() { return initialDefinedRoles; }
	public void setInitialDefinedRoles(List initialDefinedRoles) { this.initialDefinedRoles = initialDefinedRoles; }
	/**
	 * A TreeSet, so roles iterate in natural String order without duplicates, e.g. operator and
	 * admin come out as admin, operator; the reference never changes.
	 */
	private final Set<String> applicationRoles = new TreeSet<String>();
	/**
	 * A new profile has an empty default view id, every view unchecked, no roles, and null dates
	 * and names.
	 */
	public PreferenceProfileVO() {
		defaultViewId = "";
		consoleViews = new LinkedHashSet();
		for (ConsoleViewType t : ConsoleViewType.getAllConsoleViews()) consoleViews.add(new ConsoleView(t, false));
		initialDefinedRoles = new ArrayList();
	}
	public PreferenceProfileVO(PreferenceProfile p) {
		uniqueName = p.getUniqueName();
		title = p.getTitle();
		// A null default view id becomes "", so getDefaultViewId never returns null after this
		// constructor.
		defaultViewId = p.getDefaultViewId() == null ? "" : p.getDefaultViewId();
		navTreeExpanded = p.isNavTreeExpanded();
		consoleViews = new LinkedHashSet();
		for (ConsoleViewType t : ConsoleViewType.getAllConsoleViews()) consoleViews.add(new ConsoleView(t, p.hasConsoleViewType(t)));
		// The TreeSet throws NullPointerException if the profile's roles include null.
		applicationRoles.addAll(p.getApplicationRoles());
		dateCreated = p.getDateCreated();
		dateUpdated = p.getDateUpdated();
		// Snapshot of the loaded roles as a new sorted list; later edits to applicationRoles do
		// not change it.
		initialDefinedRoles = getAccessControlList();
	}
	/** The unique name; a new profile is named by its title. */
	public String getUniqueName() { return uniqueName != null ? uniqueName : title; }
	/**
	 * Returns the live set, so a caller's changes alter this profile.
	 */
	public Set<String> getApplicationRoles() { return applicationRoles; }
	/**
	 * Copies before clearing, so passing getApplicationRoles() itself works; without the copy,
	 * clear() would also empty the argument and the profile would lose every role.
	 */
	public void addAllApplicationRole(Set<String> roles) { Set<String> copy = new LinkedHashSet<String>(roles); applicationRoles.clear(); applicationRoles.addAll(copy); }
	/**
	 * A new list on every call, in sorted order.
	 */
	public ArrayList getAccessControlList() { return new ArrayList(applicationRoles); }
	public List getAlreadyAssignedRoles() { return getAccessControlList(); }
	/** Whether the console's administrator role is one of the profile's roles. */
	public boolean isAdminRolesGranted() { return applicationRoles.contains("iscadmins"); }
	/** Whether only the views common to all the profile's roles are offered (more than one role). */
	public boolean isOnlyCommonViewsForRoles() { return applicationRoles.size() > 1; }
	/**
	 * Builds a new profile each call, with the unique name falling back to the title as in
	 * getUniqueName.
	 */
	public PreferenceProfile convertToPreferenceProfile() {
		PreferenceProfile p = new PreferenceProfile();
		p.setUniqueName(getUniqueName());
		p.setTitle(title);
		p.setDefaultViewId(defaultViewId);
		p.setNavTreeExpanded(navTreeExpanded);
		// Only checked views are added, e.g. three views with only the second checked give one
		// type.
		for (Object o : consoleViews) if (((ConsoleView) o).isChecked()) p.getConsoleViewTypes().add(((ConsoleView) o).getConsoleViewType());
		p.getApplicationRoles().addAll(applicationRoles);
		p.setDateCreated(dateCreated);
		p.setDateUpdated(dateUpdated);
		return p;
	}
}
