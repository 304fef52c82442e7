<%@ include file="/jsp/managepages/head.jspf" %>
<% PageVO vo = bean.getEditedPage();
   boolean editable = vo.getPageType() != ResourceType.STATIC;
   String removeRole = "mcrPageParamRemoveRole"; boolean showViews = true, launchByName = false;
   String persistence = vo.isStateMaintained() ? "mcrParamPageStateMaintained" : vo.isFormPersistence() ? "mcrParamPageIsFormPersistence" : "mcrParamPageServerPersistence"; %>
<h2><%= rb.getString("jsp.message.breadcrumbs.pageproperties") %></h2>
<form method="post" action="<%= action %>">
<input type="hidden" name="com.ibm.isclite.portlet.formName" value="com.ibm.isclite.ManageConsoleResourcesEditPageForm"/>
<input type="hidden" name="mcrParamNodeId" value="<%= Util.htmlEncode(vo.getNodeID()) %>"/>
<table>
<% if (editable) { %>
  <tr><td><%= rb.getString("jsp.label.name") %></td><td>
<% if (vo.isUseAdvancedNls()) { %><%= Util.htmlEncode(vo.getResBundleLocation() + ": " + vo.getResBundleKey()) %><% } else { %>
    <input type="text" name="mcrParamPageName" value="<%= Util.htmlEncode(vo.getNameField() != null ? vo.getNameField() : vo.getStringTitle(locale)) %>"/><% } %>
    <input type="submit" name="mcrPageNameAdvancedButton" value="<%= rb.getString("jsp.button.advanced") %>"/></td></tr>
<% } %>
  <tr><td><%= rb.getString("jsp.label.location") %></td><td><%= Util.htmlEncode(String.valueOf(vo.getLocation())) %>
    <input type="submit" name="mcrPageLocationButton" value="<%= rb.getString("jsp.button.location") %>"/></td></tr>
<% if (editable) { %>
  <tr><td><%= rb.getString("jsp.label.persistence") %></td><td>
<% for (String[] o : new String[][] { { "mcrParamPageStateMaintained", "clientside" }, { "mcrParamPageIsFormPersistence", "serverside" }, { "mcrParamPageServerPersistence", "none" } }) { %>
    <label><input type="radio" name="mcrParamPagePersistence" value="<%= o[0] %>"<%= o[0].equals(persistence) ? " checked" : "" %>/><%= rb.getString("jsp.message.page.edit.pagepersistence." + o[1]) %></label><% } %></td></tr>
  <tr><td><%= rb.getString("jsp.label.tasktype") %></td><td>
    <label><input type="radio" name="mcrParamPageTaskType" value="mcrParamPageOnlyOneInstance"<%= vo.getTaskType() == 0 ? " checked" : "" %>/><%= rb.getString("jsp.label.oneinstance") %></label>
    <label><input type="radio" name="mcrParamPageTaskType" value="mcrParamPageAllowMultipleInstances"<%= vo.getTaskType() == 1 ? " checked" : "" %>/><%= rb.getString("jsp.label.multipleinstances") %></label></td></tr>
  <tr><td><%= rb.getString("jsp.label.visibility") %></td><td>
    <label><input type="radio" name="mcrPageVisibility" value="mcrPageVisibilityShown"<%= vo.getHidden() ? "" : " checked" %>/><%= rb.getString("jsp.label.visible") %></label>
    <label><input type="radio" name="mcrPageVisibility" value="mcrPageVisibilityHidden"<%= vo.getHidden() ? " checked" : "" %>/><%= rb.getString("jsp.label.hidden") %></label></td></tr>
  <tr><td><%= rb.getString("jsp.label.parameters") %></td><td><input type="text" name="mcrParamPageParameters" value="<%= Util.htmlEncode(vo.getRenderParamsAsString()) %>"/></td></tr>
<% } %>
</table>
<%@ include file="/jsp/managepages/members.jspf" %>
<p><input type="submit" name="ButtonOK" value="<%= common.getString("jsp.button.ok") %>"/>
<input type="submit" name="ButtonCancel" value="<%= common.getString("jsp.button.cancel") %>"/>
<% if (vo.isShowRestoreButton()) { %><input type="submit" name="ButtonRestore" value="<%= rb.getString("jsp.button.restore") %>"<%= vo.isRestorable() ? "" : " disabled" %>/><% } %></p>
</form>
