/*
 * Gives the Czech texts for the message bundle family; ResourceBundle picks this class for Czech
 * locales by its _cs suffix, and any key missing here falls back to the base ISCAPIMessages bundle
 * in the same package.
 */
package com.ibm.isc.extensions.resources;

import java.util.ListResourceBundle;

public class ISCAPIMessages_cs extends ListResourceBundle {
    /**
     * Returns the static array directly, so its entries are exactly what ListResourceBundle loads
     * for this locale.
     */
    public Object[][] getContents() {
       return resources;
    }

    /**
     * Keys and EJPTM codes match the base bundle entry for entry, and only the wording is
     * translated. A key spelled differently here would not override the base entry, so the English
     * text would be shown instead. Placeholders keep their numbers from the base text: the portlet
     * launch message still uses {0}, {1} and {2}, though the words around them may move.
     */
    private static final Object[][] resources = { 
       { "ERROR_COULD_NOT_ADD_PAGE_2", "EJPTM0012E: Stránku pro {0} nelze přidat pod {1}." }, 
       { "ERROR_COULD_NOT_ADD_PORTLET_3", "EJPTM0000E: Portlet {0} nelze spustit na {1} pod {2}." },
       { "ERROR_COULD_NOT_CREATE_PROPERTY_VALUES_FROM_CONTEXT_1", "EJPTM0013E: Nelze vytvořit PropertyValue[] z kontextu {0}." },
       { "ERROR_COULD_NOT_DISCOVER_PORTLETS_ON_PAGE_1", "EJPTM0010E: Nelze zjistit portlety na stránce {0}." },
       { "ERROR_COULD_NOT_GET_CURRENT_PAGE_ID_0", "EJPTM0014E: Nelze získat aktuální stránku." },
       { "ERROR_COULD_NOT_INITIALIZE_CONTEXT_HANDLER_0", "EJPTM0002E: Nelze inicializovat popisovač Context-Handler." },
       { "ERROR_COULD_NOT_INITIALIZE_HANDLE_FACTORY_0", "EJPTM0001E: Nelze inicializovat HandleFactory." },
       { "ERROR_COULD_NOT_MAP_PORTLET_DEFINITION_1", "EJPTM0008E: Nelze nalézt PortletDefinition {0}." },
       { "ERROR_COULD_NOT_PROVIDE_NEW_PAGE_CONTEXT_2", "EJPTM0005E: Nelze poskytnout nový kontext stránky (page-context) {0} pro {1}." },
       { "ERROR_COULD_NOT_PROVIDE_NEW_PORTLET_CONTEXT_2", "EJPTM0006E: Nelze poskytnout nový kontext portletu (portlet-context) {0} pro {1}." },
       { "ERROR_COULD_NOT_REMOVE_PAGE_1", "EJPTM0018E: Nelze odebrat stránku {0}." },
       { "ERROR_COULD_NOT_REMOVE_PORTLET_2", "EJPTM0017E: Nelze odebrat portlet {0} ze stránky {1}." },
       { "ERROR_COULD_NOT_RESOLVE_EXTENSION_POINT_ID_1", "EJPTM0003E: ObjectID pro bod rozšíření {0} není definován." },
       { "ERROR_COULD_NOT_RETRIEVE_CONTENT_MODEL_1", "EJPTM0011E: Nelze načíst model obsahu (content-model) stránky {0}." },
       { "ERROR_COULD_NOT_RETRIEVE_PAGE_ITERATOR_1", "EJPTM0004E: Nelze načíst integrátor Page-Iterator pro BasePage {0}." },
       { "ERROR_COULD_NOT_SET_PAGE_0", "EJPTM0009E: Nelze nastavit aktuální stránku." },
       { "ERROR_COULD_NOT_SET_PORTLET_0", "EJPTM0016E: Nelze nastavit aktuální portlet." },
       { "ERROR_GENERAL_EXCEPTION_1", "EJPTM0020E: Došlo k obecné výjimce {0}." },
       { "ERROR_IN_MODEL_HANDLING_0", "EJPTM0015E: Došlo k výjimce v popisovači Model-Handling." },
       { "ERROR_PAGE_HANDLE_IS_NULL_1", "EJPTM0019E: PageHandle je null {0}." },
       { "ERROR_PORTLET_INSTANCE_IS_NULL_0", "EJPTM0007E: V požadavku nebyl specifikován cílový portlet." }
    };

}
