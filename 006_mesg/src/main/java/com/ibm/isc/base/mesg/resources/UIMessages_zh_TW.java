/*
 * Supplies Traditional Chinese text for a zh_TW locale. ResourceBundle checks this class first,
 * then UIMessages_zh, then the base bundle, so any key missing here takes the Simplified Chinese
 * or base text.
 */
package com.ibm.isc.base.mesg.resources;

import java.util.ListResourceBundle;

public class UIMessages_zh_TW extends ListResourceBundle {

	public Object[][] getContents() {
		return resources;
	}

	/**
	 * Every key appears in the zh table too, so this class overrides all of its messages. The
	 * PS_TRIGGER_EXCEPTION value is one literal, not joined with +.
	 */
	private static final Object[][] resources = {
		{"ISC_WELCOME_COMPS1",
    		"CWLAA3503E: "+
    		"使用資料儲存庫 API 擷取套件清單時發生錯誤。無法在 Integrated Solutions Console「歡迎使用」頁面上顯示套件清單。"
    	},
    	{"ISC_WELCOME_COMPS2",
    		"CWLAA3504E: "+
    		"使用資料儲存庫 API 擷取元件清單時發生輸入/輸出錯誤。無法在 Integrated Solutions Console「歡迎使用」頁面上顯示套件清單。"
    	},
    	{"KEY_NOT_FOUND_EXCEPTION",
    		"CWLAA3506E: "+
    		"找不到元件 XML 中指定的套件標題的鍵值，因此顯示的套件標題是 isckey 的值。"
    	},
    	{"MISSING_RESOURCE_BUNDLE",
    		"CWLAA3505E: "+
    		"找不到元件 XML 中指定的資源組，因此顯示的套件標題是 isckey 的值。"
    	},
    	{"PS_REQUEST_EXCEPTION",
    		"CWLAA3502E: "+
    		"處理要求時發生錯誤。Integrated Solutions Console「歡迎使用」頁面上所要求的動作未順利完成。"
    	},
    	{"PS_TRIGGER_EXCEPTION",
    		"CWLAA3501E:「Web 元件庫」發生觸發異常狀況。Integrated Solutions Console「歡迎使用」頁面上所要求的動作未順利完成。"
    	},
    	{"UNSUPPORTED_ENCODING_EXCEPTION",
    		"CWLAA3507E: "+
    		"將鍵值從 utf 8 格式轉換成 Unicode 格式時發生異常狀況，可能無法正確顯示套件標題。"
    	}

       };
}
