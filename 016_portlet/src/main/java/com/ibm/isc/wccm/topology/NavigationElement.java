/*
 * Model interface for a navigation element: a unique name, one ParentTree value, and a nested list
 * of navigation elements of the same type.
 */
package com.ibm.isc.wccm.topology;

import org.eclipse.emf.ecore.EObject;

public interface NavigationElement extends EObject {
	String getUniqueName();
	void setUniqueName(String value);
	com.ibm.isc.wccm.topology.ParentTree getParentTree();
	void setParentTree(com.ibm.isc.wccm.topology.ParentTree value);
	org.eclipse.emf.common.util.EList<com.ibm.isc.wccm.topology.NavigationElement> getNavigationElement();
}
