/*
 * Points at translated text by key, location name and module reference, each a string.
 */
package com.ibm.isc.wccm.base;

import org.eclipse.emf.ecore.EObject;

public interface NlsRef extends EObject {
	String getKey();
	void setKey(String value);
	String getLocationName();
	void setLocationName(String value);
	String getModuleRef();
	void setModuleRef(String value);
}
