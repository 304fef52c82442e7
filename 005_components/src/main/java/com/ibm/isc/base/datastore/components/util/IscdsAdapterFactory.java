package com.ibm.isc.base.datastore.components.util;

import com.ibm.isc.base.datastore.components.Component;
import com.ibm.isc.base.datastore.components.ComponentTitle;
import com.ibm.isc.base.datastore.components.Components;
import com.ibm.isc.base.datastore.components.IscdsPackage;
import com.ibm.isc.base.datastore.components.Requires;
import com.ibm.isc.base.datastore.components.SuiteTitle;
import com.ibm.isc.base.datastore.components.Title;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * Creates adapters for objects of the IscdsPackage model. Every create method here returns null,
 * so a subclass must override them to get any adapter at all.
 */
public class IscdsAdapterFactory extends AdapterFactoryImpl
{
  
  private final static String COPYRIGHT = "Licensed Materials - Property of Example Vendor, (C) Copyright Example Vendor 2003 - All Rights reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

protected static IscdsPackage modelPackage;

  /**
   * Creates an instance of the adapter factory.
   */
  public IscdsAdapterFactory()
  {
    // The package is cached in a static field on first construction and reused by all later
    // instances of this factory.
    if (modelPackage == null)
    {
      modelPackage = IscdsPackage.eINSTANCE;
    }
  }

  /**
   * Returns whether this factory is applicable for the type of the object.
   * This implementation returns <code>true</code> if the object is either the model's package or is an instance object of the model.
   * @return whether this factory is applicable for the type of the object.
   */
  public boolean isFactoryForType(Object object)
  {
    // The package object itself is accepted, so adapters may be requested for the model as a
    // whole.
    if (object == modelPackage)
    {
      return true;
    }
    if (object instanceof EObject)
    {
      // EObjects whose class belongs to another package are rejected.
      return ((EObject)object).eClass().getEPackage() == modelPackage;
    }
    // Values that are not EObjects, such as plain strings, are never handled.
    return false;
  }

  /**
   * The switch that delegates to the <code>createXXX</code> methods.
   */
  protected IscdsSwitch modelSwitch = new IscdsSwitch()
    {
      // Each case forwards to the matching create method. A null result makes IscdsSwitch fall
      // back to defaultCase, and thus to createEObjectAdapter.
      public Object caseTitle(Title object)
      {
        return createTitleAdapter();
      }

      public Object caseComponentTitle(ComponentTitle object)
      {
        return createComponentTitleAdapter();
      }

      public Object caseSuiteTitle(SuiteTitle object)
      {
        return createSuiteTitleAdapter();
      }

      public Object caseRequires(Requires object)
      {
        return createRequiresAdapter();
      }

      public Object caseComponent(Component object)
      {
        return createComponentAdapter();
      }

      public Object caseComponents(Components object)
      {
        return createComponentsAdapter();
      }

      public Object defaultCase(EObject object)
      {
        return createEObjectAdapter();
      }
    };

  /**
   * Creates an adapter for the <code>target</code>.
   * @param target the object to adapt.
   * @return the adapter for the <code>target</code>.
   */
  public Adapter createAdapter(Notifier target)
  {
    // The target must be an EObject, and any other Notifier fails the cast. With no overrides the
    // result is null for every target.
    return (Adapter)modelSwitch.doSwitch((EObject)target);
  }


  /**
   * Creates a new adapter for an object of class '{@link com.ibm.isc.base.datastore.components.Title <em>Title</em>}'.
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * @return the new adapter.
   * @see com.ibm.isc.base.datastore.components.Title
   */
  public Adapter createTitleAdapter()
  {
    // Returning null sends the object on to createEObjectAdapter; the switch never tries cases for
    // the interface's supertypes.
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.ibm.isc.base.datastore.components.ComponentTitle <em>Component Title</em>}'.
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * @return the new adapter.
   * @see com.ibm.isc.base.datastore.components.ComponentTitle
   */
  public Adapter createComponentTitleAdapter()
  {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.ibm.isc.base.datastore.components.SuiteTitle <em>Suite Title</em>}'.
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * @return the new adapter.
   * @see com.ibm.isc.base.datastore.components.SuiteTitle
   */
  public Adapter createSuiteTitleAdapter()
  {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.ibm.isc.base.datastore.components.Requires <em>Requires</em>}'.
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * @return the new adapter.
   * @see com.ibm.isc.base.datastore.components.Requires
   */
  public Adapter createRequiresAdapter()
  {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.ibm.isc.base.datastore.components.Component <em>Component</em>}'.
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * @return the new adapter.
   * @see com.ibm.isc.base.datastore.components.Component
   */
  public Adapter createComponentAdapter()
  {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.ibm.isc.base.datastore.components.Components <em>Components</em>}'.
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * @return the new adapter.
   * @see com.ibm.isc.base.datastore.components.Components
   */
  public Adapter createComponentsAdapter()
  {
    return null;
  }

  /**
   * Creates a new adapter for the default case.
   * This default implementation returns null.
   * @return the new adapter.
   */
  public Adapter createEObjectAdapter()
  {
    // Last resort both for model objects whose specific create method returned null and for
    // objects of other classes.
    return null;
  }

} //IscdsAdapterFactory
