/*
 * German variant of the console help error bundle: ten key and text pairs whose texts start with
 * the same message IDs as the default EclipseMessages. getBundle returns it for German locales,
 * and a key missing here falls back to the default bundle's English text rather than failing.
 */
package com.ibm.isc.base.mesg.resources;

import java.util.ListResourceBundle;

public class EclipseMessages_de extends ListResourceBundle {

	/**
	 * ListResourceBundle calls this lazily and only once per bundle instance, then serves every
	 * getString or getObject call from its own table.
	 */
	public Object[][] getContents() {
		return resources;
	}

	/**
	 * Each row is key first and text second; swapped entries would register the text as a key, and
	 * a null in either slot raises NullPointerException when the table is built.
	 */
	private static final Object[][] resources = {

		{ "WPS_PRPERTIES_FILE",
		"CWLAA3001E: Die Datei 'wps.properties' wurde nicht gefunden. Die Hilfe für Integrated Solutions Console kann nicht gestartet werden." },
		{
			"ECLIPSE_HOME",
			"CWLAA3002E: Beim Lesen des Ausgangsverzeichnisses für Eclipse in der Datei 'wps.properties' ist ein Fehler aufgetreten. Die Hilfe für Integrated Solutions Console kann nicht gestartet werden." },
		{ "ECLIPSE_CONNECTION_FILE",
		"CWLAA3003E: Die Datei '*.connection' wurde nicht gefunden. Die Hilfe für Integrated Solutions Console kann nicht gestartet werden." },
		{ "ECLIPSE_PORT",
		"CWLAA3004E: Beim Lesen des Ports für Eclipse ist ein Fehler aufgetreten. Die Hilfe für Integrated Solutions Console kann nicht gestartet werden." },
		{ "CONSOLE_PORTLET_HELP",
		"CWLAA3005E: Beim Erstellen der Hilfe-URL für ein Integrated Solutions Console-Portlet ist ein Fehler aufgetreten. Die Hilfe für das Portlet kann nicht angezeigt werden." },
		{ "ADMIN_PORTLET_HELP",
		"CWLAA3006E: Beim Erstellen der Hilfe-URL für ein Verwaltungsportlet in Integrated Solutions Console ist ein Fehler aufgetreten. Die Hilfe für das Portlet kann nicht angezeigt werden." },
		{ "PAGE_HELP",
		"CWLAA3007E: Beim Erstellen der Hilfe-URL für eine Integrated Solutions Console-Seite ist ein Fehler aufgetreten. Die Hilfeseite kann nicht angezeigt werden." },
		{ "CURRENT_PAGE",
		"CWLAA3008E: Beim Abrufen der aktuellen Seite ist ein Fehler aufgetreten. Die Hilfeseite kann nicht angezeigt werden." },
		{ "ERROR_PAGE_HELP_TAG",
		"CWLAA3009E: Beim Abrufen und Erstellen der Hilfe-URL für eine Integrated Solutions Console-Seite ist ein Fehler aufgetreten. Die Hilfeseite kann nicht angezeigt werden." },
		{ "ERROR_PAGE_HELP",
		"CWLAA3010E: Im Tag 'pageHelp' ist eine unerwartete Ausnahme aufgetreten. Die Hilfeseite kann nicht angezeigt werden." }
	
	};
}
