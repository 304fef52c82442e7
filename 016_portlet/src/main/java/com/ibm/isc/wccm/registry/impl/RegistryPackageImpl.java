package com.ibm.isc.wccm.registry.impl;

import com.ibm.isc.wccm.registry.RegistryFactory;
import com.ibm.isc.wccm.registry.RegistryPackage;
import com.ibm.isc.wccm.base.impl.WccmModel;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/** The registry model package; its classes are built by {@link WccmModel}. */
public class RegistryPackageImpl extends EPackageImpl implements RegistryPackage {

	/** Builds and registers the wccm packages (once) and returns this one. */
	public static RegistryPackage init() {
		return (RegistryPackage) WccmModel.getPackage("registry");
	}

	public RegistryFactory getRegistryFactory() {
		return RegistryFactory.eINSTANCE;
	}
}
