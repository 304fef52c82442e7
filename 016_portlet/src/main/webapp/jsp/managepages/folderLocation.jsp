<%@ include file="/jsp/managepages/head.jspf" %>
<% PageVO vo = (PageVO) ((PortletRequest) request.getAttribute("javax.portlet.request")).getPortletSession().getAttribute("mcrAttrFolderEditted");
   String form = "com.ibm.isclite.ManageConsoleResourcesFolderLocationForm"; %>
<%@ include file="/jsp/managepages/location.jspf" %>
