<%@ page contentType="text/html; charset=UTF-8" import="java.util.*,javax.portlet.*,com.ibm.isclite.portlet.portletpicker.*,com.ibm.isclite.runtime.topology.*,com.ibm.isclite.common.util.*" %>
<%-- The windows of the page being laid out (session attribute layoutBean): an empty one offers the user's portlets, a filled one shows its portlet. --%>
<% RenderResponse renderResponse = (RenderResponse) request.getAttribute("javax.portlet.response");
   PortletSession ps = ((PortletRequest) request.getAttribute("javax.portlet.request")).getPortletSession();
   PageMasterBean bean = (PageMasterBean) request.getAttribute("portletMasterBean");
   ResourceBundle rb = ResourceBundle.getBundle("com.ibm.isclite.portlet.nl.PortletPicker", request.getLocale());
   javax.servlet.http.HttpSession hs = TaskbarUtil.GetSession(ps.getId());
   Page layout = hs == null ? null : (Page) hs.getAttribute("layoutBean"); %>
<h2><%= rb.getString("isc.window.title") %></h2>
<% if (layout == null) { %><p><%= rb.getString("jsp.label.nopage") %></p><% } else { %>
<p><%= Util.htmlEncode(layout.getNode() == null ? layout.getUniqueID() : layout.getNode().getStringTitle(request.getLocale())) %>
<a href="<%= request.getContextPath() %>/portal/SavePageModalDialogPortlet?_action=1&amp;com.ibm.isclite.customizer.savepage.pageid=<%= java.net.URLEncoder.encode(layout.getUniqueID(), "UTF-8") %>&amp;ISC.isSavePageAs=true"><%= rb.getString("jsp.button.save") %></a></p>
<% for (Object o : layout.getAllWindows()) { Window w = (Window) o; %>
<fieldset><legend><%= Util.htmlEncode(w.getUniqueName()) %></legend>
<% if (w.getPortletEntity() != null) { %>
  <p><%= Util.htmlEncode(String.valueOf(w.getTitle(request.getLocale()))) %></p>
<% } else if (bean.getPortletCount() == 0) { %>
  <p><%= rb.getString("jsp.label.noportlets") %></p>
<% } else { %>
  <form method="post" action="<%= renderResponse.createActionURL() %>">
  <input type="hidden" name="oid" value="<%= Util.htmlEncode(w.getObjectID()) %>"/>
  <select name="portletList<%= Util.htmlEncode(w.getObjectID()) %>">
<% for (Object p : bean.getPortlets()) { com.ibm.isclite.portlet.portletpicker.PageVO vo = (com.ibm.isclite.portlet.portletpicker.PageVO) p; %>
    <option value="<%= Util.htmlEncode(vo.getParmString()) %>"><%= Util.htmlEncode(vo.getTitle()) %></option>
<% } %></select>
  <input type="submit" value="<%= rb.getString("jsp.button.choose") %>"/>
  </form>
<% } %>
</fieldset>
<% } } %>
