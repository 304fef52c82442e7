/*
 * The dynamic UI control of one session: adds pages as open copies of a base page (a stored
 * page that is not open gives a new custom page with its layout), removes them, and puts
 * portlets into windows of a page.
 */
package com.ibm.iscportal.dynamicui;

import com.ibm.isc.datastore.runtime.NavigationNode;
import com.ibm.isc.datastore.runtime.ResourceType;
import com.ibm.isclite.common.util.TaskbarUtil;
import com.ibm.isclite.runtime.CoreException;
import com.ibm.isclite.service.ServiceManager;
import com.ibm.isclite.service.datastore.navigation.NavigationService;
import com.ibm.isclite.runtime.topology.Page;
import com.ibm.iscportal.ObjectIDImpl;
import com.ibm.portal.ObjectID;
import com.ibm.portal.dynamicui.DynamicUICtrl;
import com.ibm.portal.dynamicui.DynamicUIManagementException;
import com.ibm.portal.propertybroker.property.PropertyValue;
import javax.servlet.http.HttpSession;

public class DynamicUICtrlImpl implements DynamicUICtrl {
	private final HttpSession session;
	public DynamicUICtrlImpl(HttpSession session) { this.session = session; }
	public ObjectID addPage(ObjectID basePage, ObjectID parent, PropertyValue[] properties) throws DynamicUIManagementException {
		Page base = (Page) TaskbarUtil.getPages(session).get(basePage.getOID());
		String id = basePage.getOID() + "." + System.currentTimeMillis();
		if (base == null) base = newPageBase(basePage.getOID(), id);
		Page page = new Page(id, base == null ? basePage.getOID() : base.getBaseUniqueName(), base == null ? null : base.getCompName(), base == null ? basePage.getOID() : base.getNavName(), base == null ? null : base.getNode(), base == null ? null : base.getLayoutElement());
		if (base != null) page.getnavContentMap().putAll(base.getnavContentMap());
		TaskbarUtil.getPages(session).put(id, page);
		return new ObjectIDImpl(id);
	}
	/** A stored page that is not open, as the base of a new custom page: its layout and windows, and a copy of its node under the new id. */
	private Page newPageBase(String pageId, String id) {
		Page stored = com.ibm.isclite.service.datastore.topology.TopologyServiceImpl.storedPage(pageId, session.getId());
		if (stored == null) return null;
		NavigationNode node = new NavigationNode();
		try {
			((NavigationService) ServiceManager.getService(com.ibm.isclite.runtime.Constants.NAVIGATION_SERVICE)).cloneNavigationNode(node, stored.getNode());
		} catch (CoreException e) {
			return null;
		}
		node.setNodeID(id);
		node.setModuleRef("com.ibm.isclite.global.custom.module");
		node.setFullname(node.getModuleRef() + "-SPSVS-" + id);
		node.setPageType(ResourceType.CUSTOM);
		Page base = new Page(pageId, stored.getBaseUniqueName(), node.getModuleRef(), stored.getNavName(), node, stored.getLayoutElement());
		base.getnavContentMap().putAll(stored.getnavContentMap());
		return base;
	}
	public ObjectID removePage(ObjectID page) throws DynamicUIManagementException {
		if (TaskbarUtil.getPages(session).remove(page.getOID()) == null) throw new DynamicUIManagementException("no open page " + page.getOID());
		return page;
	}
	public ObjectID getCurrentPage() {
		String id = (String) session.getAttribute(TaskbarUtil.CURRENT_PAGE);
		return id == null ? null : new ObjectIDImpl(id);
	}
	/** Shows the portlet entity in the window. */
	public ObjectID addPortlet(ObjectID portletDefinition, ObjectID container, PropertyValue[] properties, com.ibm.isc.wccm.topology.PortletEntity entity, String actionRole, String role, com.ibm.isclite.runtime.topology.Window window) throws DynamicUIManagementException {
		window.setPortletEntity(entity.getUniqueName());
		window.getTopologyWindow().setTitle(entity.getTitle());
		return new ObjectIDImpl(window.getObjectID());
	}
}
