/*
 * Italian text for the UIMessages bundle, loaded through ResourceBundle.getBundle when the
 * locale's language is Italian. The rows of the static table become the bundle's key/message map,
 * and callers read them by key with getString or getObject. Keys and message codes line up with
 * the other language classes, so a lookup of UNSUPPORTED_ENCODING_EXCEPTION gives a CWLAA3507E
 * message in any of them.
 */
package com.ibm.isc.base.mesg.resources;

import java.util.ListResourceBundle;

//message file for UIMessages Bundle.

public class UIMessages_it extends ListResourceBundle {
	/**
	 * The superclass calls this when it builds its lookup and reads the pairs from the shared
	 * array it returns.
	 */
	public Object[][] getContents() {
     return resources;
	}

	/**
	 * If a key were repeated, the later row would replace the earlier one when ListResourceBundle
	 * puts the pairs into its map, and a null key or value would make it throw
	 * NullPointerException.
	 */
	private static final Object[][] resources = { 
		{"ISC_WELCOME_COMPS1", "CWLAA3503E: Si è verificato un errore durante il richiamo dell'elenco di suite mediante le API di datastore. L'elenco di suite non può essere visualizzato sulla pagina di benvenuto di Integrated Solutions Console."},

		{"ISC_WELCOME_COMPS2", "CWLAA3504E: Si è verificato un errore di input/output durante il richiamo dell'elenco di componenti mediante le API di datastore. L'elenco di suite non può essere visualizzato sulla pagina di benvenuto di Integrated Solutions Console."},

		{"KEY_NOT_FOUND_EXCEPTION", "CWLAA3506E:  La chiave per il titolo della suite specificata nel componente xml non è stata trovata, pertanto il titolo della suite visualizzato è il valore di isckey."},

		{"MISSING_RESOURCE_BUNDLE", "CWLAA3505E:  L'handle di risorsa specificato nel componente xml non è stato trovato, pertanto il titolo della suite visualizzato è il valore di isckey."},

		{"PS_REQUEST_EXCEPTION", "CWLAA3502E: Si è verificato un errore durante la gestione di una richiesta. L'azione richiesta sulla pagina di benvenuto di Integrated Solutions Console non è riuscita."},

		{"PS_TRIGGER_EXCEPTION", "CWLAA3501E: Si è verificata un'eccezione di trigger nella libreria di componenti Web. L'azione richiesta sulla pagina di benvenuto di Integrated Solutions Console non è riuscita."},

		{"UNSUPPORTED_ENCODING_EXCEPTION", "CWLAA3507E: Si è verificata un'eccezione durante la conversione della chiave dal formato utf al formato unicode, il titolo della  potrebbe non essere visualizzato correttamente. "}

	};
}
