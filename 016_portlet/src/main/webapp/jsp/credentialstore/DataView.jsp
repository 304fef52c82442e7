<%@ page contentType="text/html; charset=UTF-8" import="java.util.*,javax.portlet.*,com.ibm.isclite.portlet.credentialstore.*,com.ibm.isclite.common.util.Util" %>
<%@ taglib uri="/WEB-INF/isclite-admin.tld" prefix="isc" %>
<% RenderResponse renderResponse = (RenderResponse) request.getAttribute("javax.portlet.response");
   CredentialStoreBean bean = (CredentialStoreBean) request.getAttribute("portletMasterBean");
   ResourceBundle common = ResourceBundle.getBundle("com.ibm.isclite.portlet.nl.ISCAdminPortlets", request.getLocale());
   String b = "com.ibm.isclite.portlet.nl.CredentialStore";
   PortletURL action = renderResponse.createActionURL();
   boolean confirm = false;
   List msgs = (List) request.getAttribute("iscInlineStatusMessages");
   if (msgs != null) for (Object o : msgs) confirm |= ((com.ibm.isclite.portlet.StatusMessage) o).getType() == 3; %>
<h2><isc:getHtmlEncodeBundleMessage bundleName="<%= b %>" messageKey="isc.window.title"/></h2>
<%@ include file="/jsp/messages.jspf" %>
<form method="post" action="<%= action %>" name="credentialsTable">
<% if (confirm) { %>
  <input type="submit" name="ButtonConfirm" value="<%= common.getString("jsp.button.yes") %>"/>
  <input type="submit" name="ButtonCancelConfirm" value="<%= common.getString("jsp.button.no") %>"/>
<% } else { %>
  <input type="submit" name="ButtonNew" value="<%= common.getString("jsp.button.new") %>"/>
  <input type="submit" name="iscAdminPortletsRemoveRow" value="<%= common.getString("jsp.button.delete") %>"/>
<% } %>
<table border="1">
  <tr><th></th><th><isc:getHtmlEncodeBundleMessage bundleName="<%= b %>" messageKey="jsp.label.slot"/></th>
      <th><isc:getHtmlEncodeBundleMessage bundleName="<%= b %>" messageKey="jsp.label.name"/></th>
      <th><isc:getHtmlEncodeBundleMessage bundleName="<%= b %>" messageKey="jsp.label.description"/></th></tr>
<% List rows = bean == null ? Collections.emptyList() : bean.getDisplayedCredentialStore();
   if (rows.isEmpty()) { %>
  <tr><td colspan="4"><isc:getHtmlEncodeBundleMessage bundleName="<%= b %>" messageKey="jsp.label.noslots"/></td></tr>
<% }
   for (Object o : rows) { CredentialStoreVO vo = (CredentialStoreVO) o;
       PortletURL edit = renderResponse.createActionURL(); edit.setParameter("LinkAction", vo.getSlot()); %>
  <tr><td><input type="checkbox" name="Check" value="<%= Util.htmlEncode(vo.getSlot()) %>"/></td>
      <td><a href="<%= edit %>"><%= Util.htmlEncode(vo.getSlot()) %></a></td>
      <td><%= Util.htmlEncode(vo.getCredentialName()) %></td>
      <td><%= Util.htmlEncode(vo.getDescription()) %></td></tr>
<% } %>
</table>
</form>
<% if (bean != null && bean.getPaging().getNumOfRows() > bean.getPaging().getNumberOfRowsPerPage()) {
     com.ibm.isclite.portlet.PagingImpl p = (com.ibm.isclite.portlet.PagingImpl) bean.getPaging(); %>
<p><%= java.text.MessageFormat.format(common.getString("jsp.paging.page"), p.getCurrPage(), p.getNumOfPages()) %>
<% for (int i = 1; i <= p.getNumOfPages(); i++) { PortletURL pageUrl = renderResponse.createRenderURL(); pageUrl.setParameter("paging", String.valueOf(i)); %>
  <a href="<%= pageUrl %>"><%= i %></a>
<% } %></p>
<% } %>
