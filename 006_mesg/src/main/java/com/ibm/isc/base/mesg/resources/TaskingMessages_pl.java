/*
 * Supplies the Polish text for the tasking message keys through java.util.ResourceBundle, which
 * selects this class by its _pl suffix when the requested locale is Polish. ListResourceBundle
 * calls getContents once, on the first lookup, and builds a key-to-message map from it. Later
 * getString calls are answered from that map, and a key missing here is looked up in the parent
 * bundle chain, failing with MissingResourceException only if no bundle in the chain has it.
 */
package com.ibm.isc.base.mesg.resources;

import java.util.ListResourceBundle;

/**
 * Contains messages issued by tasking classes during the processing of 
 * an Action request.
 */
public class TaskingMessages_pl extends ListResourceBundle
{
     /**
      * Hands the shared static table to ListResourceBundle, which copies each pair into its own
      * lookup map. A null key or null message in the table makes that load throw
      * NullPointerException.
      */
     public Object[][] getContents() { return resources; }

     /**
      * Each row is a {key, message} pair. The key is what callers pass to getString and matches
      * the keys used in the Portuguese and Russian bundles. The message keeps its identifier
      * prefix, such as CWLAA1002E, exactly as it appears in those bundles. Placeholders like {0}
      * and {1} stay as literal text here and are filled in wherever the message is formatted. For
      * example, PORTLET_NOT_CREATED takes the application in {0} and the portlet in {1}.
      */
     private static final Object[][] resources =
     {
         {"MISSING_ACCESS","CWLAA1002E: Użytkownik {0} nie ma uprawnień do wykonania żądanej akcji."},
         {"UNEXPECTED","CWLAA1001E: Wystąpił nieoczekiwany błąd. Skontaktuj się z Inżynierem Serwisu."},
         {"PAGE_NOT_FOUND","CWLAA1004E: Nie można znaleźć strony podstawowej {0}. Być może użytkownik nie ma uprawnień do jej przeglądania."},
         {"TEMPLATE_UID_INFO","CWLAA1005I: Strona podstawowa, która zostanie uruchomiona: {0}."},
         {"REDIRECT","CWLAA1006E: Wystąpił błąd podczas tworzenia adresu URL przekierowania.  Skontaktuj się z Inżynierem Serwisu."},
         {"CREATE_URL","CWLAA1007E: Wystąpił błąd podczas tworzenia przekierowania dla adresu URL."},
         {"NO_PAGE_UID_FOUND","CWLAA1008E: W adresie URL żądania nie ma identyfikatora UID żądanej strony."},
         {"ACTION_FAILED","CWLAA1009E: Wystąpił błąd podczas wysyłania akcji do portletu."},
         {"PORTLET_DISCOVERY_FAILED","CWLAA1010E: Wystąpił błąd w repozytorium danych podczas wykrywania instancji portletu na tej stronie."},
         {"NOTIFY_LISTENER_FAILED_DB","CWLAA1011E: Wystąpił błąd w repozytorium danych podczas wysyłania do funkcji nasłuchiwania instancji portletu powiadomienia o zdarzeniu zamknięcia."},
         {"LISTENER_UNEXPECTED_ERROR","CWLAA1012E: Funkcja nasłuchiwania instancji portletu wygenerowała błąd podczas odbierania powiadomienia o zdarzeniu zamknięcia."},
         {"AUTO_PAGE_DELETE_FAILED","CWLAA1013E: Wystąpił błąd podczas usuwania stron po zakończeniu sesji użytkownika."},
         {"MODEL_ERROR","CWLAA1014E: Wystąpił błąd podczas wysyłania zapytania do modelu portalu."},
         {"PORTLET_TITLE_ERROR_DB","CWLAA1015E: Wystąpił błąd w repozytorium danych podczas wczytywania tytułu portletu {0}."},
         {"COMMAND_EXCEPTION","CWLAA1016E: Wystąpił wyjątek CommandException. Nie można wykonać żądanej akcji."},
         {"COMMAND_FAILED_EXCEPTION","CWLAA1017E: Wystąpił wyjątek CommandFailedException. Nie można wykonać żądanej akcji."},
         {"COMMAND_FAILED","CWLAA1003E: Żądana akcja nie powiodła się. Skontaktuj się z Inżynierem Serwisu."},
         {"PORTLET_NOT_CREATED","CWLAA1019E: Nie można uruchomić portletu konkretnego {1} w aplikacji portletu konkretnego {0} w kontekście."},
         {"PAGE_NOT_CREATED","CWLAA1020E: Nie można uruchomić strony {0} w kontekście."},
         {"NULL_PORTLET_INSTANCE","CWLAA1021E: W żądaniu nie określono portletu docelowego. "},
         {"NULL_PAGE_HANDLE","CWLAA1022E: W żądaniu nie określono strony docelowej."},
         {"PORTLET_APPL_NOT_FOUND","CWLAA1023E: Nie zainstalowano aplikacji portletu konkretnego {0}."},
         {"PORTLET_NOT_FOUND","CWLAA1024E: Nie znaleziono portletu konkretnego {0} w określonej aplikacji portletu konkretnego."}
     };
}
