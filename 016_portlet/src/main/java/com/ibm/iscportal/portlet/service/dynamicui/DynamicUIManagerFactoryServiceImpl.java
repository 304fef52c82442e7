/*
 * Hands a portlet the dynamic UI control of its session (a portlet service).
 */
package com.ibm.iscportal.portlet.service.dynamicui;

import com.ibm.isclite.common.util.TaskbarUtil;
import com.ibm.iscportal.dynamicui.DynamicUICtrlImpl;
import com.ibm.portal.dynamicui.DynamicUICtrl;
import com.ibm.portal.dynamicui.DynamicUIManagementException;
import com.ibm.portal.portlet.service.DynamicUIManagerFactoryService;
import java.util.prefs.Preferences;
import javax.portlet.ActionRequest;
import javax.portlet.ActionResponse;
import javax.servlet.http.HttpSession;

/**
 * init ignores its preferences, and the service keeps no state of its own.
 */
public class DynamicUIManagerFactoryServiceImpl implements DynamicUIManagerFactoryService, com.ibm.portal.portlet.service.spi.PortletServiceProvider {
	public void init(java.util.prefs.Preferences servicePreferences) {
	}
	public DynamicUICtrl getDynamicUICtrl(ActionRequest request, ActionResponse response, String extensionNode) throws DynamicUIManagementException {
		// The portlet session id is used to find the HTTP session through TaskbarUtil; when no
		// session is found, the exception names the id, so a control is only built for a known
		// session.
		HttpSession s = TaskbarUtil.GetSession(request.getPortletSession().getId());
		if (s == null) throw new DynamicUIManagementException("no session " + request.getPortletSession().getId());
		// A new control is made on each call, and it holds only that session.
		return new DynamicUICtrlImpl(s);
	}
}
