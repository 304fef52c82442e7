/*
 * Polish variant of the common error bundle; each row is a two-element key and text pair, and a
 * null in either slot makes ListResourceBundle throw NullPointerException on first lookup.
 */
package com.ibm.isc.base.mesg.resources;

import java.util.ListResourceBundle;

public class CommonMessages_pl extends ListResourceBundle {

	public Object[][] getContents() {
        return resources;
    }

    private static final Object[][] resources = {
    	{"IO_EXCEPTION", "CWLAA0002E: Wystąpił wyjątek we/wy"},
    	{"MODEL_EXCEPTION", "CWLAA0003E: Wystąpił wyjątek ModelException"},
    	{"PORTAL_EXCEPTION", "CWLAA0004E: Wystąpił wyjątek WpsException"},
    	{"UNEXPECTED",  "CWLAA0001E: Wystąpił nieoczekiwany błąd"},
    };
}
