/*
 * Keeps uniqueName and parentTree as features of the navigation.NavElement EClass. If the table
 * types parentTree as a class and does not flag it "ref", it is a containment reference, so a
 * ParentTree set here is owned by this element.
 */
package com.ibm.isc.wccm.navigation.impl;

import com.ibm.isc.wccm.navigation.NavElement;
import com.ibm.isc.wccm.base.impl.WccmObject;

@SuppressWarnings("unchecked")
public class NavElementImpl extends WccmObject implements NavElement {
	public String getUniqueName() { return (String) get("uniqueName"); }
	public void setUniqueName(String value) { set("uniqueName", value); }
	public com.ibm.isc.wccm.navigation.ParentTree getParentTree() { return (com.ibm.isc.wccm.navigation.ParentTree) get("parentTree"); }
	public void setParentTree(com.ibm.isc.wccm.navigation.ParentTree value) { set("parentTree", value); }
}
