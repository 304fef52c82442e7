/*
 * Builds a component text by asking WccmModel.create for class ComponentText in package registry;
 * keeps no state.
 */
package com.ibm.isc.wccm.registry.impl;

import com.ibm.isc.wccm.registry.RegistryFactory;
import com.ibm.isc.wccm.registry.ComponentText;
import com.ibm.isc.wccm.base.impl.WccmModel;

public class RegistryFactoryImpl implements RegistryFactory {
	public ComponentText createComponentText() { return WccmModel.create("registry", "ComponentText"); }
}
