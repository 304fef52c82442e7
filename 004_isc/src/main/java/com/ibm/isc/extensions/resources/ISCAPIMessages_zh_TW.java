/*
 * Supplies the Traditional Chinese texts of the EJPTM error messages for the zh_TW locale.
 * ResourceBundle.getBundle tries this class before ISCAPIMessages_zh and the base name, and sets
 * the zh bundle as its parent. A lookup missing here therefore falls through to the Simplified
 * Chinese text rather than failing.
 */
package com.ibm.isc.extensions.resources;

import java.util.ListResourceBundle;

public class ISCAPIMessages_zh_TW extends ListResourceBundle
{
  /**
   * Returns the same static array on every call. Once ListResourceBundle has built its map,
   * lookups no longer go through this array.
   */
  public Object[][] getContents() { return _v; }

  /**
   * The explicit new Object[][] builds the same kind of array as the shorthand used in the sibling
   * files. Every key here also exists in ISCAPIMessages_zh, so these keys never reach the parent
   * fallback. ERROR_PAGE_HANDLE_IS_NULL_1, for example, fills {0} from the single argument that
   * its _1 suffix promises.
   */
  private static final Object _v[][] = new Object[][] {
    { "ERROR_COULD_NOT_ADD_PAGE_2",  "EJPTM0012E: 無法在 {1} 之下新增 {0} 的頁面。" } , 
    { "ERROR_COULD_NOT_ADD_PORTLET_3",  "EJPTM0000E: 在 {2} 之下，無法在 {1} 上啟動 Portlet {0}。" } , 
    { "ERROR_COULD_NOT_CREATE_PROPERTY_VALUES_FROM_CONTEXT_1",  "EJPTM0013E: 無法從環境定義 {0} 建立 PropertyValue[]。" } , 
    { "ERROR_COULD_NOT_DISCOVER_PORTLETS_ON_PAGE_1",  "EJPTM0010E: 無法探索頁面 {0} 的 Portlet。" } , 
    { "ERROR_COULD_NOT_GET_CURRENT_PAGE_ID_0",  "EJPTM0014E: 無法取得現行頁面。" } , 
    { "ERROR_COULD_NOT_INITIALIZE_CONTEXT_HANDLER_0",  "EJPTM0002E: 無法起始設定環境定義處理常式。" } , 
    { "ERROR_COULD_NOT_INITIALIZE_HANDLE_FACTORY_0",  "EJPTM0001E: 無法起始設定 HandleFactory。" } , 
    { "ERROR_COULD_NOT_MAP_PORTLET_DEFINITION_1",  "EJPTM0008E: 找不到 PortletDefinition {0}。" } , 
    { "ERROR_COULD_NOT_PROVIDE_NEW_PAGE_CONTEXT_2",  "EJPTM0005E: 無法為 {1} 提供新的頁面環境定義 {0}。" } , 
    { "ERROR_COULD_NOT_PROVIDE_NEW_PORTLET_CONTEXT_2",  "EJPTM0006E: 無法為 {1} 提供新的 Portlet 環境定義 {0}。" } , 
    { "ERROR_COULD_NOT_REMOVE_PAGE_1",  "EJPTM0018E: 無法移除頁面 {0}。" } , 
    { "ERROR_COULD_NOT_REMOVE_PORTLET_2",  "EJPTM0017E: 無法從頁面 {1} 中移除 Portlet {0}。" } , 
    { "ERROR_COULD_NOT_RESOLVE_EXTENSION_POINT_ID_1",  "EJPTM0003E: 延伸點 {0} 的 ObjectID 未定義。" } , 
    { "ERROR_COULD_NOT_RETRIEVE_CONTENT_MODEL_1",  "EJPTM0011E: 無法擷取頁面 {0} 的內容模型。" } , 
    { "ERROR_COULD_NOT_RETRIEVE_PAGE_ITERATOR_1",  "EJPTM0004E: 無法擷取 BasePage {0} 的頁面 Iterator。" } , 
    { "ERROR_COULD_NOT_SET_PAGE_0",  "EJPTM0009E: 無法設定現行頁面。" } , 
    { "ERROR_COULD_NOT_SET_PORTLET_0",  "EJPTM0016E: 無法設定現行 Portlet。" } , 
    { "ERROR_GENERAL_EXCEPTION_1",  "EJPTM0020E: 發生一般異常狀況 {0}。" } , 
    { "ERROR_IN_MODEL_HANDLING_0",  "EJPTM0015E: 模型處理發生異常狀況。" } , 
    { "ERROR_PAGE_HANDLE_IS_NULL_1",  "EJPTM0019E: PageHandle 是空值 {0}。" } , 
    { "ERROR_PORTLET_INSTANCE_IS_NULL_0",  "EJPTM0007E: 要求未指定目標 Portlet。" } , 
  };

}
