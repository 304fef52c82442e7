/*
 * A request without an authenticated user, or a slot the user does not have.
 */
package com.ibm.isc.portlet.service.credentialstore;

public class NoSuchUserException extends Exception {
	public NoSuchUserException(String message) { super(message); }
}
