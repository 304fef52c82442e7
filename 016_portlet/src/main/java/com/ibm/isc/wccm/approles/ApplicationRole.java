/*
 * Application role model object: a unique name, a type string, created and updated dates as
 * strings, and a reference naming its preferences profile.
 */
package com.ibm.isc.wccm.approles;

import org.eclipse.emf.ecore.EObject;

public interface ApplicationRole extends EObject {
	String getUniqueName();
	void setUniqueName(String value);
	String getType();
	void setType(String value);
	String getDateCreated();
	void setDateCreated(String value);
	String getDateUpdated();
	void setDateUpdated(String value);
	com.ibm.isc.wccm.approles.PreferencesProfileRef getPreferencesProfileRef();
	void setPreferencesProfileRef(com.ibm.isc.wccm.approles.PreferencesProfileRef value);
}
