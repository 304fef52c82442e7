package com.ibm.isc.portlets.welcome;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.isc.portlets.PortletServer;

import org.junit.jupiter.api.Test;

class ISCWelcomePortletTest {

    @Test
    void listsTheSuitesOfTheDeployedComponents() throws Exception {
        try (PortletServer server = new PortletServer()) {
            String page = server.get("/welcome");
            // Two components of one suite give one row, its isckey title from their bundle; the
            // setup component is left out.
            assertTrue(page.contains("<tr><td>Administration Console</td><td>6.0.1</td></tr>"), page);
            assertEquals(page.indexOf("Administration Console"), page.lastIndexOf("Administration Console"), page);
            assertTrue(page.contains("<tr><td>Sample Suite</td><td>1.2</td></tr>"), page);
            assertTrue(!page.contains("Admin Test"), page);
        }
    }
}
