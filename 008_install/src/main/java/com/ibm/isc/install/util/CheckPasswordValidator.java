package com.ibm.isc.install.util;

import com.installshield.wizard.WizardBuilderSupport;
import com.installshield.wizardx.panels.UserInputFieldValidator;

/*
 * Field validator for a confirm password field. The validator data holds,
 * separated by a comma, an expression that resolves to the password to compare
 * against and the error message shown when the two values do not match.
 */
public class CheckPasswordValidator extends UserInputFieldValidator
{
	/**
	 * The constant <code>copyright</code> represents the copyright
	 * notice for the class.
	 */
	public static final java.lang.String copyright = 
	    "Licensed Materials - Property of Acme, " +
	    "(C) Copyright Acme Ltd. 2004 - All Rights reserved. " +
	    "US Government Users Restricted Rights - Use, duplication or disclosure " +
	    "restricted by GSA ADP Schedule Contract with Acme Ltd.";

	/**
	 * Passes only when the field value equals the resolved password expression. A null on either
	 * side fails.
	 */
	public boolean validate()
	{
		String val1 = null;
		String val2 = null;
		val1 = getField().getValue();
		String separator = ",";
		String data = getField().getValidatorData();
		// The validator data must contain a comma, or indexOf gives -1 and substring throws.
		// Everything after the first comma is the message, so the message may itself contain
		// commas.
		String passwordFieldName = data.substring(0,data.indexOf(separator));
		String errormsg = data.substring(data.indexOf(separator)+1);
		passwordFieldName = resolveString( passwordFieldName );
		val2 = resolveString( errormsg );
		if ( (passwordFieldName == null) ||
				(val1 == null) ||
				(!passwordFieldName.equals( val1 ) ) )
		{
			logEvent(this, "err", "Passwords do not match");
			// Without a user interface the message can only go to the log, and focus is not moved
			// to the field.
			if (getUserInterface() != null)
			{
				// 4 is the error message type
				getUserInterface().displayUserMessage( resolveString( "$L(com.installshield.wizardx.i18n.WizardXResources, PasswordPanel.title)" ), val2, 4 );
				selectField();
			}
			else
			{
				logEvent(this, "err", "Unexpected error: cannot display message "+val2);
			}
			return false;
		}
		return true; // Return true because the validation succeeded.

	}


	static Class ownClass;

	static Class validatorBaseClass;

	public void build(WizardBuilderSupport support) {
		try {
			// Each Class object is looked up once and then cached in its static field.
			support.putClass(((ownClass != null) ? ownClass : (ownClass = classForName("com.ibm.isc.install.util.CheckPasswordValidator"))).getName());
			support.putClass(((validatorBaseClass != null) ? validatorBaseClass : (validatorBaseClass = classForName("com.installshield.wizardx.panels.UserInputFieldValidator"))).getName());
		} catch (Exception e) {
			support.logEvent(this, "err", "Unable to build " + getClass().getName() + " :" + e);
		}
	}


	/**
	 * A missing class becomes NoClassDefFoundError. That is an Error, so it passes through the
	 * catch of Exception in build.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
