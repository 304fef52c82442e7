/*
 * A checked exception holding only its message, which comes from the name argument.
 */
package com.ibm.isc.datastore.exceptions;

public class RoleAlreadyExistsException extends Exception {
	public RoleAlreadyExistsException(String name) { super(name); }
}
