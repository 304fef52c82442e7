/*
 * Model interface with a string parent tree reference and a BigInteger ordinal.
 */
package com.ibm.isc.wccm.topology;

import org.eclipse.emf.ecore.EObject;

public interface ParentTree extends EObject {
	String getParentTreeRef();
	void setParentTreeRef(String value);
	java.math.BigInteger getOrdinal();
	void setOrdinal(java.math.BigInteger value);
}
