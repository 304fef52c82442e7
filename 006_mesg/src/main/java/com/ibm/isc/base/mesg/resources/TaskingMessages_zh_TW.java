/*
 * Holds the zh_TW locale's text for the same 23 tasking message keys that TaskingMessages_zh
 * defines, as a static table of key/value pairs that ListResourceBundle reads through getContents.
 * ResourceBundle.getBundle chooses this class for a locale with language zh and country TW. A key
 * not found here is then looked up in TaskingMessages_zh. The message ID and placeholder slots for
 * each key match the zh table, so callers pass the same arguments whichever of the two bundles is
 * chosen.
 */
package com.ibm.isc.base.mesg.resources;

import java.util.ListResourceBundle;

/**
 * Every key in the zh table also appears here, so fallback to TaskingMessages_zh happens only for
 * keys that neither table defines. Those keys continue up the parent chain, and getString throws
 * MissingResourceException if no bundle has them.
 */
public class TaskingMessages_zh_TW extends ListResourceBundle {
	/**
	 * Hands back the static array directly; ListResourceBundle builds its lookup map from these
	 * rows on first use.
	 */
	public Object[][] getContents() {
		return resources;
	}

	/**
	 * Keep the key column in step with TaskingMessages_zh: a key added only here would be missing
	 * for zh locales without a TW country. Placeholders are positional, so formatting
	 * PAGE_NOT_FOUND with the single argument "home" places home at {0}. PORTLET_NOT_CREATED is
	 * the one entry that needs two arguments. Continuation pieces joined with + form one constant
	 * string per value.
	 */
	private static final Object[][] resources = {

			{
					"MISSING_ACCESS",
					"CWLAA1002E: \u4f7f\u7528\u8005 {0} \u6c92\u6709\u8a31\u53ef\u6b0a\u57f7\u884c\u6240\u8981\u6c42\u7684\u52d5\u4f5c\u3002" },

			{
					"LISTENER_UNEXPECTED_ERROR",
					"CWLAA1012E: \u63a5\u6536\u95dc\u9589\u4e8b\u4ef6\u6642\uff0cPortlet \u5be6\u4f8b"
							+ "\u63a5\u807d\u5668\u7a0b\u5f0f\u7522\u751f\u932f\u8aa4\u3002" },

			{
					"CREATE_URL",
					"CWLAA1007E: \u5efa\u7acb URL \u7684\u91cd\u65b0\u5c0e\u5411\u6642\u767c\u751f\u932f\u8aa4\u3002" },

			{
					"REDIRECT",
					"CWLAA1006E: \u5efa\u7acb\u91cd\u65b0\u5c0e\u5411 URL \u6642\u767c\u751f\u554f\u984c\u3002"
							+ "\u8acb\u6d3d\u8a62\u5ba2\u6236\u670d\u52d9\u4ee3\u8868\u3002" },

			{
					"TEMPLATE_UID_INFO",
					"CWLAA1005I: \u555f\u52d5\u7684\u57fa\u672c\u9801\u9762\u662f {0}\u3002" },

			{
					"NO_PAGE_UID_FOUND",
					"CWLAA1008E: \u8981\u6c42 URL \u907a\u5931\u6240\u8981\u6c42\u9801\u9762\u7684 UID\u3002" },

			{
					"AUTO_PAGE_DELETE_FAILED",
					"CWLAA1013E: \u5728\u4f7f\u7528\u8005\u968e\u6bb5\u4f5c\u696d\u7d50\u675f\u4e4b\u5f8c\uff0c\u522a\u9664\u9801\u9762\u6642\u767c\u751f\u932f\u8aa4\u3002" },

			{
					"MODEL_ERROR",
					"CWLAA1014E: \u67e5\u8a62\u5165\u53e3\u7db2\u7ad9\u6a21\u578b\u6642\u767c\u751f\u932f\u8aa4\u3002" },

			{
					"NOTIFY_LISTENER_FAILED_DB",
					"CWLAA1011E: \u5411 Portlet \u5be6\u4f8b\u63a5\u807d\u5668\u7a0b\u5f0f\u901a\u77e5\u95dc\u9589\u4e8b\u4ef6\u6642\uff0c"
							+ "\u8cc7\u6599\u5132\u5b58\u5eab\u767c\u751f\u932f\u8aa4\u3002" },

			{
					"PORTLET_DISCOVERY_FAILED",
					"CWLAA1010E: \u63a2\u7d22\u9801\u9762\u4e0a\u7684 Portlet \u5be6\u4f8b\u6642\uff0c" + "\u8cc7\u6599\u5132\u5b58\u5eab\u767c\u751f\u932f\u8aa4\u3002" },

			{
					"PORTLET_TITLE_ERROR_DB",
					"CWLAA1015E: \u64f7\u53d6 Portlet {0} \u7684\u6a19\u984c\u6642\uff0c\u8cc7\u6599\u5132\u5b58\u5eab"
							+ "\u767c\u751f\u932f\u8aa4\u3002" },

			{
					"COMMAND_EXCEPTION",
					"CWLAA1016E: \u767c\u751f CommandException\u3002\u7121\u6cd5\u57f7\u884c\u6240\u8981\u6c42\u7684\u52d5\u4f5c\u3002" },

			{
					"COMMAND_FAILED_EXCEPTION",
					"CWLAA1017E: \u767c\u751f CommandFailedException\u3002\u7121\u6cd5\u57f7\u884c\u6240\u8981\u6c42\u7684\u52d5\u4f5c\u3002" },

			{
					"PAGE_NOT_CREATED",
					"CWLAA1020E: \u74b0\u5883\u5b9a\u7fa9\u4e2d\u7121\u6cd5\u555f\u52d5\u9801\u9762 {0}\u3002" },

			{
					"PORTLET_APPL_NOT_FOUND",
					"CWLAA1023E: \u672a\u5b89\u88dd\u5177\u9ad4 Portlet \u61c9\u7528\u7a0b\u5f0f {0}\u3002" },

			{
					"NULL_PORTLET_INSTANCE",
					"CWLAA1021E: \u8981\u6c42\u672a\u6307\u5b9a\u76ee\u6a19 Portlet\u3002" },

			{
					"NULL_PAGE_HANDLE",
					"CWLAA1022E: \u8981\u6c42\u672a\u6307\u5b9a\u76ee\u6a19\u9801\u9762\u3002" },

			{
					"PORTLET_NOT_CREATED",
					"CWLAA1019E: \u74b0\u5883\u5b9a\u7fa9\u4e2d\u7121\u6cd5\u555f\u52d5\u5177\u9ad4 Portlet " + "\u61c9\u7528\u7a0b\u5f0f {0} "
							+ "\u7684\u5177\u9ad4 Portlet {1}\u3002" },

			{
					"PORTLET_NOT_FOUND",
					"CWLAA1024E: \u5728\u6307\u5b9a\u7684\u5177\u9ad4 Portlet \u61c9\u7528\u7a0b\u5f0f\u4e2d"
							+ "\u627e\u4e0d\u5230\u5177\u9ad4 Portlet {0}\u3002" },

			{
					"ACTION_FAILED",
					"CWLAA1009E: \u50b3\u9001\u52d5\u4f5c\u81f3 Portlet \u6642\u767c\u751f\u932f\u8aa4\u3002" },

			{
					"COMMAND_FAILED",
					"CWLAA1003E: \u672a\u9806\u5229\u5b8c\u6210\u6240\u8981\u6c42\u7684\u52d5\u4f5c\u3002"
							+ "\u8acb\u6d3d\u8a62\u5ba2\u6236\u670d\u52d9\u4ee3\u8868\u3002" },

			{
					"PAGE_NOT_FOUND",
					"CWLAA1004E: \u627e\u4e0d\u5230\u57fa\u672c\u9801\u9762 {0}\u3002\u4f7f\u7528\u8005\u53ef\u80fd"
							+ "\u6c92\u6709\u8db3\u5920\u8a31\u53ef\u6b0a\u6aa2\u8996\u9801\u9762\u3002" },

			{
					"UNEXPECTED",
					"CWLAA1001E: \u767c\u751f\u975e\u9810\u671f\u7684\u932f\u8aa4\u3002\u8acb\u6d3d\u8a62\u5ba2\u6236\u670d\u52d9\u4ee3\u8868\u3002" },

	};

}
