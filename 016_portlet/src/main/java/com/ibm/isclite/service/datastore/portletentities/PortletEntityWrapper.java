/*
 * A stored portlet entity with the module, application and portlet it belongs to.
 */
package com.ibm.isclite.service.datastore.portletentities;

/**
 * Pairs an entity with names taken from its definition; the service matches lookups on moduleRef,
 * portletAppID, portletName and the entity's unique name.
 */
public class PortletEntityWrapper {
	private com.ibm.isc.wccm.portletentities.PortletEntity portletEntity;
	public com.ibm.isc.wccm.portletentities.PortletEntity getPortletEntity() { return portletEntity; }
	private String moduleRef;
	public String getModuleRef() { return moduleRef; }
	private String portletAppID;
	public String getPortletAppID() { return portletAppID; }
	private String portletName;
	public String getPortletName() { return portletName; }
	/**
	 * Stored as given; PortletEntityServiceImpl passes the same value for both roles.
	 */
	private String applicationRole;
	public String getApplicationRole() { return applicationRole; }
	private String portalRole;
	public String getPortalRole() { return portalRole; }
	public PortletEntityWrapper(com.ibm.isc.wccm.portletentities.PortletEntity portletEntity, String moduleRef, String portletAppID, String portletName, String applicationRole, String portalRole) {
		this.portletEntity = portletEntity;
		this.moduleRef = moduleRef;
		this.portletAppID = portletAppID;
		this.portletName = portletName;
		this.applicationRole = applicationRole;
		this.portalRole = portalRole;
	}
	/**
	 * Read live from the entity, so renaming the entity changes what lookups match.
	 */
	public String getUniqueName() { return portletEntity.getUniqueName(); }
}
