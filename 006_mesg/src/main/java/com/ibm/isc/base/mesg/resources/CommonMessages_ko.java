/*
 * Korean variant of the common error bundle; the message ID at the start of each text is identical
 * to the one used in every other locale.
 */
package com.ibm.isc.base.mesg.resources;

import java.util.ListResourceBundle;

public class CommonMessages_ko extends ListResourceBundle {

	public Object[][] getContents() {
        return resources;
    }

    private static final Object[][] resources = {
    	{"IO_EXCEPTION", "CWLAA0002E: IO 예외 발생"},
    	{"MODEL_EXCEPTION", "CWLAA0003E: ModelException 발생"},
    	{"PORTAL_EXCEPTION", "CWLAA0004E: WpsException 발생"},
    	{"UNEXPECTED",  "CWLAA0001E: 예기치 않은 오류 발생"},
    };
}
