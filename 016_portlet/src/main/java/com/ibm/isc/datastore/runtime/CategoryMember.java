/*
 * A view (category) a page belongs to, and whether the page is launched with the view.
 */
package com.ibm.isc.datastore.runtime;

public class CategoryMember {
	private String categoryId;
	public String getCategoryId() { return categoryId; }
	public void setCategoryId(String categoryId) { this.categoryId = categoryId; }
	private String categoryName;
	public String getCategoryName() { return categoryName; }
	public void setCategoryName(String categoryName) { this.categoryName = categoryName; }
	private boolean launch;
	public boolean isLaunch() { return launch; }
	public void setLaunch(boolean launch) { this.launch = launch; }
	public Object clone() { CategoryMember m = new CategoryMember(); m.categoryId = categoryId; m.categoryName = categoryName; m.launch = launch; return m; }
}
