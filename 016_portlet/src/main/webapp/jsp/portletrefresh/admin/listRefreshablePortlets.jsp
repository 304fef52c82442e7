<%@ page contentType="text/html; charset=UTF-8" import="java.util.*,javax.portlet.*,com.ibm.isclite.portlet.portletrefresh.*,com.ibm.isclite.portlet.portletrefresh.admin.*,com.ibm.isc.datastore.runtime.PortletRefresh,com.ibm.isclite.common.util.Util" %>
<% RenderResponse renderResponse = (RenderResponse) request.getAttribute("javax.portlet.response");
   AdminPortletRefreshMasterBean bean = (AdminPortletRefreshMasterBean) request.getAttribute("portletMasterBean");
   ResourceBundle common = ResourceBundle.getBundle("com.ibm.isclite.portlet.nl.ISCAdminPortlets", request.getLocale());
   RefreshablePage rpage = bean.getSelectedRefreshablePage(); %>
<h2><%= Util.htmlEncode(rpage == null ? "" : rpage.getTitle()) %></h2>
<%@ include file="/jsp/messages.jspf" %>
<form method="post" action="<%= renderResponse.createActionURL() %>">
<input type="hidden" name="iscAdminPortletsDestView" value="showPortlets"/>
<input type="submit" name="buttonRestore" value="<%= common.getString("jsp.portletrefresh.restore") %>"/>
<table border="1">
  <tr><th></th><th><%= common.getString("jsp.portletrefresh.portlet") %></th><th><%= common.getString("jsp.portletrefresh.mode") %></th>
      <th><%= common.getString("jsp.portletrefresh.interval") %></th><th><%= common.getString("jsp.portletrefresh.threshold") %></th>
      <th><%= common.getString("jsp.portletrefresh.timer") %></th><th><%= common.getString("jsp.portletrefresh.userconfigurable") %></th></tr>
<% Collection rows = rpage == null || rpage.getDisplayedPortlets() == null ? Collections.emptyList() : rpage.getDisplayedPortlets();
   for (Object o : rows) { RefreshablePortlet rp = (RefreshablePortlet) o; PortletRefresh pr = rp.getPortletRefresh(); String id = Util.htmlEncode(pr.getPii()); %>
  <tr><td><input type="checkbox" name="prSelectedPortlet" value="<%= id %>" <%= rp.isSelected() ? "checked" : "" %>/></td>
      <td><%= Util.htmlEncode(rp.getTitle()) %></td>
      <td><select name="prRefreshMode<%= id %>">
<% for (String m : new String[] {"refresh", "none", "unregister"}) { %>
        <option value="<%= m %>" <%= m.equals(pr.getRefreshMode()) ? "selected" : "" %>><%= common.getString("jsp.portletrefresh.mode." + m) %></option><% } %>
      </select></td>
      <td><input type="text" size="5" name="prRefreshInterval<%= id %>" value="<%= pr.getRefreshInterval() == null ? "" : pr.getRefreshInterval() %>" <%= pr.getRefreshInterval() == null ? "disabled" : "" %>/></td>
      <td><input type="text" size="5" name="prTreshold<%= id %>" value="<%= pr.getThreshold() == null ? "" : pr.getThreshold() %>" <%= pr.getThreshold() == null ? "disabled" : "" %>/></td>
      <td><input type="checkbox" name="prShowTimer<%= id %>" <%= pr.isShowTimer() ? "checked" : "" %>/></td>
      <td><input type="checkbox" name="prUserConfigurable<%= id %>" <%= pr.isUserConfigurable() ? "checked" : "" %>/></td></tr>
<% } %>
</table>
<p><input type="submit" name="ButtonOK" value="<%= common.getString("jsp.button.ok") %>"/>
<input type="submit" name="ButtonApply" value="<%= common.getString("jsp.portletrefresh.apply") %>"/>
<input type="submit" name="ButtonCancel" value="<%= common.getString("jsp.button.cancel") %>"/></p>
</form>
