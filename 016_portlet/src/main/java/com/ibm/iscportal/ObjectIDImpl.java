/*
 * The console's object id: a string id.
 */
package com.ibm.iscportal;

import com.ibm.portal.ObjectID;

public class ObjectIDImpl implements ObjectID {
	private final String oid;
	public ObjectIDImpl(String oid) { this.oid = oid; }
	public String getOID() { return oid; }
	/** Console ids carry no unique name. */
	public String getUniqueName() { return null; }
	public boolean equals(Object o) { return o instanceof ObjectIDImpl && oid.equals(((ObjectIDImpl) o).oid); }
	public int hashCode() { return oid.hashCode(); }
	public String toString() { return oid; }
}
