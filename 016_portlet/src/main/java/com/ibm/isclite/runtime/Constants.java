/*
 * Names shared by the console runtime: service ids, session attributes, the root node.
 */
package com.ibm.isclite.runtime;

import com.ibm.isclite.service.datastore.component.ComponentService;
import com.ibm.isclite.service.datastore.favorite.FavoriteService;
import com.ibm.isclite.service.datastore.navigation.NavigationService;
import com.ibm.isclite.service.datastore.preferenceprofiles.PreferenceProfileService;
import com.ibm.isclite.service.datastore.topology.TopologyService;

public class Constants {
	/**
	 * Each service id is the fully qualified name of the service interface:
	 * ServiceManager.getService loads the class of that name with Impl appended and keeps one
	 * instance per id, so these strings must match the class names.
	 */
	public static final String NAVIGATION_SERVICE = "com.ibm.isclite.service.datastore.navigation.NavigationService";
	public static final String TOPOLOGY_SERVICE = "com.ibm.isclite.service.datastore.topology.TopologyService";
	public static final String FAVORITE_SERVICE = "com.ibm.isclite.service.datastore.favorite.FavoriteService";
	public static final String PREFERENCE_PROFILE_SERVICE = "com.ibm.isclite.service.datastore.preferenceprofiles.PreferenceProfileService";
	public static final String MODULES_SERVICE = "com.ibm.isclite.service.datastore.component.ComponentService";
	/**
	 * Session attribute holding the session's navigation tree; CategoryServiceImpl removes it
	 * after changing navigation.xml so the session reads the navigation again.
	 */
	public static final String NAVIGATION_TREE = "com.ibm.isclite.navigation.tree";
	public static final String RootNode = "root";
	public static final String MIME_HTML = "text/html";
}
