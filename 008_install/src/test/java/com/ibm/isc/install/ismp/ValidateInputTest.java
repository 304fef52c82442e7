/*
 * Runs the port and password validators and the length check through WizardRunner, reading their
 * "validate" or "failed" outputs. Validators get the field text as field.value and their extra
 * data as field.validatorData; the password check takes a product property set with -P and refers
 * to it with $P(...).
 */
package com.ibm.isc.install.ismp;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.isc.install.util.CheckPasswordValidator;
import com.installshield.wizard.WizardRunner;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;
import java.util.stream.Stream;
import org.junit.jupiter.api.Test;

/** Validators of input fields and the length check, as the wizard calls them. */
class ValidateInputTest {

    @Test
    void portMustBeANumberNotInUse() throws Exception {
        // Text that is not a number is rejected before any port check.
        assertEquals("false", validatePort("abc"));
        try (ServerSocket s = new ServerSocket(0)) {
            int free = s.getLocalPort();
            // Closed before validating so no socket holds the port while the validator checks it.
            s.close();
            assertEquals("true", validatePort(String.valueOf(free)));
        }
        // The in-use case runs only when an executable netstat is found on PATH, split on ':'.
        boolean netstat = Stream.of(System.getenv("PATH").split(":")).anyMatch(p -> Files.isExecutable(Paths.get(p, "netstat")));
        if (netstat) {
            // Bound to the loopback address with backlog 1 and held open while the validator runs.
            try (ServerSocket taken = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
                assertEquals("false", validatePort(String.valueOf(taken.getLocalPort())));
            }
        }
    }

    @Test
    void confirmedPasswordMustMatch() throws Exception {
        // validatorData is the other field's value via $P(pw), then a comma and the message; index
        // 5 is field.value, swapped in the next check.
        String[] args = {"-ui", "console", "-P", "pw=s3cret", CheckPasswordValidator.class.getName(), "field.value=s3cret",
            "field.validatorData=$P(pw),Passwords differ, retype"};
        assertEquals("true", WizardRunner.run(args).get("validate"));
        args[5] = "field.value=other";
        assertEquals("false", WizardRunner.run(args).get("validate"));
    }

    @Test
    void textLongerThanMaximumFails() throws Exception {
        // Whatever $P(x) resolves to, the nine digits alone exceed maxLength 8.
        Map<String, String> r = WizardRunner.run("-ui", "console", LengthCheckAction.class.getName(), "text=$P(x)123456789", "maxLength=8");
        assertEquals("true", r.get("failed"));
        // Exactly 8 characters passes, so the limit is inclusive.
        r = WizardRunner.run("-ui", "console", LengthCheckAction.class.getName(), "text=12345678", "maxLength=8");
        assertEquals("false", r.get("failed"));
    }

    private static String validatePort(String port) throws Exception {
        // The validatorData here is the message text for a port that is in use.
        return WizardRunner.run(PortValidator.class.getName(), "field.value=" + port, "field.validatorData=port in use").get("validate");
    }
}
