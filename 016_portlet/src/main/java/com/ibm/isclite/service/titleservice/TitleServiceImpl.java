/*
 * Titles from bundles: the key's entry in the bundle named by the location; the key itself when
 * there is none.
 */
package com.ibm.isclite.service.titleservice;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class TitleServiceImpl implements TitleService {
	public String getMessage(String key, String location, String moduleRef, Locale locale) {
		try {
			return ResourceBundle.getBundle(location, locale).getString(key);
		} catch (MissingResourceException | NullPointerException e) {
			return key;
		}
	}
}
