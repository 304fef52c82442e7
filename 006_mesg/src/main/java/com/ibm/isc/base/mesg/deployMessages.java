/*
 * Builds a fixed catalog of MessageCode constants. Each one is made from an ID string, the shared
 * bundle name RESOURCE, a key string and the class loader of deployMessages. Every constant is
 * created once, in textual order, while the class is initialized. The first initializer finds
 * deployMessagesClass null, loads the Class through classForName and stores it; later initializers
 * find it set and reuse it, so the lookup runs once. Callers only read the public static final
 * fields, and the private constructor rules out instances.
 */
package com.ibm.isc.base.mesg;

import com.ibm.wps.util.MessageCode;

/**
 * Final with only a private constructor, so it can be neither subclassed nor instantiated and
 * serves purely as a holder for constants. Every public field is static final and is assigned once
 * at class initialization, so reading a given code anywhere in the program yields the same
 * MessageCode instance each time.
 */
public final class deployMessages
{
  /**
   * Empty and private. Nothing outside this class can create an instance and nothing inside does,
   * so all use goes through the static fields.
   */
  private deployMessages()
  {
  }

  private static final String COPYRIGHT =
    "Licensed Materials - Property of Example Corp, 5724-E76, 5724-E77, and 5655-M44, "
    + "(C) Copyright Example Corp. 2001, 2005 - All Rights reserved. "
    + "US Government Users Restricted Rights - Use, duplication or disclosure "
    + "restricted by GSA ADP Schedule Contract with Example Corp.";
  /**
   * Bundle base name passed to every MessageCode below. It is a constant variable, so it holds its
   * value before any MessageCode initializer runs, wherever it sits in the class. Changing it
   * changes the bundle name for every code at once; the key strings below do not change with it.
   */
  private static final String RESOURCE =
    "com.ibm.isc.base.mesg.resources.deployMessages";

/**
 * Cache for this class's own Class object. It is written inside the field initializers and read by
 * all later ones, so it cannot be final. It starts as null, and null is the signal to look the
 * class up. Class initialization runs once on a single thread while the JVM holds the class's
 * initialization lock. Other threads wait for it, so the check and store inside each initializer
 * are not raced by other initializers.
 */
static Class deployMessagesClass;

 
  /**
   * First code in the catalog and the one that fills the cache. The null test is true here, so
   * classForName is called with this class's fully qualified name and the result is stored. The
   * assignment expression yields that same Class, getClassLoader is called on it, and the
   * constructor receives ID CWLAA2001E, RESOURCE, key warNotFound and that loader. From
   * parameterCheck onward the null test is false, and the stored Class is used directly.
   */
  public static final MessageCode warNotFound =
    new MessageCode("CWLAA2001E", RESOURCE, "warNotFound", (deployMessagesClass == null ? (deployMessagesClass = classForName("com.ibm.isc.base.mesg.deployMessages")) : deployMessagesClass).getClassLoader());
//war not found

  public static final MessageCode parameterCheck =
    new MessageCode("CWLAA2002E", RESOURCE, "parameterCheck", (deployMessagesClass == null ? (deployMessagesClass = classForName("com.ibm.isc.base.mesg.deployMessages")) : deployMessagesClass).getClassLoader());
//parameter check

  public static final MessageCode FileNotReadable =
    new MessageCode("CWLAA2003E", RESOURCE, "FileNotReadable", (deployMessagesClass == null ? (deployMessagesClass = classForName("com.ibm.isc.base.mesg.deployMessages")) : deployMessagesClass).getClassLoader());
//File is not readable

  public static final MessageCode parserBuildError =
    new MessageCode("CWLAA2004E", RESOURCE, "parserBuildError", (deployMessagesClass == null ? (deployMessagesClass = classForName("com.ibm.isc.base.mesg.deployMessages")) : deployMessagesClass).getClassLoader());
//Parser Build Error

  public static final MessageCode parserError =
    new MessageCode("CWLAA2005E", RESOURCE, "parserError", (deployMessagesClass == null ? (deployMessagesClass = classForName("com.ibm.isc.base.mesg.deployMessages")) : deployMessagesClass).getClassLoader());
//Error encountered while parsing

  public static final MessageCode warNotReadable =
    new MessageCode("CWLAA2006E", RESOURCE, "warNotReadable", (deployMessagesClass == null ? (deployMessagesClass = classForName("com.ibm.isc.base.mesg.deployMessages")) : deployMessagesClass).getClassLoader());
//WAR file is not readable

