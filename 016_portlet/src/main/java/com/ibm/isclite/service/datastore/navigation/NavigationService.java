/*
 * Declares access to the console's navigation tree. Sessions and per-session trees are looked up
 * by session id. Nodes are found either by id in a session's tree or by full name in storage. The
 * stored tree is changed by adding, updating, moving, removing and restoring nodes. The two
 * getNavigationNode overloads differ in both key and result: a full name gives a NavElement, while
 * a node id plus a session id gives a NavigationNode.
 */
package com.ibm.isclite.service.datastore.navigation;

import com.ibm.isc.datastore.DatastoreException;
import com.ibm.isc.datastore.runtime.NavigationNode;
import com.ibm.isc.datastore.runtime.NavigationTree;
import com.ibm.isc.datastore.runtime.ResourceType;
import com.ibm.isc.wccm.navigation.NavElement;
import com.ibm.isc.wccm.topology.NavigationElement;
import com.ibm.isclite.runtime.CoreException;
import java.util.List;
import java.util.Locale;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

public interface NavigationService {
	void cloneNavigationNode(NavigationNode target, NavigationNode source);
	ResourceType detectPageType(NavElement node);
	boolean filteredOut(NavigationNode node);
	NavElement getNavigationNode(String fullName);
	NavigationNode getNavigationNode(String nodeId, String sessionId) throws DatastoreException;
	List getNavigationNodesByAppRole(String role, String sessionId);
	HttpSession getSession(String sessionId);
	NavigationTree getTree(String sessionId);
	boolean isActiveSettingsRule();
	void processSpecialNodes(HttpServletRequest request, NavigationTree tree);
	void updateNavigationNode(com.ibm.isclite.portlet.managepages.PageVO page, String parentId, String upperSiblingId, Locale locale) throws CoreException;
	String getParentNodeId(String nodeId, String sessionId);
	String getUpperSiblingId(String nodeId, String sessionId);
	com.ibm.isc.wccm.topology.NavigationElement getNavElementFromLocalTopology(String nodeId, String moduleRef) throws DatastoreException;
	void removeNavigationNode(String fullName) throws CoreException;
	void addNavigationNode(com.ibm.isclite.portlet.managepages.PageVO node, String parentId, String upperSiblingId) throws CoreException;
	/**
	 * Unlike the other methods that change the stored tree, this one reports failure as
	 * DatastoreException rather than CoreException.
	 */
	NavigationNode restoreNavigationNode(String nodeId, String moduleRef) throws DatastoreException;
}
