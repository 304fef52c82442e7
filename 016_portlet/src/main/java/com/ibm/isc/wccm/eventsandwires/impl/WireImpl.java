/*
 * Stores uniqueName on the eventsandwires.Wire EClass, which WccmObject finds from this class's
 * package and name.
 */
package com.ibm.isc.wccm.eventsandwires.impl;

import com.ibm.isc.wccm.eventsandwires.Wire;
import com.ibm.isc.wccm.base.impl.WccmObject;

@SuppressWarnings("unchecked")
public class WireImpl extends WccmObject implements Wire {
	public String getUniqueName() { return (String) get("uniqueName"); }
	public void setUniqueName(String value) { set("uniqueName", value); }
}
