/*
 * Events-and-wires model object known only by its unique name.
 */
package com.ibm.isc.wccm.eventsandwires;

import org.eclipse.emf.ecore.EObject;

public interface Wire extends EObject {
	String getUniqueName();
	void setUniqueName(String value);
}
