/*
 * Checks a wizard field as a port: the resolved text must parse as an integer and SystemServices
 * must report that port open, otherwise the field's resolved validator data is shown as a message
 * and the field is reselected.
 */
package com.ibm.isc.install.ismp;

import com.ibm.isc.install.util.SystemServices;
import com.installshield.wizardx.panels.UserInputFieldValidator;

public class PortValidator extends UserInputFieldValidator {

	public static final String	copyright	= "Licensed Materials - Property of Example Vendor, " +
											"(C) Copyright Example Vendor 2004 - All Rights reserved. " +
											"US Government Users Restricted Rights - Use, duplication or disclosure " +
											"restricted by GSA ADP Schedule Contract with Example Vendor.";

	public boolean validate () {
		String p = this.resolveString(this.getField().getValue());

		// Must have some value we can parse as integer
		int port = 0;
		try {
			// No range check is done here, so a signed value such as "-1" parses and goes on to
			// the open-port check.
			port = Integer.parseInt(p);
		} catch (NumberFormatException nfe) {
			// Empty or non-numeric text fails without showing any message.
			return false;
		}

		// Port must be reported open by SystemServices
		if (!SystemServices.isPortOpen(port)) {
			// invoke UserInterface.displayUserMessage with message type 3
			if (this.getUserInterface() != null) {
				this.getUserInterface().displayUserMessage("", this.resolveString(this.getField().getValidatorData()), 3);
				this.selectField();
			}
			return (false);
		}
		return (true);
	}
}
