/*
 * A list view's master bean: its filter, its paging and which bars show.
 */
package com.ibm.isclite.portlet;

public interface IMasterBean {
	IFilter getFilter();
	IPaging getPaging();
	boolean isShowFilterBar();
	void setShowFilterBar(boolean show);
	void setShowSelectionBar(boolean show);
}
