package com.ibm.isc.wccm.base.impl;

import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;

/**
 * Common base of the wccm model objects: the typed accessors of each model interface read and
 * write the features of its EClass (built by {@link WccmModel} from the model table).
 */
public class WccmObject extends DynamicEObjectImpl {

	protected WccmObject() {
		eSetClass(WccmModel.eClassFor(getClass()));
	}

	protected Object get(String feature) {
		return eGet(eClass().getEStructuralFeature(feature));
	}

	protected void set(String feature, Object value) {
		eSet(eClass().getEStructuralFeature(feature), value);
	}
}
