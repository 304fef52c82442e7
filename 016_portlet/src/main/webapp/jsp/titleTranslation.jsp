<%@ page contentType="text/html; charset=UTF-8" import="java.util.*,javax.portlet.*,com.ibm.isclite.portlet.AdvancedNameSettings,com.ibm.isclite.common.util.Util" %>
<%-- The shared title form: a plain title, or a key of a bundle (the session's editedCommonObject). --%>
<% RenderResponse renderResponse = (RenderResponse) request.getAttribute("javax.portlet.response");
   RenderRequest renderRequest = (RenderRequest) request.getAttribute("javax.portlet.request");
   AdvancedNameSettings ans = (AdvancedNameSettings) renderRequest.getPortletSession().getAttribute("editedCommonObject");
   if (ans == null) ans = new AdvancedNameSettings();
   ResourceBundle common = ResourceBundle.getBundle("com.ibm.isclite.portlet.nl.ISCAdminPortlets", request.getLocale()); %>
<h2><%= Util.htmlEncode(common.getString("jsp.title.titletranslation")) %></h2>
<%@ include file="/jsp/messages.jspf" %>
<form method="post" action="<%= renderResponse.createActionURL() %>">
<input type="hidden" name="com.ibm.isclite.portlet.formName" value="com.ibm.isclite.CommonFormStringTranslation"/>
<p><input type="checkbox" name="mcrParamUseAdvanced" value="enabled" <%= ans.isUseAdvancedNls() ? "checked" : "" %>/> <%= Util.htmlEncode(common.getString("jsp.label.usebundle")) %></p>
<table>
  <tr><td><%= Util.htmlEncode(common.getString("jsp.label.nlskey")) %></td><td><input type="text" name="mcrParamNlsKey" value="<%= Util.htmlEncode(ans.getResBundleKey() == null ? "" : ans.getResBundleKey()) %>"/></td></tr>
  <tr><td><%= Util.htmlEncode(common.getString("jsp.label.nlslocation")) %></td><td><input type="text" name="mcrParamNlsLocation" value="<%= Util.htmlEncode(ans.getResBundleLocation() == null ? "" : ans.getResBundleLocation()) %>"/></td></tr>
  <tr><td><%= Util.htmlEncode(common.getString("jsp.label.nlsmodule")) %></td><td><input type="text" name="mcrParamNlsModuleId" value="<%= Util.htmlEncode(ans.getResBundleModuleRef() == null ? "" : ans.getResBundleModuleRef()) %>"/></td></tr>
</table>
<input type="submit" name="ButtonOK" value="<%= common.getString("jsp.button.ok") %>"/>
<input type="submit" name="ButtonCancel" value="<%= common.getString("jsp.button.cancel") %>"/>
</form>
