<%@ page contentType="text/html; charset=UTF-8" import="java.util.*,javax.portlet.*,com.ibm.isclite.portlet.manageroles.*,com.ibm.isc.datastore.runtime.*,com.ibm.isclite.runtime.*,com.ibm.isclite.service.ServiceManager,com.ibm.isclite.service.datastore.navigation.NavigationService,com.ibm.isclite.common.util.Util" %>
<% RenderResponse renderResponse = (RenderResponse) request.getAttribute("javax.portlet.response");
   RenderRequest renderRequest = (RenderRequest) request.getAttribute("javax.portlet.request");
   ManageRolesBean bean = (ManageRolesBean) request.getAttribute("portletMasterBean");
   ManageRolesVO vo = bean.getEditedApplicationRole();
   Locale locale = request.getLocale();
   ResourceBundle common = ResourceBundle.getBundle("com.ibm.isclite.portlet.nl.ISCAdminPortlets", locale);
   ResourceBundle b = ResourceBundle.getBundle("com.ibm.isclite.portlet.nl.ManageRolesPortlet", locale);
   boolean fixed = request.getAttribute("mrParamEditDisabled") != null ? (Boolean) request.getAttribute("mrParamEditDisabled") : bean.isRoleInEditMode();
   NavigationTree tree = ((NavigationService) ServiceManager.getService(Constants.NAVIGATION_SERVICE)).getTree(renderRequest.getPortletSession().getId()); %>
<h2><%= Util.htmlEncode(vo.getRoleName().length() == 0 ? b.getString("jsp.message.breadcrumbs.newrole") : vo.getRoleName()) %></h2>
<%@ include file="/jsp/messages.jspf" %>
<form method="post" action="<%= renderResponse.createActionURL() %>">
<input type="hidden" name="com.ibm.isclite.portlet.formName" value="com.ibm.isclite.ManageRolesNewOrEditForm"/>
<input type="hidden" name="mcrPrefixCollapsableSectionmrViewMembershipSection" value="true"/>
<input type="hidden" name="mcrPrefixCollapsableSectionmrPageMembershipSection" value="true"/>
<table>
  <tr><td><%= Util.htmlEncode(b.getString("jsp.label.role")) %></td>
      <td><input type="text" name="mrParamRoleName" value="<%= Util.htmlEncode(vo.getRoleName()) %>" <%= fixed ? "readonly" : "" %>/></td></tr>
  <tr><td><%= Util.htmlEncode(b.getString("jsp.label.profile")) %></td>
      <td><%= Util.htmlEncode(vo.getPreferenceProfile() == null ? "" : vo.getPreferenceProfile()) %>
          <input type="submit" name="mrOpenPreferenceProfilesList" value="<%= b.getString("jsp.button.select") %>"/>
          <input type="submit" name="mrButtonClearPrefProfile" value="<%= b.getString("jsp.button.clear") %>"/></td></tr>
</table>
<h3><%= Util.htmlEncode(b.getString("jsp.label.views")) %></h3>
<input type="submit" name="mrButtonAddView" value="<%= b.getString("jsp.button.add") %>"/>
<input type="submit" name="mrParamRemoveView" value="<%= b.getString("jsp.button.remove") %>"/>
<input type="submit" name="mrButtonGrandAccessAllPages" value="<%= b.getString("jsp.label.grantall") %>"/>
<table border="1">
  <tr><th></th><th><%= Util.htmlEncode(b.getString("jsp.label.views")) %></th><th><%= Util.htmlEncode(b.getString("jsp.label.access")) %></th><th></th></tr>
<% for (Object o : vo.getViewsForAppRole()) { ConsoleViewActionSet v = (ConsoleViewActionSet) o; String title = v.getConsoleView().getTitle(locale); %>
  <tr><td><input type="checkbox" name="mrParamViewMembershipCheckbox" value="<%= Util.htmlEncode(title) %>"/></td><td><%= Util.htmlEncode(title) %></td>
      <td><select name="<%= Util.htmlEncode(v.getConsoleView().getUniqueName()) %>ViewRoleType">
<%   for (Object t : bean.getAllRoleTypes()) { String type = ((RoleType) t).getName(); %>
        <option value="<%= type %>" <%= type.equals(v.getRoleType()) ? "selected" : "" %>><%= type %></option>
<%   } %>
      </select></td>
      <td><input type="radio" name="idOfTheViewSelectedForGrantAccess" value="<%= Util.htmlEncode(v.getConsoleView().getUniqueName()) %>"/></td></tr>
<% } %>
</table>
<h3><%= Util.htmlEncode(b.getString("jsp.label.pages")) %></h3>
<input type="submit" name="mrButtonAddPage" value="<%= b.getString("jsp.button.add") %>"/>
<input type="submit" name="mrParamRemovePage" value="<%= b.getString("jsp.button.remove") %>"/>
<table border="1">
  <tr><th></th><th><%= Util.htmlEncode(b.getString("jsp.label.pages")) %></th><th><%= Util.htmlEncode(b.getString("jsp.label.access")) %></th></tr>
<% for (Object o : vo.getNavigationNodeActionSets()) { NavigationNodeActionSet p = (NavigationNodeActionSet) o;
     NavigationNode node = tree.getNavigationNode(p.getNodeId()); String id = Util.htmlEncode(p.getNodeId()); %>
  <tr><td><input type="checkbox" name="mrParamPageMembershipCheckbox" value="<%= id %>"/></td>
      <td><%= Util.htmlEncode(node == null ? p.getNodeId() : node.getStringTitle(locale)) %></td>
      <td><select name="<%= id %>NodeRoleType">
<%   for (Object t : bean.getAllRoleTypes()) { String type = ((RoleType) t).getName(); %>
        <option value="<%= type %>" <%= type.equals(p.getRoleType()) ? "selected" : "" %>><%= type %></option>
<%   } %>
      </select></td></tr>
<% } %>
</table>
<input type="submit" name="ButtonOK" value="<%= common.getString("jsp.button.ok") %>"/>
<input type="submit" name="ButtonCancel" value="<%= common.getString("jsp.button.cancel") %>"/>
</form>
