/*
 * Holds the picker's list of PageVO entries for one render; getPortletCount returns the size of
 * the list last given to setPortlets.
 */
package com.ibm.isclite.portlet.portletpicker;

import com.ibm.isclite.portlet.MasterBeanImpl;

import java.util.List;

public class PageMasterBean extends MasterBeanImpl {
	public PageMasterBean(){
		portlets =null;
	}
	private List portlets=null;
	
	@SuppressWarnings("unused")
	private int portletCount=0;

	public List getPortlets() {
		return portlets;
	}

	public void setPortlets(List portlets) {
		this.portlets = portlets;
	}

	public  int getPortletCount(){
	   
		return portlets.size();
	}
}
