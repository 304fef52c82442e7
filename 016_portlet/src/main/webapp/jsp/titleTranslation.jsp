<%@ page contentType="text/html; charset=UTF-8" import="java.util.*,javax.portlet.*,com.ibm.isclite.common.util.Util" %>
<%-- Shared: the title of the edited item, plain or from a bundle key (the settings are the session's editedCommonObject). --%>
<% RenderResponse renderResponse = (RenderResponse) request.getAttribute("javax.portlet.response");
   PortletSession ps = ((PortletRequest) request.getAttribute("javax.portlet.request")).getPortletSession();
   com.ibm.isclite.portlet.AdvancedNameSettings s = (com.ibm.isclite.portlet.AdvancedNameSettings) ps.getAttribute("editedCommonObject");
   if (s == null) s = new com.ibm.isclite.portlet.AdvancedNameSettings();
   ResourceBundle common = ResourceBundle.getBundle("com.ibm.isclite.portlet.nl.ISCAdminPortlets", request.getLocale()); %>
<h2><%= common.getString("jsp.label.titletranslation") %></h2>
<%@ include file="/jsp/messages.jspf" %>
<form method="post" action="<%= renderResponse.createActionURL() %>">
<input type="hidden" name="com.ibm.isclite.portlet.formName" value="com.ibm.isclite.CommonFormStringTranslation"/>
<p><label><input type="radio" name="mcrParamUseAdvanced" value="disabled"<%= s.isUseAdvancedNls() ? "" : " checked" %>/><%= common.getString("jsp.label.plaintitle") %></label>
<label><input type="radio" name="mcrParamUseAdvanced" value="enabled"<%= s.isUseAdvancedNls() ? " checked" : "" %>/><%= common.getString("jsp.label.bundletitle") %></label></p>
<table>
  <tr><td><%= common.getString("jsp.label.bundlekey") %></td><td><input type="text" name="mcrParamNlsKey" value="<%= Util.htmlEncode(s.getResBundleKey() == null ? "" : s.getResBundleKey()) %>"/></td></tr>
  <tr><td><%= common.getString("jsp.label.bundlelocation") %></td><td><input type="text" name="mcrParamNlsLocation" value="<%= Util.htmlEncode(s.getResBundleLocation() == null ? "" : s.getResBundleLocation()) %>"/></td></tr>
  <tr><td><%= common.getString("jsp.label.bundlemodule") %></td><td><input type="text" name="mcrParamNlsModuleId" value="<%= Util.htmlEncode(s.getResBundleModuleRef() == null ? "" : s.getResBundleModuleRef()) %>"/></td></tr>
</table>
<input type="submit" name="ButtonOK" value="<%= common.getString("jsp.button.ok") %>"/>
<input type="submit" name="ButtonCancel" value="<%= common.getString("jsp.button.cancel") %>"/>
</form>
