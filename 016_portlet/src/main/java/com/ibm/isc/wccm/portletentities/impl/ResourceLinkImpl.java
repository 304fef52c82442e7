/*
 * Implements both link properties through WccmObject's get and set under the keys name and
 * portletApplication, and casts reads to String.
 */
package com.ibm.isc.wccm.portletentities.impl;

import com.ibm.isc.wccm.portletentities.ResourceLink;
import com.ibm.isc.wccm.base.impl.WccmObject;

@SuppressWarnings("unchecked")
public class ResourceLinkImpl extends WccmObject implements ResourceLink {
	public String getName() { return (String) get("name"); }
	public void setName(String value) { set("name", value); }
	public String getPortletApplication() { return (String) get("portletApplication"); }
	public void setPortletApplication(String value) { set("portletApplication", value); }
}
