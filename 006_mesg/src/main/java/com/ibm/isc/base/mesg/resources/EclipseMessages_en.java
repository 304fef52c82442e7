/*
 * English variant of the console help error bundle whose texts equal those of the default
 * EclipseMessages, so English locales resolve every key here before reaching the root bundle.
 * Changing a message means editing both classes to keep them in step.
 */
package com.ibm.isc.base.mesg.resources;

import java.util.ListResourceBundle;

public class EclipseMessages_en extends ListResourceBundle {

	/**
	 * Supplies the pair array that ListResourceBundle turns into its lookup table on the first
	 * request for any key.
	 */
	public Object[][] getContents() {
		return resources;
	}

	/**
	 * Ten rows, one for each help failure from a missing properties or connection file through
	 * help URL building to the pageHelp tag, each pairing a caller's key with a text that begins
	 * with its message ID.
	 */
	private static final Object[][] resources = {

		{ "WPS_PRPERTIES_FILE",
		"CWLAA3001E: The file wps.properties file was not found. The help for Integrated Solutions Console cannot start." },
		{
			"ECLIPSE_HOME",
			"CWLAA3002E: An error occurred while reading the Eclipse home directory from the file wps.properties. The help for Integrated Solutions Console cannot start." },
		{ "ECLIPSE_CONNECTION_FILE",
		"CWLAA3003E: The .connection file was not found. The help for Integrated Solutions Console cannot start." },
		{ "ECLIPSE_PORT",
		"CWLAA3004E: An error occurred while reading the port for Eclipse. The help for Integrated Solutions Console cannot start." },
		{ "CONSOLE_PORTLET_HELP",
		"CWLAA3005E: An error occurred while creating the help URL for an Integrated Solutions Console portlet. The Portlet help cannot be displayed." },
		{ "ADMIN_PORTLET_HELP",
		"CWLAA3006E: An error occurred while creating the help URL for an administration portlet in Integrated Solutions Console. The Portlet help cannot be displayed." },
		{ "PAGE_HELP",
		"CWLAA3007E: An error occurred while creating the help URL for an Integrated Solutions Console page.The help page cannot be displayed." },
		{ "CURRENT_PAGE",
		"CWLAA3008E: An error occurred while retrieving the current page. Help page cannot be displayed." },
		{ "ERROR_PAGE_HELP_TAG",
		"CWLAA3009E: An error occurred while retrieving and creating the help URL for an Integrated Solutions Console page. The help page cannot be displayed." },
		{ "ERROR_PAGE_HELP",
		"CWLAA3010E: An unexpected exception occurred in pageHelp tag. The help page cannot be displayed." }
	
	};
}
