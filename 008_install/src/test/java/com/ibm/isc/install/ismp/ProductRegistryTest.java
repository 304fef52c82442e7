/*
 * Exercises product registry actions against a vpd.registry file in a temporary directory, which
 * the actions find through the system property wizard.registry.dir. clear() removes that property
 * after each test. Each registry line is pipe-separated: product id, version, location, a name,
 * the install status and the uninstaller path. The feature line then also names its parent
 * product, version and location.
 */
package com.ibm.isc.install.ismp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.installshield.wizard.WizardRunner;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Actions on the product registry: instances, versions, removal of a product tree, required space. */
class ProductRegistryTest {

    /**
     * The product id, used both as the uid argument and as the first field of the console lines.
     */
    static final String UID = "IBM Integrated Solutions Console";

    @TempDir
    Path dir;

    @AfterEach
    void clear() {
        System.clearProperty("wizard.registry.dir");
    }

    @Test
    void readsCountsAndRemovesInstances() throws Exception {
        Path isc1 = Files.createDirectories(dir.resolve("isc1"));
        Path isc2 = Files.createDirectories(dir.resolve("isc2"));
        // The two installs carry different versions in isc.properties; only one of them counts as
        // current below, while the registry lists two console lines for UID.
        Files.writeString(isc1.resolve("isc.properties"), "ISC.Version=6.0.0.1\n");
        Files.writeString(isc2.resolve("isc.properties"), "ISC.Version=5.1.0\n");
        Path registry = Files.writeString(dir.resolve("vpd.registry"),
                UID + "|6.0.0.1|" + isc1 + "|Console|3|" + isc1 + "/_uninst/uninstall.jar\n"
                + UID + "|5.1.0.0|" + isc2 + "|Console|3|\n"
                + "isc.feature|6.0.0.1|" + isc1 + "|Feature|3||" + UID + "|6.0.0.1|" + isc1 + "\n"
                + "other|1.0.0.0|" + dir + "|Other|3|\n");
        System.setProperty("wizard.registry.dir", dir.toString());

        assertEquals("2", WizardRunner.run(GetNumISCInstances.class.getName(), "uid=" + UID).get("numISCInstances"));
        assertEquals("1", WizardRunner.run(GetNumCurrentISCInstances.class.getName()).get("numCurISCInstances"));

        Map<String, String> r = WizardRunner.run(GetVPDValuesAction.class.getName(), "uid=" + UID, "installLocation=" + isc1);
        assertEquals("6", r.get("versionMajor"));
        assertEquals("1", r.get("versionMaintenance"));
        assertEquals("3", r.get("installStatus"));
        assertEquals(isc1 + "/_uninst/uninstall.jar", r.get("uninstaller"));

        // Removing the product at isc1 also removes the feature line whose parent is that
        // instance; the other console instance and the unrelated product remain.
        WizardRunner.run(RemoveVpdTreeAction.class.getName(), "productName=" + UID, "productLocation=" + isc1);
        String left = Files.readString(registry);
        assertFalse(left.contains("isc.feature") || left.contains("|" + isc1 + "|Console"));
        assertTrue(left.contains("|" + isc2 + "|Console") && left.contains("other|"));
        assertEquals("1", WizardRunner.run(GetNumISCInstances.class.getName(), "uid=" + UID).get("numISCInstances"));
    }

    @Test
    void requiredBytesAtTheInstallLocation() throws Exception {
        // The args array is reused: index 3 is the bytes argument, which is swapped for a
        // non-number that yields 0 instead of an error.
        String[] args = {"-P", "installLocation=/opt/isc", RequiredBytes.class.getName(), "bytes=1048576"};
        assertEquals("{/opt/isc=1048576}", WizardRunner.run(args).get("requiredBytes"));
        args[3] = "bytes=lots";
        assertEquals("{/opt/isc=0}", WizardRunner.run(args).get("requiredBytes"));
    }
}
