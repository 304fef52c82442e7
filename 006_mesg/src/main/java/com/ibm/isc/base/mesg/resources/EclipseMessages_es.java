/*
 * Spanish variant of the console help error bundle, with the same ten keys and message IDs as the
 * default EclipseMessages. getBundle picks it for Spanish locales, and a request for es_ES or
 * another Spanish country also lands here when no country-specific class exists.
 */
package com.ibm.isc.base.mesg.resources;

import java.util.ListResourceBundle;

public class EclipseMessages_es extends ListResourceBundle {

	/**
	 * Returns the same static array on every call; ListResourceBundle reads it on the first lookup
	 * to build its key table.
	 */
	public Object[][] getContents() {
		return resources;
	}

	/**
	 * Texts are plain strings with no MessageFormat placeholders, so callers can display them
	 * exactly as returned; a key missing from this array is resolved from the default bundle.
	 */
	private static final Object[][] resources = {

		{ "WPS_PRPERTIES_FILE",
		"CWLAA3001E: No se ha encontrado el archivo wps.properties. No se puede iniciar la ayuda para Integrated Solutions Console." },
		{
			"ECLIPSE_HOME",
			"CWLAA3002E: Se ha producido un error al leer el directorio inicial de Eclipse desde el archivo wps.properties. No se puede iniciar la ayuda para Integrated Solutions Console." },
		{ "ECLIPSE_CONNECTION_FILE",
		"CWLAA3003E: No se ha encontrado el archivo de conexión. No se puede iniciar la ayuda para Integrated Solutions Console." },
		{ "ECLIPSE_PORT",
		"CWLAA3004E: Se ha producido un error al leer el puerto para Eclipse. No se puede iniciar la ayuda para Integrated Solutions Console." },
		{ "CONSOLE_PORTLET_HELP",
		"CWLAA3005E: Se ha producido un error al crear el URL de ayuda para un portlet de Integrated Solutions. No se puede visualizar la ayuda del portlet." },
		{ "ADMIN_PORTLET_HELP",
		"CWLAA3006E: Se ha producido un error al crear el URL de ayuda para un portlet de administración en Integrated Solutions Console. No se puede visualizar la ayuda del portlet." },
		{ "PAGE_HELP",
		"CWLAA3007E: Se ha producido un error al crear el URL de ayuda para una página de Integrated Solutions Console. No se puede visualizar la ayuda." },
		{ "CURRENT_PAGE",
		"CWLAA3008E: Se ha producido un error al recuperar la página actual. Noe se puede visualizar la página de ayuda." },
		{ "ERROR_PAGE_HELP_TAG",
		"CWLAA3009E: Se ha producido un error al recuperar y al crear el URL de ayuda para una página de Integrated Solutions Console. No se puede visualizar la página de ayuda." },
		{ "ERROR_PAGE_HELP",
		"CWLAA3010E: Se ha producido una excepción inesperada en el código pageHelp. No se puede visualizar la página de ayuda." }
	
	};
}
