/*
 * Supplies the Italian text of the deployment messages as a ListResourceBundle. Each entry pairs a
 * lookup key with a message string that starts with its CWLAA identifier, so the returned text
 * already carries that prefix. The class keeps no state apart from the static key/message table,
 * and getContents hands that table to the ListResourceBundle machinery. ResourceBundle.getBundle
 * selects this class for an Italian locale through the "_it" suffix on the base name. Keys it
 * cannot find are resolved through the parent bundle chain.
 */
package com.ibm.isc.base.mesg.resources;

import java.util.ListResourceBundle;

/**
 * Only getContents is overridden, so lookup, key enumeration and parent fallback all come from
 * ListResourceBundle. The JDK builds its key-to-value map from the returned array the first time a
 * key is requested. Because lookup goes through that map, the order of the rows has no effect on
 * which message a key returns.
 */
public class deployMessages_it extends ListResourceBundle {

    /**
     * ResourceBundle.getBundle creates bundle classes by reflection through a public no-argument
     * constructor. For that reason this constructor must stay public and must not take parameters.
     * It has nothing to set up, because all the data sits in the static table.
     */
    public deployMessages_it() {
    }

    /**
     * Returns the shared static array itself and not a copy, so every instance reads the same
     * rows. Each row must have exactly two elements, a String key followed by the message value.
     * If a key such as "FileNotFound" is missing from this table, ResourceBundle falls back to the
     * parent bundle's text rather than failing at this level.
     */
    public Object[][] getContents() {
        // Static initialization finishes before any instance is created, so this reference is
        // never null here, even though the field is declared below the method.
        return resources;
    }

