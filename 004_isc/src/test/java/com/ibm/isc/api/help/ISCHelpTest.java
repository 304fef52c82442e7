/*
 * Writes an isc.properties file with help settings, points wps.home at a directory beside it, and
 * checks that the help helpers write links built from those settings into the portlet response.
 * Console help is expected as a META refresh tag, and message help as a window.open call. Both use
 * the Eclipse port and a /help/topic path with noframes=true.
 */
package com.ibm.isc.api.help;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.isc.example.LaunchExample;

import java.io.StringWriter;
import java.nio.file.Files;
import java.nio.file.Path;

import org.apache.jetspeed.portlet.PortletRequest;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ISCHelpTest {

    @TempDir
    static Path dir;

    @BeforeAll
    static void wpsHome() throws Exception {
        Files.writeString(dir.resolve("isc.properties"), "Eclipse.Port=8421\nEclipse.Location=/opt/eclipse\n"
                + "ISC.ConsoleHelp=com.example.help.doc\nHelp.Service=\n");
        // The properties file sits one level above wps.home, which is where the helpers are
        // expected to read it.
        System.setProperty("wps.home", Files.createDirectories(dir.resolve("wps")).toString());
    }

    @Test
    void helpLinksComeFromIscProperties() {
        StringWriter out = new StringWriter();
        PortletRequest request = LaunchExample.portletRequest(LaunchExample.newSession(), "admin", null, out);
        // The leading docs/ of the console help path is expected to be replaced by the
        // ISC.ConsoleHelp plugin name; message help paths are used as given.
        ISCHelp.AdminPortlethelp(request, LaunchExample.portletResponse(request), "docs/tasks/favorites.html");
        assertTrue(out.toString().contains("<META HTTP-EQUIV=\"Refresh\" CONTENT=\"0;URL=http://localhost:8421"
                + "/help/topic/com.example.help.doc/tasks/favorites.html?noframes=true\">"), out.toString());

        ISCHelp.MessageHelp(request, LaunchExample.portletResponse(request), "msgs/CWLAA0001E.html");
        assertTrue(out.toString().contains("window.open(\"http://localhost:8421/help/topic/msgs/CWLAA0001E.html"
                + "?noframes=true\", 'PortalHelpWindow'"), out.toString());
        assertEquals("/opt/eclipse", ISCHelp.getEclipseHome());
        // An empty Help.Service value is expected to read back as "No Help Service".
        assertEquals("No Help Service", ISCHelp.getEclipseServiceName());
    }
}
