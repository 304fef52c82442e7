/*
 * Supplies Polish message text for deploying and removing console components, keyed by short
 * identifiers, through the standard ListResourceBundle mechanism. ResourceBundle asks this class
 * for its key and value table through getContents. It then answers lookups such as getString from
 * that table. Each value starts with a message identifier and a colon, and may contain numbered
 * placeholders such as {0} and {1}. Those placeholders are returned unresolved, so the calling
 * code must fill them in. The class keeps no state apart from the static table.
 */
package com.ibm.isc.base.mesg.resources;

import java.util.ListResourceBundle;

/**
 * The _pl suffix on the class name lets ResourceBundle.getBundle pick this class for a locale
 * whose language is Polish when it is asked for the deployMessages base name in this package. The
 * class must stay public and keep its implicit no-argument constructor, because the bundle loader
 * creates it by reflection. Any key not found here is looked up in a parent bundle only if the
 * loader found one and linked it. Otherwise getString throws MissingResourceException for that
 * key.
 */
public class deployMessages_pl extends ListResourceBundle {

	/**
	 * ListResourceBundle calls this method when it builds its lookup map, not once per getString
	 * call. Because of that, the returned table only has to be fully built when the bundle is
	 * first used. Each inner array must be a pair made of a String key followed by its value. A
	 * null key or null value makes the map build fail with a NullPointerException.
	 */
	@Override
	public Object[][] getContents() {
		// Returns the shared static table itself rather than building a new array on each call.
		// This works because the static field is set during class initialization, which is always
		// finished before any instance of this class exists. The order of the pairs does not
		// affect lookups, because the superclass moves them into a map keyed by the first element.
		return resources;
	}

