<%@ page contentType="text/html; charset=UTF-8" import="java.util.*,javax.portlet.*,com.ibm.isclite.portlet.portletrefresh.*,com.ibm.isclite.portlet.portletrefresh.user.*,com.ibm.isc.datastore.runtime.PortletRefresh,com.ibm.isclite.common.util.Util" %>
<% RenderResponse renderResponse = (RenderResponse) request.getAttribute("javax.portlet.response");
   UserPortletRefreshMasterBean bean = (UserPortletRefreshMasterBean) request.getAttribute("portletMasterBean");
   ResourceBundle common = ResourceBundle.getBundle("com.ibm.isclite.portlet.nl.ISCAdminPortlets", request.getLocale());
   RefreshablePage rpage = bean == null ? null : bean.getRefreshablePage(); %>
<h2><%= Util.htmlEncode(rpage == null ? common.getString("jsp.portletrefresh.nopage") : rpage.getTitle()) %></h2>
<%@ include file="/jsp/messages.jspf" %>
<% if (rpage != null) { %>
<form method="post" action="<%= renderResponse.createActionURL() %>">
<input type="submit" name="buttonRestoreDefault" value="<%= common.getString("jsp.portletrefresh.restoredefault") %>"/>
<table border="1">
  <tr><th></th><th><%= common.getString("jsp.portletrefresh.portlet") %></th><th><%= common.getString("jsp.portletrefresh.mode") %></th>
      <th><%= common.getString("jsp.portletrefresh.interval") %></th><th><%= common.getString("jsp.portletrefresh.threshold") %></th><th><%= common.getString("jsp.portletrefresh.timer") %></th></tr>
<% Collection rows = rpage.getDisplayedPortlets() != null ? rpage.getDisplayedPortlets() : rpage.getRefreshablePortlets();
   for (Object o : rows) { RefreshablePortlet rp = (RefreshablePortlet) o; PortletRefresh pr = rp.getPortletRefresh(); String id = Util.htmlEncode(pr.getPii()); %>
  <tr><td><input type="checkbox" name="prSelectedPortlet" value="<%= id %>" <%= rp.isSelected() ? "checked" : "" %>/></td>
      <td><%= Util.htmlEncode(rp.getTitle()) %></td>
      <td><select name="prRefreshMode<%= id %>">
<% for (String m : new String[] {"refresh", "none"}) { %>
        <option value="<%= m %>" <%= m.equals(pr.getRefreshMode()) ? "selected" : "" %>><%= common.getString("jsp.portletrefresh.mode." + m) %></option><% } %>
      </select></td>
      <td><input type="text" size="5" name="prRefreshInterval<%= id %>" value="<%= pr.getRefreshInterval() == null ? "" : pr.getRefreshInterval() %>"/></td>
      <td><%= pr.getThreshold() == null ? "" : pr.getThreshold() %></td>
      <td><input type="checkbox" name="prShowTimer<%= id %>" <%= pr.isShowTimer() ? "checked" : "" %>/></td></tr>
<% } %>
</table>
<p><input type="submit" name="ButtonOK" value="<%= common.getString("jsp.button.ok") %>"/>
<input type="submit" name="ButtonApply" value="<%= common.getString("jsp.portletrefresh.apply") %>"/>
<input type="submit" name="ButtonCancel" value="<%= common.getString("jsp.button.cancel") %>"/></p>
</form>
<% } %>
