/*
 * Base bundle, with no locale suffix, for the Integrated Solutions Console Welcome page error
 * messages. ResourceBundle.getBundle falls back to this table when no locale-specific UIMessages
 * class supplies a key. getContents hands ListResourceBundle the static key/value array, which it
 * turns into its lookup map.
 */
package com.ibm.isc.base.mesg.resources;

import java.util.ListResourceBundle;

/**
 * The _cs, _de, _en and _es classes define the same seven keys and have this class as their
 * parent.
 */
public class UIMessages extends ListResourceBundle {
	public Object[][] getContents() {
		return resources;
	}

	/**
	 * None of these values has an argument slot, so no arguments need to be supplied. Once the +
	 * pieces are joined, the text equals the UIMessages_en strings exactly, trailing spaces
	 * included.
	 */
	static final private Object resources[][] = {

			{ "PS_TRIGGER_EXCEPTION", "CWLAA3501E: A trigger exception occurred in the Web "
					+ "Component Library. The requested action on the Integrated Solutions Console Welcome page was not successful." },

			{ "PS_REQUEST_EXCEPTION", "CWLAA3502E: An error occurred while handling a request. The requested "
					+ "action on the Integrated Solutions Console Welcome page was not successful. " },

			{ "ISC_WELCOME_COMPS1", "CWLAA3503E: An error occurred while retrieving the suite list using datastore "
					+ "APIs. The suite list cannot be displayed on the Integrated Solutions Console Welcome page." },

			{ "ISC_WELCOME_COMPS2", "CWLAA3504E: An input/output error occurred while retrieving the component list "
					+ "using datastore APIs. The suite list cannot be displayed on the Integrated "
					+ "Solutions Console Welcome page." },

			{ "MISSING_RESOURCE_BUNDLE", "CWLAA3505E:  Resource bundle specified in component xml was not found,"
					+ " therefore the suite title displayed is the value of isckey." },

			{ "KEY_NOT_FOUND_EXCEPTION", "CWLAA3506E:  Key for suite title as specified in "
					+ "component xml was not found, therefore the suite title displayed is the value of "
					+ "isckey.  " },

			{ "UNSUPPORTED_ENCODING_EXCEPTION", "CWLAA3507E: An exception ocurred "
					+ "while converting the key from utf 8 format to unicode format, the suite title may "
					+ "not be displayed correctly. " }, };

}
