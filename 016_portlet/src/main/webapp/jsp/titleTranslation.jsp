<%@ page contentType="text/html; charset=UTF-8" import="java.util.*,javax.portlet.*,com.ibm.isclite.portlet.AdvancedNameSettings,com.ibm.isclite.common.util.Util" %>
<%-- A name given as plain text or as a bundle key (shared by the admin portlets): the edited settings are the session's editedCommonObject. --%>
<% RenderRequest renderRequest = (RenderRequest) request.getAttribute("javax.portlet.request");
   RenderResponse renderResponse = (RenderResponse) request.getAttribute("javax.portlet.response");
   AdvancedNameSettings ans = (AdvancedNameSettings) renderRequest.getPortletSession().getAttribute("editedCommonObject");
   if (ans == null) ans = new AdvancedNameSettings();
   ResourceBundle common = ResourceBundle.getBundle("com.ibm.isclite.portlet.nl.ISCAdminPortlets", request.getLocale()); %>
<h2><%= common.getString("jsp.breadcrumbs.advanced") %></h2>
<%@ include file="/jsp/messages.jspf" %>
<form method="post" action="<%= renderResponse.createActionURL() %>">
<input type="hidden" name="com.ibm.isclite.portlet.formName" value="com.ibm.isclite.CommonFormStringTranslation"/>
<p><label><input type="radio" name="mcrParamUseAdvanced" value="disabled" <%= ans.isUseAdvancedNls() ? "" : "checked" %>/> <%= common.getString("jsp.titletranslation.plain") %></label><br/>
<label><input type="radio" name="mcrParamUseAdvanced" value="enabled" <%= ans.isUseAdvancedNls() ? "checked" : "" %>/> <%= common.getString("jsp.titletranslation.bundle") %></label></p>
<table>
  <tr><td><%= common.getString("jsp.titletranslation.location") %></td><td><input type="text" name="mcrParamNlsLocation" value="<%= Util.htmlEncode(ans.getResBundleLocation() == null ? "" : ans.getResBundleLocation()) %>"/></td></tr>
  <tr><td><%= common.getString("jsp.titletranslation.key") %></td><td><input type="text" name="mcrParamNlsKey" value="<%= Util.htmlEncode(ans.getResBundleKey() == null ? "" : ans.getResBundleKey()) %>"/></td></tr>
  <tr><td><%= common.getString("jsp.titletranslation.module") %></td><td><input type="text" name="mcrParamNlsModuleId" value="<%= Util.htmlEncode(ans.getResBundleModuleRef() == null ? "" : ans.getResBundleModuleRef()) %>"/></td></tr>
</table>
<input type="submit" name="ButtonOK" value="<%= common.getString("jsp.button.ok") %>"/>
<input type="submit" name="ButtonCancel" value="<%= common.getString("jsp.button.cancel") %>"/>
</form>
