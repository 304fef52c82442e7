/*
 * A folder of the navigation tree being edited.
 */
package com.ibm.isclite.portlet.managepages;

import com.ibm.isc.datastore.runtime.NavigationNode;
import java.util.Locale;

public class FolderVO extends PageVO {
	public FolderVO(NavigationNode navigationNode, String sessionId) {
		super(navigationNode, sessionId);
	}
	/** A new folder. */
	public FolderVO(String sessionId, Locale locale) {
		super();
		setType(0);
	}
}