  public static final MessageCode ErrDOMParseAttr =
    new MessageCode("CWLAA2007E", RESOURCE, "ErrDOMParseAttr", (deployMessagesClass == null ? (deployMessagesClass = classForName("com.ibm.isc.base.mesg.deployMessages")) : deployMessagesClass).getClassLoader());
 
  /**
   * Same pattern as every other field: an ID literal, RESOURCE, a key literal spelled like the
   * field, and the loader from the cached Class. The key is written out separately rather than
   * derived from the field name. Renaming the field therefore leaves the key alone, and editing
   * the key leaves the field name alone. IDs here run one per field upward from CWLAA2001E;
   * ErrDOMParseAttr above holds 2007 and this one holds 2008.
   */
  public static final MessageCode FileUpdateErr =
    new MessageCode("CWLAA2008E", RESOURCE, "FileUpdateErr", (deployMessagesClass == null ? (deployMessagesClass = classForName("com.ibm.isc.base.mesg.deployMessages")) : deployMessagesClass).getClassLoader());
//File not updated
 
  public static final MessageCode FileBadlyFormed =
    new MessageCode("CWLAA2009E", RESOURCE, "FileBadlyFormed", (deployMessagesClass == null ? (deployMessagesClass = classForName("com.ibm.isc.base.mesg.deployMessages")) : deployMessagesClass).getClassLoader());
//File badly formed
 
  public static final MessageCode resourceUnreadable =
    new MessageCode("CWLAA2010E", RESOURCE, "resourceUnreadable", (deployMessagesClass == null ? (deployMessagesClass = classForName("com.ibm.isc.base.mesg.deployMessages")) : deployMessagesClass).getClassLoader());
//Unable to read file
 
  public static final MessageCode SuccessfulXSL =
    new MessageCode("CWLAA2011I", RESOURCE, "SuccessfulXSL", (deployMessagesClass == null ? (deployMessagesClass = classForName("com.ibm.isc.base.mesg.deployMessages")) : deployMessagesClass).getClassLoader());
//XSL Transformation success

  public static final MessageCode FailedXSL =
    new MessageCode("CWLAA2012E", RESOURCE, "FailedXSL", (deployMessagesClass == null ? (deployMessagesClass = classForName("com.ibm.isc.base.mesg.deployMessages")) : deployMessagesClass).getClassLoader());
//XSL Transformation Failed

  public static final MessageCode DeployingComponentWar =
    new MessageCode("CWLAA2013I", RESOURCE, "DeployingComponentWar", (deployMessagesClass == null ? (deployMessagesClass = classForName("com.ibm.isc.base.mesg.deployMessages")) : deployMessagesClass).getClassLoader());
//Deploying component war file

  public static final MessageCode UnDeployingComponentUID =
    new MessageCode("CWLAA2014I", RESOURCE, "UnDeployingComponentUID", (deployMessagesClass == null ? (deployMessagesClass = classForName("com.ibm.isc.base.mesg.deployMessages")) : deployMessagesClass).getClassLoader());
//UnDeploying component with UID
 
  public static final MessageCode PreReqsFound =
    new MessageCode("CWLAA2015I", RESOURCE, "PreReqsFound", (deployMessagesClass == null ? (deployMessagesClass = classForName("com.ibm.isc.base.mesg.deployMessages")) : deployMessagesClass).getClassLoader());
//Found PreReqs

  public static final MessageCode DependancyFound =
    new MessageCode("CWLAA2016I", RESOURCE, "DependancyFound", (deployMessagesClass == null ? (deployMessagesClass = classForName("com.ibm.isc.base.mesg.deployMessages")) : deployMessagesClass).getClassLoader());
//Found Dependency for
 
  public static final MessageCode PreReqsPassed =
    new MessageCode("CWLAA2017I", RESOURCE, "PreReqsPassed", (deployMessagesClass == null ? (deployMessagesClass = classForName("com.ibm.isc.base.mesg.deployMessages")) : deployMessagesClass).getClassLoader());
//All prereq criteria successfully passed.

  public static final MessageCode DependancyChkPassed =
    new MessageCode("CWLAA2018I", RESOURCE, "DependancyChkPassed", (deployMessagesClass == null ? (deployMessagesClass = classForName("com.ibm.isc.base.mesg.deployMessages")) : deployMessagesClass).getClassLoader());
//Dependency checks successfully passed.
 
  public static final MessageCode PrereqComp =
    new MessageCode("CWLAA2019I", RESOURCE, "PrereqComp", (deployMessagesClass == null ? (deployMessagesClass = classForName("com.ibm.isc.base.mesg.deployMessages")) : deployMessagesClass).getClassLoader());
//Prereq component
 
