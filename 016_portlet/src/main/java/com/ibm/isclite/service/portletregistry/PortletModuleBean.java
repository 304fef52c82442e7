/*
 * A portlet entity and the module that deploys it.
 */
package com.ibm.isclite.service.portletregistry;

/**
 * Pairs a portlet entity with the module reference it belongs to; both references are set only in
 * the constructor, and the class has no setters.
 */
public class PortletModuleBean {
	private String moduleRef;
	public String getModuleRef() { return moduleRef; }
	private com.ibm.isc.wccm.portletentities.PortletEntity portletEntity;
	public com.ibm.isc.wccm.portletentities.PortletEntity getPortletEntity() { return portletEntity; }
	public PortletModuleBean(String moduleRef, com.ibm.isc.wccm.portletentities.PortletEntity portletEntity) {
		this.moduleRef = moduleRef;
		this.portletEntity = portletEntity;
	}
}
