/*
 * German (de) text for the seven Welcome page message keys from UIMessages, held as a static
 * key/value table that ListResourceBundle reads through getContents. getBundle picks this class
 * for a locale whose language is de. A key absent here would come from the UIMessages parent
 * instead. The CWLAA ID at the start of each value is the same as in the base bundle for that key.
 */
package com.ibm.isc.base.mesg.resources;

import java.util.ListResourceBundle;

public class UIMessages_de extends ListResourceBundle {
	/**
	 * Gives back the static array itself; every instance shares these rows.
	 */
	public Object[][] getContents() {
		return resources;
	}

	/**
	 * Values carry no {n} slots. However, if a caller passes them through MessageFormat, the
	 * single quotes around Willkommen act as quoting and are dropped from the output. Returned
	 * straight from getString, the quotes remain. Keys must match UIMessages exactly, and each key
	 * must appear only once.
	 */
	private static final Object resources[][] = { 
			
	 {"PS_TRIGGER_EXCEPTION",
	  "CWLAA3501E: Eine Ausl\u00f6serausnahme ist in der Web Component Library aufgetreten. Die Aktionsanforderung f\u00fcr die Seite 'Willkommen' von Integrated Solutions Console war nicht erfolgreich."},
	
	 {"PS_REQUEST_EXCEPTION",
	  "CWLAA3502E: Bei der Verarbeitung einer Anforderung ist ein Fehler aufgetreten. Die Aktionsanforderung f\u00fcr die Seite 'Willkommen' von Integrated Solutions Console war nicht erfolgreich. "},
	
	 {"ISC_WELCOME_COMPS1",
	  "CWLAA3503E: Beim Abrufen der Liste der Komponentengruppen mit Datenspeicher-APIs ist ein Fehler aufgetreten. Die Liste der Komponentengruppen kann nicht auf der Seite 'Willkommen' von Integrated Solutions Console angezeigt werden."},
	
	 {"ISC_WELCOME_COMPS2",
	  "CWLAA3504E: Beim Abrufen der Komponentenliste mit Datenspeicher-APIs ist ein Ein-/Ausgabefehler aufgetreten. Die Liste der Komponentengruppen kann nicht auf der Seite 'Willkommen' von Integrated Solutions Console angezeigt werden."},
	
	 {"MISSING_RESOURCE_BUNDLE",
	  "CWLAA3505E: Das in der XML-Datei der Komponente angegebene Ressourcenpaket wurde nicht gefunden. Daher entspricht der angezeigte Titel der Komponentengruppe dem Wert von isckey."},
	
	 {"KEY_NOT_FOUND_EXCEPTION",
	  "CWLAA3506E: Der Schl\u00fcssel f\u00fcr den Titel der Komponentengruppe, der in der XML-Datei der Komponente angegeben wurde, wurde nicht gefunden. Daher entspricht der angezeigte Titel der Komponentengruppe dem Wert von isckey.  "},
	
	 {"UNSUPPORTED_ENCODING_EXCEPTION",
	  "CWLAA3507E: Beim Umwandeln des Schl\u00fcssels aus dem Format UTF-8 in das Format Unicode ist eine Ausnahme aufgetreten. M\u00f6glicherweise wird der Titel der Komponentengruppe nicht korrekt angezeigt. "},
	
	
	};
}
