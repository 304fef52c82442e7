/*
 * Model interface holding one string unique name, read and written.
 */
package com.ibm.isc.wccm.topology;

import org.eclipse.emf.ecore.EObject;

public interface ComponentDefinition extends EObject {
	String getUniqueName();
	void setUniqueName(String value);
}
