/*
 * Display text: a plain string, a list of translated strings, and a reference to translations by
 * key.
 */
package com.ibm.isc.wccm.base;

import org.eclipse.emf.ecore.EObject;

public interface Text extends EObject {
	String getString();
	void setString(String value);
	org.eclipse.emf.common.util.EList<com.ibm.isc.wccm.base.NlsString> getNlsString();
	com.ibm.isc.wccm.base.NlsRef getNlsRef();
	void setNlsRef(com.ibm.isc.wccm.base.NlsRef value);
}
