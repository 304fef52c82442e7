/*
 * Model interface holding one string unique name, read and written.
 */
package com.ibm.isc.wccm.portletentities;

import org.eclipse.emf.ecore.EObject;

public interface PortletWindowIdentifier extends EObject {
	String getUniqueName();
	void setUniqueName(String value);
}
