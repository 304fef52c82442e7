/*
 * Runs FixISC501Favorites.main on a small page export and checks how it merges the locale entries
 * under one content node. The file is rewritten in place and then read back with the class's own
 * parse method.
 */
package com.ibm.isc.migration;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

class FixISC501FavoritesTest {

    @Test
    void keepsEnUsDataRenamedToEn(@TempDir Path dir) throws Exception {
        Path pages = dir.resolve("pagesout.xml");
        // The node carries both an en entry and an en_US entry with different titles.
        Files.writeString(pages, "<request><portal><content-node uniquename=\"isc.My Favorites\">"
                + "<localedata locale=\"en\"><title>Old</title></localedata>"
                + "<localedata locale=\"en_US\"><title>Favorites</title></localedata>"
                + "</content-node></portal></request>");

        FixISC501Favorites.main(new String[] {pages.toString()});

        NodeList data = FixISC501Favorites.parse(pages.toString()).getElementsByTagName("localedata");
        // One entry is left: the en_US data, with its locale renamed to en; the old en entry is
        // dropped.
        assertEquals(1, data.getLength());
        assertEquals("en", ((Element) data.item(0)).getAttribute("locale"));
        assertEquals("Favorites", data.item(0).getTextContent());
    }
}
