/*
 * A portlet window of a page whose refresh can be set.
 */
package com.ibm.isclite.portlet.portletrefresh;

import com.ibm.isc.datastore.runtime.PortletRefresh;
import java.io.Serializable;

/**
 * Pairs a PortletRefresh with a display title and a selection flag; there is no other logic.
 */
public class RefreshablePortlet implements Serializable {
	private PortletRefresh portletRefresh;
	public PortletRefresh getPortletRefresh() { return portletRefresh; }
	public void setPortletRefresh(PortletRefresh portletRefresh) { this.portletRefresh = portletRefresh; }
	private String title;
	public String getTitle() { return title; }
	public void setTitle(String title) { this.title = title; }
	/**
	 * Starts false in both constructors.
	 */
	private boolean selected;
	public boolean isSelected() { return selected; }
	public void setSelected(boolean selected) { this.selected = selected; }
	public RefreshablePortlet() {
	}
	/**
	 * Stores both references as given, without checks.
	 */
	public RefreshablePortlet(PortletRefresh portletRefresh, String title) { this.portletRefresh = portletRefresh; this.title = title; }
}
