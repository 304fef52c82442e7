<%@ include file="/jsp/managepages/head.jspf" %>
<h2><%= rb.getString("jsp.label.addviews") %></h2>
<form method="post" action="<%= action %>">
<input type="hidden" name="com.ibm.isclite.portlet.formName" value="com.ibm.isclite.ManageConsoleResourcesViewsSelectedForm"/>
<table border="1">
  <tr><th></th><th><%= rb.getString("jsp.label.views") %></th></tr>
<% com.ibm.isclite.portlet.manageviews.ViewVO[] views = bean.getAllCustomViews();
   if (views == null || views.length == 0) { %><tr><td colspan="2"><%= rb.getString("jsp.label.noitems") %></td></tr><% }
   else for (com.ibm.isclite.portlet.manageviews.ViewVO v : views) { %>
  <tr><td><input type="checkbox" name="mcrParamChoosenViews" value="<%= Util.htmlEncode(v.getUniqueName()) %>"/></td>
      <td><%= Util.htmlEncode(v.getTitle(locale)) %></td></tr>
<% } %>
</table>
<input type="submit" name="ButtonADD" value="<%= common.getString("jsp.button.add") %>"/>
<input type="submit" name="ButtonCancel" value="<%= common.getString("jsp.button.cancel") %>"/>
</form>
