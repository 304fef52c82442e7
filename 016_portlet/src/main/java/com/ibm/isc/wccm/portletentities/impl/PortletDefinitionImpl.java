/*
 * Implements the portlet definition model by passing each accessor to the get and set that
 * WccmObject supplies, keyed by a property name, so this class holds no fields of its own. Each
 * getter casts the result to the declared type, so a value of another type under a key fails with
 * ClassCastException, while null passes through.
 */
package com.ibm.isc.wccm.portletentities.impl;

import com.ibm.isc.wccm.portletentities.PortletDefinition;
import com.ibm.isc.wccm.base.impl.WccmObject;

@SuppressWarnings("unchecked")
public class PortletDefinitionImpl extends WccmObject implements PortletDefinition {
	public String getUniqueName() { return (String) get("uniqueName"); }
	public void setUniqueName(String value) { set("uniqueName", value); }
	public String getDescription() { return (String) get("description"); }
	public void setDescription(String value) { set("description", value); }
	public String getKeyword() { return (String) get("keyword"); }
	public void setKeyword(String value) { set("keyword", value); }
	/**
	 * Any value under isolatePortlet other than Boolean.TRUE, including null, reads as false.
	 */
	public boolean isIsolatePortlet() { return Boolean.TRUE.equals(get("isolatePortlet")); }
	/**
	 * The primitive is boxed before it is handed to set, so a later isIsolatePortlet sees
	 * Boolean.TRUE or Boolean.FALSE.
	 */
	public void setIsolatePortlet(boolean value) { set("isolatePortlet", value); }
	public com.ibm.isc.wccm.base.Text getTitle() { return (com.ibm.isc.wccm.base.Text) get("title"); }
	public void setTitle(com.ibm.isc.wccm.base.Text value) { set("title", value); }
	public com.ibm.isc.wccm.portletentities.ResourceLink getResourceLinkRef() { return (com.ibm.isc.wccm.portletentities.ResourceLink) get("resourceLinkRef"); }
	public void setResourceLinkRef(com.ibm.isc.wccm.portletentities.ResourceLink value) { set("resourceLinkRef", value); }
	/**
	 * There is no setter, so callers change the entities by editing the returned EList.
	 */
	public org.eclipse.emf.common.util.EList<com.ibm.isc.wccm.portletentities.PortletEntity> getPortletEntity() { return (org.eclipse.emf.common.util.EList<com.ibm.isc.wccm.portletentities.PortletEntity>) get("portletEntity"); }
}
