/*
 * Console security: the console roles are kept in the repository file approles.xml
 * (<role uniqueName type dateCreated dateUpdated preferenceProfile/>); the roles of a session's
 * user are put into the session by the host when the user logs in (attribute USER_ROLES).
 * Console security is on unless the setting isc.security.enabled is false.
 */
package com.ibm.isclite.service.security;

import com.ibm.isc.datastore.DatastoreException;
import com.ibm.isc.datastore.exceptions.RoleInvalidNameException;
import com.ibm.isc.datastore.runtime.NavigationNode;
import com.ibm.isc.datastore.runtime.RoleType;
import com.ibm.isc.wccm.approles.ApplicationRole;
import com.ibm.isc.wccm.approles.PreferencesProfileRef;
import com.ibm.isc.wccm.base.impl.WccmModel;
import com.ibm.isclite.common.util.TaskbarUtil;
import com.ibm.isclite.runtime.resourcepermissions.accesscontrol.AccessControl;
import com.ibm.isclite.runtime.resourcepermissions.accesscontrol.PortletAccessControl;
import com.ibm.isclite.service.datastore.RepositoryFile;
import com.ibm.isclite.service.datastore.navigation.NavigationServiceImpl;
import java.util.ArrayList;
import java.util.List;
import javax.portlet.PortletRequest;
import javax.servlet.http.HttpSession;
import org.w3c.dom.Element;

public class SecurityServiceImpl implements SecurityService {
	public static final String USER_ROLES = "com.ibm.isclite.service.security.userRoles";
	private static final RepositoryFile FILE = new RepositoryFile("approles.xml");
	/** The names of the console roles. */
	public static List<String> getRoleNames() {
		List<String> names = new ArrayList<String>();
		for (Element e : RepositoryFile.children(FILE.read().getDocumentElement(), "role")) names.add(e.getAttribute("uniqueName"));
		return names;
	}
	public boolean isSecurityEnabled() { return !"false".equals(System.getProperty("isc.security.enabled")); }
	public List<String> getApplicationRoles(String sessionId) throws DatastoreException {
		HttpSession s = TaskbarUtil.GetSession(sessionId);
		return s == null ? null : (List<String>) s.getAttribute(USER_ROLES);
	}
	public List getUserAppRoles(String sessionId) {
		try {
			return getApplicationRoles(sessionId);
		} catch (DatastoreException e) {
			return new ArrayList();
		}
	}
	/** The console roles as model objects. */
	public List getAppRoles(String sessionId) throws DatastoreException {
		List roles = new ArrayList();
		for (Element e : RepositoryFile.children(FILE.read().getDocumentElement(), "role")) {
				ApplicationRole r = WccmModel.create("approles", "ApplicationRole");
				r.setUniqueName(e.getAttribute("uniqueName"));
				r.setType(e.getAttribute("type"));
				r.setDateCreated(e.getAttribute("dateCreated"));
				r.setDateUpdated(e.getAttribute("dateUpdated"));
				if (e.getAttribute("preferenceProfile").length() > 0) {
					PreferencesProfileRef ref = WccmModel.create("approles", "PreferencesProfileRef");
					ref.setUniqueName(e.getAttribute("preferenceProfile"));
					r.setPreferencesProfileRef(ref);
				}
				roles.add(r);
		}
		return roles;
	}
	/** A user is in the role of a node when one of the user's roles has access to it. */
	public boolean userInRole(PortletRequest request, NavigationNode node) {
		if (com.ibm.isclite.runtime.Constants.RootNode.equals(node.getNodeID())) return true; // the tree's root is no page
		for (Object o : getPagePermissions(node.getNodeID(), request.getPortletSession().getId()))
			if (request.isUserInRole(((AccessControl) o).getApplicationRole()) || "all authenticated portal users".equals(((AccessControl) o).getApplicationRole())) return true;
		return false;
	}
	/** The roles with access to a page, as the navigation keeps them. */
	public List getPagePermissions(String nodeId, String sessionId) {
		return NavigationServiceImpl.pagePermissions(nodeId);
	}
	public List getPortletPermissions(String portletEntity, String sessionId) {
		List acl = new ArrayList();
		acl.add(new PortletAccessControl("iscadmins", RoleType.EDITOR.getName()));
		return acl;
	}
	public void validateRoleName(String role, String sessionId) throws RoleInvalidNameException {
		if (role == null || !role.matches("[\\w .-]+")) throw new RoleInvalidNameException(role);
	}
	public int getNumberOfUsersForRole(String role, String sessionId) { throw new UnsupportedOperationException(PART3); }
	public void addApplicationRole(String role, String preferenceProfile, List views, List pages, String sessionId) { throw new UnsupportedOperationException(PART3); }
	public void updateApplicationRole(String oldRole, String role, String preferenceProfile, List views, List pages, String sessionId) { throw new UnsupportedOperationException(PART3); }
	public void removeApplicationRoles(List roles, String sessionId) { throw new UnsupportedOperationException(PART3); }
	private static final String PART3 = "role management is not written yet (manage roles, issue 11)";
}
