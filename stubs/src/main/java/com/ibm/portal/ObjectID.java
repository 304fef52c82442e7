/* Stand-in for the portal server's ObjectID: the identifier of a portal resource (page, portlet, window); getOID() is its string form. */
package com.ibm.portal;

public interface ObjectID extends org.apache.pluto.om.common.ObjectID {
	String getOID();
}
