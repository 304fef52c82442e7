<%@ page contentType="text/html; charset=UTF-8" import="java.util.*,javax.portlet.*,com.ibm.isclite.portlet.manageviews.*,com.ibm.isc.datastore.runtime.*,com.ibm.isclite.common.util.Util" %>
<% RenderResponse renderResponse = (RenderResponse) request.getAttribute("javax.portlet.response");
   ManageViewsBean bean = (ManageViewsBean) request.getAttribute("portletMasterBean");
   ViewVO view = bean.getEditedView();
   Locale loc = request.getLocale();
   ResourceBundle common = ResourceBundle.getBundle("com.ibm.isclite.portlet.nl.ISCAdminPortlets", loc);
   ResourceBundle mv = ResourceBundle.getBundle("com.ibm.isclite.portlet.nl.ManageViewsPortlet", loc); %>
<h2><%= Util.htmlEncode(mv.getString("jsp.message.breadcrumbs.addpages")) %></h2>
<%@ include file="/jsp/messages.jspf" %>
<form method="post" action="<%= renderResponse.createActionURL() %>">
<input type="hidden" name="com.ibm.isclite.portlet.formName" value="com.ibm.isclite.ManageConsoleResourcesAvailablePagesForm"/>
<ul>
<% for (Object o : ((NavigationNode) bean.getPagesTreeRoot()).getSuccessorNodes()) { NavigationNode n = (NavigationNode) o;
     if (n.getHidden() || view.getNavigationNodeMembersTree().getNavigationNode(n.getNodeID()) != null) continue; %>
  <li style="margin-left:<%= 2 * (n.getLevel()) %>em"><label><input type="checkbox" name="mcrViewCategoryMembers" value="<%= Util.htmlEncode(n.getNodeID()) %>"/>
      <%= Util.htmlEncode(n.getStringTitle(loc)) %></label></li>
<% } %>
</ul>
<input type="submit" name="ButtonADD" value="<%= mv.getString("jsp.button.add") %>"/>
<input type="submit" name="ButtonCancel" value="<%= common.getString("jsp.button.cancel") %>"/>
</form>
