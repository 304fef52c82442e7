/*
 * Runs the uninstall pre-check in a child JVM with an installer jar put first on the class path,
 * and judges it by the text it prints. The setup builds a server folder with security on, an
 * installer folder whose isc.properties names that server, a console install recorded in a
 * registry file in the temp directory, and a response file. Four runs change one thing each:
 * correct password, wrong password, no server type in the installer's properties, and an empty
 * registry.
 */
package com.ibm.isc.install.ismp;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The uninstall pre-check on a response file, run as the wizard runs it from the installer's jar. */
class ISCUninstallCheckTest {

    @TempDir
    Path dir;

    @Test
    void checksResponseFileAgainstTheInstalledConsoleAndServer() throws Exception {
        // Global security is on and the active registry entry names a LocalOS registry.
        Path server = TestFiles.appServer(dir, "[$AdminConfig list Security] enabled=true",
                "[$AdminConfig list Security] activeUserRegistry=(cells/c|security.xml#LocalOSUserRegistry_1)");
        // The admin account file in the server's configuration; the run with pw is expected to
        // pass and the one with "wrong" to fail.
        Files.writeString(server.resolve("config/users.properties"), "wasadmin=pw\n");
        Path inst = Files.createDirectories(dir.resolve("inst/lib"));
        // resolveSibling puts isc.properties in inst, the parent of the lib folder holding the
        // jar.
        Files.writeString(inst.resolveSibling("isc.properties"), "AppServer.Type=base\nAppServer.Profile=default\nAppServer.Location=" + server + "\n");
        Path isc = Files.createDirectories(dir.resolve("isc"));
        Files.writeString(isc.resolve("isc.properties"), "ISC.Version=6.0.1\nAppServer.Location=" + server + "\n");
        // product.reg holds the productID that the response file names.
        Files.writeString(isc.resolve("product.reg"), "myproduct=My product\n");
        // One registry record points at the console folder; -Dwizard.registry.dir at the child
        // launch makes the check read this file.
        Files.writeString(dir.resolve("vpd.registry"), "IBM Integrated Solutions Console|6.0.1.0|" + isc + "|Console|3|\n");
        // This jar is put first on the child's class path, so the check can locate the installer
        // folder from it.
        TestFiles.jar(inst.resolve("installer.jar"), GetInstallerDir.class);
        // Shared response lines; each run appends its own password line, or none.
        String rsp = "-silent\n-W uUninstallProductConfig.productID=myproduct\n-W UninstallAdminConfig.adminUser=wasadmin\n";

        String out = check(inst, rsp + "-W UninstallAdminConfig.adminPass=pw\n");
        assertTrue(out.contains("returnCode=0"), out);
        // If the check starts the server, it must stop it again, so the started marker is gone
        // afterwards.
        assertFalse(Files.exists(server.resolve("servers/server1/started")), "server started for the check is stopped again");

        out = check(inst, rsp + "-W UninstallAdminConfig.adminPass=wrong\n");
        // A bad password gives returnCode=1 and a message naming the adminUser option with its
        // value.
        assertTrue(out.contains("returnCode=1") && out.contains("administrator -W UninstallAdminConfig.adminUser=wasadmin"), out);

        // Without AppServer.Type the check still passes.
        Files.writeString(inst.resolveSibling("isc.properties"), "AppServer.Profile=default\nAppServer.Location=" + server + "\n");
        out = check(inst, rsp + "-W UninstallAdminConfig.adminPass=pw\n");
        assertTrue(out.contains("returnCode=0"), out);

        // An empty registry file means no console is recorded, so the check fails before any
        // password is needed.
        Files.writeString(dir.resolve("vpd.registry"), "");
        out = check(inst, rsp);
        assertTrue(out.contains("returnCode=1") && out.contains("The console is not installed."), out);
    }

    /**
     * Writes the response file, starts the runner with the jar first, merges stderr into stdout,
     * and reads all the output before waitFor so the child cannot stall on a full pipe.
     */
    private String check(Path lib, String response) throws Exception {
        Path rspFile = Files.writeString(dir.resolve("uninstall.rsp"), response);
        Process p = TestFiles.runner(lib.resolve("installer.jar"), "-Dwizard.registry.dir=" + dir, ISCUninstallCheck.class.getName(),
                "rspFile=" + rspFile).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes());
        p.waitFor();
        return out;
    }
}
