/*
 * Defines the Ecore metadata for the six model classes: their attributes, their containment
 * references, their multiplicities and the XML names they map to. init builds the single instance
 * in two ordered phases. First, createPackageContents makes empty EClasses and features with fixed
 * IDs. Then initializePackageContents names and types them and adds the XML mapping annotations.
 * The feature getters reach features by position in each class's attribute or reference list, so
 * they only work after the first phase, and those positions must stay in step with the creation
 * order and with the IDs the factory and the Impl classes use.
 */
package com.ibm.isc.base.datastore.components.impl;

import com.ibm.isc.base.datastore.components.IscdsFactory;
import com.ibm.isc.base.datastore.components.IscdsPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

public class IscdsPackageImpl extends EPackageImpl implements IscdsPackage {
	private static final String COPYRIGHT = "Licensed Materials - Property of Example, (C) Copyright Example Corp. 2003 - All Rights reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
	/**
	 * These stay null until createPackageContents runs, so the feature getters below would
	 * dereference null if called earlier.
	 */
	private EClass titleEClass = null;
	private EClass componentTitleEClass = null;
	private EClass suiteTitleEClass = null;
	private EClass requiresEClass = null;
	private EClass componentEClass = null;
	private EClass componentsEClass = null;
	/**
	 * The static flag guards init once per loaded class, while the two instance flags below make
	 * each build phase run at most once per package object.
	 */
	private static boolean isInited = false;
	private boolean isCreated = false;
	private boolean isInitialized = false;

	/**
	 * Only init calls this; it hands the namespace URI and the factory singleton to EPackageImpl.
	 */
	private IscdsPackageImpl() {
		super("file:/D:/Work/ISCv5/iscds/iscds.xsd", IscdsFactory.eINSTANCE);

	}

	public static IscdsPackage init() {
		// A later call skips building and returns whatever the global package registry holds under
		// the namespace URI.
		if (isInited)
			return (IscdsPackage) EPackage.Registry.INSTANCE
					.get("file:/D:/Work/ISCv5/iscds/iscds.xsd");

		// The flag is set before building, so a call that re-enters init during construction takes
		// the registry path instead of starting a second build.
		isInited = true;

		// A package already registered under the namespace URI is reused; only when none is
		// present is a new one constructed.
		IscdsPackageImpl theIscdsPackage = (IscdsPackageImpl) (EPackage.Registry.INSTANCE
				.get("file:/D:/Work/ISCv5/iscds/iscds.xsd") instanceof EPackage ? EPackage.Registry.INSTANCE
				.get("file:/D:/Work/ISCv5/iscds/iscds.xsd")
				: new IscdsPackageImpl());

		// Creation must come first, because initialization looks features up by list position and
		// those lists are filled here.
		theIscdsPackage.createPackageContents();

		theIscdsPackage.initializePackageContents();

		return theIscdsPackage;
	}

	public EClass getTitle() {
		return titleEClass;
	}

	public EAttribute getTitle_Value() {
		// Indexes count attributes only. Title's attributes were created in the order value, then
		// locale, so index 1 is locale.
		return (EAttribute) titleEClass.getEAttributes().get(0);
	}

	public EAttribute getTitle_Locale() {
		return (EAttribute) titleEClass.getEAttributes().get(1);
	}

	public EClass getComponentTitle() {
		return componentTitleEClass;
	}

	public EReference getComponentTitle_Title() {
		return (EReference) componentTitleEClass.getEReferences().get(0);
	}


	public EClass getSuiteTitle() {
		return suiteTitleEClass;
	}

	public EReference getSuiteTitle_Title() {
		return (EReference) suiteTitleEClass.getEReferences().get(0);
	}


	public EClass getRequires() {
		return requiresEClass;
	}

	public EAttribute getRequires_Ref() {
		return (EAttribute) requiresEClass.getEAttributes().get(0);
	}

	public EAttribute getRequires_Version() {
		return (EAttribute) requiresEClass.getEAttributes().get(1);
	}

	public EClass getComponent() {
		return componentEClass;
	}

	public EAttribute getComponent_ResourceBundle() {
		return (EAttribute) componentEClass.getEAttributes().get(0);
	}

