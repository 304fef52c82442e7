/*
 * The console's navigation tree, kept in the repository file navigation.xml as nested
 * <node id moduleRef type="0 folder|1 URL|2 page" pageType="0..3" title url hidden taskType
 * ordinal> elements with <role name type/> and <view id name launch/> children. Each session
 * gets its own copy of the tree (session attribute com.ibm.isclite.runtime.Constants.NAVIGATION_TREE). Changing the
 * stored tree (manage pages) is not written yet.
 */
package com.ibm.isclite.service.datastore.navigation;

import com.ibm.isc.datastore.DatastoreException;
import com.ibm.isc.datastore.runtime.CategoryMember;
import com.ibm.isc.datastore.runtime.NavigationNode;
import com.ibm.isc.datastore.runtime.NavigationTree;
import com.ibm.isc.datastore.runtime.ResourceType;
import com.ibm.isc.wccm.base.impl.WccmModel;
import com.ibm.isc.wccm.navigation.NavElement;
import com.ibm.isc.wccm.topology.NavigationElement;
import com.ibm.isclite.common.util.TaskbarUtil;
import com.ibm.isclite.common.util.TitleUtil;
import com.ibm.isclite.runtime.NavigationNodeActionSet;
import com.ibm.isclite.runtime.resourcepermissions.accesscontrol.PageAccessControl;
import com.ibm.isclite.service.datastore.RepositoryFile;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import org.w3c.dom.Element;

