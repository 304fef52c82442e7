/*
 * The topology of the pages a session has open (the task bar's page instances). Keeping the
 * global topology (ibm-portal-topology.xml pages and layouts) is not written yet.
 */
package com.ibm.isclite.service.datastore.topology;

import com.ibm.isc.datastore.DatastoreException;
import com.ibm.isc.wccm.base.Text;
import com.ibm.isclite.common.util.TaskbarUtil;
import com.ibm.isclite.runtime.CoreException;
import com.ibm.isclite.runtime.topology.Page;
import com.ibm.isclite.util.ObjectIDUtil;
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
		if (p == null || (moduleRef != null && p.getCompName() != null && !moduleRef.equals(p.getCompName()))) throw new DatastoreException("no page " + moduleRef + "/" + pageId);
		return p;
	}
	/** The "module-SPSVS-navigation-SPSVS-page-SPSVS-window" name of the open window with that portlet instance id. */
	public String getModNavPgWinNamefromPIIToModuleNavLayoutWindowName(String pii) {
		String oid = ObjectIDUtil.generateObjectID(pii);
		for (Object s : TaskbarUtil.getSessions())
			for (Object p : TaskbarUtil.getPages((HttpSession) s).values()) {
				com.ibm.isclite.runtime.topology.Window w = ((Page) p).getWindow(oid);
				if (w != null) return ((Page) p).getCompName() + "-SPSVS-" + ((Page) p).getNavName() + "-SPSVS-" + ((Page) p).getBaseUniqueName() + "-SPSVS-" + w.getUniqueName();
			}
		return null;
	}
	public void updateGlobalTopology(com.ibm.isclite.portlet.managepages.PageVO page, Text title) { throw new UnsupportedOperationException("changing the global topology is not written yet (manage pages, issue 10)"); }
}