  public static final MessageCode DependComp =
    new MessageCode("CWLAA2020I", RESOURCE, "DependComp", (deployMessagesClass == null ? (deployMessagesClass = classForName("com.ibm.isc.base.mesg.deployMessages")) : deployMessagesClass).getClassLoader());
//Dependent component
 
  public static final MessageCode ErrParseFile =
    new MessageCode("CWLAA2021E", RESOURCE, "ErrParseFile", (deployMessagesClass == null ? (deployMessagesClass = classForName("com.ibm.isc.base.mesg.deployMessages")) : deployMessagesClass).getClassLoader());

  /**
   * CWLAA2022E comes right after ErrParseFile with CWLAA2021E. Each initializer repeats the full
   * null test, so any field moved above warNotFound would simply become the one that fills the
   * cache. Field order does not matter for correctness, only that each initializer tests the cache
   * before using it.
   */
  public static final MessageCode ErrXMLAccessDeploy =
    new MessageCode("CWLAA2022E", RESOURCE, "ErrXMLAccessDeploy", (deployMessagesClass == null ? (deployMessagesClass = classForName("com.ibm.isc.base.mesg.deployMessages")) : deployMessagesClass).getClassLoader());
//Unable to access the XML Action.

  public static final MessageCode XMLAccessSuccessDeploy =
    new MessageCode("CWLAA2023I", RESOURCE, "XMLAccessSuccessDeploy", (deployMessagesClass == null ? (deployMessagesClass = classForName("com.ibm.isc.base.mesg.deployMessages")) : deployMessagesClass).getClassLoader());
//XML Action was accessed successfully.

  public static final MessageCode FileNotFound =
    new MessageCode("CWLAA2024E", RESOURCE, "FileNotFound", (deployMessagesClass == null ? (deployMessagesClass = classForName("com.ibm.isc.base.mesg.deployMessages")) : deployMessagesClass).getClassLoader());
//file not found
 
  public static final MessageCode DeployHelpDir =
	new MessageCode("CWLAA2025I", RESOURCE, "DeployHelpDir", (deployMessagesClass == null ? (deployMessagesClass = classForName("com.ibm.isc.base.mesg.deployMessages")) : deployMessagesClass).getClassLoader());
//Deploying help using directory
	
  public static final MessageCode DeployHelp =
	new MessageCode("CWLAA2026I", RESOURCE, "DeployHelp", (deployMessagesClass == null ? (deployMessagesClass = classForName("com.ibm.isc.base.mesg.deployMessages")) : deployMessagesClass).getClassLoader());
//Deploying help

  public static final MessageCode DeployHelpSuccess =
	new MessageCode("CWLAA2027I", RESOURCE, "DeployHelpSuccess", (deployMessagesClass == null ? (deployMessagesClass = classForName("com.ibm.isc.base.mesg.deployMessages")) : deployMessagesClass).getClassLoader());
//Successfully Deployed Help as War
 
  public static final MessageCode ErrWarEclipse =
	new MessageCode("CWLAA2028E", RESOURCE, "ErrWarEclipse", (deployMessagesClass == null ? (deployMessagesClass = classForName("com.ibm.isc.base.mesg.deployMessages")) : deployMessagesClass).getClassLoader());
  
  /**
   * CWLAA2029I comes right after ErrWarEclipse with CWLAA2028E. The ID and key are independent
   * arguments, and nothing in this class checks that an ID is unique or that a key matches its
   * field name. A copied declaration therefore keeps both old literals until each is edited by
   * hand.
   */
  public static final MessageCode StatusGroupUserCreate =
	new MessageCode("CWLAA2029I", RESOURCE, "StatusGroupUserCreate", (deployMessagesClass == null ? (deployMessagesClass = classForName("com.ibm.isc.base.mesg.deployMessages")) : deployMessagesClass).getClassLoader());
//Creating  Group and user for Status and Logging Install.

  public static final MessageCode StatusGroupUserCreateSuccess  =
	new MessageCode("CWLAA2030I", RESOURCE, "StatusGroupUserCreateSuccess", (deployMessagesClass == null ? (deployMessagesClass = classForName("com.ibm.isc.base.mesg.deployMessages")) : deployMessagesClass).getClassLoader());
//Successfully created Group and user for Status and Logging Install.
	
