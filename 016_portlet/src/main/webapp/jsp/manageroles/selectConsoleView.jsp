<%@ page contentType="text/html; charset=UTF-8" import="java.util.*,javax.portlet.*,com.ibm.isclite.portlet.manageroles.*,com.ibm.isc.datastore.runtime.Category,com.ibm.isclite.common.util.Util" %>
<% RenderResponse renderResponse = (RenderResponse) request.getAttribute("javax.portlet.response");
   ManageRolesBean bean = (ManageRolesBean) request.getAttribute("portletMasterBean");
   ResourceBundle common = ResourceBundle.getBundle("com.ibm.isclite.portlet.nl.ISCAdminPortlets", request.getLocale());
   ResourceBundle b = ResourceBundle.getBundle("com.ibm.isclite.portlet.nl.ManageRolesPortlet", request.getLocale()); %>
<h2><%= Util.htmlEncode(b.getString("jsp.message.breadcrumbs.addview")) %></h2>
<%@ include file="/jsp/messages.jspf" %>
<form method="post" action="<%= renderResponse.createActionURL() %>">
<input type="hidden" name="com.ibm.isclite.portlet.formName" value="com.ibm.isclite.ManageRolesSelectConsoleView"/>
<table border="1">
  <tr><th></th><th><%= Util.htmlEncode(b.getString("jsp.label.views")) %></th></tr>
<% for (Object o : bean.getDisplayedConsoleViews()) { Category v = (Category) o; %>
  <tr><td><input type="checkbox" name="mrParamChoosenViews" value="<%= Util.htmlEncode(v.getUniqueName()) %>"/></td>
      <td><%= Util.htmlEncode(v.getTitle(request.getLocale())) %></td></tr>
<% } %>
</table>
<input type="submit" name="ButtonADD" value="<%= common.getString("jsp.button.add") %>"/>
<input type="submit" name="ButtonCancel" value="<%= common.getString("jsp.button.cancel") %>"/>
</form>
