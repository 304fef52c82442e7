/*
 * English variant whose texts match the default bundle word for word, so an English locale finds
 * its messages here before reaching the root bundle.
 */
package com.ibm.isc.base.mesg.resources;

import java.util.ListResourceBundle;

public class CommonMessages_en extends ListResourceBundle {

	public Object[][] getContents() {
        return resources;
    }

    private static final Object[][] resources = {
    	{"IO_EXCEPTION", "CWLAA0002E: An IO exception occurred"},
    	{"MODEL_EXCEPTION", "CWLAA0003E: A ModelException occurred"},
    	{"PORTAL_EXCEPTION", "CWLAA0004E: A WpsException occurred"},
    	{"UNEXPECTED",  "CWLAA0001E: An unexpected error occurred"},
    };
}