    private static final Object[][] resources = {
    	{"DependChkRetry", "CWLAA2041I: Rimuovere il competente prerequisito {0}, versione{1}. Quindi, rimuovere questo componente. "},
    	{"DependComp", "CWLAA2020I: Il componente ISC {0} \u00e8 un prerequisito."},
    	{"DependVersionFail", "CWLAA2040I: Il componente {0} versione {1} \u00e8 attualmente un prerequisito di un altro componente. "},
    	{"DependancyChkPassed", "CWLAA2018I: La verifica dei componenti prerequisiti \u00e8 stata superata. Questo componente pu\u00f2 essere rimosso adesso."},
    	{"DependancyFound", "CWLAA2016I: I componenti ISC prerequisiti devono essere rimossi prima di questo componente."},
    	{"DeployHelp", "CWLAA2026I: Distribuzione in corso dei set della guida."},
    	{"DeployHelpDir", "CWLAA2025I: Distribuzione in corso dei set della guida nella directory {0}. "},
    	{"DeployHelpSuccess", "CWLAA2027I: Set della guida distribuito correttamente per questo componente ISC."},
    	{"DeployPreReqRetry", "CWLAA2039I: Distribuire innanzitutto il componente prerequisito {0}, versione {1} e tentare quindi di distribuire questo componente."},
    	{"DeployingComponentWar", "CWLAA2013I: Distribuzione in corso del file WAR {0}."},
    	{"ErrAuthCredentials", "CWLAA2058E: Errore di autenticazione. Le credenziali di autenticazione non sono valide."},
    	{"ErrCompAlreadyDeployed", "CWLAA2043I: Il componente {0} \u00e8 gi\u00e0 distribuito.  Non verranno eseguite ulteriori azioni."},
    	{"ErrCompExists", "CWLAA2500E: Questo componente \u00e8 gi\u00e0 distribuito. Non verranno eseguite ulteriori azioni."},
    	{"ErrCompNotDeployed", "CWLAA2042I: Il componente {0} non \u00e8 distribuito, pertanto non pu\u00f2 essere rimosso."},
    	{"ErrCompNotDeployedReplace", "CWLAA2075I: Il componente {0} non \u00e8 distribuito, pertanto, non pu\u00f2 essere sostituito."},
    	{"ErrCompNotExists", "CWLAA2504E: Questo componente non \u00e8 distribuito e quindi non pu\u00f2 essere rimosso. Non verranno eseguite ulteriori azioni."},
    	{"ErrDOMParseAttr", "CWLAA2007E: Si \u00e8 verificato un errore durante l''analisi degli attributi del file {0}."},
    	{"ErrDependChkFail", "CWLAA2505E: Questo componente \u00e8 richiesto da un altro componente distribuito.  Rimuovere prima tutti i componenti dipendenti, quindi provare a rimuovere questo componente."},
    	{"ErrDeployHelp", "CWLAA2509E: L'operazione di distribuzione principale \u00e8 stata completata correttamente, ma si \u00e8 verificato un errore durante la distribuzione dei file della guida. Per ulteriori dettagli, controllare i file di registro."},
    	{"ErrFileDeletion", "CWLAA2054E: Il file {0} del componente {1} non pu\u00f2 essere eliminato."},
    	{"ErrFileRemoval", "CWLAA2037E: Il file {0} non pu\u00f2 essere eliminato."},
    	{"ErrHelpSetDeletion", "CWLAA2048E: Impossibile rimuovere il set della guida {0}."},
    	{"ErrNls", "CWLAA2070E: Errore di elaborazione del bundle di risorse."},
    	{"ErrNlsXmlAccessDOM", "CWLAA2060E: Si \u00e8 verificato un errore durante l'elaborazione delle versioni delle lingue dei titoli delle pagine."},
    	{"ErrOperation", "CWLAA2073E: L'operazione non \u00e8 riuscita."},
    	{"ErrPOST", "CWLAA2072E: Si \u00e8 verificato un errore durante l'operazione HTTP POST."},
    	{"ErrParseFile", "CWLAA2021E: Si \u00e8 verificato un errore durante l''analisi del file {0}."},
    	{"ErrParserFeature", "CWLAA2074E: Il parser non supporta la funzione {0}."},
    	{"ErrPersistFile", "CWLAA2035E: Si \u00e8 verificato un errore durante il salvataggio del file {0}."},
    	{"ErrPreReqFail", "CWLAA2501E: Questo componente richiede un componente prerequisito non distribuito. Distribuire prima il componente prerequisito, quindi riprovare. Controllare i file di registro per determinare il componente prerequisito richiesto."},
    	{"ErrPreReqVerFail", "CWLAA2502E: Questo componente richiede un componente prerequisito.  La versione corretta del componente prerequisito non \u00e8 stata distribuita.  Distribuire la versione corretta e riprovare. Controllare i file di registro per determinare il componente prerequisito richiesto."},
    	{"ErrReadFileinWar", "CWLAA2036E: Impossibile leggere il file {0} nel file WAR {1}."},
    	{"ErrRemoveDesc", "CWLAA2513E: L'operazione di distribuzione principale \u00e8 stata completata correttamente, ma si \u00e8 verificato un errore durante l'eliminazione di uno dei descrittori XML per questo componente. Per ulteriori dettagli, controllare i file di registro."},
    	{"ErrRemoveHelp", "CWLAA2511E: L'operazione di distribuzione principale \u00e8 stata completata correttamente, ma si \u00e8 verificato un errore durante la rimozione dei file della guida. Per ulteriori dettagli, controllare i file di registro."},
    	{"ErrRemoveStatusUser", "CWLAA2512E: L'operazione di distribuzione principale \u00e8 stata completata correttamente, ma si \u00e8 verificato un errore durante la rimozione del gruppo utenti stato per questo componente. Per ulteriori dettagli, controllare i file di registro."},
    	{"ErrStatusGroupUserCreate", "CWLAA2031E: Si \u00e8 verificato un errore durante la creazione dell'ID utente di gruppo stato."},
    	{"ErrStatusGroupUserRemove", "CWLAA2051E: Errore durante la rimozione dell'ID utente gruppo stato."},
    	{"ErrStatusUserCreate", "CWLAA2510E: L'operazione di distribuzione principale \u00e8 stata completata correttamente, ma si \u00e8 verificato un errore durante la creazione del gruppo utenti stato per questo componente. Per ulteriori dettagli, controllare i file di registro."},
    	{"ErrUndeployDirCreation", "CWLAA2034E: Si \u00e8 verificato un errore durante la creazione della directory {0} per salvare i file."},
    	{"ErrValidatingXML", "CWLAA2071E: Il file XML non \u00e8 conforme allo schema di ISC."},
    	{"ErrWarEclipse", "CWLAA2028E: Errore durante l'estrazione del set della guida per questo componente ISC. "},
    	{"ErrXMLAccess", "CWLAA2059E: Il comando interno ha restituito un errore.  L'operazione non \u00e8 riuscita."},
    	{"ErrXMLAccessDeploy", "CWLAA2022E: Il comando interno non \u00e8 in grado di distribuire il componente. "},
    	{"ErrXMLAccessUndeploy", "CWLAA2044E: Il comando interno non \u00e8 riuscito a rimuovere il componente."},
    	{"ErrXMLValid", "CWLAA2514E: Uno o pi\u00f9 file XML non sono validi. Per dettagli, controllare il file di registro."},
    	{"ErrXformingFile", "CWLAA2057E: Errore durante la trasformazione del file {0}."},
    	{"ErrXmlAcc", "CWLAA2506E: Si \u00e8 verificato un errore interno durante l'esecuzione dell'operazione."},
    	{"FailedXSL", "CWLAA2012E: Si \u00e8 verificato un errore durante il trasferimento del file {0}."},
    	{"FileBadlyFormed", "CWLAA2009E: Il formato del file {0} non \u00e8 corretto."},
    	{"FileNotFound", "CWLAA2024E: Il file {0} non \u00e8 stato trovato."},
    	{"FileNotReadable", "CWLAA2003E: Impossibile leggere il file {0}."},
    	{"FileUpdateErr", "CWLAA2008E: Impossibile aggiornare il file {0}."},
    	{"HelpClassNotFound", "CWLAA2515E: La classe Infocenter non \u00e8 stata trovata nel file JAR della guida Eclipse. Il server Eclipse non pu\u00f2 essere riavviato."},
    	{"HelpSetNotFound", "CWLAA2047I: La guida {0} non \u00e8 distribuita, pertanto non pu\u00f2 essere rimossa."},
    	{"HelpSetNotInstalled", "CWLAA2521I: I file della guida relativi al componente non sono installati, pertanto non possono essere rimossi."},
    	{"HelpsetDeleted", "CWLAA2046I: Il set della guida {0} \u00e8 stato eliminato."},
    	{"IllegalAccessException", "CWLAA2519E: Si \u00e8 verificata un'eccezione di accesso non valido durante l'accesso al file Jar della guida Eclipse. Il server Eclipse non pu\u00f2 essere riavviato."},
    	{"InfoChkLog", "CWLAA2503I: Per ulteriori informazioni, controllare i file di registro."},
    	{"InfoFullSuccess", "CWLAA2508I: L'intera operazione \u00e8 stata completata correttamente."},
    	{"InfoXmlAcc", "CWLAA2507I: L'operazione interna \u00e8 stata completata correttamente."},
    	{"InterruptedException", "CWLAA2520E: Sleep \u00e8 stato interrotto. \u00c8 possibile che il server Eclipse non sia stato avviato dopo la chiusura."},
    	{"InvocationTargetException", "CWLAA2517E: Il metodo principale di destinazione non \u00e8 stato trovato nel file JAR della guida Eclipse. Il server Eclipse non pu\u00f2 essere riavviato. "},
    	{"MalformedURLException", "CWLAA2518E: L'URL per il file Jar Eclipse non \u00e8 corretto. Il server Eclipse non pu\u00f2 essere riavviato."},
    	{"MethodNotFound", "CWLAA2516E: Il metodo principale non \u00e8 stato trovato nel file JAR della guida Eclipse. Il server Eclipse non pu\u00f2 essere riavviato."},
    	{"PersistedFile", "CWLAA2033I: File {0} salvato."},
    	{"PersistedFileDeletion", "CWLAA2052I: Eliminazione in corso del file {0}."},
    	{"PersistedFileDeletionSuccess", "CWLAA2053I: Eliminato il file {0}."},
    	{"PersistingFile", "CWLAA2032I: Salvataggio in corso del file {0}. "},
    	{"PreReqsFound", "CWLAA2015I: I componenti ISC prerequisiti devono essere distribuiti prima di questo componente."},
    	{"PreReqsPassed", "CWLAA2017I: La verifica dei componenti prerequisiti \u00e8 stata superata. Questo componente pu\u00f2 essere visualizzato adesso."},
    	{"PrereqComp", "CWLAA2019I: Il componente ISC {0} \u00e8 un prerequisito."},
    	{"PrereqVersionFail", "CWLAA2038I: \u00c8 attualmente distribuita la versione errata del componente prerequisito {0}.  La versione richiesta \u00e8 {1}."},
    	{"StatusGroupUserCreate", "CWLAA2029I: Creazione in corso di un ID utente di gruppo stato per abilitare questo componente a inviare lo stato."},
    	{"StatusGroupUserCreateSuccess", "CWLAA2030I: ID utente di gruppo stato creato correttamente. "},
    	{"StatusGroupUserRemove", "CWLAA2049I: Rimozione in corso dell'ID utente gruppo per questo componente."},
    	{"StatusGroupUserRemoveSuccess", "CWLAA2050I: ID utente gruppo stato rimosso."},
    	{"SuccessComponentDeploy", "CWLAA2055I: Il componente {0} \u00e8 stato distribuito."},
    	{"SuccessComponentUndeploy", "CWLAA2056I: Il componente {0} \u00e8 stato rimosso."},
    	{"SuccessfulXSL", "CWLAA2011I: La trasformazione XSL di {0} \u00e8 riuscita."},
    	{"UnDeployingComponentUID", "CWLAA2014I: Rimozione in corso del componente ISC {0}."},
    	{"XMLAccessSuccessDeploy", "CWLAA2023I: Il comando interno ha distribuito correttamente il componente. "},
    	{"XMLAccessSuccessUndeploy", "CWLAA2045I: Il comando interno ha rimosso il componente. "},
    	{"parameterCheck", "CWLAA2002E: Si \u00e8 verificato un errore di sintassi."},
    	{"parserBuildError", "CWLAA2004E: Impossibile costruire il parser Xerces."},
    	{"parserError", "CWLAA2005E: Impossibile analizzare il file {0}. "},
    	{"resourceUnreadable", "CWLAA2010E: La risorsa richiesta {0} non \u00e8 stata trovata. "},
    	{"warNotFound", "CWLAA2001E: Impossibile trovare il file WAR {0}. "},
    	{"warNotReadable", "CWLAA2006E: Impossibile leggere il file WAR {0}."},
    };
}
