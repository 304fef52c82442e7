<%@ page contentType="text/html; charset=UTF-8" import="java.util.*,javax.portlet.*,com.ibm.isclite.portlet.portletrefresh.*,com.ibm.isclite.portlet.portletrefresh.admin.*,com.ibm.isclite.common.util.Util" %>
<% RenderResponse renderResponse = (RenderResponse) request.getAttribute("javax.portlet.response");
   AdminPortletRefreshMasterBean bean = (AdminPortletRefreshMasterBean) request.getAttribute("portletMasterBean");
   ResourceBundle common = ResourceBundle.getBundle("com.ibm.isclite.portlet.nl.ISCAdminPortlets", request.getLocale());
   boolean asc = !"sortOrderDesc".equals(bean.getCurrentSorting());
   PortletURL sort = renderResponse.createActionURL(); sort.setParameter("sortOper", asc ? "sortOrderDesc" : "sortOrderAsc"); %>
<h2><%= common.getString("jsp.portletrefresh.pages.title") %></h2>
<%@ include file="/jsp/messages.jspf" %>
<form method="post" action="<%= renderResponse.createActionURL() %>">
  <input type="hidden" name="filterSelectedFilter" value="title"/>
  <%= common.getString("jsp.portletrefresh.filter") %> <input type="text" name="filterSelectedSeacrhTerm"/>
  <input type="submit" name="filterOper" value="<%= common.getString("jsp.portletrefresh.filter.go") %>"/>
  <input type="submit" name="filterOperClear" value="<%= common.getString("jsp.portletrefresh.filter.clear") %>"/>
</form>
<table border="1">
  <tr><th><a href="<%= sort %>"><%= common.getString("jsp.portletrefresh.page") %> <%= asc ? "&#9650;" : "&#9660;" %></a></th></tr>
<% List pages = bean.getFilteredPages() == null ? Collections.emptyList() : bean.getFilteredPages();
   if (pages.isEmpty()) { %><tr><td><%= common.getString("jsp.portletrefresh.nopages") %></td></tr><% }
   for (Object o : pages) { RefreshablePage p = (RefreshablePage) o;
     PortletURL open = renderResponse.createActionURL();
     open.setParameter("iscAdminPortletsDestView", "showPortlets");
     open.setParameter("ISC.selPgID", p.getId()); %>
  <tr><td><a href="<%= open %>"><%= Util.htmlEncode(p.getTitle()) %></a></td></tr>
<% } %>
</table>
