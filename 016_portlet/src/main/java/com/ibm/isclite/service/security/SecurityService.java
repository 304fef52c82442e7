/*
 * Declares the console's role and permission operations, most of them keyed by the caller's
 * session id. Roles are created with addApplicationRole, changed with updateApplicationRole, and
 * dropped with removeApplicationRoles. The read methods report the console's roles, the session
 * user's roles, the number of users per role, and the access lists of pages and portlet entities.
 * userInRole checks a request against a navigation node by way of those page permissions.
 */
package com.ibm.isclite.service.security;

import com.ibm.isc.datastore.DatastoreException;
import com.ibm.isc.datastore.exceptions.PortletEntityNotFoundException;
import com.ibm.isc.datastore.exceptions.RoleAlreadyExistsException;
import com.ibm.isc.datastore.exceptions.RoleCaseMismatchException;
import com.ibm.isc.datastore.exceptions.RoleInvalidNameException;
import com.ibm.isc.datastore.runtime.NavigationNode;
import com.ibm.isc.ha.runtime.RepositoryException;
import java.util.List;
import javax.portlet.PortletRequest;

public interface SecurityService {
	void addApplicationRole(String role, String preferenceProfile, List views, List pages, String sessionId) throws RoleAlreadyExistsException, RoleCaseMismatchException, RepositoryException;
	List getAppRoles(String sessionId) throws DatastoreException;
	List<String> getApplicationRoles(String sessionId) throws DatastoreException;
	int getNumberOfUsersForRole(String role, String sessionId);
	List getUserAppRoles(String sessionId);
	boolean isSecurityEnabled();
	void removeApplicationRoles(List roles, String sessionId) throws RepositoryException;
	/**
	 * In the implementation, a null oldRole stores a new role, and addApplicationRole is carried
	 * out that way.
	 */
	void updateApplicationRole(String oldRole, String role, String preferenceProfile, List views, List pages, String sessionId) throws RoleAlreadyExistsException, RoleCaseMismatchException, RepositoryException;
	boolean userInRole(PortletRequest request, NavigationNode node);
	void validateRoleName(String role, String sessionId) throws RoleInvalidNameException;
	List getPortletPermissions(String portletEntity, String sessionId) throws PortletEntityNotFoundException;
	List getPagePermissions(String nodeId, String sessionId);
}