public class NavigationServiceImpl implements NavigationService {
	private static final RepositoryFile FILE = new RepositoryFile("navigation.xml");
	public HttpSession getSession(String sessionId) {
		HttpSession s = TaskbarUtil.GetSession(sessionId);
		if (s != null && s.getAttribute(com.ibm.isclite.runtime.Constants.NAVIGATION_TREE) == null) s.setAttribute(com.ibm.isclite.runtime.Constants.NAVIGATION_TREE, load());
		return s;
	}
	public NavigationTree getTree(String sessionId) {
		HttpSession s = getSession(sessionId);
		return s == null ? load() : (NavigationTree) s.getAttribute(com.ibm.isclite.runtime.Constants.NAVIGATION_TREE);
	}
	public NavigationNode getNavigationNode(String nodeId, String sessionId) throws DatastoreException {
		return getTree(sessionId).getNavigationNode(nodeId);
	}
	/** The stored node of that full name ("module-SPSVS-node") with its place in the tree. */
	public NavElement getNavigationNode(String fullName) {
		NavigationNode n = stored(fullName);
		if (n == null) return null;
		NavElement e = WccmModel.create("navigation", "NavElement");
		e.setUniqueName(fullName);
		com.ibm.isc.wccm.navigation.ParentTree p = WccmModel.create("navigation", "ParentTree");
		p.setParentTreeRef(((NavigationNode) n.getParent()).getNodeID());
		p.setOrdinal(n.getOrdinal());
		e.setParentTree(p);
		return e;
	}
	private static NavigationNode stored(String fullName) {
		for (Object o : load().getRoot().getAllSuccessors()) if (fullName.equals(((NavigationNode) o).getFullname())) return (NavigationNode) o;
		return null;
	}
	public String getParentNodeId(String nodeId, String sessionId) {
		NavigationNode n = getTree(sessionId).getNavigationNode(nodeId);
		return n == null || n.getParent() == null ? com.ibm.isclite.runtime.Constants.RootNode : ((NavigationNode) n.getParent()).getNodeID();
	}
	/** The id of the sibling before the node, or "no upper sibling". */
	public String getUpperSiblingId(String nodeId, String sessionId) {
		NavigationNode n = getTree(sessionId).getNavigationNode(nodeId);
		if (n == null || n.getParent() == null) return "no upper sibling";
		List siblings = n.getParent().getChildren();
		int i = siblings.indexOf(n);
		return i > 0 ? ((NavigationNode) siblings.get(i - 1)).getNodeID() : "no upper sibling";
	}
	public void cloneNavigationNode(NavigationNode target, NavigationNode source) {
		target.setNodeID(source.getNodeID());
		target.setFullname(source.getFullname());
		target.setModuleRef(source.getModuleRef());
		target.setOriginalModuleRef(source.getOriginalModuleRef());
		target.setType(source.getType());
		target.setPageType(source.getPageType());
		target.setTitle(TitleUtil.copyText(source.getTitle()));
		target.setUrl(source.getUrl());
		target.setHidden(source.getHidden());
		target.setWccmHidden(source.isWccmHidden());
		target.setTaskType(source.getTaskType());
		target.setOrdinal(source.getOrdinal());
		target.setLevel(source.getLevel());
		target.setRenderParams(source.getRenderParams());
		target.setFormPersistence(source.isFormPersistence());
		target.setStateMaintained(source.isStateMaintained());
		target.setRestored(source.isRestored());
		for (Object m : source.getCategoryMembers()) target.addCategoryMember((CategoryMember) ((CategoryMember) m).clone());
	}
	/** The stored page type of the node. */
	public ResourceType detectPageType(NavElement node) {
		NavigationNode n = stored(node.getUniqueName());
		return n == null ? ResourceType.CUSTOM : n.getPageType();
	}
	/** Hidden nodes are filtered out of the lists. */
	public boolean filteredOut(NavigationNode node) { return node.getHidden(); }
	/** No ordinals rule for the settings folder is active. */
	public boolean isActiveSettingsRule() { return false; }
	/** The console has no nodes that are made per request. */
	public void processSpecialNodes(HttpServletRequest request, NavigationTree tree) {
	}
	/** The pages the role may see, with the role type it has on each. */
	public List getNavigationNodesByAppRole(String role, String sessionId) {
		List sets = new ArrayList();
		for (Element e : nodes(FILE.read().getDocumentElement()))
			for (Element r : RepositoryFile.children(e, "role"))
				if (r.getAttribute("name").equals(role)) sets.add(new NavigationNodeActionSet(e.getAttribute("id"), r.getAttribute("type")));
		return sets;
	}
	/** The roles with access to the stored node. */
	public static List pagePermissions(String nodeId) {
		List acl = new ArrayList();
		for (Element e : nodes(FILE.read().getDocumentElement()))
			if (e.getAttribute("id").equals(nodeId))
				for (Element r : RepositoryFile.children(e, "role")) acl.add(new PageAccessControl(r.getAttribute("name"), r.getAttribute("type"), "iscadmins".equals(r.getAttribute("name"))));
		return acl;
	}
	public static List<Element> nodes(Element parent) {
		List<Element> all = new ArrayList<Element>();
		for (Element e : RepositoryFile.children(parent, "node")) {
			all.add(e);
			all.addAll(nodes(e));
		}
		return all;
	}
	/** The stored tree. */
	static NavigationTree load() {
		NavigationNode root = new NavigationNode();
		root.setNodeID(com.ibm.isclite.runtime.Constants.RootNode);
		root.setFullname(com.ibm.isclite.runtime.Constants.RootNode);
		root.setType(0);
		NavigationTree tree = new NavigationTree(root);
		add(tree, root, FILE.read().getDocumentElement());
		return tree;
	}
	private static void add(NavigationTree tree, NavigationNode parent, Element e) {
		for (Element c : RepositoryFile.children(e, "node")) {
			NavigationNode n = new NavigationNode();
			n.setNodeID(c.getAttribute("id"));
			n.setModuleRef(c.getAttribute("moduleRef"));
			n.setOriginalModuleRef(c.getAttribute("moduleRef"));
			n.setFullname(c.getAttribute("moduleRef") + "-SPSVS-" + c.getAttribute("id"));
			n.setType(Integer.parseInt(c.getAttribute("type")));
			n.setPageType(ResourceType.get(Integer.parseInt(c.getAttribute("pageType"))));
			n.setTitle(TitleUtil.createTitle(c.getAttribute("title"), Locale.ENGLISH));
			n.setUrl(c.getAttribute("url"));
			n.setHidden(Boolean.parseBoolean(c.getAttribute("hidden")));
			n.setWccmHidden(n.getHidden());
			n.setTaskType(c.getAttribute("taskType").length() == 0 ? 0 : Integer.parseInt(c.getAttribute("taskType")));
			if (c.getAttribute("ordinal").length() > 0) n.setOrdinal(new BigDecimal(c.getAttribute("ordinal")));
			n.setParentTreeRef(parent.getNodeID());
			n.setRenderParams(new HashMap());
			for (Element v : RepositoryFile.children(c, "view")) {
				CategoryMember m = new CategoryMember();
				m.setCategoryId(v.getAttribute("id"));
				m.setCategoryName(v.getAttribute("name"));
				m.setLaunch(Boolean.parseBoolean(v.getAttribute("launch")));
				n.addCategoryMember(m);
			}
			tree.addNode(parent, n);
			add(tree, n, c);
		}
	}
	public com.ibm.isc.wccm.topology.NavigationElement getNavElementFromLocalTopology(String nodeId, String moduleRef) throws DatastoreException {
		throw new DatastoreException("no local topology for " + moduleRef + "-SPSVS-" + nodeId);
	}
	public void updateNavigationNode(com.ibm.isclite.portlet.managepages.PageVO page, String parentId, String upperSiblingId, Locale locale) { throw new UnsupportedOperationException(PART2); }
	public void addNavigationNode(com.ibm.isclite.portlet.managepages.PageVO node, String parentId, String upperSiblingId) { throw new UnsupportedOperationException(PART2); }
	public void removeNavigationNode(String fullName) { throw new UnsupportedOperationException(PART2); }
	public NavigationNode restoreNavigationNode(String nodeId, String moduleRef) { throw new UnsupportedOperationException(PART2); }
	private static final String PART2 = "changing the navigation is not written yet (manage pages, issue 10)";
}
