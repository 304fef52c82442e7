/*
 * Czech variant of the common error bundle, with the same four keys and each text keeping, before
 * the colon, the message ID used in the default bundle.
 */
package com.ibm.isc.base.mesg.resources;

import java.util.ListResourceBundle;

public class CommonMessages_cs extends ListResourceBundle {

	public Object[][] getContents() {
        return resources;
    }

    private static final Object[][] resources = {
    	{"IO_EXCEPTION", "CWLAA0002E: Došlo k výjimce IO"},
    	{"MODEL_EXCEPTION", "CWLAA0003E: Došlo k výjimce ModelException"},
    	{"PORTAL_EXCEPTION", "CWLAA0004E: Došlo k výjimce WpsException"},
    	{"UNEXPECTED",  "CWLAA0001E: Došlo k neočekávané chybě"},
    };
}
