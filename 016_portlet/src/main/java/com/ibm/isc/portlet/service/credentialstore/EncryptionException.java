/*
 * Checked exception wrapping a failure to encrypt or decrypt a stored credential.
 */
package com.ibm.isc.portlet.service.credentialstore;

public class EncryptionException extends Exception {
	public EncryptionException(String message, Throwable cause) { super(message, cause); }
}
