/*
 * Italian variant of the common error bundle; ListResourceBundle reads the pair array through
 * getContents once and serves later lookups from the table it builds from it.
 */
package com.ibm.isc.base.mesg.resources;

import java.util.ListResourceBundle;

public class CommonMessages_it extends ListResourceBundle {

	public Object[][] getContents() {
        return resources;
    }

    private static final Object[][] resources = {
    	{"IO_EXCEPTION", "CWLAA0002E: Si è verificata un'eccezione IO"},
    	{"MODEL_EXCEPTION", "CWLAA0003E: Si è verificata un'eccezione ModelException"},
    	{"PORTAL_EXCEPTION", "CWLAA0004E: Si è verificata un'eccezione WpsException"},
    	{"UNEXPECTED",  "CWLAA0001E: Si è verificato un errore imprevisto"},
    };
}
