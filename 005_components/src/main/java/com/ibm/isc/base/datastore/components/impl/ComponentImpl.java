package com.ibm.isc.base.datastore.components.impl;

import com.ibm.isc.base.datastore.components.Component;
import com.ibm.isc.base.datastore.components.ComponentTitle;
import com.ibm.isc.base.datastore.components.IscdsPackage;
import com.ibm.isc.base.datastore.components.SuiteTitle;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

public class ComponentImpl extends EObjectImpl implements Component
{
	private static final String COPYRIGHT = "Licensed Materials - Property of IBM, (C) Copyright IBM Corp. 2003 - All Rights reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	/**
	 * The default value of the '{@link #getResourceBundle() <em>Resource Bundle</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getResourceBundle()
	 * @generated
	 * @ordered
	 */
	protected static final String RESOURCE_BUNDLE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getResourceBundle() <em>Resource Bundle</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getResourceBundle()
	 * @generated
	 * @ordered
	 */
	protected String resourceBundle = RESOURCE_BUNDLE_EDEFAULT;

	/**
	 * The default value of the '{@link #getResourceBundleLoc() <em>Resource Bundle Loc</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getResourceBundleLoc()
	 * @generated
	 * @ordered
	 */
	protected static final String RESOURCE_BUNDLE_LOC_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getResourceBundleLoc() <em>Resource Bundle Loc</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getResourceBundleLoc()
	 * @generated
	 * @ordered
	 */
	protected String resourceBundleLoc = RESOURCE_BUNDLE_LOC_EDEFAULT;

	/**
	 * The default value of the '{@link #getSuiteID() <em>Suite ID</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getSuiteID()
	 * @generated
	 * @ordered
	 */
	protected static final String SUITE_ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSuiteID() <em>Suite ID</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getSuiteID()
	 * @generated
	 * @ordered
	 */
	protected String suiteID = SUITE_ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getSuiteversion() <em>Suiteversion</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getSuiteversion()
	 * @generated
	 * @ordered
	 */
	protected static final String SUITEVERSION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSuiteversion() <em>Suiteversion</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getSuiteversion()
	 * @generated
	 * @ordered
	 */
	protected String suiteversion = SUITEVERSION_EDEFAULT;

	/**
	 * The default value of the '{@link #getUid() <em>Uid</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #getUid()
	 * @generated
	 * @ordered
	 */
	protected static final String UID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getUid() <em>Uid</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #getUid()
	 * @generated
	 * @ordered
	 */
	protected String uid = UID_EDEFAULT;

	/**
	 * The default value of the '{@link #getVersion() <em>Version</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getVersion()
	 * @generated
	 * @ordered
	 */
	protected static final String VERSION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getVersion() <em>Version</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getVersion()
	 * @generated
	 * @ordered
	 */
	protected String version = VERSION_EDEFAULT;

	/**
	 * The cached value of the '{@link #getComponentTitle() <em>Component Title</em>}' containment
	 * reference. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getComponentTitle()
	 * @generated
	 * @ordered
	 */
	protected ComponentTitle componentTitle = null;

	/**
	 * The cached value of the '{@link #getSuiteTitle() <em>Suite Title</em>}' containment reference.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getSuiteTitle()
	 * @generated
	 * @ordered
	 */
	protected SuiteTitle suiteTitle = null;

