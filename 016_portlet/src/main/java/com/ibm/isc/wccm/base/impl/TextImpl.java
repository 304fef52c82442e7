/*
 * Backs Text with the string, nlsString and nlsRef features. getNlsString returns the feature's
 * live EList, so translations are added to it directly. This needs nlsString starred as
 * many-valued in the model table, or the list cast fails.
 */
package com.ibm.isc.wccm.base.impl;

import com.ibm.isc.wccm.base.Text;
import com.ibm.isc.wccm.base.impl.WccmObject;

@SuppressWarnings("unchecked")
public class TextImpl extends WccmObject implements Text {
	public String getString() { return (String) get("string"); }
	public void setString(String value) { set("string", value); }
	public org.eclipse.emf.common.util.EList<com.ibm.isc.wccm.base.NlsString> getNlsString() { return (org.eclipse.emf.common.util.EList<com.ibm.isc.wccm.base.NlsString>) get("nlsString"); }
	public com.ibm.isc.wccm.base.NlsRef getNlsRef() { return (com.ibm.isc.wccm.base.NlsRef) get("nlsRef"); }
	public void setNlsRef(com.ibm.isc.wccm.base.NlsRef value) { set("nlsRef", value); }
}
