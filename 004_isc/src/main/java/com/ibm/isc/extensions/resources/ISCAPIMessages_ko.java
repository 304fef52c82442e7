/*
 * Holds the Korean counterpart table, a ListResourceBundle whose static resources rows pair each
 * ISC API error key with its Korean text and are handed out through getContents.
 * ResourceBundle.getBundle picks this class for a Korean locale by the _ko suffix on the class
 * name, and a key absent here is looked up in the parent bundle. Each text keeps its EJPTM code at
 * the front, so the error stays identifiable whatever the language.
 */
package com.ibm.isc.extensions.resources;

import java.util.ListResourceBundle;

/**
 * This is the translated message table for the ISC API.
 * <br>This is the Korean translation table of ISCAPIMessages.
 */
@SuppressWarnings("all")
public class ISCAPIMessages_ko extends ListResourceBundle {

    /**
     * Returns the static array itself, not a copy. ListResourceBundle reads it on the first lookup
     * or key listing and keeps its own map afterwards, so editing rows of this array after that
     * point would not change what the bundle returns.
     */
    public Object[] [] getContents() {
      // Each row must hold a String key and a non-null text, or the load inside ListResourceBundle
      // fails on the first lookup.
      return resources;
    }
    
    /**
     * Korean word order moves the slots: in ERROR_COULD_NOT_ADD_PORTLET_3 the text puts {2} before
     * {1}, and in ERROR_GENERAL_EXCEPTION_1 the {0} slot comes after the whole sentence instead of
     * inside it. This still works because each slot is bound by its number; a caller passing three
     * arguments for the portlet message gets the first in {0} and the third in {2}. The keys are
     * the same 21, in the same order, as in the other tables here, and order in the array has no
     * effect on lookup.
     */
    static private final Object[][] resources = {
        {"ERROR_COULD_NOT_ADD_PAGE_2",
         "EJPTM0012E: {0}\uc758 \ud398\uc774\uc9c0\ub97c {1}\uc5d0 \ucd94\uac00\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."},
        {"ERROR_COULD_NOT_ADD_PORTLET_3",
         "EJPTM0000E: {0} \ud3ec\ud2c0\ub81b\uc744 {2}\uc758 {1}\uc5d0\uc11c \uc2e4\ud589\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."},
        {"ERROR_COULD_NOT_CREATE_PROPERTY_VALUES_FROM_CONTEXT_1",
         "EJPTM0013E: {0} \ucee8\ud14d\uc2a4\ud2b8\uc5d0\uc11c PropertyValue[]\ub97c \uc791\uc131\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."},
        {"ERROR_COULD_NOT_DISCOVER_PORTLETS_ON_PAGE_1",
         "EJPTM0010E: {0} \ud398\uc774\uc9c0\uc5d0\uc11c \ud3ec\ud2c0\ub81b\uc744 \ubc1c\uacac\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."},
        {"ERROR_COULD_NOT_GET_CURRENT_PAGE_ID_0",
         "EJPTM0014E: \ud604\uc7ac \ud398\uc774\uc9c0\ub97c \ud45c\uc2dc\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."},
        {"ERROR_COULD_NOT_INITIALIZE_CONTEXT_HANDLER_0",
         "EJPTM0002E: \ucee8\ud14d\uc2a4\ud2b8 \ud578\ub4e4\ub7ec\ub97c \ucd08\uae30\ud654\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."},
        {"ERROR_COULD_NOT_INITIALIZE_HANDLE_FACTORY_0",
         "EJPTM0001E: HandleFactory\ub97c \ucd08\uae30\ud654\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."},
        {"ERROR_COULD_NOT_MAP_PORTLET_DEFINITION_1",
         "EJPTM0008E: PortletDefinition {0}\uc744(\ub97c) \ucc3e\uc744 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."},
        {"ERROR_COULD_NOT_PROVIDE_NEW_PAGE_CONTEXT_2",
         "EJPTM0005E: \uc0c8 \ud398\uc774\uc9c0 \ucee8\ud14d\uc2a4\ud2b8 {0}\uc744(\ub97c) {1}\uc5d0 \uc81c\uacf5\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."},
        {"ERROR_COULD_NOT_PROVIDE_NEW_PORTLET_CONTEXT_2",
         "EJPTM0006E: \uc0c8 \ud3ec\ud2c0\ub81b \ucee8\ud14d\uc2a4\ud2b8 {0}\uc744(\ub97c) {1}\uc5d0 \uc81c\uacf5\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."},
        {"ERROR_COULD_NOT_REMOVE_PAGE_1",
         "EJPTM0018E: {0} \ud398\uc774\uc9c0\ub97c \uc81c\uac70\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."},
        {"ERROR_COULD_NOT_REMOVE_PORTLET_2",
         "EJPTM0017E: {1} \ud398\uc774\uc9c0\uc5d0\uc11c {0} \ud3ec\ud2c0\ub81b\uc744 \uc81c\uac70\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."},
        {"ERROR_COULD_NOT_RESOLVE_EXTENSION_POINT_ID_1",
         "EJPTM0003E: \ud655\uc7a5\uc810 {0}\uc758 ObjectID\uac00 \uc815\uc758\ub418\uc9c0 \uc54a\uc558\uc2b5\ub2c8\ub2e4."},
        {"ERROR_COULD_NOT_RETRIEVE_CONTENT_MODEL_1",
         "EJPTM0011E: \ud398\uc774\uc9c0 {0}\uc758 \ucee8\ud150\uce20 \ubaa8\ub378\uc744 \uac80\uc0c9\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."},
        {"ERROR_COULD_NOT_RETRIEVE_PAGE_ITERATOR_1",
         "EJPTM0004E: BasePage {0}\uc758 \ud398\uc774\uc9c0 \ubc18\ubcf5\uae30\ub97c \uac80\uc0c9\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."},
        {"ERROR_COULD_NOT_SET_PAGE_0",
         "EJPTM0009E: \ud604\uc7ac \ud398\uc774\uc9c0\ub97c \uc124\uc815\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."},
        {"ERROR_COULD_NOT_SET_PORTLET_0",
         "EJPTM0016E: \ud604\uc7ac \ud3ec\ud2c0\ub81b\uc744 \uc124\uc815\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."},
        {"ERROR_GENERAL_EXCEPTION_1",
         "EJPTM0020E: \uc77c\ubc18 \uc608\uc678\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4. {0}"},
        {"ERROR_IN_MODEL_HANDLING_0",
         "EJPTM0015E: \ubaa8\ub378 \ucc98\ub9ac \uc608\uc678\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."},
        {"ERROR_PAGE_HANDLE_IS_NULL_1",
         "EJPTM0019E: PageHandle\uc774 \ub110(null) {0}\uc785\ub2c8\ub2e4."},
        {"ERROR_PORTLET_INSTANCE_IS_NULL_0",
         "EJPTM0007E: \uc694\uccad\uc5d0 \ub300\uc0c1 \ud3ec\ud2c0\ub81b\uc744 \uc9c0\uc815\ud558\uc9c0 \uc54a\uc558\uc2b5\ub2c8\ub2e4."},
    };

}
