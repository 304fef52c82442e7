/*
 * Supplies the Russian text for the tasking message keys through java.util.ResourceBundle, which
 * chooses this class by its _ru suffix when the locale is Russian. ListResourceBundle reads the
 * table from getContents on first lookup and serves getString from the map it builds. Keys not
 * present here are resolved through the parent bundle chain.
 */
package com.ibm.isc.base.mesg.resources;

import java.util.ListResourceBundle;

/**
 * Contains messages issued by tasking classes during the processing of 
 * an Action request.
 */
public class TaskingMessages_ru extends ListResourceBundle
{
     /**
      * Exposes the shared table to ListResourceBundle, which turns it into its lookup map a single
      * time per bundle instance.
      */
     public Object[][] getContents() { return resources; }

     /**
      * Keys and CWLAA identifiers match those in the Polish and Portuguese bundles, while the
      * placeholder indices {0} and {1} keep the meaning callers give them by position. The escaped
      * \" sequences in the listener messages become literal quotation marks in the returned text.
      * The trailing spaces in COMMAND_FAILED and NULL_PORTLET_INSTANCE are part of the stored
      * string and are returned as they are.
      */
     private static final Object[][] resources =
     {
         {"MISSING_ACCESS","CWLAA1002E: У пользователя {0} нет прав на выполнение запрошенной операции."},
         {"UNEXPECTED","CWLAA1001E: Возникла непредвиденная ошибка. Обратитесь в службу поддержки."},
         {"PAGE_NOT_FOUND","CWLAA1004E: Базовая страница {0} не найдена. Возможно, у пользователя нет прав на просмотр страницы."},
         {"TEMPLATE_UID_INFO","CWLAA1005I: Требуется открыть базовая страница {0}."},
         {"REDIRECT","CWLAA1006E: При создании URL перенаправления возникла ошибка. Обратитесь в службу поддержки."},
         {"CREATE_URL","CWLAA1007E: При создании перенаправления для URL возникла ошибка."},
         {"NO_PAGE_UID_FOUND","CWLAA1008E: В URL запроса не указан UID запрошенной страницы."},
         {"ACTION_FAILED","CWLAA1009E: При передаче действия в портлет возникла ошибка."},
         {"PORTLET_DISCOVERY_FAILED","CWLAA1010E: При поиске экземпляров портлетов на странице возникла ошибка в хранилище данных."},
         {"NOTIFY_LISTENER_FAILED_DB","CWLAA1011E: При уведомлении получателя событий экземпляра портлета о событии \"закрыть\" возникла ошибка в хранилище данных."},
         {"LISTENER_UNEXPECTED_ERROR","CWLAA1012E: При получении события \"закрыть\" в получателе событий экземпляра портлета возникла ошибка."},
         {"AUTO_PAGE_DELETE_FAILED","CWLAA1013E: При удалении страниц после завершения сеанса работы пользователя возникла ошибка."},
         {"MODEL_ERROR","CWLAA1014E: При опросе модели портала возникла ошибка."},
         {"PORTLET_TITLE_ERROR_DB","CWLAA1015E: При извлечении заголовка портлета {0} возникла ошибка в хранилище данных."},
         {"COMMAND_EXCEPTION","CWLAA1016E: Возникла исключительная ситуация CommandException. Запрошенную операцию выполнить не удалось."},
         {"COMMAND_FAILED_EXCEPTION","CWLAA1017E: Возникла исключительная ситуация CommandFailedException. Запрошенную операцию выполнить не удалось."},
         {"COMMAND_FAILED","CWLAA1003E: Запрошенная операция не выполнена. Обратитесь в службу поддержки. "},
         {"PORTLET_NOT_CREATED","CWLAA1019E: Настроенный портлет {1} в приложении {0} не удалось запустить в контексте."},
         {"PAGE_NOT_CREATED","CWLAA1020E: Страницу {0} не удалось создать в контексте."},
         {"NULL_PORTLET_INSTANCE","CWLAA1021E: В запросе не указан портлет. "},
         {"NULL_PAGE_HANDLE","CWLAA1022E: В запросе не указана страница."},
         {"PORTLET_APPL_NOT_FOUND","CWLAA1023E: Приложение {0} настроенного портлета не установлено."},
         {"PORTLET_NOT_FOUND","CWLAA1024E: Настроенный портлет {0} не найден в указанном приложении."}
     };
}
