/*
 * Implements the unique name property by reading and writing the key uniqueName through
 * WccmObject's get and set.
 */
package com.ibm.isc.wccm.portletentities.impl;

import com.ibm.isc.wccm.portletentities.PortletWindowIdentifier;
import com.ibm.isc.wccm.base.impl.WccmObject;

@SuppressWarnings("unchecked")
public class PortletWindowIdentifierImpl extends WccmObject implements PortletWindowIdentifier {
	public String getUniqueName() { return (String) get("uniqueName"); }
	public void setUniqueName(String value) { set("uniqueName", value); }
}
