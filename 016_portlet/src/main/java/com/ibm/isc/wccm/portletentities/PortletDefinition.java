/*
 * Portlet definition: unique name, description, keyword, an isolation flag, a Text title, a
 * resource link, and its portlet entities. The entities list has no setter and is changed through
 * the returned list.
 */
package com.ibm.isc.wccm.portletentities;

import org.eclipse.emf.ecore.EObject;

public interface PortletDefinition extends EObject {
	String getUniqueName();
	void setUniqueName(String value);
	String getDescription();
	void setDescription(String value);
	String getKeyword();
	void setKeyword(String value);
	boolean isIsolatePortlet();
	void setIsolatePortlet(boolean value);
	com.ibm.isc.wccm.base.Text getTitle();
	void setTitle(com.ibm.isc.wccm.base.Text value);
	com.ibm.isc.wccm.portletentities.ResourceLink getResourceLinkRef();
	void setResourceLinkRef(com.ibm.isc.wccm.portletentities.ResourceLink value);
	org.eclipse.emf.common.util.EList<com.ibm.isc.wccm.portletentities.PortletEntity> getPortletEntity();
}
