<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"
    import="java.util.ResourceBundle,
            com.ibm.isc.portlets.admin.renderers.DeleteCellRenderer,
            com.ibm.isc.portlets.admin.renderers.EditCellRenderer,
            com.ibm.isc.portlets.admin.renderers.SwitchToCellRenderer,
            com.ibm.psw.wcl.components.table.DefaultExtendedTableModel,
            com.ibm.psw.wcl.core.RenderingContext,
            com.ibm.psw.wcl.core.cell.CellInfo,
            com.ibm.psw.wcl.core.cell.DefaultCell,
            com.ibm.psw.wcl.core.renderer.ICellRenderer,
            com.ibm.psw.wcl.core.renderer.output.html.IHTMLDocumentFragmentOutput" %>
<%-- Organize Favorites: the favorites table (session favoritesTableModel: title/URL, edit, delete) --%>
<%
    ResourceBundle bundle = ResourceBundle.getBundle("nls.favorites", request.getLocale());
    DefaultExtendedTableModel model = (DefaultExtendedTableModel) session.getAttribute("favoritesTableModel");
    RenderingContext rc = new RenderingContext(request, response);
    ICellRenderer[] renderers = {new SwitchToCellRenderer(), new EditCellRenderer(), new DeleteCellRenderer()};
%>
<script type="text/javascript">
function confirmClick() {
    return confirm("<%= bundle.getString("confirm.delete") %>");
}
</script>
<table id="favorites.table">
  <tr>
    <th><%= bundle.getString("table.column.favorite") %></th>
    <th><%= bundle.getString("table.column.edit") %></th>
    <th><%= bundle.getString("table.column.delete") %></th>
  </tr>
<% for (int row = 0; row < model.getRowCount(); row++) { %>
  <tr>
<%     for (int column = 0; column < renderers.length; column++) {
           IHTMLDocumentFragmentOutput cell = (IHTMLDocumentFragmentOutput) renderers[column].renderCell(
                   rc, new DefaultCell(), new CellInfo(model.getValueAt(row, column))); %>
    <td><%= cell.serializeContentFragment() %></td>
<%     } %>
  </tr>
<% } %>
</table>
<% if (model.getRowCount() == 0) { %>
<p><%= bundle.getString("table.empty") %></p>
<% } %>
