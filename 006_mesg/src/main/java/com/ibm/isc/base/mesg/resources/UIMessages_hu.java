/*
 * Hungarian text for the UIMessages bundle, chosen by ResourceBundle.getBundle from the _hu suffix
 * when a Hungarian locale is asked for. The superclass fills its lookup from getContents, and a
 * key missing here is searched for in the parent bundles given by locale fallback.
 */
package com.ibm.isc.base.mesg.resources;

import java.util.ListResourceBundle;

//message file for UIMessages Bundle.


public class UIMessages_hu extends ListResourceBundle {
	/**
	 * Every call yields the same array, because only a reference to the static field is returned.
	 */
	public Object[][] getContents() {
     return resources;
	}

	/**
	 * The keys match the French class, so PS_TRIGGER_EXCEPTION starts with CWLAA3501E here as it
	 * does there.
	 */
	private static final Object[][] resources = { 
		{"ISC_WELCOME_COMPS1", "CWLAA3503E: Hiba történt a típus lista adattároló API-kkal való visszakeresése közben. A típusok listáját nem lehet megjeleníteni az Integrated Solutions Console Üdvözlet oldalán."},

		{"ISC_WELCOME_COMPS2", "CWLAA3504E: Bemeneti/kimeneti hiba történt az összetevő lista adattároló API-kkal való visszakeresése közben. A típusok listáját nem lehet megjeleníteni az Integrated Solutions Console Üdvözlet oldalán."},

		{"KEY_NOT_FOUND_EXCEPTION", "CWLAA3506E:  Az összetevő xml-ben megadott típuscím kulcs nem található, így a típus címeként az isckey értéke jelenik meg."},

		{"MISSING_RESOURCE_BUNDLE", "CWLAA3505E: Az összetevő xml-ben megadott erőforrásköteg nem található, így a típus címeként az isckey értéke jelenik meg."},

		{"PS_REQUEST_EXCEPTION", "CWLAA3502E: Hiba egy kérés kezelése közben. Az Integrated Solutions Console Üdvözlet oldalán kért műveletet nem sikerült végrehajtani."},

		{"PS_TRIGGER_EXCEPTION", "CWLAA3501E: Aktiváló kivétel a web össztevő könyvtárban. Az Integrated Solutions Console Üdvözlet oldalán kért műveletet nem sikerült végrehajtani."},

		{"UNSUPPORTED_ENCODING_EXCEPTION", "CWLAA3507E: Hiba történt a kulcs UTF-8 formátumból Unicode formátumra alakítása közben, így a típus címe nem biztos hogy helyesen jelenik meg. "}

	};
}
