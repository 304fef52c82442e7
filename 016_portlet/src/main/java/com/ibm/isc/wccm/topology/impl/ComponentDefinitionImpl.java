/*
 * Implements the unique name by reading and writing the key uniqueName through WccmObject, and
 * casts reads to String.
 */
package com.ibm.isc.wccm.topology.impl;

import com.ibm.isc.wccm.topology.ComponentDefinition;
import com.ibm.isc.wccm.base.impl.WccmObject;

@SuppressWarnings("unchecked")
public class ComponentDefinitionImpl extends WccmObject implements ComponentDefinition {
	public String getUniqueName() { return (String) get("uniqueName"); }
	public void setUniqueName(String value) { set("uniqueName", value); }
}
