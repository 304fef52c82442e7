/*
 * The topology of the pages a session has open (the task bar's page instances), and of the
 * stored pages: a page's layout and windows are kept in ibm-portal-topology.xml as
 * <page uniqueName="<node full name>" layout><window name entity title/></page> (written by
 * the favorite service when a page is saved).
 */
package com.ibm.isclite.service.datastore.topology;

import com.ibm.isc.datastore.DatastoreException;
import com.ibm.isc.wccm.base.Text;
import com.ibm.isclite.common.util.TaskbarUtil;
import com.ibm.isclite.runtime.CoreException;
import com.ibm.isclite.runtime.topology.Page;
import com.ibm.isclite.util.ObjectIDUtil;
import com.ibm.isc.datastore.runtime.NavigationNode;
import com.ibm.isc.wccm.base.impl.WccmModel;
import com.ibm.isc.wccm.topology.ComponentDefinition;
import com.ibm.isc.wccm.topology.LayoutElement;
import com.ibm.isclite.common.util.TitleUtil;
import com.ibm.isclite.service.ServiceManager;
import com.ibm.isclite.service.datastore.RepositoryFile;
import com.ibm.isclite.service.datastore.navigation.NavigationService;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import org.w3c.dom.Element;
import javax.servlet.http.HttpSession;

public class TopologyServiceImpl implements TopologyService {
	public Page getCurrentpage(String sessionId) throws CoreException {
		HttpSession s = TaskbarUtil.GetSession(sessionId);
		String id = s == null ? null : (String) s.getAttribute(TaskbarUtil.CURRENT_PAGE);
		if (id == null) throw new CoreException("no current page in session " + sessionId);
		return TaskbarUtil.GetPageObject(sessionId, id);
	}
	public Page getPage(String moduleRef, String pageId, String sessionId) throws DatastoreException {
		HttpSession s = TaskbarUtil.GetSession(sessionId);
		Page p = s == null ? null : TaskbarUtil.GetPageObject(sessionId, pageId);
		if (p == null) p = storedPage(pageId, sessionId);
		if (p == null || (moduleRef != null && p.getCompName() != null && !moduleRef.equals(p.getCompName()))) throw new DatastoreException("no page " + moduleRef + "/" + pageId);
		return p;
	}
	/** The "node-SPSVS-window" name of the stored page's window with that portlet instance id ("<node id>.<window name>"). */
	public String getModNavPgWinNamefromPIIToModuleNavLayoutWindowName(String pii) {
		for (Element p : RepositoryFile.children(LAYOUTS.read().getDocumentElement(), "page"))
			for (Element w : RepositoryFile.children(p, "window"))
				if (pii.equals(nodeId(p) + "." + w.getAttribute("name"))) return nodeId(p) + "-SPSVS-" + w.getAttribute("name");
		return null;
	}
	/** The portlet instance ids ("<node id>.<window name>") of the stored pages' windows, by the entity each shows. */
	public static Map<String, List<String>> storedWindows() {
		Map<String, List<String>> windows = new HashMap<String, List<String>>();
		for (Element p : RepositoryFile.children(LAYOUTS.read().getDocumentElement(), "page"))
			for (Element w : RepositoryFile.children(p, "window")) windows.computeIfAbsent(w.getAttribute("entity"), e -> new ArrayList<String>()).add(nodeId(p) + "." + w.getAttribute("name"));
		return windows;
	}
	private static String nodeId(Element storedPage) {
		return storedPage.getAttribute("uniqueName").split("-SPSVS-")[1];
	}
	/** Gives the open instances of the page in every session the new title. */
	public void updateGlobalTopology(com.ibm.isclite.portlet.managepages.PageVO page, Text title) {
		for (Object s : TaskbarUtil.getSessions())
			for (Object o : TaskbarUtil.getPages((HttpSession) s).values()) {
				Page p = (Page) o;
				if (p.getNode() == null || !page.getNodeID().equals(p.getNode().getNodeID())) continue;
				p.getNode().setTitle(TitleUtil.copyText(title));
				if (p.getLayoutElement() != null) p.getLayoutElement().setTitle(TitleUtil.copyText(title));
			}
	}
	/** The stored page of the navigation node with its stored layout and windows, or null when there is no such node. */
	public static Page storedPage(String nodeId, String sessionId) {
		NavigationNode node;
		try {
			node = ((NavigationService) ServiceManager.getService(com.ibm.isclite.runtime.Constants.NAVIGATION_SERVICE)).getNavigationNode(nodeId, sessionId);
		} catch (CoreException | DatastoreException e) {
			return null;
		}
		if (node == null) return null;
		Element stored = null;
		for (Element e : RepositoryFile.children(LAYOUTS.read().getDocumentElement(), "page")) if (e.getAttribute("uniqueName").equals(node.getFullname())) stored = e;
		LayoutElement layout = WccmModel.create("topology", "LayoutElement");
		layout.setUniqueName(stored == null ? nodeId + ".layout" : stored.getAttribute("layout"));
		layout.setTitle(TitleUtil.copyText(node.getTitle()));
		Page page = new Page(nodeId, nodeId, node.getModuleRef(), nodeId, node, layout);
		if (stored != null)
			for (Element w : RepositoryFile.children(stored, "window")) {
				com.ibm.isc.wccm.topology.Window tw = WccmModel.create("topology", "Window");
				tw.setUniqueName(w.getAttribute("name"));
				String entity = w.getAttribute("entity").length() == 0 ? null : w.getAttribute("entity");
				// The component definition of a window names the entity it shows (manage portlets finds a page's window so).
				ComponentDefinition cd = WccmModel.create("topology", "ComponentDefinition");
				cd.setUniqueName(entity != null ? entity : layout.getUniqueName() + "." + w.getAttribute("name"));
				tw.setComponentDefinitionRef(cd);
				if (entity != null) tw.setTitle(TitleUtil.createTitle(w.getAttribute("title"), Locale.ENGLISH));
				page.getnavContentMap().put(tw.getUniqueName(), new com.ibm.isclite.runtime.topology.Window(ObjectIDUtil.generateObjectID(nodeId + "." + tw.getUniqueName()), tw.getUniqueName(), tw, entity));
			}
		return page;
	}
	/** The file holding the stored pages' layouts. */
	public static final RepositoryFile LAYOUTS = new RepositoryFile("ibm-portal-topology.xml");
}
