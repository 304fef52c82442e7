/*
 * Models a title as an EMF object with two string attributes: value, which is feature 0, and
 * locale, which is feature 1, both defaulting to null. Each setter stores the new string and then
 * sends a SET notification with the old and new values, but only when notifications are required.
 * The reflective eSet and eUnset go through those setters, so reflective changes notify listeners
 * as well. eIsSet compares each field with its default, and toString appends both fields to the
 * base description.
 */
package com.ibm.isc.base.datastore.components.impl;

import com.ibm.isc.base.datastore.components.IscdsPackage;
import com.ibm.isc.base.datastore.components.Title;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

public class TitleImpl extends EObjectImpl implements Title
{
  private final static String COPYRIGHT = "Licensed Materials - Property of Example Vendor, (C) Copyright Example Vendor 2003 - All Rights reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

  /**
   * The default value of the '{@link #getValue() <em>Value</em>}' attribute.
   * @see #getValue()
   */
  protected static final String VALUE_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getValue() <em>Value</em>}' attribute.
   * @see #getValue()
   */
  protected String value = VALUE_EDEFAULT;

  /**
   * The default value of the '{@link #getLocale() <em>Locale</em>}' attribute.
   * @see #getLocale()
   */
  protected static final String LOCALE_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getLocale() <em>Locale</em>}' attribute.
   * @see #getLocale()
   */
  protected String locale = LOCALE_EDEFAULT;

  protected TitleImpl()
  {
    super();
  }

  protected EClass eStaticClass()
  {
    return IscdsPackage.eINSTANCE.getTitle();
  }

  public String getValue()
  {
    return value;
  }

  public void setValue(String newValue)
  {
    String oldValue = value;
    value = newValue;
    // The notification is built after the assignment, so it carries the new value. There is no
    // equality check, so setting the same string again still sends a notification. For example,
    // calling setValue("Hello") when the value is null sends SET with old value null and new value
    // "Hello".
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 0, oldValue, value));
  }

  public String getLocale()
  {
    return locale;
  }

  public void setLocale(String newLocale)
  {
    String oldLocale = locale;
    locale = newLocale;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 1, oldLocale, locale));
  }

  public Object eGet(EStructuralFeature eFeature, boolean resolve)
  {
    switch (eDerivedStructuralFeatureID(eFeature))
    {
      case 0:
        return getValue();
      case 1:
        return getLocale();
      default:
        return eDynamicGet(eFeature, resolve);
    }
  }

  public void eSet(EStructuralFeature eFeature, Object newValue)
  {
    switch (eDerivedStructuralFeatureID(eFeature))
    {
      case 0:
        // A newValue that is not a String fails this cast with a ClassCastException.
        setValue((String)newValue);
        return;
      case 1:
        setLocale((String)newValue);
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
        // The reset goes through the setter, so listeners see a SET notification back to null.
        setValue(VALUE_EDEFAULT);
        return;
      case 1:
        setLocale(LOCALE_EDEFAULT);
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
        // Because the default is null, this test reduces to value != null. A value of "Hello"
        // counts as set, and null does not.
        return VALUE_EDEFAULT == null ? value != null : !VALUE_EDEFAULT.equals(value);
      case 1:
        return LOCALE_EDEFAULT == null ? locale != null : !LOCALE_EDEFAULT.equals(locale);
      default:
        return eDynamicIsSet(eFeature);
    }
  }

  public String toString()
  {
    // An unresolved proxy prints only the base form, without its attribute values.
    if (eIsProxy()) return super.toString();

    // A null field prints as "null". For example, the output is the base text followed by "
    // (value: Hello, locale: en)".
    StringBuffer result = new StringBuffer(super.toString());
    result.append(" (value: ");
    result.append(value);
    result.append(", locale: ");
    result.append(locale);
    result.append(')');
    return result.toString();
  }

} //TitleImpl
