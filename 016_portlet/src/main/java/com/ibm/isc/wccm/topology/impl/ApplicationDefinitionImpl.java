/*
 * Implements the application definition through WccmObject's get and set under the keys uniqueName
 * and navigationElement. The element list has no setter, so callers edit the returned EList.
 */
package com.ibm.isc.wccm.topology.impl;

import com.ibm.isc.wccm.topology.ApplicationDefinition;
import com.ibm.isc.wccm.base.impl.WccmObject;

@SuppressWarnings("unchecked")
public class ApplicationDefinitionImpl extends WccmObject implements ApplicationDefinition {
	public String getUniqueName() { return (String) get("uniqueName"); }
	public void setUniqueName(String value) { set("uniqueName", value); }
	public org.eclipse.emf.common.util.EList<com.ibm.isc.wccm.topology.NavigationElement> getNavigationElement() { return (org.eclipse.emf.common.util.EList<com.ibm.isc.wccm.topology.NavigationElement>) get("navigationElement"); }
}
