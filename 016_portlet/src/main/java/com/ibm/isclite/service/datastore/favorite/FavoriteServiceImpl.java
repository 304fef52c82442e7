/*
 * Saves customized pages: the page's navigation node (through the navigation service) and its
 * layout with the portlet in each window (the stored pages of ibm-portal-topology.xml, see
 * TopologyServiceImpl); the session's navigation tree gets a page saved as new. Removing a page
 * removes both.
 */
package com.ibm.isclite.service.datastore.favorite;

import com.ibm.isc.datastore.runtime.NavigationNode;
import com.ibm.isc.datastore.runtime.NavigationTree;
import com.ibm.isclite.portlet.managepages.PageVO;
import com.ibm.isclite.runtime.Constants;
import com.ibm.isclite.runtime.CoreException;
import com.ibm.isclite.runtime.topology.Page;
import com.ibm.isclite.runtime.topology.Window;
import com.ibm.isclite.service.ServiceManager;
import com.ibm.isclite.service.datastore.RepositoryFile;
import com.ibm.isclite.service.datastore.navigation.NavigationService;
import com.ibm.isclite.service.datastore.topology.TopologyServiceImpl;
import java.util.Locale;
import javax.servlet.http.HttpSession;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class FavoriteServiceImpl implements FavoriteService {
	/** Stores the page's node where it is (or as new when not stored yet) and its layout. */
	public void savePage(HttpSession session, Page page, String parentName, String siblingPath) throws CoreException {
		NavigationService nav = navigation();
		if (nav.getNavigationNode(page.getNode().getFullname()) == null) savePageAs(session, page, parentName, siblingPath);
		else {
			nav.updateNavigationNode((PageVO) page.getNode(), parentName, siblingPath, Locale.getDefault());
			storeLayout(page);
		}
	}
	/** Stores the page as a new node under the parent after the sibling, with its layout, and adds it to the session's tree. */
	public void savePageAs(HttpSession session, Page page, String parentName, String siblingPath) throws CoreException {
		PageVO vo = (PageVO) page.getNode();
		navigation().addNavigationNode(vo, parentName, siblingPath);
		storeLayout(page);
		NavigationTree tree = (NavigationTree) session.getAttribute(Constants.NAVIGATION_TREE);
		if (tree == null || tree.getNavigationNode(vo.getNodeID()) != null) return;
		NavigationNode parent = Constants.RootNode.equals(vo.getParentNodeId()) ? tree.getRoot() : tree.getNavigationNode(vo.getParentNodeId());
		NavigationNode sibling = tree.getNavigationNode(siblingPath == null ? "" : siblingPath);
		NavigationNode node = new NavigationNode();
		navigation().cloneNavigationNode(node, vo);
		tree.addNode(sibling == null ? 0 : parent.getChildren().indexOf(sibling) + 1, parent, node);
	}
	/** Removes the page's stored navigation node (when still there: a folder's removal takes what is below it) and its stored layout. */
	public void removePage(String fullName) throws CoreException {
		NavigationService nav = navigation();
		if (nav.getNavigationNode(fullName) != null) nav.removeNavigationNode(fullName);
		Document doc = TopologyServiceImpl.LAYOUTS.edit();
		Element e = stored(doc, fullName);
		if (e == null) return;
		doc.getDocumentElement().removeChild(e);
		TopologyServiceImpl.LAYOUTS.store(doc);
	}
	/** Drops the customized layout of the page, so it shows its shipped layout (the seed's, if any) again. */
	public void restoreLayout(String fullName) throws CoreException {
		Document doc = TopologyServiceImpl.LAYOUTS.edit();
		Element e = stored(doc, fullName), shipped = stored(TopologyServiceImpl.LAYOUTS.seed(), fullName);
		if (e == null && shipped == null) return;
		if (e != null) doc.getDocumentElement().removeChild(e);
		if (shipped != null) doc.getDocumentElement().appendChild(doc.importNode(shipped, true));
		TopologyServiceImpl.LAYOUTS.store(doc);
	}
	/** Puts the stored windows back into the page. */
	public void restorePWIs(String moduleRef, Page page) throws CoreException {
		Page stored = TopologyServiceImpl.storedPage(page.getNode().getNodeID(), null);
		if (stored == null) throw new CoreException("no stored page " + moduleRef + "-SPSVS-" + page.getNode().getNodeID());
		page.getnavContentMap().clear();
		page.getnavContentMap().putAll(stored.getnavContentMap());
	}
	private static void storeLayout(Page page) throws CoreException {
		Document doc = TopologyServiceImpl.LAYOUTS.edit();
		Element e = stored(doc, page.getNode().getFullname());
		if (e != null) doc.getDocumentElement().removeChild(e);
		e = (Element) doc.getDocumentElement().appendChild(doc.createElement("page"));
		e.setAttribute("uniqueName", page.getNode().getFullname());
		e.setAttribute("layout", page.getLayoutElement() == null ? page.getNode().getNodeID() + ".layout" : page.getLayoutElement().getUniqueName());
		for (Object o : page.getAllWindows()) {
			Window w = (Window) o;
			Element we = (Element) e.appendChild(doc.createElement("window"));
			we.setAttribute("name", w.getUniqueName());
			if (w.getPortletEntity() == null) continue;
			we.setAttribute("entity", w.getPortletEntity());
			try {
				String title = w.getTitle(Locale.getDefault());
				we.setAttribute("title", title == null ? w.getPortletEntity() : title);
			} catch (com.ibm.isc.datastore.TitleServiceException x) {
				we.setAttribute("title", w.getPortletEntity());
			}
		}
		TopologyServiceImpl.LAYOUTS.store(doc);
	}
	private static Element stored(Document doc, String fullName) {
		for (Element e : RepositoryFile.children(doc.getDocumentElement(), "page")) if (e.getAttribute("uniqueName").equals(fullName)) return e;
		return null;
	}
	private static NavigationService navigation() throws CoreException {
		return (NavigationService) ServiceManager.getService(Constants.NAVIGATION_SERVICE);
	}
}
