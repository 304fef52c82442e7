package com.ibm.isc.extensions.resources;

import java.util.ListResourceBundle;

/**
 * The ISCAPIMessages_es resource bundle contains the error messages for the extension API.
 * The message key is prefixed with ERROR to indicate that the messages are errors.
 * The locale is Spanish.  
 */
public class ISCAPIMessages_es extends ListResourceBundle{
	/**
	 * The trailing digit of each key gives how many {n} slots its pattern needs.
	 * ERROR_COULD_NOT_REMOVE_PORTLET_2 takes two, so the arguments P1 and home put P1 where {0}
	 * stands and home where {1} stands. Only the text after the EJPTM code is translated, and the
	 * code stays the same as in the other languages.
	 */
	private static final Object[][] resources = {
	    { "ERROR_COULD_NOT_ADD_PORTLET_3", "EJPTM0000E: El portlet {0} no se ha podido iniciar en {1} en {2}." },
		{ "ERROR_COULD_NOT_INITIALIZE_HANDLE_FACTORY_0", "EJPTM0001E: No se ha podido inicializar HandleFactory." },
		{ "ERROR_COULD_NOT_INITIALIZE_CONTEXT_HANDLER_0", "EJPTM0002E: No se ha podido iniciar el manejador de contexto." },
		{ "ERROR_COULD_NOT_RESOLVE_EXTENSION_POINT_ID_1", "EJPTM0003E: No se ha definido el ID de objeto para el punto de extensi\u00f3n {0}." },
		{ "ERROR_COULD_NOT_RETRIEVE_PAGE_ITERATOR_1", "EJPTM0004E: No se ha podido recuperar el iterador de p\u00e1gina para la p\u00e1gina b\u00e1sica {0}." },
		{ "ERROR_COULD_NOT_PROVIDE_NEW_PAGE_CONTEXT_2", "EJPTM0005E: No se ha podido proporcionar contexto de p\u00e1gina {0} nuevo para {1}." },
		{ "ERROR_COULD_NOT_PROVIDE_NEW_PORTLET_CONTEXT_2", "EJPTM0006E: No se ha podido proporcionar contexto de portlet {0} nuevo para {1}." },
		{ "ERROR_PORTLET_INSTANCE_IS_NULL_0", "EJPTM0007E: No se ha especificado un portlet de destino en la petici\u00f3n." },
		{ "ERROR_COULD_NOT_MAP_PORTLET_DEFINITION_1", "EJPTM0008E: No se ha podido encontrar la definici\u00f3n de portlet {0}." },
		{ "ERROR_COULD_NOT_SET_PAGE_0", "EJPTM0009E: No se ha podido establecer la p\u00e1gina actual." },
		{ "ERROR_COULD_NOT_DISCOVER_PORTLETS_ON_PAGE_1", "EJPTM0010E: No se han podido descubrir portlets en la p\u00e1gina {0}." },
		{ "ERROR_COULD_NOT_RETRIEVE_CONTENT_MODEL_1", "EJPTM0011E: No se ha podido recuperar el modelo de contenidos de la p\u00e1gina {0}." },
		{ "ERROR_COULD_NOT_ADD_PAGE_2", "EJPTM0012E: No se ha podido a\u00f1adir la p\u00e1gina para {0} en {1}." },
		{ "ERROR_COULD_NOT_CREATE_PROPERTY_VALUES_FROM_CONTEXT_1", "EJPTM0013E: No se ha podido crear PropertyValue[] a partir del contexto {0}." },
		{ "ERROR_COULD_NOT_GET_CURRENT_PAGE_ID_0", "EJPTM0014E: No se ha podido obtener la p\u00e1gina actual." },
		{ "ERROR_IN_MODEL_HANDLING_0", "EJPTM0015E: Se ha producido una excepci\u00f3n en el manejador de modelos." },
		{ "ERROR_COULD_NOT_SET_PORTLET_0", "EJPTM0016E: No se ha podido establecer el portlet actual." },
		{ "ERROR_COULD_NOT_REMOVE_PORTLET_2", "EJPTM0017E: No se ha podido eliminar el portlet {0} de la p\u00e1gina {1}." },
		{ "ERROR_COULD_NOT_REMOVE_PAGE_1", "EJPTM0018E: No se ha podido eliminar la p\u00e1gina {0}." },
		{ "ERROR_PAGE_HANDLE_IS_NULL_1", "EJPTM0019E: El manejador de p\u00e1ginas es nulo {0}." },
		{ "ERROR_GENERAL_EXCEPTION_1", "EJPTM0020E: Se ha producido una excepci\u00f3n general {0}." } };

	/**
	 * Hands the static array to ListResourceBundle, which reads it once, on the first lookup, into
	 * its own key table; a null key or value in it makes that load throw NullPointerException.
	 */
	public Object[][] getContents() {
		return resources;
	}
}
