/*
 * Implements both link properties through WccmObject's get and set under the keys name and
 * portletApplication, and casts reads to String.
 */
package com.ibm.isc.wccm.topology.impl;

import com.ibm.isc.wccm.topology.PortletDefinitionResourceLink;
import com.ibm.isc.wccm.base.impl.WccmObject;

@SuppressWarnings("unchecked")
public class PortletDefinitionResourceLinkImpl extends WccmObject implements PortletDefinitionResourceLink {
	public String getName() { return (String) get("name"); }
	public void setName(String value) { set("name", value); }
	public String getPortletApplication() { return (String) get("portletApplication"); }
	public void setPortletApplication(String value) { set("portletApplication", value); }
}
