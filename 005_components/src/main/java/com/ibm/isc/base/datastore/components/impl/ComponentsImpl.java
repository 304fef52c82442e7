package com.ibm.isc.base.datastore.components.impl;

import com.ibm.isc.base.datastore.components.Components;
import com.ibm.isc.base.datastore.components.IscdsPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * 
 * This is implementation of the interface Components.
 */

public class ComponentsImpl extends EObjectImpl implements Components {

	/**
	 * Created lazily by getComponent(). Null means the list was never touched, and eIsSet treats
	 * null and empty the same way.
	 */
	protected EList component = null;

	// -------------------------------------------------------------------------
	// Constructors
	// -------------------------------------------------------------------------

	/**
	 * Creates a new instance of this class. Users cannot directly instantiate
	 * this class. Instances should be obtained using the factory <code>Components
	 * Factory</code>.
	 * 
	 * @see IscdsFactory
	 */
	protected ComponentsImpl() {
		super();
	}

	// -------------------------------------------------------------------------
	// Public Accessor Methods
	// Inherited Methods
	// -------------------------------------------------------------------------

	/**
	 * Gets the contents of this object.
	 * 
	 * @return A <code>Component List </code> contained by this object. The
	 *         members of this list are <code>Component </code>s.
	 */
	public EList getComponent() {
		if (component == null) {
			// Containment list for feature ID 0. Adding a Component makes this object its
			// container, which moves it out of any previous container. The ID must match the index
			// given to createEReference(componentsEClass, 0) in IscdsPackageImpl.
			component = new EObjectContainmentEList(com.ibm.isc.base.datastore.components.Component.class, this,
					0);
		}
		return component;
	}

	private static final String COPYRIGHT = "Licensed Materials - Property of Example, (C) Copyright Example Corp. 2003 - All Rights reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	/**
	 * Called when a contained Component is detached from this object, for example because it was
	 * added to another container. A non-negative ID names one of this object's own features. Any
	 * other ID refers to the link to this object's own container, which is then cleared.
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class baseClass,
			NotificationChain msgs) {
		if (featureID >= 0) {
			switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
			case 0:
				return ((InternalEList) getComponent()).basicRemove(otherEnd, msgs);
			default:
				return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
			}
		}
		return eBasicSetContainer(null, featureID, msgs);
	}

	// -------------------------------------------------------------------------

	public Object eGet(EStructuralFeature eFeature, boolean resolve) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
		case 0:
			return getComponent();
		}
		return eDynamicGet(eFeature, resolve);
	}

	public void eSet(EStructuralFeature eFeature, Object newValue) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
		case 0:
			getComponent().clear();
			// Replaces the whole contents. newValue must be a Collection or the cast throws
			// ClassCastException.
			getComponent().addAll((Collection) newValue);
			return;
		}
		eDynamicSet(eFeature, newValue);
	}

	public void eUnset(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
		case 0:
			getComponent().clear();
			return;
		}
		eDynamicUnset(eFeature);
	}

	public boolean eIsSet(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
		case 0:
			// An empty list counts as unset, the same as a list never created.
			return component != null && !component.isEmpty();
		}
		return eDynamicIsSet(eFeature);
	}

	// -------------------------------------------------------------------------
	// Methods implemented from EObjectImpl
	// -------------------------------------------------------------------------

	/**
	 * Returns the static EClass of this object.
	 * 
	 * @return The static EClass of this object.
	 */
	protected EClass eStaticClass() {
		// Reading IscdsPackage.eINSTANCE initializes the package if it is not yet loaded.
		return IscdsPackage.eINSTANCE.getComponents();
	}

}
