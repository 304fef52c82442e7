/*
 * Stand-in for the portal server's ContentPage (the portal server is a host program that cannot be had): a page.
 */
package com.ibm.portal.content;

import com.ibm.portal.Identifiable;
import com.ibm.portal.ListModel;
import com.ibm.portal.ModelException;

import java.util.Locale;

public interface ContentPage extends Identifiable {

    ListModel getLocales();

    String getTitle(Locale locale) throws ModelException;
}
