/*
 * Resolves a message key for a location, module and locale.
 */
package com.ibm.isclite.service.titleservice;

import java.util.Locale;

public interface TitleService {
	String getMessage(String key, String location, String moduleRef, Locale locale);
}
