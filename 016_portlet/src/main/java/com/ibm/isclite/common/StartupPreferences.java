/*
 * The user's startup pages, the default page among them and the default view.
 */
package com.ibm.isclite.common;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StartupPreferences implements Serializable {
	/**
	 * The list itself is handed out by getStartupPages, and the transformer clears and refills it
	 * in place.
	 */
	private final List startupPages = new ArrayList();
	private String defaultPage;
	public String getDefaultPage() { return defaultPage; }
	public void setDefaultPage(String defaultPage) { this.defaultPage = defaultPage; }
	private String defaultView;
	public String getDefaultView() { return defaultView; }
	public void setDefaultView(String defaultView) { this.defaultView = defaultView; }
	public List getStartupPages() { return startupPages; }
	public int getStartupPagesCount() { return startupPages.size(); }
	/**
	 * Removes only the first equal entry, and leaves the default page as it is even when that page
	 * was removed.
	 */
	public void removeStartupPage(String page) {
		startupPages.remove(page);
	}
}
