/*
 * Keeps key, locationName and moduleRef as features of the base.NlsRef EClass, which the
 * WccmObject constructor finds from this class's package and name; each getter casts the stored
 * value to String.
 */
package com.ibm.isc.wccm.base.impl;

import com.ibm.isc.wccm.base.NlsRef;
import com.ibm.isc.wccm.base.impl.WccmObject;

@SuppressWarnings("unchecked")
public class NlsRefImpl extends WccmObject implements NlsRef {
	public String getKey() { return (String) get("key"); }
	public void setKey(String value) { set("key", value); }
	public String getLocationName() { return (String) get("locationName"); }
	public void setLocationName(String value) { set("locationName", value); }
	public String getModuleRef() { return (String) get("moduleRef"); }
	public void setModuleRef(String value) { set("moduleRef", value); }
}
