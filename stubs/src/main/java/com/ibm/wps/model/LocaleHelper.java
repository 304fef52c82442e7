/*
 * Stand-in for the portal server's LocaleHelper (the portal server is a host program that cannot
 * be had): the title of a content node in a locale, falling back to the locale's language, then
 * to the default locale's, then to English.
 */
package com.ibm.wps.model;

import com.ibm.portal.ModelException;
import com.ibm.portal.content.ContentNode;

import java.util.Locale;

public class LocaleHelper {

    public static String getTitle(ContentNode node, Locale locale) throws ModelException {
        Locale[] candidates = {locale, new Locale(locale.getLanguage()),
            Locale.getDefault(), new Locale(Locale.getDefault().getLanguage()), Locale.ENGLISH};
        for (Locale candidate : candidates) {
            String title = node.getTitle(candidate);
            if (title != null) {
                return title;
            }
        }
        return null;
    }
}
