/*
 * The refresh settings of the portlet windows of the console's pages: the administrator's
 * (global) settings kept in the repository file portletRefresh.xml as
 * <page id><window id title refreshMode refreshInterval threshold showTimer userConfigurable/></page>,
 * the user's own kept per session.
 */
package com.ibm.isclite.common.util;

import com.ibm.isc.datastore.runtime.PortletRefresh;
import com.ibm.isc.ha.runtime.RepositoryException;
import com.ibm.isc.wccm.base.impl.WccmModel;
import com.ibm.isclite.runtime.CoreException;
import com.ibm.isclite.runtime.topology.Window;
import com.ibm.isclite.service.datastore.RepositoryFile;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javax.servlet.http.HttpSession;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class PortletRefreshUtil {
	/**
	 * One repository file shared by every call; the getters use read(), and the save path uses
	 * load() and then save().
	 */
	private static final RepositoryFile FILE = new RepositoryFile("portletRefresh.xml");
	/** The page's windows with the administrator's settings. */
	public static Collection getPortletRefreshWindowsForAdminConfiguration(String sessionId, String pageId, String moduleRef) {
		// Builds one runtime Window per window element of the page, in document order; an unknown
		// page gives an empty list.
		List windows = new ArrayList();
		for (Element e : windows(FILE.read(), pageId)) {
			com.ibm.isc.wccm.topology.Window t = WccmModel.create("topology", "Window");
			t.setUniqueName(e.getAttribute("id"));
			// The title attribute is always taken as English text.
			t.setTitle(TitleUtil.createTitle(e.getAttribute("title"), Locale.ENGLISH));
			Window w = new Window(e.getAttribute("id"), e.getAttribute("id"), t, null);
			PortletRefresh pr = new PortletRefresh();
			pr.setPii(e.getAttribute("id"));
			pr.setRefreshMode(e.getAttribute("refreshMode"));
			// An empty or missing value becomes null, so refreshInterval="30" gives 30, and any
			// other non-integer text throws NumberFormatException.
			pr.setRefreshInterval(number(e.getAttribute("refreshInterval")));
			pr.setThreshold(number(e.getAttribute("threshold")));
			// parseBoolean is true only for the text true in any case, so a missing attribute
			// reads as false.
			pr.setShowTimer(Boolean.parseBoolean(e.getAttribute("showTimer")));
			pr.setUserConfigurable(Boolean.parseBoolean(e.getAttribute("userConfigurable")));
			w.setPortletRefresh(pr);
			windows.add(w);
		}
		return windows;
	}
	/** The page's windows the user may configure, with the user's own settings where he made some. */
	public static Collection getPortletRefreshWindowsForUserConfiguration(String sessionId, String pageId) throws CoreException {
		Map user = userSettings(sessionId);
		List windows = new ArrayList();
		for (Object o : getPortletRefreshWindowsForAdminConfiguration(sessionId, pageId, null)) {
			Window w = (Window) o;
			// Windows that the administrator did not mark user-configurable are left out.
			if (!w.getPortletRefresh().isUserConfigurable()) continue;
			// The key is page id, slash, window object ID, for example p1/w1. The save method
			// builds it from the settings' pii, so an entry is found only when that pii equals the
			// object ID.
			PortletRefresh own = (PortletRefresh) user.get(pageId + "/" + w.getObjectID());
			if (own != null) w.setPortletRefresh(own);
			windows.add(w);
		}
		return windows;
	}
	public static void savePortletRefreshGlobalSettings(String sessionId, String pageId, PortletRefresh settings) throws RepositoryException {
		// Parses the whole document, updates it in place, and writes it all back even when no
		// window matched.
		Document d = FILE.load();
		for (Element e : windows(d, pageId))
			if (e.getAttribute("id").equals(settings.getPii())) {
				e.setAttribute("refreshMode", settings.getRefreshMode());
				// A null value is written as empty text, which number() reads back as null.
				e.setAttribute("refreshInterval", settings.getRefreshInterval() == null ? "" : settings.getRefreshInterval().toString());
				e.setAttribute("threshold", settings.getThreshold() == null ? "" : settings.getThreshold().toString());
				e.setAttribute("showTimer", String.valueOf(settings.isShowTimer()));
				e.setAttribute("userConfigurable", String.valueOf(settings.isUserConfigurable()));
			}
		FILE.save(d);
	}
	public static void savePortletRefreshUserSettings(String sessionId, String pageId, PortletRefresh settings) throws RepositoryException {
		// The setting lives only in the session map and is never written to the file; a later save
		// with the same page and pii replaces it.
		userSettings(sessionId).put(pageId + "/" + settings.getPii(), settings);
	}
	private static List<Element> windows(Document d, String pageId) {
		// Only the first page element with a matching id is used.
		for (Element p : RepositoryFile.children(d.getDocumentElement(), "page"))
			if (p.getAttribute("id").equals(pageId)) return RepositoryFile.children(p, "window");
		return new ArrayList<Element>();
	}
	private static BigInteger number(String s) {
		return s.length() == 0 ? null : new BigInteger(s);
	}
	/**
	 * Synchronized so that two first calls for one session cannot each install their own map and
	 * lose settings.
	 */
	private static synchronized Map userSettings(String sessionId) {
		// An id unknown to TaskbarUtil gives null here, and the next line then throws
		// NullPointerException.
		HttpSession s = TaskbarUtil.GetSession(sessionId);
		Map m = (Map) s.getAttribute("com.ibm.isclite.portletrefresh.user");
		if (m == null) s.setAttribute("com.ibm.isclite.portletrefresh.user", m = new ConcurrentHashMap());
		return m;
	}
}
