package com.ibm.isc.war.deploy.servlet;

import com.ibm.wps.logging.LogManager;
import com.ibm.wps.logging.Logger;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Set;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * This class represents a component in the Websphere Portal environment It is
 * part of a collection of utility classes which can be used to deploy components
 * to Websphere Portal. The functionality provided by this class includes the
 * ability to retrieve details about the component from the component.xml file.
 * Details can also be accessed from the portlet.xml file of the component
 */
public class Component extends java.lang.Exception {
	private static final String copyright = "Licensed Materials - Property of IBM, " //$NON-NLS-1$
			+ "(C) Copyright IBM Corp. 2003 - All Rights reserved. " //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure " //$NON-NLS-1$
			+ "restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	private String fileName = null; // The fully qualified file name of the file
									// representing this component, normally a
									// war file. Not used if component data is
									// used from the existing component
									// definitions.
	private String systemID = null; // The system ID of the entity being processed
	// this is used to generate messages
	// containing data relevant to that
	// entity.
	private java.io.File file = null; // The file representing this component
	private java.util.jar.JarFile warFile = null; // A JarFile representing this
													// War File
	private org.w3c.dom.Document portletXML = null; // The XML document
													// representing the
													// portlet.xml file in the
													// component
	private org.w3c.dom.Document componentXML = null; // The XML document
														// representing the
														// component.xml file in
														// the component

	private boolean deploy = true; // This flag indicates whether the component was
	// passed in as a file for deploying, or if we
	// need to use the existing one from the
	// component definitions directory.
	private String wpshome = null; // The Portal home used to get at the files.
	private String componentID = null; // If the component is already deployed, this
	// is the UID of the component.
	public String jsr168PortletID = null; // JSR 168 portlet ID, taken from the id
	// attribute of the portlet-app tag; "none"
	// until one is found.

	private final static Logger iLogger = LogManager.getLogManager().getLogger(Component.componentClass == null ? Component.componentClass = classForName("com.ibm.isc.war.deploy.servlet.Component") : Component.componentClass);

	/**
	 * Constructor
	 * 
	 * @param fileName -
	 *            The file (normally a war file) name of the component which is
	 *            being deployed
	 * @param systemID -
	 *            The system ID to be added to any messages issued by this object
	 * @param wpshome -
	 *            The WP Home directory
	 * @param deploy -
	 *            False if this is gathering data on a component already
	 *            installed, true if it is a new component to be installed
	 * @throws DeployException
	 */
	public Component(String fileName, String systemID, String wpshome, boolean deploy) throws DeployException {

		// Trace text in this class is built only when level 110 is being logged, so the
		// concatenation costs nothing otherwise.
		if (iLogger.isLogging(110)) {
			iLogger.text(110, "Component()", "In Component constructor - the boolean deploy=" + deploy);
		}

		// With deploy true, fileName is a war path that is opened now. With false, fileName is
		// taken as the UID of an installed component, and file and warFile stay null.
		if (deploy) {
			// First store the parms
			this.fileName = fileName;
			this.systemID = systemID;
			this.wpshome = wpshome;

			componentID = null; // this is null since the component isn't yet
			// installed
			this.deploy = deploy;

			jsr168PortletID = "none"; // Default Initial value for Legacy,
			// updated by getPortletVersion for JSR
			// 168 portlets.

			try {
				// Now get the objects ready for processing
				file = new java.io.File(fileName);
				// This reassigns the parameter, not the field, so this.fileName keeps the path as
				// passed. For "/tmp/x/app.war" the local becomes "app.war", which is the name the
				// exceptions below report.
				fileName = file.getCanonicalFile().getName(); // get the end
				// portion
				warFile = new java.util.jar.JarFile(file);
				jsr168PortletID = "none";
			} catch (FileNotFoundException fne) {
				fne.printStackTrace();
				// FileNotFoundException must be caught before IOException because it is a
				// subclass. Both give return code 105 but use different message keys.
				throw new DeployException("warNotFound", fileName, 105);

			} catch (IOException ioe) {
				ioe.printStackTrace();
				throw new DeployException("warNotReadable", fileName, 105);
			}
		} else {
			componentID = fileName;
			this.systemID = systemID;
			this.wpshome = wpshome;
			this.deploy = deploy;
			this.fileName = null;
			warFile = null;

			jsr168PortletID = "none"; // Default Initial value for Legacy,
			// updated by getPortletVersion for JSR
			// 168 portlets.

			if (iLogger.isLogging(110)) {
				iLogger.text(110, "Component()", "In constructor for object Component - componentID=" + componentID);
			}
		}
	}

