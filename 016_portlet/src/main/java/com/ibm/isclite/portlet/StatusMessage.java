/*
 * A message shown inline at the top of a portlet view: 1 warning, 2 error, else information.
 */
package com.ibm.isclite.portlet;

import com.ibm.isclite.portlet.util.PortletUtils;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class StatusMessage {
	private int type;
	public int getType() { return type; }
	private final String message;
	/** A message whose text is the key's entry in the shared ISCAdminPortlets bundle. */
	public StatusMessage(String key, int type) { this.message = key; this.type = type; }
	public StatusMessage(String bundle, Locale locale, String key, int type) { this(bundle, locale, key, null, type); }
	public StatusMessage(String bundle, Locale locale, String key, Object[] args, int type) {
		String text = ResourceBundle.getBundle(bundle, locale).getString(key);
		this.message = args == null ? text : MessageFormat.format(text, args);
		this.type = type;
	}
	/** The text; a bare key is looked up in the shared bundle for the locale. */
	public String getMessage(Locale locale) {
		try {
			return PortletUtils.getCommonBundle(locale).getString(message);
		} catch (MissingResourceException e) {
			return message;
		}
	}
}
