/*
 * The preference profiles master bean.
 */
package com.ibm.isclite.portlet.preferenceprofiles;

import com.ibm.isclite.portlet.IAvailableRoles;
import com.ibm.isclite.portlet.IPaging;
import com.ibm.isclite.portlet.IRelatedTask;
import com.ibm.isclite.portlet.MasterBeanImpl;
import com.ibm.isclite.portlet.PagingImpl;
import com.ibm.isclite.portlet.util.relatedtasks.RelatedTask;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Carries the data of the preference profiles screen: the profiles to list, the one being edited
 * with the type name of the item edited, the application roles and console views to choose from,
 * the related tasks, and a role access list with its paging.
 */
public class PreferenceProfilesBean extends MasterBeanImpl implements IRelatedTask, IAvailableRoles {
	/**
	 * Set only by the constructor and without a setter, so it stays the locale the bean was built
	 * with.
	 */
	private Locale locale;
	public Locale getLocale() { return locale; }
	private List allPreferenceProfiles;
	public List getAllPreferenceProfiles() { return allPreferenceProfiles; }
	public void setAllPreferenceProfiles(List allPreferenceProfiles) { this.allPreferenceProfiles = allPreferenceProfiles; }
	private PreferenceProfileVO editedPreferenceProfile;
	public PreferenceProfileVO getEditedPreferenceProfile() { return editedPreferenceProfile; }
	public void setEditedPreferenceProfile(PreferenceProfileVO editedPreferenceProfile) { this.editedPreferenceProfile = editedPreferenceProfile; }
	private List availableApplicationRoles;
	public List getAvailableApplicationRoles() { return availableApplicationRoles; }
	public void setAvailableApplicationRoles(List availableApplicationRoles) { this.availableApplicationRoles = availableApplicationRoles; }
	private String editingItemTypeName;
	public String getEditingItemTypeName() { return editingItemTypeName; }
	public void setEditingItemTypeName(String editingItemTypeName) { this.editingItemTypeName = editingItemTypeName; }
	private RelatedTask[] relatedTasks;
	public RelatedTask[] getRelatedTasks() { return relatedTasks; }
	public void setRelatedTasks(RelatedTask[] relatedTasks) { this.relatedTasks = relatedTasks; }
	private Set consoleViews;
	public Set getConsoleViews() { return consoleViews; }
	public void setConsoleViews(Set consoleViews) { this.consoleViews = consoleViews; }
	/**
	 * Created as a PagingImpl by the constructor and never replaced, as there is no setter, so it
	 * is not null once the bean exists.
	 */
	private IPaging profileACLPaging;
	public IPaging getProfileACLPaging() { return profileACLPaging; }
	private ArrayList profileAccessControlList;
	public ArrayList getProfileAccessControlList() { return profileAccessControlList; }
	/**
	 * Changes only together with the access control list, through setProfileAccessControlList;
	 * false until that is first called.
	 */
	private boolean onlyCommonViewsForRoles;
	public boolean isOnlyCommonViewsForRoles() { return onlyCommonViewsForRoles; }
	public PreferenceProfilesBean(Locale locale) { this.locale = locale; profileACLPaging = new PagingImpl(); }
	/**
	 * Sets the list and its flag in one call so they describe the same roles; the list is kept as
	 * passed, without a copy.
	 */
	public void setProfileAccessControlList(ArrayList roles, boolean onlyCommonViewsForRoles) {
		profileAccessControlList = roles;
		this.onlyCommonViewsForRoles = onlyCommonViewsForRoles;
	}
}