  public static final MessageCode ErrStatusGroupUserCreate =
	new MessageCode("CWLAA2031E", RESOURCE, "ErrStatusGroupUserCreate", (deployMessagesClass == null ? (deployMessagesClass = classForName("com.ibm.isc.base.mesg.deployMessages")) : deployMessagesClass).getClassLoader());
//Error creating Group and user for Install
  
  public static final MessageCode PersistingFile =
	new MessageCode("CWLAA2032I", RESOURCE, "PersistingFile", (deployMessagesClass == null ? (deployMessagesClass = classForName("com.ibm.isc.base.mesg.deployMessages")) : deployMessagesClass).getClassLoader());
//Persisting   
  
  public static final MessageCode PersistedFile =
	new MessageCode("CWLAA2033I", RESOURCE, "PersistedFile", (deployMessagesClass == null ? (deployMessagesClass = classForName("com.ibm.isc.base.mesg.deployMessages")) : deployMessagesClass).getClassLoader());
//Persisted

  public static final MessageCode ErrUndeployDirCreation =
	new MessageCode("CWLAA2034E", RESOURCE, "ErrUndeployDirCreation", (deployMessagesClass == null ? (deployMessagesClass = classForName("com.ibm.isc.base.mesg.deployMessages")) : deployMessagesClass).getClassLoader());
//Error creating undeploy directory
  
  public static final MessageCode ErrPersistFile  =
	new MessageCode("CWLAA2035E", RESOURCE, "ErrPersistFile", (deployMessagesClass == null ? (deployMessagesClass = classForName("com.ibm.isc.base.mesg.deployMessages")) : deployMessagesClass).getClassLoader());
//Error Persisting file
	
  public static final MessageCode ErrReadFileinWar =
	new MessageCode("CWLAA2036E", RESOURCE, "ErrReadFileinWar", (deployMessagesClass == null ? (deployMessagesClass = classForName("com.ibm.isc.base.mesg.deployMessages")) : deployMessagesClass).getClassLoader());
//Error reading file from War
	
  public static final MessageCode ErrFileRemoval   =
	new MessageCode("CWLAA2037E", RESOURCE, "ErrFileRemoval", (deployMessagesClass == null ? (deployMessagesClass = classForName("com.ibm.isc.base.mesg.deployMessages")) : deployMessagesClass).getClassLoader());
//Error removing file
	
  public static final MessageCode PrereqVersionFail  =
	new MessageCode("CWLAA2038I", RESOURCE, "PrereqVersionFail", (deployMessagesClass == null ? (deployMessagesClass = classForName("com.ibm.isc.base.mesg.deployMessages")) : deployMessagesClass).getClassLoader());
//Prerequisite version test has failed.

  public static final MessageCode DeployPreReqRetry  =
	new MessageCode("CWLAA2039I", RESOURCE, "DeployPreReqRetry", (deployMessagesClass == null ? (deployMessagesClass = classForName("com.ibm.isc.base.mesg.deployMessages")) : deployMessagesClass).getClassLoader());

  /**
   * CWLAA2040I comes right after DeployPreReqRetry with CWLAA2039I. The trailing letter of each ID
   * is not computed from anything; it is part of the literal and changes only when the string is
   * edited.
   */
  public static final MessageCode DependVersionFail  =
	new MessageCode("CWLAA2040I", RESOURCE, "DependVersionFail", (deployMessagesClass == null ? (deployMessagesClass = classForName("com.ibm.isc.base.mesg.deployMessages")) : deployMessagesClass).getClassLoader());
//Dependency version test has failed.

  public static final MessageCode DependChkRetry   =
	new MessageCode("CWLAA2041I", RESOURCE, "DependChkRetry", (deployMessagesClass == null ? (deployMessagesClass = classForName("com.ibm.isc.base.mesg.deployMessages")) : deployMessagesClass).getClassLoader());
	
  public static final MessageCode ErrCompNotDeployed   =
	new MessageCode("CWLAA2042I", RESOURCE, "ErrCompNotDeployed", (deployMessagesClass == null ? (deployMessagesClass = classForName("com.ibm.isc.base.mesg.deployMessages")) : deployMessagesClass).getClassLoader());

  public static final MessageCode ErrCompAlreadyDeployed   =
	new MessageCode("CWLAA2043I", RESOURCE, "ErrCompAlreadyDeployed", (deployMessagesClass == null ? (deployMessagesClass = classForName("com.ibm.isc.base.mesg.deployMessages")) : deployMessagesClass).getClassLoader());

