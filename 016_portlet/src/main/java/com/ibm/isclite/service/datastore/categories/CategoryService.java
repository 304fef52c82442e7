/*
 * Declares the console view operations: listing all views, one by unique name, and the views of a
 * session's user or of an application role; adding, updating, removing and restoring views for a
 * session; and caching or clearing a session's views. The write methods report failures as
 * RepositoryException, restore as DatastoreException.
 */
package com.ibm.isclite.service.datastore.categories;

import com.ibm.isc.datastore.DatastoreException;
import com.ibm.isc.datastore.runtime.Category;
import com.ibm.isc.ha.runtime.RepositoryException;
import com.ibm.isclite.portlet.manageviews.ViewVO;
import java.util.Locale;
import java.util.Set;

public interface CategoryService {
	void addView(ViewVO view, String sessionId) throws RepositoryException;
	void cleanCachedUserCategories(String sessionId);
	Category[] getCategories();
	Set getCategoriesForAppRole(String role);
	Category getCategory(String uniqueName);
	Category[] getUserCategories(String sessionId);
	void removeViews(String[] uniqueNames, String sessionId) throws RepositoryException;
	void updateView(ViewVO view, String sessionId, Locale locale) throws RepositoryException;
	void cacheCategory(Category category, String sessionId);
	Category restoreCategory(String uniqueName, String componentRef, String sessionId) throws DatastoreException;
}