	/**
	 * Constructor - this provides a basic constructor to enable calling the
	 * static methods in the class
	 * 
	 * @param componentDoc -
	 *            The XML document to be used
	 */
	private Component(org.w3c.dom.Document componentDoc) {
		// Only componentXML is set here; deploy keeps its default of true and every other field
		// stays null.
		this.componentXML = componentDoc;
	}

	/**
	 * Get the URL for the page ready to be loaded into the portal.
	 * 
	 * @return String representing a URL to the page.
	 */
	public String getURL() {

		String result = null;

		try {
			// file is only set by the deploy constructor. A malformed URL yields null.
			java.net.URL url = file.toURL();
			result = url.toExternalForm();
		} catch (java.net.MalformedURLException mue) {
		}
		return result;
	}

	/**
	 * Get the pre requisites for the component. The return value is a Set
	 * containing a component UID for each one
	 * 
	 * @return A Set of all prerequisites for this component, represented by
	 *         component UID strings
	 */
	public Set getPrerequisites() throws DeployException {

		Set result = new java.util.HashSet();

		// Get the component document
		org.w3c.dom.Document doc = getComponentDocument();
		// Get all the nodes with the name requires in them
		NodeList nl = doc.getElementsByTagName("requires");
		// For each component we find, store the unique ID
		for (int i = 0; i < nl.getLength(); i++) {
			org.w3c.dom.Node requiresTag = nl.item(i);
			// Get the value of the ref attribute that has the prerequisite's uid
			NamedNodeMap nnm = requiresTag.getAttributes();
			Node refAttribute = nnm.getNamedItem("ref");
			// A requires tag without ref is skipped here, whereas getPrerequisiteDetails keeps it
			// with a null UID.
			if (refAttribute != null) {
				result.add(refAttribute.getNodeValue());
			}
		}
		return result;
	}

	/**
	 * Get the pre requisites for the component. The return value is a Set
	 * containing a CompDetails object for each one
	 * 
	 * @return A Set of all prerequisites for this component, represented by
	 *         CompDetails objects holding UID and version
	 */
	public Set getPrerequisiteDetails() throws DeployException {

		Set prereqDetailsSet = new java.util.HashSet();

		// Get the component document
		org.w3c.dom.Document doc = getComponentDocument();
		// Get all the nodes with the name requires in them
		NodeList nl = doc.getElementsByTagName("requires");
		// For each component we find, store the unique ID
		for (int i = 0; i < nl.getLength(); i++) {

			org.w3c.dom.Node requiresTag = nl.item(i);
			// Get the value of the ref attribute that has the prerequisite's uid
			NamedNodeMap nnm = requiresTag.getAttributes();

			Node refAttribute = nnm.getNamedItem("ref");
			String reqUid = null;
			if (refAttribute != null) { // Not tested elsewhere so must do it
				// here
				reqUid = refAttribute.getNodeValue();
			}
			Node versionAttribute = nnm.getNamedItem("version");
			String reqVer = null;
			if (versionAttribute != null) {
				// Not tested elsewhere so must do it
				// here
				reqVer = versionAttribute.getNodeValue();
			}

			// Repeated UID and version pairs collapse into one entry, because CompDetails compares
			// by value.
			CompDetails cd = new CompDetails(reqUid, reqVer);
			prereqDetailsSet.add(cd);
		}
		return prereqDetailsSet;
	}

	/**
	 * Determine if the portlet.xml file is required.
	 * 
	 * @return true if it is required, false if it isn't
	 */
	public boolean portletXMLRequired() throws DeployException {

		org.w3c.dom.Document doc = getComponentDocument();
		NodeList nl = doc.getElementsByTagName("portlet");
		// True if a portlet element appears anywhere in component.xml.
		boolean result = nl.getLength() > 0;
		return result;
	}

