<%@ page contentType="text/html; charset=UTF-8" import="java.util.*,javax.portlet.*,com.ibm.isclite.portlet.manageportlets.*,com.ibm.isclite.portlet.util.relatedtasks.RelatedTask,com.ibm.isc.datastore.runtime.NavigationNode,com.ibm.isclite.common.util.Util" %>
<% RenderResponse renderResponse = (RenderResponse) request.getAttribute("javax.portlet.response");
   ManagePortletsBean bean = (ManagePortletsBean) request.getAttribute("portletMasterBean");
   Locale locale = request.getLocale();
   ResourceBundle common = ResourceBundle.getBundle("com.ibm.isclite.portlet.nl.ISCAdminPortlets", locale);
   ResourceBundle b = ResourceBundle.getBundle("com.ibm.isclite.portlet.nl.ManagePortletsPortlet", locale);
   String form = "com.ibm.isclite.ManageConsoleResourcesAllPortletsForm", delim = "%-%";
   boolean confirm = false;
   List msgs = (List) request.getAttribute("iscInlineStatusMessages");
   if (msgs != null) for (Object o : msgs) confirm |= ((com.ibm.isclite.portlet.StatusMessage) o).getType() == 3; %>
<h2><%= Util.htmlEncode(b.getString("isc.window.title")) %></h2>
<%@ include file="/jsp/messages.jspf" %>
<form method="post" action="<%= renderResponse.createActionURL() %>">
<input type="hidden" name="com.ibm.isclite.portlet.formName" value="<%= form %>"/>
<% if (confirm) { %>
  <input type="submit" name="ButtonConfirm" value="<%= common.getString("jsp.button.yes") %>"/>
  <input type="submit" name="ButtonCancelConfirm" value="<%= common.getString("jsp.button.no") %>"/>
<% } %>
<h3><%= Util.htmlEncode(b.getString("jsp.label.pages")) %></h3>
<table border="1">
  <tr><th><%= Util.htmlEncode(b.getString("jsp.label.page")) %></th><th><%= Util.htmlEncode(b.getString("jsp.label.portlets")) %></th></tr>
<% for (Object o : bean.getPagesTreeRoot() == null ? Collections.emptyList() : ((NavigationNode) bean.getPagesTreeRoot()).getSuccessorNodes()) {
     NavigationNode node = (NavigationNode) o;
     if (node.getType() != 2 || node.getHidden()) continue;
     bean.setModuleRefOfSelectedPortletParent(node.getModuleRef());
     bean.setPortletParentId(node.getNodeID()); %>
  <tr><td><%= Util.htmlEncode(node.getStringTitle(locale)) %></td><td>
<%   List portlets = bean.getPagePortlets();
     if (portlets.isEmpty()) { %><%= Util.htmlEncode(b.getString("jsp.label.nopages")) %><% }
     for (Object p : portlets) { PortletVO vo = (PortletVO) p;
       PortletURL edit = renderResponse.createActionURL();
       edit.setParameter("com.ibm.isclite.portlet.formName", form);
       edit.setParameter("mcrPortletUniqueNameParameter", vo.getUniqueName());
       edit.setParameter("mcrPortletModuleRef", vo.getModuleRef());
       edit.setParameter("mcrPortletPageRef", node.getNodeID()); %>
    <a href="<%= edit %>"><%= Util.htmlEncode(vo.getTitle(locale)) %></a><br/>
<%   } %>
  </td></tr>
<% } %>
</table>
<h3><%= Util.htmlEncode(b.getString("jsp.label.uncategorized")) %></h3>
<% if (!confirm) { %><input type="submit" name="mcrPortletCopyButton" value="<%= b.getString("jsp.button.copy") %>"/><% } %>
<table border="1">
  <tr><th></th><th><%= Util.htmlEncode(b.getString("jsp.label.title")) %></th><th><%= Util.htmlEncode(b.getString("jsp.label.uniquename")) %></th>
      <th><%= Util.htmlEncode(b.getString("jsp.label.module")) %></th><th></th></tr>
<% for (Object o : bean.getUncategorizedPortlets()) { PortletVO vo = (PortletVO) o;
     String title = vo.getTitle(locale);
     PortletURL edit = renderResponse.createActionURL();
     edit.setParameter("com.ibm.isclite.portlet.formName", form);
     edit.setParameter("mcrPortletUniqueNameParameter", vo.getUniqueName());
     edit.setParameter("mcrPortletModuleRef", vo.getModuleRef());
     PortletURL delete = renderResponse.createActionURL();
     delete.setParameter("com.ibm.isclite.portlet.formName", form);
     delete.setParameter("mcrDeleteUncategorizedPortlet", vo.getUniqueName());
     delete.setParameter("mcrPortletModuleRef", vo.getModuleRef()); %>
  <tr><td><% if (vo.isPortletCanBeCopied()) { %><input type="checkbox" name="mcrPortletPortletsForCloning" value="<%= Util.htmlEncode(vo.getUniqueName() + delim + vo.getModuleRef() + delim + title) %>"/><% } %></td>
      <td><a href="<%= edit %>"><%= Util.htmlEncode(title) %></a></td>
      <td><%= Util.htmlEncode(vo.getUniqueName()) %></td>
      <td><%= Util.htmlEncode(vo.getModuleRef()) %></td>
      <td><a href="<%= delete %>"><%= Util.htmlEncode(common.getString("jsp.button.delete")) %></a></td></tr>
<% } %>
</table>
</form>
<h3><%= Util.htmlEncode(b.getString("jsp.label.relatedtasks")) %></h3>
<ul>
<% if (bean.getRelatedTasks() != null) for (RelatedTask t : bean.getRelatedTasks()) { %>
  <li><a href="<%= request.getContextPath() + t.getUrl() %>"><%= Util.htmlEncode(t.getTitle()) %></a></li>
<% } %>
</ul>
