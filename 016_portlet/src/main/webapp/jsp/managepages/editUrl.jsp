<%@ include file="/jsp/managepages/head.jspf" %>
<% PageVO vo = bean.getEditedUrl();
   String removeRole = "mcrUrlParamRemoveRole"; boolean showViews = true, launchByName = true; %>
<h2><%= rb.getString("jsp.message.breadcrumbs.externalpageproperties") %></h2>
<form method="post" action="<%= action %>">
<input type="hidden" name="com.ibm.isclite.portlet.formName" value="com.ibm.isclite.ManageConsoleResourcesEditUrlForm"/>
<input type="hidden" name="mcrParamNodeId" value="<%= Util.htmlEncode(vo.getNodeID()) %>"/>
<table>
  <tr><td><%= rb.getString("jsp.label.name") %></td><td>
<% if (vo.isUseAdvancedNls()) { %><%= Util.htmlEncode(vo.getResBundleLocation() + ": " + vo.getResBundleKey()) %><% } else { %>
    <input type="text" name="mcrParamUrlName" value="<%= Util.htmlEncode(vo.getNameField() != null ? vo.getNameField() : vo.getStringTitle(locale)) %>"/><% } %>
    <input type="submit" name="mcrUrlNameAdvancedButton" value="<%= rb.getString("jsp.button.advanced") %>"/></td></tr>
  <tr><td><%= rb.getString("jsp.label.url") %></td><td><input type="text" name="mcrUrlAddress" value="<%= Util.htmlEncode(vo.getUrl()) %>"/></td></tr>
  <tr><td><%= rb.getString("jsp.label.location") %></td><td><%= Util.htmlEncode(String.valueOf(vo.getLocation())) %>
    <input type="submit" name="mcrUrlLocationButton" value="<%= rb.getString("jsp.button.location") %>"/></td></tr>
  <tr><td><%= rb.getString("jsp.label.visibility") %></td><td>
    <label><input type="radio" name="mcrUrlVisibility" value="mcrUrlVisibilityShown"<%= vo.getHidden() ? "" : " checked" %>/><%= rb.getString("jsp.label.visible") %></label>
    <label><input type="radio" name="mcrUrlVisibility" value="mcrUrlVisibilityHidden"<%= vo.getHidden() ? " checked" : "" %>/><%= rb.getString("jsp.label.hidden") %></label></td></tr>
</table>
<%@ include file="/jsp/managepages/members.jspf" %>
<p><input type="submit" name="ButtonOK" value="<%= common.getString("jsp.button.ok") %>"/>
<input type="submit" name="ButtonCancel" value="<%= common.getString("jsp.button.cancel") %>"/>
<% if (vo.isShowRestoreButton()) { %><input type="submit" name="ButtonRestore" value="<%= rb.getString("jsp.button.restore") %>"/><% } %></p>
</form>
