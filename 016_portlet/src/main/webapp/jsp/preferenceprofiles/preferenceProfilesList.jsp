<%@ page contentType="text/html; charset=UTF-8" import="java.util.*,javax.portlet.*,com.ibm.isclite.portlet.preferenceprofiles.*,com.ibm.isclite.portlet.util.relatedtasks.RelatedTask,com.ibm.isclite.common.util.Util" %>
<% RenderResponse renderResponse = (RenderResponse) request.getAttribute("javax.portlet.response");
   PreferenceProfilesBean bean = (PreferenceProfilesBean) request.getAttribute("portletMasterBean");
   ResourceBundle common = ResourceBundle.getBundle("com.ibm.isclite.portlet.nl.ISCAdminPortlets", request.getLocale());
   ResourceBundle pp = ResourceBundle.getBundle("com.ibm.isclite.portlet.nl.PreferenceProfilesPortlet", request.getLocale());
   boolean confirm = false;
   List msgs = (List) request.getAttribute("iscInlineStatusMessages");
   if (msgs != null) for (Object o : msgs) confirm |= ((com.ibm.isclite.portlet.StatusMessage) o).getType() == 3; %>
<h2><%= Util.htmlEncode(pp.getString("isc.page.title")) %></h2>
<%@ include file="/jsp/messages.jspf" %>
<form method="post" action="<%= renderResponse.createActionURL() %>">
<input type="hidden" name="com.ibm.isclite.portlet.formName" value="com.ibm.isclite.PreferenceProfilesForm"/>
<% if (confirm) { %>
  <input type="submit" name="ButtonConfirm" value="<%= common.getString("jsp.button.yes") %>"/>
  <input type="submit" name="ButtonCancelConfirm" value="<%= common.getString("jsp.button.no") %>"/>
<% } else { %>
  <input type="submit" name="ppButtonNew" value="<%= common.getString("jsp.button.new") %>"/>
  <input type="submit" name="iscAdminPortletsRemoveRow" value="<%= common.getString("jsp.button.delete") %>"/>
<% } %>
<table border="1">
  <tr><th></th><th><%= pp.getString("jsp.label.name") %></th><th><%= pp.getString("jsp.label.roles") %></th><th><%= pp.getString("jsp.label.updated") %></th></tr>
<% for (Object o : bean.getAllPreferenceProfiles()) { PreferenceProfileVO vo = (PreferenceProfileVO) o;
     PortletURL edit = renderResponse.createActionURL();
     edit.setParameter("com.ibm.isclite.portlet.formName", "com.ibm.isclite.PreferenceProfilesForm");
     edit.setParameter("ppProfileUniqueNameHiddenField", vo.getUniqueName()); %>
  <tr><td><input type="checkbox" name="ppCheck" value="<%= Util.htmlEncode(vo.getUniqueName()) %>"/></td>
      <td><a href="<%= edit %>"><%= Util.htmlEncode(vo.getTitle()) %></a></td>
      <td><%= Util.htmlEncode(String.join(", ", vo.getApplicationRoles())) %></td>
      <td><%= Util.htmlEncode(vo.getDateUpdated()) %></td></tr>
<% } %>
</table>
</form>
<% if (bean.getRelatedTasks() != null && bean.getRelatedTasks().length > 0) { %>
<h3><%= pp.getString("jsp.label.relatedtasks") %></h3>
<ul><% for (RelatedTask t : bean.getRelatedTasks()) { PortletURL u = renderResponse.createActionURL(); u.setParameter("iscRelatedTasks", t.getId()); %>
  <li><a href="<%= u %>"><%= Util.htmlEncode(t.getTitle()) %></a></li><% } %></ul>
<% } %>
