/*
 * Holds one breadcrumb's title, a shortened display title and a map of string parameters, with
 * equality decided by title alone.
 */
package com.ibm.isclite.portlet.util.breadcrumbs;

import java.util.HashMap;

public class BreadcrumbItem {
	private String title;
	private String shortTitle;
	private HashMap params;

	public BreadcrumbItem() {
		title="";
		params = new HashMap();
	}

	/**
	 * shortTitle stays null here until setShortTitle is called, as BreadcrumbImpl does on add.
	 */
	public BreadcrumbItem(String title) {
		this.title = title;
		this.params = new HashMap();
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getShortTitle() {
		return shortTitle;
	}

	public void setShortTitle(String shortTitle) {
		this.shortTitle = shortTitle;
	}

	public HashMap getParams() {
		return params;
	}
	
	public void addParam(String key,String value) {
		params.put(key,value);
	}

	/**
	 * Parameters and shortTitle are ignored, so two items with the same title are equal.
	 */
	public boolean equals (Object o) {
		if (o==null || !(o instanceof BreadcrumbItem) || !getTitle().equals(((BreadcrumbItem)o).getTitle()))
			return false;
		else 
			return true;
	}

}
