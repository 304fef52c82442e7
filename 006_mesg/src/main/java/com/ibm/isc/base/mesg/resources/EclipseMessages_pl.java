/*
 * Supplies Polish text for ten error keys reported when the console help cannot start or a help
 * URL for a portlet or page cannot be built. Each value opens with the message ID its key carries
 * in every other locale bundle, CWLAA3001E through CWLAA3010E, followed by the Polish sentence.
 * ListResourceBundle calls getContents on the first lookup, builds a key map, and answers later
 * getString calls from it.
 */
package com.ibm.isc.base.mesg.resources;

import java.util.ListResourceBundle;

/**
 * Found by getBundle through its name suffix, so renaming the class or its package breaks Polish
 * lookup and falls back to a less specific bundle.
 */
public class EclipseMessages_pl extends ListResourceBundle {
	/**
	 *  Returns the contents of this ResourceBundle
	 *
	 *@return    Object[][]
	 */

	public Object[][] getContents() {
		return resources;
	}

	/**
	 *  The contents of this ResourceBundle in Polish.
	 */
	private final static Object[][] resources = {
			{ "ECLIPSE_HOME",
					"CWLAA3002E: Wyst\u0105pi\u0142 b\u0142\u0105d podczas odczytywania katalogu g\u0142\u00f3wnego produktu Eclipse z pliku wps.properties. Nie mo\u017cna uruchomi\u0107 pomocy dla konsoli Integrated Solutions Console." },
			{ "WPS_PRPERTIES_FILE",
					"CWLAA3001E: Nie znaleziono pliku wps.properties. Nie mo\u017cna uruchomi\u0107 pomocy dla konsoli Integrated Solutions Console." },
			{ "ECLIPSE_PORT",
					"CWLAA3004E: Wyst\u0105pi\u0142 b\u0142\u0105d podczas odczytywania portu dla produktu Eclipse. Nie mo\u017cna uruchomi\u0107 pomocy dla konsoli Integrated Solutions Console." },
			{ "ECLIPSE_CONNECTION_FILE",
					"CWLAA3003E: Nie znaleziono pliku .connection. Nie mo\u017cna uruchomi\u0107 pomocy dla konsoli Integrated Solutions Console." },
			{ "CONSOLE_PORTLET_HELP",
					"CWLAA3005E: Wyst\u0105pi\u0142 b\u0142\u0105d podczas tworzenia adresu URL pomocy dla portletu konsoli Integrated Solutions Console. Nie mo\u017cna wy\u015bwietli\u0107 pomocy portletu." },
			{ "ADMIN_PORTLET_HELP",
					"CWLAA3006E: Wyst\u0105pi\u0142 b\u0142\u0105d podczas tworzenia adresu URL pomocy dla portletu administracyjnego w konsoli Integrated Solutions Console. Nie mo\u017cna wy\u015bwietli\u0107 pomocy portletu." },
			{ "PAGE_HELP",
					"CWLAA3007E: Wyst\u0105pi\u0142 b\u0142\u0105d podczas tworzenia adresu URL pomocy dla strony konsoli Integrated Solutions Console. Nie mo\u017cna wy\u015bwietli\u0107 strony pomocy." },
			{ "CURRENT_PAGE",
					"CWLAA3008E: Wyst\u0105pi\u0142 b\u0142\u0105d podczas pobierania bie\u017c\u0105cej strony. Nie mo\u017cna wy\u015bwietli\u0107 strony pomocy." },
			{ "ERROR_PAGE_HELP_TAG",
					"CWLAA3009E: Wyst\u0105pi\u0142 b\u0142\u0105d podczas pobierania i tworzenia adresu URL pomocy dla strony konsoli Integrated Solutions Console. Nie mo\u017cna wy\u015bwietli\u0107 strony pomocy." },
			{ "ERROR_PAGE_HELP",
					"CWLAA3010E: Wyst\u0105pi\u0142 nieoczekiwany wyj\u0105tek w znaczniku pageHelp. Nie mo\u017cna wy\u015bwietli\u0107 strony pomocy." } };
}
