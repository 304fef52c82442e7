/*
 * Implements the topology portlet entity through WccmObject's get and set, one key per property.
 * The definition reference is read and written as a whole object under portletDefinitionRef and
 * cast on read, so a value stored there of another type throws ClassCastException.
 */
package com.ibm.isc.wccm.topology.impl;

import com.ibm.isc.wccm.topology.PortletEntity;
import com.ibm.isc.wccm.base.impl.WccmObject;

@SuppressWarnings("unchecked")
public class PortletEntityImpl extends WccmObject implements PortletEntity {
	public String getUniqueName() { return (String) get("uniqueName"); }
	public void setUniqueName(String value) { set("uniqueName", value); }
	public String getDescription() { return (String) get("description"); }
	public void setDescription(String value) { set("description", value); }
	public String getKeyword() { return (String) get("keyword"); }
	public void setKeyword(String value) { set("keyword", value); }
	public com.ibm.isc.wccm.base.Text getTitle() { return (com.ibm.isc.wccm.base.Text) get("title"); }
	public void setTitle(com.ibm.isc.wccm.base.Text value) { set("title", value); }
	public com.ibm.isc.wccm.topology.PortletDefinition getPortletDefinitionRef() { return (com.ibm.isc.wccm.topology.PortletDefinition) get("portletDefinitionRef"); }
	public void setPortletDefinitionRef(com.ibm.isc.wccm.topology.PortletDefinition value) { set("portletDefinitionRef", value); }
}
