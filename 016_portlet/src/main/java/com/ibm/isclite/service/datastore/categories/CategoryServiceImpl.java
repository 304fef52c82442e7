/*
 * The console views (categories), kept in the repository file ibm-portal-topology.xml as
 * <view uniqueName title type="0..3" filterTasking allPagesToLaunch><role name type/></view>.
 * A view's pages are the navigation.xml nodes holding <view id name launch/>; its default page
 * is the attribute defaultPage, a bundle-key title the attributes nlsKey/nlsLocation/nlsModule.
 */
package com.ibm.isclite.service.datastore.categories;

import com.ibm.isc.datastore.DatastoreException;
import com.ibm.isc.datastore.runtime.Category;
import com.ibm.isc.datastore.runtime.CategoryMember;
import com.ibm.isc.datastore.runtime.NavigationTree;
import com.ibm.isc.ha.runtime.RepositoryException;
import com.ibm.isc.wccm.base.BaseFactory;
import com.ibm.isc.wccm.base.NlsRef;
import com.ibm.isc.datastore.runtime.NavigationNode;
import com.ibm.isc.datastore.runtime.ResourceType;
import com.ibm.isc.wccm.registry.ComponentText;
import com.ibm.isc.wccm.registry.RegistryFactory;
import com.ibm.isclite.common.util.TaskbarUtil;
import com.ibm.isclite.common.util.TitleUtil;
import com.ibm.isclite.portlet.manageviews.ViewVO;
import com.ibm.isclite.runtime.resourcepermissions.accesscontrol.AccessControl;
import com.ibm.isclite.runtime.resourcepermissions.accesscontrol.CategoryAccessControl;
import com.ibm.isclite.service.datastore.RepositoryFile;
import com.ibm.isclite.service.datastore.navigation.NavigationServiceImpl;
import com.ibm.isclite.service.security.SecurityServiceImpl;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import javax.servlet.http.HttpSession;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

/**
 * Every read parses ibm-portal-topology.xml again through RepositoryFile, so no view is held
 * between calls; the write methods are synchronized on the service object, and each one saves the
 * view file first and navigation.xml second, then drops the session's cached tree.
 */
