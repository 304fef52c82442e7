<%@ page contentType="text/html; charset=UTF-8" import="java.util.*,javax.portlet.*,com.ibm.isclite.portlet.preferenceprofiles.*,com.ibm.isclite.service.datastore.preferenceprofiles.ConsoleView,com.ibm.isc.datastore.runtime.Category,com.ibm.isclite.service.datastore.categories.CategoryService,com.ibm.isclite.common.util.Util" %>
<% RenderResponse renderResponse = (RenderResponse) request.getAttribute("javax.portlet.response");
   PreferenceProfilesBean bean = (PreferenceProfilesBean) request.getAttribute("portletMasterBean");
   PreferenceProfileVO vo = bean.getEditedPreferenceProfile();
   ResourceBundle common = ResourceBundle.getBundle("com.ibm.isclite.portlet.nl.ISCAdminPortlets", request.getLocale());
   ResourceBundle pp = ResourceBundle.getBundle("com.ibm.isclite.portlet.nl.PreferenceProfilesPortlet", request.getLocale());
   Map<String, String> views = new LinkedHashMap<String, String>();
   views.put("0", pp.getString("jsp.label.notavailable"));
   views.put("allTasks", pp.getString("jsp.label.view.allTasks"));
   for (Category c : ((CategoryService) com.ibm.isclite.service.ServiceManager.getService("com.ibm.isclite.service.datastore.categories.CategoryService")).getCategories())
       views.put(c.getUniqueName(), c.getTitle(request.getLocale())); %>
<h2><%= Util.htmlEncode(vo.getTitle() == null ? pp.getString("jsp.message.breadcrumbs.newpreferenceprofile") : vo.getTitle()) %></h2>
<%@ include file="/jsp/messages.jspf" %>
<form method="post" action="<%= renderResponse.createActionURL() %>">
<input type="hidden" name="com.ibm.isclite.portlet.formName" value="com.ibm.isclite.PreferenceProfileNewOrEditForm"/>
<p><%= pp.getString("jsp.label.name") %> <input type="text" name="profileName" value="<%= Util.htmlEncode(vo.getTitle() == null ? "" : vo.getTitle()) %>"/></p>
<p><%= pp.getString("jsp.label.viewtypes") %>
<% for (Object o : vo.getConsoleViews()) { ConsoleView cv = (ConsoleView) o; String id = cv.getConsoleViewType().getId(); %>
  <label><input type="checkbox" name="ppConsoleViewTypes" value="<%= id %>" <%= cv.isChecked() ? "checked" : "" %>/> <%= pp.getString("jsp.label.view." + id) %></label>
<% } %></p>
<p><%= pp.getString("jsp.label.defaultview") %> <select name="ppViewsDropDownList">
<% for (Map.Entry<String, String> v : views.entrySet()) { %>
  <option value="<%= Util.htmlEncode(v.getKey()) %>" <%= v.getKey().equals(vo.getDefaultViewId()) ? "selected" : "" %>><%= Util.htmlEncode(v.getValue()) %></option>
<% } %></select></p>
<p><%= pp.getString("jsp.label.navtree") %>
  <label><input type="radio" name="ppLegendRadioList" value="expanded" <%= vo.isNavTreeExpanded() ? "checked" : "" %>/> <%= pp.getString("jsp.label.expanded") %></label>
  <label><input type="radio" name="ppLegendRadioList" value="collapsed" <%= vo.isNavTreeExpanded() ? "" : "checked" %>/> <%= pp.getString("jsp.label.collapsed") %></label></p>
<h3><%= pp.getString("jsp.label.roles") %></h3>
<input type="submit" name="ButtonADD" value="<%= common.getString("jsp.button.add") %>"/>
<input type="submit" name="iscAdminPortletsRemoveRow" value="<%= common.getString("jsp.button.remove") %>"/>
<table border="1">
<% for (Object r : vo.getAccessControlList()) { %>
  <tr><td><input type="checkbox" name="ppACLCheckBox" value="<%= Util.htmlEncode((String) r) %>"/></td><td><%= Util.htmlEncode((String) r) %></td></tr>
<% } %>
</table>
<p><input type="submit" name="ButtonOK" value="<%= common.getString("jsp.button.ok") %>"/>
<input type="submit" name="ButtonCancel" value="<%= common.getString("jsp.button.cancel") %>"/></p>
</form>
