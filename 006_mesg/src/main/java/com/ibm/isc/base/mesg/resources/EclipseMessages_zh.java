/*
 * Holds the Simplified Chinese texts for the ten help-launch error keys. ResourceBundle.getBundle
 * uses this class for the zh locale, and also as the parent behind EclipseMessages_zh_TW for any
 * key that class lacks.
 */
package com.ibm.isc.base.mesg.resources;

import java.util.ListResourceBundle;

public class EclipseMessages_zh extends ListResourceBundle {
	/**
	 * Returns the static table that ListResourceBundle turns into its key lookup.
	 */
	public Object[][] getContents() {
		return resources;
	}

	/**
	 * Each key appears once and matches a key in the other EclipseMessages locale classes, so a
	 * lookup by key returns the same message in any language.
	 */
	private static final Object[][] resources = {

	{ "ADMIN_PORTLET_HELP", "CWLAA3006E: 在 Integrated Solutions Console 中为管理 portlet 创建帮助 URL 时发生错误。无法显示 Portlet 帮助。" },
	{ "CONSOLE_PORTLET_HELP", "CWLAA3005E: 为 Integrated Solutions Console portlet 创建帮助 URL 时发生错误。无法显示 Portlet 帮助。" },
	{ "CURRENT_PAGE", "CWLAA3008E: 检索当前页面时发生错误。无法显示帮助页面。" },
	{ "ECLIPSE_CONNECTION_FILE", "CWLAA3003E: 未找到 .connection 文件。无法启动 Integrated Solutions Console 的帮助。" },
	{ "ECLIPSE_HOME", "CWLAA3002E: 从文件 wps.properties 读取 Eclipse 主目录时发生错误。无法启动 Integrated Solutions Console 的帮助。" },
	{ "ECLIPSE_PORT", "CWLAA3004E: 读取 Eclipse 的端口时发生错误。无法启动 Integrated Solutions Console 的帮助。" },
	{ "ERROR_PAGE_HELP", "CWLAA3010E: pageHelp 标记中发生意外异常。无法显示帮助页面。" },
	{ "ERROR_PAGE_HELP_TAG", "CWLAA3009E: 为 Integrated Solutions Console 页面检索和创建帮助 URL 时发生错误。无法显示帮助页面。" },
	{ "PAGE_HELP", "CWLAA3007E: 为 Integrated Solutions Console 页面创建帮助 URL 时发生错误。无法显示帮助页面。" },
	{ "WPS_PRPERTIES_FILE", "CWLAA3001E: 未找到文件 wps.properties。无法启动 Integrated Solutions Console 的帮助。" },
	};
}
