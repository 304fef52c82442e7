/*
 * Supplies Czech-language texts for messages about deploying and removing console components, help
 * sets, status-group users, XML parsing and WAR files, through the standard
 * java.util.ResourceBundle lookup. ResourceBundle.getBundle picks a class by the "_cs" suffix on
 * its name when the Czech locale is requested. It then calls getContents to turn the static
 * key/value table into its internal lookup map. Code elsewhere reads an entry by its key, for
 * example getString("ErrParseFile"). The class holds no state beyond the constant table and never
 * changes it.
 */
package com.ibm.isc.base.mesg.resources;

import java.util.ListResourceBundle;

/**
 * As a ListResourceBundle subclass, only getContents has to be supplied. The inherited
 * handleGetObject and getKeys work from the map built out of its result. A key missing here is
 * passed on to a parent bundle, if one has been set. If no bundle in the chain has it, getString
 * throws MissingResourceException. Keys are matched exactly and are case-sensitive, so
 * "ErrParseFile" and "errParseFile" are different keys.
 */
public class deployMessages_cs extends ListResourceBundle {

	/**
	 * Returns the shared static table itself rather than a new array, so every call sees the same
	 * entries. ListResourceBundle reads this array when it first builds its lookup map. It then
	 * serves all later lookups from that map, not by scanning the array again. A null key or null
	 * value in the table would make that first build throw NullPointerException. If a key appeared
	 * twice, the later row would overwrite the earlier one in the map.
	 */
	public Object[][] getContents() {
		return resources;
	}

	private static final Object[][] resources =

