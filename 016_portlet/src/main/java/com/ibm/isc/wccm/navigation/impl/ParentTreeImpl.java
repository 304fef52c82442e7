/*
 * Holds parentTreeRef and ordinal as dynamic features. The BigDecimal cast holds only if the model
 * table types ordinal as BigDecimal, since any other unknown type name becomes EString.
 */
package com.ibm.isc.wccm.navigation.impl;

import com.ibm.isc.wccm.navigation.ParentTree;
import com.ibm.isc.wccm.base.impl.WccmObject;

@SuppressWarnings("unchecked")
public class ParentTreeImpl extends WccmObject implements ParentTree {
	public String getParentTreeRef() { return (String) get("parentTreeRef"); }
	public void setParentTreeRef(String value) { set("parentTreeRef", value); }
	public java.math.BigDecimal getOrdinal() { return (java.math.BigDecimal) get("ordinal"); }
	public void setOrdinal(java.math.BigDecimal value) { set("ordinal", value); }
}
