/*
 * Gives the pages a session works with and the names of their windows, and carries a page's new
 * title into the topology.
 */
package com.ibm.isclite.service.datastore.topology;

import com.ibm.isc.datastore.DatastoreException;
import com.ibm.isc.wccm.base.Text;
import com.ibm.isclite.runtime.CoreException;
import com.ibm.isclite.runtime.topology.Page;

public interface TopologyService {
	Page getCurrentpage(String sessionId) throws CoreException;
	Page getPage(String moduleRef, String pageId, String sessionId) throws DatastoreException;
	String getModNavPgWinNamefromPIIToModuleNavLayoutWindowName(String pii);
	void updateGlobalTopology(com.ibm.isclite.portlet.managepages.PageVO page, Text title);
}
