/*
 * Supplies the German text for deployment and removal messages through Java's ResourceBundle
 * lookup, keyed by short identifiers such as "warNotFound". When ResourceBundle.getBundle is asked
 * for the base name ending in deployMessages with a German locale, the "_de" suffix selects this
 * class. The library then calls getContents, builds its key-to-value table from the returned
 * pairs, and answers getString or getObject from that table. Several texts hold numbered
 * placeholders such as {0} and {1}. The bundle returns these unchanged, so the calling code must
 * fill them in with as many arguments as each message expects.
 */
package com.ibm.isc.base.mesg.resources;

import java.util.ListResourceBundle;

/**
 * ResourceBundle finds this class by reflection from the base name plus the locale suffix. The
 * exact class name, including its lowercase first letter, must therefore stay as it is. The class
 * must also stay public with a no-argument constructor, which here is the implicit default one. If
 * a key is absent here, lookup falls back to the parent bundle when one exists. If no bundle in
 * the chain has the key, getString throws MissingResourceException.
 */
public class deployMessages_de extends ListResourceBundle
{

  /**
   * ListResourceBundle calls this method to load its entries; callers normally look messages up by
   * key rather than calling it directly. It hands back the static array itself rather than a copy,
   * so every call returns the same object. Each row must be a two-element pair with a String key
   * first and a non-null value second. The ListResourceBundle contract rejects null keys or values
   * with a NullPointerException when the table is built.
   */
  public Object[][] getContents()
  {

    return resources;

  }

