/*
 * The user's portlet refresh bean: the page whose portlets are set.
 */
package com.ibm.isclite.portlet.portletrefresh.user;

import com.ibm.isclite.portlet.MasterBeanImpl;
import com.ibm.isclite.portlet.portletrefresh.RefreshablePage;

public class UserPortletRefreshMasterBean extends MasterBeanImpl {
	private RefreshablePage refreshablePage;
	public RefreshablePage getRefreshablePage() { return refreshablePage; }
	public void setRefreshablePage(RefreshablePage refreshablePage) { this.refreshablePage = refreshablePage; }
}
