/*
 * Holds the Czech texts for the tasking message keys, chosen by ResourceBundle.getBundle for a
 * locale whose language is cs. It carries the same keys and message IDs as the base
 * TaskingMessages table. A key absent here would be served in English from that base table through
 * the parent chain. Non-ASCII letters are written as Unicode escape sequences, which the Java
 * compiler turns into the actual characters, so the source stays plain ASCII.
 */
package com.ibm.isc.base.mesg.resources;

import java.util.ListResourceBundle;

/**
 * 
 * Messages for the tasking package
 * 
 * 
 */

public class TaskingMessages_cs extends ListResourceBundle {

	/**
	 * Returns the static table itself on each call. ListResourceBundle reads it once, on first
	 * lookup, and answers later getString calls from its own cached map. A key missing here falls
	 * through to the parent bundle before a MissingResourceException is thrown.
	 */
	public Object[][] getContents() {
		return resources;
	}

	/**
	 * The key column must match the base table exactly, letter for letter, because keys are looked
	 * up as given and never translated; only the text after the message ID is localized.
	 * Placeholder numbers must stay as in the base text even when Czech word order moves them. In
	 * PORTLET_NOT_CREATED, {1} still names the portlet and {0} the application, so callers pass
	 * the same argument order for every locale.
	 */
	private static final Object[][] resources = {
			{
					"ACTION_FAILED",
					"CWLAA1009E: Do\u0161lo k chyb\u011b p\u0159i odes\u00edl\u00e1n\u00ed akce na portlet." },

			{
					"AUTO_PAGE_DELETE_FAILED",
					"CWLAA1013E: Do\u0161lo k chyb\u011b p\u0159i odstra\u0148ov\u00e1n\u00ed str\u00e1nek po konci u\u017eivatelsk\u00e1 relace." },

			{
					"COMMAND_EXCEPTION",
					"CWLAA1016E: Do\u0161lo k v\u00fdjimce CommandException. Po\u017eadovan\u00e1 akce nemohla b\u00fdt provedena." },

			{
					"COMMAND_FAILED",
					"CWLAA1003E: Po\u017eadovan\u00e1 akce nebyla \u00fasp\u011b\u0161n\u00e1. Kontaktujte va\u0161eho z\u00e1stupce slu\u017eby. " },

			{
					"COMMAND_FAILED_EXCEPTION",
					"CWLAA1017E: Do\u0161lo k v\u00fdjimce CommandFailedException. Po\u017eadovan\u00e1 akce nemohla b\u00fdt provedena." },

			{
					"CREATE_URL",
					"CWLAA1007E: Do\u0161lo k chyb\u011b p\u0159i vytv\u00e1\u0159en\u00ed p\u0159esm\u011brov\u00e1n\u00ed pro URL." },

			{
					"LISTENER_UNEXPECTED_ERROR",
					"CWLAA1012E: Listener instance portletu generoval chybu p\u0159i p\u0159\u00edjmu ud\u00e1losti zav\u0159en\u00ed." },

			{
					"MISSING_ACCESS",
					"CWLAA1002E: U\u017eivatel {0} nem\u00e1 opr\u00e1vn\u011bn\u00ed k prov\u00e1d\u011bn\u00ed po\u017eadovan\u00e9 akce." },

			{
					"MODEL_ERROR",
					"CWLAA1014E: Do\u0161lo k chyb\u011b p\u0159i dotazov\u00e1n\u00ed modelu port\u00e1lu." },

			{
					"NOTIFY_LISTENER_FAILED_DB",
					"CWLAA1011E: Do\u0161lo k chyb\u011b v \u00falo\u017ei\u0161ti dat p\u0159i upozor\u0148ov\u00e1n\u00ed listeneru instance portletu o ud\u00e1losti zav\u0159en\u00ed." },

			{
					"NO_PAGE_UID_FOUND",
					"CWLAA1008E: UID pro po\u017eadovanou str\u00e1nku v po\u017eadavku URL chyb\u00ed." },

			{
					"NULL_PAGE_HANDLE",
					"CWLAA1022E: V po\u017eadavku nebyla specifikov\u00e1na c\u00edlov\u00e1 str\u00e1nka." },

			{
					"NULL_PORTLET_INSTANCE",
					"CWLAA1021E: V po\u017eadavku nebyl specifikov\u00e1n c\u00edlov\u00fd portlet. " },

			{
					"PAGE_NOT_CREATED",
					"CWLAA1020E: Str\u00e1nka {0} nem\u016f\u017ee b\u00fdt spu\u0161t\u011bna v kontextu." },

			{
					"PAGE_NOT_FOUND",
					"CWLAA1004E: Z\u00e1kladn\u00ed str\u00e1nka {0} nebyla nalezena. U\u017eivatel nemus\u00ed m\u00edt dostate\u010dn\u00e1 opr\u00e1vn\u011bn\u00ed k zobrazen\u00ed str\u00e1nky." },

			{
					"PORTLET_APPL_NOT_FOUND",
					"CWLAA1023E: Konkr\u00e9tn\u00ed portletov\u00e1 aplikace {0} nen\u00ed nainstalov\u00e1na." },

			{
					"PORTLET_DISCOVERY_FAILED",
					"CWLAA1010E: Do\u0161lo k chyb\u011b v \u00falo\u017ei\u0161ti dat p\u0159i zji\u0161\u0165ov\u00e1n\u00ed instanc\u00ed portlet\u016f na str\u00e1nce." },

			{
					"PORTLET_NOT_CREATED",
					"CWLAA1019E: Konkr\u00e9tn\u00ed portlet {1} v konkr\u00e9tn\u00ed portletov\u00e9 aplikaci {0} nelze spustit v kontextu." },

			{
					"PORTLET_NOT_FOUND",
					"CWLAA1024E: Konkr\u00e9tn\u00ed portlet {0} nebyl nalezen ve specifikovan\u00e9 konkr\u00e9tn\u00ed portletov\u00e9 aplikaci." },

			{
					"PORTLET_TITLE_ERROR_DB",
					"CWLAA1015E: Do\u0161lo k chyb\u011b v \u00falo\u017ei\u0161ti dat p\u0159i na\u010d\u00edt\u00e1n\u00ed titulku portletu {0}." },

			{
					"REDIRECT",
					"CWLAA1006E: Do\u0161lo k probl\u00e9mu p\u0159i vytv\u00e1\u0159en\u00ed p\u0159esm\u011brov\u00e1n\u00ed URL. Kontaktujte va\u0161eho z\u00e1stupce slu\u017eby." },

			{
					"TEMPLATE_UID_INFO",
					"CWLAA1005I: Z\u00e1kladn\u00ed str\u00e1nka ke spu\u0161t\u011bn\u00ed je {0} ." },

			{
					"UNEXPECTED",
					"CWLAA1001E: Do\u0161lo k neo\u010dek\u00e1van\u00e9 chyb\u011b. Kontaktujte va\u0161eho z\u00e1stupce slu\u017eby." }, };

}
