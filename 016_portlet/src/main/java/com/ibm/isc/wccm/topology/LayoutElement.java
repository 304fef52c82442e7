/*
 * Model interface with a string unique name and a Text title.
 */
package com.ibm.isc.wccm.topology;

import org.eclipse.emf.ecore.EObject;

public interface LayoutElement extends EObject {
	String getUniqueName();
	void setUniqueName(String value);
	com.ibm.isc.wccm.base.Text getTitle();
	void setTitle(com.ibm.isc.wccm.base.Text value);
}
