/*
 * One translated string: its language code and its text value.
 */
package com.ibm.isc.wccm.base;

import org.eclipse.emf.ecore.EObject;

public interface NlsString extends EObject {
	String getLang();
	void setLang(String value);
	String getValue();
	void setValue(String value);
}
