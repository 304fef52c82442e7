/*
 * Checks actions that read facts from the running system: path and script conventions, the UI
 * mode, an HTTP page's answer, a free port search, the server's cell type, and a remote library
 * name lookup. Each action runs through WizardRunner and is judged only by the outputs in the
 * returned map or by the exception it throws. The page and port checks share one local HTTP server
 * and one held socket, both released in the finally block.
 */
package com.ibm.isc.install.ismp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.installshield.wizard.WizardRunner;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.Map;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** System and server facts the wizard reads: platform, interface, web page, cell type, free port, remote library name. */
class SystemFactsTest {

    @TempDir
    Path dir;

    @Test
    void platformAndInterface() throws Exception {
        Map<String, String> r = WizardRunner.run(PlatformProps.class.getName());
        assertEquals(File.pathSeparator, r.get("classpathSep"));
        // The expected extension follows the separator: ".sh" where it is '/', ".bat" otherwise.
        assertEquals(File.separatorChar == '/' ? ".sh" : ".bat", r.get("scriptExt"));

        // The mode is compared without regard to case here ("Console" against the console UI gives
        // true).
        assertEquals("true", WizardRunner.run("-ui", "console", InterfaceCondition.class.getName(), "interfaceType=Console").get("condition"));
        assertEquals("false", WizardRunner.run("-ui", "awt", InterfaceCondition.class.getName(), "interfaceType=console").get("condition"));
        // With no -ui option the runner's default mode is expected to match "silent".
        assertEquals("true", WizardRunner.run(InterfaceCondition.class.getName(), "interfaceType=silent").get("condition"));
    }

    @Test
    void webPageAndFreePort() throws Exception {
        // Bound to the loopback address on port 0, so the OS picks the port; backlog 0 means the
        // system default.
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/ok", x -> {
            // Status 200 with length -1 sends no body.
            x.sendResponseHeaders(200, -1);
            x.close();
        });
        http.start();
        try (ServerSocket taken = new ServerSocket(0)) {
            String port = String.valueOf(http.getAddress().getPort());
            // Index 4 holds the uri argument, so the next check can swap it in place.
            String[] page = {OpenHTTPConnectionAction.class.getName(), "hostname=127.0.0.1", "port=" + port, "timeout=10", "uri=/ok"};
            assertEquals(OpenHTTPConnectionAction.SUCCESS, WizardRunner.run(page).get("returnCode"));
            // No context is registered for /missing, so the server answers 404 and the action must
            // report FAILURE.
            page[4] = "uri=/missing";
            assertEquals(OpenHTTPConnectionAction.FAILURE, WizardRunner.run(page).get("returnCode"));

            // previousPort is one below the held port, so the first candidate is taken; the result
            // must lie above it.
            String free = WizardRunner.run(GenerateFreePortNumber.class.getName(), "previousPort=" + (taken.getLocalPort() - 1)).get("freePort");
            assertTrue(Integer.parseInt(free) > taken.getLocalPort());
            // 65535 has no higher port; a result in 1..65535 within 30 seconds shows the search
            // wraps round rather than looping or overflowing. The preemptive timeout aborts the
            // run on another thread.
            int wrapped = Integer.parseInt(assertTimeoutPreemptively(Duration.ofSeconds(30),
                    () -> WizardRunner.run(GenerateFreePortNumber.class.getName(), "previousPort=65535")).get("freePort"));
            assertTrue(0 < wrapped && wrapped <= 65535, String.valueOf(wrapped));
        } finally {
            http.stop(0);
        }
    }

    @Test
    void cellTypeFromTheServersConfiguration() throws Exception {
        // The configuration line pairs an admin command prefix with the answer the server folder's
        // commands give for it.
        Path server = TestFiles.appServer(dir, "[$AdminConfig list Cell] cellType=DISTRIBUTED");
        Map<String, String> r = WizardRunner.run(GetWASCellType.class.getName(), "appServerLocation=" + server, "appServerInstance=default");
        assertEquals("DISTRIBUTED", r.get("cellType"));
        assertEquals("true", r.get("isDistributed"));
    }

    @Test
    void remoteLibraryNameStopsAtTheFirstRefusedConnection() throws Exception {
        Path version = Files.createDirectories(dir.resolve("was/properties/version"));
        Files.writeString(version.resolve("BASE.product"), "<id>BASE</id>\n<version>6.1.0.0</version>\n");
        // Wrong credentials against the loopback host are expected to end the run with
        // IllegalStateException instead of returning a name.
        assertThrows(IllegalStateException.class, () -> WizardRunner.run(GenerateRemoteOs400DBName.class.getName(),
                "appServerLocation=" + dir.resolve("was"), "remoteOs400Name=127.0.0.1", "os400User=user", "os400Pwd=wrong"));
    }
}
