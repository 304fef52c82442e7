/*
 * French variant of the common error bundle, using the same four keys; its texts put a space
 * between each message ID and the colon.
 */
package com.ibm.isc.base.mesg.resources;

import java.util.ListResourceBundle;

public class CommonMessages_fr extends ListResourceBundle {

	public Object[][] getContents() {
        return resources;
    }

    private static final Object[][] resources = {
    	{"IO_EXCEPTION", "CWLAA0002E : Erreur d'E-S"},
    	{"MODEL_EXCEPTION", "CWLAA0003E : Erreur de type ModelException"},
    	{"PORTAL_EXCEPTION", "CWLAA0004E : Erreur de type WpsException"},
    	{"UNEXPECTED",  "CWLAA0001E : Erreur inattendue"},
    };
}
