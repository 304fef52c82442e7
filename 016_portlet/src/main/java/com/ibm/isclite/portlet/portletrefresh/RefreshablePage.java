/*
 * A page with refreshable portlet windows.
 */
package com.ibm.isclite.portlet.portletrefresh;

import java.io.Serializable;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RefreshablePage implements Serializable {
	/**
	 * Compares titles ignoring case, e.g. "alpha" before "Beta"; a null title is compared as the
	 * text "null", and any element that is not a RefreshablePage throws ClassCastException.
	 */
	public static final Comparator ASC_ORDER = new Comparator() {
		public int compare(Object a, Object b) { return String.valueOf(((RefreshablePage) a).title).compareToIgnoreCase(String.valueOf(((RefreshablePage) b).title)); }
	};
	/**
	 * Reverses ASC_ORDER; titles equal apart from case compare as 0 in both orders.
	 */
	public static final Comparator DESC_ORDER = Collections.reverseOrder(ASC_ORDER);
	private String id;
	public String getId() { return id; }
	public void setId(String id) { this.id = id; }
	private String title;
	public String getTitle() { return title; }
	public void setTitle(String title) { this.title = title; }
	private String moduleRef;
	public String getModuleRef() { return moduleRef; }
	public void setModuleRef(String moduleRef) { this.moduleRef = moduleRef; }
	/**
	 * Only refreshablePortlets is set by a constructor; refreshableWindows and displayedPortlets
	 * stay null until their setters run. All three are stored by reference.
	 */
	private List refreshablePortlets;
	public List getRefreshablePortlets() { return refreshablePortlets; }
	public void setRefreshablePortlets(List refreshablePortlets) { this.refreshablePortlets = refreshablePortlets; }
	private Collection refreshableWindows;
	public Collection getRefreshableWindows() { return refreshableWindows; }
	public void setRefreshableWindows(Collection refreshableWindows) { this.refreshableWindows = refreshableWindows; }
	/**
	 * Leaves every field null.
	 */
	public RefreshablePage() {
	}
	public RefreshablePage(String id, String title, String moduleRef, List refreshablePortlets) {
		this.id = id;
		this.title = title;
		this.moduleRef = moduleRef;
		this.refreshablePortlets = refreshablePortlets;
	}
	private Collection displayedPortlets;
	public Collection getDisplayedPortlets() { return displayedPortlets; }
	public void setDisplayedPortlets(Collection displayedPortlets) { this.displayedPortlets = displayedPortlets; }
}
