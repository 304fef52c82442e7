package com.ibm.isclite.portlet.managepages;

import com.ibm.isc.datastore.runtime.NavigationNode;

public class UrlVO extends PageVO {
	
	/**
	 * Class constructor which create a new page VO based on a NavigationNode instance
	 * 
	 * @param navigationNode The NavigationNode for which properties will be copied
	 * @param sessionId The session id
	 */
	
	public UrlVO (NavigationNode navigationNode, String sessionId) {
		
		super(navigationNode, sessionId);
		
		// Needed for the root node, where the superclass constructor copies only the node ID.
		setUrl(navigationNode.getUrl());
	}
	

}
