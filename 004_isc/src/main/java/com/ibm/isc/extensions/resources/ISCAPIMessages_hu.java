package com.ibm.isc.extensions.resources;

import java.util.ListResourceBundle;

/**
 * The ISCAPIMessages_hu resource bundle contains the error messages for the extension API.
 * The message key is prefixed with ERROR to indicate that the messages are errors.
 * The locale is Hungarian.  
 */
public class ISCAPIMessages_hu extends ListResourceBundle{
	/**
	 * Each {n} takes argument n by index, not by its place in the sentence. The pattern for
	 * ERROR_COULD_NOT_ADD_PORTLET_3 puts {2} before {1}, so the arguments P1, nodeA and root print
	 * root ahead of nodeA, yet the caller passes them in the same order as for English. The key's
	 * trailing digit, here 3, still gives the number of arguments.
	 */
	private static final Object[][] resources = {
	    { "ERROR_COULD_NOT_ADD_PORTLET_3", "EJPTM0000E: A(z) {0} port\u00e1l kisalkalmaz\u00e1s nem ind\u00edthat\u00f3 el {2} alatt a k\u00f6vetkez\u0151n: {1}." },
		{ "ERROR_COULD_NOT_INITIALIZE_HANDLE_FACTORY_0", "EJPTM0001E: Nem siker\u00fclt inicializ\u00e1lni a Kezel\u0151rendszert." },
		{ "ERROR_COULD_NOT_INITIALIZE_CONTEXT_HANDLER_0", "EJPTM0002E: Nem siker\u00fclt inicializ\u00e1lni a K\u00f6rnyezetkezel\u0151t." },
		{ "ERROR_COULD_NOT_RESOLVE_EXTENSION_POINT_ID_1", "EJPTM0003E: A(z) {0} kiterjeszt\u00e9spont objektum azonos\u00edt\u00f3ja nincs megadva." },
		{ "ERROR_COULD_NOT_RETRIEVE_PAGE_ITERATOR_1", "EJPTM0004E: A(z) {0} Alapoldalhoz tartoz\u00f3 Oldalism\u00e9tl\u0151t nem siker\u00fclt lek\u00e9rdezni." },
		{ "ERROR_COULD_NOT_PROVIDE_NEW_PAGE_CONTEXT_2", "EJPTM0005E: Nem siker\u00fclt az \u00faj {0}. oldaltartalom biztos\u00edt\u00e1sa {1} sz\u00e1m\u00e1ra." },
		{ "ERROR_COULD_NOT_PROVIDE_NEW_PORTLET_CONTEXT_2", "EJPTM0006E: Nem siker\u00fclt az \u00faj {0} port\u00e1l kisalkalmaz\u00e1s tartalom biztos\u00edt\u00e1sa {1} sz\u00e1m\u00e1ra." },
		{ "ERROR_PORTLET_INSTANCE_IS_NULL_0", "EJPTM0007E: A k\u00e9r\u00e9sben nincs megadva a c\u00e9l port\u00e1l kisalkalmaz\u00e1s." },
		{ "ERROR_COULD_NOT_MAP_PORTLET_DEFINITION_1", "EJPTM0008E: A(z) {0} port\u00e1l kisalkalmaz\u00e1s meghat\u00e1roz\u00e1s nem tal\u00e1lhat\u00f3." },
		{ "ERROR_COULD_NOT_SET_PAGE_0", "EJPTM0009E: Nem siker\u00fclt be\u00e1ll\u00edtani az aktu\u00e1lis oldalt." },
		{ "ERROR_COULD_NOT_DISCOVER_PORTLETS_ON_PAGE_1", "EJPTM0010E: Nem siker\u00fclt kikeresni a port\u00e1l kisalkalmaz\u00e1sokat a(z) {0}. oldalon." },
		{ "ERROR_COULD_NOT_RETRIEVE_CONTENT_MODEL_1", "EJPTM0011E: Nem siker\u00fclt lek\u00e9rni a(z) {0}. oldal tartalommodellj\u00e9t." },
		{ "ERROR_COULD_NOT_ADD_PAGE_2", "EJPTM0012E: A(z) {0}. oldal\u00e1t nem siker\u00fclt felvenni {1} alatt." },
		{ "ERROR_COULD_NOT_CREATE_PROPERTY_VALUES_FROM_CONTEXT_1", "EJPTM0013E: Nem siker\u00fclt l\u00e9trehozni a Tulajdons\u00e1g\u00e9rt\u00e9k[]-et a(z) {0} k\u00f6rnyezetb\u0151l." },
		{ "ERROR_COULD_NOT_GET_CURRENT_PAGE_ID_0", "EJPTM0014E: Nem siker\u00fclt megszerezni az aktu\u00e1lis oldalt." },
		{ "ERROR_IN_MODEL_HANDLING_0", "EJPTM0015E: Kiv\u00e9tel t\u00f6rt\u00e9nt a Modellkezel\u0151ben." },
		{ "ERROR_COULD_NOT_SET_PORTLET_0", "EJPTM0016E: Nem siker\u00fclt be\u00e1ll\u00edtani az aktu\u00e1lis port\u00e1l kisalkalmaz\u00e1st." },
		{ "ERROR_COULD_NOT_REMOVE_PORTLET_2", "EJPTM0017E: Nem siker\u00fclt elt\u00e1vol\u00edtani a(z) {0} port\u00e1l kisalkalmaz\u00e1st a(z) {1}. oldalr\u00f3l." },
		{ "ERROR_COULD_NOT_REMOVE_PAGE_1", "EJPTM0018E: Nem siker\u00fclt elt\u00e1vol\u00edtani a(z) {0}. oldalt." },
		{ "ERROR_PAGE_HANDLE_IS_NULL_1", "EJPTM0019E: Az Oldalkezel\u0151 null \u00e9rt\u00e9k\u0171 {0}." },
		{ "ERROR_GENERAL_EXCEPTION_1", "EJPTM0020E: \u00c1ltal\u00e1nos kiv\u00e9tel t\u00f6rt\u00e9nt {0}." } };

	/**
	 * Gives ListResourceBundle the static array, which it reads once, on the first lookup, into
	 * its own key table; a null key or value there makes that load throw NullPointerException.
	 */
	public Object[][] getContents() {
		return resources;
	}
}
