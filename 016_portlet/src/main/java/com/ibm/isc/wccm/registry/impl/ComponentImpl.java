/*
 * Implements the id property by reading and writing the key id through WccmObject, and casts reads
 * to String.
 */
package com.ibm.isc.wccm.registry.impl;

import com.ibm.isc.wccm.registry.Component;
import com.ibm.isc.wccm.base.impl.WccmObject;

@SuppressWarnings("unchecked")
public class ComponentImpl extends WccmObject implements Component {
	public String getId() { return (String) get("id"); }
	public void setId(String value) { set("id", value); }
}
