package com.ibm.isc.update.mesg;

import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * Messages of the update installer, from the bundle resources/IUIMessages.properties of this
 * package.
 */
public class IUIMessages {

	private static final ResourceBundle BUNDLE =
		ResourceBundle.getBundle("com.ibm.isc.update.mesg.resources.IUIMessages");

	/** Returns the text of key with its {n} placeholders filled from args. */
	public static String getString(String key, Object... args) {
		return MessageFormat.format(BUNDLE.getString(key), args);
	}
}
