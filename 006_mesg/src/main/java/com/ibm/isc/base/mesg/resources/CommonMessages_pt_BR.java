/*
 * Brazilian Portuguese variant; its language and country suffix lets getBundle choose it ahead of
 * any pt-only or default bundle for the pt_BR locale.
 */
package com.ibm.isc.base.mesg.resources;

import java.util.ListResourceBundle;

public class CommonMessages_pt_BR extends ListResourceBundle {

	public Object[][] getContents() {
        return resources;
    }

    private static final Object[][] resources = {
    	{"IO_EXCEPTION", "CWLAA0002E: Ocorreu uma exceção de E/S"},
    	{"MODEL_EXCEPTION", "CWLAA0003E: Ocorreu um ModelException"},
    	{"PORTAL_EXCEPTION", "CWLAA0004E: Ocorreu um WpsException"},
    	{"UNEXPECTED",  "CWLAA0001E: Ocorreu um erro inesperado"},
    };
}
