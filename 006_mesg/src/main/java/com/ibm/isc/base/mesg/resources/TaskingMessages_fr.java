/*
 * Supplies the French texts for the tasking message keys as a java.util.ListResourceBundle, so
 * ResourceBundle.getBundle can resolve it for French locales under the base name TaskingMessages
 * and fall back to a parent bundle for keys it lacks. The bundle framework calls getContents,
 * which hands back the static key/text table below. Callers then look texts up by key and fill the
 * {0} and {1} placeholders themselves.
 */
package com.ibm.isc.base.mesg.resources;

import java.util.ListResourceBundle;

/**
 * The class name must stay the base name plus the _fr locale suffix, or locale-based lookup will
 * not find this bundle.
 */
public class TaskingMessages_fr extends ListResourceBundle
{

    @Override
    public Object[][] getContents()
    {
        // Returns the same static array on every call rather than a new one. ListResourceBundle
        // turns it into its key map on the first lookup; a null key or value there raises
        // NullPointerException, and a duplicated key keeps only one of its texts.
        return resources;
    }

    /**
     * Each row is {key, text}, and the keys match the other language bundles. Doubled apostrophes
     * appear only in texts that have placeholders: under java.text.MessageFormat, L''utilisateur
     * {0} with "admin" gives L'utilisateur admin. In PORTLET_NOT_CREATED, {1} is the portlet and
     * {0} the application, so the arguments ("appA", "p1") put p1 first in the sentence.
     */
    private static final Object[][] resources =
    { 
        { "ACTION_FAILED", "CWLAA1009E : Erreur lors de l'envoi d'une action \u00E0 un portlet." },
        { "AUTO_PAGE_DELETE_FAILED", "CWLAA1013E : Erreur lors de la suppression de pages apr\u00E8s la fin d'une session utilisateur." },
        { "COMMAND_EXCEPTION", "CWLAA1016E : Erreur de type CommandException.  L'action demand\u00E9e ne peut pas \u00EAtre ex\u00E9cut\u00E9e." },
        { "COMMAND_FAILED", "CWLAA1003E : L'action demand\u00E9e a \u00E9chou\u00E9.  Prenez contact avec votre technicien de maintenance. " },
        { "COMMAND_FAILED_EXCEPTION", "CWLAA1017E : Erreur de type CommandFailedException.  L'action demand\u00E9e ne peut pas \u00EAtre ex\u00E9cut\u00E9e." },
        { "CREATE_URL", "CWLAA1007E : Erreur lors de la cr\u00E9ation des donn\u00E9es de r\u00E9acheminement de l'adresse URL." },
        { "LISTENER_UNEXPECTED_ERROR", "CWLAA1012E : Un programme d'\u00E9coute d'instance de portlet a g\u00E9n\u00E9r\u00E9 une erreur lors de la r\u00E9ception d'un \u00E9v\u00E9nement clos." },
        { "MISSING_ACCESS", "CWLAA1002E : L''utilisateur {0} n''est pas autoris\u00E9 \u00E0 ex\u00E9cuter l''action demand\u00E9e." },
        { "MODEL_ERROR", "CWLAA1014E : Erreur lors de la requ\u00EAte d'un mod\u00E8le de portail." },
        { "NOTIFY_LISTENER_FAILED_DB", "CWLAA1011E : Erreur du r\u00E9f\u00E9rentiel de donn\u00E9es lors de la notification d'un \u00E9v\u00E9nement clos \u00E0 un programme d'\u00E9coute d'instance de portlet." },
        { "NO_PAGE_UID_FOUND", "CWLAA1008E : L'identificateur (UID) de la page demand\u00E9e est absent de l'adresse URL indiqu\u00E9e dans la requ\u00EAte." },
		{ "NULL_PAGE_HANDLE", "CWLAA1022E : Aucune page cible n'a \u00E9t\u00E9 indiqu\u00E9e dans la requ\u00EAte." },
		{ "NULL_PORTLET_INSTANCE", "CWLAA1021E : Aucun portlet cible n'a \u00E9t\u00E9 indiqu\u00E9 dans la requ\u00EAte. " },
		{ "PAGE_NOT_CREATED", "CWLAA1020E : Impossible de lancer la page {0} en contexte." },
        { "PAGE_NOT_FOUND", "CWLAA1004E : La page de base {0} est introuvable. L'utilisateur n'est peut-\u00EAtre pas autoris\u00E9 \u00E0 afficher cette page." },
		{ "PORTLET_APPL_NOT_FOUND", "CWLAA1023E : L''application de portlet concret {0} n''est pas install\u00E9e." },
        { "PORTLET_DISCOVERY_FAILED", "CWLAA1010E : Erreur du r\u00E9f\u00E9rentiel de donn\u00E9es lors de la recherche des instances de portlet dans la page." },
		{ "PORTLET_NOT_CREATED", "CWLAA1019E : Le portlet concret {1} de l''application de portlet concret {0} ne peut pas \u00EAtre lanc\u00E9e en contexte." },
		{ "PORTLET_NOT_FOUND", "CWLAA1024E : Le portlet concret {0} est introuvable dans l'application de portlet concret indiqu\u00E9e." },
        { "PORTLET_TITLE_ERROR_DB", "CWLAA1015E : Erreur du r\u00E9f\u00E9rentiel de donn\u00E9es lors de l''extraction du titre de portlet {0}." },
        { "REDIRECT", "CWLAA1006E : Incident lors de la cr\u00E9ation de l'adresse URL de r\u00E9acheminement.  Prenez contact avec votre technicien de maintenance." },
        { "TEMPLATE_UID_INFO", "CWLAA1005I : La page de base \u00E0 lancer est {0}." },
        { "UNEXPECTED", "CWLAA1001E : Erreur inattendue.  Prenez contact avec votre technicien de maintenance." },
    };
}