	{
			{
					"DependChkRetry",
					"CWLAA2041I: Odeberte komponentu vstupní specifikace {0}, verze {1}. Potom zkuste tuto komponentu odebrat. " },
			{ "DependComp",
					"CWLAA2020I: Komponenta Integrated Solutions Console {0} je vstupní specifikací." },
			{
					"DependVersionFail",
					"CWLAA2040I: Komponenta {0}, verze {1} je aktuálně vstupní specifikací pro jinou komponentu. " },
			{ "DependancyChkPassed",
					"CWLAA2018I: Kontrola komponent vstupní specifikace dokončena. Komponenta může být nyní odebrána." },
			{ "DependancyFound",
					"CWLAA2016I: Komponenty vstupní specifikace pro Integrated Solutions Console musí být odebrány před odebráním této komponenty." },
			{ "DeployHelp", "CWLAA2026I: Zavádění sad nápovědy." },
			{ "DeployHelpDir",
					"CWLAA2025I: Zavádění sad nápovědy v adresáři {0}. " },
			{ "DeployHelpSuccess",
					"CWLAA2027I: Sada nápovědy pro tuto komponentu Integrated Solutions Console byla úspěšně zavedena." },
			{
					"DeployPreReqRetry",
					"CWLAA2039I: Nejdříve zaveďte komponentu vstupní specifikace {0}, verze {1} a potom zkuste tuto komponentu zavést." },
			{ "DeployingComponentWar",
					"CWLAA2013I: Zavádění souboru WAR {0}." },
			{ "ErrAuthCredentials",
					"CWLAA2058E: Selhání autentizace. Autentizační pověření nejsou platná." },
			{
					"ErrCompAlreadyDeployed",
					"CWLAA2043I: Komponenta {0} je již zavedena. Nejsou zapotřebí žádné další činnosti." },
			{ "ErrCompExists",
					"CWLAA2500E: Tato komponenta je již zavedena. Nejsou zapotřebí žádné další činnosti." },
			{
					"ErrCompNotDeployed",
					"CWLAA2042I: Komponenta {0} není zavedena, nemůže být proto odebrána." },
			{
					"ErrCompNotDeployedReplace",
					"CWLAA2075I: Komponenta {0} není zavedena, nemůže být proto nahrazena." },
			{
					"ErrCompNotExists",
					"CWLAA2504E: Tato komponenta není zavedena, a nemůže být proto odebrána. Nejsou zapotřebí žádné další činnosti." },
			{ "ErrDOMParseAttr",
					"CWLAA2007E: Došlo k chybě při analýze atributů v souboru {0}." },
			{
					"ErrDependChkFail",
					"CWLAA2505E: Jiná zavedená komponenta tuto komponentu vyžaduje. Nejdříve odeberte všechny závislé komponenty a potom zkuste tuto komponentu odebrat." },
			{
					"ErrDeployHelp",
					"CWLAA2509E: Hlavní operace zavedení byla úspěšně dokončena, došlo ale k chybě při zavádění souborů nápovědy. Další podrobnosti viz protokoly." },
			{ "ErrFileDeletion",
					"CWLAA2054E: Soubor {0} v komponentě {1} nelze odstranit." },
			{ "ErrFileRemoval",
					"CWLAA2037E: Soubor {0} nemůže být odstraněn." },
			{ "ErrHelpSetDeletion",
					"CWLAA2048E: Nelze odebrat sadu nápovědy {0}." },
			{ "ErrNls", "CWLAA2070E: Chyba zpracování balíku prostředků." },
			{
					"ErrNlsXmlAccessDOM",
					"CWLAA2060E: Došlo k chybě při zpracování jazykových verzí titulků stránky." },
			{ "ErrOperation", "CWLAA2073E: Operace selhala." },
			{ "ErrPOST",
					"CWLAA2072E: Došlo k chybě při operaci HTTP POST." },
			{ "ErrParseFile",
					"CWLAA2021E: Došlo k chybě při analýze souboru {0}." },
			{
					"ErrParserFeature",
					"CWLAA2074E: Syntaktický analyzátor nepodporuje funkci {0}." },
			{ "ErrPersistFile",
					"CWLAA2035E: Došlo k chybě při ukládání souboru {0}." },
			{
					"ErrPreReqFail",
					"CWLAA2501E: Tato komponenta vyžaduje komponentu vstupní specifikace, která nebyla dosud zavedena. Zaveďte nejdříve komponentu vstupní specifikace a potom operaci zkuste znovu. Nezbytnou komponentu vstupní specifikace určete z protokolů." },
			{
					"ErrPreReqVerFail",
					"CWLAA2502E: Tato komponenta vyžaduje komponentu vstupní specifikace. Nebyla zavedena správná verze komponenty vstupní specifikace. Zaveďte správnou verzi a operaci zkuste znovu. Nezbytnou komponentu vstupní specifikace určete z protokolů." },
			{
					"ErrReadFileinWar",
					"CWLAA2036E: Nelze číst soubor {0} v souboru WAR {1}." },
			{
					"ErrRemoveDesc",
					"CWLAA2513E: Hlavní operace zavedení byla úspěšně dokončena, došlo ale k chybě při odstraňování některého z deskriptorů XML pro tuto komponentu. Další podrobnosti viz protokoly." },
			{
					"ErrRemoveHelp",
					"CWLAA2511E: Hlavní operace odebrání byla úspěšně dokončena, došlo ale k chybě při odebírání souborů nápovědy. Další podrobnosti viz protokoly." },
			{
					"ErrRemoveStatusUser",
					"CWLAA2512E: Hlavní operace odebírání byla úspěšně dokončena, došlo ale k chybě při odebírání uživatele stavové skupiny pro tuto komponentu. Další podrobnosti viz protokoly." },
			{ "ErrStatusGroupUserCreate",
					"CWLAA2031E: Při vytváření ID uživatele stavové skupiny došlo k chybě." },
			{ "ErrStatusGroupUserRemove",
					"CWLAA2051E: Chyba při odebírání ID uživatele stavové skupiny." },
			{
					"ErrStatusUserCreate",
					"CWLAA2510E: Hlavní operace zavedení byla úspěšně dokončena, došlo ale k chybě při vytváření uživatele stavové skupiny pro tuto komponentu. Další podrobnosti viz protokoly." },
			{
					"ErrUndeployDirCreation",
					"CWLAA2034E: Došlo k chybě při vytváření adresáře {0} pro uložení souborů." },
			{ "ErrValidatingXML",
					"CWLAA2071E: Soubor XML nevyhovuje schématu pro konzolu Integrated Solutions Console." },
			{ "ErrWarEclipse",
					"CWLAA2028E: Chyba při rozbalování sady nápovědy pro tuto komponentu Integrated Solutions Console. " },
			{ "ErrXMLAccess",
					"CWLAA2059E: Interní příkaz vrátil chybu. Operace nebyla úspěšná." },
			{ "ErrXMLAccessDeploy",
					"CWLAA2022E: Komponenta nemůže být zaváděna interním příkazem. " },
			{ "ErrXMLAccessUndeploy",
					"CWLAA2044E: Selhání interního příkazu k odebrání komponenty." },
			{ "ErrXMLValid",
					"CWLAA2514E: Jeden nebo více souborů XML nejsou platné. Podrobnosti viz protokol." },
			{ "ErrXformingFile",
					"CWLAA2057E: Chyba při transformaci souboru {0}." },
			{ "ErrXmlAcc",
					"CWLAA2506E: Při provádění této operace došlo k internímu selhání." },
			{ "FailedXSL",
					"CWLAA2012E: Došlo k chybě při transformaci souboru {0}." },
			{ "FileBadlyFormed",
					"CWLAA2009E: Formát souboru {0} není správný." },
			{ "FileNotFound", "CWLAA2024E: Soubor {0} nebyl nalezen." },
			{ "FileNotReadable",
					"CWLAA2003E: Nelze přečíst soubor {0}." },
			{ "FileUpdateErr",
					"CWLAA2008E: Nelze zaktualizovat soubor {0}." },
			{
					"HelpClassNotFound",
					"CWLAA2515E: Třída Infocenter nebyla nalezena v souboru Eclipse Help Jar. Server Eclipse nemůže být znovu spuštěn." },
			{
					"HelpSetNotFound",
					"CWLAA2047I: Nápověda {0} není zavedena, nemůže být proto odebrána." },
			{
					"HelpSetNotInstalled",
					"CWLAA2521I: Soubory nápovědy nejsou pro komponentu nainstalovány, nemohou být proto odebrány." },
			{ "HelpsetDeleted",
					"CWLAA2046I: Sada nápovědy {0} byla odstraněna." },
			{
					"IllegalAccessException",
					"CWLAA2519E: Došlo k nepovolené výjimce přístupu při přístupu do souboru Eclipse Help Jar. Server Eclipse nemůže být znovu spuštěn." },
			{ "InfoChkLog",
					"CWLAA2503I: Další podrobnosti viz protokoly." },
			{ "InfoFullSuccess",
					"CWLAA2508I: Celá operace byla úspěšně dokončena." },
			{ "InfoXmlAcc",
					"CWLAA2507I: Interní operace byla úspěšně dokončena." },
			{
					"InterruptedException",
					"CWLAA2520E: Jednotkový proces sleep byl přerušen. Server Eclipse se nemusí po zastavení znovu spustit." },
			{
					"InvocationTargetException",
					"CWLAA2517E: Metoda Target main nebyla nalezena v souboru Eclipse Help Jar. Server Eclipse nemůže být znovu spuštěn. " },
			{
					"MalformedURLException",
					"CWLAA2518E: Adresa URL pro soubor Eclipse Jar není správná. Server Eclipse nemůže být znovu spuštěn." },
			{
					"MethodNotFound",
					"CWLAA2516E: Metoda Main nebyla nalezena v souboru Eclipse Help Jar. Server Eclipse nemůže být znovu spuštěn." },
			{ "PersistedFile",
					"CWLAA2033I: Uložený soubor {0}." },
			{ "PersistedFileDeletion",
					"CWLAA2052I: Odstranění souboru {0}." },
			{ "PersistedFileDeletionSuccess",
					"CWLAA2053I: Odstraněný soubor {0}." },
			{ "PersistingFile",
					"CWLAA2032I: Ukládání souboru {0}. " },
			{
					"PreReqsFound",
					"CWLAA2015I: Komponenty vstupní specifikace pro Integrated Solutions Console musí být zavedeny před zavedením této komponenty." },
			{
					"PreReqsPassed",
					"CWLAA2017I: Kontrola komponent vstupní specifikace dokončena. Komponenta může být nyní zavedena." },
			{ "PrereqComp",
					"CWLAA2019I: Komponenta Integrated Solutions Console {0} je vstupní specifikací." },
			{
					"PrereqVersionFail",
					"CWLAA2038I: Nesprávná verze komponenty vstupní specifikace {0} je aktuálně zavedena. Nezbytná verze je {1}." },
			{ "StatusGroupUserCreate",
					"CWLAA2029I: Vytváření ID uživatele stavové skupiny, aby tato komponenta mohla aktualizovat stav." },
			{ "StatusGroupUserCreateSuccess",
					"CWLAA2030I: Úspěšné vytvoření ID uživatele stavové skupiny. " },
			{ "StatusGroupUserRemove",
					"CWLAA2049I: Odebírání ID uživatele stavové skupiny pro tuto komponentu." },
			{ "StatusGroupUserRemoveSuccess",
					"CWLAA2050I: ID uživatele stavové skupiny úspěšně odebráno." },
			{ "SuccessComponentDeploy",
					"CWLAA2055I: Úspěšné zavedení komponenty {0}." },
			{ "SuccessComponentUndeploy",
					"CWLAA2056I: Úspěšné odebrání komponenty {0}." },
			{ "SuccessfulXSL",
					"CWLAA2011I: Transformace XSL pro {0} byla úspěšná." },
			{
					"UnDeployingComponentUID",
					"CWLAA2014I: Odebrání komponenty Integrated Solutions Console {0}." },
			{ "XMLAccessSuccessDeploy",
					"CWLAA2023I: Interní příkaz úspěšně zavedl komponentu. " },
			{ "XMLAccessSuccessUndeploy",
					"CWLAA2045I: Interní příkaz úspěšně odebral komponentu. " },
			{ "parameterCheck",
					"CWLAA2002E: Došlo k chybě syntaxe." },
			{ "parserBuildError",
					"CWLAA2004E: Nelze zkonstruovat syntaktický analyzátor Xerces." },
			{ "parserError",
					"CWLAA2005E: Nelze zanalyzovat soubor {0}. " },

			{ "resourceUnreadable",
					"CWLAA2010E: Požadovaný prostředek {0} nebyl nalezen. " },

			{ "warNotFound", "CWLAA2001E: Nelze nalézt soubor WAR {0}. " },
			{ "warNotReadable", "CWLAA2006E: Nelze přečíst soubor WAR {0}." }
	};
}
