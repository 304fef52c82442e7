/*
 * Traditional Chinese variant for the zh_TW locale; any key it lacks is looked up next in
 * CommonMessages_zh and then in the default bundle.
 */
package com.ibm.isc.base.mesg.resources;

import java.util.ListResourceBundle;

public class CommonMessages_zh_TW extends ListResourceBundle {

	public Object[][] getContents() {
        return resources;
    }

    private static final Object[][] resources = {
    	{"IO_EXCEPTION", "CWLAA0002E: 發生 IO 異常狀態"},
    	{"MODEL_EXCEPTION", "CWLAA0003E: 發生 ModelException"},
    	{"PORTAL_EXCEPTION", "CWLAA0004E: 發生 WpsException"},
    	{"UNEXPECTED",  "CWLAA0001E: 發生非預期的錯誤"},
    };
}
