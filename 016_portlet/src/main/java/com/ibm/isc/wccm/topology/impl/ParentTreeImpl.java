/*
 * Implements both properties through WccmObject's get and set, keyed parentTreeRef and ordinal.
 * The ordinal is cast to BigInteger, so another number type under that key throws
 * ClassCastException.
 */
package com.ibm.isc.wccm.topology.impl;

import com.ibm.isc.wccm.topology.ParentTree;
import com.ibm.isc.wccm.base.impl.WccmObject;

@SuppressWarnings("unchecked")
public class ParentTreeImpl extends WccmObject implements ParentTree {
	public String getParentTreeRef() { return (String) get("parentTreeRef"); }
	public void setParentTreeRef(String value) { set("parentTreeRef", value); }
	public java.math.BigInteger getOrdinal() { return (java.math.BigInteger) get("ordinal"); }
	public void setOrdinal(java.math.BigInteger value) { set("ordinal", value); }
}
