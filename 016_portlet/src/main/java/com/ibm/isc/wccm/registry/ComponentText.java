/*
 * Model interface with a string component reference and a Text title.
 */
package com.ibm.isc.wccm.registry;

import org.eclipse.emf.ecore.EObject;

public interface ComponentText extends EObject {
	String getComponentRef();
	void setComponentRef(String value);
	com.ibm.isc.wccm.base.Text getTitle();
	void setTitle(com.ibm.isc.wccm.base.Text value);
}