	private static final Object[][] resources = {
		{ "DependChkRetry", "CWLAA2041I: Usu\u0144 wst\u0119pnie wymagany komponent {0}, wersja {1}. Nast\u0119pnie pon\u00f3w pr\u00f3b\u0119 usuni\u0119cia tego komponentu. " }, 
        { "DependComp", "CWLAA2020I: Komponent {0} konsoli Integrated Solutions Console nale\u017cy do wst\u0119pnie wymaganych." },
        { "DependVersionFail", "CWLAA2040I: Komponent {0} wersja {1} jest w tej chwili wst\u0119pnie wymagany przez inny komponent. " },
        { "DependancyChkPassed", "CWLAA2018I: Dokonano sprawdzenia wymaganych wst\u0119pnie komponent\u00f3w. Ten komponent mo\u017ce teraz zosta\u0107 usuni\u0119ty." },
        { "DependancyFound", "CWLAA2016I: Przed usuni\u0119ciem tego komponentu nale\u017cy usun\u0105\u0107 wymagane wst\u0119pnie komponenty konsoli Integrated Solutions Console." },
        { "DeployHelp", "CWLAA2026I: Instalowanie zestaw\u00f3w pomocy." },
        { "DeployHelpDir", "CWLAA2025I: Instalowanie zestaw\u00f3w pomocy w katalogu {0}. " },
        { "DeployHelpSuccess", "CWLAA2027I: Instalacja zestawu pomocy dla tego komponentu konsoli Integrated Solutions Console zosta\u0142a pomy\u015blnie zako\u0144czona." },
        { "DeployPreReqRetry", "CWLAA2039I: Zainstaluj najpierw wymagany wst\u0119pnie komponent {0}, wersja {1}, a nast\u0119pnie pon\u00f3w pr\u00f3b\u0119 zainstalowania tego komponentu." },
        { "DeployingComponentWar", "CWLAA2013I: Instalowanie pliku WAR {0}." },
        { "ErrAuthCredentials", "CWLAA2058E: Uwierzytelnianie nie powiod\u0142o si\u0119. Referencje uwierzytelniaj\u0105ce s\u0105 nieprawid\u0142owe." },
        { "ErrCompAlreadyDeployed", "CWLAA2043I: Komponent {0} jest ju\u017c zainstalowany. Nie zostan\u0105 wykonane \u017cadne dalsze akcje." },
        { "ErrCompExists", "CWLAA2500E: Ten komponent jest ju\u017c zainstalowany. Nie zostan\u0105 wykonane \u017cadne dalsze akcje." },
        { "ErrCompNotDeployed", "CWLAA2042I: Komponent {0} nie jest zainstalowany, wi\u0119c nie mo\u017ce zosta\u0107 usuni\u0119ty." },
        { "ErrCompNotDeployedReplace", "CWLAA2075I: Komponent {0} nie jest zainstalowany, wi\u0119c nie mo\u017ce zosta\u0107 zast\u0105piony." },
        { "ErrCompNotExists", "CWLAA2504E: Ten komponent nie jest zainstalowany, wi\u0119c nie mo\u017ce zosta\u0107 usuni\u0119ty. Nie zostan\u0105 wykonane \u017cadne dalsze akcje." },
        { "ErrDOMParseAttr", "CWLAA2007E: Wyst\u0105pi\u0142 b\u0142\u0105d podczas analizowania atrybut\u00f3w w pliku {0}." },
        { "ErrDependChkFail", "CWLAA2505E: Ten komponent jest wymagany przez inny zainstalowany komponent. Usu\u0144 najpierw wszystkie zale\u017cne komponenty, a nast\u0119pnie pon\u00f3w pr\u00f3b\u0119 usuni\u0119cia tego komponentu." },
        { "ErrDeployHelp", "CWLAA2509E: G\u0142\u00f3wna operacja instalacji zosta\u0142a zako\u0144czona pomy\u015blnie, jednak wyst\u0105pi\u0142 b\u0142\u0105d podczas instalowania plik\u00f3w pomocy. Sprawd\u017a pliki protoko\u0142\u00f3w w celu uzyskania szczeg\u00f3\u0142owych informacji." },
        { "ErrFileDeletion", "CWLAA2054E: Nie mo\u017cna usun\u0105\u0107 pliku {0} w komponencie {1}." },
        { "ErrFileRemoval", "CWLAA2037E: Nie mo\u017cna usun\u0105\u0107 pliku {0}." },
        { "ErrHelpSetDeletion", "CWLAA2048E: Nie mo\u017cna usun\u0105\u0107 zestawu pomocy {0}." },
        { "ErrNls", "CWLAA2070E: Wyst\u0105pi\u0142 b\u0142\u0105d podczas przetwarzania pakunku zasob\u00f3w." },
        { "ErrNlsXmlAccessDOM", "CWLAA2060E: Wyst\u0105pi\u0142 b\u0142\u0105d podczas przetwarzania wersji j\u0119zykowych tytu\u0142\u00f3w stron." },
        { "ErrOperation", "CWLAA2073E: Operacja nie powiod\u0142a si\u0119." },
        { "ErrPOST", "CWLAA2072E: Wyst\u0105pi\u0142 b\u0142\u0105d podczas wykonywania operacji HTTP POST." },
        { "ErrParseFile", "CWLAA2021E: Wyst\u0105pi\u0142 b\u0142\u0105d podczas analizowania pliku {0}." },
        { "ErrParserFeature", "CWLAA2074E: Analizator sk\u0142adni nie obs\u0142uguje funkcji {0}." },
        { "ErrPersistFile", "CWLAA2035E: Wyst\u0105pi\u0142 b\u0142\u0105d podczas zapisywania pliku {0}." },
        { "ErrPreReqFail", "CWLAA2501E: Ten komponent potrzebuje wst\u0119pnie wymaganego komponentu, kt\u00f3ry nie zosta\u0142 zainstalowany. Zainstaluj wst\u0119pnie wymagany komponent i pon\u00f3w pr\u00f3b\u0119. Wymagany komponent wst\u0119pny mo\u017cna okre\u015bli\u0107, sprawdzaj\u0105c pliki protoko\u0142\u00f3w." },
        { "ErrPreReqVerFail", "CWLAA2502E: Ten komponent potrzebuje wymaganego wst\u0119pnie komponentu. Poprawna wersja wymaganego wst\u0119pnie komponentu nie zosta\u0142a zainstalowana. Zainstaluj odpowiedni\u0105 wersj\u0119 i pon\u00f3w pr\u00f3b\u0119. Wymagany komponent wst\u0119pny mo\u017cna okre\u015bli\u0107, sprawdzaj\u0105c pliki protoko\u0142\u00f3w." },
        { "ErrReadFileinWar", "CWLAA2036E: Nie mo\u017cna odczyta\u0107 pliku {0} w pliku WAR {1}." },
        { "ErrRemoveDesc", "CWLAA2513E: G\u0142\u00f3wna operacja instalacji zosta\u0142a zako\u0144czona pomy\u015blnie, jednak wyst\u0105pi\u0142 b\u0142\u0105d podczas usuwania jednego z deskryptor\u00f3w XML dla tego komponentu. Sprawd\u017a pliki protoko\u0142\u00f3w w celu uzyskania szczeg\u00f3\u0142owych informacji." },
        { "ErrRemoveHelp", "CWLAA2511E: G\u0142\u00f3wna operacja usuwania zosta\u0142a zako\u0144czona pomy\u015blnie, jednak wyst\u0105pi\u0142 b\u0142\u0105d podczas usuwania plik\u00f3w pomocy. Sprawd\u017a pliki protoko\u0142\u00f3w w celu uzyskania szczeg\u00f3\u0142owych informacji." },
        { "ErrRemoveStatusUser", "CWLAA2512E: G\u0142\u00f3wna operacja usuwania zosta\u0142a zako\u0144czona pomy\u015blnie, jednak wyst\u0105pi\u0142 b\u0142\u0105d podczas usuwania grupy u\u017cytkownika statusu dla tego komponentu. Sprawd\u017a pliki protoko\u0142\u00f3w w celu uzyskania szczeg\u00f3\u0142owych informacji." },
        { "ErrStatusGroupUserCreate", "CWLAA2031E: Wyst\u0105pi\u0142 b\u0142\u0105d podczas tworzenia identyfikatora u\u017cytkownika grupy statusu." },
        { "ErrStatusGroupUserRemove", "CWLAA2051E: Wyst\u0105pi\u0142 b\u0142\u0105d podczas usuwania identyfikatora u\u017cytkownika grupy statusu." },
        { "ErrStatusUserCreate", "CWLAA2510E: G\u0142\u00f3wna operacja instalacji zosta\u0142a zako\u0144czona pomy\u015blnie, jednak wyst\u0105pi\u0142 b\u0142\u0105d podczas tworzenia grupy u\u017cytkownika statusu dla tego komponentu. Sprawd\u017a pliki protoko\u0142\u00f3w w celu uzyskania szczeg\u00f3\u0142owych informacji." },
        { "ErrUndeployDirCreation", "CWLAA2034E: Wyst\u0105pi\u0142 b\u0142\u0105d podczas tworzenia katalogu {0} w celu zapisania plik\u00f3w." },
        { "ErrValidatingXML", "CWLAA2071E: Plik XML nie odpowiada schematowi konsoli Integrated Solutions Console." },
        { "ErrWarEclipse", "CWLAA2028E: Wyst\u0105pi\u0142 b\u0142\u0105d podczas wyodr\u0119bniania zestawu pomocy dla tego komponentu konsoli Integrated Solutions Console." },
        { "ErrXMLAccess", "CWLAA2059E: Komenda wewn\u0119trzna zwr\u00f3ci\u0142a b\u0142\u0105d. Operacja nie powiod\u0142a si\u0119." },
        { "ErrXMLAccessDeploy", "CWLAA2022E: Instalacja komponentu przez komend\u0119 wewn\u0119trzn\u0105 nie powiod\u0142a si\u0119. " },
        { "ErrXMLAccessUndeploy", "CWLAA2044E: Usuni\u0119cie komponentu przez komend\u0119 wewn\u0119trzn\u0105 nie powiod\u0142o si\u0119." },
        { "ErrXMLValid", "CWLAA2514E: Co najmniej jeden z plik\u00f3w XML nie jest poprawny. Sprawd\u017a plik protoko\u0142u w celu uzyskania szczeg\u00f3\u0142owych informacji." },
        { "ErrXformingFile", "CWLAA2057E: Wyst\u0105pi\u0142 b\u0142\u0105d podczas transformowania pliku {0}." },
        { "ErrXmlAcc", "CWLAA2506E: Wyst\u0105pi\u0142 wewn\u0119trzny b\u0142\u0105d podczas wykonywania tej operacji." },
        { "FailedXSL", "CWLAA2012E: Wyst\u0105pi\u0142 b\u0142\u0105d podczas transformowania pliku {0}." },
        { "FileBadlyFormed", "CWLAA2009E: Format pliku {0} nie jest poprawny." },
        { "FileNotFound", "CWLAA2024E: Nie znaleziono pliku {0}." },
        { "FileNotReadable", "CWLAA2003E: Nie mo\u017cna odczyta\u0107 pliku {0}." },
        { "FileUpdateErr", "CWLAA2008E: Nie mo\u017cna zaktualizowa\u0107 pliku {0}." },
        { "HelpClassNotFound", "CWLAA2515E: Nie znaleziono klasy Infocenter w pliku Jar pomocy Eclipse. Nie mo\u017cna zrestartowa\u0107 serwera Eclipse." },
        { "HelpSetNotFound", "CWLAA2047I: Zestaw pomocy {0} nie jest zainstalowany, wi\u0119c nie mo\u017ce zosta\u0107 usuni\u0119ty." },
        { "HelpSetNotInstalled", "CWLAA2521I: Pliki pomocy nie zosta\u0142y zainstalowane dla komponentu, wi\u0119c nie mog\u0105 zosta\u0107 usuni\u0119te." },
        { "HelpsetDeleted", "CWLAA2046I: Zestaw pomocy {0} zosta\u0142 usuni\u0119ty." },
        { "IllegalAccessException", "CWLAA2519E: Wyst\u0105pi\u0142 wyj\u0105tek niedozwolonego dost\u0119pu podczas uzyskiwania dost\u0119pu do pliku Jar pomocy Eclipse. Nie mo\u017cna zrestartowa\u0107 serwera Eclipse." },
        { "InfoChkLog", "CWLAA2503I: Sprawd\u017a pliki protoko\u0142\u00f3w w celu uzyskania szczeg\u00f3\u0142owych informacji." },
        { "InfoFullSuccess", "CWLAA2508I: Operacja zosta\u0142a w ca\u0142o\u015bci zako\u0144czona pomy\u015blnie." },
        { "InfoXmlAcc", "CWLAA2507I: Operacja wewn\u0119trzna zosta\u0142a zako\u0144czona pomy\u015blnie." },
        { "InterruptedException", "CWLAA2520E: U\u015bpienie w\u0105tku zosta\u0142o przerwane. Serwer Eclipse m\u00f3g\u0142 nie zosta\u0107 zrestartowany po zatrzymaniu." },
        { "InvocationTargetException", "CWLAA2517E: Nie znaleziono g\u0142\u00f3wnej metody Target w pliku Jar pomocy Eclipse. Nie mo\u017cna zrestartowa\u0107 serwera Eclipse." },
        { "MalformedURLException", "CWLAA2518E: Adres URL pliku Jar serwera Eclipse jest nieprawid\u0142owy. Nie mo\u017cna zrestartowa\u0107 serwera Eclipse." },
        { "MethodNotFound", "CWLAA2516E: Nie znaleziono metody Main w pliku Jar pomocy Eclipse. Nie mo\u017cna zrestartowa\u0107 serwera Eclipse." },
        { "PersistedFile", "CWLAA2033I: Plik {0} zosta\u0142 zapisany." },
        { "PersistedFileDeletion", "CWLAA2052I: Usuwanie pliku {0}." },
        { "PersistedFileDeletionSuccess", "CWLAA2053I: Plik {0} zosta\u0142 usuni\u0119ty." },
        { "PersistingFile", "CWLAA2032I: Zapisywanie pliku {0}. " },
        { "PreReqsFound", "CWLAA2015I: Przed zainstalowaniem tego komponentu nale\u017cy zainstalowa\u0107 wymagane wst\u0119pnie komponenty konsoli Integrated Solutions Console." },
        { "PreReqsPassed", "CWLAA2017I: Dokonano sprawdzenia wymaganych wst\u0119pnie komponent\u00f3w. Ten komponent mo\u017ce teraz zosta\u0107 zainstalowany." },
        { "PrereqComp", "CWLAA2019I: Komponent {0} konsoli Integrated Solutions Console nale\u017cy do wst\u0119pnie wymaganych." },
        { "PrereqVersionFail", "CWLAA2038I: Zainstalowana jest nieprawid\u0142owa wersja wymaganego wst\u0119pnie komponentu {0}. Wymagana jest wersja {1}." },
        { "StatusGroupUserCreate", "CWLAA2029I: Tworzenie identyfikatora u\u017cytkownika grupy statusu w celu umo\u017cliwienia temu komponentowi wysy\u0142ania informacji o statusie." },
        { "StatusGroupUserCreateSuccess", "CWLAA2030I: Identyfikator u\u017cytkownika grupy statusu zosta\u0142 pomy\u015blnie utworzony." },
        { "StatusGroupUserRemove", "CWLAA2049I: Usuwanie identyfikatora u\u017cytkownika grupy statusu dla tego komponentu." },
        { "StatusGroupUserRemoveSuccess", "CWLAA2050I: Identyfikator u\u017cytkownika grupy statusu zosta\u0142 pomy\u015blnie usuni\u0119ty." },
        { "SuccessComponentDeploy", "CWLAA2055I: Komponent {0} zosta\u0142 pomy\u015blnie zainstalowany." },
        { "SuccessComponentUndeploy", "CWLAA2056I: Komponent {0} zosta\u0142 pomy\u015blnie usuni\u0119ty." },
        { "SuccessfulXSL", "CWLAA2011I: Transformacja XSL pliku {0} zosta\u0142a pomy\u015blnie zako\u0144czona." },
        { "UnDeployingComponentUID", "CWLAA2014I: Usuwanie komponentu {0} konsoli Integrated Solutions Console." },
        { "XMLAccessSuccessDeploy", "CWLAA2023I: Instalacja komponentu przez komend\u0119 wewn\u0119trzn\u0105 zosta\u0142a pomy\u015blnie zako\u0144czona. " },
        { "XMLAccessSuccessUndeploy", "CWLAA2045I: Komponent zosta\u0142 pomy\u015blnie usuni\u0119ty przez komend\u0119 wewn\u0119trzn\u0105. " },
        { "parameterCheck", "CWLAA2002E: Wyst\u0105pi\u0142 b\u0142\u0105d sk\u0142adni." },
        { "parserBuildError", "CWLAA2004E: Nie mo\u017cna skonstruowa\u0107 analizatora sk\u0142adni Xerces." },
        { "parserError", "CWLAA2005E: Nie mo\u017cna przeprowadzi\u0107 analizy sk\u0142adni pliku {0}. " },
        { "resourceUnreadable", "CWLAA2010E: Nie znaleziono wymaganego zasobu {0}. " },
        { "warNotFound", "CWLAA2001E: Nie mo\u017cna znale\u017a\u0107 pliku WAR {0}. " },
        { "warNotReadable", "CWLAA2006E: Nie mo\u017cna odczyta\u0107 pliku WAR {0}." }
    };

}
