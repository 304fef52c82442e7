/*
 * Runs operating system commands through the wizard actions and SystemServices, then checks exit
 * codes, output files and captured streams. The commands use POSIX shell syntax.
 */
package com.ibm.isc.install.ismp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;

import com.ibm.isc.install.util.SystemServices;
import com.installshield.wizard.WizardRunner;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.Map;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Running operating system commands from the wizard. */
class RunCommandsTest {

    @TempDir
    Path dir;

    @Test
    void commandRunsInTheShellWithItsPasswordAndReturnsItsExitCode() throws Exception {
        Path out = dir.resolve("out.txt");
        // The command runs through a shell, since the redirection and exit 3 work only there; the
        // pwd tags are removed and the password text is kept, as the file content shows.
        Map<String, String> r = WizardRunner.run("-P", "user=admin", ExternalCommandAction.class.getName(),
                "command=echo $P(user) <pwd>s3cret</pwd> > " + out + "; exit 3");
        assertEquals("3", r.get("returnCode"));
        assertEquals("admin s3cret\n", Files.readString(out));
    }

    @Test
    void commandWithMoreOutputThanAPipeHoldsEnds() {
        // 200000 bytes of output exceed what a pipe buffer usually holds, so an undrained child
        // would block; the preemptive 30-second timeout turns such a hang into a failure.
        assertEquals(0, assertTimeoutPreemptively(Duration.ofSeconds(30),
                () -> SystemServices.runCommandWithReturnCode("head -c 200000 /dev/zero")));
    }

    @Test
    void commandOutputIsCaptured() throws Exception {
        Path script = Files.writeString(dir.resolve("both.sh"), "echo to-out\necho to-err >&2\nexit 2\n");
        // The script writes one line to each stream and exits with 2; both captured texts are
        // expected without a trailing newline.
        Map<String, String> r = WizardRunner.run(ExternalCommandWithOutputAction.class.getName(), "command=/bin/sh " + script);
        assertEquals("2", r.get("returnCode"));
        assertEquals("to-out", r.get("stdOutText"));
        assertEquals("to-err", r.get("stdErrText"));
    }
}
