/*
 * A folder of the navigation tree being edited.
 */
package com.ibm.isclite.portlet.managepages;

import com.ibm.isc.datastore.runtime.NavigationNode;
import com.ibm.isc.datastore.runtime.RoleType;
import com.ibm.isclite.common.util.TitleUtil;
import com.ibm.isclite.runtime.resourcepermissions.accesscontrol.PageAccessControl;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FolderVO extends PageVO {
	public FolderVO(NavigationNode navigationNode, String sessionId) {
		super(navigationNode, sessionId);
	}
	/** A new folder, untitled, at the session's default folder location after the last item there, for the administrators. */
	public FolderVO(String sessionId, Locale locale) {
		super();
		setType(1);
		setTitle(TitleUtil.createTitle("", locale));
		setParentNodeId(ManagePagesUtil.getFolderDefaultLocation(sessionId));
		setUpperSibling(ManagePagesUtil.getUpperSiblingId(getParentNodeId(), sessionId));
		setLocation(ManagePagesUtil.getPageLocation(getParentNodeId(), sessionId, locale));
		List acl = new ArrayList();
		acl.add(new PageAccessControl("iscadmins", RoleType.EDITOR.getName(), true));
		setAccessControlList(acl);
	}
}
