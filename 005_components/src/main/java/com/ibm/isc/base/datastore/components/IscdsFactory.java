package com.ibm.isc.base.datastore.components;

import com.ibm.isc.base.datastore.components.impl.IscdsFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

public interface IscdsFactory extends EFactory
{
    static final String COPYRIGHT = "Licensed Materials - Property of IBM, (C) Copyright IBM Corp. 2003 - All Rights reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    /**
     * The singleton instance of the factory.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    IscdsFactory eINSTANCE = new IscdsFactoryImpl();

    /**
     * Returns a new object of class '<em>Title</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return a new object of class '<em>Title</em>'.
     * @generated
     */
    Title createTitle();

    /**
     * Returns a new object of class '<em>Component Title</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return a new object of class '<em>Component Title</em>'.
     * @generated
     */
    ComponentTitle createComponentTitle();

    /**
     * Returns a new object of class '<em>Suite Title</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return a new object of class '<em>Suite Title</em>'.
     * @generated
     */
    SuiteTitle createSuiteTitle();

    /**
     * Returns a new object of class '<em>Requires</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return a new object of class '<em>Requires</em>'.
     * @generated
     */
    Requires createRequires();

    /**
     * Returns a new object of class '<em>Component</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return a new object of class '<em>Component</em>'.
     * @generated
     */
    Component createComponent();

    /**
     * Returns a new object of class '<em>Components</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return a new object of class '<em>Components</em>'.
     * @generated
     */
    Components createComponents();

    /**
     * Returns the package supported by this factory.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the package supported by this factory.
     * @generated
     */
    IscdsPackage getIscdsPackage();

} // IscdsFactory
