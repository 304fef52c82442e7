/*
 * Runs ISCDS.main to merge the components of one XML file into another and compares the result
 * line by line. The destination keeps its own lines, and components from the source are appended
 * before its closing tag.
 */
package com.ibm.isc.migration;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ISCDSTest {

    @Test
    void mergesComponentsSkippingFixedUids(@TempDir Path dir) throws Exception {
        Path source = dir.resolve("old-iscds.xml");
        Path dest = dir.resolve("iscds.xml");
        // The source holds a com.ibm.isc component, which the merge skips, and an acme.app
        // component, which it copies.
        Files.writeString(source, String.join("\n", "<components>", "  <component uid=\"com.ibm.isc\">",
                "  </component>", "  <component uid=\"acme.app\" version=\"1\">", "    <module name=\"m\"/>",
                "  </component>", "</components>", ""));
        Files.writeString(dest, String.join("\n", "<?xml version=\"1.0\"?>", "<components>",
                "  <component uid=\"kept\">", "  </component>", "</components>", ""));

        ISCDS.main(new String[] {source.toString(), dest.toString()});

        // The destination's lines come through unchanged and acme.app is inserted just before
        // </components>, with its indentation kept.
        assertEquals(List.of("<?xml version=\"1.0\"?>", "<components>", "  <component uid=\"kept\">", "  </component>",
                "  <component uid=\"acme.app\" version=\"1\">", "    <module name=\"m\"/>", "  </component>",
                "</components>"), Files.readAllLines(dest));
    }
}
