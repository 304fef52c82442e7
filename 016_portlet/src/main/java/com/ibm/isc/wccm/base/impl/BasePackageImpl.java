package com.ibm.isc.wccm.base.impl;

import com.ibm.isc.wccm.base.BaseFactory;
import com.ibm.isc.wccm.base.BasePackage;
import com.ibm.isc.wccm.base.impl.WccmModel;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/** The base model package; its classes are built by {@link WccmModel}. */
public class BasePackageImpl extends EPackageImpl implements BasePackage {

	/** Builds and registers the wccm packages (once) and returns this one. */
	public static BasePackage init() {
		return (BasePackage) WccmModel.getPackage("base");
	}

	public BaseFactory getBaseFactory() {
		return BaseFactory.eINSTANCE;
	}
}
