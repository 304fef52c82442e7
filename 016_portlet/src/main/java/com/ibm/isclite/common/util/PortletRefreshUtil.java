/*
 * The refresh settings of the portlet windows of the open pages: the administrator's settings
 * on the page's windows, the user's own kept per session.
 */
package com.ibm.isclite.common.util;

import com.ibm.isc.datastore.runtime.PortletRefresh;
import com.ibm.isc.ha.runtime.RepositoryException;
import com.ibm.isclite.runtime.CoreException;
import com.ibm.isclite.runtime.topology.Page;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javax.servlet.http.HttpSession;

public class PortletRefreshUtil {
	public static Collection getPortletRefreshWindowsForAdminConfiguration(String sessionId, String pageId, String moduleRef) {
		Page p = TaskbarUtil.GetPageObject(sessionId, pageId);
		return p == null ? new ArrayList() : p.getAllWindows();
	}
	public static Collection getPortletRefreshWindowsForUserConfiguration(String sessionId, String pageId) throws CoreException {
		Page p = TaskbarUtil.GetPageObject(sessionId, pageId);
		if (p == null) return new ArrayList();
		Map user = userSettings(sessionId);
		List windows = new ArrayList();
		for (Object o : p.getAllWindows()) {
			com.ibm.isclite.runtime.topology.Window w = (com.ibm.isclite.runtime.topology.Window) o;
			PortletRefresh own = (PortletRefresh) user.get(w.getObjectID());
			com.ibm.isclite.runtime.topology.Window copy = new com.ibm.isclite.runtime.topology.Window(w.getObjectID(), w.getUniqueName(), w.getTopologyWindow(), w.getPortletEntity());
			copy.setPortletRefresh(own != null ? own : w.getPortletRefresh());
			windows.add(copy);
		}
		return windows;
	}
	public static void savePortletRefreshGlobalSettings(String sessionId, String pageId, PortletRefresh settings) {
		Page p = TaskbarUtil.GetPageObject(sessionId, pageId);
		if (p != null) for (Object o : p.getAllWindows()) if (settings.getPii().equals(((com.ibm.isclite.runtime.topology.Window) o).getObjectID())) ((com.ibm.isclite.runtime.topology.Window) o).setPortletRefresh(settings);
	}
	public static void savePortletRefreshUserSettings(String sessionId, String pageId, PortletRefresh settings) throws RepositoryException {
		userSettings(sessionId).put(settings.getPii(), settings);
	}
	private static Map userSettings(String sessionId) {
		HttpSession s = TaskbarUtil.GetSession(sessionId);
		Map m = (Map) s.getAttribute("com.ibm.isclite.portletrefresh.user");
		if (m == null) s.setAttribute("com.ibm.isclite.portletrefresh.user", m = new ConcurrentHashMap());
		return m;
	}
}
