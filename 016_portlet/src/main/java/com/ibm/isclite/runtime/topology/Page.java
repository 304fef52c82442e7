/*
 * An open page instance of a session: its navigation node, its layout and its windows.
 */
package com.ibm.isclite.runtime.topology;

import com.ibm.isc.datastore.runtime.NavigationNode;
import com.ibm.isc.wccm.topology.LayoutElement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class Page {
	private String uniqueID;
	public String getUniqueID() { return uniqueID; }
	private String baseUniqueName;
	public String getBaseUniqueName() { return baseUniqueName; }
	private String compName;
	public String getCompName() { return compName; }
	private String navName;
	public String getNavName() { return navName; }
	private NavigationNode node;
	public NavigationNode getNode() { return node; }
	public void setNode(NavigationNode node) { this.node = node; }
	private LayoutElement layoutElement;
	public LayoutElement getLayoutElement() { return layoutElement; }
	private Page pageReference;
	public Page getPageReference() { return pageReference; }
	public void setPageReference(Page pageReference) { this.pageReference = pageReference; }
	private boolean editMode;
	public boolean isEditMode() { return editMode; }
	public void setEditMode(boolean editMode) { this.editMode = editMode; }
	/**
	 * Declared as HashMap but built as a LinkedHashMap, so getAllWindows, getWindow and
	 * getPortlets all see the windows in the order they were put in; final, and its getter hands
	 * out this same map for callers to fill.
	 */
	private final HashMap navContentMap = new LinkedHashMap();
	public Page(String uniqueID, String baseUniqueName, String compName, String navName, NavigationNode node, LayoutElement layoutElement) {
		this.uniqueID = uniqueID;
		this.baseUniqueName = baseUniqueName;
		this.compName = compName;
		this.navName = navName;
		this.node = node;
		this.layoutElement = layoutElement;
	}
	/** The windows by the unique name of their layout window. */
	public HashMap getnavContentMap() { return navContentMap; }
	/**
	 * Returns a new list of the windows, so adding to or removing from it leaves the page
	 * unchanged.
	 */
	public Collection getAllWindows() { return new ArrayList(navContentMap.values()); }
	/**
	 * Searches the windows by their object ID, not by the map key, which is the layout window's
	 * unique name; the first match wins and null means none.
	 */
	public Window getWindow(String objectID) {
		for (Object w : navContentMap.values()) if (((Window) w).getObjectID().equals(objectID)) return (Window) w;
		return null;
	}
	/** The unique names of the portlet entities shown on the page. */
	public List getPortlets() {
		// Empty windows, whose entity is null, are skipped; a portlet entity shown in two windows
		// appears twice.
		List names = new ArrayList();
		for (Object w : navContentMap.values()) if (((Window) w).getPortletEntity() != null) names.add(((Window) w).getPortletEntity());
		return names;
	}
}
