/*
 * Looks up localized messages in the "nls.ISCInstall" resource bundle and fills their numbered
 * placeholders with given values. The static initializer loads the bundle for the default locale,
 * and setLocale replaces it, falling back to English. Lookups return null for unknown keys. The
 * synchronized static methods share one class lock, so swapping the bundle cannot interleave with
 * those lookups.
 */
package com.ibm.isc.install;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class TEXT {
	private static ResourceBundle bundle;

	static {
		setLocale(Locale.getDefault());
	}

	public static synchronized void setLocale(Locale loc)
			throws MissingResourceException {
		try {
			// If the English bundle is also absent, the second getBundle call throws out of
			// setLocale, and out of class loading.
			bundle = ResourceBundle.getBundle("nls.ISCInstall", loc);
		} catch (MissingResourceException mre) {
			bundle = ResourceBundle.getBundle("nls.ISCInstall", Locale.ENGLISH);
		}
	}

	public static synchronized String get(String key) {
		try {
			return bundle.getString(key);
		} catch (MissingResourceException mre) {
			return null;
		}
	}

	public static synchronized String get(String key, String val) {
		return get(key, new String[] { val });
	}

	public static synchronized String get(String key, String[] vals) {
		int indexofs = 0;
		try {
			String str = bundle.getString(key);
			int i = 0;
			String p = null;
			for (/* nop */; i < vals.length; ++i) {
				p = "{" + i + "}";
				indexofs = str.indexOf(p);
				// Each occurrence is replaced, so "{0} of {0}" with "a" becomes "a of a".
				while (indexofs >= 0) {
					str = str.substring(0, indexofs) + vals[i]
							+ str.substring(indexofs + p.length());
					indexofs = str.indexOf(p);
				}
			}
			// strip any remaining consecutive placeholders that got no value
			p = "{" + i + "}";
			// With one value, "{0}{1}{3}" becomes "x{1}{3}", then "{1}" is removed, and the search
			// stops at the absent "{2}", leaving "x{3}".
			indexofs = str.indexOf(p);
			while (indexofs >= 0) {
				while (indexofs >= 0) {
					str = str.substring(0, indexofs)
							+ str.substring(indexofs + p.length());
					indexofs = str.indexOf(p);
				}
				p = "{" + (++i) + "}";
				indexofs = str.indexOf(p);
			}
			return str;
		} catch (MissingResourceException mre) {
			return null;
		}
	}

	public static void main(String[] args) {
		TEXT t = new TEXT();
		// The first argument is the key and the rest are the values.
		System.out.println(t.get(args[0], java.util.Arrays.copyOfRange(args, 1, args.length)));
	}
}