	/**
	 * Get details on the component UID from the component.xml file
	 * 
	 * @return A String object containing the component UID
	 */
	public String getComponentUID() throws DeployException {
		String result = null;

		// Get the component document
		org.w3c.dom.Document doc = getComponentDocument();
		NodeList nl = doc.getElementsByTagName("component");
		// Assumes component.xml has a component element with a uid attribute. If either is
		// missing, this throws NullPointerException rather than DeployException.
		org.w3c.dom.Node componentTag = nl.item(0);
		NamedNodeMap nnm = componentTag.getAttributes();
		Node uidAttribute = nnm.getNamedItem("uid");
		result = uidAttribute.getNodeValue();
		return result;
	}

	/**
	 * Get details on the optional resourceBundle attribute from the component.xml
	 * file
	 * 
	 * @return A String object containing the resource bundle name
	 */
	public String getResourceBundleName() throws DeployException {

		org.w3c.dom.Node rbAttribute = null;

		// Get the component document
		org.w3c.dom.Document doc = getComponentDocument();
		NodeList nl = doc.getElementsByTagName("component");
		org.w3c.dom.Node componentTag = nl.item(0);
		NamedNodeMap nnm = componentTag.getAttributes();

		// Get the resourceBundle attribute - if one was set.
		rbAttribute = nnm.getNamedItem("resourceBundle");
		String rbName = null;
		// A resourceBundle attribute that is present but empty comes back as "", not null.
		if (rbAttribute != null) {
			rbName = rbAttribute.getNodeValue();
			if (rbName != null) {
				if (iLogger.isLogging(110)) {
					iLogger.text(110, "Component()", "Resource Bundle is " + rbName);
				}
				return rbName;
			}
		}
		// there was no resource bundle, return null, which can be tested by the
		// calling programs.
		return null;

	}

	/**
	 * Get details on the component UID and version attribute from the
	 * component.xml file
	 * 
	 * @return A CompDetails object containing the component UID and version
	 */
	public CompDetails getComponentDetails() throws DeployException {

		// Get the component document
		org.w3c.dom.Document doc = getComponentDocument();
		NodeList nl = doc.getElementsByTagName("component");
		// Same assumptions as getComponentUID; the version attribute must also be present.
		org.w3c.dom.Node componentTag = nl.item(0);
		NamedNodeMap nnm = componentTag.getAttributes();
		Node uidAttribute = nnm.getNamedItem("uid");
		String uid = uidAttribute.getNodeValue();
		Node versionAttribute = nnm.getNamedItem("version");
		String version = versionAttribute.getNodeValue();

		CompDetails cd = new CompDetails(uid, version);
		return cd;
	}

	/**
	 * Get details on the component version attribute from the component.xml file
	 * 
	 * @return A String containing the component version
	 */
	public String getComponentVersion() throws DeployException {
		// Get the component document
		org.w3c.dom.Document doc = getComponentDocument();
		NodeList nl = doc.getElementsByTagName("component");
		// The version attribute must be present, or this throws NullPointerException.
		org.w3c.dom.Node componentTag = nl.item(0);
		NamedNodeMap nnm = componentTag.getAttributes();
		Node versionAttribute = nnm.getNamedItem("version");
		String version = versionAttribute.getNodeValue();

		return version;
	}

	/**
	 * Get details on the component suite ID from the component.xml file
	 * 
	 * @return A String containing the component suite ID
	 */
	public String getComponentSuiteID() throws DeployException {

		// Get the component document
		org.w3c.dom.Document doc = getComponentDocument();
		NodeList nl = doc.getElementsByTagName("component");
		// The suiteID attribute must be present, or this throws NullPointerException.
		org.w3c.dom.Node componentTag = nl.item(0);
		NamedNodeMap nnm = componentTag.getAttributes();
		Node suiteIDAttribute = nnm.getNamedItem("suiteID");
		String suiteID = suiteIDAttribute.getNodeValue();

		return suiteID;
	}

	/**
	 * Get details on the component suite version from the component.xml file
	 * 
	 * @return A String containing the component suite version
	 */
	public String getComponentSuiteVersion() throws DeployException {

		// Get the component document
		org.w3c.dom.Document doc = getComponentDocument();
		NodeList nl = doc.getElementsByTagName("component");
		// The suiteversion attribute must be present, or this throws NullPointerException.
		org.w3c.dom.Node componentTag = nl.item(0);
		NamedNodeMap nnm = componentTag.getAttributes();
		Node suiteversionAttribute = nnm.getNamedItem("suiteversion");
		String suiteversion = suiteversionAttribute.getNodeValue();

		return suiteversion;
	}

