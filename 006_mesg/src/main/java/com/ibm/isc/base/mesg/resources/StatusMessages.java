/*
 * Root bundle of English texts for status and credential-command errors. Locale classes such as
 * StatusMessages_cs override it key by key. A key absent from every bundle in the chain makes
 * getString throw MissingResourceException.
 */
package com.ibm.isc.base.mesg.resources;

import java.util.ListResourceBundle;

public class StatusMessages extends ListResourceBundle {
	public Object[][] getContents() {
		return resources;
	}

	/**
	 * Two texts carry a {0} placeholder, which a caller formatting with java.text.MessageFormat
	 * fills with its first argument. For example, httpReturnCode formatted with 404 gives
	 * CWLAA4002E: HTTP Return Code 404.
	 */
	private static final Object[][] resources = {
	{ "ErrAddUserGrp", "CWLAA4005E: Error adding user to group." },
	{ "ErrCreatingCredSlot", "CWLAA4007E: Error creating credential slot." },
	{ "ErrDeleteSlot", "CWLAA4009E: Error deleting credential slot." },
	{ "ErrExecutingCmd", "CWLAA4004E: Error executing command." },
	{ "ErrGettingCred", "CWLAA4008E: Error retrieving credential." },
	{ "ErrModifyCredential", "CWLAA4006E: Error modifying credential." },
	{ "ErrNewCmd", "CWLAA4003E: Error creating new commamd." },
	{ "InfoStatusServiceDiscontinued", "CWLAA4010I: The status service is discontinued in ISC v6. This method will do nothing and just returns {0}." },
	{ "findCredentialSlotConfig", "CWLAA4008E: Error finding credential slot." },
	{ "httpReturnCode", "CWLAA4002E: HTTP Return Code {0}." },
	{ "internalServerError", "CWLAA4001E: An internal server error has occurred." },
	
	};
}
