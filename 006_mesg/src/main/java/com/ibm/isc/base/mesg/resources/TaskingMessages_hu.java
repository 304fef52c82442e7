/*
 * Supplies the Hungarian texts for the tasking message keys as a java.util.ListResourceBundle,
 * found by ResourceBundle.getBundle for Hungarian locales under the base name TaskingMessages.
 * Keys missing here are resolved from a parent bundle. getContents exposes the static key/text
 * table, and the framework builds its lookup map from that table on first use. Callers format the
 * {0} and {1} placeholders in the returned texts.
 */
package com.ibm.isc.base.mesg.resources;

import java.util.ListResourceBundle;

/**
 * The _hu suffix after the base name is what ties this bundle to Hungarian locales; renaming the
 * class breaks that lookup.
 */
public class TaskingMessages_hu extends ListResourceBundle
{

    /**
     * ListResourceBundle requires this override, and it is the only source of this bundle's
     * entries.
     */
    @Override
    public Object[][] getContents()
    {
        // Hands out the shared static array itself on every call. A null key or value in it causes
        // a NullPointerException when the bundle first loads its map, and a repeated key keeps
        // only one of its texts.
        return resources;
    }

    private static final Object[][] resources =
    { 
        { "ACTION_FAILED", "CWLAA1009E: Hiba t\u00f6rt\u00e9nt egy m\u0171velet port\u00e1l kisalkalmaz\u00e1shoz k\u00fcld\u00e9se k\u00f6zben." },
        { "AUTO_PAGE_DELETE_FAILED", "CWLAA1013E: Hiba t\u00f6rt\u00e9nt az oldalak t\u00f6rl\u00e9sekor a felhaszn\u00e1l\u00f3i szekci\u00f3 befejez\u00e9se ut\u00e1n." },
        { "COMMAND_EXCEPTION", "CWLAA1016E: CommandException kiv\u00e9tel. A k\u00e9rt m\u0171veletet nem lehet v\u00e9grehajtani." },
        { "COMMAND_FAILED", "CWLAA1003E: A k\u00e9rt m\u0171velet v\u00e9grehajt\u00e1sa nem siker\u00fclt. L\u00e9pjen kapcsolatba a szolg\u00e1ltat\u00e1s k\u00e9pvisel\u0151vel." },
        { "COMMAND_FAILED_EXCEPTION", "CWLAA1017E: CommandFailedException kiv\u00e9tel. A k\u00e9rt m\u0171veletet nem lehet v\u00e9grehajtani." },
        { "CREATE_URL", "CWLAA1007E: Hiba az URL \u00e1tir\u00e1ny\u00edt\u00e1s\u00e1nak l\u00e9trehoz\u00e1sa k\u00f6zben." },
        { "LISTENER_UNEXPECTED_ERROR", "CWLAA1012E: Az egyik port\u00e1l kisalkalmaz\u00e1s p\u00e9ld\u00e1ny figyel\u0151 hib\u00e1t jelzett egy bez\u00e1r\u00e1s esem\u00e9ny fogad\u00e1sa k\u00f6zben." },
        { "MISSING_ACCESS", "CWLAA1002E: A(z) {0} felhaszn\u00e1l\u00f3 nem rendelkezik a k\u00e9r m\u0171velet v\u00e9grehajt\u00e1s\u00e1hoz sz\u00fcks\u00e9ges enged\u00e9llyel." },
        { "MODEL_ERROR", "CWLAA1014E: Hiba t\u00f6rt\u00e9nt a port\u00e1l modell lek\u00e9rdez\u00e9se k\u00f6zben." },
        { "NOTIFY_LISTENER_FAILED_DB", "CWLAA1011E: Hiba t\u00f6rt\u00e9nt az adatt\u00e1rol\u00f3ban, mik\u00f6zben a rendszer egy port\u00e1l kisalkalmaz\u00e1s p\u00e9ld\u00e1ny figyel\u0151t \u00e9rtes\u00edtett egy bez\u00e1r\u00e1s esem\u00e9nyr\u0151l." },
        { "NO_PAGE_UID_FOUND", "CWLAA1008E: A k\u00e9rt oldal UID-je hi\u00e1nyzik a k\u00e9r\u00e9s URL c\u00edmb\u0151l." },
		{ "NULL_PAGE_HANDLE", "CWLAA1022E: Nincs c\u00e9l oldal megadva a k\u00e9r\u00e9sben." },
		{ "NULL_PORTLET_INSTANCE", "CWLAA1021E: Nincs c\u00e9l port\u00e1l kisalkalmaz\u00e1s megadva a k\u00e9r\u00e9sben. " },
		{ "PAGE_NOT_CREATED", "CWLAA1020E: A(z) {0} oldal nem ind\u00edthat\u00f3 el a k\u00f6rnyezetben." },
        { "PAGE_NOT_FOUND", "CWLAA1004E: A(z) {0} alapoldal nem tal\u00e1lhat\u00f3. Lehet hogy a felhaszn\u00e1l\u00f3 nem rendelkezik a megfelel\u0151 enged\u00e9llyel az oldal megjelen\u00edt\u00e9s\u00e9hez." },
		{ "PORTLET_APPL_NOT_FOUND", "CWLAA1023E: A(z) {0} t\u00e9nyleges port\u00e1lalkalmaz\u00e1s nincs telep\u00edtve." },
        { "PORTLET_DISCOVERY_FAILED", "CWLAA1010E: Hiba t\u00f6rt\u00e9nt az adatt\u00e1rol\u00f3ban az oldal port\u00e1l kisalkalmaz\u00e1s p\u00e9ld\u00e1nyainak felfedez\u00e9se k\u00f6zben." },
		{ "PORTLET_NOT_CREATED", "CWLAA1019E: A(z) {1} t\u00e9nyleges port\u00e1l kisalkalmaz\u00e1s a(z) {0} t\u00e9nyleges port\u00e1lalkalmaz\u00e1sban nem ind\u00edthat\u00f3 el a k\u00f6rnyezetben." },
		{ "PORTLET_NOT_FOUND", "CWLAA1024E: A(z) {0} t\u00e9nyleges port\u00e1l kisalkalmaz\u00e1s nem tal\u00e1lhat\u00f3 a megadott t\u00e9nyeleges port\u00e1lalkalmaz\u00e1sban." },
        { "PORTLET_TITLE_ERROR_DB", "CWLAA1015E: Hiba t\u00f6rt\u00e9nt az adatt\u00e1rol\u00f3ban a(z) {0} port\u00e1l kisalkalmaz\u00e1s c\u00edm\u00e9nek visszakeres\u00e9se k\u00f6zben." },
        { "REDIRECT", "CWLAA1006E: Hiba az \u00e1tir\u00e1ny\u00edt\u00e1s URL l\u00e9trehoz\u00e1sa k\u00f6zben. L\u00e9pjen kapcsolatba a szolg\u00e1ltat\u00e1s k\u00e9pvisel\u0151vel." },
        { "TEMPLATE_UID_INFO", "CWLAA1005I: Az ind\u00edtand\u00f3 alapoldal: {0}." },
        { "UNEXPECTED", "CWLAA1001E: V\u00e1ratlan hiba. L\u00e9pjen kapcsolatba a szolg\u00e1ltat\u00e1s k\u00e9pvisel\u0151vel." },
    };     
}
