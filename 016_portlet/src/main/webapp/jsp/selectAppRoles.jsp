<%@ page contentType="text/html; charset=UTF-8" import="java.util.*,javax.portlet.*,com.ibm.isclite.common.util.Util" %>
<%-- Shared: the roles that may be given access to the edited item (the master bean is an IAvailableRoles). --%>
<% RenderResponse renderResponse = (RenderResponse) request.getAttribute("javax.portlet.response");
   com.ibm.isclite.portlet.IAvailableRoles bean = (com.ibm.isclite.portlet.IAvailableRoles) request.getAttribute("portletMasterBean");
   ResourceBundle common = ResourceBundle.getBundle("com.ibm.isclite.portlet.nl.ISCAdminPortlets", request.getLocale()); %>
<h2><%= Util.htmlEncode(common.getString("jsp.label.selectroles")) %> ${portletMasterBean.editingItemTypeName}</h2>
<%@ include file="/jsp/messages.jspf" %>
<form method="post" action="<%= renderResponse.createActionURL() %>">
<input type="hidden" name="com.ibm.isclite.portlet.formName" value="com.ibm.isclite.CommonFormChooseRoles"/>
<table border="1">
  <tr><th></th><th><%= common.getString("jsp.label.role") %></th></tr>
<% for (Object o : bean.getAvailableApplicationRoles()) { com.ibm.isclite.portlet.manageroles.ManageRolesVO r = (com.ibm.isclite.portlet.manageroles.ManageRolesVO) o; %>
  <tr><td><input type="checkbox" name="rolesSelectedList" value="<%= Util.htmlEncode(r.getRoleName()) %>"/></td><td><%= Util.htmlEncode(r.getRoleName()) %></td></tr>
<% } %>
</table>
<input type="submit" name="ButtonADD" value="<%= common.getString("jsp.button.add") %>"/>
<input type="submit" name="ButtonCancel" value="<%= common.getString("jsp.button.cancel") %>"/>
</form>
