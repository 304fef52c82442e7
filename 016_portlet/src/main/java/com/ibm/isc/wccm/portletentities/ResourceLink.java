/*
 * Model interface with two string properties, a name and a portlet application.
 */
package com.ibm.isc.wccm.portletentities;

import org.eclipse.emf.ecore.EObject;

public interface ResourceLink extends EObject {
	String getName();
	void setName(String value);
	String getPortletApplication();
	void setPortletApplication(String value);
}
