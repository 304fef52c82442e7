/*
 * Supplies French text for ten error keys raised when the console help cannot start or a help URL
 * cannot be built, each value opening with a message ID such as CWLAA3002E.
 * ResourceBundle.getBundle picks this class for a French locale, and ListResourceBundle then calls
 * getContents and indexes the rows by their first element. A key absent here is looked up in the
 * parent bundle chain, and getString throws MissingResourceException if no bundle has it.
 */
package com.ibm.isc.base.mesg.resources;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle creates this class by reflection from its name, so it must stay public
 * with a public no-argument constructor, which the implicit default constructor provides.
 */
public class EclipseMessages_fr extends ListResourceBundle {
	/**
	 *  Returns the contents of this ResourceBundle
	 *
	 *@return    Object[][]
	 */

	public Object[][] getContents() {
		// Row order does not affect lookup; a duplicated key would let the later row replace the
		// earlier one, and a null key or value makes loading fail with NullPointerException.
		return resources;
	}

	/**
	 *  The contents of this ResourceBundle in French.
	 */
	private final static Object[][] resources = {
			{ "ECLIPSE_HOME",
					"CWLAA3002E : Erreur lors de la lecture du fichier wps.properties \u00e0 partir du r\u00e9pertoire principal Eclipse. L'aide de la console ISC ne peut pas d\u00e9marrer." },
			{ "WPS_PRPERTIES_FILE",
					"CWLAA3001E : Fichier wps.properties introuvable. L'aide de la console ISC ne peut pas d\u00e9marrer." },
			{ "ECLIPSE_PORT",
					"CWLAA3004E : Erreur lors de la lecture du port Eclipse. L'aide de la console ISC ne peut pas d\u00e9marrer." },
			{ "ECLIPSE_CONNECTION_FILE",
					"CWLAA3003E : Fichier .connection introuvable. L'aide de la console ISC ne peut pas d\u00e9marrer." },
			{ "CONSOLE_PORTLET_HELP",
					"CWLAA3005E : Erreur lors de la cr\u00e9ation de l'adresse URL de l'aide d'un portlet de la console ISC. L'aide du portlet ne peut pas \u00eatre affich\u00e9e." },
			{ "ADMIN_PORTLET_HELP",
					"CWLAA3006E : Erreur lors de la cr\u00e9ation de l'adresse URL de l'aide d'un portlet d'administration de la console ISC. L'aide du portlet ne peut pas \u00eatre affich\u00e9e." },
			{ "PAGE_HELP",
					"CWLAA3007E : Erreur lors de la cr\u00e9ation de l'adresse URL de l'aide d'une page de la console ISC. La page d'aide ne peut pas \u00eatre affich\u00e9e." },
			{ "CURRENT_PAGE",
					"CWLAA3008E : Erreur lors de l'extraction de la page en cours. La page d'aide ne peut pas \u00eatre affich\u00e9e." },
			{ "ERROR_PAGE_HELP_TAG",
					"CWLAA3009E : Erreur lors de l'extraction et de la cr\u00e9ation de l'adresse URL de l'aide d'une page de la console ISC. La page d'aide ne peut pas \u00eatre affich\u00e9e." },
			{ "ERROR_PAGE_HELP",
					"CWLAA3010E : Erreur inattendue au niveau de la balise pageHelp. La page d'aide ne peut pas \u00eatre affich\u00e9e." } };
}
