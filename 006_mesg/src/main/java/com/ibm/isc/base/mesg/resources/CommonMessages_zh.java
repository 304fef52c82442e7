/*
 * Simplified Chinese variant of the common error bundle, chosen for zh locales that have no more
 * specific country bundle such as CommonMessages_zh_TW.
 */
package com.ibm.isc.base.mesg.resources;

import java.util.ListResourceBundle;

public class CommonMessages_zh extends ListResourceBundle {

	public Object[][] getContents() {
        return resources;
    }

    private static final Object[][] resources = {
    	{"IO_EXCEPTION", "CWLAA0002E: 发生 IO 异常"},
    	{"MODEL_EXCEPTION", "CWLAA0003E: 发生 ModelException"},
    	{"PORTAL_EXCEPTION", "CWLAA0004E: 发生 WpsException"},
    	{"UNEXPECTED",  "CWLAA0001E: 发生意外错误"},
    };
}
