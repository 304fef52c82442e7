/*
 * Implements both properties through WccmObject's get and set, keyed uniqueName and title. Reads
 * are cast, so a value of the wrong type throws ClassCastException.
 */
package com.ibm.isc.wccm.topology.impl;

import com.ibm.isc.wccm.topology.LayoutElement;
import com.ibm.isc.wccm.base.impl.WccmObject;

@SuppressWarnings("unchecked")
public class LayoutElementImpl extends WccmObject implements LayoutElement {
	public String getUniqueName() { return (String) get("uniqueName"); }
	public void setUniqueName(String value) { set("uniqueName", value); }
	public com.ibm.isc.wccm.base.Text getTitle() { return (com.ibm.isc.wccm.base.Text) get("title"); }
	public void setTitle(com.ibm.isc.wccm.base.Text value) { set("title", value); }
}
