<%@ include file="/jsp/managepages/head.jspf" %>
<% PortletSession ps = ((PortletRequest) request.getAttribute("javax.portlet.request")).getPortletSession();
   PageVO vo = (PageVO) (ps.getAttribute("mcrPageEditted") != null ? ps.getAttribute("mcrPageEditted") : ps.getAttribute("mcrUrlEditted"));
   String form = "com.ibm.isclite.ManageConsoleResourcesPageLocationForm"; %>
<%@ include file="/jsp/managepages/location.jspf" %>
