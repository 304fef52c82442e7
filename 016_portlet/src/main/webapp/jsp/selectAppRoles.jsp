<%@ page contentType="text/html; charset=UTF-8" import="java.util.*,javax.portlet.*,com.ibm.isclite.portlet.IAvailableRoles,com.ibm.isclite.portlet.manageroles.ManageRolesVO,com.ibm.isclite.common.util.Util" %>
<%-- The shared role chooser: the roles the edited resource has not yet (the bean's available roles). --%>
<% RenderResponse renderResponse = (RenderResponse) request.getAttribute("javax.portlet.response");
   IAvailableRoles bean = (IAvailableRoles) request.getAttribute("portletMasterBean");
   ResourceBundle common = ResourceBundle.getBundle("com.ibm.isclite.portlet.nl.ISCAdminPortlets", request.getLocale()); %>
<h2><%= Util.htmlEncode(common.getString("jsp.title.selectroles")) %></h2>
<%@ include file="/jsp/messages.jspf" %>
<form method="post" action="<%= renderResponse.createActionURL() %>">
<input type="hidden" name="com.ibm.isclite.portlet.formName" value="com.ibm.isclite.CommonFormChooseRoles"/>
<table border="1">
  <tr><th></th><th><%= Util.htmlEncode(common.getString("jsp.label.role")) %></th><th><%= Util.htmlEncode(common.getString("jsp.label.type")) %></th></tr>
<% for (Object o : bean.getAvailableApplicationRoles()) { ManageRolesVO vo = (ManageRolesVO) o; %>
  <tr><td><input type="checkbox" name="rolesSelectedList" value="<%= Util.htmlEncode(vo.getRoleName()) %>"/></td>
      <td><%= Util.htmlEncode(vo.getRoleName()) %></td><td><%= Util.htmlEncode(vo.getType()) %></td></tr>
<% } %>
</table>
<input type="submit" name="ButtonADD" value="<%= common.getString("jsp.button.add") %>"/>
<input type="submit" name="ButtonCancel" value="<%= common.getString("jsp.button.cancel") %>"/>
</form>
