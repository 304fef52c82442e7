/*
 * The console views (categories), kept in the repository file ibm-portal-topology.xml as
 * <view uniqueName title type="0..3" filterTasking allPagesToLaunch><role name type/></view>.
 * Writing views (manage views) is not written yet.
 */
package com.ibm.isclite.service.datastore.categories;

import com.ibm.isc.datastore.runtime.Category;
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
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import javax.servlet.http.HttpSession;
import org.w3c.dom.Element;

public class CategoryServiceImpl implements CategoryService {
	private final RepositoryFile file = new RepositoryFile("ibm-portal-topology.xml");
	public Category[] getCategories() {
		List<Category> all = new ArrayList<Category>();
		for (Element e : RepositoryFile.children(file.read().getDocumentElement(), "view")) all.add(read(e));
		return all.toArray(new Category[0]);
	}
	public Category getCategory(String uniqueName) {
		for (Category c : getCategories()) if (c.getUniqueName().equals(uniqueName)) return c;
		return null;
	}
	/** The views one of whose roles the session's user has. */
	public Category[] getUserCategories(String sessionId) {
		HttpSession s = TaskbarUtil.GetSession(sessionId);
		List roles = s == null ? null : (List) s.getAttribute(SecurityServiceImpl.USER_ROLES);
		List<Category> mine = new ArrayList<Category>();
		for (Category c : getCategories())
			for (Object a : c.getAccessControlList()) if (roles != null && roles.contains(((AccessControl) a).getApplicationRole())) { mine.add(c); break; }
		return mine.toArray(new Category[0]);
	}
	/** The views the role has. */
	public Set getCategoriesForAppRole(String role) {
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
		t.setTitle(TitleUtil.createTitle(e.getAttribute("title"), Locale.ENGLISH));
		c.setComponentText(t);
		c.setViewType(ResourceType.get(Integer.parseInt(e.getAttribute("type"))));
		c.setFilterTasking(Boolean.parseBoolean(e.getAttribute("filterTasking")));
		c.setAllPagesToLaunch(Boolean.parseBoolean(e.getAttribute("allPagesToLaunch")));
		List<NavigationNode> pages = new ArrayList<NavigationNode>();
		for (Object n : new NavigationServiceImpl().getTree("").getRoot().getAllSuccessors()) if (((NavigationNode) n).containsCategoryID(c.getUniqueName())) pages.add((NavigationNode) n);
		c.setNavigationNodes(pages.toArray(new NavigationNode[0]));
		List acl = new ArrayList();
		for (Element r : RepositoryFile.children(e, "role")) acl.add(new CategoryAccessControl(r.getAttribute("name"), r.getAttribute("type")));
		c.setAccessControlList(acl);
		return c;
	}
	public void addView(ViewVO view, String sessionId) { throw new UnsupportedOperationException(PART4); }
	public void updateView(ViewVO view, String sessionId, Locale locale) { throw new UnsupportedOperationException(PART4); }
	public void removeViews(String[] uniqueNames, String sessionId) { throw new UnsupportedOperationException(PART4); }
	public Category restoreCategory(String uniqueName, String componentRef, String sessionId) { throw new UnsupportedOperationException(PART4); }
	private static final String PART4 = "writing views is not written yet (manage views, issue 12)";
}
