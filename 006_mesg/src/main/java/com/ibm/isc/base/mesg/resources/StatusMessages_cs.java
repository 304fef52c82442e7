/*
 * Holds the Czech texts for the same eleven status keys as StatusMessages, which
 * ResourceBundle.getBundle uses as this bundle's parent for any key missing here.
 */
package com.ibm.isc.base.mesg.resources;

import java.util.ListResourceBundle;

public class StatusMessages_cs extends ListResourceBundle {
	/**
	 * Returns the shared static table; ListResourceBundle indexes it on the first lookup.
	 */
	public Object[][] getContents() {
		return resources;
	}

	/**
	 * Each {0} placeholder is kept, so callers pass the same format arguments as for the English
	 * text. The last row needs no trailing comma.
	 */
	private static final Object[][] resources = {

	{ "ErrAddUserGrp", "CWLAA4005E: Chyba při přidávání uživatele do skupiny." },
	{ "ErrCreatingCredSlot", "CWLAA4007E: Chyba při vytváření slotu pověření." },
	{ "ErrDeleteSlot", "CWLAA4009E: Chyba při odstraňování slotu pověření." },
	{ "ErrExecutingCmd", "CWLAA4004E: Chyba při provádění příkazu." },
	{ "ErrGettingCred", "CWLAA4008E: Chyba při načítání pověření." },
	{ "ErrModifyCredential", "CWLAA4006E: Chyba při úpravě pověření." },
	{ "ErrNewCmd", "CWLAA4003E: Chyba při vytváření nového příkazu." },
	{ "InfoStatusServiceDiscontinued", "CWLAA4010I: Stavová služba již v ISC v6 nepokračuje. Tato metoda nebude dělat nic a vrátí pouze {0}." },
	{ "findCredentialSlotConfig", "CWLAA4008E: Chyba při zjišťování slotu pověření." },
	{ "httpReturnCode", "CWLAA4002E: Návratový kód HTTP {0}." },
	{ "internalServerError", "CWLAA4001E: Došlo k interní chybě serveru." }
	};
}
