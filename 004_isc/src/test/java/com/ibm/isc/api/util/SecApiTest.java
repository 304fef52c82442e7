/*
 * Writes a users file whose entries read user=password, optionally followed by a colon and
 * comma-separated groups, and points wps.users.file at it. It then checks SecApi's answers about
 * the user and groups, asked both through a request and by plain user name.
 */
package com.ibm.isc.api.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.isc.example.LaunchExample;

import java.io.StringWriter;
import java.nio.file.Files;
import java.nio.file.Path;

import org.apache.jetspeed.portlet.PortletRequest;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SecApiTest {

    @TempDir
    static Path dir;

    @BeforeAll
    static void users() throws Exception {
        Path users = Files.writeString(dir.resolve("users.properties"),
                "admin=secret:iscadmins,operators\nguest=guest\n");
        System.setProperty("wps.users.file", users.toString());
    }

    @Test
    void remoteUserAndGroupsComeFromUserManagement() {
        PortletRequest request = LaunchExample.portletRequest(LaunchExample.newSession(), "admin", null,
                new StringWriter());
        assertEquals("admin", SecApi.getRemoteUser(request));
        assertTrue(SecApi.isUserInGroup(request, "operators"));
        assertFalse(SecApi.isUserInGroup(request, "guests"));
        // guest has no group list and nobody has no entry at all; both are expected to answer
        // false rather than fail.
        assertFalse(SecApi.isUserInGroup("guest", "operators"));
        assertFalse(SecApi.isUserInGroup("nobody", "operators"));
    }
}
