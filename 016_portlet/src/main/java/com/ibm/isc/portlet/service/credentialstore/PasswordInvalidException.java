/*
 * Checked exception with a message only, declared by every credential service method.
 */
package com.ibm.isc.portlet.service.credentialstore;

public class PasswordInvalidException extends Exception {
	public PasswordInvalidException(String message) { super(message); }
}
