/*
 * Holds a prerequisite as two string features, ref and version. Each has a typed getter and
 * setter, plus a reflective path through eGet, eSet, eUnset and eIsSet that maps feature IDs 0 and
 * 1 onto those same accessors. Because eSet and eUnset change values only through the setters,
 * attached listeners get a SET notification whether a change comes from typed or reflective code.
 * Both defaults are null, so a feature counts as set exactly when its field is non-null.
 */
package com.ibm.isc.base.datastore.components.impl;

import com.ibm.isc.base.datastore.components.IscdsPackage;
import com.ibm.isc.base.datastore.components.Requires;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * 
 * This is implementation of the interface Requires. It holds the reference id
 * and the version of a prerequisite.
 */

public class RequiresImpl extends EObjectImpl implements Requires {

	private static final String COPYRIGHT = "Licensed Materials - Property of Example, (C) Copyright Example Corp. 2003 - All Rights reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	/**
	 * The field starts at the null default. REF_EDEFAULT is a static constant set when the class
	 * loads, so it is ready before any instance field initializer runs.
	 */
	protected String ref = REF_EDEFAULT;

	protected String version = VERSION_EDEFAULT;

	// -------------------------------------------------------------------------
	// Constructors
	// -------------------------------------------------------------------------

	/**
	 * Default constructor, users cannot directly instantiate this class.
	 * Instances should be obtained using the factory
	 * <code>Requires Factory</code>.
	 * 
	 * @see IscdsFactory
	 */
	protected RequiresImpl() {
		super();
	}

	// -------------------------------------------------------------------------
	// Public Accessor Methods
	// -------------------------------------------------------------------------

	/**
	 * Gets the reference id.
	 * 
	 * @return String reference id.
	 */
	public String getRef() {
		return ref;
	}

	// -------------------------------------------------------------------------

	/**
	 * Sets the reference id.
	 * 
	 * @param newRef the reference id.
	 */
	public void setRef(String newRef) {
		// The old value is kept so the notification can carry both old and new values. The
		// notification object is only built when eNotificationRequired reports that listeners are
		// present.
		String oldRef = ref;
		ref = newRef;
		// Feature ID 0 here must match ref's position in the package's createPackageContents.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					0, oldRef, ref));
	}

	protected static final String REF_EDEFAULT = null;

	// -------------------------------------------------------------------------

	/**
	 * Gets the version.
	 * 
	 * @return String version.
	 */
	public String getVersion() {
		return version;
	}

	// -------------------------------------------------------------------------

	/**
	 * Sets the version.
	 * 
	 * @param newVersion
	 */
	public void setVersion(String newVersion) {
		String oldVersion = version;
		version = newVersion;
		// Feature ID 1 matches version, the second attribute created for Requires.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					1, oldVersion, version));
	}

	protected static final String VERSION_EDEFAULT = null;

	public Object eGet(EStructuralFeature eFeature, boolean resolve) {
		// eDerivedStructuralFeatureID turns the feature into this class's local ID; any feature
		// other than ref or version falls through to the dynamic store.
		switch (eDerivedStructuralFeatureID(eFeature)) {
		case 0:
			return getRef();
		case 1:
			return getVersion();
		}
		return eDynamicGet(eFeature, resolve);
	}

	public void eSet(EStructuralFeature eFeature, Object newValue) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
		case 0:
			setRef((String) newValue);
			return;
		case 1:
			setVersion((String) newValue);
			return;
		}
		eDynamicSet(eFeature, newValue);
	}

	public void eUnset(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
		case 0:
			// Unset goes through the setter, so listeners see the change back to null like any
			// other set.
			setRef(REF_EDEFAULT);
			return;
		case 1:
			setVersion(VERSION_EDEFAULT);
			return;
		}
		eDynamicUnset(eFeature);
	}

	// -------------------------------------------------------------------------

	public boolean eIsSet(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
		case 0:
			// With a null default this reduces to a non-null test: after setRef("a") it returns
			// true, and after eUnset it returns false.
			return REF_EDEFAULT == null ? ref != null : !REF_EDEFAULT.equals(ref);
		case 1:
			return VERSION_EDEFAULT == null ? version != null : !VERSION_EDEFAULT.equals(version);
		}
		return eDynamicIsSet(eFeature);
	}

	// -------------------------------------------------------------------------
	// Methods implemented from EObjectImpl
	// -------------------------------------------------------------------------

	/**
	 * Gets static class of the object.
	 * 
	 */
	protected EClass eStaticClass() {
		return IscdsPackage.eINSTANCE.getRequires();
	}

	// -------------------------------------------------------------------------

	public String toString() {
		// A proxy shows only the inherited description, without its field values.
		if (eIsProxy())
			return super.toString();

		// For example, the result ends in " (ref: a, version: 1.0)", and a null field prints as
		// null.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (ref: "); //$NON-NLS-1$
		result.append(ref);
		result.append(", version: "); //$NON-NLS-1$
		result.append(version);
		result.append(')');
		return result.toString();
	}
}
