/*
 * Names a preferences profile by its unique name only.
 */
package com.ibm.isc.wccm.approles;

import org.eclipse.emf.ecore.EObject;

public interface PreferencesProfileRef extends EObject {
	String getUniqueName();
	void setUniqueName(String value);
}
