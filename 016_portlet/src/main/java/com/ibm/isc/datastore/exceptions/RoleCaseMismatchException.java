/*
 * A new role whose name differs only in case from an existing one.
 */
package com.ibm.isc.datastore.exceptions;

public class RoleCaseMismatchException extends Exception {
	private String existingRoleName;
	public String getExistingRoleName() { return existingRoleName; }
	public RoleCaseMismatchException(String existingRoleName) { super(existingRoleName); this.existingRoleName = existingRoleName; }
}
