/*
 * Holds the Russian texts for the same ten help-launch error keys. ResourceBundle.getBundle
 * chooses this class for the ru locale and for any ru_XX locale that has no more specific class.
 * ListResourceBundle builds its lookup from getContents, and getString on a key not listed here
 * falls through to the parent bundle.
 */
package com.ibm.isc.base.mesg.resources;

import java.util.ListResourceBundle;

public class EclipseMessages_ru extends ListResourceBundle {
	/**
	 * Returns the static table unchanged; ListResourceBundle reads it when it builds its lookup,
	 * so a change to a text only touches the rows below.
	 */
	public Object[][] getContents() {
		return resources;
	}

	/**
	 * Keys must match exactly the strings that callers pass, including WPS_PRPERTIES_FILE as
	 * spelled. A null key or text makes ListResourceBundle throw NullPointerException when it
	 * builds the lookup.
	 */
	private static final Object[][] resources = {

	{ "ADMIN_PORTLET_HELP", "CWLAA3006E: при создании URL справки по портлету администрирования консоли ISC возникла ошибка. Вызвать справку по портлету невозможно." },
	{ "CONSOLE_PORTLET_HELP", "CWLAA3005E: при создании URL справки по портлету консоли ISC возникла ошибка. Вызвать справку по портлету невозможно." },
	{ "CURRENT_PAGE", "CWLAA3008E: при извлечении текущей страницы возникла ошибка. Показать страницу справки невозможно." },
	{ "ECLIPSE_CONNECTION_FILE", "CWLAA3003E: не найден файл .connection. Запустить справочную систему консоли ISC невозможно." },
	{ "ECLIPSE_HOME", "CWLAA3002E: при чтении домашнего каталога Eclipse, указанного в файле wps.properties, возникла ошибка. Запустить справочную систему консоли ISC невозможно." },
	{ "ECLIPSE_PORT", "CWLAA3004E: при чтении порта Eclipse возникла ошибка. Запустить справочную систему консоли ISC невозможно." },
	{ "ERROR_PAGE_HELP", "CWLAA3010E: в теге pageHelp возникла непредвиденная исключительная ситуация. Показать страницу справки невозможно." },
	{ "ERROR_PAGE_HELP_TAG", "CWLAA3009E: при извлечении и создании URL справки по странице консоли ISC возникла ошибка. Показать страницу справки невозможно." },
	{ "PAGE_HELP", "CWLAA3007E: при создании URL справки по странице консоли ISC возникла ошибка. Показать страницу справки невозможно." },
	{ "WPS_PRPERTIES_FILE", "CWLAA3001E: не найден файл wps.properties. Запустить справочную систему консоли ISC невозможно." },
	
	};
}
