/*
 * One credential slot as the credential store views show it.
 */
package com.ibm.isclite.portlet.credentialstore;

import com.ibm.isc.portlet.service.credentialstore.CredentialData;
import java.io.Serializable;

/**
 * Copies three fields from CredentialData once, at construction, so later edits here do not reach
 * that object.
 */
public class CredentialStoreVO implements Serializable {
	private String slot;
	public String getSlot() { return slot; }
	public void setSlot(String slot) { this.slot = slot; }
	private String credentialName;
	public String getCredentialName() { return credentialName; }
	public void setCredentialName(String credentialName) { this.credentialName = credentialName; }
	private String value;
	public String getValue() { return value; }
	public void setValue(String value) { this.value = value; }
	private String description;
	public String getDescription() { return description; }
	public void setDescription(String description) { this.description = description; }
	/**
	 * Leaves all four fields null.
	 */
	public CredentialStoreVO() {
	}
	/**
	 * data must be non-null; its name, value and description are each read once.
	 */
	public CredentialStoreVO(String slot, CredentialData data) {
		this.slot = slot;
		credentialName = data.getCredentialName();
		value = data.getCredentialValue();
		description = data.getCredentialDescription();
	}
	/**
	 * Lists only slot, name and description, with value left out; a null field prints as null.
	 */
	public String toString() { return "slot=" + slot + ", name=" + credentialName + ", description=" + description; }
}
