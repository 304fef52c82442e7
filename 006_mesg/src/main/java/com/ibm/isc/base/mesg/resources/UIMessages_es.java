/*
 * Spanish (es) text for the seven Welcome page message keys defined in UIMessages, supplied to
 * ListResourceBundle as a static key/value table through getContents. getBundle uses this class
 * for a locale whose language is es. Any key it lacks would be resolved from the UIMessages
 * parent. Each value begins with the same CWLAA ID as the base entry for that key, so logs match
 * across locales.
 */
package com.ibm.isc.base.mesg.resources;

import java.util.ListResourceBundle;

public class UIMessages_es extends ListResourceBundle {
	/**
	 * Hands ListResourceBundle the static array itself; the rows are shared by all instances and
	 * mapped by key.
	 */
	public Object[][] getContents() {
		return resources;
	}

	/**
	 * Each row is {key, value} with non-null strings, and the order of rows does not affect
	 * lookup. No value has a {n} slot, so callers need no arguments. Keys must match the seven in
	 * UIMessages exactly, otherwise the parent's text is shown for that key.
	 */
	private static final Object resources[][] = { 
			
	 {"PS_TRIGGER_EXCEPTION",
	  "CWLAA3501E: Se ha producido una excepci\u00f3n desencadenante en la biblioteca del componente web. La acci\u00f3n solicitada en la p\u00e1gina de bienvenida de Integrated Solutions Console no ha sido satisfactoria."},
	
	 {"PS_REQUEST_EXCEPTION",
	  "CWLAA3502E: Se ha producido un error al manejar una petici\u00f3n. La acci\u00f3n solicitada en la p\u00e1gina de bienvenida de Integrated Solutions Console no ha sido satisfactoria. "},
	
	 {"ISC_WELCOME_COMPS1",
	  "CWLAA3503E: Se ha producido un error al recuperar la lista de conjuntos de programas que utilizan las API de almacenamiento de datos. La lista de conjuntos de programas no se puede visualizar en la p\u00e1gina de bienvenida de Integrated Solutions Console."},
	
	 {"ISC_WELCOME_COMPS2",
	  "CWLAA3504E: Se ha producido un error de entrada/salida al recuperar la lista de componentes que utilizan las API de almacenamiento de datos. La lista de conjuntos de programas no se puede visualizar en la p\u00e1gina de bienvenida de Integrated Solutions Console."},
	
	 {"MISSING_RESOURCE_BUNDLE",
	  "CWLAA3505E:  No se ha encontrado el paquete de recursos especificado en el componente xml, por lo tanto el t\u00edtulo del conjunto de programas que se visualiza tiene el valor de isckey."},
	
	 {"KEY_NOT_FOUND_EXCEPTION",
	  "CWLAA3506E:  No se ha encontrado la clave para el t\u00edtulo del conjunto de programas, tal como se ha especificado en el componente xml, por lo tanto, el t\u00edtulo del conjunto de programas que se visualiza tiene el valor de isckey.  "},
	
	 {"UNSUPPORTED_ENCODING_EXCEPTION",
	  "CWLAA3507E: Se ha producido una excepci\u00f3n al convertir el formato utf8 de la clave a formato unicode, el t\u00edtulo del conjunto de programas no se puede visualizar correctamente. "},
	
	
	};
}
