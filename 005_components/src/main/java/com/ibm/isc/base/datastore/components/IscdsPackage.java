package com.ibm.isc.base.datastore.components;

import com.ibm.isc.base.datastore.components.impl.IscdsPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface IscdsPackage extends EPackage
{
    static final String COPYRIGHT = "Licensed Materials - Property of IBM, (C) Copyright IBM Corp. 2003 - All Rights reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    /**
     * The package name.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    String eNAME = "iscds";

    /**
     * The package namespace URI.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    String eNS_URI = "file:/D:/Work/ISCv5/iscds/iscds.xsd";

    /**
     * The package namespace name.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    String eNS_PREFIX = "iscds";

    /**
     * The singleton instance of the package.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    IscdsPackage eINSTANCE = IscdsPackageImpl.init();

    /**
     * The meta object id for the '{@link com.ibm.isc.base.datastore.components.impl.TitleImpl <em>Title</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see com.ibm.isc.base.datastore.components.impl.TitleImpl
     * @see com.ibm.isc.base.datastore.components.impl.IscdsPackageImpl#getTitle()
     * @generated
     */
    int TITLE = 0;

    /**
     * The feature id for the '<em><b>Value</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int TITLE__VALUE = 0;

    /**
     * The feature id for the '<em><b>Locale</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int TITLE__LOCALE = 1;

    /**
     * The number of structural features of the '<em>Title</em>' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int TITLE_FEATURE_COUNT = 2;

    /**
     * The meta object id for the '{@link com.ibm.isc.base.datastore.components.impl.ComponentTitleImpl <em>Component Title</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see com.ibm.isc.base.datastore.components.impl.ComponentTitleImpl
     * @see com.ibm.isc.base.datastore.components.impl.IscdsPackageImpl#getComponentTitle()
     * @generated
     */
    int COMPONENT_TITLE = 1;

    /**
     * The feature id for the '<em><b>Title</b></em>' containment reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int COMPONENT_TITLE__TITLE = 0;

    /**
     * The number of structural features of the '<em>Component Title</em>' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int COMPONENT_TITLE_FEATURE_COUNT = 1;

    /**
     * The meta object id for the '{@link com.ibm.isc.base.datastore.components.impl.SuiteTitleImpl <em>Suite Title</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see com.ibm.isc.base.datastore.components.impl.SuiteTitleImpl
     * @see com.ibm.isc.base.datastore.components.impl.IscdsPackageImpl#getSuiteTitle()
     * @generated
     */
    int SUITE_TITLE = 2;

    /**
     * The feature id for the '<em><b>Title</b></em>' containment reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int SUITE_TITLE__TITLE = 0;

    /**
     * The number of structural features of the '<em>Suite Title</em>' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int SUITE_TITLE_FEATURE_COUNT = 1;

    /**
     * The meta object id for the '{@link com.ibm.isc.base.datastore.components.impl.RequiresImpl <em>Requires</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see com.ibm.isc.base.datastore.components.impl.RequiresImpl
     * @see com.ibm.isc.base.datastore.components.impl.IscdsPackageImpl#getRequires()
     * @generated
     */
    int REQUIRES = 3;

    /**
     * The feature id for the '<em><b>Ref</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int REQUIRES__REF = 0;

    /**
     * The feature id for the '<em><b>Version</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int REQUIRES__VERSION = 1;

    /**
     * The number of structural features of the '<em>Requires</em>' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int REQUIRES_FEATURE_COUNT = 2;

    /**
     * The meta object id for the '{@link com.ibm.isc.base.datastore.components.impl.ComponentImpl <em>Component</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see com.ibm.isc.base.datastore.components.impl.ComponentImpl
     * @see com.ibm.isc.base.datastore.components.impl.IscdsPackageImpl#getComponent()
     * @generated
     */
    int COMPONENT = 4;

    /**
     * The feature id for the '<em><b>Resource Bundle</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int COMPONENT__RESOURCE_BUNDLE = 0;

    /**
     * The feature id for the '<em><b>Resource Bundle Loc</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int COMPONENT__RESOURCE_BUNDLE_LOC = 1;

    /**
     * The feature id for the '<em><b>Suite ID</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int COMPONENT__SUITE_ID = 2;

    /**
     * The feature id for the '<em><b>Suiteversion</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int COMPONENT__SUITEVERSION = 3;

    /**
     * The feature id for the '<em><b>Uid</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int COMPONENT__UID = 4;

    /**
     * The feature id for the '<em><b>Version</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int COMPONENT__VERSION = 5;

    /**
     * The feature id for the '<em><b>Component Title</b></em>' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int COMPONENT__COMPONENT_TITLE = 6;

    /**
     * The feature id for the '<em><b>Suite Title</b></em>' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int COMPONENT__SUITE_TITLE = 7;

    /**
     * The feature id for the '<em><b>Requires</b></em>' containment reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int COMPONENT__REQUIRES = 8;

    /**
     * The number of structural features of the '<em>Component</em>' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int COMPONENT_FEATURE_COUNT = 9;

    /**
     * The meta object id for the '{@link com.ibm.isc.base.datastore.components.impl.ComponentsImpl <em>Components</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see com.ibm.isc.base.datastore.components.impl.ComponentsImpl
     * @see com.ibm.isc.base.datastore.components.impl.IscdsPackageImpl#getComponents()
     * @generated
     */
    int COMPONENTS = 5;

    /**
     * The feature id for the '<em><b>Component</b></em>' containment reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int COMPONENTS__COMPONENT = 0;

    /**
     * The number of structural features of the '<em>Components</em>' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int COMPONENTS_FEATURE_COUNT = 1;


    /**
     * Returns the meta object for class '{@link com.ibm.isc.base.datastore.components.Title <em>Title</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for class '<em>Title</em>'.
     * @see com.ibm.isc.base.datastore.components.Title
     * @generated
     */
    EClass getTitle();

    /**
     * Returns the meta object for the attribute '{@link com.ibm.isc.base.datastore.components.Title#getValue <em>Value</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Value</em>'.
     * @see com.ibm.isc.base.datastore.components.Title#getValue()
     * @see #getTitle()
     * @generated
     */
    EAttribute getTitle_Value();

    /**
     * Returns the meta object for the attribute '{@link com.ibm.isc.base.datastore.components.Title#getLocale <em>Locale</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Locale</em>'.
     * @see com.ibm.isc.base.datastore.components.Title#getLocale()
     * @see #getTitle()
     * @generated
     */
    EAttribute getTitle_Locale();

    /**
     * Returns the meta object for class '{@link com.ibm.isc.base.datastore.components.ComponentTitle <em>Component Title</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for class '<em>Component Title</em>'.
     * @see com.ibm.isc.base.datastore.components.ComponentTitle
     * @generated
     */
    EClass getComponentTitle();

    /**
     * Returns the meta object for the containment reference list '{@link com.ibm.isc.base.datastore.components.ComponentTitle#getTitle <em>Title</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the containment reference list '<em>Title</em>'.
     * @see com.ibm.isc.base.datastore.components.ComponentTitle#getTitle()
     * @see #getComponentTitle()
     * @generated
     */
    EReference getComponentTitle_Title();

    /**
     * Returns the meta object for class '{@link com.ibm.isc.base.datastore.components.SuiteTitle <em>Suite Title</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for class '<em>Suite Title</em>'.
     * @see com.ibm.isc.base.datastore.components.SuiteTitle
     * @generated
     */
    EClass getSuiteTitle();

    /**
     * Returns the meta object for the containment reference list '{@link com.ibm.isc.base.datastore.components.SuiteTitle#getTitle <em>Title</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the containment reference list '<em>Title</em>'.
     * @see com.ibm.isc.base.datastore.components.SuiteTitle#getTitle()
     * @see #getSuiteTitle()
     * @generated
     */
    EReference getSuiteTitle_Title();

    /**
     * Returns the meta object for class '{@link com.ibm.isc.base.datastore.components.Requires <em>Requires</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for class '<em>Requires</em>'.
     * @see com.ibm.isc.base.datastore.components.Requires
     * @generated
     */
    EClass getRequires();

    /**
     * Returns the meta object for the attribute '{@link com.ibm.isc.base.datastore.components.Requires#getRef <em>Ref</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Ref</em>'.
     * @see com.ibm.isc.base.datastore.components.Requires#getRef()
     * @see #getRequires()
     * @generated
     */
    EAttribute getRequires_Ref();

    /**
     * Returns the meta object for the attribute '{@link com.ibm.isc.base.datastore.components.Requires#getVersion <em>Version</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Version</em>'.
     * @see com.ibm.isc.base.datastore.components.Requires#getVersion()
     * @see #getRequires()
     * @generated
     */
    EAttribute getRequires_Version();

    /**
     * Returns the meta object for class '{@link com.ibm.isc.base.datastore.components.Component <em>Component</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for class '<em>Component</em>'.
     * @see com.ibm.isc.base.datastore.components.Component
     * @generated
     */
    EClass getComponent();

    /**
     * Returns the meta object for the attribute '{@link com.ibm.isc.base.datastore.components.Component#getResourceBundle <em>Resource Bundle</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Resource Bundle</em>'.
     * @see com.ibm.isc.base.datastore.components.Component#getResourceBundle()
     * @see #getComponent()
     * @generated
     */
    EAttribute getComponent_ResourceBundle();

    /**
     * Returns the meta object for the attribute '{@link com.ibm.isc.base.datastore.components.Component#getResourceBundleLoc <em>Resource Bundle Loc</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Resource Bundle Loc</em>'.
     * @see com.ibm.isc.base.datastore.components.Component#getResourceBundleLoc()
     * @see #getComponent()
     * @generated
     */
    EAttribute getComponent_ResourceBundleLoc();

    /**
     * Returns the meta object for the attribute '{@link com.ibm.isc.base.datastore.components.Component#getSuiteID <em>Suite ID</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Suite ID</em>'.
     * @see com.ibm.isc.base.datastore.components.Component#getSuiteID()
     * @see #getComponent()
     * @generated
     */
    EAttribute getComponent_SuiteID();

    /**
     * Returns the meta object for the attribute '{@link com.ibm.isc.base.datastore.components.Component#getSuiteversion <em>Suiteversion</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Suiteversion</em>'.
     * @see com.ibm.isc.base.datastore.components.Component#getSuiteversion()
     * @see #getComponent()
     * @generated
     */
    EAttribute getComponent_Suiteversion();

    /**
     * Returns the meta object for the attribute '{@link com.ibm.isc.base.datastore.components.Component#getUid <em>Uid</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Uid</em>'.
     * @see com.ibm.isc.base.datastore.components.Component#getUid()
     * @see #getComponent()
     * @generated
     */
    EAttribute getComponent_Uid();

    /**
     * Returns the meta object for the attribute '{@link com.ibm.isc.base.datastore.components.Component#getVersion <em>Version</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Version</em>'.
     * @see com.ibm.isc.base.datastore.components.Component#getVersion()
     * @see #getComponent()
     * @generated
     */
    EAttribute getComponent_Version();

    /**
     * Returns the meta object for the containment reference '{@link com.ibm.isc.base.datastore.components.Component#getComponentTitle <em>Component Title</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the containment reference '<em>Component Title</em>'.
     * @see com.ibm.isc.base.datastore.components.Component#getComponentTitle()
     * @see #getComponent()
     * @generated
     */
    EReference getComponent_ComponentTitle();

    /**
     * Returns the meta object for the containment reference '{@link com.ibm.isc.base.datastore.components.Component#getSuiteTitle <em>Suite Title</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the containment reference '<em>Suite Title</em>'.
     * @see com.ibm.isc.base.datastore.components.Component#getSuiteTitle()
     * @see #getComponent()
     * @generated
     */
    EReference getComponent_SuiteTitle();

    /**
     * Returns the meta object for the containment reference list '{@link com.ibm.isc.base.datastore.components.Component#getRequires <em>Requires</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the containment reference list '<em>Requires</em>'.
     * @see com.ibm.isc.base.datastore.components.Component#getRequires()
     * @see #getComponent()
     * @generated
     */
    EReference getComponent_Requires();

    /**
     * Returns the meta object for class '{@link com.ibm.isc.base.datastore.components.Components <em>Components</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for class '<em>Components</em>'.
     * @see com.ibm.isc.base.datastore.components.Components
     * @generated
     */
    EClass getComponents();

    /**
     * Returns the meta object for the containment reference list '{@link com.ibm.isc.base.datastore.components.Components#getComponent <em>Component</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the containment reference list '<em>Component</em>'.
     * @see com.ibm.isc.base.datastore.components.Components#getComponent()
     * @see #getComponents()
     * @generated
     */
    EReference getComponents_Component();

    /**
     * Returns the factory that creates the instances of the model.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the factory that creates the instances of the model.
     * @generated
     */
    IscdsFactory getIscdsFactory();

}
