/*
 * A console view: a named set of pages with the roles that see it.
 */
package com.ibm.isc.datastore.runtime;

import com.ibm.isc.datastore.TitleServiceException;
import com.ibm.isc.wccm.registry.ComponentText;
import com.ibm.isclite.common.util.TitleUtil;
import java.util.List;
import java.util.Locale;

/**
 * A plain mutable bean in which only getTitle has logic. No setter validates its input or keeps
 * the fields consistent with one another.
 */
public class Category {
	private String uniqueName;
	public String getUniqueName() { return uniqueName; }
	public void setUniqueName(String uniqueName) { this.uniqueName = uniqueName; }
	private ComponentText componentText;
	public ComponentText getComponentText() { return componentText; }
	public void setComponentText(ComponentText componentText) { this.componentText = componentText; }
	/**
	 * The default page and the node array are set on their own; nothing here checks that the
	 * default page is one of the nodes.
	 */
	private NavigationNode defaultPage;
	public NavigationNode getDefaultPage() { return defaultPage; }
	public void setDefaultPage(NavigationNode defaultPage) { this.defaultPage = defaultPage; }
	private NavigationNode[] navigationNodes;
	public NavigationNode[] getNavigationNodes() { return navigationNodes; }
	public void setNavigationNodes(NavigationNode[] navigationNodes) { this.navigationNodes = navigationNodes; }
	/**
	 * This is a raw list, so its element type is not enforced here; readers and writers must agree
	 * on what it holds.
	 */
	private List accessControlList;
	public List getAccessControlList() { return accessControlList; }
	public void setAccessControlList(List accessControlList) { this.accessControlList = accessControlList; }
	private ResourceType viewType;
	public ResourceType getViewType() { return viewType; }
	public void setViewType(ResourceType viewType) { this.viewType = viewType; }
	private boolean allPagesToLaunch;
	public boolean isAllPagesToLaunch() { return allPagesToLaunch; }
	public void setAllPagesToLaunch(boolean allPagesToLaunch) { this.allPagesToLaunch = allPagesToLaunch; }
	private boolean filterTasking;
	public boolean isFilterTasking() { return filterTasking; }
	public void setFilterTasking(boolean filterTasking) { this.filterTasking = filterTasking; }
	private boolean restored;
	public boolean isRestored() { return restored; }
	public void setRestored(boolean restored) { this.restored = restored; }
	public String getTitle(Locale locale) {
		try {
			// Without componentText, the unique name serves as the title. Otherwise TitleUtil
			// resolves the title text for the locale against the component reference.
			return componentText == null ? uniqueName : TitleUtil.getTitle(locale, componentText.getTitle(), componentText.getComponentRef());
		} catch (TitleServiceException e) {
			// A title that cannot be resolved also falls back to the unique name, so title
			// failures never reach the caller.
			return uniqueName;
		}
	}
}
