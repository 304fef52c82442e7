package com.ibm.isc.install.ismp;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.installshield.wizard.WizardRunner;
import java.nio.file.Path;
import java.util.List;
import org.eclipse.help.standalone.Infocenter;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Starting and stopping the help server through its jar under the help home. */
class HelpServerTest {

    @TempDir
    Path dir;

    @Test
    void startsAndStopsTheHelpServer() throws Exception {
        TestFiles.jar(dir.resolve("plugins/org.eclipse.help.base_3.0.0/helpbase.jar"), Infocenter.class);
        Infocenter.calls.clear();
        WizardRunner.run("-P", "port=8888", StartEclipseAction.class.getName(), "eclipseHome=" + dir, "eclipsePort=$P(port)");
        WizardRunner.run(StopEclipseAction.class.getName(), "eclipseHome=" + dir);
        WizardRunner.run(StopEclipseAction.class.getName(), "eclipseHome=" + dir.resolve("none"));
        assertEquals(List.of("-command start -eclipsehome " + dir + " -port 8888", "-command shutdown -eclipsehome " + dir), Infocenter.calls);
    }
}
