/*
 * Model package interface that hands out the registry factory.
 */
package com.ibm.isc.wccm.registry;

import org.eclipse.emf.ecore.EPackage;

public interface RegistryPackage extends EPackage {
	RegistryFactory getRegistryFactory();
}
