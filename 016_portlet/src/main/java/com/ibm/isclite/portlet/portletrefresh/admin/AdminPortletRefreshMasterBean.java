/*
 * The administrator's portlet refresh bean: the refreshable pages, filtered and sorted, and the page edited.
 */
package com.ibm.isclite.portlet.portletrefresh.admin;

import com.ibm.isclite.portlet.MasterBeanImpl;
import com.ibm.isclite.portlet.portletrefresh.RefreshablePage;
import java.util.List;

/**
 * Nothing here derives filteredPages from refreshablePages or displayedPages from filteredPages,
 * so after any change the caller must recompute them in that order, e.g. with the inherited filter
 * and paging.
 */
public class AdminPortletRefreshMasterBean extends MasterBeanImpl {
	private List refreshablePages;
	public List getRefreshablePages() { return refreshablePages; }
	public void setRefreshablePages(List refreshablePages) { this.refreshablePages = refreshablePages; }
	private List filteredPages;
	public List getFilteredPages() { return filteredPages; }
	public void setFilteredPages(List filteredPages) { this.filteredPages = filteredPages; }
	private List displayedPages;
	public List getDisplayedPages() { return displayedPages; }
	public void setDisplayedPages(List displayedPages) { this.displayedPages = displayedPages; }
	/**
	 * The page being edited, null until set.
	 */
	private RefreshablePage selectedRefreshablePage;
	public RefreshablePage getSelectedRefreshablePage() { return selectedRefreshablePage; }
	public void setSelectedRefreshablePage(RefreshablePage selectedRefreshablePage) { this.selectedRefreshablePage = selectedRefreshablePage; }
	/**
	 * A plain string; nothing here maps it to RefreshablePage.ASC_ORDER or DESC_ORDER.
	 */
	private String currentSorting;
	public String getCurrentSorting() { return currentSorting; }
	public void setCurrentSorting(String currentSorting) { this.currentSorting = currentSorting; }
}
