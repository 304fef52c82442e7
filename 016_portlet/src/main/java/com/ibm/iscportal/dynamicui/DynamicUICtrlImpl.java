/*
 * The dynamic UI control of one session: adds pages as open copies of a base page (open, else
 * stored with its layout and windows), removes
 * them, and puts portlets into windows of a page.
 */
package com.ibm.iscportal.dynamicui;

import com.ibm.isclite.common.util.TaskbarUtil;
import com.ibm.isclite.runtime.topology.Page;
import com.ibm.isclite.service.datastore.navigation.NavigationServiceImpl;
import com.ibm.iscportal.ObjectIDImpl;
import com.ibm.portal.ObjectID;
import com.ibm.portal.dynamicui.DynamicUICtrl;
import com.ibm.portal.dynamicui.DynamicUIManagementException;
import com.ibm.portal.propertybroker.property.PropertyValue;
import javax.servlet.http.HttpSession;

/**
 * Works on the open-page map that TaskbarUtil keeps for the one session given at construction.
 * Added pages are put into that map under fresh ids, and removePage takes them out again.
 */
public class DynamicUICtrlImpl implements DynamicUICtrl {
	private final HttpSession session;
	public DynamicUICtrlImpl(HttpSession session) { this.session = session; }
	public ObjectID addPage(ObjectID basePage, ObjectID parent, PropertyValue[] properties) throws DynamicUIManagementException {
		// The base is the open page with that id when the session has one, and otherwise the
		// stored page from the topology service; the null checks below cover neither being found.
		Page base = TaskbarUtil.getPages(session).containsKey(basePage.getOID()) ? (Page) TaskbarUtil.getPages(session).get(basePage.getOID()) : com.ibm.isclite.service.datastore.topology.TopologyServiceImpl.storedPage(basePage.getOID(), session.getId());
		long stamp = System.currentTimeMillis();
		// The id is the base id, a dot and the current milliseconds. On a clash the stamp rises by
		// one until the id is free, so base "p" at 1000, with "p.1000" already open, gives
		// "p.1001".
		String id = basePage.getOID() + "." + stamp;
		while (TaskbarUtil.getPages(session).containsKey(id)) id = basePage.getOID() + "." + (++stamp);
		// With no base, the new page uses the base id as its unique and navigation name and takes
		// its node from the session's navigation tree; it gets no component name and no layout.
		Page page = new Page(id, base == null ? basePage.getOID() : base.getBaseUniqueName(), base == null ? null : base.getCompName(), base == null ? basePage.getOID() : base.getNavName(), base == null ? new NavigationServiceImpl().getTree(session.getId()).getNavigationNode(basePage.getOID()) : base.getNode(), base == null ? null : base.getLayoutElement());
		// The copy gets the base's navigation content entries in its own map, so later changes to
		// either map stay apart.
		if (base != null) page.getnavContentMap().putAll(base.getnavContentMap());
		TaskbarUtil.getPages(session).put(id, page);
		return new ObjectIDImpl(id);
	}
	public ObjectID removePage(ObjectID page) throws DynamicUIManagementException {
		// Fails when the id is not open, so a second removal of the same page throws.
		if (TaskbarUtil.getPages(session).remove(page.getOID()) == null) throw new DynamicUIManagementException("no open page " + page.getOID());
		return page;
	}
	public ObjectID getCurrentPage() {
		String id = (String) session.getAttribute(TaskbarUtil.CURRENT_PAGE);
		return id == null ? null : new ObjectIDImpl(id);
	}
	/** Shows the portlet entity in the window. */
	public ObjectID addPortlet(ObjectID portletDefinition, ObjectID container, PropertyValue[] properties, com.ibm.isc.wccm.topology.PortletEntity entity, String actionRole, String role, com.ibm.isclite.runtime.topology.Window window) throws DynamicUIManagementException {
		// The window takes the entity's unique name, and its topology window takes the entity's
		// title; the returned id is the window's object id.
		window.setPortletEntity(entity.getUniqueName());
		window.getTopologyWindow().setTitle(entity.getTitle());
		return new ObjectIDImpl(window.getObjectID());
	}
}
