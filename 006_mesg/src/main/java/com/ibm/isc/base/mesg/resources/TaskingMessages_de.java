/*
 * Provides the German texts for the tasking message keys, picked by ResourceBundle.getBundle for
 * locales whose language is de. The base TaskingMessages class acts as parent for any key not
 * found here. Keys and leading message IDs mirror the base table; only the sentence after the ID
 * differs. Umlauts and the sharp s are given as Unicode escape sequences, which the compiler
 * converts before the string is built.
 */
package com.ibm.isc.base.mesg.resources;

import java.util.ListResourceBundle;

/**
 * 
 * Messages for the tasking package
 * 
 * 
 */

public class TaskingMessages_de extends ListResourceBundle {

	/**
	 * Hands ListResourceBundle the shared static array, which the bundle turns into a key map on
	 * first use. Row order therefore has no effect on lookup. Each key should appear once, since a
	 * repeated key keeps only the later text.
	 */
	public Object[][] getContents() {
		return resources;
	}

	/**
	 * In COMMAND_EXCEPTION and COMMAND_FAILED_EXCEPTION, the backslash before each apostrophe is a
	 * Java string escape, so the stored text holds a plain apostrophe around the exception name.
	 * In PORTLET_TITLE_ERROR_DB, the {0} placeholder sits before the closing verb, as German word
	 * order puts it. It still takes the same first argument as in the English text.
	 */
	private static final Object[][] resources = {
			{
					"ACTION_FAILED",
					"CWLAA1009E: Beim Senden einer Aktion an ein Portlet ist ein Fehler aufgetreten." },

			{
					"AUTO_PAGE_DELETE_FAILED",
					"CWLAA1013E: Beim L\u00f6schen von Seiten nach der Beendigung einer Benutzersitzung ist ein Fehler aufgetreten." },

			{
					"COMMAND_EXCEPTION",
					"CWLAA1016E: Eine Ausnahme \'CommandException\' ist aufgetreten.  Die angeforderte Aktion kann nicht ausgef\u00fchrt werden." },

			{
					"COMMAND_FAILED",
					"CWLAA1003E: Die angeforderte Aktion war nicht erfolgreich.  Wenden Sie sich an den Kundendienst. " },

			{
					"COMMAND_FAILED_EXCEPTION",
					"CWLAA1017E: Eine Ausnahme \'CommandFailedException\' ist aufgetreten.  Die angeforderte Aktion kann nicht ausgef\u00fchrt werden." },

			{
					"CREATE_URL",
					"CWLAA1007E: Beim Erstellen der Umleitung f\u00fcr die URL ist ein Fehler aufgetreten." },

			{
					"LISTENER_UNEXPECTED_ERROR",
					"CWLAA1012E: Ein Listener f\u00fcr Portletexemplare hat beim Empfangen eines Schlie\u00dfereignisses einen Fehler generiert." },

			{
					"MISSING_ACCESS",
					"CWLAA1002E: Der Benutzer {0} verf\u00fcgt nicht \u00fcber die Berechtigung zum Ausf\u00fchren der angeforderten Aktion." },

			{
					"MODEL_ERROR",
					"CWLAA1014E: Beim Abfragen eines Portalmodells ist ein Fehler aufgetreten." },

			{
					"NOTIFY_LISTENER_FAILED_DB",
					"CWLAA1011E: Im Datenrepository ist ein Fehler aufgetreten, w\u00e4hrend ein Listener f\u00fcr Portletexemplare \u00fcber ein Schlie\u00dfereignis benachrichtigt wurde." },

			{
					"NO_PAGE_UID_FOUND",
					"CWLAA1008E: Die UID f\u00fcr die angeforderte Seite fehlt in der Anforderungs-URL." },

			{
					"NULL_PAGE_HANDLE",
					"CWLAA1022E: In der Anforderung wurde keine Zielseite angegeben." },

			{
					"NULL_PORTLET_INSTANCE",
					"CWLAA1021E: In der Anforderung wurde kein Zielportlet angegeben. " },

			{
					"PAGE_NOT_CREATED",
					"CWLAA1020E: Die Seite {0} kann nicht im Kontext aufgerufen werden." },

			{
					"PAGE_NOT_FOUND",
					"CWLAA1004E: Die Basisseite {0} wurde nicht gefunden. M\u00f6glicherweise verf\u00fcgt der Benutzer nicht \u00fcber die erforderlichen Berechtigungen zum Anzeigen der Seite." },

			{
					"PORTLET_APPL_NOT_FOUND",
					"CWLAA1023E: Die konkrete Portletanwendung {0} ist nicht installiert." },

			{
					"PORTLET_DISCOVERY_FAILED",
					"CWLAA1010E: Im Datenrepository ist ein Fehler aufgetreten, w\u00e4hrend die Portletexemplare auf der Seite ausfindig gemacht wurden." },

			{
					"PORTLET_NOT_CREATED",
					"CWLAA1019E: Das konkrete Portlet {1} in der konkreten Portletanwendung {0} kann nicht im Kontext gestartet werden." },

			{
					"PORTLET_NOT_FOUND",
					"CWLAA1024E: Das konkrete Portlet {0} wurde nicht in der angegebenen konkreten Portletanwendung gefunden." },

			{
					"PORTLET_TITLE_ERROR_DB",
					"CWLAA1015E: Im Datenrepository ist ein Fehler beim Abrufen des Portlettitels {0} aufgetreten." },

			{
					"REDIRECT",
					"CWLAA1006E: Beim Erstellen der Umleitungs-URL ist ein Problem aufgetreten.  Wenden Sie sich an den Kundendienst." },

			{
					"TEMPLATE_UID_INFO",
					"CWLAA1005I: Die aufzurufende Basisseite ist {0}." },

			{
					"UNEXPECTED",
					"CWLAA1001E: Ein unerwarteter Fehler ist aufgetreten.  Wenden Sie sich an den Kundendienst." }, };

}
