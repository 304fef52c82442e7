/*
 * Supplies the Italian texts for the tasking message keys as a java.util.ListResourceBundle,
 * picked by ResourceBundle.getBundle for Italian locales under the base name TaskingMessages. Any
 * key absent here falls back to a parent bundle. The framework reads the static key/text table
 * through getContents, and callers substitute the {0} and {1} placeholders in the texts they
 * fetch.
 */
package com.ibm.isc.base.mesg.resources;

import java.util.ListResourceBundle;

/**
 * Locale lookup depends on the class name being exactly the base name plus _it.
 */
public class TaskingMessages_it extends ListResourceBundle
{

    @Override
    public Object[][] getContents()
    {
        // Returns the static table directly, with no copy per call. ListResourceBundle builds its
        // key map from it on first lookup, throwing NullPointerException for a null key or value.
        return resources;
    }

    /**
     * Rows pair a key with a text that starts with a message code, and the keys match the French
     * and Hungarian bundles. Texts with placeholders double their apostrophes: under
     * java.text.MessageFormat, L''utente {0} with "admin" becomes L'utente admin. Texts without
     * placeholders keep single apostrophes. In PORTLET_NOT_CREATED, ("appA", "p1") yields il
     * portlet concreto p1 nell'applicazione portlet concreta appA.
     */
    private static final Object[][] resources =
    { 
        { "ACTION_FAILED", "CWLAA1009E: Si \u00E8 verificato un errore durante l'invio di un'azione a un portlet." },
        { "AUTO_PAGE_DELETE_FAILED", "CWLAA1013E: Si \u00E8 verificato un errore durante l'eliminazione di pagine dopo la fine di una sessione utente." },
        { "COMMAND_EXCEPTION", "CWLAA1016E: Si \u00E8 verificata un'eccezione CommandException.  L'azione richiesta non pu\u00F2 essere eseguita." },
        { "COMMAND_FAILED", "CWLAA1003E: L'azione richiesta non \u00E8 riuscita.  Rivolgersi a un rappresentante dell'assistenza." },
        { "COMMAND_FAILED_EXCEPTION", "CWLAA1017E: Si \u00E8 verificata un'eccezione CommandFailedException.  L'azione richiesta non pu\u00F2 essere eseguita." },
        { "CREATE_URL", "CWLAA1007E: Si \u00E8 verificato un errore durante la creazione del reindirizzamento per l'URL." },
        { "LISTENER_UNEXPECTED_ERROR", "CWLAA1012E: Un listener di istanza di portlet ha generato un errore durante la ricezione di un evento chiuso." },
        { "MISSING_ACCESS", "CWLAA1002E: L''utente {0} non ha l''autorizzazione per eseguire l''azione richiesta." },
        { "MODEL_ERROR", "CWLAA1014E: Si \u00E8 verificato un errore durante la query di un modello di portale." },
        { "NOTIFY_LISTENER_FAILED_DB", "CWLAA1011E: Si \u00E8 verificato un errore durante la notifica di un evento chiuso a un listener di istanza di portlet." },
        { "NO_PAGE_UID_FOUND", "CWLAA1008E: L'UID per la pagina richiesta manca dall'URL di richiesta." },
		{ "NULL_PAGE_HANDLE", "CWLAA1022E: Nella richiesta non \u00E8 stata specificata una pagina di destinazione." },
		{ "NULL_PORTLET_INSTANCE", "CWLAA1021E: Nella richiesta non \u00E8 stato specificato un portlet di destinazione." },
        { "PAGE_NOT_CREATED", "CWLAA1020E: Non \u00E8 stato possibile aprire la pagina {0} nel contesto."},
        { "PAGE_NOT_FOUND", "CWLAA1004E: La pagina di base {0} non \u00E8 stata trovata. L'utente potrebbe non avere autorizzazioni sufficienti a visualizzare la pagina." },
		{ "PORTLET_APPL_NOT_FOUND", "CWLAA1023E: L''applicazione portlet concreta {0} non \u00E8 installata." },
        { "PORTLET_DISCOVERY_FAILED", "CWLAA1010E: Si \u00E8 verificato un errore nel repository di dati durante la scoperta delle istanze di portlet sulla pagina." },
		{ "PORTLET_NOT_CREATED", "CWLAA1019E: Non \u00E8 stato possibile aprire il portlet concreto {1} nell''applicazione portlet concreta {0} nel contesto." },
		{ "PORTLET_NOT_FOUND", "CWLAA1024E: Il portlet concreto {0} non \u00E8 stato trovato nell'applicazione portlet concreta specificata." },
        { "PORTLET_TITLE_ERROR_DB", "CWLAA1015E: Si \u00E8 verificato un errore nel repository di dati durante il richiamo del titolo del portlet {0}." },
        { "REDIRECT", "CWLAA1006E: Si \u00E8 verificato un problema durante la creazione dell'URL di reindirizzamento.  Rivolgersi a un rappresentante dell'assistenza." },
        { "TEMPLATE_UID_INFO", "CWLAA1005I: La pagina di base da aprire \u00E8 {0} ." },
        { "UNEXPECTED", "CWLAA1001E: Si \u00E8 verificato un errore imprevisto.  Rivolgersi a un rappresentante dell'assistenza." },
    };     
}
