/*
 * Declares saving customized pages in place or as new copies, removing a stored page, and
 * restoring either a page's layout or its portlet windows from storage.
 */
package com.ibm.isclite.service.datastore.favorite;

import com.ibm.isclite.runtime.CoreException;
import com.ibm.isclite.runtime.topology.Page;
import javax.servlet.http.HttpSession;

public interface FavoriteService {
	void savePage(HttpSession session, Page page, String parentName, String siblingPath) throws CoreException;
	void savePageAs(HttpSession session, Page page, String parentName, String siblingPath) throws CoreException;
	void removePage(String fullName) throws CoreException;
	void restoreLayout(String fullName) throws CoreException;
	void restorePWIs(String moduleRef, Page page) throws CoreException;
}
