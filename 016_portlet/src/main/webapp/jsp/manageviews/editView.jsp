<%@ page contentType="text/html; charset=UTF-8" import="java.util.*,javax.portlet.*,com.ibm.isclite.portlet.manageviews.*,com.ibm.isc.datastore.runtime.*,com.ibm.isclite.runtime.resourcepermissions.accesscontrol.*,com.ibm.isclite.common.util.Util" %>
<% RenderResponse renderResponse = (RenderResponse) request.getAttribute("javax.portlet.response");
   ManageViewsBean bean = (ManageViewsBean) request.getAttribute("portletMasterBean");
   ViewVO view = bean.getEditedView();
   Locale loc = request.getLocale();
   ResourceBundle common = ResourceBundle.getBundle("com.ibm.isclite.portlet.nl.ISCAdminPortlets", loc);
   ResourceBundle mv = ResourceBundle.getBundle("com.ibm.isclite.portlet.nl.ManageViewsPortlet", loc);
   String name = view.getComponentText() == null ? "" : view.getTitle(loc); %>
<h2><%= Util.htmlEncode(mv.getString(view.getComponentText() == null ? "jsp.message.breadcrumbs.newview" : "jsp.label.editview")) %></h2>
<%@ include file="/jsp/messages.jspf" %>
<form method="post" action="<%= renderResponse.createActionURL() %>">
<input type="hidden" name="com.ibm.isclite.portlet.formName" value="com.ibm.isclite.ManageConsoleResourcesEditViewForm"/>
<input type="hidden" name="mcrViewUniqueName" value="<%= Util.htmlEncode(view.getUniqueName()) %>"/>
<p><%= mv.getString("jsp.label.name") %>
  <input type="text" name="mcrViewName" value="<%= Util.htmlEncode(name) %>" <%= view.isUseAdvancedNls() ? "disabled" : "" %>/>
  <input type="submit" name="mcrViewNameAdvancedButton" value="<%= mv.getString("jsp.button.advanced") %>"/>
<% if (view.isUseAdvancedNls()) { %> (<%= Util.htmlEncode(view.getResBundleLocation() + ": " + view.getResBundleKey()) %>)<% } %></p>
<p><%= mv.getString("jsp.label.type") %>: <%= mv.getString(view.getViewTypeBundleKey()) %></p>
<p><label><input type="checkbox" name="mcrViewFilterTasking" <%= view.isFilterTasking() ? "checked" : "" %>/> <%= mv.getString("jsp.label.filtertasking") %></label></p>
<h3><%= mv.getString("jsp.label.roles") %></h3>
<input type="submit" name="mcrEditViewAddButtonName" value="<%= mv.getString("jsp.button.add") %>"/>
<input type="submit" name="mcrParamRemoveRoleFromView" value="<%= mv.getString("jsp.button.remove") %>"/>
<table border="1">
  <tr><th></th><th><%= mv.getString("jsp.label.role") %></th><th><%= mv.getString("jsp.label.roletype") %></th></tr>
<% for (Object o : view.getAccessControlList()) { AccessControl ac = (AccessControl) o; String r = Util.htmlEncode(ac.getApplicationRole()); %>
  <tr><td><input type="checkbox" name="mcrConsoleResourceAcl" value="<%= r %>"/></td><td><%= r %></td>
      <td><select name="<%= r %>roleTypeSuffix">
<% for (Object t : bean.getAllRoleTypes()) { String tn = ((RoleType) t).getName(); %>
        <option value="<%= tn %>" <%= tn.equals(ac.getRoleType()) ? "selected" : "" %>><%= tn %></option>
<% } %></select></td></tr>
<% } %>
</table>
<h3><%= mv.getString("jsp.label.pages") %></h3>
<input type="submit" name="mcrAddPageMembershipButton" value="<%= mv.getString("jsp.button.add") %>"/>
<input type="submit" name="mcrParamRemovePageFromView" value="<%= mv.getString("jsp.button.remove") %>"/>
<label><input type="checkbox" name="mcrViewCheckboxSetLaunchablePages" <%= view.isAllPagesToLaunch() ? "checked" : "" %>/> <%= mv.getString("jsp.label.alllaunch") %></label>
<table border="1">
  <tr><th></th><th><%= mv.getString("jsp.label.page") %></th><th><%= mv.getString("jsp.label.launch") %></th><th><%= mv.getString("jsp.label.defaultpage") %></th></tr>
<% for (Object o : view.getPageMembers()) { NavigationNode n = (NavigationNode) o; String id = Util.htmlEncode(n.getNodeID());
     CategoryMember m = n.getCategoryMember(view.getUniqueName()); %>
  <tr><td><input type="checkbox" name="mcrCheckboxListOfCategoryMembers" value="<%= id %>"/></td>
      <td><%= Util.htmlEncode(n.getStringTitle(loc)) %></td>
      <td><input type="checkbox" name="mcrViewCategoryLaunchablePages" value="<%= id %>" <%= m != null && m.isLaunch() ? "checked" : "" %>/></td>
      <td><input type="radio" name="mcrViewDefaultPage" value="<%= id %>" <%= view.getDefaultPage() != null && view.getDefaultPage().getNodeID().equals(n.getNodeID()) ? "checked" : "" %>/></td></tr>
<% } %>
</table>
<p><input type="submit" name="ButtonOK" value="<%= common.getString("jsp.button.ok") %>"/>
<input type="submit" name="ButtonCancel" value="<%= common.getString("jsp.button.cancel") %>"/>
<% if (view.isShowRestore()) { %><input type="submit" name="ButtonRestore" value="<%= mv.getString("jsp.button.restore") %>" <%= view.isDisableRestore() ? "disabled" : "" %>/><% } %></p>
</form>
