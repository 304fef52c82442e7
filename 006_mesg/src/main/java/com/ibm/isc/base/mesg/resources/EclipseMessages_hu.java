/*
 * Supplies Hungarian text for the same ten keys, each value opening with the message ID that the
 * other locale bundles pair with that key, for example CWLAA3002E for ECLIPSE_HOME. Callers reach
 * it only through ResourceBundle lookup by key; the class keeps no other state.
 */
package com.ibm.isc.base.mesg.resources;

import java.util.ListResourceBundle;

public class EclipseMessages_hu extends ListResourceBundle {
	/**
	 *  Returns the contents of this ResourceBundle
	 * 
	 *@return    Object[][]
	 */

	public Object[][] getContents() {
		// ListResourceBundle reads these rows on the first lookup and builds its key map from
		// them; getString casts each value to String, so every second element must remain a
		// String.
		return resources;
	}

	/**
	 * The contents of this ResourceBundle in Hungarian. 
	 */
	private final static Object[][] resources =
		{
			{
				"ECLIPSE_HOME",
				"CWLAA3002E: Hiba történt az Eclipse saját könyvtárának olvasása közben a wps.properties fájlból. Az Integrated Solutions Console súgója nem indítható el." },
			{
				"WPS_PRPERTIES_FILE",
				"CWLAA3001E: A wps.properties fájl nem található. Az Integrated Solutions Console súgója nem indítható el." },
			{
				"ECLIPSE_PORT",
				"CWLAA3004E: Hiba történt az Eclipse portjának olvasása közben. Az Integrated Solutions Console súgója nem indítható el." },
			{
				"ECLIPSE_CONNECTION_FILE",
				"CWLAA3003E: A .connection fájl nem található. Az Integrated Solutions Console súgója nem indítható el." },
			{
				"CONSOLE_PORTLET_HELP",
				"CWLAA3005E: Hiba történt az Integrated Solutions Console portál kisalkalmazás súgó URL címének létrehozása közben. A portál kisalkalmazás súgója nem jeleníthető meg." },
			{
				"ADMIN_PORTLET_HELP",
				"CWLAA3006E: Hiba történt adminisztrátori kisalkalmazás súgó URL címének létrehozása közben az Integrated Solutions Console konzolban. A portál kisalkalmazás súgója nem jeleníthető meg." },
			{
				"PAGE_HELP",
				"CWLAA3007E: Hiba történt az Integrated Solutions Console oldal súgó URL címének létrehozása közben. A súgó oldal nem jeleníthető meg." },
			{
				"CURRENT_PAGE",
				"CWLAA3008E: Hiba történt az aktuális oldal visszakeresése közben. A súgó oldal nem jeleníthető meg." },
			{
				"ERROR_PAGE_HELP_TAG",
				"CWLAA3009E: Hiba történt az Integrated Solutions Console oldal súgó URL címének visszakeresése és létrehozása közben. A súgó oldal nem jeleníthető meg." },
			{
				"ERROR_PAGE_HELP",
				"CWLAA3010E: Váratlan kivétel a pageHelp címkében. A súgó oldal nem jeleníthető meg." } };

}
