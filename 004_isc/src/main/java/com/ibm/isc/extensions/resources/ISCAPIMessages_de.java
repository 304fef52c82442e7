/*
 * Gives the German texts for the message bundle family, selected by ResourceBundle for German
 * locales through the _de suffix, with the base ISCAPIMessages bundle as fallback for any key
 * missing here.
 */
package com.ibm.isc.extensions.resources;

import java.util.ListResourceBundle;

public class ISCAPIMessages_de extends ListResourceBundle 
{
    /**
     * Hands back the static array itself, which ListResourceBundle reads to fill its lookup table
     * for this locale.
     */
    public Object[][] getContents() 
    {
       return resources;
    }

    /**
     * Each row keeps the base bundle's key and EJPTM code and translates only the text, so a log
     * entry shows the same code whatever the language. Placeholder numbers stay bound to the same
     * arguments while their place in the sentence may change. In ERROR_COULD_NOT_ADD_PAGE_2, {0}
     * and {1} keep their English order, but the verb moves to the end. A key renamed in one bundle
     * but not the others would quietly fall back to English.
     */
    private static final Object[][] resources = { 
       { "ERROR_COULD_NOT_ADD_PAGE_2", "EJPTM0012E: Die Seite für {0} konnte unter {1} nicht hinzugefügt werden." }, 
       { "ERROR_COULD_NOT_ADD_PORTLET_3", "EJPTM0000E: Das Portlet {0} konnte auf {1} unter {2} nicht gestartet werden." },
       { "ERROR_COULD_NOT_CREATE_PROPERTY_VALUES_FROM_CONTEXT_1", "EJPTM0013E: PropertyValue[] konnte aus dem Kontext {0} nicht erstellt werden." },
       { "ERROR_COULD_NOT_DISCOVER_PORTLETS_ON_PAGE_1", "EJPTM0010E: Die Portlets auf der Seite {0} wurden nicht erkannt." },
       { "ERROR_COULD_NOT_GET_CURRENT_PAGE_ID_0", "EJPTM0014E: Die aktuelle Seite konnte nicht abgerufen werden." },
       { "ERROR_COULD_NOT_INITIALIZE_CONTEXT_HANDLER_0", "EJPTM0002E: Der Kontexthandler konnte nicht initialisiert werden." },
       { "ERROR_COULD_NOT_INITIALIZE_HANDLE_FACTORY_0", "EJPTM0001E: HandleFactory konnte nicht initialisiert werden." },
       { "ERROR_COULD_NOT_MAP_PORTLET_DEFINITION_1", "EJPTM0008E: PortletDefinition {0} wurde nicht gefunden." },
       { "ERROR_COULD_NOT_PROVIDE_NEW_PAGE_CONTEXT_2", "EJPTM0005E: Der neue Seitenkontext {0} für {1} konnte nicht bereitgestellt werden." },
       { "ERROR_COULD_NOT_PROVIDE_NEW_PORTLET_CONTEXT_2", "EJPTM0006E: Der neue Portletkontext {0} für {1} konnte nicht bereitgestellt werden." },
       { "ERROR_COULD_NOT_REMOVE_PAGE_1", "EJPTM0018E: Die Seite {0} konnte nicht entfernt werden." },
       { "ERROR_COULD_NOT_REMOVE_PORTLET_2", "EJPTM0017E: Das Portlet {0} konnte aus der Seite {1} nicht entfernt werden." },
       { "ERROR_COULD_NOT_RESOLVE_EXTENSION_POINT_ID_1", "EJPTM0003E: Der Wert der Objekt-ID (ObjectID) für den Erweiterungspunkt {0} ist nicht definiert." },
       { "ERROR_COULD_NOT_RETRIEVE_CONTENT_MODEL_1", "EJPTM0011E: Das Inhaltsmodell der Seite {0} konnte nicht abgerufen werden." },
       { "ERROR_COULD_NOT_RETRIEVE_PAGE_ITERATOR_1", "EJPTM0004E: Page-Iterator für BasePage {0} konnte nicht abgerufen werden." },
       { "ERROR_COULD_NOT_SET_PAGE_0", "EJPTM0009E: Die aktuelle Seite konnte nicht festgelegt werden." },
       { "ERROR_COULD_NOT_SET_PORTLET_0", "EJPTM0016E: Das aktuelle Portlet konnte nicht festgelegt werden." },
       { "ERROR_GENERAL_EXCEPTION_1", "EJPTM0020E: Eine allgemeine Ausnahmebedingung ist aufgetreten {0}." },
       { "ERROR_IN_MODEL_HANDLING_0", "EJPTM0015E: Bei der Modellverarbeitung ist eine Ausnahmebedingung aufgetreten." },
       { "ERROR_PAGE_HANDLE_IS_NULL_1", "EJPTM0019E: PageHandle ist Null {0}." },
       { "ERROR_PORTLET_INSTANCE_IS_NULL_0", "EJPTM0007E: In der Anforderung war kein Zielportlet angegeben." }
    };

}
