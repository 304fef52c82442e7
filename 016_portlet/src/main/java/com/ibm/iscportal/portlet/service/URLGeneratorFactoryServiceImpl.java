/*
 * Gives portlets the URLs of console pages (a portlet service): a page's URL is the URL its
 * navigation node names, under the console's web module; an open page instance has the URL of
 * the node it shows.
 */
package com.ibm.iscportal.portlet.service;

import com.ibm.isc.datastore.DatastoreException;
import com.ibm.isc.datastore.runtime.NavigationNode;
import com.ibm.isclite.common.util.TaskbarUtil;
import com.ibm.isclite.runtime.CoreException;
import com.ibm.isclite.runtime.topology.Page;
import com.ibm.isclite.service.ServiceManager;
import com.ibm.isclite.service.datastore.navigation.NavigationService;
import com.ibm.portal.ObjectID;
import com.ibm.portal.portlet.service.URLGeneratorFactoryService;
import com.ibm.portal.state.EngineURL;
import com.ibm.portal.state.exceptions.StateException;
import java.util.prefs.Preferences;
import javax.portlet.ActionRequest;
import javax.portlet.ActionResponse;

/**
 * init ignores its preferences, and the service keeps no state; each action request gets its own
 * generator.
 */
public class URLGeneratorFactoryServiceImpl implements URLGeneratorFactoryService, com.ibm.portal.portlet.service.spi.PortletServiceProvider {
	public void init(java.util.prefs.Preferences servicePreferences) {
	}
	/**
	 * The returned generator keeps the request and reads its session id and context path on every
	 * URL it makes.
	 */
	public URLGenerator getURLGenerator(final ActionRequest request, ActionResponse response) {
		return new URLGenerator() {
			public EngineURL createPageURL(ObjectID page) throws StateException {
				String sessionId = request.getPortletSession().getId();
				NavigationNode node;
				try {
					NavigationService ns = (NavigationService) ServiceManager.getService(com.ibm.isclite.runtime.Constants.NAVIGATION_SERVICE);
					// An open page instance of the session is looked up first, so a page copy made
					// by the dynamic UI resolves to the node it shows; otherwise the id is looked
					// up as a navigation node.
					Page open = TaskbarUtil.GetPageObject(sessionId, page.getOID());
					node = open != null ? open.getNode() : ns.getNavigationNode(page.getOID(), sessionId);
				} catch (CoreException | DatastoreException e) {
					throw new StateException(e.getMessage(), e);
				}
				// A null node means the id named neither an open page nor a navigation node.
				if (node == null) throw new StateException("no page " + page.getOID());
				// For example, context path "/console" and node URL "/nav/x" give
				// "/console/nav/x", which is what the EngineURL's toString returns.
				final String url = request.getContextPath() + node.getUrl();
				return new EngineURL() {
					public String toString() { return url; }
				};
			}
		};
	}
}