public class CategoryServiceImpl implements CategoryService {
	private final RepositoryFile file = new RepositoryFile("ibm-portal-topology.xml");
	public Category[] getCategories() {
		List<Category> all = new ArrayList<Category>();
		for (Element e : RepositoryFile.children(file.read().getDocumentElement(), "view")) all.add(read(e));
		return all.toArray(new Category[0]);
	}
	public Category getCategory(String uniqueName) {
		// Linear scan over a freshly parsed list; null when no view has that name, and the first
		// match wins on a duplicate name.
		for (Category c : getCategories()) if (c.getUniqueName().equals(uniqueName)) return c;
		return null;
	}
	/** The views one of whose roles the session's user has. */
	public Category[] getUserCategories(String sessionId) {
		HttpSession s = TaskbarUtil.GetSession(sessionId);
		// With no session, or no role list in it, roles stays null and the result is an empty
		// array.
		List roles = s == null ? null : (List) s.getAttribute(SecurityServiceImpl.USER_ROLES);
		List<Category> mine = new ArrayList<Category>();
		for (Category c : getCategories())
			for (Object a : c.getAccessControlList()) if (roles != null && roles.contains(((AccessControl) a).getApplicationRole())) { mine.add(c); break; }
		return mine.toArray(new Category[0]);
	}
	/** The views the role has. */
	public Set getCategoriesForAppRole(String role) {
		// Holds the Category objects, not names; as each view is one object within this call, a
		// view listing the role twice is added once, in document order. role must not be null.
		Set names = new LinkedHashSet();
		for (Category c : getCategories())
			for (Object a : c.getAccessControlList()) if (role.equals(((AccessControl) a).getApplicationRole())) names.add(c);
		return names;
	}
	public void cleanCachedUserCategories(String sessionId) {
	}
	public void cacheCategory(Category category, String sessionId) {
	}
	private static Category read(Element e) {
		Category c = new Category();
		c.setUniqueName(e.getAttribute("uniqueName"));
		ComponentText t = RegistryFactory.eINSTANCE.createComponentText();
		t.setComponentRef("com.ibm.isclite.global.custom.module");
		// The plain title is stored for English only and replaced below when the element names a
		// bundle key.
		t.setTitle(TitleUtil.createTitle(e.getAttribute("title"), Locale.ENGLISH));
		c.setComponentText(t);
		// type holds the integer value of a ResourceType, as write stores it; a missing or
		// non-numeric value makes Integer.parseInt throw NumberFormatException.
		c.setViewType(ResourceType.get(Integer.parseInt(e.getAttribute("type"))));
		// Boolean.parseBoolean gives false for anything but true, ignoring case, so a missing
		// attribute leaves the flag off.
		c.setFilterTasking(Boolean.parseBoolean(e.getAttribute("filterTasking")));
		c.setAllPagesToLaunch(Boolean.parseBoolean(e.getAttribute("allPagesToLaunch")));
		List<NavigationNode> pages = new ArrayList<NavigationNode>();
		// The view's pages are the successors of the root of getTree("") that hold a membership of
		// this view, kept in that order.
		for (Object n : new NavigationServiceImpl().getTree("").getRoot().getSuccessorNodes()) if (((NavigationNode) n).containsCategoryID(c.getUniqueName())) pages.add((NavigationNode) n);
		c.setNavigationNodes(pages.toArray(new NavigationNode[0]));
		List acl = new ArrayList();
		for (Element r : RepositoryFile.children(e, "role")) acl.add(new CategoryAccessControl(r.getAttribute("name"), r.getAttribute("type")));
		c.setAccessControlList(acl);
		// A defaultPage that matches none of the view's pages leaves the default page unset; the
		// match must be among the pages just found.
		for (NavigationNode n : pages) if (n.getNodeID().equals(e.getAttribute("defaultPage"))) c.setDefaultPage(n);
		// A bundle key swaps the plain title for a Text that carries only the NlsRef, so the
		// English title attribute is not used then.
		if (e.getAttribute("nlsKey").length() > 0) {
			NlsRef ref = BaseFactory.eINSTANCE.createNlsRef();
			ref.setKey(e.getAttribute("nlsKey"));
			ref.setLocationName(e.getAttribute("nlsLocation"));
			ref.setModuleRef(e.getAttribute("nlsModule"));
			t.setTitle(BaseFactory.eINSTANCE.createText());
			t.getTitle().setNlsRef(ref);
		}
		return c;
	}
	public synchronized void addView(ViewVO view, String sessionId) throws RepositoryException {
		Document doc = file.load();
		// New views are always stored as CUSTOM, whatever type the ViewVO has, and appended after
		// the existing views.
		write(doc.getDocumentElement().appendChild(doc.createElement("view")), view, ResourceType.CUSTOM);
		file.save(doc);
		// The memberships are written after the view file is saved, so if writing navigation.xml
		// fails the view exists without its pages.
		writePages(view, sessionId);
	}
	/** A system view that is changed becomes system-modified, unless it was just restored. */
	public synchronized void updateView(ViewVO view, String sessionId, Locale locale) throws RepositoryException {
		Document doc = file.load();
		Element e = find(doc, view.getUniqueName());
		// An unknown view is an error, and nothing is written to either file.
		if (e == null) throw new RepositoryException("jsp.message.error.repository.read", null);
		// Type chosen: a SYSTEM view not marked restored is saved as SYSTEM_MODIFIED; a restored
		// SYSTEM view stays SYSTEM; any other type is saved unchanged.
		write(e, view, view.getViewType() == ResourceType.SYSTEM && !view.isRestored() ? ResourceType.SYSTEM_MODIFIED : view.getViewType());
		file.save(doc);
		writePages(view, sessionId);
	}
	public synchronized void removeViews(String[] uniqueNames, String sessionId) throws RepositoryException {
		Document doc = file.load();
		for (String name : uniqueNames) {
			Element e = find(doc, name);
			if (e != null) e.getParentNode().removeChild(e);
		}
		file.save(doc);
		Document nav = NAVIGATION.load();
		for (String name : uniqueNames) for (Element v : members(nav, name)) v.getParentNode().removeChild(v);
		NAVIGATION.save(nav);
		forgetTree(sessionId);
	}
	/** Puts the view back as the shipped seed defines it, with its shipped page memberships. */
	public synchronized Category restoreCategory(String uniqueName, String componentRef, String sessionId) throws DatastoreException {
		try (InputStream in = CategoryServiceImpl.class.getResourceAsStream("/com/ibm/isclite/repository/" + file.getFile().getName())) {
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			Element seed = find(dbf.newDocumentBuilder().parse(in), uniqueName);
			Document doc = file.load();
			Element e = find(doc, uniqueName);
			// Only a view that is both in the seed and still in the current file can be restored,
			// so a view added later or already removed fails.
			if (seed == null || e == null) throw new DatastoreException("no system view " + uniqueName);
			// The seed element belongs to another Document, so it is deep-copied into this one
			// before it replaces the current element in place, keeping its position.
			Element restored = (Element) doc.importNode(seed, true);
			e.getParentNode().replaceChild(restored, e);
			file.save(doc);
			Document nav = NAVIGATION.load();
			for (Element v : members(nav, uniqueName)) v.getParentNode().removeChild(v);
			// Seed memberships are copied onto the node with the same id in the current
			// navigation; a seed membership whose node no longer exists is dropped.
			for (Element v : members(NAVIGATION.seed(), uniqueName))
				for (Element n : NavigationServiceImpl.nodes(nav.getDocumentElement()))
					if (n.getAttribute("id").equals(((Element) v.getParentNode()).getAttribute("id"))) member(n, (Element) nav.importNode(v, true));
			NAVIGATION.save(nav);
			forgetTree(sessionId);
			Category c = read(restored);
			c.setRestored(true);
			return c;
		} catch (RepositoryException | com.ibm.isclite.runtime.CoreException | IOException | ParserConfigurationException | SAXException ex) {
			// Every failure becomes a DatastoreException that keeps only the message, not the
			// cause.
			throw new DatastoreException(ex.getMessage());
		}
	}
	private static Element find(Document doc, String uniqueName) {
		for (Element e : RepositoryFile.children(doc.getDocumentElement(), "view")) if (e.getAttribute("uniqueName").equals(uniqueName)) return e;
		return null;
	}
	/**
	 * Clears the element's children first, so the role list is replaced rather than merged;
	 * attributes are overwritten one by one.
	 */
	private static void write(Node node, ViewVO view, ResourceType type) {
		Element e = (Element) node;
		while (e.getFirstChild() != null) e.removeChild(e.getFirstChild());
		e.setAttribute("uniqueName", view.getUniqueName());
		e.setAttribute("title", view.getTitle(Locale.ENGLISH));
		NlsRef ref = view.getComponentText().getTitle().getNlsRef();
		// A title without a bundle key writes empty nls attributes, which read treats as no key
		// because it checks their length.
		e.setAttribute("nlsKey", ref == null ? "" : ref.getKey());
		e.setAttribute("nlsLocation", ref == null ? "" : ref.getLocationName());
		e.setAttribute("nlsModule", ref == null ? "" : ref.getModuleRef());
		e.setAttribute("type", String.valueOf(type.getValue()));
		e.setAttribute("filterTasking", String.valueOf(view.isFilterTasking()));
		e.setAttribute("allPagesToLaunch", String.valueOf(view.isAllPagesToLaunch()));
		e.setAttribute("defaultPage", view.getDefaultPage() == null ? "" : view.getDefaultPage().getNodeID());
		for (Object o : view.getAccessControlList()) {
			Element r = (Element) e.appendChild(e.getOwnerDocument().createElement("role"));
			r.setAttribute("name", ((AccessControl) o).getApplicationRole());
			r.setAttribute("type", ((AccessControl) o).getRoleType());
		}
	}
	/** The view's pages in navigation.xml, with the launch flags of the session's tree. */
	private void writePages(ViewVO view, String sessionId) throws RepositoryException {
		Document nav = NAVIGATION.load();
		for (Element v : members(nav, view.getUniqueName())) v.getParentNode().removeChild(v);
		NavigationTree tree = new NavigationServiceImpl().getTree(sessionId);
		// A LinkedHashSet drops repeated ids, so a page listed twice gets one membership.
		Set<String> ids = new LinkedHashSet<String>(Arrays.asList(view.getNavigationNodeIds()));
		// Old memberships were removed above, so the view ends up only on listed ids found among
		// the node elements; ids with no node are ignored.
		for (Element n : NavigationServiceImpl.nodes(nav.getDocumentElement()))
			if (ids.contains(n.getAttribute("id"))) {
				NavigationNode node = tree.getNavigationNode(n.getAttribute("id"));
				CategoryMember m = node == null ? null : node.getCategoryMember(view.getUniqueName());
				Element v = nav.createElement("view");
				v.setAttribute("id", view.getUniqueName());
				v.setAttribute("name", view.getTitle(Locale.ENGLISH));
				// launch is true only when the session's tree already has this view's membership
				// on the node with launch set; a new view or a node missing from the tree gives
				// false.
				v.setAttribute("launch", String.valueOf(m != null && m.isLaunch()));
				member(n, v);
			}
		NAVIGATION.save(nav);
		forgetTree(sessionId);
	}
	/** Adds the view membership to the navigation node, before its child nodes. */
	private static void member(Element node, Element view) {
		// insertBefore with null appends at the end, so a node without child nodes gets the
		// membership last.
		node.insertBefore(view, RepositoryFile.children(node, "node").isEmpty() ? null : RepositoryFile.children(node, "node").get(0));
	}
	private static List<Element> members(Document nav, String uniqueName) {
		List<Element> list = new ArrayList<Element>();
		for (Element n : NavigationServiceImpl.nodes(nav.getDocumentElement()))
			for (Element v : RepositoryFile.children(n, "view")) if (v.getAttribute("id").equals(uniqueName)) list.add(v);
		return list;
	}
	/** The session reads the changed navigation again. */
	private static void forgetTree(String sessionId) {
		HttpSession s = TaskbarUtil.GetSession(sessionId);
		if (s != null) s.removeAttribute(com.ibm.isclite.runtime.Constants.NAVIGATION_TREE);
	}
	private static final RepositoryFile NAVIGATION = new RepositoryFile("navigation.xml");
}
