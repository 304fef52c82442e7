/*
 * Implements the navigation element through WccmObject's get and set. The name and the parent tree
 * each sit under one key. The child elements come back as an EList with no setter, so a tree is
 * built by adding NavigationElement objects to that list at each level.
 */
package com.ibm.isc.wccm.topology.impl;

import com.ibm.isc.wccm.topology.NavigationElement;
import com.ibm.isc.wccm.base.impl.WccmObject;

@SuppressWarnings("unchecked")
public class NavigationElementImpl extends WccmObject implements NavigationElement {
	public String getUniqueName() { return (String) get("uniqueName"); }
	public void setUniqueName(String value) { set("uniqueName", value); }
	public com.ibm.isc.wccm.topology.ParentTree getParentTree() { return (com.ibm.isc.wccm.topology.ParentTree) get("parentTree"); }
	public void setParentTree(com.ibm.isc.wccm.topology.ParentTree value) { set("parentTree", value); }
	public org.eclipse.emf.common.util.EList<com.ibm.isc.wccm.topology.NavigationElement> getNavigationElement() { return (org.eclipse.emf.common.util.EList<com.ibm.isc.wccm.topology.NavigationElement>) get("navigationElement"); }
}