	/**
	 * The cached value of the '{@link #getRequires() <em>Requires</em>}' containment reference list.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getRequires()
	 * @generated
	 * @ordered
	 */
	protected EList requires = null;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected ComponentImpl()
	{
		super();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected EClass eStaticClass()
	{
		return IscdsPackage.eINSTANCE.getComponent();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public String getResourceBundle()
	{
		return resourceBundle;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setResourceBundle(String newResourceBundle)
	{
		String oldResourceBundle = resourceBundle;
		resourceBundle = newResourceBundle;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, IscdsPackage.COMPONENT__RESOURCE_BUNDLE, oldResourceBundle, resourceBundle));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public String getResourceBundleLoc()
	{
		return resourceBundleLoc;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setResourceBundleLoc(String newResourceBundleLoc)
	{
		String oldResourceBundleLoc = resourceBundleLoc;
		resourceBundleLoc = newResourceBundleLoc;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, IscdsPackage.COMPONENT__RESOURCE_BUNDLE_LOC, oldResourceBundleLoc, resourceBundleLoc));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public String getSuiteID()
	{
		return suiteID;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setSuiteID(String newSuiteID)
	{
		String oldSuiteID = suiteID;
		suiteID = newSuiteID;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, IscdsPackage.COMPONENT__SUITE_ID, oldSuiteID, suiteID));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public String getSuiteversion()
	{
		return suiteversion;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setSuiteversion(String newSuiteversion)
	{
		String oldSuiteversion = suiteversion;
		suiteversion = newSuiteversion;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, IscdsPackage.COMPONENT__SUITEVERSION, oldSuiteversion, suiteversion));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public String getUid()
	{
		return uid;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setUid(String newUid)
	{
		String oldUid = uid;
		uid = newUid;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, IscdsPackage.COMPONENT__UID, oldUid, uid));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public String getVersion()
	{
		return version;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setVersion(String newVersion)
	{
		String oldVersion = version;
		version = newVersion;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, IscdsPackage.COMPONENT__VERSION, oldVersion, version));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public ComponentTitle getComponentTitle()
	{
		return componentTitle;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public NotificationChain basicSetComponentTitle(ComponentTitle newComponentTitle, NotificationChain msgs)
	{
		ComponentTitle oldComponentTitle = componentTitle;
		componentTitle = newComponentTitle;
		if (eNotificationRequired())
		{
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, IscdsPackage.COMPONENT__COMPONENT_TITLE, oldComponentTitle, newComponentTitle);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setComponentTitle(ComponentTitle newComponentTitle)
	{
		if (newComponentTitle != componentTitle)
		{
			NotificationChain msgs = null;
			if (componentTitle != null)
				msgs = ((InternalEObject)componentTitle).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - IscdsPackage.COMPONENT__COMPONENT_TITLE, null, msgs);
			if (newComponentTitle != null)
				msgs = ((InternalEObject)newComponentTitle).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - IscdsPackage.COMPONENT__COMPONENT_TITLE, null, msgs);
			msgs = basicSetComponentTitle(newComponentTitle, msgs);
			if (msgs != null)
				msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, IscdsPackage.COMPONENT__COMPONENT_TITLE, newComponentTitle, newComponentTitle));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public SuiteTitle getSuiteTitle()
	{
		return suiteTitle;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public NotificationChain basicSetSuiteTitle(SuiteTitle newSuiteTitle, NotificationChain msgs)
	{
		SuiteTitle oldSuiteTitle = suiteTitle;
		suiteTitle = newSuiteTitle;
		if (eNotificationRequired())
		{
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, IscdsPackage.COMPONENT__SUITE_TITLE, oldSuiteTitle, newSuiteTitle);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setSuiteTitle(SuiteTitle newSuiteTitle)
	{
		if (newSuiteTitle != suiteTitle)
		{
			NotificationChain msgs = null;
			if (suiteTitle != null)
				msgs = ((InternalEObject)suiteTitle).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - IscdsPackage.COMPONENT__SUITE_TITLE, null, msgs);
			if (newSuiteTitle != null)
				msgs = ((InternalEObject)newSuiteTitle).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - IscdsPackage.COMPONENT__SUITE_TITLE, null, msgs);
			msgs = basicSetSuiteTitle(newSuiteTitle, msgs);
			if (msgs != null)
				msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, IscdsPackage.COMPONENT__SUITE_TITLE, newSuiteTitle, newSuiteTitle));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public EList getRequires()
	{
		if (requires == null)
		{
			requires = new EObjectContainmentEList(requiresClass == null ? (requiresClass = classForName("com.ibm.isc.base.datastore.components.Requires")) : requiresClass, this, IscdsPackage.COMPONENT__REQUIRES);
		}
		return requires;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs)
	{
		if (featureID >= 0)
		{
			switch (eDerivedStructuralFeatureID(featureID, baseClass))
			{
				case IscdsPackage.COMPONENT__COMPONENT_TITLE:
					return basicSetComponentTitle(null, msgs);
				case IscdsPackage.COMPONENT__SUITE_TITLE:
					return basicSetSuiteTitle(null, msgs);
				case IscdsPackage.COMPONENT__REQUIRES:
					return ((InternalEList)getRequires()).basicRemove(otherEnd, msgs);
				default:
					return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
			}
		}
		return eBasicSetContainer(null, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public Object eGet(EStructuralFeature eFeature, boolean resolve)
	{
		switch (eDerivedStructuralFeatureID(eFeature))
		{
			case IscdsPackage.COMPONENT__RESOURCE_BUNDLE:
				return getResourceBundle();
			case IscdsPackage.COMPONENT__RESOURCE_BUNDLE_LOC:
				return getResourceBundleLoc();
			case IscdsPackage.COMPONENT__SUITE_ID:
				return getSuiteID();
			case IscdsPackage.COMPONENT__SUITEVERSION:
				return getSuiteversion();
			case IscdsPackage.COMPONENT__UID:
				return getUid();
			case IscdsPackage.COMPONENT__VERSION:
				return getVersion();
			case IscdsPackage.COMPONENT__COMPONENT_TITLE:
				return getComponentTitle();
			case IscdsPackage.COMPONENT__SUITE_TITLE:
				return getSuiteTitle();
			case IscdsPackage.COMPONENT__REQUIRES:
				return getRequires();
		}
		return eDynamicGet(eFeature, resolve);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void eSet(EStructuralFeature eFeature, Object newValue)
	{
		switch (eDerivedStructuralFeatureID(eFeature))
		{
			case IscdsPackage.COMPONENT__RESOURCE_BUNDLE:
				setResourceBundle((String)newValue);
				return;
			case IscdsPackage.COMPONENT__RESOURCE_BUNDLE_LOC:
				setResourceBundleLoc((String)newValue);
				return;
			case IscdsPackage.COMPONENT__SUITE_ID:
				setSuiteID((String)newValue);
				return;
			case IscdsPackage.COMPONENT__SUITEVERSION:
				setSuiteversion((String)newValue);
				return;
			case IscdsPackage.COMPONENT__UID:
				setUid((String)newValue);
				return;
			case IscdsPackage.COMPONENT__VERSION:
				setVersion((String)newValue);
				return;
			case IscdsPackage.COMPONENT__COMPONENT_TITLE:
				setComponentTitle((ComponentTitle)newValue);
				return;
			case IscdsPackage.COMPONENT__SUITE_TITLE:
				setSuiteTitle((SuiteTitle)newValue);
				return;
			case IscdsPackage.COMPONENT__REQUIRES:
				getRequires().clear();
				getRequires().addAll((Collection)newValue);
				return;
		}
		eDynamicSet(eFeature, newValue);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void eUnset(EStructuralFeature eFeature)
	{
		switch (eDerivedStructuralFeatureID(eFeature))
		{
			case IscdsPackage.COMPONENT__RESOURCE_BUNDLE:
				setResourceBundle(RESOURCE_BUNDLE_EDEFAULT);
				return;
			case IscdsPackage.COMPONENT__RESOURCE_BUNDLE_LOC:
				setResourceBundleLoc(RESOURCE_BUNDLE_LOC_EDEFAULT);
				return;
			case IscdsPackage.COMPONENT__SUITE_ID:
				setSuiteID(SUITE_ID_EDEFAULT);
				return;
			case IscdsPackage.COMPONENT__SUITEVERSION:
				setSuiteversion(SUITEVERSION_EDEFAULT);
				return;
			case IscdsPackage.COMPONENT__UID:
				setUid(UID_EDEFAULT);
				return;
			case IscdsPackage.COMPONENT__VERSION:
				setVersion(VERSION_EDEFAULT);
				return;
			case IscdsPackage.COMPONENT__COMPONENT_TITLE:
				setComponentTitle((ComponentTitle)null);
				return;
			case IscdsPackage.COMPONENT__SUITE_TITLE:
				setSuiteTitle((SuiteTitle)null);
				return;
			case IscdsPackage.COMPONENT__REQUIRES:
				getRequires().clear();
				return;
		}
		eDynamicUnset(eFeature);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public boolean eIsSet(EStructuralFeature eFeature)
	{
		switch (eDerivedStructuralFeatureID(eFeature))
		{
			case IscdsPackage.COMPONENT__RESOURCE_BUNDLE:
				return RESOURCE_BUNDLE_EDEFAULT == null ? resourceBundle != null : !RESOURCE_BUNDLE_EDEFAULT.equals(resourceBundle);
			case IscdsPackage.COMPONENT__RESOURCE_BUNDLE_LOC:
				return RESOURCE_BUNDLE_LOC_EDEFAULT == null ? resourceBundleLoc != null : !RESOURCE_BUNDLE_LOC_EDEFAULT.equals(resourceBundleLoc);
			case IscdsPackage.COMPONENT__SUITE_ID:
				return SUITE_ID_EDEFAULT == null ? suiteID != null : !SUITE_ID_EDEFAULT.equals(suiteID);
			case IscdsPackage.COMPONENT__SUITEVERSION:
				return SUITEVERSION_EDEFAULT == null ? suiteversion != null : !SUITEVERSION_EDEFAULT.equals(suiteversion);
			case IscdsPackage.COMPONENT__UID:
				return UID_EDEFAULT == null ? uid != null : !UID_EDEFAULT.equals(uid);
			case IscdsPackage.COMPONENT__VERSION:
				return VERSION_EDEFAULT == null ? version != null : !VERSION_EDEFAULT.equals(version);
			case IscdsPackage.COMPONENT__COMPONENT_TITLE:
				return componentTitle != null;
			case IscdsPackage.COMPONENT__SUITE_TITLE:
				return suiteTitle != null;
			case IscdsPackage.COMPONENT__REQUIRES:
				return requires != null && !requires.isEmpty();
		}
		return eDynamicIsSet(eFeature);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public String toString()
	{
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (resourceBundle: ");
		result.append(resourceBundle);
		result.append(", resourceBundleLoc: ");
		result.append(resourceBundleLoc);
		result.append(", suiteID: ");
		result.append(suiteID);
		result.append(", suiteversion: ");
		result.append(suiteversion);
		result.append(", uid: ");
		result.append(uid);
		result.append(", version: ");
		result.append(version);
		result.append(')');
		return result.toString();
	}

	// Element type of the requires list, looked up by name on first use and cached.
	static Class requiresClass;

	static Class classForName(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch (ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

} // ComponentImpl
