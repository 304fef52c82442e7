/*
 * Supplies the Russian texts of the EJPTM error messages as a ListResourceBundle.
 * ResourceBundle.getBundle picks this class for a Russian locale by its _ru suffix. It calls
 * getContents once to load the key-value pairs and then answers getString lookups from them. Keys
 * missing here fall back to the parent bundle, if the family has one.
 */
package com.ibm.isc.extensions.resources;

import java.util.ListResourceBundle;

public class ISCAPIMessages_ru extends ListResourceBundle
{
  /**
   * Hands the static table to ListResourceBundle, which copies it into its own lookup map on the
   * first lookup. A null key or value in the table makes that load throw NullPointerException.
   */
  public Object[][] getContents() { return _v; }

  /**
   * Each row is {key, pattern}. The digit at the end of each key equals the count of {n}
   * placeholders in its pattern: ERROR_COULD_NOT_ADD_PORTLET_3 takes {0}, {1} and {2}, while
   * ERROR_COULD_NOT_SET_PAGE_0 takes none. Each EJPTM code prefix is the same as in the other
   * language files shown, so one error carries one ID in every locale. The order of rows does not
   * affect lookup.
   */
  private static final Object _v[][] = {
    { "ERROR_COULD_NOT_ADD_PAGE_2",  "EJPTM0012E: Страница {0} не может быть добавлена в {1}." } , 
    { "ERROR_COULD_NOT_ADD_PORTLET_3",  "EJPTM0000E: Портлет {0} не может быть запущен в {1} по {2}." } , 
    { "ERROR_COULD_NOT_CREATE_PROPERTY_VALUES_FROM_CONTEXT_1",  "EJPTM0013E: Не удалось создать PropertyValue[] из Context {0}." } , 
    { "ERROR_COULD_NOT_DISCOVER_PORTLETS_ON_PAGE_1",  "EJPTM0010E: Не удалось найти портлеты на странице {0}." } , 
    { "ERROR_COULD_NOT_GET_CURRENT_PAGE_ID_0",  "EJPTM0014E: Не удается получить текущую страницу." } , 
    { "ERROR_COULD_NOT_INITIALIZE_CONTEXT_HANDLER_0",  "EJPTM0002E: Инициализация Context-Handler не выполнена." } , 
    { "ERROR_COULD_NOT_INITIALIZE_HANDLE_FACTORY_0",  "EJPTM0001E: Инициализация HandleFactory не выполнена." } , 
    { "ERROR_COULD_NOT_MAP_PORTLET_DEFINITION_1",  "EJPTM0008E: Не удается найти PortletDefinition {0}." } , 
    { "ERROR_COULD_NOT_PROVIDE_NEW_PAGE_CONTEXT_2",  "EJPTM0005E: Не удается создать page-context {0} для {1}." } , 
    { "ERROR_COULD_NOT_PROVIDE_NEW_PORTLET_CONTEXT_2",  "EJPTM0006E: Не удается создать portlet-context {0} для {1}." } , 
    { "ERROR_COULD_NOT_REMOVE_PAGE_1",  "EJPTM0018E: Не удается удалить страницу {0}." } , 
    { "ERROR_COULD_NOT_REMOVE_PORTLET_2",  "EJPTM0017E: Не удается удалить портлет {0} из страницы {1}." } , 
    { "ERROR_COULD_NOT_RESOLVE_EXTENSION_POINT_ID_1",  "EJPTM0003E: Не задан ObjectID для точки расширения {0}." } , 
    { "ERROR_COULD_NOT_RETRIEVE_CONTENT_MODEL_1",  "EJPTM0011E: Не удалось получить content-model страницы {0}." } , 
    { "ERROR_COULD_NOT_RETRIEVE_PAGE_ITERATOR_1",  "EJPTM0004E: Не удается получить Page-Iterator для BasePage {0}." } , 
    { "ERROR_COULD_NOT_SET_PAGE_0",  "EJPTM0009E: Не удается задать текущую страницу." } , 
    { "ERROR_COULD_NOT_SET_PORTLET_0",  "EJPTM0016E: Не удается задать текущий портлет." } , 
    { "ERROR_GENERAL_EXCEPTION_1",  "EJPTM0020E: Возникла исключительная ситуация общего характера {0}." } , 
    { "ERROR_IN_MODEL_HANDLING_0",  "EJPTM0015E: В Model-Handling возникла исключительная ситуация." } , 
    { "ERROR_PAGE_HANDLE_IS_NULL_1",  "EJPTM0019E: PageHandle пустой {0}." } , 
    { "ERROR_PORTLET_INSTANCE_IS_NULL_0",  "EJPTM0007E: В запросе не указан целевой портлет." } , 
  };
}
