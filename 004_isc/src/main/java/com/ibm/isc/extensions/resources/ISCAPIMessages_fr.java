package com.ibm.isc.extensions.resources;

import java.util.ListResourceBundle;

/**
 * The ISCAPIMessages_fr resource bundle contains the error messages for the extension API.
 * The message key is prefixed with ERROR to indicate that the messages are errors.
 * The locale is French.  
 */
public class ISCAPIMessages_fr extends ListResourceBundle{
	/**
	 * The digit at the end of each key is the count of {n} slots its pattern expects. For example,
	 * ERROR_COULD_NOT_ADD_PAGE_2 formatted with the arguments admin and root puts admin in place
	 * of {0} and root in place of {1}. ERROR_COULD_NOT_SET_PAGE_0 has no slots and takes no
	 * arguments.
	 */
	private static final Object[][] resources = {
	    { "ERROR_COULD_NOT_ADD_PORTLET_3", "EJPTM0000E : Le portlet {0} n''a pas pu \u00eatre lanc\u00e9 sur {1} sous {2}." },
		{ "ERROR_COULD_NOT_INITIALIZE_HANDLE_FACTORY_0", "EJPTM0001E : Impossible d'initialiser HandleFactory." },
		{ "ERROR_COULD_NOT_INITIALIZE_CONTEXT_HANDLER_0", "EJPTM0002E : Impossible d'initialiser le gestionnaire de contexte." },
		{ "ERROR_COULD_NOT_RESOLVE_EXTENSION_POINT_ID_1", "EJPTM0003E : L'identificateur ObjectID du point d'extension {0} n'est pas d\u00e9fini." },
		{ "ERROR_COULD_NOT_RETRIEVE_PAGE_ITERATOR_1", "EJPTM0004E : Impossible d'extraire l'it\u00e9rateur de page pour la page de base (BasePage) {0}." },
		{ "ERROR_COULD_NOT_PROVIDE_NEW_PAGE_CONTEXT_2", "EJPTM0005E : Impossible de fournir le nouveau contexte de page {0} pour {1}." },
		{ "ERROR_COULD_NOT_PROVIDE_NEW_PORTLET_CONTEXT_2", "EJPTM0006E : Impossible de fournir le nouveau contexte de portlet {0} pour {1}." },
		{ "ERROR_PORTLET_INSTANCE_IS_NULL_0", "EJPTM0007E : Aucun portlet cible n'a \u00e9t\u00e9 indiqu\u00e9 dans la requ\u00eate." },
		{ "ERROR_COULD_NOT_MAP_PORTLET_DEFINITION_1", "EJPTM0008E : Impossible de trouver la d\u00e9finition de portlet (PortletDefinition) {0}." },
		{ "ERROR_COULD_NOT_SET_PAGE_0", "EJPTM0009E : Impossible de d\u00e9finir la page en cours." },
		{ "ERROR_COULD_NOT_DISCOVER_PORTLETS_ON_PAGE_1", "EJPTM0010E : Impossible de reconna\u00eetre les portlets de la page {0}." },
		{ "ERROR_COULD_NOT_RETRIEVE_CONTENT_MODEL_1", "EJPTM0011E : Impossible d''extraire le mod\u00e8le de contenu de la page {0}." },
		{ "ERROR_COULD_NOT_ADD_PAGE_2", "EJPTM0012E : La page associ\u00e9e \u00e0 {0} n''a pas pu \u00eatre ajout\u00e9e sous {1}." },
		{ "ERROR_COULD_NOT_CREATE_PROPERTY_VALUES_FROM_CONTEXT_1", "EJPTM0013E : Impossible de cr\u00e9er PropertyValue[] \u00e0 partir du contexte {0}." },
		{ "ERROR_COULD_NOT_GET_CURRENT_PAGE_ID_0", "EJPTM0014E : Impossible d'extraire la page en cours." },
		{ "ERROR_IN_MODEL_HANDLING_0", "EJPTM0015E : Une exception s'est produite au niveau de la gestion de mod\u00e8le." },
		{ "ERROR_COULD_NOT_SET_PORTLET_0", "EJPTM0016E : Impossible de d\u00e9finir le portlet en cours." },
		{ "ERROR_COULD_NOT_REMOVE_PORTLET_2", "EJPTM0017E : Impossible de supprimer le portlet {0} de la page {1}." },
		{ "ERROR_COULD_NOT_REMOVE_PAGE_1", "EJPTM0018E : Impossible de supprimer la page {0}." },
		{ "ERROR_PAGE_HANDLE_IS_NULL_1", "EJPTM0019E : PageHandle est de valeur NULL {0}." },
		{ "ERROR_GENERAL_EXCEPTION_1", "EJPTM0020E : Une exception g\u00e9n\u00e9rale s''est produite {0}." } };

	/**
	 * Returns the static array, which ListResourceBundle reads on the first lookup to fill its key
	 * table; any null key or value there makes that load throw NullPointerException.
	 */
	public Object[][] getContents() {
		return resources;
	}
}
