/*
 * Wizard action that encrypts or decrypts one password through ISCSecurePwd, with the direction
 * chosen by the cryptoAction property. Callers set cryptoAction and either plainTextPwd or
 * encryptedPwd before execute runs, then read encryptedPwd or decryptedPwd afterwards. The input
 * value is passed through resolveString and trimmed before use.
 */
package com.ibm.isc.install.util;

import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;

/**
 * Action that can be used to encrypt and decrypt a password.
 *
 */
public class ISCSecurePwdAction extends WizardAction {
    public static final String copyright = "Licensed Materials - Property of Example Corp, (C) Copyright Example Corp. 2004 - All Rights reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    /**
     * Runs the action.
     *
     * @param event WizardBeanEvent
     */
    public void execute(WizardBeanEvent event) {

		String cryptoAction = getCryptoAction();

		// Only setCryptoAction(null) reaches the not-specified warning; the default empty value
		// matches neither word and logs an invalid action instead.
		if (cryptoAction != null) {
			// The comparison ignores case, so "ENCRYPT" or "Encrypt" also selects encryption.
			if (cryptoAction.equalsIgnoreCase("encrypt")) {
				encryptPwd();
			} else if (cryptoAction.equalsIgnoreCase("decrypt")) {
				decryptPwd();
			} else {
				logEvent(this,"msg2",
						 "ISCSecurePwdAction Warning: Invalid cryptography action '" + cryptoAction + "'");
				return;
			}
		} else {
			logEvent(this,"msg2", "ISCSecurePwdAction Warning: Cryptography action not specified.");
			return;
		}
	}

	////////////////////////////////////////////////////////////////////
	//instance variables

	private String cryptoAction = "";

	public String getCryptoAction() {
		return this.cryptoAction;
	}
	public void setCryptoAction(String action) {
		this.cryptoAction = action;
	}


	private String plainTextPwd = "";

	public String getPlainTextPwd() {
		return this.plainTextPwd;
	}
	public void setPlainTextPwd(String pwd) {
		this.plainTextPwd = pwd;
	}

	private String encryptedPwd = "";

	public String getEncryptedPwd() {
		return this.encryptedPwd;
	}
	public void setEncryptedPwd(String pwd) {
		this.encryptedPwd = pwd;
	}

	private String decryptedPwd = "";

	public String getDecryptedPwd() {
		return this.decryptedPwd;
	}
	public void setDecryptedPwd(String pwd) {
		this.decryptedPwd = pwd;
	}

	////////////////////////////////////////////////////////////////////

	public void encryptPwd() {

		new ISCSecurePwd();
		// Surrounding spaces are trimmed after resolveString, so an all-blank value counts as
		// missing.
		String plainTxtPass = resolveString(getPlainTextPwd()).trim();

		if ( (plainTxtPass != null) && (plainTxtPass.length() > 0) ) {
			encryptedPwd = ISCSecurePwd.encrypt(plainTxtPass);
		}
		else {
			// On missing input the result field is left unchanged, so its getter may still return
			// the value from an earlier run.
			logEvent(this,"msg2", "ISCSecurePwdAction Warning: Plain text password not specified.");
			return;
		}
	}

	public void decryptPwd() {

		new ISCSecurePwd();
		String encryptedPass = resolveString(getEncryptedPwd()).trim();

		if ( (encryptedPass != null) && (encryptedPass.length() > 0) ) {
			decryptedPwd = ISCSecurePwd.decrypt(encryptedPass);
		}
		else {
			logEvent(this,"msg2", "ISCSecurePwdAction Warning: Encrypted password not specified.");
			return;
		}
	}


} // endclass ISCSecurePwdAction
