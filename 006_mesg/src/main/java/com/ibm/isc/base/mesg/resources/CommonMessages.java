/*
 * Default message bundle that maps four error keys to message text; ResourceBundle falls back to
 * it when no locale-specific CommonMessages class supplies a key.
 */
package com.ibm.isc.base.mesg.resources;

import java.util.ListResourceBundle;

public class CommonMessages extends ListResourceBundle {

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
