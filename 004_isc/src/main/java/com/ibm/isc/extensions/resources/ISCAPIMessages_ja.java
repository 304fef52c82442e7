/*
 * Supplies the Japanese texts for the ISC API error messages as a ListResourceBundle. The static
 * resources table holds key/text pairs, and getContents hands that table to the ListResourceBundle
 * machinery, which builds its lookup from it when a key is first requested. Each text starts with
 * an EJPTM message code, and numbered {n} slots are left for arguments the caller supplies.
 */
package com.ibm.isc.extensions.resources;

import java.util.ListResourceBundle;

/**
 * This is the translated message table for the ISC API.
 * <br>This is the Japanese translation table of ISCAPIMessages.
 */
@SuppressWarnings("all")
public class ISCAPIMessages_ja extends ListResourceBundle {

    /**
     * ListResourceBundle calls this to load its lookup table, so the result must be an array of
     * two-element rows with a String key first and the text second. A null key or text makes that
     * load throw NullPointerException.
     */
    public Object[] [] getContents() {
      // The static table is filled during class initialization, so it is complete before any
      // instance can reach this call, and the same array is handed back on every call.
      return resources;
    }
    
    /**
     * The digit at the end of each key matches how many slots its text uses:
     * ERROR_COULD_NOT_ADD_PORTLET_3 uses {0}, {1} and {2}, while ERROR_COULD_NOT_SET_PAGE_0 uses
     * none. Japanese word order puts {2} before {1} in the portlet text and {1} before {0} in the
     * page-context text, so a slot is tied to an argument by its index, not by its position. The
     * EJPTM codes match those in the Korean, Polish and Portuguese tables, key for key.
     */
    static private final Object[][] resources = {
        {"ERROR_COULD_NOT_ADD_PAGE_2",
         "EJPTM0012E: {0} \u306e\u30da\u30fc\u30b8\u306f {1} \u306e\u4e0b\u306b\u8ffd\u52a0\u3067\u304d\u307e\u305b\u3093\u3067\u3057\u305f\u3002"},
        {"ERROR_COULD_NOT_ADD_PORTLET_3",
         "EJPTM0000E: \u30dd\u30fc\u30c8\u30ec\u30c3\u30c8 {0} \u306f\u3001{2} \u4e0b\u306e {1} \u3067\u8d77\u52d5\u3067\u304d\u307e\u305b\u3093\u3067\u3057\u305f\u3002"},
        {"ERROR_COULD_NOT_CREATE_PROPERTY_VALUES_FROM_CONTEXT_1",
         "EJPTM0013E: \u30b3\u30f3\u30c6\u30ad\u30b9\u30c8 {0} \u304b\u3089  PropertyValue[] \u3092\u4f5c\u6210\u3067\u304d\u307e\u305b\u3093\u3067\u3057\u305f\u3002"},
        {"ERROR_COULD_NOT_DISCOVER_PORTLETS_ON_PAGE_1",
         "EJPTM0010E: {0} \u30da\u30fc\u30b8\u4e0a\u3067\u3001\u30dd\u30fc\u30c8\u30ec\u30c3\u30c8\u3092\u767a\u898b\u3067\u304d\u307e\u305b\u3093\u3067\u3057\u305f\u3002"},
        {"ERROR_COULD_NOT_GET_CURRENT_PAGE_ID_0",
         "EJPTM0014E: \u73fe\u884c\u30da\u30fc\u30b8\u3092\u53d6\u5f97\u3067\u304d\u307e\u305b\u3093\u3067\u3057\u305f\u3002"},
        {"ERROR_COULD_NOT_INITIALIZE_CONTEXT_HANDLER_0",
         "EJPTM0002E: Context-Handler \u3092\u521d\u671f\u5316\u3067\u304d\u307e\u305b\u3093\u3067\u3057\u305f\u3002"},
        {"ERROR_COULD_NOT_INITIALIZE_HANDLE_FACTORY_0",
         "EJPTM0001E: HandleFactory \u3092\u521d\u671f\u5316\u3067\u304d\u307e\u305b\u3093\u3067\u3057\u305f\u3002"},
        {"ERROR_COULD_NOT_MAP_PORTLET_DEFINITION_1",
         "EJPTM0008E: PortletDefinition {0} \u3092\u691c\u7d22\u3067\u304d\u307e\u305b\u3093\u3067\u3057\u305f\u3002"},
        {"ERROR_COULD_NOT_PROVIDE_NEW_PAGE_CONTEXT_2",
         "EJPTM0005E:{1} \u306e\u65b0\u898f\u306e\u30da\u30fc\u30b8\u30fb\u30b3\u30f3\u30c6\u30ad\u30b9\u30c8 {0} \u3092\u63d0\u4f9b\u3067\u304d\u307e\u305b\u3093\u3067\u3057\u305f\u3002"},
        {"ERROR_COULD_NOT_PROVIDE_NEW_PORTLET_CONTEXT_2",
         "EJPTM0006E:{1} \u306e\u65b0\u898f\u306e\u30dd\u30fc\u30c8\u30ec\u30c3\u30c8\u30fb\u30b3\u30f3\u30c6\u30ad\u30b9\u30c8 {0} \u3092\u63d0\u4f9b\u3067\u304d\u307e\u305b\u3093\u3067\u3057\u305f\u3002"},
        {"ERROR_COULD_NOT_REMOVE_PAGE_1",
         "EJPTM0018E: {0} \u30da\u30fc\u30b8\u3092\u524a\u9664\u3067\u304d\u307e\u305b\u3093\u3067\u3057\u305f\u3002"},
        {"ERROR_COULD_NOT_REMOVE_PORTLET_2",
         "EJPTM0017E: {1} \u30da\u30fc\u30b8\u304b\u3089\u30dd\u30fc\u30c8\u30ec\u30c3\u30c8 {0} \u3092\u524a\u9664\u3067\u304d\u307e\u305b\u3093\u3067\u3057\u305f\u3002"},
        {"ERROR_COULD_NOT_RESOLVE_EXTENSION_POINT_ID_1",
         "EJPTM0003E: \u62e1\u5f35\u30dd\u30a4\u30f3\u30c8\u306e ObjectID {0} \u304c\u3001\u5b9a\u7fa9\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002"},
        {"ERROR_COULD_NOT_RETRIEVE_CONTENT_MODEL_1",
         "EJPTM0011E: {0} \u30da\u30fc\u30b8\u4e0a\u306e\u30b3\u30f3\u30c6\u30f3\u30c4\u30fb\u30e2\u30c7\u30eb\u3092\u691c\u7d22\u3067\u304d\u307e\u305b\u3093\u3067\u3057\u305f\u3002"},
        {"ERROR_COULD_NOT_RETRIEVE_PAGE_ITERATOR_1",
         "EJPTM0004E: BasePage \u306e Page-Iterator {0} \u3092\u691c\u7d22\u3067\u304d\u307e\u305b\u3093\u3067\u3057\u305f\u3002"},
        {"ERROR_COULD_NOT_SET_PAGE_0",
         "EJPTM0009E: \u73fe\u884c\u30da\u30fc\u30b8\u3092\u8a2d\u5b9a\u3067\u304d\u307e\u305b\u3093\u3067\u3057\u305f\u3002"},
        {"ERROR_COULD_NOT_SET_PORTLET_0",
         "EJPTM0016E: \u73fe\u884c\u30dd\u30fc\u30c8\u30ec\u30c3\u30c8\u3092\u8a2d\u5b9a\u3067\u304d\u307e\u305b\u3093\u3067\u3057\u305f\u3002"},
        {"ERROR_GENERAL_EXCEPTION_1",
         "EJPTM0020E: \u4e00\u822c\u4f8b\u5916\u304c {0} \u3092\u5f15\u304d\u8d77\u3053\u3057\u307e\u3057\u305f\u3002"},
        {"ERROR_IN_MODEL_HANDLING_0",
         "EJPTM0015E: \u30e2\u30c7\u30eb\u30fb\u30cf\u30f3\u30c9\u30ea\u30f3\u30b0\u3067\u4f8b\u5916\u304c\u8d77\u3053\u308a\u307e\u3057\u305f\u3002"},
        {"ERROR_PAGE_HANDLE_IS_NULL_1",
         "EJPTM0019E: PageHandle \u306f\u3001NULL {0} \u3067\u3059\u3002"},
        {"ERROR_PORTLET_INSTANCE_IS_NULL_0",
         "EJPTM0007E: \u30bf\u30fc\u30b2\u30c3\u30c8\u30fb\u30dd\u30fc\u30c8\u30ec\u30c3\u30c8\u306f\u8981\u6c42\u3067\u6307\u5b9a\u3055\u308c\u307e\u305b\u3093\u3067\u3057\u305f\u3002"},
    };

}
