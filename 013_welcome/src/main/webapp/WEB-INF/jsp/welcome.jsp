<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"
    import="com.ibm.psw.wcl.components.table.DefaultExtendedTableModel" %>
<%-- Welcome view: the suites of the deployed components (request attribute componentTableModel: suite title, suite version) --%>
<%!
    private static String html(Object value) {
        return String.valueOf(value).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
%>
<%
    DefaultExtendedTableModel model = (DefaultExtendedTableModel) request.getAttribute("componentTableModel");
%>
<table id="componentList.table" summary="Deployed suites">
  <tr><th>Suite</th><th>Version</th></tr>
<% for (int row = 0; row < model.getRowCount(); row++) { %>
  <tr><td><%= html(model.getValueAt(row, 0)) %></td><td><%= html(model.getValueAt(row, 1)) %></td></tr>
<% } %>
</table>
