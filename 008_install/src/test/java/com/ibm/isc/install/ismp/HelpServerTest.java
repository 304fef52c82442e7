/*
 * Starts and stops the help server through wizard actions against a help home in a temporary
 * directory, then checks the command log that the copied helpbase.jar writes there. The jar is
 * placed under plugins/org.eclipse.help.base_3.0.0 inside the help home.
 */
package com.ibm.isc.install.ismp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.installshield.wizard.WizardRunner;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Starting and stopping the help server through its jar (the stand-in of stubs/, which logs each command) under the help home. */
class HelpServerTest {

    @TempDir
    Path dir;

    @Test
    void startsAndStopsTheHelpServer() throws Exception {
        Path jar = dir.resolve("plugins/org.eclipse.help.base_3.0.0/helpbase.jar");
        Files.createDirectories(jar.getParent());
        Files.copy(Paths.get("target/helpbase.jar"), jar);
        WizardRunner.run("-P", "port=8888", StartEclipseAction.class.getName(), "eclipseHome=" + dir, "eclipsePort=$P(port)");
        WizardRunner.run(StopEclipseAction.class.getName(), "eclipseHome=" + dir);
        // A stop against a home that has no jar must write nothing, which the log size of two
        // confirms.
        WizardRunner.run(StopEclipseAction.class.getName(), "eclipseHome=" + dir.resolve("none"));
        List<String> log = Files.readAllLines(dir.resolve("helpserver.log"));
        assertEquals(2, log.size());
        // Start receives 8888 through the expanded port property, while stop is given no port and
        // so logs null.
        assertTrue(log.get(0).endsWith(" start port 8888") && log.get(1).endsWith(" shutdown port null"), log.toString());
    }
}
