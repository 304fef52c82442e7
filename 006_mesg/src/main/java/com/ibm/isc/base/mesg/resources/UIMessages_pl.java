/*
 * Polish text for the UIMessages bundle, selected by ResourceBundle.getBundle through the _pl
 * suffix for a Polish locale. The superclass builds its key map from the rows that getContents
 * returns, and a lookup of a key that is not listed falls through to the parent bundles. Keys and
 * CWLAA codes are the same as in the other language classes.
 */
package com.ibm.isc.base.mesg.resources;

import java.util.ListResourceBundle;

//message file for UIMessages Bundle.

public class UIMessages_pl extends ListResourceBundle {
	/**
	 * Hands back the static table itself, which the superclass reads when it builds its lookup.
	 */
	public Object[][] getContents() {
     return resources;
	}

	/**
	 * Rows are {key, message} pairs; PS_REQUEST_EXCEPTION, for example, maps to the CWLAA3502E
	 * message, as in every other language class shown.
	 */
	private static final Object[][] resources = { 
		{"ISC_WELCOME_COMPS1", "CWLAA3503E: Wystąpił błąd podczas pobierania listy pakietów za pomocą funkcji API składnicy danych. Nie można wyświetlić listy pakietów na stronie powitania konsoli Integrated Solutions Console."},

		{"ISC_WELCOME_COMPS2", "CWLAA3504E: Wystąpił błąd wejścia/wyjścia podczas pobierania listy komponentów za pomocą funkcji API składnicy danych. Nie można wyświetlić listy pakietów na stronie powitania konsoli Integrated Solutions Console."},

		{"KEY_NOT_FOUND_EXCEPTION", "CWLAA3506E: Nie znaleziono klucza pakietu określonego w komponencie xml, dlatego wyświetlony tytuł pakietu to wartość zmiennej isckey."},

		{"MISSING_RESOURCE_BUNDLE", "CWLAA3505E: Nie znaleziono dodatkowych zasobów określonych w komponencie xml, dlatego wyświetlony tytuł pakietu to wartość zmiennej isckey."},

		{"PS_REQUEST_EXCEPTION", "CWLAA3502E: Wystąpił błąd podczas obsługi żądania. Żądana akcja na stronie powitania konsoli Integrated Solutions Console nie powiodła się."},

		{"PS_TRIGGER_EXCEPTION", "CWLAA3501E: W bibliotece komponentów WWW wystąpił wyjątek wyzwalacza. Żądana akcja na stronie powitania konsoli Integrated Solutions Console nie powiodła się."},

		{"UNSUPPORTED_ENCODING_EXCEPTION", "CWLAA3507E: Wystąpił wyjątek przy przekształcaniu klucza z formatu utf 8 na format unicode. Tytuł pakietu może być wyświetlany niepoprawnie."}

	};
}
