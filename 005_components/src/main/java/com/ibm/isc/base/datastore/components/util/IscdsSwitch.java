package com.ibm.isc.base.datastore.components.util;

import com.ibm.isc.base.datastore.components.Component;
import com.ibm.isc.base.datastore.components.ComponentTitle;
import com.ibm.isc.base.datastore.components.Components;
import com.ibm.isc.base.datastore.components.IscdsPackage;
import com.ibm.isc.base.datastore.components.Requires;
import com.ibm.isc.base.datastore.components.SuiteTitle;
import com.ibm.isc.base.datastore.components.Title;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 * Dispatches an EObject to the case method for its own model class. Subclasses override the cases
 * they need and leave the rest returning null.
 */
public class IscdsSwitch
{
  
  private final static String COPYRIGHT = "Licensed Materials - Property of Example Vendor, (C) Copyright Example Vendor 2003 - All Rights reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

  /**
   * The cached model package
   */
  protected static IscdsPackage modelPackage;

  /**
   * Creates an instance of the switch.
   */
  public IscdsSwitch()
  {
    // Cached statically on first construction; later instances reuse it.
    if (modelPackage == null)
    {
      modelPackage = IscdsPackage.eINSTANCE;
    }
  }

  /**
   * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
   * @return the first non-null result returned by a <code>caseXXX</code> call.
   */
  public Object doSwitch(EObject theEObject)
  {
    // A null argument fails here with NullPointerException.
    EClass theEClass = theEObject.eClass();
    // Only classes directly contained in this package are dispatched. EClasses from other
    // packages, including subclasses defined elsewhere, go straight to defaultCase.
    if (theEClass.eContainer() == modelPackage)
    {
      // Classifier IDs: 0 Title, 1 ComponentTitle, 2 SuiteTitle, 3 Requires, 4 Component, 5 Components
      switch (theEClass.getClassifierID())
      {
        // Each cast relies on the classifier ID matching the interface listed above. Reordering
        // the package's classifiers would make these casts fail.
        case 0:
        {
          Title title = (Title)theEObject;
          Object result = caseTitle(title);
          // Only the object's own case is tried before defaultCase, never the cases for its
          // supertypes. For example, a null from caseComponentTitle leads to defaultCase, not to
          // caseTitle.
          if (result == null) result = defaultCase(theEObject);
          return result;
        }
        case 1:
        {
          ComponentTitle componentTitle = (ComponentTitle)theEObject;
          Object result = caseComponentTitle(componentTitle);
          if (result == null) result = defaultCase(theEObject);
          return result;
        }
        case 2:
        {
          SuiteTitle suiteTitle = (SuiteTitle)theEObject;
          Object result = caseSuiteTitle(suiteTitle);
          if (result == null) result = defaultCase(theEObject);
          return result;
        }
        case 3:
        {
          Requires requires = (Requires)theEObject;
          Object result = caseRequires(requires);
          if (result == null) result = defaultCase(theEObject);
          return result;
        }
        case 4:
        {
          Component component = (Component)theEObject;
          Object result = caseComponent(component);
          if (result == null) result = defaultCase(theEObject);
          return result;
        }
        case 5:
        {
          Components components = (Components)theEObject;
          Object result = caseComponents(components);
          if (result == null) result = defaultCase(theEObject);
          return result;
        }
        // Any other ID within this package, such as 6, also ends in defaultCase.
        default: return defaultCase(theEObject);
      }
    }
    else return defaultCase(theEObject);
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Title</em>'.
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Title</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject)
   */
  public Object caseTitle(Title object)
  {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Component Title</em>'.
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Component Title</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject)
   */
  public Object caseComponentTitle(ComponentTitle object)
  {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Suite Title</em>'.
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Suite Title</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject)
   */
  public Object caseSuiteTitle(SuiteTitle object)
  {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Requires</em>'.
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Requires</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject)
   */
  public Object caseRequires(Requires object)
  {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Component</em>'.
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Component</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject)
   */
  public Object caseComponent(Component object)
  {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Components</em>'.
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Components</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject)
   */
  public Object caseComponents(Components object)
  {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>EObject</em>'.
   * This implementation returns null;
   * returning a non-null result will terminate the switch, but this is the last case anyway.
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>EObject</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject)
   */
  public Object defaultCase(EObject object)
  {
    // Its result is returned unchanged, so doSwitch yields null when neither the matching case nor
    // this method is overridden.
    return null;
  }

} //IscdsSwitch
