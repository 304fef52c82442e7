/*
 * Keeps the single uniqueName feature on the dynamic approles.PreferencesProfileRef object and
 * casts the stored value to String when read.
 */
package com.ibm.isc.wccm.approles.impl;

import com.ibm.isc.wccm.approles.PreferencesProfileRef;
import com.ibm.isc.wccm.base.impl.WccmObject;

@SuppressWarnings("unchecked")
public class PreferencesProfileRefImpl extends WccmObject implements PreferencesProfileRef {
	public String getUniqueName() { return (String) get("uniqueName"); }
	public void setUniqueName(String value) { set("uniqueName", value); }
}
