/*
 * Factory for component texts; eINSTANCE holds one shared RegistryFactoryImpl.
 */
package com.ibm.isc.wccm.registry;

import com.ibm.isc.wccm.registry.impl.RegistryFactoryImpl;

public interface RegistryFactory {
	RegistryFactory eINSTANCE = new RegistryFactoryImpl();

	ComponentText createComponentText();
}
