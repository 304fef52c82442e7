/*
 * Supplies Russian text for the UIMessages bundle. ResourceBundle picks this class for a ru locale
 * by its name suffix, then resolves each message key through getContents; keys missing here fall
 * back to the parent bundle.
 */
package com.ibm.isc.base.mesg.resources;

import java.util.ListResourceBundle;

public class UIMessages_ru extends ListResourceBundle {

	/**
	 * Returns the static table itself, not a copy. ListResourceBundle reads it once to build its
	 * lookup, so the rows must not be changed.
	 */
	public Object[][] getContents() {
		return resources;
	}

	/**
	 * Each row pairs a key with its text, and the keys must match the other locale classes
	 * exactly. Each value starts with the same message ID as the other languages, for example
	 * CWLAA3503E.
	 */
	private static final Object[][] resources = {
		{"ISC_WELCOME_COMPS1",
    		"CWLAA3503E: "+
    		"При извлечении списка продуктов с помощью API хранилища данных возникла ошибка. "+
            "Список продуктов не удалось показать на главной странице консоли ISC."
    	},
    	{"ISC_WELCOME_COMPS2",
    		"CWLAA3504E: "+
    		"При извлечении списка продуктов с помощью API хранилища данных возникла ошибка ввода-вывода. "+
    		"Список продуктов не удалось показать на главной странице консоли ISC."
    	},
    	{"KEY_NOT_FOUND_EXCEPTION",
    		"CWLAA3506E:  "+
    		"Не найден ключ названия продукта, указанный в файле xml компонента."+
    		" В качестве названия продукта показано значение ключа isckey.  "
    	},
    	{"MISSING_RESOURCE_BUNDLE",
    		"CWLAA3505E: "+
    		"Не найден комплект ресурсов, указанный в файле xml компонента."+
    		" В качестве названия продукта показано значение ключа isckey."
    	},
    	{"PS_REQUEST_EXCEPTION",
    		"CWLAA3502E: "+
    		"При обработке запроса возникла ошибка. "+
    		"Запрошенная операция над главной страницей ISC не выполнена. "
    	},
    	{"PS_TRIGGER_EXCEPTION",
    		"CWLAA3501E: "+
    		"В библиотеке web-компонентов возникла исключительная ситуация с триггером. "+
    		"Запрошенная операция над главной страницей ISC не выполнена."
    	},
    	{"UNSUPPORTED_ENCODING_EXCEPTION",
    		"CWLAA3507E: "+
    		"При преобразовании ключа из формата utf 8 в формат unicode возникла исключительная ситуация. "+
    		"Название продукта может быть показано неправильно. "
    	}

       };
}
