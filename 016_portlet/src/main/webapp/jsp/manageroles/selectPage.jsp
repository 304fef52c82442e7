<%@ page contentType="text/html; charset=UTF-8" import="java.util.*,javax.portlet.*,com.ibm.isclite.portlet.manageroles.*,com.ibm.isc.datastore.runtime.NavigationNode,com.ibm.isclite.common.util.Util" %>
<% RenderResponse renderResponse = (RenderResponse) request.getAttribute("javax.portlet.response");
   ManageRolesBean bean = (ManageRolesBean) request.getAttribute("portletMasterBean");
   ResourceBundle common = ResourceBundle.getBundle("com.ibm.isclite.portlet.nl.ISCAdminPortlets", request.getLocale());
   ResourceBundle b = ResourceBundle.getBundle("com.ibm.isclite.portlet.nl.ManageRolesPortlet", request.getLocale()); %>
<h2><%= Util.htmlEncode(b.getString("jsp.message.breadcrumbs.addpage")) %></h2>
<%@ include file="/jsp/messages.jspf" %>
<form method="post" action="<%= renderResponse.createActionURL() %>">
<input type="hidden" name="com.ibm.isclite.portlet.formName" value="com.ibm.isclite.ManageRolesSelectPage"/>
<table border="1">
  <tr><th></th><th><%= Util.htmlEncode(b.getString("jsp.label.pages")) %></th></tr>
<% for (Object o : ((NavigationNode) bean.getPagesTreeRoot()).getSuccessorNodes()) { NavigationNode n = (NavigationNode) o;
     bean.setCurrentNavigationNodeID(n.getNodeID());
     StringBuilder indent = new StringBuilder();
     for (NavigationNode p = (NavigationNode) n.getParent(); p != null && p.getParent() != null; p = (NavigationNode) p.getParent()) indent.append("&nbsp;&nbsp;&nbsp;&nbsp;"); %>
  <tr><td><% if (!bean.isCurrentNavigationNodeRoleMember()) { %><input type="checkbox" name="mrParamPageMembershipCheckbox" value="<%= Util.htmlEncode(n.getNodeID()) %>"/><% } %></td>
      <td><%= indent %><%= Util.htmlEncode(n.getStringTitle(request.getLocale())) %></td></tr>
<% } %>
</table>
<input type="submit" name="ButtonADD" value="<%= common.getString("jsp.button.add") %>"/>
<input type="submit" name="ButtonCancel" value="<%= common.getString("jsp.button.cancel") %>"/>
</form>
