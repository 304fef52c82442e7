/*
 * Model interface with a string unique name and a list of navigation elements.
 */
package com.ibm.isc.wccm.topology;

import org.eclipse.emf.ecore.EObject;

public interface ApplicationDefinition extends EObject {
	String getUniqueName();
	void setUniqueName(String value);
	org.eclipse.emf.common.util.EList<com.ibm.isc.wccm.topology.NavigationElement> getNavigationElement();
}
