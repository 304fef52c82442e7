<%@ page contentType="text/html; charset=UTF-8" import="java.util.*,javax.portlet.*,com.ibm.isclite.portlet.manageviews.*,com.ibm.isclite.common.util.Util" %>
<%@ taglib uri="/WEB-INF/isclite-admin.tld" prefix="isc" %>
<% RenderResponse renderResponse = (RenderResponse) request.getAttribute("javax.portlet.response");
   ManageViewsBean bean = (ManageViewsBean) request.getAttribute("portletMasterBean");
   ResourceBundle common = ResourceBundle.getBundle("com.ibm.isclite.portlet.nl.ISCAdminPortlets", request.getLocale());
   ResourceBundle mv = ResourceBundle.getBundle("com.ibm.isclite.portlet.nl.ManageViewsPortlet", request.getLocale());
   boolean confirm = false;
   List msgs = (List) request.getAttribute("iscInlineStatusMessages");
   if (msgs != null) for (Object o : msgs) confirm |= ((com.ibm.isclite.portlet.StatusMessage) o).getType() == 3; %>
<h2><%= Util.htmlEncode(mv.getString("isc.window.title")) %></h2>
<%@ include file="/jsp/messages.jspf" %>
<form method="post" action="<%= renderResponse.createActionURL() %>">
<input type="hidden" name="com.ibm.isclite.portlet.formName" value="com.ibm.isclite.ManageConsoleResourcesAllViewsForm"/>
<% if (confirm) { %>
  <input type="submit" name="ButtonConfirm" value="<%= common.getString("jsp.button.yes") %>"/>
  <input type="submit" name="ButtonCancelConfirm" value="<%= common.getString("jsp.button.no") %>"/>
<% } else { %>
  <input type="submit" name="mcrButtonNewView" value="<%= common.getString("jsp.button.new") %>"/>
  <input type="submit" name="iscAdminPortletsRemoveRow" value="<%= common.getString("jsp.button.delete") %>"/>
<% } %>
<table border="1">
  <tr><th></th><th><%= mv.getString("jsp.label.name") %></th><th><%= mv.getString("jsp.label.type") %></th>
      <th><%= mv.getString("jsp.label.roles") %></th><th><%= mv.getString("jsp.label.pages") %></th></tr>
<% ViewVO[] views = bean == null || bean.getAllCustomViews() == null ? new ViewVO[0] : bean.getAllCustomViews();
   for (ViewVO v : views) {
       PortletURL edit = renderResponse.createActionURL();
       edit.setParameter("com.ibm.isclite.portlet.formName", "com.ibm.isclite.ManageConsoleResourcesAllViewsForm");
       edit.setParameter("mcrViewUniqueName", v.getUniqueName()); %>
  <tr><td><input type="checkbox" name="mcrViewSelectedViews" value="<%= Util.htmlEncode(v.getUniqueName()) %>"/></td>
      <td><a href="<%= edit %>"><%= Util.htmlEncode(v.getTitle(request.getLocale())) %></a></td>
      <td><%= mv.getString(v.getViewTypeBundleKey()) %></td>
      <td><%= v.getAccessControlList().size() %></td><td><%= v.getPageCount() %></td></tr>
<% } %>
</table>
</form>
