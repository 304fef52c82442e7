/*
 * Implements the portlet entity model on top of WccmObject. Each accessor reads or writes one
 * property name through the inherited get and set, and each getter casts the result. A stored
 * value of the wrong type throws ClassCastException, and null is returned as null. The window
 * identifier list is only read, so callers edit the returned EList.
 */
package com.ibm.isc.wccm.portletentities.impl;

import com.ibm.isc.wccm.portletentities.PortletEntity;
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
	public org.eclipse.emf.common.util.EList<com.ibm.isc.wccm.portletentities.PortletWindowIdentifier> getPortletWindowIdentifier() { return (org.eclipse.emf.common.util.EList<com.ibm.isc.wccm.portletentities.PortletWindowIdentifier>) get("portletWindowIdentifier"); }
}
