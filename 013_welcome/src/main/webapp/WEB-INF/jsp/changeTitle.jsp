<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"
    import="java.util.ResourceBundle, org.apache.jetspeed.portlet.PortletAdapter" %>
<%-- Organize Favorites: the new title of the favorite chosen for editing (session favorite.page.id) --%>
<%
    ResourceBundle bundle = ResourceBundle.getBundle("nls.favorites", request.getLocale());
%>
<form method="post" action="<%= response.encodeURL(request.getRequestURI()) %>">
  <label for="favotites.change.title"><%= bundle.getString("change.title.label") %></label>
  <input type="text" id="favotites.change.title" name="favotites.change.title" size="40">
  <button type="submit" name="<%= PortletAdapter.ACTION %>" value="favorites.action.change"><%= bundle.getString("change.title.button.change") %></button>
  <button type="submit" name="<%= PortletAdapter.ACTION %>" value="favorites.action.cancel"><%= bundle.getString("change.title.button.cancel") %></button>
</form>
