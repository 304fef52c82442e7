<%@ page contentType="text/html; charset=UTF-8" import="java.util.*,javax.portlet.*,com.ibm.isclite.portlet.manageroles.*,com.ibm.isclite.portlet.util.relatedtasks.RelatedTask,com.ibm.isclite.common.util.Util" %>
<% RenderResponse renderResponse = (RenderResponse) request.getAttribute("javax.portlet.response");
   RenderRequest renderRequest = (RenderRequest) request.getAttribute("javax.portlet.request");
   ManageRolesBean bean = (ManageRolesBean) request.getAttribute("portletMasterBean");
   Locale locale = request.getLocale();
   ResourceBundle common = ResourceBundle.getBundle("com.ibm.isclite.portlet.nl.ISCAdminPortlets", locale);
   ResourceBundle b = ResourceBundle.getBundle("com.ibm.isclite.portlet.nl.ManageRolesPortlet", locale);
   String form = "com.ibm.isclite.ManageRolesForm";
   String[] selected = (String[]) renderRequest.getPortletSession().getAttribute("mcrSelectedItems");
   boolean confirm = false;
   List msgs = (List) request.getAttribute("iscInlineStatusMessages");
   if (msgs != null) for (Object o : msgs) confirm |= ((com.ibm.isclite.portlet.StatusMessage) o).getType() == 3;
   List roles = bean.getAllApplicationRoles() != null ? bean.getAllApplicationRoles() : bean.getDisplayedApplicationRoles(); %>
<h2><%= Util.htmlEncode(b.getString("isc.page.title")) %></h2>
<%@ include file="/jsp/messages.jspf" %>
<form method="post" action="<%= renderResponse.createActionURL() %>">
<input type="hidden" name="com.ibm.isclite.portlet.formName" value="<%= form %>"/>
<% if (confirm && selected != null) {
     for (String s : selected) { %><input type="hidden" name="mrCheck" value="<%= Util.htmlEncode(s) %>"/><% } %>
  <input type="submit" name="ButtonConfirm" value="<%= common.getString("jsp.button.yes") %>"/>
  <input type="submit" name="ButtonCancelConfirm" value="<%= common.getString("jsp.button.no") %>"/>
<% } else { %>
  <input type="submit" name="mrButtonNewApplicationRole" value="<%= common.getString("jsp.button.new") %>"/>
  <input type="submit" name="iscAdminPortletsRemoveRow" value="<%= common.getString("jsp.button.delete") %>"/>
<% } %>
<table border="1">
  <tr><th></th><th><%= Util.htmlEncode(b.getString("jsp.label.role")) %></th><th><%= Util.htmlEncode(b.getString("jsp.label.type")) %></th>
      <th><%= Util.htmlEncode(b.getString("jsp.label.users")) %></th><th><%= Util.htmlEncode(b.getString("jsp.label.profile")) %></th></tr>
<% for (Object o : roles == null ? Collections.emptyList() : roles) { ManageRolesVO vo = (ManageRolesVO) o;
     PortletURL edit = renderResponse.createActionURL();
     edit.setParameter("com.ibm.isclite.portlet.formName", form);
     edit.setParameter("mrParamRoleName", vo.getRoleName()); %>
  <tr><td><% if ("Custom".equals(vo.getType())) { %><input type="checkbox" name="mrCheck" value="<%= Util.htmlEncode(vo.getRoleName()) %>"/><% } %></td>
      <td><a href="<%= edit %>"><%= Util.htmlEncode(vo.getRoleName()) %></a></td>
      <td><%= Util.htmlEncode(b.containsKey(vo.getTypeKey()) ? b.getString(vo.getTypeKey()) : vo.getType()) %></td>
      <td><%= vo.getUsers() %></td>
      <td><%= Util.htmlEncode(vo.getPreferenceProfile() == null ? "" : vo.getPreferenceProfile()) %></td></tr>
<% } %>
</table>
</form>
<h3><%= Util.htmlEncode(b.getString("jsp.label.relatedtasks")) %></h3>
<ul>
<% if (bean.getRelatedTasks() != null) for (RelatedTask t : bean.getRelatedTasks()) {
     PortletURL open = renderResponse.createActionURL(); open.setParameter("iscRelatedTasks", t.getId()); %>
  <li><a href="<%= open %>"><%= Util.htmlEncode(t.getTitle()) %></a></li>
<% } %>
</ul>
