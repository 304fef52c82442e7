/*
 * Console security: the console roles are kept in the repository file approles.xml
 * (<role uniqueName type dateCreated dateUpdated preferenceProfile/>, and the portlet entities'
 * access as <portlet entity><role name type deployTime/></portlet>); a role's access to views,
 * pages and preference profiles is kept with them (<role name type/>). The roles of a session's
 * user are put into the session by the host when the user logs in (attribute USER_ROLES).
 * Console security is on unless the setting isc.security.enabled is false.
 */
package com.ibm.isclite.service.security;

import com.ibm.isc.datastore.DatastoreException;
import com.ibm.isc.datastore.exceptions.RoleAlreadyExistsException;
import com.ibm.isc.datastore.exceptions.RoleCaseMismatchException;
import com.ibm.isc.datastore.exceptions.RoleInvalidNameException;
import com.ibm.isc.datastore.runtime.NavigationNode;
import com.ibm.isc.datastore.runtime.PreferenceProfile;
import com.ibm.isc.datastore.runtime.RoleType;
import com.ibm.isc.wccm.approles.ApplicationRole;
import com.ibm.isc.wccm.approles.PreferencesProfileRef;
import com.ibm.isc.ha.runtime.RepositoryException;
import com.ibm.isc.wccm.base.impl.WccmModel;
import com.ibm.isclite.common.util.TaskbarUtil;
import com.ibm.isclite.runtime.ConsoleViewActionSet;
import com.ibm.isclite.runtime.NavigationNodeActionSet;
import com.ibm.isclite.runtime.resourcepermissions.accesscontrol.AccessControl;
import com.ibm.isclite.runtime.resourcepermissions.accesscontrol.PortletAccessControl;
import com.ibm.isclite.service.datastore.RepositoryFile;
import com.ibm.isclite.service.datastore.navigation.NavigationServiceImpl;
import com.ibm.isclite.service.datastore.preferenceprofiles.PreferenceProfileServiceImpl;
import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import javax.portlet.PortletRequest;
import javax.servlet.http.HttpSession;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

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
	/** The roles with access to the portlet entity, kept in approles.xml as <portlet entity><role name type deployTime/></portlet>. */
	public List getPortletPermissions(String portletEntity, String sessionId) {
		List acl = new ArrayList();
		for (Element p : RepositoryFile.children(FILE.read().getDocumentElement(), "portlet"))
			if (p.getAttribute("entity").equals(portletEntity))
				for (Element r : RepositoryFile.children(p, "role")) {
					PortletAccessControl ac = new PortletAccessControl(r.getAttribute("name"), r.getAttribute("type"));
					ac.setDeployTime(Boolean.parseBoolean(r.getAttribute("deployTime")));
					acl.add(ac);
				}
		return acl;
	}
	/** Gives the roles the preference profile (approles.xml), and takes it from the other roles that had it. */
	public static void setPreferenceProfileRoles(String profile, Collection<String> roles) throws RepositoryException {
		Document d = FILE.load();
		for (Element r : RepositoryFile.children(d.getDocumentElement(), "role"))
			if (roles.contains(r.getAttribute("uniqueName"))) r.setAttribute("preferenceProfile", profile);
			else if (r.getAttribute("preferenceProfile").equals(profile)) r.setAttribute("preferenceProfile", "");
		FILE.save(d);
	}
	/** Replaces the access control list of the portlet entity; null drops the entity's entry. */
	public static void setPortletPermissions(String portletEntity, List acl) throws RepositoryException {
		Document d = FILE.load();
		for (Element p : RepositoryFile.children(d.getDocumentElement(), "portlet")) if (p.getAttribute("entity").equals(portletEntity)) d.getDocumentElement().removeChild(p);
		if (acl != null) {
			Element p = d.createElement("portlet");
			p.setAttribute("entity", portletEntity);
			for (Object o : acl) {
				PortletAccessControl ac = (PortletAccessControl) o;
				Element r = d.createElement("role");
				r.setAttribute("name", ac.getApplicationRole());
				r.setAttribute("type", ac.getRoleType());
				r.setAttribute("deployTime", String.valueOf(ac.isDeployTime()));
				p.appendChild(r);
			}
			d.getDocumentElement().appendChild(p);
		}
		FILE.save(d);
	}
	public void validateRoleName(String role, String sessionId) throws RoleInvalidNameException {
		if (role == null || !role.matches("[\\w .-]+")) throw new RoleInvalidNameException(role);
	}
	/** The users of the users file (setting isc.users, lines "user: password,role...") that have the role. */
	public int getNumberOfUsersForRole(String role, String sessionId) {
		String users = System.getProperty("isc.users");
		if (users == null) return 0;
		Properties p = new Properties();
		try (Reader in = Files.newBufferedReader(Paths.get(users))) {
			p.load(in);
		} catch (IOException e) {
			return 0;
		}
		int n = 0;
		for (Object v : p.values()) {
			List<String> roles = Arrays.asList(v.toString().trim().split("\\s*,\\s*"));
			if ("all authenticated portal users".equals(role) || roles.subList(1, roles.size()).contains(role)) n++;
		}
		return n;
	}
	public void addApplicationRole(String role, String preferenceProfile, List views, List pages, String sessionId) throws RoleAlreadyExistsException, RoleCaseMismatchException, RepositoryException {
		updateApplicationRole(null, role, preferenceProfile, views, pages, sessionId);
	}
	/**
	 * Stores the role (a new one when oldRole is null) with its preference profile (unique name or
	 * title), and gives it exactly the views and pages of the lists with their role types.
	 */
	public void updateApplicationRole(String oldRole, String role, String preferenceProfile, List views, List pages, String sessionId) throws RoleAlreadyExistsException, RoleCaseMismatchException, RepositoryException {
		Document d = FILE.load();
		Element e = null;
		for (Element r : RepositoryFile.children(d.getDocumentElement(), "role")) {
			String name = r.getAttribute("uniqueName");
			if (name.equals(oldRole)) e = r;
			else if (name.equals(role)) throw new RoleAlreadyExistsException(role);
			else if (name.equalsIgnoreCase(role)) throw new RoleCaseMismatchException(name);
		}
		String now = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date());
		if (e == null) {
			e = d.createElement("role");
			e.setAttribute("type", "Custom");
			e.setAttribute("dateCreated", now);
			d.getDocumentElement().insertBefore(e, RepositoryFile.children(d.getDocumentElement(), "portlet").isEmpty() ? null : RepositoryFile.children(d.getDocumentElement(), "portlet").get(0));
		}
		String profile = "";
		for (PreferenceProfile p : new PreferenceProfileServiceImpl().getAllPreferenceProfiles())
			if (p.getUniqueName().equals(preferenceProfile) || p.getTitle().equals(preferenceProfile)) profile = p.getUniqueName();
		e.setAttribute("uniqueName", role);
		e.setAttribute("dateUpdated", now);
		e.setAttribute("preferenceProfile", profile);
		Map<String, String> viewTypes = new HashMap<String, String>(), pageTypes = new HashMap<String, String>(), profiles = new HashMap<String, String>();
		for (Object o : views) viewTypes.put(((ConsoleViewActionSet) o).getConsoleView().getUniqueName(), ((ConsoleViewActionSet) o).getRoleType());
		for (Object o : pages) pageTypes.put(((NavigationNodeActionSet) o).getNodeId(), ((NavigationNodeActionSet) o).getRoleType());
		if (profile.length() > 0) profiles.put(profile, null);
		grant(d, "portlet", "entity", oldRole, role, null);
		FILE.save(d);
		grant("ibm-portal-topology.xml", "view", oldRole, role, viewTypes);
		grant("navigation.xml", "node", oldRole, role, pageTypes);
		grant("preferenceProfiles.xml", "profile", oldRole, role, profiles);
	}
	/** Removes the roles and every access they have to views, pages, portlets and preference profiles. */
	public void removeApplicationRoles(List roles, String sessionId) throws RepositoryException {
		Document d = FILE.load();
		for (Element r : RepositoryFile.children(d.getDocumentElement(), "role")) if (roles.contains(r.getAttribute("uniqueName"))) d.getDocumentElement().removeChild(r);
		for (Object role : roles) grant(d, "portlet", "entity", (String) role, (String) role, Collections.<String, String>emptyMap());
		FILE.save(d);
		for (Object role : roles) {
			grant("ibm-portal-topology.xml", "view", (String) role, (String) role, Collections.<String, String>emptyMap());
			grant("navigation.xml", "node", (String) role, (String) role, Collections.<String, String>emptyMap());
			grant("preferenceProfiles.xml", "profile", (String) role, (String) role, Collections.<String, String>emptyMap());
		}
	}
	private static void grant(String file, String tag, String oldRole, String role, Map<String, String> types) throws RepositoryException {
		RepositoryFile f = new RepositoryFile(file);
		Document d = f.load();
		grant(d, tag, tag.equals("node") ? "id" : "uniqueName", oldRole, role, types);
		f.save(d);
	}
	/**
	 * Renames the role's <role name> entries under the elements of the tag; with types (resource id
	 * to role type, a null type writes none) the role keeps exactly those resources.
	 */
	private static void grant(Document d, String tag, String idAttribute, String oldRole, String role, Map<String, String> types) {
		NodeList all = d.getElementsByTagName(tag);
		for (int i = 0; i < all.getLength(); i++) {
			Element e = (Element) all.item(i);
			for (Element r : RepositoryFile.children(e, "role")) {
				if (!r.getAttribute("name").equals(oldRole) && !r.getAttribute("name").equals(role)) continue;
				if (types == null) r.setAttribute("name", role);
				else e.removeChild(r);
			}
			if (types == null || !types.containsKey(e.getAttribute(idAttribute))) continue;
			Element r = d.createElement("role");
			r.setAttribute("name", role);
			if (types.get(e.getAttribute(idAttribute)) != null) r.setAttribute("type", types.get(e.getAttribute(idAttribute)));
			e.insertBefore(r, e.getFirstChild());
		}
	}
}
