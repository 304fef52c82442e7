/*
 * Reads and writes the startup preferences from and to the portlet preferences
 * startupPages (several values), defaultPage and defaultView.
 */
package com.ibm.isclite.common;

import javax.portlet.PortletPreferences;
import javax.portlet.PortletRequest;
import javax.portlet.ReadOnlyException;

public class StartupPreferencesTransformer {
	/**
	 * Preference keys that loadStartupPreferences reads and fillPreferences writes.
	 */
	public static final String STARTUP_PAGES = "startupPages";
	public static final String DEFAULT_PAGE = "defaultPage";
	public static final String DEFAULT_VIEW = "defaultView";
	public static void loadStartupPreferences(PortletPreferences prefs, boolean withDefaultView, PortletRequest request, StartupPreferences sp) {
		sp.getStartupPages().clear();
		// Empty values are dropped, so the values "", a, b give the list [a, b].
		for (String p : prefs.getValues(STARTUP_PAGES, new String[0])) if (p.length() > 0) sp.getStartupPages().add(p);
		// Without a defaultPage preference the first startup page is used, or null if the list is
		// empty.
		sp.setDefaultPage(prefs.getValue(DEFAULT_PAGE, sp.getStartupPages().isEmpty() ? null : (String) sp.getStartupPages().get(0)));
		// When withDefaultView is false, the object keeps its current default view.
		if (withDefaultView) sp.setDefaultView(prefs.getValue(DEFAULT_VIEW, null));
	}
	public static void fillPreferences(StartupPreferences sp, boolean withDefaultView, PortletPreferences prefs) throws ReadOnlyException {
		// The list must hold only Strings, or toArray throws ArrayStoreException; the preferences
		// are set here but not stored.
		prefs.setValues(STARTUP_PAGES, (String[]) sp.getStartupPages().toArray(new String[0]));
		prefs.setValue(DEFAULT_PAGE, sp.getDefaultPage());
		if (withDefaultView) prefs.setValue(DEFAULT_VIEW, sp.getDefaultView());
	}
}
