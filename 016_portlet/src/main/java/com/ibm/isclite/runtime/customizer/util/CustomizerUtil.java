/*
 * The page customizer: new pages are cloned from the page-layout page and opened in the session
 * as its current page, the page the portlet picker fills ("layoutBean") and a new page for the
 * save-page dialog ("ISC.isNewPage").
 */
package com.ibm.isclite.runtime.customizer.util;

import com.ibm.isc.datastore.runtime.NavigationNode;
import com.ibm.isc.datastore.runtime.ResourceType;
import com.ibm.isclite.common.util.TaskbarUtil;
import com.ibm.isclite.service.datastore.navigation.NavigationServiceImpl;
import com.ibm.isclite.portlet.portletpicker.PortletPicker;
import com.ibm.isclite.runtime.customizer.PageUnit;
import com.ibm.isclite.runtime.topology.Page;
import com.ibm.portal.ObjectID;
import javax.servlet.http.HttpSession;

public class CustomizerUtil {
	/** Portlet entities the portlet picker never offers (kept sorted for binary search). */
	public static final String[] portletExcludeList = { "com.ibm.isclite.admin.PortletPicker", "com.ibm.isclite.admin.SavePageModalDialog" };
	public static Page getCustomizerNewPage(String sessionId, String pageId) { return TaskbarUtil.GetPageObject(sessionId, pageId); }
	/** Opens the page added under that id as a new custom page copied from its base page, with the layout's column unit. */
	public static void cloneNewPage(HttpSession session, ObjectID pageId, PageUnit unit) {
		Page page = TaskbarUtil.getPages(session).containsKey(pageId.getOID()) ? (Page) TaskbarUtil.getPages(session).get(pageId.getOID()) : null;
		if (page != null) {
			NavigationNode node = new NavigationNode();
			new NavigationServiceImpl().cloneNavigationNode(node, page.getNode());
			node.setNodeID(pageId.getOID());
			node.setModuleRef("com.ibm.isclite.global.custom.module");
			node.setFullname(node.getModuleRef() + "-SPSVS-" + node.getNodeID());
			node.setPageType(ResourceType.CUSTOM);
			page.setNode(node);
			page.setEditMode(true);
			session.setAttribute("pageUnit" + pageId.getOID(), unit);
			session.setAttribute(TaskbarUtil.CURRENT_PAGE, pageId.getOID());
			session.setAttribute("layoutBean", page);
			session.setAttribute("ISC.isNewPage", Boolean.TRUE);
		}
	}
}