	public EAttribute getComponent_ResourceBundleLoc() {
		return (EAttribute) componentEClass.getEAttributes().get(1);
	}

	public EAttribute getComponent_SuiteID() {
		return (EAttribute) componentEClass.getEAttributes().get(2);
	}

	public EAttribute getComponent_Suiteversion() {
		return (EAttribute) componentEClass.getEAttributes().get(3);
	}

	public EAttribute getComponent_Uid() {
		return (EAttribute) componentEClass.getEAttributes().get(4);
	}

	public EAttribute getComponent_Version() {
		return (EAttribute) componentEClass.getEAttributes().get(5);
	}

	public EReference getComponent_ComponentTitle() {
		// References are counted separately from attributes, so componentTitle is index 0 here
		// even though it was created with feature ID 6.
		return (EReference) componentEClass.getEReferences().get(0);
	}

	public EReference getComponent_SuiteTitle() {
		return (EReference) componentEClass.getEReferences().get(1);
	}

	public EReference getComponent_Requires() {
		return (EReference) componentEClass.getEReferences().get(2);
	}

	public EClass getComponents() {
		return componentsEClass;
	}

	public EReference getComponents_Component() {
		return (EReference) componentsEClass.getEReferences().get(0);
	}

	public IscdsFactory getIscdsFactory() {
		return (IscdsFactory) getEFactoryInstance();
	}

	public void createPackageContents() {
		if (isCreated)
			return;
		isCreated = true;

		// createEClass adds an empty EClass with the given classifier ID, and createEAttribute
		// adds a feature with the given feature ID to it.
		titleEClass = createEClass(0);
		createEAttribute(titleEClass, 0);
		createEAttribute(titleEClass, 1);

	
		componentTitleEClass = createEClass(1);
		createEReference(componentTitleEClass, 0);

		suiteTitleEClass = createEClass(2);
		createEReference(suiteTitleEClass, 0);
		
	

		requiresEClass = createEClass(3);
		createEAttribute(requiresEClass, 0);
		createEAttribute(requiresEClass, 1);

		componentEClass = createEClass(4);
		createEAttribute(componentEClass, 0);
		createEAttribute(componentEClass, 1);
		createEAttribute(componentEClass, 2);
		createEAttribute(componentEClass, 3);
		createEAttribute(componentEClass, 4);
		createEAttribute(componentEClass, 5);
		// The reference IDs continue after the six attributes, giving componentTitle 6, suiteTitle
		// 7 and requires 8, because attributes and references of one class share a single ID
		// sequence.
		createEReference(componentEClass, 6);
		createEReference(componentEClass, 7);
		createEReference(componentEClass, 8);

		// Components is ID 5 and its single reference is ID 0, which is the case ComponentsImpl
		// switches on for its component list.
		componentsEClass = createEClass(5);
		createEReference(componentsEClass, 0);
	}

