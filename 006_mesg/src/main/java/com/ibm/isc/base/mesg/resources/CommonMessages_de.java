/*
 * German variant of the common error bundle; ResourceBundle.getBundle picks it for German locales,
 * and any key missing here is resolved from the default CommonMessages bundle.
 */
package com.ibm.isc.base.mesg.resources;

import java.util.ListResourceBundle;

public class CommonMessages_de extends ListResourceBundle {

	public Object[][] getContents() {
        return resources;
    }

    private static final Object[][] resources = {
    	{"IO_EXCEPTION", "CWLAA0002E: Eine Ein-/Ausgabeausnahme ist aufgetreten"},
    	{"MODEL_EXCEPTION", "CWLAA0003E: Eine Ausnahme 'ModelException' ist aufgetreten"},
    	{"PORTAL_EXCEPTION", "CWLAA0004E: Eine Ausnahme 'WpsException' ist aufgetreten"},
    	{"UNEXPECTED",  "CWLAA0001E: Ein nicht erwarteter Fehler ist aufgetreten"},
    };
}
