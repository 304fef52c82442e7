/*
 * The console's navigation tree, kept in the repository file navigation.xml as nested
 * <node id moduleRef type="0 URL|1 folder|2 page" pageType="0..3" title url hidden taskType
 * ordinal titleKey titleBundle formPersistence stateMaintained> elements with <role name type/>,
 * <view id name launch/> and <param name value/> (render parameters) children. Each session
 * gets its own copy of the tree (session attribute com.ibm.isclite.runtime.Constants.NAVIGATION_TREE).
 * Manage pages changes the stored tree; restoring puts back a node's settings as shipped.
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
import com.ibm.isclite.runtime.CoreException;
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
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Lookups call FILE.read(), and changes follow one pattern: FILE.edit() gives a document, DOM
 * calls change it, and FILE.store(doc) writes it. Nothing here updates a session's tree once it is
 * loaded.
 */
public class NavigationServiceImpl implements NavigationService {
	private static final RepositoryFile FILE = new RepositoryFile("navigation.xml");
	public HttpSession getSession(String sessionId) {
		HttpSession s = TaskbarUtil.GetSession(sessionId);
		// A session without a tree gets one built by load() on first use, so later calls for that
		// session share the same tree object and its in-memory changes.
		if (s != null && s.getAttribute(com.ibm.isclite.runtime.Constants.NAVIGATION_TREE) == null) s.setAttribute(com.ibm.isclite.runtime.Constants.NAVIGATION_TREE, load());
		return s;
	}
	public NavigationTree getTree(String sessionId) {
		// A null session id, or one for which getSession answers null, gives a freshly loaded tree
		// that is kept nowhere, so changes made to it are not seen again.
		HttpSession s = sessionId == null ? null : getSession(sessionId);
		return s == null ? load() : (NavigationTree) s.getAttribute(com.ibm.isclite.runtime.Constants.NAVIGATION_TREE);
	}
	public NavigationNode getNavigationNode(String nodeId, String sessionId) throws DatastoreException {
		return getTree(sessionId).getNavigationNode(nodeId);
	}
	/** The stored node of that full name ("module-SPSVS-node") with its place in the tree. */
	public NavElement getNavigationNode(String fullName) {
		// Goes through load(), which builds the whole stored tree, so each call reads
		// navigation.xml and scans every node.
		NavigationNode n = stored(fullName);
		if (n == null) return null;
		NavElement e = WccmModel.create("navigation", "NavElement");
		e.setUniqueName(fullName);
		com.ibm.isc.wccm.navigation.ParentTree p = WccmModel.create("navigation", "ParentTree");
		// The parent ref is the parent's node id, not its full name; for a top-level node it is
		// the RootNode id that load() gives the root.
		p.setParentTreeRef(((NavigationNode) n.getParent()).getNodeID());
		p.setOrdinal(n.getOrdinal());
		e.setParentTree(p);
		return e;
	}
	private static NavigationNode stored(String fullName) {
		// Matches only the full name built in add(); unlike element(), a bare id never matches
		// here.
		for (Object o : load().getRoot().getSuccessorNodes()) if (fullName.equals(((NavigationNode) o).getFullname())) return (NavigationNode) o;
		return null;
	}
	public String getParentNodeId(String nodeId, String sessionId) {
		NavigationNode n = getTree(sessionId).getNavigationNode(nodeId);
		// Both an unknown node and the root itself answer RootNode.
		return n == null || n.getParent() == null ? com.ibm.isclite.runtime.Constants.RootNode : ((NavigationNode) n.getParent()).getNodeID();
	}
	/** The id of the sibling before the node, or "no upper sibling". */
	public String getUpperSiblingId(String nodeId, String sessionId) {
		NavigationNode n = getTree(sessionId).getNavigationNode(nodeId);
		if (n == null || n.getParent() == null) return "no upper sibling";
		List siblings = n.getParent().getChildren();
		// The first child (index 0) and a node its parent does not list (index -1) both give the
		// marker string.
		int i = siblings.indexOf(n);
		return i > 0 ? ((NavigationNode) siblings.get(i - 1)).getNodeID() : "no upper sibling";
	}
	/**
	 * Copies the fields one by one; parent, children and WSC roles are not set, so the target's
	 * place in a tree is left to the caller.
	 */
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
		// A node missing from storage, such as one that exists only in a session tree, counts as
		// CUSTOM.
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
		// Scans stored nodes at every depth; a node with two role entries of the same name adds
		// two action sets.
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
	/**
	 * Pre-order and depth-first: each node comes before its descendants, and siblings keep
	 * document order. Only elements named node are followed, so role, view and param children are
	 * not returned.
	 */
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
		// The root is a folder (type 1) with id and full name RootNode; it is not stored as an
		// element, and the document element plays its part.
		root.setNodeID(com.ibm.isclite.runtime.Constants.RootNode);
		root.setFullname(com.ibm.isclite.runtime.Constants.RootNode);
		root.setType(1);
		NavigationTree tree = new NavigationTree(root);
		add(tree, root, FILE.read().getDocumentElement());
		return tree;
	}
	/**
	 * Each child is added to the tree before its own children, so document order becomes child
	 * order at every level.
	 */
	private static void add(NavigationTree tree, NavigationNode parent, Element e) {
		for (Element c : RepositoryFile.children(e, "node")) {
			NavigationNode n = new NavigationNode();
			n.setNodeID(c.getAttribute("id"));
			n.setModuleRef(c.getAttribute("moduleRef"));
			n.setOriginalModuleRef(c.getAttribute("moduleRef"));
			// With moduleRef "m" and id "p", the full name is "m-SPSVS-p", which is the form
			// stored() and element() look up.
			n.setFullname(c.getAttribute("moduleRef") + "-SPSVS-" + c.getAttribute("id"));
			// type and pageType must be numeric, or Integer.parseInt throws NumberFormatException
			// and the whole load fails.
			n.setType(Integer.parseInt(c.getAttribute("type")));
			n.setPageType(ResourceType.get(Integer.parseInt(c.getAttribute("pageType"))));
			// The stored title is taken as English text, and a titleKey, when present, adds a
			// bundle reference to it.
			n.setTitle(TitleUtil.createTitle(c.getAttribute("title"), Locale.ENGLISH));
			if (c.getAttribute("titleKey").length() > 0) {
				com.ibm.isc.wccm.base.NlsRef ref = com.ibm.isc.wccm.base.BaseFactory.eINSTANCE.createNlsRef();
				ref.setKey(c.getAttribute("titleKey"));
				ref.setLocationName(c.getAttribute("titleBundle"));
				ref.setModuleRef(c.getAttribute("moduleRef"));
				n.getTitle().setNlsRef(ref);
			}
			// A missing attribute reads as an empty string, which Boolean.parseBoolean turns into
			// false.
			n.setFormPersistence(Boolean.parseBoolean(c.getAttribute("formPersistence")));
			n.setStateMaintained(Boolean.parseBoolean(c.getAttribute("stateMaintained")));
			n.setUrl(c.getAttribute("url"));
			n.setHidden(Boolean.parseBoolean(c.getAttribute("hidden")));
			n.setWccmHidden(n.getHidden());
			// An empty taskType means 0, and a missing ordinal leaves the node's ordinal unset.
			n.setTaskType(c.getAttribute("taskType").length() == 0 ? 0 : Integer.parseInt(c.getAttribute("taskType")));
			if (c.getAttribute("ordinal").length() > 0) n.setOrdinal(new BigDecimal(c.getAttribute("ordinal")));
			n.setParentTreeRef(parent.getNodeID());
			n.setRenderParams(new HashMap());
			for (Element p : RepositoryFile.children(c, "param")) n.getRenderParams().put(p.getAttribute("name"), p.getAttribute("value"));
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
	/** The node as the module shipped it: its place (parent id or "root", ordinal) in the shipped navigation. */
	public com.ibm.isc.wccm.topology.NavigationElement getNavElementFromLocalTopology(String nodeId, String moduleRef) throws DatastoreException {
		// Throws DatastoreException when the node is not shipped. The node's place is taken from
		// the shipped document, so moves made to the stored tree do not show here.
		Element shipped = shipped(moduleRef + "-SPSVS-" + nodeId);
		NavigationElement e = WccmModel.create("topology", "NavigationElement");
		e.setUniqueName(nodeId);
		com.ibm.isc.wccm.topology.ParentTree p = WccmModel.create("topology", "ParentTree");
		Element parent = (Element) shipped.getParentNode();
		// The parent id comes from an enclosing node element; any other parent, such as the
		// document element, gives "root".
		p.setParentTreeRef("node".equals(parent.getTagName()) ? parent.getAttribute("id") : "root");
		// Without an ordinal attribute, the parent tree's ordinal stays unset.
		if (shipped.getAttribute("ordinal").length() > 0) p.setOrdinal(new java.math.BigInteger(shipped.getAttribute("ordinal")));
		e.setParentTree(p);
		return e;
	}
	/** The shipped (seed) element of the node. */
	private static Element shipped(String fullName) throws DatastoreException {
		// Parses the classpath copy of navigation.xml on each call with a default
		// DocumentBuilderFactory; this copy is separate from the stored file that FILE edits.
		try (java.io.InputStream in = NavigationServiceImpl.class.getResourceAsStream("/com/ibm/isclite/repository/navigation.xml")) {
			Element e = element(javax.xml.parsers.DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in), fullName);
			if (e == null) throw new DatastoreException("not shipped: " + fullName);
			return e;
		} catch (java.io.IOException | javax.xml.parsers.ParserConfigurationException | org.xml.sax.SAXException e) {
			// I/O and parser errors are wrapped, so callers see only DatastoreException.
			throw new DatastoreException("not shipped: " + fullName, e);
		}
	}
	/** Writes the node's settings, roles and views and moves it under the parent ("root" or a full name) after the upper sibling. */
	public void updateNavigationNode(com.ibm.isclite.portlet.managepages.PageVO page, String parentId, String upperSiblingId, Locale locale) throws CoreException {
		Document doc = FILE.edit();
		Element e = element(doc, page.getFullname());
		if (e == null) throw new CoreException("no stored node " + page.getFullname());
		// A changed SYSTEM page becomes SYSTEM_MODIFIED unless it was just restored. The PageVO
		// itself is changed, so the caller sees the new type too.
		if (page.getPageType() == ResourceType.SYSTEM && !page.isRestored()) page.setPageType(ResourceType.SYSTEM_MODIFIED);
		write(e, page, locale);
		// The move comes after the settings are written, and store() is not reached when place()
		// throws for an unknown parent.
		place(doc, e, parentId, upperSiblingId);
		FILE.store(doc);
	}
	/** Stores a new node under the parent ("root" or a full name) after the upper sibling. */
	public void addNavigationNode(com.ibm.isclite.portlet.managepages.PageVO node, String parentId, String upperSiblingId) throws CoreException {
		Document doc = FILE.edit();
		// element() also matches an id equal to the whole name, so a name matching any stored full
		// name or id is refused.
		if (element(doc, node.getFullname()) != null) throw new CoreException("node exists: " + node.getFullname());
		Element e = doc.createElement("node");
		// The new element stays detached until place() inserts it, so a failing place() leaves the
		// tree in the document unchanged.
		write(e, node, Locale.getDefault());
		place(doc, e, parentId, upperSiblingId);
		FILE.store(doc);
	}
	/** Removes the stored node (with what is below it). */
	public void removeNavigationNode(String fullName) throws CoreException {
		Document doc = FILE.edit();
		Element e = element(doc, fullName);
		if (e == null) throw new CoreException("no stored node " + fullName);
		e.getParentNode().removeChild(e);
		FILE.store(doc);
	}
	/** Puts the node's settings, roles and views back as shipped (its place and children stay) and answers the restored node, with the shipped roles as its WSC roles. */
	public NavigationNode restoreNavigationNode(String nodeId, String moduleRef) throws DatastoreException {
		String fullName = moduleRef + "-SPSVS-" + nodeId;
		// The shipped element is fetched first, so a node that was never shipped fails before the
		// stored file is edited.
		Element shipped = shipped(fullName);
		try {
			Document doc = FILE.edit();
			Element e = element(doc, fullName);
			if (e == null) throw new DatastoreException("cannot restore " + fullName);
			// Nested node children are kept, so the node's subtree survives the restore.
			for (String tag : new String[] { "role", "view", "param" })
				for (Element c : RepositoryFile.children(e, tag)) e.removeChild(c);
			while (e.getAttributes().getLength() > 0) e.removeAttribute(e.getAttributes().item(0).getNodeName());
			// Every shipped attribute is copied, including id and moduleRef, so the stored key
			// becomes the shipped one again.
			for (int i = 0; i < shipped.getAttributes().getLength(); i++) e.setAttribute(shipped.getAttributes().item(i).getNodeName(), shipped.getAttributes().item(i).getNodeValue());
			// Each child is inserted before the current first child, so shipped role, view and
			// param elements end up in reverse of shipped order, ahead of the nested nodes.
			for (org.w3c.dom.Node c = shipped.getFirstChild(); c != null; c = c.getNextSibling())
				if (c instanceof Element && !"node".equals(c.getNodeName())) e.insertBefore(doc.importNode(c, true), e.getFirstChild());
			FILE.store(doc);
		} catch (CoreException e) {
			// Failures from edit() or store() reach callers as DatastoreException.
			throw new DatastoreException("cannot restore " + fullName, e);
		}
		// The answer comes from a freshly loaded stored tree, so it is not the node object held in
		// any session's tree.
		NavigationNode n = stored(fullName);
		List<String> roles = new ArrayList<String>(), types = new ArrayList<String>();
		for (Element r : RepositoryFile.children(shipped, "role")) {
			roles.add(r.getAttribute("name"));
			types.add(r.getAttribute("type"));
		}
		// Names and types are joined in the same order; roles a and b with types x and y give
		// "a,b" and "x,y".
		n.setWscRole(String.join(",", roles));
		n.setWscRoleType(String.join(",", types));
		n.setRestored(true);
		return n;
	}
	/** The stored node element of that full name (or id). */
	private static Element element(Document doc, String name) {
		// The first match in depth-first order wins, so when two modules share an id, a bare-id
		// lookup resolves to whichever comes first in the file.
		for (Element e : nodes(doc.getDocumentElement()))
			if (name.equals(e.getAttribute("id")) || name.equals(e.getAttribute("moduleRef") + "-SPSVS-" + e.getAttribute("id"))) return e;
		return null;
	}
	private static void place(Document doc, Element e, String parentId, String upperSiblingId) throws CoreException {
		// A null parent, "root" or RootNode all mean the document element, which holds the
		// top-level nodes.
		Element parent = parentId == null || "root".equals(parentId) || com.ibm.isclite.runtime.Constants.RootNode.equals(parentId) ? doc.getDocumentElement() : element(doc, parentId);
		if (parent == null) throw new CoreException("no stored parent " + parentId);
		Element upper = upperSiblingId == null ? null : element(doc, upperSiblingId);
		// An upper sibling under a different parent is ignored, and the node is then placed first
		// under the parent.
		if (upper != null && upper.getParentNode() != parent) upper = null;
		// A node named as its own upper sibling stays where it is.
		if (upper == e) return;
		// With upper sibling A whose next sibling is B, the node goes between A and B. Without an
		// upper sibling it goes before the first node child, or is appended when there is none.
		org.w3c.dom.Node before = upper != null ? upper.getNextSibling() : RepositoryFile.children(parent, "node").stream().findFirst().orElse(null);
		// The node is already in the wanted place, so nothing moves.
		if (before == e) return;
		// insertBefore detaches an attached element from its old place first, so an existing node
		// is moved, not duplicated.
		parent.insertBefore(e, before);
	}
	/** The node's settings as attributes, its roles, views and render parameters as children. */
	private static void write(Element e, com.ibm.isclite.portlet.managepages.PageVO page, Locale locale) {
		// Attributes are overwritten, but ordinal is only set when present, so a page with a null
		// ordinal keeps the stored one.
		Document doc = e.getOwnerDocument();
		e.setAttribute("id", page.getNodeID());
		e.setAttribute("moduleRef", page.getModuleRef());
		e.setAttribute("type", String.valueOf(page.getType()));
		// A null page type is stored as CUSTOM's value.
		e.setAttribute("pageType", String.valueOf((page.getPageType() == null ? ResourceType.CUSTOM : page.getPageType()).getValue()));
		com.ibm.isc.wccm.base.NlsRef ref = page.getTitle() == null ? null : page.getTitle().getNlsRef();
		// Both are cleared first, so a title without a bundle reference does not keep the old key
		// and bundle.
		e.removeAttribute("titleKey");
		e.removeAttribute("titleBundle");
		if (ref != null) {
			e.setAttribute("titleKey", ref.getKey());
			e.setAttribute("titleBundle", ref.getLocationName());
		}
		String title = page.getStringTitle(locale);
		e.setAttribute("title", title == null ? "" : title);
		e.setAttribute("url", page.getUrl() == null ? "" : page.getUrl());
		e.setAttribute("hidden", String.valueOf(page.getHidden()));
		e.setAttribute("taskType", String.valueOf(page.getTaskType()));
		e.setAttribute("formPersistence", String.valueOf(page.isFormPersistence()));
		e.setAttribute("stateMaintained", String.valueOf(page.isStateMaintained()));
		if (page.getOrdinal() != null) e.setAttribute("ordinal", page.getOrdinal().toString());
		// Old role, view and param children are dropped and rebuilt from the page, while nested
		// node children stay.
		for (String tag : new String[] { "role", "view", "param" })
			for (Element c : RepositoryFile.children(e, tag)) e.removeChild(c);
		// Every new child goes right before this fixed first child, so new elements keep the order
		// roles, views, params and stay ahead of nested nodes; when it is null they are appended
		// in that order.
		org.w3c.dom.Node first = e.getFirstChild();
		for (Object o : page.getAccessControlList()) {
			Element r = doc.createElement("role");
			r.setAttribute("name", ((com.ibm.isclite.runtime.resourcepermissions.accesscontrol.AccessControl) o).getApplicationRole());
			r.setAttribute("type", ((com.ibm.isclite.runtime.resourcepermissions.accesscontrol.AccessControl) o).getRoleType());
			e.insertBefore(r, first);
		}
		for (Object o : page.getCategoryMembers()) {
			Element v = doc.createElement("view");
			v.setAttribute("id", ((CategoryMember) o).getCategoryId());
			v.setAttribute("name", ((CategoryMember) o).getCategoryName() == null ? "" : ((CategoryMember) o).getCategoryName());
			v.setAttribute("launch", String.valueOf(((CategoryMember) o).isLaunch()));
			e.insertBefore(v, first);
		}
		if (page.getRenderParams() != null)
			for (Object o : page.getRenderParams().entrySet()) {
				Element p = doc.createElement("param");
				p.setAttribute("name", String.valueOf(((java.util.Map.Entry) o).getKey()));
				// A null value is stored as an empty string, while keys go through String.valueOf,
				// so a null key becomes "null".
				p.setAttribute("value", ((java.util.Map.Entry) o).getValue() == null ? "" : String.valueOf(((java.util.Map.Entry) o).getValue()));
				e.insertBefore(p, first);
			}
	}
}
