/*
 * Places a navigation element under a parent reference string at a decimal ordinal.
 */
package com.ibm.isc.wccm.navigation;

import org.eclipse.emf.ecore.EObject;

public interface ParentTree extends EObject {
	String getParentTreeRef();
	void setParentTreeRef(String value);
	java.math.BigDecimal getOrdinal();
	void setOrdinal(java.math.BigDecimal value);
}
