/*
 * Represents a suite title as an EMF model object that owns a list of Title children. The list is
 * created on first access. The reflective methods eGet, eSet, eUnset and eIsSet send feature ID 0
 * to that list and pass every other ID to the dynamic handlers. eInverseRemove takes a child out
 * of the list when it is detached. The Class of the Title element type is looked up once through
 * classForName and kept in a static field that all instances share.
 */
package com.ibm.isc.base.datastore.components.impl;

import com.ibm.isc.base.datastore.components.IscdsPackage;
import com.ibm.isc.base.datastore.components.SuiteTitle;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

public class SuiteTitleImpl extends EObjectImpl implements SuiteTitle
{
  
  private final static String COPYRIGHT = "Licensed Materials - Property of Example Vendor, (C) Copyright Example Vendor 2003 - All Rights reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

  /**
   * The cached value of the '{@link #getTitle() <em>Title</em>}' containment reference list.
   * @see #getTitle()
   */
  protected EList title = null;

  protected SuiteTitleImpl()
  {
    super();
  }

  protected EClass eStaticClass()
  {
    return IscdsPackage.eINSTANCE.getSuiteTitle();
  }

  public EList getTitle()
  {
    if (title == null)
    {
      // The list is created on first use, and its element type is resolved only once and then
      // cached. The 0 tells the list its feature ID, which is used for notifications and inverse
      // removal. Because this is a containment list, adding a Title to it makes this object the
      // Title's container.
      title = new EObjectContainmentEList(titleClass == null ? (titleClass = classForName("com.ibm.isc.base.datastore.components.Title")) : titleClass, this, 0);
    }
    return title;
  }

  public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs)
  {
    // A non-negative ID means a child is being removed through one of this object's features. A
    // negative ID means this object's own container link is being cleared, which the last line
    // handles.
    if (featureID >= 0)
    {
      switch (eDerivedStructuralFeatureID(featureID, baseClass))
      {
        case 0:
          // basicRemove takes the child out without triggering another inverse callback, and it
          // returns the chained notifications.
          return ((InternalEList)getTitle()).basicRemove(otherEnd, msgs);
        default:
          return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
      }
    }
    return eBasicSetContainer(null, featureID, msgs);
  }

  public Object eGet(EStructuralFeature eFeature, boolean resolve)
  {
    switch (eDerivedStructuralFeatureID(eFeature))
    {
      case 0:
        return getTitle();
      default:
        return eDynamicGet(eFeature, resolve);
    }
  }

  public void eSet(EStructuralFeature eFeature, Object newValue)
  {
    switch (eDerivedStructuralFeatureID(eFeature))
    {
      case 0:
        // The whole list is replaced by clearing it and then adding every element of newValue. A
        // newValue that is not a Collection fails the cast.
        getTitle().clear();
        getTitle().addAll((Collection)newValue);
        return;
      default:
        eDynamicSet(eFeature, newValue);
        return;
    }
  }

  public void eUnset(EStructuralFeature eFeature)
  {
    switch (eDerivedStructuralFeatureID(eFeature))
    {
      case 0:
        // Only the contents are emptied, and the list object itself is kept.
        getTitle().clear();
        return;
      default:
        eDynamicUnset(eFeature);
        return;
    }
  }

  public boolean eIsSet(EStructuralFeature eFeature)
  {
    switch (eDerivedStructuralFeatureID(eFeature))
    {
      case 0:
        // The field is read directly so that this check never creates the list. An empty list
        // counts as unset, the same as a list that was never created.
        return title != null && !title.isEmpty();
      default:
        return eDynamicIsSet(eFeature);
    }
  }

// Lazily resolved Class object of the Title element type.
static Class titleClass;

/**
 * A ClassNotFoundException is rethrown as NoClassDefFoundError, an unchecked Error, so callers do
 * not have to declare a checked exception.
 */
static Class classForName(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException ex)
    {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }

} //SuiteTitleImpl
