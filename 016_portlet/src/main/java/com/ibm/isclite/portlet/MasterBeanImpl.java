/*
 * The master bean of a list view: paging, the filter and which bars show.
 */
package com.ibm.isclite.portlet;

import com.ibm.isclite.portlet.util.breadcrumbs.BreadcrumbItem;
import java.io.Serializable;

/**
 * The constructor gives each instance its own PagingImpl and FilterImpl, so getPaging and
 * getFilter are non-null until a setter replaces them; CredentialStoreBean casts getPaging() to
 * PagingImpl, so setting another IPaging breaks it.
 */
public class MasterBeanImpl implements IMasterBean, Serializable {
	private IPaging paging;
	public IPaging getPaging() { return paging; }
	public void setPaging(IPaging paging) { this.paging = paging; }
	private IFilter filter;
	public IFilter getFilter() { return filter; }
	public void setFilter(IFilter filter) { this.filter = filter; }
	/**
	 * Both bars start hidden, because the booleans default to false.
	 */
	private boolean showFilterBar;
	public boolean isShowFilterBar() { return showFilterBar; }
	public void setShowFilterBar(boolean showFilterBar) { this.showFilterBar = showFilterBar; }
	private boolean showSelectionBar;
	public boolean isShowSelectionBar() { return showSelectionBar; }
	public void setShowSelectionBar(boolean showSelectionBar) { this.showSelectionBar = showSelectionBar; }
	/**
	 * Stays null until set; the array is stored as given.
	 */
	private BreadcrumbItem[] breadcrumbs;
	public BreadcrumbItem[] getBreadcrumbs() { return breadcrumbs; }
	public void setBreadcrumbs(BreadcrumbItem[] breadcrumbs) { this.breadcrumbs = breadcrumbs; }
	public MasterBeanImpl() { paging = new PagingImpl(); filter = new FilterImpl(); }
}
