/*
 * Answers related-task lookups from a fixed in-memory table mapping six console page identifiers
 * to lists of other page identifiers. The table and its arrays are rebuilt on each call, so no
 * returned array is shared between calls, and any identifier outside the table yields null.
 */
package com.ibm.isclite.portlet.util.relatedtasks;

import java.util.HashMap;
import java.util.Map;

public class MemoryRelatedTaskFinder implements IRelatedTaskFinder {

	@Override
	public String[] getRelatedTasksIdentifiers(String taskIdentifier) {
		String[] prefRelated = {
				"com.ibm.isclite.portlet.manageroles.page",
				"com.ibm.wim.management.navigationElement.users",
				"com.ibm.wim.management.navigationElement.groups",
				"com.ibm.isclite.portlet.managepages.page",
				"com.ibm.isclite.portlet.manageviews.page",
				"com.ibm.isclite.portlet.manageportlets.page"
		};
		String[] manageRolesRelated = {
				"com.ibm.wim.management.navigationElement.users",
				"com.ibm.wim.management.navigationElement.groups",
				"com.ibm.isclite.portlet.preferenceprofiles.page",
				"com.ibm.isclite.portlet.managepages.page",
				"com.ibm.isclite.portlet.manageviews.page",
				"com.ibm.isclite.portlet.manageportlets.page"
		};
		String[] managePagesRelated = {
				"com.ibm.isclite.portlet.manageroles.page",
				"com.ibm.isclite.portlet.preferenceprofiles.page",
				"com.ibm.isclite.portlet.manageviews.page",
				"com.ibm.isclite.portlet.manageportlets.page"
		};
		String[] manageViewsRelated = {
				"com.ibm.isclite.portlet.manageroles.page",
				"com.ibm.isclite.portlet.preferenceprofiles.page",
				"com.ibm.isclite.portlet.manageportlets.page",
				"com.ibm.isclite.portlet.managepages.page"
		};
		String[] managePortletsRelated = {
				"com.ibm.isclite.portlet.manageroles.page",
				"com.ibm.isclite.portlet.preferenceprofiles.page",
				"com.ibm.isclite.portlet.manageviews.page",
				"com.ibm.isclite.portlet.managepages.page"
		};
		// Raw Map from task identifier to String array, cast back on return.
		Map relatedMap = new HashMap();
		relatedMap.put("com.ibm.isclite.portlet.preferenceprofiles.page", prefRelated);
		relatedMap.put("com.ibm.isclite.portlet.manageroles.page", manageRolesRelated);
		relatedMap.put("com.ibm.isclite.portlet.managepages.page", managePagesRelated);
		relatedMap.put("com.ibm.isclite.portlet.manageviews.page", manageViewsRelated);
		relatedMap.put("com.ibm.isclite.portlet.manageportlets.page", managePortletsRelated);
		// The save-page identifier reuses the manage-pages list, so both keys give the same four
		// ids.
		relatedMap.put("com.ibm.isclite.portlet.manageconsoleresources.savepage.page", managePagesRelated);

		// For example "com.ibm.isclite.portlet.manageviews.page" gives four ids starting with the
		// manage-roles page, while null or any unlisted string finds no key and returns null.
		return (String[]) relatedMap.get(taskIdentifier);
	}

}
