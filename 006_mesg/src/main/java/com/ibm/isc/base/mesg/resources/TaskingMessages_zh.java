/*
 * Supplies the zh locale's text for the tasking message keys as a fixed table of key/value string
 * pairs. ResourceBundle.getBundle picks this class when the requested locale's language is zh.
 * ListResourceBundle then calls getContents and turns the rows into its key lookup, so lookup by
 * key into the static resources array is the only path through the class. Each value starts with a
 * CWLAA message ID that matches the ID for the same key in TaskingMessages_zh_TW.
 */
package com.ibm.isc.base.mesg.resources;

import java.util.ListResourceBundle;

/**
 * Acts as the parent of TaskingMessages_zh_TW in the locale fallback chain, so a key absent from
 * the zh_TW table resolves here.
 */
public class TaskingMessages_zh extends ListResourceBundle {
	/**
	 * Returns the shared static array itself, not a copy, so every instance of this bundle reads
	 * the same rows.
	 */
	public Object[][] getContents() {
		return resources;
	}

	/**
	 * Each row is {key, value}, and both must be non-null. Keys must stay unique and must match
	 * what callers pass to getString. Row order has no effect, because lookup goes through a map.
	 * Values containing {0} or {1} are positional argument slots: formatted with MessageFormat,
	 * PORTLET_NOT_CREATED with arguments ("appA", "p1") puts appA at {0} and p1 at {1}. Literals
	 * joined with + are compile-time constants, so the line splits never show at runtime.
	 */
	private static final Object[][] resources = {

			{
					"MISSING_ACCESS",
					"CWLAA1002E: \u7528\u6237 {0} \u6ca1\u6709\u6267\u884c\u6240\u8bf7\u6c42\u64cd\u4f5c\u7684\u8bb8\u53ef\u6743\u3002" },
			{
					"LISTENER_UNEXPECTED_ERROR",
					"CWLAA1012E: \u5f53\u63a5\u6536\u7ed3\u675f\u4e8b\u4ef6\u65f6\uff0cportlet \u5b9e\u4f8b\u4fa6\u542c\u5668\u751f\u6210\u4e86\u9519\u8bef\u3002" },
			{
					"CREATE_URL",
					"CWLAA1007E: \u521b\u5efa URL \u7684\u91cd\u5b9a\u5411\u65f6\u53d1\u751f\u9519\u8bef\u3002" },
			{
					"REDIRECT",
					"CWLAA1006E: \u521b\u5efa\u91cd\u5b9a\u5411 URL \u65f6\u53d1\u751f\u95ee\u9898\u3002\u8bf7\u8054\u7cfb\u60a8\u7684\u670d\u52a1\u4ee3\u8868\u3002" },
			{
					"TEMPLATE_UID_INFO",
					"CWLAA1005I: \u8981\u542f\u52a8\u7684\u57fa\u9875\u4e3a {0}\u3002" },
			{
					"NO_PAGE_UID_FOUND",
					"CWLAA1008E: \u8bf7\u6c42 URL \u4e2d\u7f3a\u5c11\u6240\u8bf7\u6c42\u9875\u9762\u7684 UID\u3002" },
			{
					"AUTO_PAGE_DELETE_FAILED",
					"CWLAA1013E: \u5728\u7528\u6237\u4f1a\u8bdd\u7ed3\u675f\u540e\u5220\u9664\u9875\u9762\u65f6\u53d1\u751f\u9519\u8bef\u3002" },
			{
					"MODEL_ERROR",
					"CWLAA1014E: \u67e5\u8be2\u95e8\u6237\u7f51\u7ad9\u6a21\u578b\u65f6\u53d1\u751f\u9519\u8bef\u3002" },
			{
					"NOTIFY_LISTENER_FAILED_DB",
					"CWLAA1011E: \u5f53\u901a\u77e5 portlet \u5b9e\u4f8b\u4fa6\u542c\u5668\u7ed3\u675f\u4e8b\u4ef6\u65f6\uff0c\u6570\u636e\u5b58\u50a8\u5e93"
							+ "\u4e2d\u53d1\u751f\u9519\u8bef\u3002" },
			{
					"PORTLET_DISCOVERY_FAILED",
					"CWLAA1010E: \u5f53\u5728\u9875\u9762\u4e0a\u53d1\u73b0 portlet \u5b9e\u4f8b\u65f6\uff0c\u6570\u636e\u5b58\u50a8\u5e93\u4e2d"
							+ "\u53d1\u751f\u4e86\u9519\u8bef\u3002" },
			{
					"PORTLET_TITLE_ERROR_DB",
					"CWLAA1015E: \u68c0\u7d22 portlet {0} \u7684\u6807\u9898\u65f6\uff0c\u6570\u636e\u5b58\u50a8\u5e93\u4e2d\u53d1\u751f\u9519\u8bef\u3002" },
			{
					"COMMAND_EXCEPTION",
					"CWLAA1016E: \u53d1\u751f CommandException\u3002\u65e0\u6cd5\u6267\u884c\u8bf7\u6c42\u7684\u64cd\u4f5c\u3002" },
			{
					"COMMAND_FAILED_EXCEPTION",
					"CWLAA1017E: \u53d1\u751f CommandFailedException\u3002\u65e0\u6cd5\u6267\u884c\u8bf7\u6c42\u7684\u64cd\u4f5c\u3002" },
			{
					"PAGE_NOT_CREATED",
					"CWLAA1020E: \u9875\u9762 {0} \u65e0\u6cd5\u5728\u4e0a\u4e0b\u6587\u4e2d\u542f\u52a8\u3002" },
			{
					"PORTLET_APPL_NOT_FOUND",
					"CWLAA1023E: \u5177\u4f53 portlet \u5e94\u7528\u7a0b\u5e8f {0} \u672a\u5b89\u88c5\u3002" },
			{
					"NULL_PORTLET_INSTANCE",
					"CWLAA1021E: \u8bf7\u6c42\u4e2d\u672a\u6307\u5b9a\u76ee\u6807 portlet\u3002" },
			{
					"NULL_PAGE_HANDLE",
					"CWLAA1022E: \u8bf7\u6c42\u4e2d\u672a\u6307\u5b9a\u76ee\u6807\u9875\u9762\u3002" },
			{
					"PORTLET_NOT_CREATED",
					"CWLAA1019E: \u5177\u4f53 portlet \u5e94\u7528\u7a0b\u5e8f {0} \u4e2d\u7684\u5177\u4f53 portlet {1} "
							+ "\u65e0\u6cd5\u5728\u4e0a\u4e0b\u6587\u4e2d\u542f\u52a8\u3002" },
			{
					"PORTLET_NOT_FOUND",
					"CWLAA1024E: \u6307\u5b9a\u7684\u5177\u4f53 portlet \u5e94\u7528\u7a0b\u5e8f\u4e2d\u672a\u627e\u5230\u5177\u4f53 portlet {0}\u3002" },
			{
					"ACTION_FAILED",
					"CWLAA1009E: \u5c06\u64cd\u4f5c\u53d1\u9001\u5230 portlet \u65f6\u53d1\u751f\u9519\u8bef\u3002" },
			{
					"COMMAND_FAILED",
					"CWLAA1003E: \u6240\u8bf7\u6c42\u64cd\u4f5c\u672a\u6210\u529f\u3002\u8bf7\u8054\u7cfb\u60a8\u7684\u670d\u52a1\u4ee3\u8868\u3002" },
			{
					"PAGE_NOT_FOUND",
					"CWLAA1004E: \u672a\u627e\u5230\u57fa\u9875 {0}\u3002\u7528\u6237\u53ef\u80fd\u6ca1\u6709\u67e5\u770b"
							+ "\u6b64\u9875\u9762\u7684\u8db3\u591f\u8bb8\u53ef\u6743\u3002" },

			{
					"UNEXPECTED",
					"CWLAA1001E: \u53d1\u751f\u610f\u5916\u9519\u8bef\u3002\u8bf7\u8054\u7cfb\u60a8\u7684\u670d\u52a1\u4ee3\u8868\u3002" },

	};

}
