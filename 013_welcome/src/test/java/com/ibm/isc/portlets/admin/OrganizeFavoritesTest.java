/*
 * Drives the favorites portlet over HTTP through a fresh PortletServer in each test, finding a
 * favorite's action links with regular expressions and checking the table after each step. The
 * change and cancel posts name no favorite, so they depend on the row chosen by the GET just
 * before them in the same cookie session.
 */
package com.ibm.isc.portlets.admin;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.isc.portlets.PortletServer;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

class OrganizeFavoritesTest {

    /** The href of the link around the image with the alt text, in the row of the favorite. */
    private static String link(String page, String favorite, String alt) {
        // Each (?:(?!</tr>).)* part consumes any text except a row end, so the match stays inside
        // the one row that holds the favorite's link text. DOTALL lets it span lines. The favorite
        // goes into the pattern unquoted, so it must hold no regex metacharacters.
        Matcher row = Pattern.compile("<tr>(?:(?!</tr>).)*>" + favorite + "</a>(?:(?!</tr>).)*</tr>", Pattern.DOTALL)
                .matcher(page);
        assertTrue(row.find(), page);
        // The alt text is matched as a prefix. Group 1 is the href of the anchor that directly
        // wraps that image.
        Matcher link = Pattern.compile("<a href=\"([^\"]*)\"[^>]*><img[^>]*alt=\"" + alt).matcher(row.group());
        assertTrue(link.find(), row.group());
        return link.group(1);
    }

    @Test
    void listsRenamesAndDeletesFavorites() throws Exception {
        try (PortletServer server = new PortletServer()) {
            String table = server.get("/favorites");
            // Internal favorites link to /page/ paths, and the table also holds an external link.
            assertTrue(table.contains("<a href=\"/page/"), table);
            assertTrue(table.contains("<a href=\"https://www.eclipse.org/jetty/documentation/\">Jetty documentation</a>"), table);

            // Opening the change form marks Servers as the favorite that the following post
            // renames.
            String form = server.get(link(table, "Servers", "Change the title"));
            assertTrue(form.contains("name=\"favotites.change.title\""), form);
            table = server.post("/favorites", "favotites.change.title", "Application servers",
                    "portlet.action", "favorites.action.change");
            // The new title must appear and the old link text must be gone.
            assertTrue(table.contains(">Application servers</a>") && !table.contains(">Servers</a>"), table);

            server.get(link(table, "Welcome", "Change the title"));
            // Cancel must keep the title Welcome, so the posted "ignored" never shows.
            table = server.post("/favorites", "favotites.change.title", "ignored", "portlet.action", "favorites.action.cancel");
            assertTrue(table.contains(">Welcome</a>") && !table.contains("ignored"), table);

            // The delete link answers with the updated table. Only Welcome goes, and the renamed
            // favorite stays.
            table = server.get(link(table, "Welcome", "Delete this favorite"));
            assertFalse(table.contains(">Welcome</a>"), table);
            assertTrue(table.contains(">Application servers</a>"), table);
        }
    }

    @Test
    void helpRefreshesToTheHelpServer() throws Exception {
        try (PortletServer server = new PortletServer()) {
            String help = server.get("/favorites?portlet.mode=help");
            assertTrue(help.contains("CONTENT=\"0;URL=http://127.0.0.1:8888/help/topic/"
                    + "com.ibm.isc.help.doc_6.0.0/tasks/favoritesHelp.html?noframes=true\""), help);
        }
    }
}