  /**
   * Keys are matched exactly and case-sensitively, and the casing is not uniform. For example,
   * "FileNotReadable" starts in uppercase while "warNotReadable" starts in lowercase, so a lookup
   * must use each key as spelled here. Each value is a String, which lets getString cast it
   * without a ClassCastException. Every text begins with a message identifier followed by a colon,
   * and that prefix is returned as part of the string. Messages with {1}, such as
   * "ErrReadFileinWar", need two arguments supplied by the caller. With only one argument, the
   * second placeholder would not be filled with a value.
   */
  private static final Object[][] resources =
  { 
   { "parameterCheck", "CWLAA2002E: Ein Syntaxfehler ist aufgetreten."} ,
   { "warNotFound", "CWLAA2001E: Die WAR-Datei {0} kann nicht gefunden werden. "} ,
   { "warNotReadable", "CWLAA2006E: Die WAR-Datei {0} kann nicht gelesen werden."} ,
   { "FileNotReadable", "CWLAA2003E: Die Datei {0} kann nicht gelesen werden."} ,
   { "FileNotFound", "CWLAA2024E: Die Datei {0} wurde nicht gefunden."} ,
   { "FileBadlyFormed", "CWLAA2009E: Das Format der Datei {0} ist nicht korrekt."} ,
   { "PrereqComp", "CWLAA2019I: Die Komponente {0} von Integrated Solutions Console ist eine vorausgesetzte Komponente." } ,
   { "DependComp", "CWLAA2020I: Die Komponente {0} von Integrated Solutions Console ist eine vorausgesetzte Komponente." } ,
   { "PreReqsFound", "CWLAA2015I: Die vorausgesetzten Komponenten von Integrated Solutions Console m\u00fcssen vor der Implementierung dieser Komponente implementiert werden." } ,
   { "DependancyFound", "CWLAA2016I: Die vorausgesetzten vorausgesetzten Komponenten von Integrated Solutions Console m\u00fcssen vor dem Entfernen dieser Komponente entfernt werden." } ,
   { "DependancyChkPassed", "CWLAA2018I: Die \u00dcberpr\u00fcfung auf vorausgesetzte Komponenten ist erfolgreich verlaufen. Diese Komponente kann jetzt entfernt werden." } ,
   { "PreReqsPassed", "CWLAA2017I: Die \u00dcberpr\u00fcfung auf vorausgesetzte Komponenten ist erfolgreich verlaufen. Diese Komponente kann jetzt implementiert werden." } ,
   { "UnDeployingComponentUID", "CWLAA2014I: Komponente {0} von Integrated Solutions Console wird entfernt." } ,
   { "DeployingComponentWar", "CWLAA2013I: Die WAR-Datei {0} wird implementiert." } ,
   { "MalformedURLException", "CWLAA2518E: URL f\u00fcr JAR-Datei von Eclipse ist nicht korrekt. Der Eclipse-Server kann nicht neu gestartet werden." } ,
   { "MethodNotFound", "CWLAA2516E: Die Methode 'Main' konnte in der JAR-Datei der Eclipse-Hilfe nicht gefunden werden. Der Eclipse-Server kann nicht neu gestartet werden." } ,
   { "ErrXMLAccess", "CWLAA2059E: Der interne Befehl hat einen Fehler zur\u00fcckgegeben.  Die Operation war nicht erfolgreich." } ,
   { "ErrAuthCredentials", "CWLAA2058E: Authentifizierung fehlgeschlagen. Die Berechtigungsnachweise f\u00fcr die Authentifizierung sind nicht g\u00fcltig." } ,
   { "ErrXmlAcc", "CWLAA2506E: Beim Ausf\u00fchren dieser Operation ist ein interner Fehler aufgetreten." } ,
   { "SuccessfulXSL", "CWLAA2011I: Die XSL-Umsetzung von {0} ist erfolgreich verlaufen." } ,
   { "FailedXSL", "CWLAA2012E: Bei der Umsetzung der Datei {0} ist ein Fehler aufgetreten." } ,
   { "PersistingFile", "CWLAA2032I: Die Datei {0} wird gespeichert. " } ,
   { "PersistedFile", "CWLAA2033I: Die Datei {0} wurde gespeichert." } ,
   { "PersistedFileDeletion", "CWLAA2052I: Die Datei {0} wird gel\u00f6scht."} ,
   { "PersistedFileDeletionSuccess", "CWLAA2053I: Die Datei {0} wurde gel\u00f6scht."} ,
   { "ErrPersistFile", "CWLAA2035E: Beim Speichern der Datei {0} ist ein Fehler aufgetreten." } ,
   { "FileUpdateErr", "CWLAA2008E: Die Datei {0} kann nicht aktualisiert werden." } ,
   { "ErrParseFile", "CWLAA2021E: Beim Parsing der Datei {0} ist ein Fehler aufgetreten." } ,
   { "ErrValidatingXML", "CWLAA2071E: Die XML-Datei stimmt nicht mit dem Schema f\u00fcr Integrated Solutions Console \u00fcberein." } ,
   { "resourceUnreadable", "CWLAA2010E: Die erforderliche Ressource {0} wurde nicht gefunden. "} ,
   { "parserBuildError", "CWLAA2004E: Der Xerces-Parser kann nicht erstellt werden."} ,
   { "parserError", "CWLAA2005E: Das Parsing der Datei {0} kann nicht durchgef\u00fchrt werden. "} ,
   { "ErrXMLAccessDeploy", "CWLAA2022E: Der interne Befehl kann die Komponente nicht implementieren. "} ,
   { "ErrDOMParseAttr", "CWLAA2007E: Ein Fehler ist beim Parsing der Attribute in der Datei {0} aufgetreten."} ,
   { "ErrReadFileinWar", "CWLAA2036E: Die Datei {0} in der WAR-Datei {1} kann nicht gelesen werden."} ,
   { "ErrCompExists", "CWLAA2500E: Diese Komponente ist bereits implementiert. Es werden keine weiteren Aktionen unternommen."} ,
   { "ErrCompAlreadyDeployed", "CWLAA2043I: Die Komponente {0} ist bereits implementiert.  Es werden keine weiteren Aktionen unternommen."} ,
   { "XMLAccessSuccessDeploy", "CWLAA2023I: Der interne Befehl hat die Komponente erfolgreich implementiert. "} ,
   { "ErrCompNotExists", "CWLAA2504E: Diese Komponente ist nicht implementiert und kann daher nicht entfernt werden. Es werden keine weiteren Aktionen unternommen." } ,
   { "ErrXMLAccessUndeploy", "CWLAA2044E: Der interne Befehl konnte die Komponente nicht entfernen."} ,
   { "XMLAccessSuccessUndeploy", "CWLAA2045I: Der interne Befehl hat die Komponente erfolgreich entfernt. "} ,
   { "StatusGroupUserRemove", "CWLAA2049I: Die Benutzer-ID der Statusgruppe f\u00fcr diese Komponente wird entfernt." } ,
   { "ErrFileRemoval", "CWLAA2037E: Die Datei {0} kann nicht gel\u00f6scht werden."} ,
   { "ErrStatusGroupUserRemove", "CWLAA2051E: Fehler beim Entfernen der Benutzer-ID der Statusgruppe." } ,
   { "StatusGroupUserRemoveSuccess", "CWLAA2050I: Die Benutzer-ID der Statusgruppe wurde erfolgreich entfernt." } ,
   { "ErrHelpSetDeletion", "CWLAA2048E: Die Hilfetextgruppe {0} kann nicht entfernt werden."} ,
   { "HelpsetDeleted", "CWLAA2046I: Die Hilfetextgruppe {0} wurde gel\u00f6scht."} ,
   { "HelpSetNotFound", "CWLAA2047I: Die Hilfe {0} ist nicht implementiert und kann daher nicht entfernt werden."} ,
   { "ErrCompNotDeployed", "CWLAA2042I: Die Komponente {0} ist nicht implementiert und kann daher nicht entfernt werden." } ,
   { "ErrCompNotDeployedReplace", "CWLAA2075I: Die Komponente {0} ist nicht implementiert und kann daher nicht ersetzt werden." } ,
   { "DependVersionFail", "CWLAA2040I: Die Komponente {0}, Version {1}, ist momentan eine Voraussetzung f\u00fcr eine andere Komponente. " } , 
   { "DependChkRetry", "CWLAA2041I: Entfernen Sie die vorausgesetzte Komponente {0}, Version{1}. Versuchen Sie anschlie\u00dfend, diese Komponente zu entfernen. " } ,
   { "StatusGroupUserCreate", "CWLAA2029I: Die Benutzer-ID einer Statusgruppe wird erstellt, damit diese Komponente Statuswerte senden kann." } ,
   { "StatusGroupUserCreateSuccess", "CWLAA2030I: Die Benutzer-ID der Statusgruppe wurde erfolgreich entfernt. " } ,
   { "PrereqVersionFail", "CWLAA2038I: Momentan ist die falsche Version der vorausgesetzten Komponente {0} implementiert.  Version {1} ist erforderlich." } ,
   { "DeployPreReqRetry", "CWLAA2039I: Implementieren Sie erst die vorausgesetzte Komponente {0} mit Version {1}, und versuchen Sie anschlie\u00dfend, diese Komponente zu implementieren."  } ,
   { "ErrUndeployDirCreation", "CWLAA2034E: Beim Erstellen des Verzeichnisses {0} zum Speichern von Dateien ist ein Fehler aufgetreten." } ,
   { "ErrStatusGroupUserCreate", "CWLAA2031E: Beim Erstellen der Benutzer-ID der Statusgruppe ist ein Fehler aufgetreten." } ,
   { "DeployHelp", "CWLAA2026I: Die Hilfetextgruppen werden implementiert."} ,
   { "DeployHelpDir", "CWLAA2025I: Die Hilfetextgruppen werden im Verzeichnis {0} implementiert. "} ,
   { "ErrWarEclipse", "CWLAA2028E: Fehler beim Extrahieren der Hilfetextgruppe f\u00fcr diese Komponente von Integrated Solutions Console. "} ,
   { "DeployHelpSuccess", "CWLAA2027I: Die Hilfetextgruppe f\u00fcr diese Komponente von Integrated Solutions Console wurde erfolgreich implementiert."} ,
   { "SuccessComponentDeploy", "CWLAA2055I: Die Komponente {0} wurde erfolgreich implementiert."} ,
   { "SuccessComponentUndeploy", "CWLAA2056I: Die Komponente {0} wurde erfolgreich entfernt."} ,
   { "ErrFileDeletion", "CWLAA2054E: Die Datei {0} in der Komponente {1} kann nicht gel\u00f6scht werden."} ,
   { "ErrXformingFile", "CWLAA2057E: Fehler beim Umsetzen der Datei {0}."} ,
   { "ErrOperation", "CWLAA2073E: Die Operation ist fehlgeschlagen."} ,
   { "ErrRemoveHelp", "CWLAA2511E: Die Hauptdeinstallationsoperation wurde erfolgreich beendet; beim Entfernen der Hilfedateien ist jedoch ein Fehler aufgetreten. Weitere Informationen finden Sie in den Protokolldateien." } ,
   { "ErrRemoveStatusUser", "CWLAA2512E: Die Hauptdeinstallationsoperation wurde erfolgreich beendet; beim Entfernen der der Statusbenutzergruppe f\u00fcr diese Komponente ist jedoch ein Fehler aufgetreten. Weitere Informationen finden Sie in den Protokolldateien." } ,
   { "ErrRemoveDesc", "CWLAA2513E: Die Hauptimplementierungsoperation wurde erfolgreich beendet; beim Entfernen eines der XML-Deskriptoren f\u00fcr diese Komponente ist jedoch ein Fehler aufgetreten. Weitere Informationen finden Sie in den Protokolldateien." } ,
   { "ErrDeployHelp", "CWLAA2509E: Die Hauptimplementierungsoperation wurde erfolgreich beendet; beim Implementieren der Hilfedateien ist jedoch ein Fehler aufgetreten. Weitere Informationen finden Sie in den Protokolldateien." } ,
   { "ErrDependChkFail", "CWLAA2505E: Eine andere implementierte Komponente erfordert diese Komponente.  Entfernen Sie zuerst alle abh\u00e4ngigen Komponenten und versuchen Sie anschlie\u00dfend, diese Komponente zu entfernen."} ,
   { "ErrParserFeature", "CWLAA2074E: Der Parser unterst\u00fctzt die Funktion {0} nicht."} ,
   { "ErrPreReqFail", "CWLAA2501E: Diese Komponente erfordert eine vorausgesetzte Komponente, die nicht implementiert wurde. Bitte implementieren Sie zuerst die vorausgesetzte Komponente und wiederholen Sie den Vorgang. \u00dcberpr\u00fcfen Sie die Protokolle, um die erforderliche vorausgesetzte Komponente zu ermitteln."} ,
   { "InfoXmlAcc", "CWLAA2507I: Die interne Operation wurde erfolgreich beendet." } ,
   { "ErrPreReqVerFail", "CWLAA2502E: Diese Komponente erfordert eine vorausgesetzte Komponente.  Es wurde nicht die korrekte Version der vorausgesetzten Komponente implementiert.  Bitte implementieren Sie die korrekte Version und wiederholen Sie den Vorgang. \u00dcberpr\u00fcfen Sie die Protokolle, um die erforderliche vorausgesetzte Komponente zu ermitteln."} ,
   { "InfoChkLog", "CWLAA2503I: Weitere Informationen enthalten die Protokolle."} ,
   { "InfoFullSuccess", "CWLAA2508I: Die gesamte Operation wurde erfolgreich beendet." } ,
   { "HelpSetNotInstalled", "CWLAA2521I: F\u00fcr die Komponente wurden keine Hilfedateien installiert; sie k\u00f6nnen daher nicht entfernt werden."} ,
	{ "ErrStatusUserCreate", "CWLAA2510E: Die Hauptimplementierungsoperation wurde erfolgreich beendet; beim Erstellen der Statusbenutzergruppe f\u00fcr diese Komponente ist jedoch ein Fehler aufgetreten. Weitere Informationen finden Sie in den Protokolldateien." } ,
	{ "HelpClassNotFound", "CWLAA2515E: Die 'Infocenter'-Klasse konnte in der JAR-Datei der Eclipse-Hilfe nicht gefunden werden. Der Eclipse-Server kann nicht neu gestartet werden." } ,
	{ "IllegalAccessException", "CWLAA2519E: Beim Zugriff auf die JAR-Datei der Eclipse-Hilfe ist eine Ausnahmebedingung aufgrund eines ung\u00fcltigen Zugriffs aufgetreten. Der Eclipse-Server kann nicht neu gestartet werden." } ,
	{ "InterruptedException", "CWLAA2520E: Die Inaktivit\u00e4t des Threads wurde unterbrochen. Der Eclipse-Server wurde m\u00f6glicherweise nach dem Stoppen nicht neu gestartet." } ,
	{ "InvocationTargetException", "CWLAA2517E: Die Methode 'Main' des Ziels konnte in der JAR-Datei der Eclipse-Hilfe nicht gefunden werden. Der Eclipse-Server kann nicht neu gestartet werden. " } ,
	{ "ErrXMLValid", "CWLAA2514E: Eine oder mehrere XML-Dateien sind ung\u00fcltig. Weitere Informationen finden Sie im Protokoll."} ,
    { "ErrPOST", "CWLAA2072E: W\u00e4hrend der HTTP-POST-Operation ist ein Fehler aufgetreten."} ,
    { "ErrNls", "CWLAA2070E: Fehler beim Verarbeiten des Ressourcenpakets."},
	{ "ErrNlsXmlAccessDOM", "CWLAA2060E: Fehler beim Verarbeiten der Sprachversionen der Seiten\u00fcberschriften."}
  };
}
