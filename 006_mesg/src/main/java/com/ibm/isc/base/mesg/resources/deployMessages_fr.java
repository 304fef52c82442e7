package com.ibm.isc.base.mesg.resources;

import java.util.ListResourceBundle;

/**
 * The _fr suffix on the class name is how ResourceBundle.getBundle selects this class for a French
 * locale under the same base name. Lookups go through the inherited getString or getObject, never
 * through this class's own code. A key missing here is passed to any parent bundle in the chain,
 * and MissingResourceException is thrown if none has it.
 */
public class deployMessages_fr extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this to load its contents, then keeps the pairs in its own map, so
   * lookups after the first do not call it again. Each inner array must hold exactly a key at
   * index 0 and its value at index 1. If a key appears twice, the later pair replaces the earlier
   * one in that map, and a null key or value makes loading fail with NullPointerException.
   */
  public Object[][] getContents()
  {
    // The static array is returned as it is, with no copy. Because the base class builds its map
    // only once, changing the array after the first lookup would not change the text a loaded
    // bundle gives back.
    return resources;
  }

  private static final Object[][] resources =
  {
  {
        "DependChkRetry",
        "CWLAA2041I : Supprimez le composant pr\u00E9requis {0}, version{1}. Supprimez ensuite ce composant. "
  },
  {
        "DependComp",
        "CWLAA2020I : Le composant ISC {0} est un composant pr\u00E9requis."
  },
  {
        "DependVersionFail",
        "CWLAA2040I : Le composant {0} version {1} est actuellement un composant pr\u00E9requis pour un autre composant. "
  },
  {
        "DependancyChkPassed",
        "CWLAA2018I : Contr\u00F4le des composants pr\u00E9requis r\u00E9ussi. Ce composant peut \u00EAtre supprim\u00E9 \u00E0 pr\u00E9sent."
  },
  {
        "DependancyFound",
        "CWLAA2016I : Les composants ISC pr\u00E9requis doivent avoir \u00E9t\u00E9 supprim\u00E9s pour que ce composant puisse \u00EAtre supprim\u00E9."
  },
  {
        "DeployHelp",
        "CWLAA2026I : D\u00E9ploiement des fichiers d'aide."
  },
  {
        "DeployHelpDir",
        "CWLAA2025I : D\u00E9ploiement des fichiers d''aide dans le r\u00E9pertoire {0}. "
  },
  {
        "DeployHelpSuccess",
        "CWLAA2027I : Le d\u00E9ploiement des fichiers d'aide de ce composant de la console ISC a abouti."
  },
  {
        "DeployPreReqRetry",
        "CWLAA2039I : D\u00E9ployez d''abord le composant pr\u00E9requis {0}, version {1}, avant de d\u00E9ployer ce composant."
  },
  {
        "DeployingComponentWar",
        "CWLAA2013I : Fichier WAR {0} en cours de d\u00E9ploiement."
  },
  {
        "ErrAuthCredentials",
        "CWLAA2058E : Echec de l'authentification. Les justificatifs d'authentification sont incorrects."
  },
  {
        "ErrCompAlreadyDeployed",
        "CWLAA2043I : Le composant {0} est d\u00E9j\u00E0 d\u00E9ploy\u00E9.  Aucune autre action n'est possible."
  },
  {
        "ErrCompExists",
        "CWLAA2500E : Ce composant est d\u00E9j\u00E0 d\u00E9ploy\u00E9. Aucune autre action n'est possible."
  },
  {
        "ErrCompNotDeployed",
        "CWLAA2042I : Le composant {0} n'est pas d\u00E9ploy\u00E9 et ne peut donc pas \u00EAtre supprim\u00E9."
  },
  {
        "ErrCompNotDeployedReplace",
        "CWLAA2075I : Le composant {0} n'est pas d\u00E9ploy\u00E9 et ne peut donc pas \u00EAtre remplac\u00E9."
  },
  {
        "ErrCompNotExists",
        "CWLAA2504E : Ce composant n'est pas d\u00E9ploy\u00E9 et ne peut donc pas \u00EAtre supprim\u00E9. Aucune autre action n'est possible."
  },
  {
        "ErrDOMParseAttr",
        "CWLAA2007E : Erreur lors de l''analyse syntaxique des attributs du fichier {0}."
  },
  {
        "ErrDependChkFail",
        "CWLAA2505E : Un autre composant d\u00E9ploy\u00E9 n\u00E9cessite ce composant.  Supprimez d'abord tous les composants d\u00E9pendants, puis tentez \u00E0 nouveau de supprimer ce composant."
  },
  {
        "ErrDeployHelp",
        "CWLAA2509E : La principale op\u00E9ration de d\u00E9ploiement a abouti, mais une erreur s'est produite lors du d\u00E9ploiement des fichiers d'aide. Consultez les journaux pour plus d'informations."
  },
  {
        "ErrFileDeletion",
        "CWLAA2054E : Impossible de supprimer le fichier {0} du composant {1}."
  },
  {
        "ErrFileRemoval",
        "CWLAA2037E : Impossible de supprimer le fichier {0}."
  },
  {
        "ErrHelpSetDeletion",
        "CWLAA2048E : Impossible de supprimer l'ensemble de fichiers d'aide {0}."
  },
  {
        "ErrNls",
        "CWLAA2070E : Erreur lors du traitement du regroupement de ressources."
  },
  {
        "ErrNlsXmlAccessDOM",
        "CWLAA2060E : Erreur lors du traitement des diff\u00E9rentes langues des titres de page."
  },
  {
        "ErrOperation",
        "CWLAA2073E : Echec de l'op\u00E9ration."
  },
  {
        "ErrPOST",
        "CWLAA2072E : Erreur lors de l'op\u00E9ration HTTP POST."
  },
  {
        "ErrParseFile",
        "CWLAA2021E : Erreur lors de l''analyse syntaxique du fichier {0}."
  },
  {
        "ErrParserFeature",
        "CWLAA2074E : L''analyseur syntaxique ne prend pas en charge la fonction {0}."
  },
  {
        "ErrPersistFile",
        "CWLAA2035E : Erreur lors de l''enregistrement du fichier {0}."
  },
  {
        "ErrPreReqFail",
        "CWLAA2501E : Ce composant n\u00E9cessite un composant pr\u00E9requis qui n'a pas \u00E9t\u00E9 d\u00E9ploy\u00E9. D\u00E9ployez ce composant pr\u00E9requis et recommencez. Consultez les journaux pour identifier le composant pr\u00E9requis."
  },
  {
        "ErrPreReqVerFail",
        "CWLAA2502E : Ce composant n\u00E9cessite un composant pr\u00E9requis.  La version correcte de ce composant pr\u00E9requis n'a pas \u00E9t\u00E9 d\u00E9ploy\u00E9e.  D\u00E9ployez la version correcte et recommencez. Consultez les journaux pour identifier le composant pr\u00E9requis."
  },
  {
        "ErrReadFileinWar",
        "CWLAA2036E : Impossible de lire le fichier {0} dans le fichier WAR {1}."
  },
  {
        "ErrRemoveDesc",
        "CWLAA2513E : La principale op\u00E9ration de d\u00E9ploiement a abouti, mais une erreur s'est produite lors de la suppression de l'un des descripteurs XML de ce composant. Consultez les journaux pour plus d'informations."
  },
  {
        "ErrRemoveHelp",
        "CWLAA2511E : La principale op\u00E9ration de suppression a abouti, mais une erreur s'est produite lors de la suppression des fichiers d'aide. Consultez les journaux pour plus d'informations."
  },
  {
        "ErrRemoveStatusUser",
        "CWLAA2512E : La principale op\u00E9ration de suppression a abouti, mais une erreur s'est produite lors de la suppression du groupe d'\u00E9tat pour ce composant. Consultez les journaux pour plus d'informations."
  },
  {
        "ErrStatusGroupUserCreate",
        "CWLAA2031E : Erreur lors de la cr\u00E9ation de l'ID utilisateur de groupe d'\u00E9tat."
  },
  {
        "ErrStatusGroupUserRemove",
        "CWLAA2051E : Erreur lors de la suppression de l'ID utilisateur de groupe d'\u00E9tat."
  },
  {
        "ErrStatusUserCreate",
        "CWLAA2510E : La principale op\u00E9ration de d\u00E9ploiement a abouti, mais une erreur s'est produite lors de la cr\u00E9ation du groupe d'\u00E9tat pour ce composant. Consultez les journaux pour plus d'informations."
  },
  {
        "ErrUndeployDirCreation",
        "CWLAA2034E : Erreur lors de la cr\u00E9ation du r\u00E9pertoire {0} destin\u00E9 \u00E0 l'enregistrement des fichiers."
  },
  {
        "ErrValidatingXML",
        "CWLAA2071E : Le fichier XML n'est pas conforme au sch\u00E9ma de la console ISC."
  },
  {
        "ErrWarEclipse",
        "CWLAA2028E : Erreur lors de l'extraction des fichiers d'aide de ce composant de la console ISC. "
  },
  {
        "ErrXMLAccess",
        "CWLAA2059E : La commande interne a renvoy\u00E9 une erreur.  L'op\u00E9ration a \u00E9chou\u00E9."
  },
  {
        "ErrXMLAccessDeploy",
        "CWLAA2022E : La commande interne ne parvient pas \u00E0 d\u00E9ployer le composant. "
  },
  {
        "ErrXMLAccessUndeploy",
        "CWLAA2044E : La commande interne n'a pas r\u00E9ussi \u00E0 supprimer le composant."
  },
  {
        "ErrXMLValid",
        "CWLAA2514E : Un ou plusieurs fichiers XML sont incorrects. Consultez le journal pour plus d'informations."
  },
  {
        "ErrXformingFile",
        "CWLAA2057E : Erreur lors de la transformation du fichier {0}."
  },
  {
        "ErrXmlAcc",
        "CWLAA2506E : Erreur interne lors de l'ex\u00E9cution de cette op\u00E9ration."
  },
  {
        "FailedXSL",
        "CWLAA2012E : Erreur lors de la transformation du fichier {0}."
  },
  {
        "FileBadlyFormed",
        "CWLAA2009E : Le format du fichier {0} est incorrect."
  },
  {
        "FileNotFound",
        "CWLAA2024E : Fichier {0} introuvable."
  },
  {
        "FileNotReadable",
        "CWLAA2003E : Impossible de lire le fichier {0}."
  },
  {
        "FileUpdateErr",
        "CWLAA2008E : Impossible de mettre \u00E0 jour le fichier {0}."
  },
  {
        "HelpClassNotFound",
        "CWLAA2515E : Classe Infocenter introuvable dans le fichier Jar d'aide Eclipse. Le serveur Eclipse ne peut pas \u00EAtre red\u00E9marr\u00E9."
  },
  {
        "HelpSetNotFound",
        "CWLAA2047I : L'ensemble de fichiers d'aide {0} n'est pas d\u00E9ploy\u00E9 et ne peut donc pas \u00EAtre supprim\u00E9."
  },
  {
        "HelpSetNotInstalled",
        "CWLAA2521I : Les fichiers d'aide du composant n'ont pas \u00E9t\u00E9 install\u00E9s et ne peuvent donc pas \u00EAtre supprim\u00E9s."
  },
  {
        "HelpsetDeleted",
        "CWLAA2046I : L'ensemble de fichiers d'aide {0} a \u00E9t\u00E9 supprim\u00E9."
  },
  {
        "IllegalAccessException",
        "CWLAA2519E : Une erreur d'acc\u00E8s interdit s'est produite lors de l'acc\u00E8s au fichier Jar d'aide Eclipse. Le serveur Eclipse ne peut pas \u00EAtre red\u00E9marr\u00E9."
  },
  {
        "InfoChkLog",
        "CWLAA2503I : Consultez les journaux pour plus d'informations."
  },
  {
        "InfoFullSuccess",
        "CWLAA2508I : La totalit\u00E9 de l'op\u00E9ration a abouti."
  },
  {
        "InfoXmlAcc",
        "CWLAA2507I : L'op\u00E9ration interne a abouti."
  },
  {
        "InterruptedException",
        "CWLAA2520E : La veille de l'unit\u00E9 d'ex\u00E9cution a \u00E9t\u00E9 interrompue. Le serveur Eclipse peut ne pas avoir red\u00E9marr\u00E9 apr\u00E8s son arr\u00EAt."
  },
  {
        "InvocationTargetException",
        "CWLAA2517E : M\u00E9thode principale Target introuvable dans le fichier Jar d'aide Eclipse. Le serveur Eclipse ne peut pas \u00EAtre red\u00E9marr\u00E9. "
  },
  {
        "MalformedURLException",
        "CWLAA2518E : L'adresse URL du fichier Jar Eclipse est incorrecte. Le serveur Eclipse ne peut pas \u00EAtre red\u00E9marr\u00E9."
  },
  {
        "MethodNotFound",
        "CWLAA2516E : M\u00E9thode Main introuvable dans le fichier Jar d'aide Eclipse. Le serveur Eclipse ne peut pas \u00EAtre red\u00E9marr\u00E9."
  },
  {
        "PersistedFile",
        "CWLAA2033I : Le fichier {0} a \u00E9t\u00E9 enregistr\u00E9."
  },
  {
        "PersistedFileDeletion",
        "CWLAA2052I : Fichier {0} en cours de suppression."
  },
  {
        "PersistedFileDeletionSuccess",
        "CWLAA2053I : Le fichier {0} a \u00E9t\u00E9 supprim\u00E9."
  },
  {
        "PersistingFile",
        "CWLAA2032I : Fichier {0} en cours d'enregistrement. "
  },
  {
        "PreReqsFound",
        "CWLAA2015I : Les composants ISC pr\u00E9requis doivent avoir \u00E9t\u00E9 d\u00E9ploy\u00E9s pour que ce composant puisse \u00EAtre d\u00E9ploy\u00E9 \u00E0 son tour."
  },
  {
        "PreReqsPassed",
        "CWLAA2017I : Contr\u00F4le des composants pr\u00E9requis r\u00E9ussi. Ce composant peut \u00EAtre d\u00E9ploy\u00E9 \u00E0 pr\u00E9sent."
  },
  {
        "PrereqComp",
        "CWLAA2019I : Le composant ISC {0} est un composant pr\u00E9requis."
  },
  {
        "PrereqVersionFail",
        "CWLAA2038I : La version du composant pr\u00E9requis {0} actuellement d\u00E9ploy\u00E9e n''est pas la bonne.  La version requise est {1}."
  },
  {
        "StatusGroupUserCreate",
        "CWLAA2029I : Cr\u00E9ation d'un ID utilisateur de groupe d'\u00E9tat en vue de permettre \u00E0 ce composant de poster des \u00E9tats."
  },
  {
        "StatusGroupUserCreateSuccess",
        "CWLAA2030I : La cr\u00E9ation de l'ID utilisateur de groupe d'\u00E9tat a abouti. "
  },
  {
        "StatusGroupUserRemove",
        "CWLAA2049I : ID utilisateur de groupe d'\u00E9tat de ce composant en cours de suppression."
  },
  {
        "StatusGroupUserRemoveSuccess",
        "CWLAA2050I : La suppression de l'ID utilisateur de groupe d'\u00E9tat a abouti."
  },
  {
        "SuccessComponentDeploy",
        "CWLAA2055I : Le d\u00E9ploiement du composant {0} a abouti."
  },
  {
        "SuccessComponentUndeploy",
        "CWLAA2056I : La suppression du composant {0} a abouti."
  },
  {
        "SuccessfulXSL",
        "CWLAA2011I : La transformation XSL de {0} a abouti."
  },
  {
        "UnDeployingComponentUID",
        "CWLAA2014I : Composant ISC {0} en cours de suppression."
  },
  {
        "XMLAccessSuccessDeploy",
        "CWLAA2023I : La commande interne a r\u00E9ussi \u00E0 d\u00E9ployer le composant. "
  },
  {
        "XMLAccessSuccessUndeploy",
        "CWLAA2045I : La commande interne a r\u00E9ussi \u00E0 supprimer le composant. "
  },
  {
        "parameterCheck",
        "CWLAA2002E : Erreur de syntaxe."
  },
  {
        "parserBuildError",
        "CWLAA2004E : Impossible de cr\u00E9er l'analyseur syntaxique Xerces."
  },
  {
        "parserError",
        "CWLAA2005E : Impossible d'analyser le fichier {0}. "
  },
  {
        "resourceUnreadable",
        "CWLAA2010E : La ressource obligatoire {0} est introuvable. "
  },
  {
        "warNotFound",
        "CWLAA2001E : Fichier WAR {0} introuvable. "
  },
  {
        "warNotReadable",
        "CWLAA2006E : Impossible de lire le fichier WAR {0}."
  } };
}
