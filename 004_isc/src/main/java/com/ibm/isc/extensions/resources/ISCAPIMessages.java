/*
 * Supplies the English message texts as a list resource bundle: each entry pairs a lookup key with
 * a text that starts with an EJPTM code and may carry numbered placeholders. As the base bundle of
 * its family, it is what ResourceBundle falls back to for locales with no bundle of their own, and
 * for keys a locale bundle lacks.
 */
package com.ibm.isc.extensions.resources;

import java.util.ListResourceBundle;

public class ISCAPIMessages extends ListResourceBundle {
 
    /**
     * Returns the shared static array itself; ListResourceBundle reads it on first lookup to build
     * its key table.
     */
    public Object[][] getContents() {
       return resources;
    }

    /**
     * The digit ending each key equals the number of placeholders in its text:
     * ERROR_COULD_NOT_ADD_PORTLET_3 uses {0}, {1} and {2}, while the _0 keys take none. The 21
     * entries are sorted by key, and codes 0000 to 0020 each appear once.
     */
    private static final Object[][] resources = { 
       { "ERROR_COULD_NOT_ADD_PAGE_2", "EJPTM0012E: The page for {0} could not be added under {1}." }, 
       { "ERROR_COULD_NOT_ADD_PORTLET_3", "EJPTM0000E: The portlet {0} could not be launched on {1} under {2}." }, 
       { "ERROR_COULD_NOT_CREATE_PROPERTY_VALUES_FROM_CONTEXT_1", "EJPTM0013E: Could not create PropertyValue[] from Context {0}." },
       { "ERROR_COULD_NOT_DISCOVER_PORTLETS_ON_PAGE_1", "EJPTM0010E: Could not discover portlets on page {0}." },
       { "ERROR_COULD_NOT_GET_CURRENT_PAGE_ID_0", "EJPTM0014E: Could not get the current page." },
       { "ERROR_COULD_NOT_INITIALIZE_CONTEXT_HANDLER_0", "EJPTM0002E: Could not initialize the Context-Handler." },
       { "ERROR_COULD_NOT_INITIALIZE_HANDLE_FACTORY_0", "EJPTM0001E: Could not initialize HandleFactory." },
       { "ERROR_COULD_NOT_MAP_PORTLET_DEFINITION_1", "EJPTM0008E: Could not find the PortletDefinition {0}." },
       { "ERROR_COULD_NOT_PROVIDE_NEW_PAGE_CONTEXT_2", "EJPTM0005E: Could not provide new page-context {0} for {1}." },
       { "ERROR_COULD_NOT_PROVIDE_NEW_PORTLET_CONTEXT_2", "EJPTM0006E: Could not provide new portlet-context {0} for {1}." },
       { "ERROR_COULD_NOT_REMOVE_PAGE_1", "EJPTM0018E: Could not remove page {0}." },
       { "ERROR_COULD_NOT_REMOVE_PORTLET_2", "EJPTM0017E: Could not remove portlet {0} from page {1}." },
       { "ERROR_COULD_NOT_RESOLVE_EXTENSION_POINT_ID_1", "EJPTM0003E: The ObjectID for extension point {0} is not defined." },
       { "ERROR_COULD_NOT_RETRIEVE_CONTENT_MODEL_1", "EJPTM0011E: Could not retrieve content-model of page {0}." },
       { "ERROR_COULD_NOT_RETRIEVE_PAGE_ITERATOR_1", "EJPTM0004E: Could not retrieve Page-Iterator for BasePage {0}." },
       { "ERROR_COULD_NOT_SET_PAGE_0", "EJPTM0009E: Could not set the current page." },
       { "ERROR_COULD_NOT_SET_PORTLET_0", "EJPTM0016E: Could not set the current portlet." },
       { "ERROR_GENERAL_EXCEPTION_1", "EJPTM0020E: A general exception occured {0}." },
       { "ERROR_IN_MODEL_HANDLING_0", "EJPTM0015E: An exception in Model-Handling occured." },
       { "ERROR_PAGE_HANDLE_IS_NULL_1", "EJPTM0019E: PageHandle is null {0}." },
       { "ERROR_PORTLET_INSTANCE_IS_NULL_0", "EJPTM0007E: A target portlet was not specified in the request." }
    };

}
