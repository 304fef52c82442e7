/*
 * Navigation model element with a unique name and a parent tree giving its place.
 */
package com.ibm.isc.wccm.navigation;

import org.eclipse.emf.ecore.EObject;

public interface NavElement extends EObject {
	String getUniqueName();
	void setUniqueName(String value);
	com.ibm.isc.wccm.navigation.ParentTree getParentTree();
	void setParentTree(com.ibm.isc.wccm.navigation.ParentTree value);
}
