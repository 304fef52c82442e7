/*
 * Factory for three topology model types; eINSTANCE holds one shared TopologyFactoryImpl.
 */
package com.ibm.isc.wccm.topology;

import com.ibm.isc.wccm.topology.impl.TopologyFactoryImpl;

public interface TopologyFactory {
	TopologyFactory eINSTANCE = new TopologyFactoryImpl();

	PortletEntity createPortletEntity();
	PortletDefinition createPortletDefinition();
	PortletDefinitionResourceLink createPortletDefinitionResourceLink();
}
