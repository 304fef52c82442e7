/*
 * The pages a session has open (its task bar): the HTTP sessions by id, and in each session
 * the open page instances by id. Registered as a session listener of the console web module.
 */
package com.ibm.isclite.common.util;

import com.ibm.isclite.runtime.CoreException;
import com.ibm.isclite.runtime.topology.Page;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.http.HttpSessionEvent;
import javax.servlet.http.HttpSessionIdListener;
import javax.servlet.http.HttpSessionListener;

public class TaskbarUtil implements HttpSessionListener, HttpSessionIdListener {
	public static final String PAGES = "com.ibm.isclite.taskbar.pages";
	public static final String CURRENT_PAGE = "com.ibm.isclite.taskbar.current";
	private static final Map SESSIONS = new ConcurrentHashMap();
	public void sessionCreated(HttpSessionEvent e) {
		SESSIONS.put(e.getSession().getId(), e.getSession());
		contextPath = e.getSession().getServletContext().getContextPath();
	}
	/** The console web module's path, which the navigation's page URLs are under. */
	private static String contextPath = "";
	public void sessionDestroyed(HttpSessionEvent e) { SESSIONS.remove(e.getSession().getId()); }
	/** A session gets a new id when its user logs in. */
	public void sessionIdChanged(HttpSessionEvent e, String oldId) {
		SESSIONS.remove(oldId);
		SESSIONS.put(e.getSession().getId(), e.getSession());
	}
	public static HttpSession GetSession(String sessionId) { return (HttpSession) SESSIONS.get(sessionId); }
	/** The live sessions. */
	public static Collection getSessions() { return new ArrayList(SESSIONS.values()); }
	/** The open pages of the session by page id, in the order they were opened. */
	public static Map getPages(HttpSession session) {
		Map pages = (Map) session.getAttribute(PAGES);
		if (pages == null) {
			synchronized (TaskbarUtil.class) {
				pages = (Map) session.getAttribute(PAGES);
				if (pages == null) {
					pages = Collections.synchronizedMap(new LinkedHashMap());
					session.setAttribute(PAGES, pages);
				}
			}
		}
		return pages;
	}
	public static Collection getPageList(HttpSession session) { return new ArrayList(getPages(session).keySet()); }
	public static List GetPageList(String sessionId) { return new ArrayList(getPageList(GetSession(sessionId))); }
	public static Page GetPageObject(String sessionId, String pageId) { return (Page) getPages(GetSession(sessionId)).get(pageId); }
	public static boolean IsPageOpen(String sessionId, String pageId) { return getPages(GetSession(sessionId)).containsKey(pageId); }
	public static String GetPageURL(String sessionId, String pageId) { return "?page=" + pageId; }
	public static String GetTaskTitle(String sessionId, String pageId, Locale locale) throws CoreException {
		Page p = GetPageObject(sessionId, pageId);
		com.ibm.isc.datastore.runtime.NavigationNode n = p != null && p.getNode() != null ? p.getNode()
				: ((com.ibm.isclite.service.datastore.navigation.NavigationService) com.ibm.isclite.service.ServiceManager.getService(com.ibm.isclite.runtime.Constants.NAVIGATION_SERVICE)).getTree(sessionId).getNavigationNode(pageId);
		return n == null ? pageId : n.getStringTitle(locale);
	}
	/** Opens the page instance in the session and makes it the current page. */
	public static void openPageInstance(HttpServletRequest request, HttpServletResponse response, Page page, HttpSession session) {
		getPages(session).put(page.getUniqueID(), page);
		session.setAttribute(CURRENT_PAGE, page.getUniqueID());
	}
	public static void openPage(HttpServletResponse response, String url) throws IOException { response.sendRedirect(url.startsWith("/") ? contextPath + url : url); }
	/** Closes the page, or the current page when none is named. */
	public static void closePage(HttpServletRequest request, HttpServletResponse response, String pageId) {
		HttpSession session = request.getSession();
		if (pageId == null) pageId = (String) session.getAttribute(CURRENT_PAGE);
		if (pageId != null) getPages(session).remove(pageId);
	}
}
