/*
 * The startup pages master bean.
 */
package com.ibm.isclite.portlet.startuppages;

import com.ibm.isclite.portlet.MasterBeanImpl;
import java.util.List;

public class StartupPagesBean extends MasterBeanImpl {
	/**
	 * The list is kept and returned as given, not copied, so changes a caller makes to it show in
	 * the bean.
	 */
	private List<StartupPageVO> startupPages;
	public List<StartupPageVO> getStartupPages() { return startupPages; }
	public void setStartupPages(List<StartupPageVO> startupPages) { this.startupPages = startupPages; }
}
