/*
 * Stand-in for the portal server's DynamicUIManagerFactoryService: gives a portlet the dynamic UI control of its page.
 */
package com.ibm.portal.portlet.service;

import com.ibm.portal.dynamicui.DynamicUICtrl;
import com.ibm.portal.dynamicui.DynamicUIManagementException;
import javax.portlet.ActionRequest;
import javax.portlet.ActionResponse;

public interface DynamicUIManagerFactoryService {
	DynamicUICtrl getDynamicUICtrl(ActionRequest request, ActionResponse response, String extensionNode) throws DynamicUIManagementException;
}