  /**
   * ErrXMLAccessUndeploy and XMLAccessSuccessUndeploy (2044 and 2045) are separate objects from
   * ErrXMLAccessDeploy and XMLAccessSuccessDeploy (2022 and 2023). Each has its own ID and key
   * literal, so changing one pair leaves the other untouched.
   */
  public static final MessageCode ErrXMLAccessUndeploy   =
	new MessageCode("CWLAA2044E", RESOURCE, "ErrXMLAccessUndeploy", (deployMessagesClass == null ? (deployMessagesClass = classForName("com.ibm.isc.base.mesg.deployMessages")) : deployMessagesClass).getClassLoader());

  public static final MessageCode XMLAccessSuccessUndeploy   =
	new MessageCode("CWLAA2045I", RESOURCE, "XMLAccessSuccessUndeploy", (deployMessagesClass == null ? (deployMessagesClass = classForName("com.ibm.isc.base.mesg.deployMessages")) : deployMessagesClass).getClassLoader());
 
  public static final MessageCode HelpsetDeleted    =
	new MessageCode("CWLAA2046I", RESOURCE, "HelpsetDeleted", (deployMessagesClass == null ? (deployMessagesClass = classForName("com.ibm.isc.base.mesg.deployMessages")) : deployMessagesClass).getClassLoader());
	
  public static final MessageCode HelpSetNotFound    =
	new MessageCode("CWLAA2047I", RESOURCE, "HelpSetNotFound", (deployMessagesClass == null ? (deployMessagesClass = classForName("com.ibm.isc.base.mesg.deployMessages")) : deployMessagesClass).getClassLoader());
	
  /**
   * Codes from here through PersistedFileDeletionSuccess continue the run from 2048 to 2053, one
   * field per number. Each new MessageCode runs exactly once, during class initialization, and
   * every reader shares the object it produces.
   */
  public static final MessageCode ErrHelpSetDeletion    =
	new MessageCode("CWLAA2048E", RESOURCE, "ErrHelpSetDeletion", (deployMessagesClass == null ? (deployMessagesClass = classForName("com.ibm.isc.base.mesg.deployMessages")) : deployMessagesClass).getClassLoader());
//Error while deleting helpsets
	
  public static final MessageCode StatusGroupUserRemove    =
	new MessageCode("CWLAA2049I", RESOURCE, "StatusGroupUserRemove", (deployMessagesClass == null ? (deployMessagesClass = classForName("com.ibm.isc.base.mesg.deployMessages")) : deployMessagesClass).getClassLoader());
//Removing Group and User for Status and Logging
	
  public static final MessageCode StatusGroupUserRemoveSuccess    =
	new MessageCode("CWLAA2050I", RESOURCE, "StatusGroupUserRemoveSuccess", (deployMessagesClass == null ? (deployMessagesClass = classForName("com.ibm.isc.base.mesg.deployMessages")) : deployMessagesClass).getClassLoader());
//Successfully removed  Group and user for Status and Logging Install.
	
  public static final MessageCode ErrStatusGroupUserRemove   =
	new MessageCode("CWLAA2051E", RESOURCE, "ErrStatusGroupUserRemove", (deployMessagesClass == null ? (deployMessagesClass = classForName("com.ibm.isc.base.mesg.deployMessages")) : deployMessagesClass).getClassLoader());
//Error while removing Group and User for Status and Logging
	
  public static final MessageCode PersistedFileDeletion    =
	new MessageCode("CWLAA2052I", RESOURCE, "PersistedFileDeletion", (deployMessagesClass == null ? (deployMessagesClass = classForName("com.ibm.isc.base.mesg.deployMessages")) : deployMessagesClass).getClassLoader());
//Deleting Persisted File  
	
  public static final MessageCode PersistedFileDeletionSuccess    =
	new MessageCode("CWLAA2053I", RESOURCE, "PersistedFileDeletionSuccess", (deployMessagesClass == null ? (deployMessagesClass = classForName("com.ibm.isc.base.mesg.deployMessages")) : deployMessagesClass).getClassLoader());
//Successfully Deleted Persisted File

  public static final MessageCode ErrFileDeletion     =
	new MessageCode("CWLAA2054E", RESOURCE, "ErrFileDeletion", (deployMessagesClass == null ? (deployMessagesClass = classForName("com.ibm.isc.base.mesg.deployMessages")) : deployMessagesClass).getClassLoader());
//Error Deleting File

  public static final MessageCode SuccessComponentDeploy     =
	new MessageCode("CWLAA2055I", RESOURCE, "SuccessComponentDeploy", (deployMessagesClass == null ? (deployMessagesClass = classForName("com.ibm.isc.base.mesg.deployMessages")) : deployMessagesClass).getClassLoader());
 
