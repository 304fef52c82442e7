/*
 * Each method passes the package name topology and a class name to WccmModel.create and returns
 * the result as the interface type. The class keeps no state, so the shared eINSTANCE can serve
 * every caller.
 */
package com.ibm.isc.wccm.topology.impl;

import com.ibm.isc.wccm.topology.TopologyFactory;
import com.ibm.isc.wccm.topology.PortletEntity;
import com.ibm.isc.wccm.topology.PortletDefinition;
import com.ibm.isc.wccm.topology.PortletDefinitionResourceLink;
import com.ibm.isc.wccm.base.impl.WccmModel;

public class TopologyFactoryImpl implements TopologyFactory {
	public PortletEntity createPortletEntity() { return WccmModel.create("topology", "PortletEntity"); }
	public PortletDefinition createPortletDefinition() { return WccmModel.create("topology", "PortletDefinition"); }
	public PortletDefinitionResourceLink createPortletDefinitionResourceLink() { return WccmModel.create("topology", "PortletDefinitionResourceLink"); }
}
