/*
 * Holds the Traditional Chinese texts for the ten help-launch error keys, selected by
 * ResourceBundle.getBundle for zh_TW. Its parent in the lookup chain is the zh bundle, which is
 * consulted only for keys missing here. Both classes list the same ten keys, so each of those keys
 * is answered from this class.
 */
package com.ibm.isc.base.mesg.resources;

import java.util.ListResourceBundle;

public class EclipseMessages_zh_TW extends ListResourceBundle {
	/**
	 * Returns the static table as is, for ListResourceBundle to index on first lookup.
	 */
	public Object[][] getContents() {
		return resources;
	}

	private static final Object[][] resources = {

	{ "ADMIN_PORTLET_HELP", "CWLAA3006E: 在 Integrated Solutions Console 中建立管理 Portlet 的說明 URL 時發生錯誤。無法顯示 Portlet 說明。" },
	{ "CONSOLE_PORTLET_HELP", "CWLAA3005E: 建立 Integrated Solutions Console Portlet 的說明 URL 時發生錯誤。無法顯示 Portlet 說明。" },
	{ "CURRENT_PAGE", "CWLAA3008E: 擷取現行頁面時發生錯誤。無法顯示說明頁面。" },
	{ "ECLIPSE_CONNECTION_FILE", "CWLAA3003E: 找不到 .connection 檔。無法啟動 Integrated Solutions Console 的說明。" },
	{ "ECLIPSE_HOME", "CWLAA3002E: 從 wps.properties 檔讀取 Eclipse 起始目錄時發生錯誤。無法啟動 Integrated Solutions Console 的說明。" },
	{ "ECLIPSE_PORT", "CWLAA3004E: 讀取 Eclipse 的埠時發生錯誤。無法啟動 Integrated Solutions Console 的說明。" },
	{ "ERROR_PAGE_HELP", "CWLAA3010E: pageHelp 標籤發生非預期的異常狀況。無法顯示說明頁面。" },
	{ "ERROR_PAGE_HELP_TAG", "CWLAA3009E: 擷取和建立 Integrated Solutions Console 頁面的說明 URL 時發生錯誤。無法顯示說明頁面。" },
	{ "PAGE_HELP", "CWLAA3007E: 建立 Integrated Solutions Console 頁面的說明 URL 時發生錯誤。無法顯示說明頁面。" },
	{ "WPS_PRPERTIES_FILE", "CWLAA3001E: 找不到 wps.properties 檔。無法啟動 Integrated Solutions Console 的說明。" },
	};
}
