/*
 * A checked exception whose message is just the name given to it.
 */
package com.ibm.isc.datastore.exceptions;

public class PortletEntityNotFoundException extends Exception {
	public PortletEntityNotFoundException(String name) { super(name); }
}
