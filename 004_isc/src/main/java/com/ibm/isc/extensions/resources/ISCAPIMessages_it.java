package com.ibm.isc.extensions.resources;

import java.util.ListResourceBundle;

/**
 * The ISCAPIMessages_it resource bundle contains the error messages for the extension API.
 * The message key is prefixed with ERROR to indicate that the messages are errors.
 * The locale is Italian.  
 */
public class ISCAPIMessages_it extends ListResourceBundle{
	/**
	 * The digit after each key's last underscore gives how many {n} slots its pattern fills. For
	 * example, ERROR_COULD_NOT_PROVIDE_NEW_PAGE_CONTEXT_2 formatted with ctx1 and home puts ctx1
	 * for {0} and home for {1}. The EJPTM code in front stays the same as in the other languages.
	 */
	private static final Object[][] resources = {
	    { "ERROR_COULD_NOT_ADD_PORTLET_3", "EJPTM0000E: Non \u00e8 stato possibile avviare il portlet {0} su {1} sotto {2}." },
		{ "ERROR_COULD_NOT_INITIALIZE_HANDLE_FACTORY_0", "EJPTM0001E: Impossibile inizializzare HandleFactory." },
		{ "ERROR_COULD_NOT_INITIALIZE_CONTEXT_HANDLER_0", "EJPTM0002E: Impossibile inizializzare Context-Handler." },
		{ "ERROR_COULD_NOT_RESOLVE_EXTENSION_POINT_ID_1", "EJPTM0003E: ObjectID per il punto di estensione {0} non \u00e8 definito." },
		{ "ERROR_COULD_NOT_RETRIEVE_PAGE_ITERATOR_1", "EJPTM0004E: Impossibile richiamare Page-Iterator per BasePage {0}." },
		{ "ERROR_COULD_NOT_PROVIDE_NEW_PAGE_CONTEXT_2", "EJPTM0005E: Impossibile fornire nuovo contesto di pagina {0} per {1}." },
		{ "ERROR_COULD_NOT_PROVIDE_NEW_PORTLET_CONTEXT_2", "EJPTM0006E: Impossibile fornire nuovo contesto di portlet {0} per {1}." },
		{ "ERROR_PORTLET_INSTANCE_IS_NULL_0", "EJPTM0007E: Nella richiesta non \u00e8 stato specificato un portlet di destinazione." },
		{ "ERROR_COULD_NOT_MAP_PORTLET_DEFINITION_1", "EJPTM0008E: Impossibile rilevare PortletDefinition {0}." },
		{ "ERROR_COULD_NOT_SET_PAGE_0", "EJPTM0009E: Impossibile impostare la pagina corrente." },
		{ "ERROR_COULD_NOT_DISCOVER_PORTLETS_ON_PAGE_1", "EJPTM0010E: Impossibile rilevare portlet sulla pagina {0}." },
		{ "ERROR_COULD_NOT_RETRIEVE_CONTENT_MODEL_1", "EJPTM0011E: Impossibile richiamare il modello di contenuto della pagina {0}." },
		{ "ERROR_COULD_NOT_ADD_PAGE_2", "EJPTM0012E: Non \u00e8 stato possibile aggiungere la pagina per {0} sotto {1}." },
		{ "ERROR_COULD_NOT_CREATE_PROPERTY_VALUES_FROM_CONTEXT_1", "EJPTM0013E: Non \u00e8 stato possibile creare PropertyValue[] dal contesto {0}." },
		{ "ERROR_COULD_NOT_GET_CURRENT_PAGE_ID_0", "EJPTM0014E: Impossibile ottenere la pagina corrente." },
		{ "ERROR_IN_MODEL_HANDLING_0", "EJPTM0015E: Si \u00e8 verificata un'eccezione in Model-Handling." },
		{ "ERROR_COULD_NOT_SET_PORTLET_0", "EJPTM0016E: Impossibile  impostare il portlet corrente." },
		{ "ERROR_COULD_NOT_REMOVE_PORTLET_2", "EJPTM0017E: Impossibile rimuovere il portlet{0} dalla pagina {1}." },
		{ "ERROR_COULD_NOT_REMOVE_PAGE_1", "EJPTM0018E: Impossibile rimuovere la pagina {0}." },
		{ "ERROR_PAGE_HANDLE_IS_NULL_1", "EJPTM0019E: PageHandle \u00e8 nullo {0}." },
		{ "ERROR_GENERAL_EXCEPTION_1", "EJPTM0020E: Si \u00e8 verificata un''eccezione generale {0}." } };

	/**
	 * Returns the static array that ListResourceBundle reads once, on the first lookup, into its
	 * key table; a null key or value in it makes that load throw NullPointerException.
	 */
	public Object[][] getContents() {
		return resources;
	}
}
