package com.ibm.isc.base.mesg.resources;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds this class by reflection from the base name plus the language
 * suffix, so it must stay public with a public no-argument constructor, which is the implicit one
 * here. Renaming the class or moving it out of this package stops Hungarian lookups from reaching
 * it, and they then fall back to a less specific bundle.
 */
public class deployMessages_hu extends ListResourceBundle {

    /**
     * ListResourceBundle calls this lazily, the first time a key is looked up, and copies every
     * pair into its own lookup map. After that, lookups on this bundle instance never touch the
     * array again. Each inner array must hold exactly two elements, the String key at index 0 and
     * the value at index 1. A null key or value causes a NullPointerException when that map is
     * built. If a key appears twice, the map keeps the later pair.
     */
    public Object[][] getContents() {
        // Returns the shared static array itself rather than a copy. Static initialization of
        // resources completes before any instance method can run, so the value returned here is
        // never null, even though the field is declared below this method.
        return resources;
    };

    final private static Object[][] resources = {

            {
                    "parameterCheck",
                    "CWLAA2002E: Szintaktikai hiba."
            },

            {
                    "warNotFound",
                    "CWLAA2001E: A(z) {0} WAR f\u00E1jl nem tal\u00E1lhat\u00F3. "
            },

            {
                    "FileNotFound",
                    "CWLAA2024E: A(z) {0} f\u00E1jl nem tal\u00E1lhat\u00F3."
            },

            {
                    "warNotReadable",
                    "CWLAA2006E: A(z) {0} WAR f\u00E1jlt nem lehet olvasni."
            },

            {
                    "resourceUnreadable",
                    "CWLAA2010E: A sz\u00FCks\u00E9ges {0} er\u0151forr\u00E1s nem tal\u00E1lhat\u00F3. "
            },

            {
                    "FileNotReadable",
                    "CWLAA2003E: A(z) {0} f\u00E1jlt nem lehet olvasni."
            },

            {
                    "FileUpdateErr",
                    "CWLAA2008E: A(z) {0} f\u00E1jlt nem lehet friss\u00EDteni."
            },

            {
                    "FileBadlyFormed",
                    "CWLAA2009E: A(z) {0} f\u00E1jl form\u00E1tuma helytelen."
            },

            {
                    "parserError",
                    "CWLAA2005E: A(z) {0} f\u00E1jlt nem lehet elemezni. "
            },

            {
                    "ErrDOMParseAttr",
                    "CWLAA2007E: Hiba t\u00F6rt\u00E9nt a(z) {0} f\u00E1jl attrib\u00FAtumainak elemz\u00E9se k\u00F6zben."
            },

            {
                    "parserBuildError",
                    "CWLAA2004E: A Xerces elemz\u0151t nem lehet \u00F6ssze\u00E1ll\u00EDtani."
            },

            {
                    "SuccessfulXSL",
                    "CWLAA2011I: A(z) {0} XSL \u00E1talak\u00EDt\u00E1sa nem siker\u00FClt."
            },

            {
                    "FailedXSL",
                    "CWLAA2012E: Hiba t\u00F6rt\u00E9nt a(z) {0} f\u00E1jl \u00E1talak\u00EDt\u00E1sa k\u00F6zben."
            },

            {
                    "DeployingComponentWar",
                    "CWLAA2013I: A(z) {0} WAR f\u00E1jl telep\u00EDt\u00E9se."
            },

            {
                    "UnDeployingComponentUID",
                    "CWLAA2014I: A(z) {0} Integrated Solutions Console \u00F6sszetev\u0151 elt\u00E1vol\u00EDt\u00E1sa."
            },

            {
                    "DependancyFound",
                    "CWLAA2016I: Az el\u0151felt\u00E9tel Integrated Solutions Console \u00F6ssztev\u0151ket ennek az \u00F6sszetev\u0151nek a elt\u00E1vol\u00EDt\u00E1sa el\u0151tt kell elt\u00E1vol\u00EDtani."
            },

            {
                    "PreReqsFound",
                    "CWLAA2015I: Az el\u0151felt\u00E9tel Integrated Solutions Console \u00F6ssztev\u0151ket ennek az \u00F6sszetev\u0151nek a telep\u00EDt\u00E9se el\u0151tt kell telep\u00EDteni."
            },

            {
                    "DependancyChkPassed",
                    "CWLAA2018I: Az el\u0151felt\u00E9tel \u00F6sszetev\u0151k ellen\u0151rz\u00E9se siker\u00FClt. Az \u00F6sszetev\u0151 elt\u00E1vol\u00EDthat\u00F3."
            },

            {
                    "PreReqsPassed",
                    "CWLAA2017I: Az el\u0151felt\u00E9tel \u00F6sszetev\u0151k ellen\u0151rz\u00E9se siker\u00FClt. Az \u00F6sszetev\u0151 telep\u00EDthet\u0151."
            },

            {
                    "DependComp",
                    "CWLAA2020I: A(z) {0} Integrated Solutions Console \u00F6sszetev\u0151 egy el\u0151felt\u00E9tel."
            },

            {
                    "PrereqComp",
                    "CWLAA2019I: A(z) {0} Integrated Solutions Console \u00F6sszetev\u0151 egy el\u0151felt\u00E9tel."
            },

            {
                    "ErrParseFile",
                    "CWLAA2021E: Hiba t\u00F6rt\u00E9nt a(z) {0} f\u00E1jl elemz\u00E9se k\u00F6zben."
            },

            {
                    "XMLAccessSuccessDeploy",
                    "CWLAA2023I: A bels\u0151 parancs sikeresen telep\u00EDtette az \u00F6sszetev\u0151t."
            },

            {
                    "ErrXMLAccessDeploy",
                    "CWLAA2022E: A bels\u0151 parancs nem tudja telep\u00EDteni az \u00F6sszetev\u0151t. "
            },

            {
                    "DeployHelpDir",
                    "CWLAA2025I: S\u00FAg\u00F3k\u00E9szletek telep\u00EDt\u00E9se a(z) {0} k\u00F6nyvt\u00E1rba. "
            },

            {
                    "DeployHelp",
                    "CWLAA2026I: S\u00FAg\u00F3k\u00E9szletek telep\u00EDt\u00E9se."
            },

            {
                    "DeployHelpSuccess",
                    "CWLAA2027I: Az Integrated Solutions Console \u00F6sszetev\u0151 s\u00FAg\u00F3k\u00E9szlete sikeresen telep\u00EDtve."
            },

            {
                    "ErrWarEclipse",
                    "CWLAA2028E: Hiba az Integrated Solutions Console \u00F6sszetev\u0151 s\u00FAg\u00F3k\u00E9szlet\u00E9nek kicsomagol\u00E1sa k\u00F6zben. "
            },

            {
                    "ErrStatusGroupUserCreate",
                    "CWLAA2031E: Hiba t\u00F6rt\u00E9nt az \u00E1llapot csoport felhaszn\u00E1l\u00F3i azonos\u00EDt\u00F3 l\u00E9trehoz\u00E1sa k\u00F6zben."
            },

            {
                    "StatusGroupUserCreateSuccess",
                    "CWLAA2030I: Az \u00E1llapot csoport felhaszn\u00E1l\u00F3i azonos\u00EDt\u00F3 sikeresen l\u00E9trehozva. "
            },

            {
                    "StatusGroupUserCreate",
                    "CWLAA2029I: \u00C1llapot csoport felhaszn\u00E1l\u00F3i azonos\u00EDt\u00F3 l\u00E9trehoz\u00E1sa az elk\u00FCld\u00E9s \u00E1llapot enged\u00E9lyez\u00E9s\u00E9hez enn\u00E9l az \u00F6sszetev\u0151n\u00E9l."
            },

            {
                    "PersistingFile",
                    "CWLAA2032I: A(z) {0} f\u00E1jl ment\u00E9se. "
            },

            {
                    "PersistedFile",
                    "CWLAA2033I: A(z) {0} f\u00E1jl elmentve."
            },

            {
                    "ErrUndeployDirCreation",
                    "CWLAA2034E: Hiba t\u00F6rt\u00E9nt a(z) {0} k\u00F6nyvt\u00E1r f\u00E1jlok ment\u00E9s\u00E9hez val\u00F3 l\u00E9trehoz\u00E1sa k\u00F6zben."
            },

            {
                    "ErrPersistFile",
                    "CWLAA2035E: Hiba t\u00F6rt\u00E9nt a(z) {0} f\u00E1jl ment\u00E9se k\u00F6zben."
            },

            {
                    "ErrReadFileinWar",
                    "CWLAA2036E: A(z) {0} f\u00E1jl nem olvashat\u00F3 a(z) {1} WAR f\u00E1jlban."
            },

            {
                    "ErrFileRemoval",
                    "CWLAA2037E: A(z) {0} f\u00E1jlt nem lehet t\u00F6r\u00F6lni."
            },

            {
                    "DependChkRetry",
                    "CWLAA2041I: T\u00E1vol\u00EDtsa el a(z) {1} v\u00E1ltozat\u00FA {0} \u00F6sszetev\u0151t. Ut\u00E1na pr\u00F3b\u00E1lja meg elt\u00E1vol\u00EDtani ezt az \u00F6sszetev\u0151t. "
            },

            {
                    "ErrFileDeletion",
                    "CWLAA2054E: A(z) {0} f\u00E1jl a(z) {1} \u00F6sszetev\u0151ben nem t\u00F6r\u00F6lhet\u0151."
            },

            {
                    "ErrPreReqVerFail",
                    "CWLAA2502E: Ehhez az \u00F6ssztev\u0151h\u00F6z egy el\u0151felt\u00E9tel \u00F6sszetev\u0151re van sz\u00FCks\u00E9g. Az el\u0151felt\u00E9tel \u00F6sszetev\u0151 megfelel\u0151 v\u00E1ltozata m\u00E9g nincs telep\u00EDtve. Telep\u00EDtse a megfelel\u0151 v\u00E1ltozatot, majd pr\u00F3b\u00E1lja \u00FAjra. A napl\u00F3k ellen\u0151rz\u00E9s\u00E9vel hat\u00E1rozza meg a sz\u00FCks\u00E9ges el\u0151felt\u00E9tel \u00F6sszetev\u0151t."
            },

            {
                    "PrereqVersionFail",
                    "CWLAA2038I: A(z) {0} el\u0151felt\u00E9tel \u00F6sszetev\u0151 rossz v\u00E1ltozata van telep\u00EDtve. A sz\u00FCks\u00E9ges v\u00E1ltozat: {1}."
            },

            {
                    "DeployPreReqRetry",
                    "CWLAA2039I: El\u0151sz\u00F6r telep\u00EDtse a(z) {0} el\u0151felt\u00E9tel \u00F6sszetev\u0151 {1} v\u00E1ltozat\u00E1t, majd pr\u00F3b\u00E1lja meg telep\u00EDteni ezt az \u00F6sszetev\u0151t."
            },

            {
                    "DependVersionFail",
                    "CWLAA2040I: A(z) {0} \u00F6sszetev\u0151 {1} v\u00E1ltozata jelenleg egy m\u00E1sik \u00F6sszetev\u0151 el\u0151felt\u00E9tele. "
            },

            {
                    "XMLAccessSuccessUndeploy",
                    "CWLAA2045I: A bels\u0151 parancs sikeresen elt\u00E1vol\u00EDtotta az \u00F6sszetev\u0151t. "
            },

            {
                    "ErrXMLAccessUndeploy",
                    "CWLAA2044E: A bels\u0151 parancs nem tudta elt\u00E1vol\u00EDtani az \u00F6sszetev\u0151t."
            },

            {
                    "HelpsetDeleted",
                    "CWLAA2046I: A(z) {0} s\u00FAg\u00F3k\u00E9szlet t\u00F6rl\u00E9sre ker\u00FClt."
            },

            {
                    "ErrHelpSetDeletion",
                    "CWLAA2048E: A(z) {0} s\u00FAg\u00F3k\u00E9szletet nem lehet elt\u00E1vol\u00EDtani."
            },

            {
                    "StatusGroupUserRemove",
                    "CWLAA2049I: Az \u00F6sszetev\u0151 \u00E1llapot csoport felhaszn\u00E1l\u00F3i azonos\u00EDt\u00F3j\u00E1nak elt\u00E1vol\u00EDt\u00E1sa."
            },

            {
                    "ErrStatusGroupUserRemove",
                    "CWLAA2051E: Hiba az \u00E1llapot csoport felhaszn\u00E1l\u00F3i azonos\u00EDt\u00F3 elt\u00E1vol\u00EDt\u00E1sa k\u00F6zben."
            },

            {
                    "StatusGroupUserRemoveSuccess",
                    "CWLAA2050I: Az \u00E1llapot csoport felhaszn\u00E1l\u00F3i azonos\u00EDt\u00F3 sikeresen elt\u00E1vol\u00EDt\u00E1sra ker\u00FClt."
            },

            {
                    "PersistedFileDeletion",
                    "CWLAA2052I: A(z) {0} f\u00E1jl t\u00F6rl\u00E9se."
            },

            {
                    "PersistedFileDeletionSuccess",
                    "CWLAA2053I: A(z) {0} f\u00E1jl t\u00F6r\u00F6lve."
            },

            {
                    "SuccessComponentDeploy",
                    "CWLAA2055I: A(z) {0} \u00F6sszetev\u0151 sikeresen t\u00F6r\u00F6lve."
            },

            {
                    "SuccessComponentUndeploy",
                    "CWLAA2056I: A(z) {0} \u00F6sszetev\u0151 sikeresen elt\u00E1vol\u00EDtva."
            },

            {
                    "ErrXformingFile",
                    "CWLAA2057E: Hiba a(z) {0} f\u00E1jl \u00E1talak\u00EDt\u00E1sa k\u00F6zben."
            },

            {
                    "ErrAuthCredentials",
                    "CWLAA2058E: Hiteles\u00EDt\u00E9si hiba. A hiteles\u00EDt\u00E9si azonos\u00EDt\u00F3k nem \u00E9rv\u00E9nyesek."
            },

            {
                    "ErrXMLAccess",
                    "CWLAA2059E: A bels\u0151 parancs egy hib\u00E1t adott vissza. A m\u0171velet v\u00E9grehajt\u00E1sa nem siker\u00FClt."
            },

            {
                    "ErrNlsXmlAccessDOM",
                    "CWLAA2060E: Hiba t\u00F6rt\u00E9nt az oldalc\u00EDmek nyelvi v\u00E1ltozatainak feldolgoz\u00E1sa k\u00F6zben."
            },

            {
                    "ErrCompExists",
                    "CWLAA2500E: Ez az \u00F6sszetev\u0151 m\u00E1r telep\u00EDtve van. A rendszer nem v\u00E9gez tov\u00E1bbi m\u0171veletet."
            },

            {
                    "ErrCompNotExists",
                    "CWLAA2504E: Ez az \u00F6sszetev\u0151 nincs telep\u00EDtve, \u00EDgy nem lehet elt\u00E1vol\u00EDtani. A rendszer nem v\u00E9gez tov\u00E1bbi m\u0171veletet."
            },

            {
                    "ErrCompNotDeployedReplace",
                    "CWLAA2075I: A(z) {0} \u00F6sszetev\u0151 nincs telep\u00EDtve, \u00EDgy nem lehet lecser\u00E9lni."
            },

            {
                    "ErrCompNotDeployed",
                    "CWLAA2042I: A(z) {0} \u00F6sszetev\u0151 nincs telep\u00EDtve, \u00EDgy nem t\u00E1vol\u00EDthat\u00F3 el."
            },

            {
                    "ErrCompAlreadyDeployed",
                    "CWLAA2043I: A(z) {0} \u00F6ssztev\u0151 m\u00E1r telep\u00EDtve van. A rendszer nem v\u00E9gez tov\u00E1bbi m\u0171veletet."
            },

            {
                    "HelpSetNotFound",
                    "CWLAA2047I: A(z) {0} s\u00FAg\u00F3k\u00E9szlet nincs telep\u00EDtve, \u00EDgy nem t\u00E1vol\u00EDthat\u00F3 el."
            },

            {
                    "HelpSetNotInstalled",
                    "CWLAA2521I: Az \u00F6sszetev\u0151 s\u00FAg\u00F3 f\u00E1jljai nincsenek telep\u00EDtve, \u00EDgy nem t\u00E1vol\u00EDthat\u00F3k el."
            },

            {
                    "ErrOperation",
                    "CWLAA2073E: A m\u0171velet nem siker\u00FClt."
            },

            {
                    "ErrParserFeature",
                    "CWLAA2074E: Az elemz\u0151 nem t\u00E1mogatja a(z) {0} szolg\u00E1ltat\u00E1st."
            },

            {
                    "ErrValidatingXML",
                    "CWLAA2071E: Az XML f\u00E1jl nem felel meg az Integrated Solutions Console s\u00E9m\u00E1j\u00E1nak."
            },

            {
                    "ErrNls",
                    "CWLAA2070E: Hiba t\u00F6rt\u00E9nt az er\u0151forr\u00E1sk\u00F6teg feldolgoz\u00E1sa k\u00F6zben."
            },

            {
                    "ErrPOST",
                    "CWLAA2072E: Hiba t\u00F6rt\u00E9nt a HTTP POST m\u0171velet k\u00F6zben."
            },

            {
                    "InfoChkLog",
                    "CWLAA2503I: Tov\u00E1bbi r\u00E9szleteket a napl\u00F3f\u00E1jlokban tal\u00E1l."
            },

            {
                    "HelpClassNotFound",
                    "CWLAA2515E: Az Inform\u00E1ci\u00F3s k\u00F6zpont oszt\u00E1ly nem tal\u00E1lhat\u00F3 az Eclipse Help Jar f\u00E1jlban. Az Eclipse kiszolg\u00E1l\u00F3t nem lehet \u00FAjraind\u00EDtani."
            },

            {
                    "MethodNotFound",
                    "CWLAA2516E: A Main met\u00F3dus nem tal\u00E1lhat\u00F3 meg az Eclipse Help Jar f\u00E1jlban. Az Eclipse kiszolg\u00E1l\u00F3t nem lehet \u00FAjraind\u00EDtani."
            },

            {
                    "InvocationTargetException",
                    "CWLAA2517E: A Target f\u0151 met\u00F3dus nem tal\u00E1lhat\u00F3 meg az Eclipse Help Jar f\u00E1jlban. Az Eclipse kiszolg\u00E1l\u00F3t nem lehet \u00FAjraind\u00EDtani."
            },

            {
                    "IllegalAccessException",
                    "CWLAA2519E: \u00C9rv\u00E9nytelen hozz\u00E1f\u00E9r\u00E9s kiv\u00E9tel az Eclipse Help Jar f\u00E1jl hozz\u00E1f\u00E9r\u00E9se k\u00F6zben. Az Eclipse kiszolg\u00E1l\u00F3t nem lehet \u00FAjraind\u00EDtani."
            },

            {
                    "MalformedURLException",
                    "CWLAA2518E: Az Eclipse Jar f\u00E1jl URL c\u00EDme helytelen. Az Eclipse kiszolg\u00E1l\u00F3t nem lehet \u00FAjraind\u00EDtani."
            },

            {
                    "InterruptedException",
                    "CWLAA2520E: A sz\u00E1l alv\u00E1s megszak\u00EDtva. Lehet hogy Eclipse kiszolg\u00E1l\u00F3 nem indult \u00FAjra a le\u00E1ll\u00EDt\u00E1s ut\u00E1n."
            },

            {
                    "ErrXmlAcc",
                    "CWLAA2506E: Bels\u0151 hiba t\u00F6rt\u00E9nt a m\u0171velet v\u00E9grehajt\u00E1sa k\u00F6zben."
            },

            {
                    "InfoXmlAcc",
                    "CWLAA2507I: A bels\u0151 m\u0171velet sikeresen v\u00E9grehajt\u00E1sra ker\u00FClt."
            },

            {
                    "InfoFullSuccess",
                    "CWLAA2508I: A teljes m\u0171velet sikeresen v\u00E9grehajt\u00E1sra ker\u00FClt."
            },

            {
                    "ErrStatusUserCreate",
                    "CWLAA2510E: A f\u0151 telep\u00EDt\u00E9si m\u0171velet sikeresen v\u00E9grehajt\u00E1sra ker\u00FClt, de az \u00F6sszetev\u0151 \u00E1llapot felhaszn\u00E1l\u00F3i csoportj\u00E1nak l\u00E9trehoz\u00E1sa k\u00F6zben hiba t\u00F6rt\u00E9nt. További részletekért nézze meg a naplófájlokat."
            },

            {
                    "ErrRemoveHelp",
                    "CWLAA2511E: A f\u0151 elt\u00E1vol\u00EDt\u00E1si m\u0171velet sikeresen v\u00E9grehajt\u00E1sra ker\u00FClt, de a súgófájlok eltávolítása közben hiba történt. További részletekért nézze meg a naplófájlokat."
            },

            {
                    "ErrRemoveDesc",
                    "CWLAA2513E: A f\u0151 telep\u00EDt\u00E9si m\u0171velet sikeresen v\u00E9grehajt\u00E1sra ker\u00FClt, de az \u00F6sszetev\u0151 egyik XML le\u00EDr\u00F3j\u00E1nak t\u00F6rl\u00E9se k\u00F6zben hiba t\u00F6rt\u00E9nt. További részletekért nézze meg a naplófájlokat."
            },

            {
                    "ErrRemoveStatusUser",
                    "CWLAA2512E: A f\u0151 elt\u00E1vol\u00EDt\u00E1si m\u0171velet sikeresen v\u00E9grehajt\u00E1sra ker\u00FClt, de az \u00F6sszetev\u0151 \u00E1llapot felhaszn\u00E1l\u00F3i csoportj\u00E1nak elt\u00E1vol\u00EDt\u00E1sa k\u00F6zben hiba t\u00F6rt\u00E9nt. További részletekért nézze meg a naplófájlokat."
            },

            {
                    "ErrDependChkFail",
                    "CWLAA2505E: Egy m\u00E1sik telep\u00EDtett \u00F6ssztev\u0151nek sz\u00FCks\u00E9ge van erre az \u00F6sszetev\u0151re. El\u0151sz\u00F6r t\u00E1vol\u00EDtsa el az \u00F6sszes f\u00FCgg\u0151 \u00F6sszetev\u0151t, majd pr\u00F3b\u00E1lja meg elt\u00E1vol\u00EDtani ezt az \u00F6ssztev\u0151t."
            },

            {
                    "ErrPreReqFail",
                    "CWLAA2501E: Ehhez az \u00F6sszetev\u0151h\u00F6z egy olyan el\u0151felt\u00E9tel \u00F6sszetev\u0151re van sz\u00FCks\u00E9g, amely m\u00E9g nincs telep\u00EDtve. El\u0151sz\u00F6r telep\u00EDtse az el\u0151felt\u00E9tel \u00F6sszetev\u0151t, majd pr\u00F3b\u00E1lja \u00FAjra. A napl\u00F3k ellen\u0151rz\u00E9s\u00E9vel hat\u00E1rozza meg a sz\u00FCks\u00E9ges el\u0151felt\u00E9tel \u00F6sszetev\u0151t."
            },

            {
                    "ErrDeployHelp",
                    "CWLAA2509E: A f\u0151 telep\u00EDt\u00E9si m\u0171velet sikeresen v\u00E9grehajt\u00E1sra ker\u00FClt, de a s\u00FAg\u00F3f\u00E1jlok telep\u00EDt\u00E9se k\u00F6zben hiba t\u00F6rt\u00E9nt. További részletekért nézze meg a naplófájlokat."
            },

            {
                    "ErrXMLValid",
                    "CWLAA2514E: N\u00E9h\u00E1ny XML f\u00E1jl \u00E9rv\u00E9nytelen. R\u00E9szletes inform\u00E1ci\u00F3kat a napl\u00F3ban tal\u00E1l."
            }
	   };

}
