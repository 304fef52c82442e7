/*
 * Supplies Simplified Chinese text for the UIMessages bundle. ResourceBundle loads it for a zh
 * locale and looks up keys in the table that getContents returns.
 */
package com.ibm.isc.base.mesg.resources;

import java.util.ListResourceBundle;

public class UIMessages_zh extends ListResourceBundle {

	public Object[][] getContents() {
		return resources;
	}

	/**
	 * Keys mirror the other locale classes; a key missing here falls back to the parent bundle.
	 * The message ID prefix, for example CWLAA3504E, is kept unchanged in every language.
	 */
	private static final Object[][] resources = {
		{"ISC_WELCOME_COMPS1",
    		"CWLAA3503E: "+
    		"使用数据存储 API 检索套件列表时发生错误。Integrated Solutions Console“欢迎”页面上无法显示套件列表。"
    	},
    	{"ISC_WELCOME_COMPS2",
    		"CWLAA3504E: "+
    		"使用数据存储 API 检索组件列表时发生输入／输出错误。Integrated Solutions Console“欢迎”页面上无法显示套件列表。"
    	},
    	{"KEY_NOT_FOUND_EXCEPTION",
    		"CWLAA3506E:  "+
    		"未找到 component.xml 中指定的套件标题键，因此显示的套件标题是 isckey 的值。"
    	},
    	{"MISSING_RESOURCE_BUNDLE",
    		"CWLAA3505E:  "+
    		"未找到 component.xml 中指定的资源束，因此显示的套件标题是 isckey 的值。"
    	},
    	{"PS_REQUEST_EXCEPTION",
    		"CWLAA3502E: "+
    		"处理请求时发生错误。Integrated Solutions Console“欢迎”页面上请求的操作未成功。"
    	},
    	{"PS_TRIGGER_EXCEPTION",
    		"CWLAA3501E: "+
    		"Web 组件库中发生触发器异常。Integrated Solutions Console“欢迎”页面上请求的操作未成功。"
    	},
    	{"UNSUPPORTED_ENCODING_EXCEPTION",
    		"CWLAA3507E: "+
    		"将键从 utf 8 格式转换为 unicode 格式时发生异常，无法正确显示套件标题。"
    	}

       };
}
