package com.ibm.isc.install.util;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Responsible for retrieving NLS text from an installation panel resource
 * bundle.
 */
public class TEXT {
    public static final String copyright = "Licensed Materials - Property of Example Corp, (C) Copyright Example Corp. 2004 - All Rights reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    private static ResourceBundle bundle;

    static {
        // Loaded once when the class initialises. If even the English bundle is missing, the
        // exception escapes the initialiser and the class cannot be used.
        setLocale(Locale.getDefault());
    }


	/**
	 * Sets the locale for the resource bundle.
	 * @param loc The locale to be used.
	 */
    public synchronized static void setLocale(Locale loc) throws MissingResourceException {
        // All methods lock the class, so a locale set in one thread is seen by later lookups in
        // others.
        try {
            bundle = ResourceBundle.getBundle("ISC.common.TEXT", loc);
        } catch (MissingResourceException mre) {
            // fall back to the English bundle
            bundle = ResourceBundle.getBundle("ISC.common.TEXT", Locale.ENGLISH);
        }
    }

    /**
     * Obtain text string for the specified key.
     *
     * @param key key for the desired resource
     * @return text string for the specified key taken from the resource bundle;
     * null is returned if key is not found in the resource bundle
     */
    public synchronized static String get(String key) {
        try {
            // A missing key returns null instead of throwing, so callers must check.
            return bundle.getString(key);
        } catch (MissingResourceException e) {
            // bundle exception handler
            return null;
        }
    }

	/**
	 * Gets the text associated with the specified key in the resource bundle and replaces any variable text in the
	 * message with the specified argument.
	 * @param key The key identifying the text.
	 * @param arg The replacement string for values between {} in the text. (e.g. {0}).
	 * @return The text.
	 */
    public synchronized static String get(String key, String arg) {
      return get(key, new String[] {arg});
    }

	
    /**
     * Obtain text string for the specified key.
     *
     * @param key key for the desired resource
     * @param vars String array to replace any parameter markers in the retrieved value
     * @return text string for the specified key taken from the resource bundle;
     * null is returned if key is not found in the resource bundle
     */
    public synchronized static String get(String key, String[] vars) {
        try {
            // Substitution is plain text replacement, not MessageFormat, so apostrophes and other
            // format syntax are left as written.
            String value = bundle.getString(key);

            String target = "{"+0+"}";
            int idx = value.indexOf(target);
            String temp = null;
            int i = 0;
            // Every occurrence of each "{i}" below vars.length is replaced, in index order. "Copy
            // {0} to {1}" with ["a","b"] gives "Copy a to b". A null entry is inserted as "null".
            while (i < vars.length) {
                target = "{"+i+"}";
                idx = value.indexOf(target);
                while (idx >= 0) {
                    temp = value.substring(0,idx);
                    temp = temp + vars[i];
                    temp = temp + value.substring(idx + target.length());
                    value = temp;
                    idx = value.indexOf(target, idx + String.valueOf(vars[i]).length());
                }
                i++;
            }
            // test to remove any leftover vars
            target = "{"+i+"}";
            idx = value.indexOf(target);
            while (idx >= 0) {
                while(idx >= 0) {
                    temp = value.substring(0,idx);
                    temp = temp + value.substring(idx + target.length());
                    value = temp;
                    idx = value.indexOf(target);
                }
                i++;
                target = "{"+i+"}";
                idx = value.indexOf(target);
            }
            return value;
        } catch (MissingResourceException e) {
            // bundle exception handler
            return null;
        }
    }
}
