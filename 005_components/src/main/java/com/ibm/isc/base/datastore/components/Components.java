package com.ibm.isc.base.datastore.components;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Components</b></em>'. <!-- end-user-doc -->
 * 
 * The following features are supported:
 * <ul>
 * <li>{@link com.ibm.isc.base.datastore.components.Components#getComponent <em>Component</em>}</li>
 * </ul>
 * 
 * @see com.ibm.isc.base.datastore.components.IscdsPackage#getComponents()
 * @model
 */
public interface Components extends EObject
{
	static final String COPYRIGHT = "Licensed Materials - Property of IBM, (C) Copyright IBM Corp. 2003 - All Rights reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * Returns the value of the '<em><b>Component</b></em>' containment reference list. The list
	 * contents are of type {@link com.ibm.isc.base.datastore.components.Component}. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Component</em>' containment reference list.
	 * @see com.ibm.isc.base.datastore.components.IscdsPackage#getComponents_Component()
	 * @model type="com.ibm.isc.base.datastore.components.Component" containment="true"
	 * @generated
	 */
	EList getComponent();

} // Components
