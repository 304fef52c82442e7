/*
 * English (en) bundle for the Welcome page message keys. Its seven values are
 * character-for-character the base UIMessages strings, so an en locale gets the same text it would
 * receive through fallback. getBundle selects this class for language en, and ListResourceBundle
 * reads the table through getContents.
 */
package com.ibm.isc.base.mesg.resources;

import java.util.ListResourceBundle;

public class UIMessages_en extends ListResourceBundle {
	/**
	 * Returns the shared static array; ListResourceBundle maps its rows by key.
	 */
	public Object[][] getContents() {
		return resources;
	}

	/**
	 * Changes to a message here must also be made in UIMessages to keep the English text identical
	 * there. Keys need to stay the same seven strings, and values have no argument slots.
	 */
	private static final Object resources[][] = { 
			
	 {"PS_TRIGGER_EXCEPTION",
	  "CWLAA3501E: A trigger exception occurred in the Web Component Library. The requested action on the Integrated Solutions Console Welcome page was not successful."},
	
	 {"PS_REQUEST_EXCEPTION",
	  "CWLAA3502E: An error occurred while handling a request. The requested action on the Integrated Solutions Console Welcome page was not successful. "},
	
	 {"ISC_WELCOME_COMPS1",
	  "CWLAA3503E: An error occurred while retrieving the suite list using datastore APIs. The suite list cannot be displayed on the Integrated Solutions Console Welcome page."},
	
	 {"ISC_WELCOME_COMPS2",
	  "CWLAA3504E: An input/output error occurred while retrieving the component list using datastore APIs. The suite list cannot be displayed on the Integrated Solutions Console Welcome page."},
	
	 {"MISSING_RESOURCE_BUNDLE",
	  "CWLAA3505E:  Resource bundle specified in component xml was not found, therefore the suite title displayed is the value of isckey."},
	
	 {"KEY_NOT_FOUND_EXCEPTION",
	  "CWLAA3506E:  Key for suite title as specified in component xml was not found, therefore the suite title displayed is the value of isckey.  "},
	
	 {"UNSUPPORTED_ENCODING_EXCEPTION",
	  "CWLAA3507E: An exception ocurred while converting the key from utf 8 format to unicode format, the suite title may not be displayed correctly. "},
	
	
	};
}