  /**
   * CWLAA2056I directly follows SuccessComponentDeploy at 2055. A new code is added by copying a
   * whole declaration, including the cache ternary and the class name string passed to
   * classForName.
   */
  public static final MessageCode SuccessComponentUndeploy     =
	new MessageCode("CWLAA2056I", RESOURCE, "SuccessComponentUndeploy", (deployMessagesClass == null ? (deployMessagesClass = classForName("com.ibm.isc.base.mesg.deployMessages")) : deployMessagesClass).getClassLoader());

  public static final MessageCode ErrXformingFile     =
	new MessageCode("CWLAA2057E", RESOURCE, "ErrXformingFile", (deployMessagesClass == null ? (deployMessagesClass = classForName("com.ibm.isc.base.mesg.deployMessages")) : deployMessagesClass).getClassLoader());
  
  public static final MessageCode ErrAuthCredentials     =
	new MessageCode("CWLAA2058E", RESOURCE, "ErrAuthCredentials", (deployMessagesClass == null ? (deployMessagesClass = classForName("com.ibm.isc.base.mesg.deployMessages")) : deployMessagesClass).getClassLoader());
//Invalid authentication credentials.
 
  public static final MessageCode ErrXMLAccess     =
	new MessageCode("CWLAA2059E", RESOURCE, "ErrXMLAccess", (deployMessagesClass == null ? (deployMessagesClass = classForName("com.ibm.isc.base.mesg.deployMessages")) : deployMessagesClass).getClassLoader());
//Internal Error accessing the xml file.

  public static final MessageCode ErrNlsXmlAccessDOM     =
	new MessageCode("CWLAA2060E", RESOURCE, "ErrNlsXmlAccessDOM", (deployMessagesClass == null ? (deployMessagesClass = classForName("com.ibm.isc.base.mesg.deployMessages")) : deployMessagesClass).getClassLoader());
//Error occurred while building the DOM to access NLS attribute

  public static final MessageCode ErrNls     =
	new MessageCode("CWLAA2070E", RESOURCE, "ErrNls", (deployMessagesClass == null ? (deployMessagesClass = classForName("com.ibm.isc.base.mesg.deployMessages")) : deployMessagesClass).getClassLoader());
//Error Reading the XML for NLS

  public static final MessageCode ErrValidatingXML     =
	new MessageCode("CWLAA2071E", RESOURCE, "ErrValidatingXML", (deployMessagesClass == null ? (deployMessagesClass = classForName("com.ibm.isc.base.mesg.deployMessages")) : deployMessagesClass).getClassLoader());
//Unable to validate the xml against the schema

  public static final MessageCode ErrPOST    =
	new MessageCode("CWLAA2072E", RESOURCE, "ErrPOST", (deployMessagesClass == null ? (deployMessagesClass = classForName("com.ibm.isc.base.mesg.deployMessages")) : deployMessagesClass).getClassLoader());

  /**
   * CWLAA2073E follows ErrPOST at 2072E. Like every entry, it is built in textual order, and by
   * this point the cache has been non-null ever since warNotFound was initialized.
   */
  public static final MessageCode ErrOperation    =
	new MessageCode("CWLAA2073E", RESOURCE, "ErrOperation", (deployMessagesClass == null ? (deployMessagesClass = classForName("com.ibm.isc.base.mesg.deployMessages")) : deployMessagesClass).getClassLoader());
//Unknown Operation

  public static final MessageCode ErrParserFeature    =
	new MessageCode("CWLAA2074E", RESOURCE, "ErrParserFeature", (deployMessagesClass == null ? (deployMessagesClass = classForName("com.ibm.isc.base.mesg.deployMessages")) : deployMessagesClass).getClassLoader());
//Error setting the parser feature

  public static final MessageCode ErrCompNotDeployedReplace    =
	new MessageCode("CWLAA2075I", RESOURCE, "ErrCompNotDeployedReplace", (deployMessagesClass == null ? (deployMessagesClass = classForName("com.ibm.isc.base.mesg.deployMessages")) : deployMessagesClass).getClassLoader());

  /**
   * The IDs jump here from CWLAA2075I to CWLAA2500E, just as they jumped earlier from 2060 to
   * 2070. Numbering is whatever each literal says and nothing derives it from position, so
   * inserting a field anywhere never renumbers the others.
   */
  public static final MessageCode ErrCompExists =
    new MessageCode("CWLAA2500E", RESOURCE, "ErrCompExists", (deployMessagesClass == null ? (deployMessagesClass = classForName("com.ibm.isc.base.mesg.deployMessages")) : deployMessagesClass).getClassLoader());
//Component with uid already exists

