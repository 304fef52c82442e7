/*
 * Supplies Italian text for ten error keys about starting the console help and building help URLs.
 * Message IDs do not follow row order: ECLIPSE_HOME carries CWLAA3002E and comes before
 * WPS_PRPERTIES_FILE with CWLAA3001E, which is harmless because lookup goes by key, never by
 * position. Each key maps to the same message ID as in the other locale bundles, so a change to
 * one ID needs the same change in every locale.
 */
package com.ibm.isc.base.mesg.resources;

import java.util.ListResourceBundle;

/**
 * getBundle derives candidate class names by appending locale suffixes: for Italian in Italy it
 * tries EclipseMessages_it_IT, then EclipseMessages_it, so this class serves any Italian country
 * variant without a more specific bundle.
 */
public class EclipseMessages_it extends ListResourceBundle {
	/**
	 *  Returns the contents of this ResourceBundle
	 *
	 *@return    Object[][]
	 */

	public Object[][] getContents() {
		// Keys are matched exactly and case-sensitively, so a key such as WPS_PRPERTIES_FILE must
		// keep the spelling callers pass in.
		return resources;
	}

	/**
	 *  The contents of this ResourceBundle in italian.
	 */
	private final static Object[][] resources = {
			{ "ECLIPSE_HOME",
					"CWLAA3002E: Si \u00e8 verificato un errore durante la lettura della directory principale Eclipse dal file wps.properties. La guida per Integrated Solutions Console non pu\u00f2 essere avviata." },
			{ "WPS_PRPERTIES_FILE",
					"CWLAA3001E: Il file wps.properties non \u00e8 stato trovato. La guida per Integrated Solutions Console non pu\u00f2 essere avviata." },
			{ "ECLIPSE_PORT",
					"CWLAA3004E: Si \u00e8 verificato un errore durante la lettura della posta per Eclipse. La guida per Integrated Solutions Console non pu\u00f2 essere avviata." },
			{ "ECLIPSE_CONNECTION_FILE",
					"CWLAA3003E: Il file .connection non \u00e8 stato trovato. La guida per Integrated Solutions Console non pu\u00f2 essere avviata." },
			{ "CONSOLE_PORTLET_HELP",
					"CWLAA3005E: Si \u00e8 verificato un errore durante la creazione dell'URL della guida per un portlet di Integrated Solutions Console. La guida del portlet non pu\u00f2 essere visualizzata." },
			{ "ADMIN_PORTLET_HELP",
					"CWLAA3006E: Si \u00e8 verificato un errore durante la creazione dell'URL della guida per il portlet di gestione in Integrated Solutions Console. La guida del portlet non pu\u00f2 essere visualizzata." },
			{ "PAGE_HELP",
					"CWLAA3007E: Si \u00e8 verificato un errore durante la creazione dell'URL della guida per una pagina di Integrated Solutions Console. La pagina della guida non pu\u00f2 essere visualizzata." },
			{ "CURRENT_PAGE",
					"CWLAA3008E: Si \u00e8 verificato un errore durante il richiamo della pagina corrente. La pagina della guida non pu\u00f2 essere visualizzata." },
			{ "ERROR_PAGE_HELP_TAG",
					"CWLAA3009E: Si \u00e8 verificato un errore durante il richiamo e la creazione dell'URL della guida per una pagina di Integrated Solutions Console. La pagina della guida non pu\u00f2 essere visualizzata." },
			{ "ERROR_PAGE_HELP",
					"CWLAA3010E: Si \u00e8 verificata un'eccezione imprevista nella tag pageHelp. La pagina della guida non pu\u00f2 essere visualizzata." } };
}
