/*
 * Finds the navigation node of a startup page in the user's navigation tree.
 */
package com.ibm.isclite.common.util;

import com.ibm.isc.datastore.runtime.NavigationNode;
import com.ibm.isclite.runtime.CoreException;
import com.ibm.isclite.service.ServiceManager;
import com.ibm.isclite.service.datastore.navigation.NavigationService;
import javax.portlet.PortletRequest;

public class StartupUtil {
	/** The node, or null when it or the navigation service is not there. */
	public static NavigationNode getNavigationNode(PortletRequest request, String nodeId) {
		try {
			NavigationService ns = (NavigationService) ServiceManager.getService(com.ibm.isclite.runtime.Constants.NAVIGATION_SERVICE);
			return ns.getTree(request.getPortletSession().getId()).getNavigationNode(nodeId);
		} catch (CoreException e) {
			return null;
		}
	}
}
