/*
 * Czech variant of the console help error bundle, carrying the same ten keys and message IDs as
 * the default EclipseMessages with translated text. getBundle selects it for Czech locales, and
 * any key absent here is resolved through the parent chain to the default bundle.
 */
package com.ibm.isc.base.mesg.resources;

import java.util.ListResourceBundle;

public class EclipseMessages_cs extends ListResourceBundle {

	/**
	 * Returns the shared static array; ListResourceBundle reads it once, on the first lookup, to
	 * build the table that answers every later lookup.
	 */
	public Object[][] getContents() {
		return resources;
	}

	/**
	 * A key repeated within this array keeps only its last text, because the table is built by
	 * putting each row in turn.
	 */
	private static final Object[][] resources = {

		{ "WPS_PRPERTIES_FILE",
		"CWLAA3001E: Soubor file wps.properties nebyl nalezen. Nápovědu pro konzolu Integrated Solutions Console nelze spustit." },
		{
			"ECLIPSE_HOME",
			"CWLAA3002E: Došlo k chybě při čtení domovského adresáře Eclipse ze souboru file wps.properties. Nápovědu pro konzolu Integrated Solutions Console nelze spustit." },
		{ "ECLIPSE_CONNECTION_FILE",
		"CWLAA3003E: Soubor .connection nebyl nalezen. Nápovědu pro konzolu Integrated Solutions Console nelze spustit." },
		{ "ECLIPSE_PORT",
		"CWLAA3004E: Došlo k chybě při čtení portu pro Eclipse. Nápovědu pro konzolu Integrated Solutions Console nelze spustit." },
		{ "CONSOLE_PORTLET_HELP",
		"CWLAA3005E: Došlo k chybě při vytváření adresy URL nápovědy pro portlet Integrated Solutions Console. Nápověda portletu nemůže být zobrazena." },
		{ "ADMIN_PORTLET_HELP",
		"CWLAA3006E: Došlo k chybě při vytváření adresy URL nápovědy pro portlet správy v konzole Integrated Solutions Console. Nápověda portletu nemůže být zobrazena." },
		{ "PAGE_HELP",
		"CWLAA3007E: Došlo k chybě při vytváření adresy URL nápovědy pro stránku Integrated Solutions Console. Stránka nápovědy nemůže být zobrazena." },
		{ "CURRENT_PAGE",
		"CWLAA3008E: Došlo k chybě při načítání aktuální stránky. Stránka nápovědy nemůže být zobrazena." },
		{ "ERROR_PAGE_HELP_TAG",
		"CWLAA3009E: Došlo k chybě při načítání a vytváření adresy URL nápovědy pro stránku Integrated Solutions Console. Stránka nápovědy nemůže být zobrazena." },
		{ "ERROR_PAGE_HELP",
		"CWLAA3010E: Došlo k neočekávané výjimce ve značce pageHelp. Stránka nápovědy nemůže být zobrazena." }
	
	};
}