	/**
	 * Get details on the component titles with locales from the component.xml file
	 * 
	 * @return Set of TitlesWithLocales - containing a title and locale for each
	 *         title found
	 */
	public Set getComponentTitles() throws DeployException {

		Set titlesLocalesSet = new java.util.HashSet();

		// Get the component document
		org.w3c.dom.Document doc = getComponentDocument();
		NodeList nl = doc.getElementsByTagName("component-title");
		NodeList componentTitleNL = nl.item(0).getChildNodes();
		// Every child is visited and only element children are read as titles, so whitespace
		// text nodes and comments between the title elements are skipped.
		// Each title also needs a locale attribute and a text child.
		for (int i = 0; i < componentTitleNL.getLength(); i++) {
			org.w3c.dom.Node titlesTag = componentTitleNL.item(i);
			if (titlesTag.getNodeType() != Node.ELEMENT_NODE) {
				continue;
			}

			NamedNodeMap nnm = titlesTag.getAttributes();
			Node localeAttribute = nnm.getNamedItem("locale");
			String locale = localeAttribute.getNodeValue();

			NodeList titleNL = titlesTag.getChildNodes();
			String title = titleNL.item(0).getNodeValue();

			TitlesWithLocales tl = new TitlesWithLocales(title, locale);
			titlesLocalesSet.add(tl);
		}
		return titlesLocalesSet;
	}

	/**
	 * Get details on the component suite titles with locales from the
	 * component.xml file
	 * 
	 * @return Set of TitlesWithLocales - containing a title and locale for each
	 *         title found
	 */
	public Set getSuiteTitles() throws DeployException {

		Set titlesLocalesSet = new java.util.HashSet();

		// Get the component document
		org.w3c.dom.Document doc = getComponentDocument();
		NodeList nl = doc.getElementsByTagName("suite-title");
		NodeList suiteTitleNL = nl.item(0).getChildNodes();
		// Uses the same element-only walk and layout assumptions as getComponentTitles.
		for (int i = 0; i < suiteTitleNL.getLength(); i++) {
			org.w3c.dom.Node titlesTag = suiteTitleNL.item(i);
			if (titlesTag.getNodeType() != Node.ELEMENT_NODE) {
				continue;
			}

			NamedNodeMap nnm = titlesTag.getAttributes();
			Node localeAttribute = nnm.getNamedItem("locale");
			String locale = localeAttribute.getNodeValue();

			NodeList titleNL = titlesTag.getChildNodes();
			String title = titleNL.item(0).getNodeValue();

			TitlesWithLocales tl = new TitlesWithLocales(title, locale);
			titlesLocalesSet.add(tl);
		}

		return titlesLocalesSet;
	}

	/**
	 * Get details on the component requires from the component.xml file
	 * 
	 * @return Set of RequiresDetails - containing the UID and version number for
	 *         each requires found
	 */
	public Set getRequires() throws DeployException {

		Set requiresDetailsSet = new java.util.HashSet();

		// Get the component document
		org.w3c.dom.Document doc = getComponentDocument();
		NodeList nl = doc.getElementsByTagName("requires");
		// getElementsByTagName returns an empty list, not null, so no requires tags give an empty
		// set. Each tag here must carry both ref and version.
		if (nl != null) {
			for (int i = 0; i < nl.getLength(); i++) {
				org.w3c.dom.Node requiresTag = nl.item(i);
				NamedNodeMap nnm = requiresTag.getAttributes();

				Node requiresAttribute = nnm.getNamedItem("ref");
				String requiresUid = requiresAttribute.getNodeValue();
				Node requiresAttribute2 = nnm.getNamedItem("version");
				String requiresVersion = requiresAttribute2.getNodeValue();

				RequiresDetails rd = new RequiresDetails(requiresUid, requiresVersion);
				requiresDetailsSet.add(rd);
			}
		}
		return requiresDetailsSet;
	}

