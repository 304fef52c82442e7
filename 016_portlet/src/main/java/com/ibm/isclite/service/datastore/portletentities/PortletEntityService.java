/*
 * Declares access to the stored portlet entities: finding one by unique name with more or fewer of
 * module, application and portlet to match, listing all of them, those on no page or those for a
 * request, and copying, updating or deleting one. explicitReload makes the next call reread
 * storage.
 */
package com.ibm.isclite.service.datastore.portletentities;

import com.ibm.isc.datastore.DatastoreException;
import com.ibm.isc.datastore.exceptions.ApplicationDefinitionNotFoundException;
import com.ibm.isc.datastore.exceptions.PortletEntityNotFoundException;
import com.ibm.isc.ha.runtime.RepositoryException;
import com.ibm.isc.wccm.base.Text;
import com.ibm.isclite.runtime.CoreException;
import com.ibm.isclite.service.portletregistry.PortletModuleBean;
import java.util.List;
import javax.portlet.PortletRequest;

public interface PortletEntityService {
	void copyPortletEntity(String uniqueName, String newUniqueName, String moduleRef, String title) throws PortletEntityNotFoundException, RepositoryException;
	void deletePortletEntity(String uniqueName, String moduleRef) throws PortletEntityNotFoundException, ApplicationDefinitionNotFoundException, RepositoryException;
	void explicitReload();
	List getAllPortletEntities() throws DatastoreException;
	PortletModuleBean getPortletEntity(String uniqueName);
	/**
	 * Matches both name and module, and returns the model entity itself rather than a wrapper.
	 */
	com.ibm.isc.wccm.portletentities.PortletEntity getPortletEntity(String uniqueName, String moduleRef);
	void removeWireDefinition(String wireName) throws CoreException;
	/**
	 * Matches on module, application id, portlet name and unique name together; the implementation
	 * does not use sessionId.
	 */
	PortletEntityWrapper getPortletEntity(String moduleRef, String applicationId, String portletName, String uniqueName, String sessionId);
	List getUncategorizedPortlets();
	List getUserPortletEntities(PortletRequest request) throws DatastoreException, CoreException;
	void updatePortletEntity(String uniqueName, String moduleRef, List accessControl, Text title, String sessionId) throws PortletEntityNotFoundException, RepositoryException;
}
