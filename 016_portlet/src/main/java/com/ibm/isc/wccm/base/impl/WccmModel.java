/*
 * Builds Ecore packages and classes at class-load time from a line table. Each line names a
 * package-qualified class, optionally followed by a feature name, its type and flags. All classes
 * are created in a first pass and features are attached in a second, so a line may refer to a
 * class declared further down. Each package is made on first mention, from its PackageImpl class
 * where one loads, and gets a factory that builds Impl classes by reflection. WccmObject gets its
 * EClass through eClassFor, and create goes through the package factory.
 */
package com.ibm.isc.wccm.base.impl;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;

/**
 * The console's wccm models (base, registry, topology, portletentities, approles,
 * eventsandwires, navigation), built once from the table {@code model.txt} beside this class's
 * package root and registered under their namespace URIs.
 */
public final class WccmModel {

	/**
	 * The namespace URI is this prefix plus the package name plus ".xsd".
	 */
	public static final String NS_PREFIX = "http://www.ibm.com/websphere/appserver/schemas/6.0/ibm-portal-";

	/**
	 * Insertion order is the order in which packages first appear in the table, and registration
	 * follows it.
	 */
	private static final Map<String, EPackage> PACKAGES = new LinkedHashMap<String, EPackage>();
	/**
	 * Keyed by the table's package-qualified names, such as "base.Text".
	 */
	private static final Map<String, EClass> CLASSES = new HashMap<String, EClass>();

	static {
		EcoreFactory f = EcoreFactory.eINSTANCE;
		// The running counter in each key keeps every feature line, even several for one class;
		// keyed by class alone, later lines would replace earlier ones.
		Map<String, String[]> pending = new LinkedHashMap<String, String[]>();
		try (BufferedReader in = new BufferedReader(new InputStreamReader(
				WccmModel.class.getResourceAsStream("/com/ibm/isc/wccm/model.txt"), StandardCharsets.UTF_8))) {
			int n = 0;
			for (String line; (line = in.readLine()) != null;) {
				// For example, "base.Text nlsString base.NlsString *" splits into four tokens. A
				// blank line or a name without a dot has no cls[1] and fails the load.
				String[] p = line.trim().split("\\s+");
				String[] cls = p[0].split("\\.");
				EClass ec = CLASSES.get(p[0]);
				if (ec == null) {
					ec = f.createEClass();
					ec.setName(cls[1]);
					// The instance class is the model interface, such as
					// com.ibm.isc.wccm.base.Text.
					ec.setInstanceClassName("com.ibm.isc.wccm." + p[0]);
					pkg(cls[0]).getEClassifiers().add(ec);
					CLASSES.put(p[0], ec);
				}
				// A line with only a class name just declares the class. A feature line needs at
				// least a name and a type, since p[2] is read below outside the try.
				if (p.length > 1) pending.put((n++) + " " + p[0], p);
			}
		} catch (Exception e) {
			throw new IllegalStateException("wccm model table unreadable", e);
		}
		for (String[] p : pending.values()) {
			EClass owner = CLASSES.get(p[0]);
			EClass target = CLASSES.get(p[2]);
			EStructuralFeature sf;
			// A type naming a table class makes a reference, which holds its target unless flagged
			// "ref"; any other type makes an attribute.
			if (target != null) {
				EReference r = f.createEReference();
				r.setEType(target);
				r.setContainment(!line(p, "ref"));
				sf = r;
			} else {
				EAttribute a = f.createEAttribute();
				// Unknown type names, typos included, become EString.
				a.setEType(dataType(p[2]));
				sf = a;
			}
			sf.setName(p[1]);
			// Without "*" the feature keeps the default upper bound of one.
			if (line(p, "*")) sf.setUpperBound(EStructuralFeature.UNBOUNDED_MULTIPLICITY);
			owner.getEStructuralFeatures().add(sf);
		}
		// Packages are registered only after every feature has been attached.
		for (EPackage p : PACKAGES.values()) EPackage.Registry.INSTANCE.put(p.getNsURI(), p);
	}

	private WccmModel() {
	}

	/**
	 * Flags are only looked for from the fourth token on, so a feature name or type spelled "ref"
	 * or "*" is not taken as a flag.
	 */
	private static boolean line(String[] p, String flag) {
		for (int i = 3; i < p.length; i++) if (p[i].equals(flag)) return true;
		return false;
	}

	private static EClassifier dataType(String t) {
		EcorePackage e = EcorePackage.eINSTANCE;
		switch (t) {
		case "boolean": return e.getEBoolean();
		case "int": return e.getEInt();
		case "BigInteger": return e.getEBigInteger();
		case "BigDecimal": return e.getEBigDecimal();
		case "Date": return e.getEDate();
		default: return e.getEString();
		}
	}

	private static EPackage pkg(final String name) {
		EPackage p = PACKAGES.get(name);
		if (p == null) {
			try {
				// For example, "base" gives BasePackageImpl and "approles" gives
				// ApprolesPackageImpl; only the first letter is raised.
				String c = Character.toUpperCase(name.charAt(0)) + name.substring(1);
				p = (EPackage) Class.forName("com.ibm.isc.wccm." + name + ".impl." + c + "PackageImpl")
						.getDeclaredConstructor().newInstance();
			} catch (ReflectiveOperationException e) {
				// When no such class loads or constructs, a plain EPackage is used instead.
				p = EcoreFactory.eINSTANCE.createEPackage();
			}
			p.setName(name);
			p.setNsPrefix(name);
			p.setNsURI(NS_PREFIX + name + ".xsd");
			// The factory captures the package name, so base's EClass Text is built as
			// com.ibm.isc.wccm.base.impl.TextImpl. A missing class fails as
			// IllegalArgumentException naming it.
			p.setEFactoryInstance(new EFactoryImpl() {
				public EObject create(EClass eClass) {
					try {
						return (EObject) Class.forName("com.ibm.isc.wccm." + name + ".impl." + eClass.getName() + "Impl")
								.getDeclaredConstructor().newInstance();
					} catch (ReflectiveOperationException e) {
						throw new IllegalArgumentException(eClass.getName(), e);
					}
				}
			});
			PACKAGES.put(name, p);
		}
		return p;
	}

	/** The package registered for one of the model names (base, registry, topology...). */
	public static EPackage getPackage(String name) {
		// Returns null for a name not in the table, and create then fails on it.
		return PACKAGES.get(name);
	}

	/**
	 * Reverses the naming: com.ibm.isc.wccm.base.impl.TextImpl gives "base.Text". It expects a
	 * package ending in ".impl" and a class name ending in "Impl", and returns null for classes
	 * missing from the table.
	 */
	static EClass eClassFor(Class<?> impl) {
		String pkg = impl.getPackage().getName();
		pkg = pkg.substring("com.ibm.isc.wccm.".length(), pkg.length() - ".impl".length());
		String n = impl.getSimpleName();
		return CLASSES.get(pkg + "." + n.substring(0, n.length() - "Impl".length()));
	}

	/** Creates a model object of the named class, e.g. {@code create("base", "Text")}. */
	@SuppressWarnings("unchecked")
	public static <T> T create(String pkg, String cls) {
		// A class name missing from the table reaches the factory as null and fails there.
		return (T) getPackage(pkg).getEFactoryInstance().create(CLASSES.get(pkg + "." + cls));
	}
}
