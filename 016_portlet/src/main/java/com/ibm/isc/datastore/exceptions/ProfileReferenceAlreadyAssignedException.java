/*
 * A checked exception; the constructor's name argument becomes the message, and nothing else is
 * stored.
 */
package com.ibm.isc.datastore.exceptions;

public class ProfileReferenceAlreadyAssignedException extends Exception {
	public ProfileReferenceAlreadyAssignedException(String name) { super(name); }
}
