<%@ page contentType="text/html; charset=UTF-8" import="java.util.*,javax.portlet.*,com.ibm.isclite.portlet.startuppages.*,com.ibm.isclite.common.util.Util" %>
<% RenderResponse renderResponse = (RenderResponse) request.getAttribute("javax.portlet.response");
   StartupPagesBean bean = (StartupPagesBean) request.getAttribute("portletMasterBean");
   ResourceBundle common = ResourceBundle.getBundle("com.ibm.isclite.portlet.nl.ISCAdminPortlets", request.getLocale());
   ResourceBundle sp = ResourceBundle.getBundle("com.ibm.isclite.portlet.nl.StartupPages", request.getLocale());
   String defaultPage = (String) request.getAttribute("attrDefaultStartupPages");
   String defaultView = (String) request.getAttribute("attrDefaultView"); %>
<h2><%= Util.htmlEncode(sp.getString("isc.window.title")) %></h2>
<%@ include file="/jsp/messages.jspf" %>
<form method="post" action="<%= renderResponse.createActionURL() %>">
<input type="submit" name="iscAdminPortletsRemoveRow" value="<%= sp.getString("jsp.button.remove") %>" <%= request.getAttribute("attrRemoveActive") %>/>
<table border="1">
  <tr><th></th><th><%= sp.getString("jsp.label.page") %></th><th><%= sp.getString("jsp.label.default") %></th></tr>
<% if ("true".equals(request.getAttribute("attrNoStartupPages"))) { %>
  <tr><td colspan="3"><%= sp.getString("jsp.label.nopages") %></td></tr>
<% }
   for (StartupPageVO vo : bean.getStartupPages()) { String id = Util.htmlEncode(vo.getId()); %>
  <tr><td><input type="checkbox" name="spRemovePage" value="<%= id %>"/></td>
      <td><%= Util.htmlEncode(vo.getName()) %></td>
      <td><input type="radio" name="spDefaultPage" value="<%= id %>" <%= vo.getId().equals(defaultPage) ? "checked" : "" %>/></td></tr>
<% } %>
</table>
<% if ("true".equals(request.getAttribute("iscShowDefaultView"))) { %>
<p><%= sp.getString("jsp.label.defaultview") %> <select name="spNavFilter">
<% for (Object o : ((Map) request.getAttribute("attrComponentsMap")).entrySet()) { Map.Entry e = (Map.Entry) o; %>
  <option value="<%= Util.htmlEncode((String) e.getKey()) %>" <%= e.getKey().equals(defaultView) ? "selected" : "" %>><%= Util.htmlEncode((String) e.getValue()) %></option>
<% } %></select></p>
<% } %>
<p><input type="submit" name="ButtonOK" value="<%= common.getString("jsp.button.ok") %>"/>
<input type="submit" name="ButtonApply" value="<%= sp.getString("jsp.button.apply") %>"/>
<input type="submit" name="ButtonCancel" value="<%= common.getString("jsp.button.cancel") %>"/></p>
</form>
