/*
 * A checked exception whose message is the name passed to the constructor.
 */
package com.ibm.isc.datastore.exceptions;

public class RoleInvalidNameException extends Exception {
	public RoleInvalidNameException(String name) { super(name); }
}
