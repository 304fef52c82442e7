/*
 * Factory for base model objects; eINSTANCE is one shared BaseFactoryImpl.
 */
package com.ibm.isc.wccm.base;

import com.ibm.isc.wccm.base.impl.BaseFactoryImpl;

public interface BaseFactory {
	BaseFactory eINSTANCE = new BaseFactoryImpl();

	Text createText();
	NlsRef createNlsRef();
	NlsString createNlsString();
}
