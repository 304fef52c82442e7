/*
 * Model interface for a portlet entity with string name, description and keyword, a Text title,
 * and a reference to a topology PortletDefinition.
 */
package com.ibm.isc.wccm.topology;

import org.eclipse.emf.ecore.EObject;

public interface PortletEntity extends EObject {
	String getUniqueName();
	void setUniqueName(String value);
	String getDescription();
	void setDescription(String value);
	String getKeyword();
	void setKeyword(String value);
	com.ibm.isc.wccm.base.Text getTitle();
	void setTitle(com.ibm.isc.wccm.base.Text value);
	com.ibm.isc.wccm.topology.PortletDefinition getPortletDefinitionRef();
	void setPortletDefinitionRef(com.ibm.isc.wccm.topology.PortletDefinition value);
}
