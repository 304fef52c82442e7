<%@ page contentType="text/html; charset=UTF-8" import="java.util.*,javax.portlet.*,com.ibm.isclite.portlet.manageroles.*,com.ibm.isc.datastore.runtime.PreferenceProfile,com.ibm.isclite.common.util.Util" %>
<% RenderResponse renderResponse = (RenderResponse) request.getAttribute("javax.portlet.response");
   ManageRolesBean bean = (ManageRolesBean) request.getAttribute("portletMasterBean");
   ResourceBundle common = ResourceBundle.getBundle("com.ibm.isclite.portlet.nl.ISCAdminPortlets", request.getLocale());
   ResourceBundle b = ResourceBundle.getBundle("com.ibm.isclite.portlet.nl.ManageRolesPortlet", request.getLocale());
   String current = bean.getEditedApplicationRole() == null ? null : bean.getEditedApplicationRole().getPreferenceProfile(); %>
<h2><%= Util.htmlEncode(b.getString("jsp.message.breadcrumbs.addpreferenceprofiles")) %></h2>
<%@ include file="/jsp/messages.jspf" %>
<form method="post" action="<%= renderResponse.createActionURL() %>">
<input type="hidden" name="com.ibm.isclite.portlet.formName" value="com.ibm.isclite.ManageRolesSelectPrefProfile"/>
<table border="1">
  <tr><th></th><th><%= Util.htmlEncode(b.getString("jsp.label.profile")) %></th></tr>
<% for (Object o : bean.getAllPreferenceProfiles()) { String title = ((PreferenceProfile) o).getTitle(); %>
  <tr><td><input type="radio" name="mrParamRadioPrefProfiles" value="<%= Util.htmlEncode(title) %>" <%= title.equals(current) ? "checked" : "" %>/></td>
      <td><%= Util.htmlEncode(title) %></td></tr>
<% } %>
</table>
<input type="submit" name="ButtonADD" value="<%= common.getString("jsp.button.ok") %>"/>
<input type="submit" name="ButtonCancel" value="<%= common.getString("jsp.button.cancel") %>"/>
</form>
