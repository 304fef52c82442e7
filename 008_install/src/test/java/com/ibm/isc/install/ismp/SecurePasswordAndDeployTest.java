/*
 * Tests two installer actions through WizardRunner, which runs an action by class name with
 * name=value arguments and returns its outputs as a map. The password test encrypts with one key
 * file, decrypts with it, checks the key file's permissions, then decrypts with a second key file.
 * The deploy test points the deploy action at a port where nothing from this test listens and
 * checks how it counts the archives listed in a properties file.
 */
package com.ibm.isc.install.ismp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import com.ibm.isc.client.deploy.CLI.IscHttpClient;
import com.ibm.isc.install.util.ISCSecurePwdAction;
import com.installshield.wizard.WizardRunner;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.PosixFilePermissions;
import java.util.Map;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The password action round trip, and deploying the console's archives when the deploy service does not answer. */
class SecurePasswordAndDeployTest {

    @TempDir
    Path dir;

    @AfterEach
    void defaultKeyFile() {
        // Each test may point the key file into its own temp directory, and tests share this JVM,
        // so the override is removed after every test.
        System.clearProperty("isc.securepwd.keyfile");
    }

    @Test
    void encryptedPasswordDecryptsToThePassword() throws Exception {
        // a.key does not exist yet, so the encrypt run has to create it; the permission check
        // further down depends on that.
        System.setProperty("isc.securepwd.keyfile", dir.resolve("a.key").toString());
        String enc = WizardRunner.run(ISCSecurePwdAction.class.getName(), "cryptoAction=encrypt", "plainTextPwd=pa55 word").get("encryptedPwd");
        assertNotEquals("pa55 word", enc);
        // The mode is given as "encrypt", "DECRYPT" and "decrypt" in these runs, so the action is
        // expected to accept either case.
        Map<String, String> r = WizardRunner.run(ISCSecurePwdAction.class.getName(), "cryptoAction=DECRYPT", "encryptedPwd=" + enc);
        assertEquals("pa55 word", r.get("decryptedPwd"));
        // the key is this installation's own, readable by its owner alone
        assertEquals("rw-------", PosixFilePermissions.toString(Files.getPosixFilePermissions(dir.resolve("a.key"))));
        // Same ciphertext, different key file: the result must not be the password, so the key is
        // tied to the file it was read from.
        System.setProperty("isc.securepwd.keyfile", dir.resolve("b.key").toString());
        r = WizardRunner.run(ISCSecurePwdAction.class.getName(), "cryptoAction=decrypt", "encryptedPwd=" + enc);
        assertNotEquals("pa55 word", r.get("decryptedPwd"));
    }

    @Test
    void deployCountsAttemptsAndSuccesses() throws Exception {
        Files.write(dir.resolve("a.war"), new byte[] {1});
        // Two entries: the first names the one-byte war just written, the second names a file that
        // is never created in dir.
        Path wars = Files.writeString(dir.resolve("wars.properties"), "a=a.war\nb=missing.war\n");
        int closedPort;
        // Port 0 lets the OS pick a free port; closing the socket at once leaves a port with
        // nothing from this test listening on it.
        try (ServerSocket s = new ServerSocket(0)) {
            closedPort = s.getLocalPort();
        }
        Map<String, String> r = WizardRunner.run(ISCDeployAction.class.getName(), "propertiesFile=" + wars, "warDirectory=" + dir,
                "deployJar=" + TestFiles.jar(dir.resolve("deploy.jar"), IscHttpClient.class), "userID=admin", "password=pw", "port=" + closedPort);
        // Both entries count as attempted, including the one whose file is absent, and neither
        // counts as successful.
        assertEquals("2", r.get("attempted"));
        assertEquals("0", r.get("successful"));
    }
}
