/*
 * Czech (cs) text for the seven Welcome page message keys from UIMessages, given to
 * ListResourceBundle as a static key/value table through getContents. getBundle selects this class
 * for a locale whose language is cs. Any key missing here would resolve from the UIMessages
 * parent. Each value keeps the same CWLAA ID as the base entry for its key.
 */
package com.ibm.isc.base.mesg.resources;

import java.util.ListResourceBundle;

public class UIMessages_cs extends ListResourceBundle {
	/**
	 * Returns the shared static array rather than a copy; the lookup map is built from it.
	 */
	public Object[][] getContents() {
		return resources;
	}

	/**
	 * Keys must match UIMessages exactly, or lookups fall through to the parent's text. Values are
	 * returned verbatim, including any trailing space, and contain no {n} slots. The empty
	 * trailing comma after the last row adds no element.
	 */
	private static final Object resources[][] = { 
			
	 {"PS_TRIGGER_EXCEPTION",
	  "CWLAA3501E: Do\u0161lo k v\u00fdjimce spou\u0161t\u011b\u010de v knihovn\u011b webov\u00fdch komponent. Po\u017eadovan\u00e1 akce na str\u00e1nce V\u00edtejte konzoly Integrated Solutions Console nebyla \u00fasp\u011b\u0161n\u00e1."},
	
	 {"PS_REQUEST_EXCEPTION",
	  "CWLAA3502E: Do\u0161lo k chyb\u011b p\u0159i obsluze po\u017eadavku. Po\u017eadovan\u00e1 akce na str\u00e1nce V\u00edtejte konzoly Integrated Solutions Console nebyla \u00fasp\u011b\u0161n\u00e1. "},
	
	 {"ISC_WELCOME_COMPS1",
	  "CWLAA3503E: Do\u0161lo k chyb\u011b p\u0159i na\u010d\u00edt\u00e1n\u00ed seznamu sad pomoc\u00ed rozhran\u00ed API pam\u011bti dat. Seznam sad nem\u016f\u017ee b\u00fdt zobrazen na str\u00e1nce V\u00edtejte konzoly Integrated Solutions Console."},
	
	 {"ISC_WELCOME_COMPS2",
	  "CWLAA3504E: Do\u0161lo k chyb\u011b vstupu/v\u00fdstupu p\u0159i na\u010d\u00edt\u00e1n\u00ed seznamu komponent pomoc\u00ed rozhran\u00ed API pam\u011bti dat. Seznam sad nem\u016f\u017ee b\u00fdt zobrazen na str\u00e1nce V\u00edtejte konzoly Integrated Solutions Console."},
	
	 {"MISSING_RESOURCE_BUNDLE",
	  "CWLAA3505E: Bal\u00edk prost\u0159edk\u016f specifikovan\u00fd v souboru xml komponent nebyl nalezen, proto zobrazen\u00fd titulek sady je hodnoty isckey."},
	
	 {"KEY_NOT_FOUND_EXCEPTION",
	  "CWLAA3506E: Kl\u00ed\u010d pro titulek sady dle specifikace v souboru xml komponent nebyl nalezen, proto zobrazen\u00fd titulek sady je hodnoty isckey. "},
	
	 {"UNSUPPORTED_ENCODING_EXCEPTION",
	  "CWLAA3507E: Do\u0161lo k v\u00fdjimce p\u0159i p\u0159evodu kl\u00ed\u010de z form\u00e1tu utf 8 do form\u00e1tu unicode, titulek sady nemus\u00ed b\u00fdt zobrazen spr\u00e1vn\u011b. "},
	
	
	};
}
