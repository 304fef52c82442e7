<%@ include file="/jsp/managepages/head.jspf" %>
<% boolean confirm = false;
   if (iscMessages != null) for (Object o : iscMessages) confirm |= ((com.ibm.isclite.portlet.StatusMessage) o).getType() == 3;
   String form = "com.ibm.isclite.ManageConsoleResourcesAllPagesForm"; %>
<h2><%= Util.htmlEncode(rb.getString("isc.window.title")) %></h2>
<form method="post" action="<%= action %>">
<input type="hidden" name="com.ibm.isclite.portlet.formName" value="<%= form %>"/>
<% if (confirm) { %>
  <input type="submit" name="ButtonConfirm" value="<%= common.getString("jsp.button.yes") %>"/>
  <input type="submit" name="ButtonCancelConfirm" value="<%= common.getString("jsp.button.no") %>"/>
<% } else { %>
  <input type="submit" name="mcrNewPage" value="<%= rb.getString("jsp.button.newpage") %>"/>
  <%= rb.getString("jsp.label.pageunits") %> <select name="page-units"><% for (com.ibm.isclite.runtime.customizer.PageUnit u : com.ibm.isclite.runtime.customizer.PageUnit.values()) { %><option<%= u == bean.getPageUnit() ? " selected" : "" %>><%= u.getValue() %></option><% } %></select>
  <input type="submit" name="mcrNewFolder" value="<%= rb.getString("jsp.button.newfolder") %>"/>
  <input type="submit" name="iscAdminPortletsRemoveRow" value="<%= common.getString("jsp.button.delete") %>"/>
<% } %>
<table border="1">
  <tr><th></th><th><%= rb.getString("jsp.label.name") %></th><th><%= rb.getString("jsp.label.type") %></th><th><%= rb.getString("jsp.label.origin") %></th></tr>
<% List nodes = bean == null || bean.getPagesTreeRoot() == null ? Collections.emptyList() : bean.getPagesTreeRoot().getSuccessorNodes();
   com.ibm.isclite.portlet.PagingImpl p = (com.ibm.isclite.portlet.PagingImpl) bean.getPaging();
   int from = Math.min(p.getStartRow(), nodes.size()), to = Math.min(Math.max(p.getEndRow(), from), nodes.size());
   for (Object o : nodes.subList(from, to)) { NavigationNode n = (NavigationNode) o;
       PortletURL edit = renderResponse.createActionURL();
       edit.setParameter("com.ibm.isclite.portlet.formName", form);
       edit.setParameter(n.getType() == 1 ? "mcrFolderId" : n.getType() == 0 ? "mcrParamUrlId" : "mcrParamNodeId", n.getNodeID());
       int depth = 0; for (com.ibm.isclite.common.tree.TreeNode t = n.getParent(); t != null && t != bean.getPagesTreeRoot(); t = t.getParent()) depth++; %>
  <tr><td><input type="checkbox" name="mcrPageSelectedPages" value="<%= Util.htmlEncode(n.getNodeID()) %>"/></td>
      <td><%= "&nbsp;&nbsp;&nbsp;&nbsp;".repeat(depth) %><a href="<%= edit %>"><%= Util.htmlEncode(n.getStringTitle(locale)) %></a></td>
      <td><%= rb.getString("jsp.label.type." + n.getType()) %></td>
      <td><%= n.getPageType() == null ? "" : rb.getString("jsp.label.origin." + n.getPageType().name()) %></td></tr>
<% } %>
</table>
</form>
<% if (p.getNumOfPages() > 1) { %>
<p><%= java.text.MessageFormat.format(common.getString("jsp.paging.page"), p.getCurrPage(), p.getNumOfPages()) %>
<% for (int i = 1; i <= p.getNumOfPages(); i++) { PortletURL pageUrl = renderResponse.createRenderURL(); pageUrl.setParameter("paging", String.valueOf(i)); %>
  <a href="<%= pageUrl %>"><%= i %></a>
<% } %></p>
<% } %>