	/**
	 * Get the portlet.xml document for the component
	 * 
	 * @return The XML document representing the portlet.xml file
	 */
	public org.w3c.dom.Document getPortletDocument() throws DeployException {
		XMLSource xs;

		// The document is read once and cached, and later calls return the same object.
		if (portletXML == null) {
			if (deploy) {
				xs = new XMLSource(warFile, "WEB-INF/portlet.xml", true, systemID, wpshome);
				String portletVersion = xs.getPortletVersion();

				// Only "168" gets the no-namespace document; every other version string uses the
				// plain document.
				if (portletVersion.equals("168")) {
					portletXML = xs.getNoNamespaceDocument();
				} else { // any other version is treated as legacy
					portletXML = xs.getDocument();
				}
			} else {
				xs = new XMLSource(componentID, "portlet.xml", true, systemID, wpshome);
				String portletVersion = xs.getPortletVersion();

				if (portletVersion.equals("168")) {
					portletXML = xs.getNoNamespaceDocument();
				} else { // any other version is treated as legacy
					portletXML = xs.getDocument();
				}
			}
		}
		return portletXML;
	}

	/**
	 * Get the version of the portlet from the one passed in. It will be Legacy or
	 * 168 (JSR 168). Additionally, if 168, will store in jsr168PortletID the
	 * id attribute of the portlet-app tag, if present.
	 * 
	 * @return The portlet version as described, either "168" or "legacy".
	 */
	public String getPortletVersion(org.w3c.dom.Document portletDocument) throws DeployException {

		// Get the portlet document
		NodeList nl = portletDocument.getElementsByTagName("portlet-app");
		// A document with no portlet-app element throws NullPointerException here.
		Node componentTag = nl.item(0);

		NamedNodeMap nnm = componentTag.getAttributes();
		Node portletSchemaNode = nnm.getNamedItem("xmlns");
		if (portletSchemaNode != null) {
			String portletSchemaName = portletSchemaNode.getNodeValue();
			// Only an xmlns value ending in portlet-app_1_0.xsd counts as JSR 168. Anything else,
			// including a missing xmlns, is legacy and leaves jsr168PortletID unchanged.
			if (portletSchemaName.endsWith("portlet-app_1_0.xsd")) { // See if portlet is 1_0 (JSR 168)
				Node portletIDNode = nnm.getNamedItem("id");
				if (portletIDNode != null) {
					// Without an id attribute, jsr168PortletID keeps its earlier value, "none"
					// from the constructors.
					jsr168PortletID = portletIDNode.getNodeValue();
				}
				if (iLogger.isLogging(110)) {
					iLogger.text(110, "Component()", "Determining type of application - JSR 168 :  ID is" + this.jsr168PortletID);
				}
				return "168";
			}
		}
		if (iLogger.isLogging(110)) {
			iLogger.text(110, "Component()", "Determining type of application - Legacy");
		}
		return "legacy";
	}

	/**
	 * Get the component.xml document for the component
	 * 
	 * @return The XML document representing the component.xml file
	 */
	public org.w3c.dom.Document getComponentDocument() throws DeployException {
		XMLSource xs;

		// Cached after the first read, like the portlet document.
		if (componentXML == null) {
			if (deploy) {
				xs = new XMLSource(warFile, "WEB-INF/component.xml", true, systemID, wpshome);
				componentXML = xs.getDocument(true);
			} else {
				xs = new XMLSource(componentID, "component.xml", true, systemID, wpshome);
				componentXML = xs.getDocument(true);
			}
		}
		return componentXML;
	}

	/**
	 * Save the file to the specified location
	 * 
	 * @param fileName -
	 *            The name of the file to save in the deployment directory
	 * @param compUID -
	 *            The component ID to use in determining where to save the file.
	 */
	public int saveDetails(String fileName, String compUID) {

		XMLSource xs;
		// The source is read from the war when deploying and from the installed component
		// otherwise. compUID decides where the file is saved in both cases, and the result is
		// always 0.
		if (deploy) {
			xs = new XMLSource(warFile, fileName, true, systemID, wpshome);
			// we don't know the UID at this time, so pass it in when saving it.
			xs.persistFile(compUID);
		} else {
			xs = new XMLSource(compUID, fileName, true, systemID, wpshome);
			xs.persistFile(compUID);
		}

		return 0;
	}

        /**
         * Loads the named class, turning a ClassNotFoundException into a NoClassDefFoundError.
         */
        static Class classForName(String className) {
            try {
                return Class.forName(className);
            } catch (ClassNotFoundException e) {
                // Rethrown as an Error so the static logger initialisation needs no
                // checked-exception handling.
                throw new NoClassDefFoundError(e.getMessage());
            }
        }
        /**
         * Filled the first time the logger is looked up, and reused afterwards.
         */
        static Class componentClass;

}
