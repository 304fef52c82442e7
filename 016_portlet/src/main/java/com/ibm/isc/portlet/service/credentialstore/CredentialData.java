/*
 * What a user keeps in one credential slot: a name, a value and a description.
 */
package com.ibm.isc.portlet.service.credentialstore;

import java.io.Serializable;

/**
 * Holds the value in clear text; only the credential store encrypts it when writing the slot.
 */
public class CredentialData implements Serializable {
	private String credentialName;
	public String getCredentialName() { return credentialName; }
	public void setCredentialName(String credentialName) { this.credentialName = credentialName; }
	private String credentialValue;
	public String getCredentialValue() { return credentialValue; }
	public void setCredentialValue(String credentialValue) { this.credentialValue = credentialValue; }
	private String credentialDescription;
	public String getCredentialDescription() { return credentialDescription; }
	public void setCredentialDescription(String credentialDescription) { this.credentialDescription = credentialDescription; }
	/**
	 * Sets only the name and value, so the description stays null until set; the store then writes
	 * it as an empty string.
	 */
	public CredentialData(String credentialName, String credentialValue) {
		this.credentialName = credentialName;
		this.credentialValue = credentialValue;
	}
}
