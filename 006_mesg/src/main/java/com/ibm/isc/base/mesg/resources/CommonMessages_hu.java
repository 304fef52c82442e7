/*
 * Hungarian variant of the common error bundle, returning the same four keys as the default
 * CommonMessages with translated text after each message ID.
 */
package com.ibm.isc.base.mesg.resources;

import java.util.ListResourceBundle;

public class CommonMessages_hu extends ListResourceBundle {

	public Object[][] getContents() {
        return resources;
    }

    private static final Object[][] resources = {
    	{"IO_EXCEPTION", "CWLAA0002E: IO kivétel"},
    	{"MODEL_EXCEPTION", "CWLAA0003E: ModelException kivétel"},
    	{"PORTAL_EXCEPTION", "CWLAA0004E: WpsException kivétel"},
    	{"UNEXPECTED",  "CWLAA0001E: Váratlan hiba"},
    };
}