	public void initializePackageContents() {
		if (isInitialized)
			return;
		isInitialized = true;

		setName("iscds");

		setNsPrefix("iscds");

		setNsURI("file:/D:/Work/ISCv5/iscds/iscds.xsd");

		// ecorePackage is inherited from EPackageImpl and supplies the EString type that every
		// attribute below uses.
		EcorePackage theXSDEcorePackage = ecorePackage;

		// initEClass binds the EClass to its Java interface, which classForName loads lazily and
		// caches in the static fields below. The two false flags keep the class concrete and not
		// an interface.
		initEClass(titleEClass, titleClass == null ? (titleClass = classForName("com.ibm.isc.base.datastore.components.Title")) : titleClass, "Title", false, false);
		// After the name come the default value, the lower and upper bounds, and then the flags
		// transient, volatile, changeable, unsettable and ID. So value is optional (0..1), while
		// locale on the next call is required (1..1).
		initEAttribute(getTitle_Value(), theXSDEcorePackage.getEString(), "value", null, 0, 1, false, false, true,
				false, false);
		initEAttribute(getTitle_Locale(), theXSDEcorePackage.getEString(), "locale", null, 1, 1, false, false, true,
				false, false);

		initEClass(componentTitleEClass, componentTitleClass == null ? (componentTitleClass = classForName("com.ibm.isc.base.datastore.components.ComponentTitle")) : componentTitleClass, "ComponentTitle", false,
				false);
		// For references, the arguments are type, opposite (none), name, default, lower and upper
		// bound, then transient, volatile, changeable, containment, resolve-proxies and
		// unsettable. An upper bound of -1 means unbounded, so a ComponentTitle contains one or
		// more Titles.
		initEReference(getComponentTitle_Title(), getTitle(), null, "title", null, 1, -1, false, false, true, true,
				false, false);

		initEClass(suiteTitleEClass, suiteTitleClass == null ? (suiteTitleClass = classForName("com.ibm.isc.base.datastore.components.SuiteTitle")) : suiteTitleClass, "SuiteTitle", false, false);
		initEReference(getSuiteTitle_Title(), getTitle(), null, "title", null, 1, -1, false, false, true, true, false,
				false);

		initEClass(requiresEClass, requiresClass == null ? (requiresClass = classForName("com.ibm.isc.base.datastore.components.Requires")) : requiresClass, "Requires", false, false);
		// Only ref passes true as its final flag, which marks it as the ID attribute of Requires;
		// version stays an ordinary required string.
		initEAttribute(getRequires_Ref(), theXSDEcorePackage.getEString(), "ref", null, 1, 1, false, false, true,
				false, true);
		initEAttribute(getRequires_Version(), theXSDEcorePackage.getEString(), "version", null, 1, 1, false, false,
				true, false, false);

		initEClass(componentEClass, componentClass == null ? (componentClass = classForName("com.ibm.isc.base.datastore.components.Component")) : componentClass, "Component", false, false);
		initEAttribute(getComponent_ResourceBundle(), theXSDEcorePackage.getEString(), "resourceBundle", null, 0, 1,
				false, false, true, false, false);
		initEAttribute(getComponent_ResourceBundleLoc(), theXSDEcorePackage.getEString(), "resourceBundleLoc", null,
				0, 1, false, false, true, false, false);
		// suiteID, suiteversion, uid and version are required (1..1), while the two resource
		// bundle attributes above are optional.
		initEAttribute(getComponent_SuiteID(), theXSDEcorePackage.getEString(), "suiteID", null, 1, 1, false, false,
				true, false, false);
		initEAttribute(getComponent_Suiteversion(), theXSDEcorePackage.getEString(), "suiteversion", null, 1, 1,
				false, false, true, false, false);
		initEAttribute(getComponent_Uid(), theXSDEcorePackage.getEString(), "uid", null, 1, 1, false, false, true,
				false, false);
		initEAttribute(getComponent_Version(), theXSDEcorePackage.getEString(), "version", null, 1, 1, false, false,
				true, false, false);
		initEReference(getComponent_ComponentTitle(), getComponentTitle(), null, "componentTitle", null, 1, 1, false,
				false, true, true, false, false);
		initEReference(getComponent_SuiteTitle(), getSuiteTitle(), null, "suiteTitle", null, 1, 1, false, false,
				true, true, false, false);
		// requires allows zero or more contained entries, whereas componentTitle and suiteTitle
		// each require exactly one.
		initEReference(getComponent_Requires(), getRequires(), null, "requires", null, 0, -1, false, false, true,
				true, false, false);

		initEClass(componentsEClass, componentsClass == null ? (componentsClass = classForName("com.ibm.isc.base.datastore.components.Components")) : componentsClass, "Components", false,
				false);
		// A Components object must contain at least one Component, and this is the containment
		// list ComponentsImpl.getComponent creates under feature ID 0.
		initEReference(getComponents_Component(), getComponent(), null, "component", null, 1, -1, false, false, true,
				true, false, false);

		// The package is placed in a resource under its namespace URI only after every class and
		// feature has been typed.
		createResource("file:/D:/Work/ISCv5/iscds/iscds.xsd");
		// Annotations come last because they go through the feature getters, which need the
		// created lists.
		createXSD2EcoreAnnotations();
	}

