<%@ page contentType="text/html; charset=UTF-8" import="java.util.*,javax.portlet.*,com.ibm.isclite.portlet.credentialstore.*,com.ibm.isclite.common.util.Util" %>
<%@ taglib uri="/WEB-INF/isclite-admin.tld" prefix="isc" %>
<% RenderResponse renderResponse = (RenderResponse) request.getAttribute("javax.portlet.response");
   CredentialStoreBean bean = (CredentialStoreBean) request.getAttribute("portletMasterBean");
   CredentialStoreVO vo = bean == null ? null : bean.getEditedCredentialStore();
   if (vo == null) vo = new CredentialStoreVO();
   boolean edit = request.getAttribute("editMode") != null;
   ResourceBundle common = ResourceBundle.getBundle("com.ibm.isclite.portlet.nl.ISCAdminPortlets", request.getLocale());
   String b = "com.ibm.isclite.portlet.nl.CredentialStore"; %>
<h2><isc:getHtmlEncodeBundleMessage bundleName="<%= b %>" messageKey='<%= edit ? "isc.window.add.title" : "isc.window.new.title" %>'/></h2>
<%@ include file="/jsp/messages.jspf" %>
<form method="post" action="<%= renderResponse.createActionURL() %>">
<table>
  <tr><td><isc:getHtmlEncodeBundleMessage bundleName="<%= b %>" messageKey="jsp.label.slot"/></td>
      <td><input type="text" name="Slot" value="<%= Util.htmlEncode(vo.getSlot() == null ? "" : vo.getSlot()) %>" <%= edit ? "readonly" : "" %>/></td></tr>
  <tr><td><isc:getHtmlEncodeBundleMessage bundleName="<%= b %>" messageKey="jsp.label.name"/></td>
      <td><input type="text" name="credentialName" value="<%= Util.htmlEncode(vo.getCredentialName() == null ? "" : vo.getCredentialName()) %>"/></td></tr>
  <tr><td><isc:getHtmlEncodeBundleMessage bundleName="<%= b %>" messageKey="jsp.label.value"/></td>
      <td><input type="password" name="Value" value="<%= Util.htmlEncode(vo.getValue() == null ? "" : vo.getValue()) %>"/></td></tr>
  <tr><td><isc:getHtmlEncodeBundleMessage bundleName="<%= b %>" messageKey="jsp.label.description"/></td>
      <td><input type="text" name="Description" value="<%= Util.htmlEncode(vo.getDescription() == null ? "" : vo.getDescription()) %>"/></td></tr>
</table>
<input type="submit" name="ButtonOK" value="<%= common.getString("jsp.button.ok") %>"/>
<input type="submit" name="ButtonCancel" value="<%= common.getString("jsp.button.cancel") %>"/>
</form>
