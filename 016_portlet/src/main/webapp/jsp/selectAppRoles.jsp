<%@ page contentType="text/html; charset=UTF-8" import="java.util.*,javax.portlet.*,com.ibm.isclite.portlet.*,com.ibm.isclite.portlet.manageroles.ManageRolesVO,com.ibm.isc.datastore.runtime.RoleType,com.ibm.isclite.common.util.Util" %>
<%-- The roles an item can be given (shared by the admin portlets): rolesSelectedList, each with <role>roleTypeSuffix. --%>
<% RenderResponse renderResponse = (RenderResponse) request.getAttribute("javax.portlet.response");
   IAvailableRoles bean = (IAvailableRoles) request.getAttribute("portletMasterBean");
   ResourceBundle common = ResourceBundle.getBundle("com.ibm.isclite.portlet.nl.ISCAdminPortlets", request.getLocale()); %>
<h2><%= Util.htmlEncode(common.getString("jsp.messages.availableroles.title")) %></h2>
<%@ include file="/jsp/messages.jspf" %>
<form method="post" action="<%= renderResponse.createActionURL() %>">
<input type="hidden" name="com.ibm.isclite.portlet.formName" value="com.ibm.isclite.CommonFormChooseRoles"/>
<table border="1">
  <tr><th></th><th><%= common.getString("jsp.messages.availableroles.role") %></th><th><%= common.getString("jsp.messages.availableroles.roletype") %></th></tr>
<% for (Object o : bean.getAvailableApplicationRoles()) { String r = Util.htmlEncode(((ManageRolesVO) o).getRoleName()); %>
  <tr><td><input type="checkbox" name="rolesSelectedList" value="<%= r %>"/></td><td><%= r %></td>
      <td><select name="<%= r %>roleTypeSuffix">
<% for (Object t : RoleType.getRoleTypes()) { String tn = ((RoleType) t).getName(); %><option value="<%= tn %>"><%= tn %></option><% } %>
      </select></td></tr>
<% } %>
</table>
<input type="submit" name="ButtonADD" value="<%= common.getString("jsp.button.add") %>"/>
<input type="submit" name="ButtonCancel" value="<%= common.getString("jsp.button.cancel") %>"/>
</form>
