/*
 * Builds the model objects of this package: create maps an EClass's classifier ID to one of six
 * typed creation methods, and each of those just constructs the matching implementation class. The
 * IDs 0 to 5 are the ones IscdsPackageImpl assigns in createPackageContents, so the two files must
 * change together. The implementation constructors are protected, so code outside this package,
 * other than subclasses, gets instances only through this factory.
 */
package com.ibm.isc.base.datastore.components.impl;

import com.ibm.isc.base.datastore.components.Component;
import com.ibm.isc.base.datastore.components.ComponentTitle;
import com.ibm.isc.base.datastore.components.Components;
import com.ibm.isc.base.datastore.components.IscdsFactory;
import com.ibm.isc.base.datastore.components.IscdsPackage;
import com.ibm.isc.base.datastore.components.Requires;
import com.ibm.isc.base.datastore.components.SuiteTitle;
import com.ibm.isc.base.datastore.components.Title;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.EFactoryImpl;

/**
 * 
 * Factory to create the various objects defined in this package.
 */

public class IscdsFactoryImpl extends EFactoryImpl implements IscdsFactory{

    /** Default constructor. */
    public IscdsFactoryImpl() {
        super();
    }

    // -------------------------------------------------------------------------
    // Public Accessor Methods
    // Inherited Methods
    // -------------------------------------------------------------------------

    /**
     * Creates a new object of the given <code>EClass</code>.
     * 
     * @param eClass the class of the object to create.
     * @return the new object.
     */
    public EObject create(EClass eClass) {
    	
        // The classifier ID comes from the EClass built by the package. For example, the Requires
        // EClass was created with ID 3, so it lands on createRequires.
        switch (eClass.getClassifierID()) {
            case 0: return createTitle();
            case 1: return createComponentTitle();
            case 2: return createSuiteTitle();
            case 3: return createRequires();
            case 4: return createComponent();
            case 5: return createComponents();
            // An EClass whose ID is outside 0 to 5, such as one from another package, is rejected
            // with an exception rather than returning null.
            default:
                throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier"); //$NON-NLS-1$ //$NON-NLS-2$
        }
    }
    
    public Title createTitle() {
        TitleImpl title  = new TitleImpl();
        return title;
    }

    public ComponentTitle createComponentTitle() {
        ComponentTitleImpl componentTitle = new ComponentTitleImpl();
        return componentTitle;
    }

    public SuiteTitle createSuiteTitle() {
    	SuiteTitleImpl suiteTitle = new SuiteTitleImpl();
        return suiteTitle;
    }

    public Requires createRequires() {
        RequiresImpl requires = new RequiresImpl();
        return requires;
    }

    public Component createComponent() {
        ComponentImpl component = new ComponentImpl();
        return component;
    }    

    public Components createComponents() {
    	ComponentsImpl components = new ComponentsImpl();
        return components;
    }

	/**
	 * Gets the IscdsPackage corresponding to this factory implementation.
	 * @return the <code>IscdsPackage</code> for this factory.
	 */
	public IscdsPackage getIscdsPackage() {
		// Casts the EPackage this factory is attached to, so it only works when that package is an
		// IscdsPackage.
		return (IscdsPackage)getEPackage();
	}
	
   
    /**
     * Unlike getIscdsPackage, this static form needs no factory instance and returns the shared
     * package singleton declared on the interface.
     */
    public static IscdsPackage getPackage() {
        return IscdsPackage.eINSTANCE;
    }
    
    private static final String COPYRIGHT = "Licensed Materials - Property of Example, (C) Copyright Example Corp. 2003 - All Rights reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
}
