/*
 * Spanish variant of the common error bundle; its keys must match the default bundle exactly,
 * because lookup is by key string and an unmatched key falls through to the parent.
 */
package com.ibm.isc.base.mesg.resources;

import java.util.ListResourceBundle;

public class CommonMessages_es extends ListResourceBundle {

	public Object[][] getContents() {
        return resources;
    }

    private static final Object[][] resources = {
    	{"IO_EXCEPTION", "CWLAA0002E: Se ha producido una excepción de E/S"},
    	{"MODEL_EXCEPTION", "CWLAA0003E: Se ha producido una excepción ModelException"},
    	{"PORTAL_EXCEPTION", "CWLAA0004E: Se ha producido una excepción WpsException"},
    	{"UNEXPECTED",  "CWLAA0001E: Se ha producido un error inesperado"},
    };
}