	/**
	 * Each string array alternates keys and values. "representation" says whether an item maps to
	 * an XML element, an XML attribute or simple content, "name" gives the XML name, and a null
	 * targetNamespace leaves it unqualified. For example, Component's componentTitle reference is
	 * read and written as a component-title child element.
	 */
	protected void createXSD2EcoreAnnotations() {
		String source = "http:///org/eclipse/emf/mapping/xsd2ecore/XSD2Ecore";
		addAnnotation(this, source, new String[] { "representation", "schema",
				"targetNamespace", null });
		addAnnotation(titleEClass, source, new String[] { "representation",
				"element", "name", "title", "targetNamespace", null });
		// Title's value is the element's text content rather than an attribute or child element,
		// while locale is an attribute of the same title element.
		addAnnotation(getTitle_Value(), source, new String[] {
				"representation", "simple-content" });
		addAnnotation(getTitle_Locale(), source, new String[] {
				"representation", "attribute", "name", "locale",
				"targetNamespace", null });
		addAnnotation(componentTitleEClass, source, new String[] {
				"representation", "element", "name", "component-title",
				"targetNamespace", null });
		addAnnotation(getComponentTitle_Title(), source, new String[] {
				"representation", "element", "name", "title", "targetNamespace",
				null });
		addAnnotation(suiteTitleEClass, source, new String[] {
				"representation", "element", "name", "suite-title",
				"targetNamespace", null });
		addAnnotation(getSuiteTitle_Title(), source, new String[] {
				"representation", "element", "name", "title", "targetNamespace",
				null });
		addAnnotation(requiresEClass, source, new String[] { "representation",
				"element", "name", "requires", "targetNamespace", null });
		addAnnotation(getRequires_Ref(), source, new String[] {
				"representation", "attribute", "name", "ref", "targetNamespace",
				null });
		addAnnotation(getRequires_Version(), source, new String[] {
				"representation", "attribute", "name", "version",
				"targetNamespace", null });
		addAnnotation(componentEClass, source, new String[] {
				"representation", "element", "name", "component",
				"targetNamespace", null });
		addAnnotation(getComponent_ComponentTitle(), source, new String[] {
				"representation", "element", "name", "component-title",
				"targetNamespace", null });
		addAnnotation(getComponent_SuiteTitle(), source, new String[] {
				"representation", "element", "name", "suite-title",
				"targetNamespace", null });
		addAnnotation(getComponent_Requires(), source, new String[] {
				"representation", "element", "name", "requires",
				"targetNamespace", null });
		addAnnotation(getComponent_ResourceBundle(), source,
				new String[] { "representation", "attribute", "name",
						"resourceBundle", "targetNamespace", null });
		addAnnotation(getComponent_ResourceBundleLoc(), source,
				new String[] { "representation", "attribute", "name",
						"resourceBundleLoc", "targetNamespace", null });
		addAnnotation(getComponent_SuiteID(), source, new String[] {
				"representation", "attribute", "name", "suiteID",
				"targetNamespace", null });
		addAnnotation(getComponent_Suiteversion(), source, new String[] {
				"representation", "attribute", "name", "suiteversion",
				"targetNamespace", null });
		addAnnotation(getComponent_Uid(), source, new String[] {
				"representation", "attribute", "name", "uid", "targetNamespace",
				null });
		addAnnotation(getComponent_Version(), source, new String[] {
				"representation", "attribute", "name", "version",
				"targetNamespace", null });
		addAnnotation(componentsEClass, source, new String[] {
				"representation", "element", "name", "components",
				"targetNamespace", null });
		addAnnotation(getComponents_Component(), source, new String[] {
				"representation", "element", "name", "component",
				"targetNamespace", null });
	}

	/**
	 * These cached Class objects are package-private and static; each is filled the first time
	 * initializePackageContents needs it.
	 */
	static Class titleClass;

	static Class componentTitleClass;

	static Class suiteTitleClass;

	static Class requiresClass;

	static Class componentClass;

	static Class componentsClass;

	/**
	 * A missing interface becomes a NoClassDefFoundError carrying the original message, so it
	 * surfaces as an unchecked Error during package initialization instead of a checked exception.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}



}
