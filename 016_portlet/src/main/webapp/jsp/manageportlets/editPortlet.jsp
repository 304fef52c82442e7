<%@ page contentType="text/html; charset=UTF-8" import="java.util.*,javax.portlet.*,com.ibm.isclite.portlet.manageportlets.*,com.ibm.isc.datastore.runtime.*,com.ibm.isclite.runtime.resourcepermissions.accesscontrol.PortletAccessControl,com.ibm.isclite.common.util.Util" %>
<% RenderResponse renderResponse = (RenderResponse) request.getAttribute("javax.portlet.response");
   ManagePortletsBean bean = (ManagePortletsBean) request.getAttribute("portletMasterBean");
   PortletVO vo = bean.getEditedPortlet();
   Locale locale = request.getLocale();
   ResourceBundle common = ResourceBundle.getBundle("com.ibm.isclite.portlet.nl.ISCAdminPortlets", locale);
   ResourceBundle b = ResourceBundle.getBundle("com.ibm.isclite.portlet.nl.ManagePortletsPortlet", locale); %>
<h2><%= Util.htmlEncode(vo.getTitle(locale)) %></h2>
<%@ include file="/jsp/messages.jspf" %>
<form method="post" action="<%= renderResponse.createActionURL() %>">
<input type="hidden" name="com.ibm.isclite.portlet.formName" value="com.ibm.isclite.ManageConsoleResourcesEditPortletForm"/>
<input type="hidden" name="mcrPrefixCollapsableSectionmcrRoleMembershipSection" value="true"/>
<table>
  <tr><td><%= Util.htmlEncode(b.getString("jsp.label.title")) %></td>
      <td><input type="text" name="mcrPortletNameParameter" value="<%= Util.htmlEncode(vo.getTitle(locale)) %>" <%= vo.isUseAdvancedNls() ? "disabled" : vo.isCopied() ? "" : "readonly" %>/>
<% if (vo.isCopied()) { %><input type="submit" name="mcrPortletNameAdvancedButton" value="<%= b.getString("jsp.button.advanced") %>"/><% } %>
<% if (vo.isUseAdvancedNls()) { %><br/><%= Util.htmlEncode(java.text.MessageFormat.format(b.getString("jsp.label.bundle"), vo.getResBundleLocation(), vo.getResBundleKey())) %><% } %></td></tr>
  <tr><td><%= Util.htmlEncode(b.getString("jsp.label.uniquename")) %></td><td><%= Util.htmlEncode(vo.getUniqueName()) %></td></tr>
  <tr><td><%= Util.htmlEncode(b.getString("jsp.label.module")) %></td><td><%= Util.htmlEncode(vo.getModuleRef()) %></td></tr>
  <tr><td><%= Util.htmlEncode(b.getString("jsp.label.onpages")) %></td>
      <td><% for (Object o : vo.getPageMembers()) { %><%= Util.htmlEncode(((NavigationNode) o).getStringTitle(locale)) %><br/><% } %></td></tr>
</table>
<h3><%= Util.htmlEncode(b.getString("jsp.label.roles")) %></h3>
<input type="submit" name="mcrPortletAddRole" value="<%= b.getString("jsp.button.addroles") %>"/>
<input type="submit" name="iscAdminPortletsRemoveRow" value="<%= b.getString("jsp.button.remove") %>"/>
<table border="1">
  <tr><th></th><th><%= Util.htmlEncode(common.getString("jsp.label.role")) %></th><th><%= Util.htmlEncode(common.getString("jsp.label.type")) %></th>
      <th><%= Util.htmlEncode(b.getString("jsp.label.deploytime")) %></th></tr>
<% for (Object o : vo.getAccessControlList()) { PortletAccessControl ac = (PortletAccessControl) o; String role = Util.htmlEncode(ac.getApplicationRole()); %>
  <tr><td><input type="checkbox" name="mcrConsoleResourceAcl" value="<%= role %>"/></td><td><%= role %></td>
      <td><select name="<%= role %>roleTypeSuffix">
<%   for (Object t : bean.getAllRoleTypes()) { String type = ((RoleType) t).getName(); %>
        <option value="<%= type %>" <%= type.equals(ac.getRoleType()) ? "selected" : "" %>><%= type %></option>
<%   } %>
      </select></td>
      <td><%= ac.isDeployTime() ? common.getString("jsp.button.yes") : common.getString("jsp.button.no") %></td></tr>
<% } %>
</table>
<input type="submit" name="ButtonOK" value="<%= common.getString("jsp.button.ok") %>"/>
<input type="submit" name="ButtonCancel" value="<%= common.getString("jsp.button.cancel") %>"/>
</form>
