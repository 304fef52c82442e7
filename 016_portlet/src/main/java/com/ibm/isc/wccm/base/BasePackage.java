/*
 * Ecore package of the base model, which also gives out its factory.
 */
package com.ibm.isc.wccm.base;

import org.eclipse.emf.ecore.EPackage;

public interface BasePackage extends EPackage {
	BaseFactory getBaseFactory();
}