  public static final MessageCode ErrPreReqFail =
    new MessageCode("CWLAA2501E", RESOURCE, "ErrPreReqFail", (deployMessagesClass == null ? (deployMessagesClass = classForName("com.ibm.isc.base.mesg.deployMessages")) : deployMessagesClass).getClassLoader());
//Pre Requisites were not met. could not deploy the war

  public static final MessageCode ErrPreReqVerFail =
    new MessageCode("CWLAA2502E", RESOURCE, "ErrPreReqVerFail", (deployMessagesClass == null ? (deployMessagesClass = classForName("com.ibm.isc.base.mesg.deployMessages")) : deployMessagesClass).getClassLoader());
//Prerequisite version test has failed

  public static final MessageCode InfoChkLog =
    new MessageCode("CWLAA2503I", RESOURCE, "InfoChkLog", (deployMessagesClass == null ? (deployMessagesClass = classForName("com.ibm.isc.base.mesg.deployMessages")) : deployMessagesClass).getClassLoader());
//The log file may contain more details.

  public static final MessageCode ErrCompNotExists =
    new MessageCode("CWLAA2504E", RESOURCE, "ErrCompNotExists", (deployMessagesClass == null ? (deployMessagesClass = classForName("com.ibm.isc.base.mesg.deployMessages")) : deployMessagesClass).getClassLoader());
//Component does not exist

  public static final MessageCode ErrDependChkFail =
    new MessageCode("CWLAA2505E", RESOURCE, "ErrDependChkFail", (deployMessagesClass == null ? (deployMessagesClass = classForName("com.ibm.isc.base.mesg.deployMessages")) : deployMessagesClass).getClassLoader());
//Dependency checks failed. Could not deploy the war

  public static final MessageCode ErrXmlAcc =
    new MessageCode("CWLAA2506E", RESOURCE, "ErrXmlAcc", (deployMessagesClass == null ? (deployMessagesClass = classForName("com.ibm.isc.base.mesg.deployMessages")) : deployMessagesClass).getClassLoader());
//Unable to access the XML Action

  public static final MessageCode InfoXmlAcc =
    new MessageCode("CWLAA2507I", RESOURCE, "InfoXmlAcc", (deployMessagesClass == null ? (deployMessagesClass = classForName("com.ibm.isc.base.mesg.deployMessages")) : deployMessagesClass).getClassLoader());
//XML Action was accessed successfully.

  public static final MessageCode InfoFullSuccess =
    new MessageCode("CWLAA2508I", RESOURCE, "InfoFullSuccess", (deployMessagesClass == null ? (deployMessagesClass = classForName("com.ibm.isc.base.mesg.deployMessages")) : deployMessagesClass).getClassLoader());
//Successfully completed.

  public static final MessageCode ErrDeployHelp =
    new MessageCode("CWLAA2509E", RESOURCE, "ErrDeployHelp", (deployMessagesClass == null ? (deployMessagesClass = classForName("com.ibm.isc.base.mesg.deployMessages")) : deployMessagesClass).getClassLoader());
//Failed to deploy the war

  public static final MessageCode ErrStatusUserCreate =
    new MessageCode("CWLAA2510E", RESOURCE, "ErrStatusUserCreate", (deployMessagesClass == null ? (deployMessagesClass = classForName("com.ibm.isc.base.mesg.deployMessages")) : deployMessagesClass).getClassLoader());

  /**
   * The 2500 range continues one per field up to 2521; this help-removal code takes 2511, after
   * ErrStatusUserCreate at 2510.
   */
  public static final MessageCode ErrRemoveHelp =
    new MessageCode("CWLAA2511E", RESOURCE, "ErrRemoveHelp", (deployMessagesClass == null ? (deployMessagesClass = classForName("com.ibm.isc.base.mesg.deployMessages")) : deployMessagesClass).getClassLoader());
//Error occured while removing help

  public static final MessageCode ErrRemoveStatusUser =
    new MessageCode("CWLAA2512E", RESOURCE, "ErrRemoveStatusUser", (deployMessagesClass == null ? (deployMessagesClass = classForName("com.ibm.isc.base.mesg.deployMessages")) : deployMessagesClass).getClassLoader());
//Error while removing Group and User for Status and Logging

  public static final MessageCode ErrRemoveDesc =
    new MessageCode("CWLAA2513E", RESOURCE, "ErrRemoveDesc", (deployMessagesClass == null ? (deployMessagesClass = classForName("com.ibm.isc.base.mesg.deployMessages")) : deployMessagesClass).getClassLoader());
//Failed to remove the desc entry.

