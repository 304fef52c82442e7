/*
 * Holds lang and value as features of the base.NlsString EClass; a table type other than a string
 * type would make the String casts fail.
 */
package com.ibm.isc.wccm.base.impl;

import com.ibm.isc.wccm.base.NlsString;
import com.ibm.isc.wccm.base.impl.WccmObject;

@SuppressWarnings("unchecked")
public class NlsStringImpl extends WccmObject implements NlsString {
	public String getLang() { return (String) get("lang"); }
	public void setLang(String value) { set("lang", value); }
	public String getValue() { return (String) get("value"); }
	public void setValue(String value) { set("value", value); }
}
