/*
 * The credential store cannot be read or written.
 */
package com.ibm.isc.portlet.service.credentialstore;

public class CredentialDataStoreException extends Exception {
	public CredentialDataStoreException(String message, Throwable cause) { super(message, cause); }
	public CredentialDataStoreException(String message) { super(message); }
}
