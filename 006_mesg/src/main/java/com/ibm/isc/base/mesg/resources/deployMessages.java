/*
 * Holds the deployment engine's user-facing message texts as a Java ListResourceBundle, so
 * ResourceBundle lookups under this class's fully qualified name return them by string key. Each
 * entry pairs a lookup key with a text that starts with a CWLAA identifier, a four-digit number
 * and a letter, followed by the readable message. Many texts carry {0} or {1} argument slots in
 * java.text.MessageFormat syntax, which the caller fills with values such as file names, component
 * names or versions. The static table is the only state, and getContents hands it to the
 * ResourceBundle machinery, which then answers every getString or getObject call for a key.
 * Translated texts would live in sibling classes named with a locale suffix, found by
 * ResourceBundle's usual naming rules.
 */
package com.ibm.isc.base.mesg.resources;

import java.util.ListResourceBundle;

// This is the main messages for the deployment engine
public class deployMessages extends ListResourceBundle {
	private static final Object[][] resources = new Object [][] {
		{
			"warNotFound",
			"CWLAA2001E: Cannot find the WAR file {0}. " 
		},
		{
			"parameterCheck",
			"CWLAA2002E: A syntax error occurred."
		},
		{
			"FileNotReadable",
			"CWLAA2003E: Cannot read the file {0}."
		},
		{
			"parserBuildError",
			"CWLAA2004E: Cannot construct the Xerces parser."
		},
		{
			"parserError",
			"CWLAA2005E: Cannot parse the file {0}. "
		},
		{
			"warNotReadable",
			"CWLAA2006E: Cannot read the WAR file {0}."
		},
		{
			"ErrDOMParseAttr",
			"CWLAA2007E: An error occurred when while parsing attributes in the file {0}."
		},
		{
			"FileUpdateErr",
			"CWLAA2008E: Cannot update the file {0}."
		},
		{
			"FileBadlyFormed",
			"CWLAA2009E: The format of the file {0} is not correct."
		},
		{
			"resourceUnreadable",
			"CWLAA2010E: The required resource {0} was not found. "
		},
		{
			"SuccessfulXSL",
			"CWLAA2011I: The XSL transform of {0} was successful."
		},
		{
			"FailedXSL",
			"CWLAA2012E: An error occurred while transforming the file {0}."
		},
		{
			"DeployingComponentWar",
			"CWLAA2013I: Deploying the WAR file {0}."
		},
		{
			"UnDeployingComponentUID",
			"CWLAA2014I: Removing the Integrated Solutions Console component {0}."
		},
		{
			"PreReqsFound",
			"CWLAA2015I: The prerequisite Integrated Solutions Console components must be deployed before this component is deployed."
		},
		{
			"DependancyFound",
			"CWLAA2016I: The prerequisite Integrated Solutions Console components must be removed before this component is removed."
		},
		{
			"PreReqsPassed",
			"CWLAA2017I: The check for prerequisite components passed. This component can be deployed now."
		},
		{
			"DependancyChkPassed",
			"CWLAA2018I: The check for prerequisite components passed. This component can be removed now."
		},
		{
			"PrereqComp",
			"CWLAA2019I: The Integrated Solutions Console component {0} is a prerequisite."
		},
		{
			"DependComp",
			"CWLAA2020I: The Integrated Solutions Console component {0} is a prerequisite."
		},
		
		{
			"ErrParseFile",
			"CWLAA2021E: An error occurred while parsing the file {0}."
		},
		{
			"ErrXMLAccessDeploy",
			"CWLAA2022E: The internal command cannot deploy the component. "
		},
		{
			"XMLAccessSuccessDeploy",
			"CWLAA2023I: The internal command successfully deployed the component. "
		},		{
			"FileNotFound",
			"CWLAA2024E: The file {0} was not found."
		},
		{
			"DeployHelpDir",
			"CWLAA2025I: Deploying the help sets in the directory {0}. "
		},
		{
			"DeployHelp",
			"CWLAA2026I: Deploying the help sets."
		},
		{
			"DeployHelpSuccess",
			"CWLAA2027I: Successfully deployed the help set for this Integrated Solutions Console component."
		},
		
		
		{
			"ErrWarEclipse",
			"CWLAA2028E: Error extracting the help set for this Integrated Solutions Console component. "
		},
		
		{
			"StatusGroupUserCreate",
			"CWLAA2029I: Creating a status group user ID to enable this component to post status."
		},
		{
			"StatusGroupUserCreateSuccess",
			"CWLAA2030I: Successfully created the status group user ID. "
		},
		{
			"ErrStatusGroupUserCreate",
			"CWLAA2031E: An error occurred while creating the status group user ID."
		},
		{
			"PersistingFile",
			"CWLAA2032I: Saving the file {0}. "
		},
		{
			"PersistedFile",
			"CWLAA2033I: Saved the file {0}."
		},
		{
			"ErrUndeployDirCreation",
			"CWLAA2034E: An error occurred while creating the directory {0} to save files."
		},
		{
			"ErrPersistFile",
			"CWLAA2035E: An error occurred while saving the file {0}."
		},
		{
			"ErrReadFileinWar",
			"CWLAA2036E: Cannot read the file {0} in the WAR file {1}."
		},
		{
			"ErrFileRemoval",
			"CWLAA2037E: The file {0} cannot be deleted."
		},
		{
			"PrereqVersionFail",
			"CWLAA2038I: The wrong version of the prerequisite component {0} is currently deployed.  The required version is {1}."
		},
		{
			"DeployPreReqRetry",
			"CWLAA2039I: Deploy the prerequisite component {0}, version {1} first and then try deploying this component."
		},
		{
			"DependVersionFail",
			"CWLAA2040I: Component {0} version {1} is currently a prerequisite for another component. "
		},
		{
			"DependChkRetry",
			"CWLAA2041I: Remove the prerequisite component {0}, version{1}. Then, try removing this component. "
		},
		{
			"ErrCompNotDeployed",
			"CWLAA2042I: Component {0} is not deployed and therefore cannot be removed."
		},
		{
			"ErrCompAlreadyDeployed",
			"CWLAA2043I: Component {0} is already deployed.  No further action will be taken."
		},
		{
			"ErrCompNotDeployedReplace",
			"CWLAA2075I: Component {0} is not deployed and therefore cannot be replaced."
		},
		{
			"ErrXMLAccessUndeploy",
			"CWLAA2044E: The internal command failed to remove the component."
		},
		{
			"XMLAccessSuccessUndeploy",
			"CWLAA2045I: The internal command successfully removed the component. "
		},
		{
			"HelpsetDeleted",
			"CWLAA2046I: The help set {0} was deleted."
		},
		{
			"ErrHelpSetDeletion",
			"CWLAA2048E: Cannot remove the help set {0}."
		},
		{
			"HelpSetNotFound",
			"CWLAA2047I: The help {0} is not deployed and therefore cannot be removed."
		},
		{
			"HelpSetNotInstalled",
			"CWLAA2521I: Help files are not installed for the component and therefore cannot be removed."
		},
		
		{
			"StatusGroupUserRemove",
			"CWLAA2049I: Removing the status group user ID for this component."
		},
		{
			"StatusGroupUserRemoveSuccess",
			"CWLAA2050I: Successfully removed the status group user ID."
		},
		{
			"ErrStatusGroupUserRemove",
			"CWLAA2051E: Error removing the status group user ID."
		},
		{
			"PersistedFileDeletion",
			"CWLAA2052I: Deleting the file {0}."
		},
		{
			"PersistedFileDeletionSuccess",
			"CWLAA2053I: Deleted the file {0}."
		},
		{
			"ErrFileDeletion",
			"CWLAA2054E: The file {0} in the component {1} cannot be deleted."
		},
		{
			"SuccessComponentDeploy",
			"CWLAA2055I: Successfully deployed the component {0}."
		},
		{
			"SuccessComponentUndeploy",
			"CWLAA2056I: Successfully removed the component {0}."
		},
		{
			"ErrXformingFile",
			"CWLAA2057E: Error transforming the file {0}."
		},	
		{
			"ErrAuthCredentials",
			"CWLAA2058E: Authentication failure. The authentication credentials are not valid."
		},
		{
			"ErrXMLAccess",
			"CWLAA2059E: The internal command returned an error.  The operation was not successful."
		},
		
		{
			"ErrNlsXmlAccessDOM",
			"CWLAA2060E: An error occurred while processing the language versions of the page titles."
		},
		
		{
			"IllegalAccessException",
			"CWLAA2519E: An illegal access exception occurred while accessing the Eclipse Help Jar file. The Eclipse server cannot be restarted."
		},
		{
			"MethodNotFound",
			"CWLAA2516E: The Main method was not found in the Eclipse Help Jar file. The Eclipse server cannot be restarted."
		},
		{
			"InvocationTargetException",
			"CWLAA2517E: The Target main method was not found in Eclipse Help Jar file. The Eclipse server cannot be restarted. "
		},
		{
			"MalformedURLException",
			"CWLAA2518E: URL for Eclipse Jar file is not correct. The Eclipse server cannot be restarted."
		},
		{
			"HelpClassNotFound",
			"CWLAA2515E: The Infocenter class was not found in the Eclipse Help Jar file. The Eclipse server cannot be restarted."
		},
		{
			"InterruptedException",
			"CWLAA2520E: The thread sleep was interrupted. The Eclipse server might not have restarted after stopping."
		},
		
		{
			"ErrCompExists",
			"CWLAA2500E: This component is already deployed. No further action will be taken."
		},
		{
			"ErrDependChkFail",
			"CWLAA2505E: Another deployed component requires this component.  First remove all dependent components and then try to remove this component."
		},
		
		{
			"ErrPreReqFail",
			"CWLAA2501E: This component requires a prerequisite component that has not been deployed. Please deploy the prerequisite component first and then try again. Check the logs to determine the prerequisite component required."
		},
		{
			"ErrPreReqVerFail",
			"CWLAA2502E: This component requires a prerequisite component.  The correct version of the prerequisite component has not been deployed.  Please deploy the correct version and try again. Check the logs to determine the prerequisite component required."
		},

		{
			"InfoChkLog",
			"CWLAA2503I: Check the logs for further details."
		},
		{
			"ErrCompNotExists",
			"CWLAA2504E: This component is not deployed and thus cannot be removed. No further action will be taken."
		},
		{
			"ErrXmlAcc",
			"CWLAA2506E: There was an internal failure while perfoming this operation."
		},
		{
			"InfoXmlAcc",
			"CWLAA2507I: The internal operation was successfully completed."
		},
		{
			"InfoFullSuccess",
			"CWLAA2508I: The entire operation was successfully completed."
		},
		{
			"ErrStatusUserCreate",
			"CWLAA2510E: The main deploy operation was completed successfully, but an error occurred while while creating the status user group for this component. Check the logs for further details."
		},
		{
			"ErrRemoveStatusUser",
			"CWLAA2512E: The main remove operation was completed successfully, but an error occurred while removing the status user group for this component. Check the logs for further details."
		},
		{
			"ErrDeployHelp",
			"CWLAA2509E: The main deploy operation was completed successfully, but an error occurred while deploying the help files. Check the logs for further details."
		},
		{
			"ErrRemoveHelp",
			"CWLAA2511E: The main remove operation was completed successfully, but an error occurred while removing the help files. Check the logs for further details."
		},
		{
			"ErrRemoveDesc",
			"CWLAA2513E: The main deploy operation was completed successfully, but an error occurred while deleting one of the XML descriptors for this component. Check the logs for further details."
		},
		{
			"ErrXMLValid",
			"CWLAA2514E: One or more XML files are not valid. Check the log for details."
		},
		
		
		

		{
			"ErrValidatingXML",
			"CWLAA2071E: The XML file does not conform to the schema for Integrated Solutions Console."
		},
		
		{
			"ErrNls",
			"CWLAA2070E: Error processing resource bundle."
		},
		{
			"ErrPOST",
			"CWLAA2072E: An error occurred during the HTTP POST operation."
		},
		{
			"ErrOperation",
			"CWLAA2073E: The operation failed."
		},
		{
			"ErrParserFeature",
			"CWLAA2074E: The parser does not support feature {0}."
		},

	};


	/**
	 * Override getContents and provide an array, where each item in the array is a pair of objects. The first 
	 * element of each pair is the key, which must be a String, and the second element is the value associated 
	 * with that key.
	 * 
	 * @see java.util.ListResourceBundle#getContents()
	 */
	public Object[][] getContents() {
		// Returns the one static table on every call, so all instances of this bundle share the
		// same key and text pairs. ListResourceBundle reads these pairs into its own lookup map
		// when the first key is requested and answers later lookups from that map. Editing the
		// returned array afterwards therefore cannot be relied on to change the texts callers see.
		// Anything that calls getContents directly gets the live array rather than a separate one.
		// Changing an entry through that reference would alter what other instances load as well.
		return resources;
	}
}
