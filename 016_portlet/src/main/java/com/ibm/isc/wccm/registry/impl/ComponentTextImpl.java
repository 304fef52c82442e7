/*
 * Implements both properties through WccmObject's get and set, keyed componentRef and title. Reads
 * are cast to String or Text, so a value of another type throws ClassCastException.
 */
package com.ibm.isc.wccm.registry.impl;

import com.ibm.isc.wccm.registry.ComponentText;
import com.ibm.isc.wccm.base.impl.WccmObject;

@SuppressWarnings("unchecked")
public class ComponentTextImpl extends WccmObject implements ComponentText {
	public String getComponentRef() { return (String) get("componentRef"); }
	public void setComponentRef(String value) { set("componentRef", value); }
	public com.ibm.isc.wccm.base.Text getTitle() { return (com.ibm.isc.wccm.base.Text) get("title"); }
	public void setTitle(com.ibm.isc.wccm.base.Text value) { set("title", value); }
}
