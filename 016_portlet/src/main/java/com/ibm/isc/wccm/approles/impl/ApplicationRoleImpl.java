/*
 * Implements ApplicationRole by reading and writing the same-named features of its dynamic EClass
 * through WccmObject's get and set, with no Java fields of its own. Each name must match a feature
 * in the model table, and each cast holds only if the table gives that feature the matching type;
 * any unknown type name becomes EString.
 */
package com.ibm.isc.wccm.approles.impl;

import com.ibm.isc.wccm.approles.ApplicationRole;
import com.ibm.isc.wccm.base.impl.WccmObject;

@SuppressWarnings("unchecked")
public class ApplicationRoleImpl extends WccmObject implements ApplicationRole {
	public String getUniqueName() { return (String) get("uniqueName"); }
	public void setUniqueName(String value) { set("uniqueName", value); }
	public String getType() { return (String) get("type"); }
	public void setType(String value) { set("type", value); }
	public String getDateCreated() { return (String) get("dateCreated"); }
	public void setDateCreated(String value) { set("dateCreated", value); }
	public String getDateUpdated() { return (String) get("dateUpdated"); }
	public void setDateUpdated(String value) { set("dateUpdated", value); }
	public com.ibm.isc.wccm.approles.PreferencesProfileRef getPreferencesProfileRef() { return (com.ibm.isc.wccm.approles.PreferencesProfileRef) get("preferencesProfileRef"); }
	public void setPreferencesProfileRef(com.ibm.isc.wccm.approles.PreferencesProfileRef value) { set("preferencesProfileRef", value); }
}
