/*
 * One window of an open page: its layout window, the portlet in it and its refresh settings.
 */
package com.ibm.isclite.runtime.topology;

import com.ibm.isc.datastore.TitleServiceException;
import com.ibm.isc.datastore.runtime.PortletRefresh;
import com.ibm.isclite.common.util.TitleUtil;
import java.util.Locale;

public class Window {
	private String objectID;
	public String getObjectID() { return objectID; }
	private String uniqueName;
	public String getUniqueName() { return uniqueName; }
	/**
	 * May be null; getTitle then passes a null title on to TitleUtil.
	 */
	private com.ibm.isc.wccm.topology.Window topologyWindow;
	public com.ibm.isc.wccm.topology.Window getTopologyWindow() { return topologyWindow; }
	private PortletRefresh portletRefresh;
	public PortletRefresh getPortletRefresh() { return portletRefresh; }
	public void setPortletRefresh(PortletRefresh portletRefresh) { this.portletRefresh = portletRefresh; }
	private String portletEntity;
	/**
	 * objectID is what Page.getWindow matches on; the portlet entity may be null for an empty
	 * window.
	 */
	public Window(String objectID, String uniqueName, com.ibm.isc.wccm.topology.Window topologyWindow, String portletEntity) {
		this.objectID = objectID;
		this.uniqueName = uniqueName;
		this.topologyWindow = topologyWindow;
		this.portletEntity = portletEntity;
	}
	/** The unique name of the portlet entity shown, or null for an empty window. */
	public String getPortletEntity() { return portletEntity; }
	/**
	 * A null entity makes the window empty, as emptyWindow does, and Page.getPortlets then leaves
	 * it out.
	 */
	public void setPortletEntity(String portletEntity) { this.portletEntity = portletEntity; }
	public void emptyWindow() { portletEntity = null; }
	/**
	 * Same as the two-argument form with no module reference.
	 */
	public String getTitle(Locale locale) throws TitleServiceException { return getTitle(locale, null); }
	public String getTitle(Locale locale, String moduleRef) throws TitleServiceException {
		// Hands the layout window's title, the locale and the module reference to TitleUtil and
		// returns its result as is; a TitleServiceException from it passes straight through.
		return TitleUtil.getTitle(locale, topologyWindow == null ? null : topologyWindow.getTitle(), moduleRef);
	}
}
