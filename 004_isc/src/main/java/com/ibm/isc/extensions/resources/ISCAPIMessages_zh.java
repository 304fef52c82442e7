/*
 * Supplies the Simplified Chinese texts of the EJPTM error messages. ResourceBundle.getBundle
 * chooses it for zh locales. For zh_TW it also serves as the parent behind ISCAPIMessages_zh_TW,
 * so any key absent from the Taiwan table is answered from here.
 */
package com.ibm.isc.extensions.resources;

import java.util.ListResourceBundle;

public class ISCAPIMessages_zh extends ListResourceBundle
{
  /**
   * Returns the shared static table, which ListResourceBundle loads into a map once. If a key were
   * listed twice, the row that comes last would win.
   */
  public Object[][] getContents() { return _v; }

  /**
   * Placeholder positions move to fit Chinese word order. In ERROR_COULD_NOT_ADD_PORTLET_3 the
   * text names {2} first, then {1}, then {0}. Each number still binds to the same argument
   * position the caller passes, whatever the language.
   */
  private static final Object _v[][] = {
    { "ERROR_COULD_NOT_ADD_PAGE_2",  "EJPTM0012E: {0} 的页面无法添加到 {1} 下。" } , 
    { "ERROR_COULD_NOT_ADD_PORTLET_3",  "EJPTM0000E: 无法在 {2} 下的 {1} 上启动 portlet {0}。" } , 
    { "ERROR_COULD_NOT_CREATE_PROPERTY_VALUES_FROM_CONTEXT_1",  "EJPTM0013E: 无法从上下文 {0} 创建 PropertyValue[]。" } , 
    { "ERROR_COULD_NOT_DISCOVER_PORTLETS_ON_PAGE_1",  "EJPTM0010E: 无法在页面 {0} 上发现 portlet。" } , 
    { "ERROR_COULD_NOT_GET_CURRENT_PAGE_ID_0",  "EJPTM0014E: 无法获取当前页面。" } , 
    { "ERROR_COULD_NOT_INITIALIZE_CONTEXT_HANDLER_0",  "EJPTM0002E: 无法初始化 Context-Handler。" } , 
    { "ERROR_COULD_NOT_INITIALIZE_HANDLE_FACTORY_0",  "EJPTM0001E: 无法初始化 HandleFactory。" } , 
    { "ERROR_COULD_NOT_MAP_PORTLET_DEFINITION_1",  "EJPTM0008E: 无法找到 Portlet 定义 {0}。" } , 
    { "ERROR_COULD_NOT_PROVIDE_NEW_PAGE_CONTEXT_2",  "EJPTM0005E: 无法为 {1} 提供新的页面上下文{0}。" } , 
    { "ERROR_COULD_NOT_PROVIDE_NEW_PORTLET_CONTEXT_2",  "EJPTM0006E: 无法为 {1} 提供新的 portlet 上下文 {0}。" } , 
    { "ERROR_COULD_NOT_REMOVE_PAGE_1",  "EJPTM0018E: 无法除去页面 {0}。" } , 
    { "ERROR_COULD_NOT_REMOVE_PORTLET_2",  "EJPTM0017E: 无法从页面 {1} 除去 portlet {0}。" } , 
    { "ERROR_COULD_NOT_RESOLVE_EXTENSION_POINT_ID_1",  "EJPTM0003E: 扩展点 {0} 的对象标识未定义。" } , 
    { "ERROR_COULD_NOT_RETRIEVE_CONTENT_MODEL_1",  "EJPTM0011E: 无法检索页面 {0} 的内容模型。" } , 
    { "ERROR_COULD_NOT_RETRIEVE_PAGE_ITERATOR_1",  "EJPTM0004E: 无法为基页 {0} 检索页面重复器。" } , 
    { "ERROR_COULD_NOT_SET_PAGE_0",  "EJPTM0009E: 无法设置当前页面。" } , 
    { "ERROR_COULD_NOT_SET_PORTLET_0",  "EJPTM0016E: 无法设置当前 portlet。" } , 
    { "ERROR_GENERAL_EXCEPTION_1",  "EJPTM0020E: 发生一般异常 {0}。" } , 
    { "ERROR_IN_MODEL_HANDLING_0",  "EJPTM0015E: 模型处理中发生异常。" } , 
    { "ERROR_PAGE_HANDLE_IS_NULL_1",  "EJPTM0019E: 页面句柄为空 {0}。" } , 
    { "ERROR_PORTLET_INSTANCE_IS_NULL_0",  "EJPTM0007E: 请求中未指定目标 portlet。" } , 
  };
}