  public static final MessageCode ErrXMLValid =
    new MessageCode("CWLAA2514E", RESOURCE, "ErrXMLValid", (deployMessagesClass == null ? (deployMessagesClass = classForName("com.ibm.isc.base.mesg.deployMessages")) : deployMessagesClass).getClassLoader());

  /**
   * HelpClassNotFound takes 2515E and comes right after ErrXMLValid at 2514E. Several fields that
   * follow reuse Java exception class names as field names, yet each is a MessageCode, not an
   * exception type.
   */
  public static final MessageCode HelpClassNotFound =
    new MessageCode("CWLAA2515E", RESOURCE, "HelpClassNotFound", (deployMessagesClass == null ? (deployMessagesClass = classForName("com.ibm.isc.base.mesg.deployMessages")) : deployMessagesClass).getClassLoader());

  public static final MessageCode MethodNotFound =
    new MessageCode("CWLAA2516E", RESOURCE, "MethodNotFound", (deployMessagesClass == null ? (deployMessagesClass = classForName("com.ibm.isc.base.mesg.deployMessages")) : deployMessagesClass).getClassLoader());
//Internal error 'Method not found'

  public static final MessageCode InvocationTargetException =
    new MessageCode("CWLAA2517E", RESOURCE, "InvocationTargetException", (deployMessagesClass == null ? (deployMessagesClass = classForName("com.ibm.isc.base.mesg.deployMessages")) : deployMessagesClass).getClassLoader());

  /**
   * MalformedURLException here is a MessageCode field, not the java.net exception. Outside this
   * class it is reached as deployMessages.MalformedURLException, which leaves the two unambiguous.
   */
  public static final MessageCode MalformedURLException =
    new MessageCode("CWLAA2518E", RESOURCE, "MalformedURLException", (deployMessagesClass == null ? (deployMessagesClass = classForName("com.ibm.isc.base.mesg.deployMessages")) : deployMessagesClass).getClassLoader());

  public static final MessageCode IllegalAccessException =
    new MessageCode("CWLAA2519E", RESOURCE, "IllegalAccessException", (deployMessagesClass == null ? (deployMessagesClass = classForName("com.ibm.isc.base.mesg.deployMessages")) : deployMessagesClass).getClassLoader());

  /**
   * Inside this class, the simple name InterruptedException in an expression means this field,
   * because a variable obscures a type of the same name. In type positions such as a catch clause
   * it still means the java.lang exception class. The same holds for IllegalAccessException,
   * MalformedURLException and InvocationTargetException above.
   */
  public static final MessageCode InterruptedException =
    new MessageCode("CWLAA2520E", RESOURCE, "InterruptedException", (deployMessagesClass == null ? (deployMessagesClass = classForName("com.ibm.isc.base.mesg.deployMessages")) : deployMessagesClass).getClassLoader());


  /**
   * Last constant, CWLAA2521I, and the last one initialized. If classForName had failed,
   * initialization would have stopped at warNotFound, and no field from there to here would have
   * been set.
   */
  public static final MessageCode HelpSetNotInstalled =
    new MessageCode("CWLAA2521I", RESOURCE, "HelpSetNotInstalled", (deployMessagesClass == null ? (deployMessagesClass = classForName("com.ibm.isc.base.mesg.deployMessages")) : deployMessagesClass).getClassLoader());
//HelpSet is not installed, no need removing it

static Class classForName(String s)
{
	// Wraps Class.forName so that its checked ClassNotFoundException becomes NoClassDefFoundError,
	// an unchecked Error. A static field initializer may let an Error escape but cannot throw a
	// checked exception, which is why every initializer calls this rather than Class.forName
	// directly.
	try
	{
		// Single-argument Class.forName uses the defining loader of the calling class, here
		// deployMessages, and initializes the named class. Called with this class's own name
		// during its own initialization, it finds the class already loaded. Because the same
		// thread is running the initializer, it returns at once without rerunning the static
		// initializers.
		return Class.forName(s);
	}
	catch(ClassNotFoundException classnotfoundexception)
	{
		// Only the message text of the lookup failure carries over to the new error. An Error
		// thrown while the static fields are being set propagates unchanged and marks class
		// initialization as failed, so later attempts to use deployMessages raise
		// NoClassDefFoundError.
		throw new NoClassDefFoundError(classnotfoundexception.getMessage());
	}
}
 
}
