/*
 * Implements the window through WccmObject's get and set, keyed uniqueName, title and
 * componentDefinitionRef. The component definition is held as a whole object, not as a name. Every
 * getter casts its result, so a value of another type throws ClassCastException.
 */
package com.ibm.isc.wccm.topology.impl;

import com.ibm.isc.wccm.topology.Window;
import com.ibm.isc.wccm.base.impl.WccmObject;

@SuppressWarnings("unchecked")
public class WindowImpl extends WccmObject implements Window {
	public String getUniqueName() { return (String) get("uniqueName"); }
	public void setUniqueName(String value) { set("uniqueName", value); }
	public com.ibm.isc.wccm.base.Text getTitle() { return (com.ibm.isc.wccm.base.Text) get("title"); }
	public void setTitle(com.ibm.isc.wccm.base.Text value) { set("title", value); }
	public com.ibm.isc.wccm.topology.ComponentDefinition getComponentDefinitionRef() { return (com.ibm.isc.wccm.topology.ComponentDefinition) get("componentDefinitionRef"); }
	public void setComponentDefinitionRef(com.ibm.isc.wccm.topology.ComponentDefinition value) { set("componentDefinitionRef", value); }
}
