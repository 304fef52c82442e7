/*
 * Model interface with one string id, read and written.
 */
package com.ibm.isc.wccm.registry;

import org.eclipse.emf.ecore.EObject;

public interface Component extends EObject {
	String getId();
	void setId(String value);
}
