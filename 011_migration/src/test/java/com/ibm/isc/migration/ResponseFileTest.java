/*
 * Runs ResponseFile.main over folders laid out like an old installation and checks the silent
 * response file it writes. The four arguments are the runtime folder, the console folder, the
 * configuration folder and the output path. Values come from product.reg, isc.properties, the
 * security, transport and port properties, and wpconfig.properties.
 */
package com.ibm.isc.migration;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ResponseFileTest {

    @Test
    void writesResponseFileFromOldProperties(@TempDir Path dir) throws Exception {
        // wpconfig.properties is read from PortalServer/config under the runtime folder.
        Path runtime = Files.createDirectories(dir.resolve("runtime/PortalServer/config"));
        Path isc = Files.createDirectories(dir.resolve("isc"));
        Path cfg = Files.createDirectories(dir.resolve("cfg"));
        // One id=name line followed by a blank line; the blank line must not produce a second
        // product.
        Files.writeString(isc.resolve("product.reg"), "com.ibm.isc=Console\n\n");
        Files.writeString(isc.resolve("isc.properties"), "# old console\nConsole.Service=console1\n");
        // A custom registry security type is expected to map to the "dbonly" choice.
        Files.writeString(cfg.resolve("security.properties"), "enabled=true\nsecurityType=CustomUserRegistry_1\nLTPATimeout=120\n");
        // Spaces around '=' must not end up in the port value.
        Files.writeString(cfg.resolve("transports.properties"), "SSL.Port = 9443\n");
        Files.writeString(cfg.resolve("ports.properties"), "BOOTSTRAP_ADDRESS=2809\n");
        // The password contains '=', so only the first '=' separates key from value.
        Files.writeString(runtime.resolve("wpconfig.properties"), "WasUserid=admin\nWasPassword=a=b\n");
        Path out = dir.resolve("response.txt");

        ResponseFile.main(new String[] {dir.resolve("runtime").toString(), isc.toString(), cfg.toString(), out.toString()});

        List<String> lines = Files.readAllLines(out);
        // Every value is quoted; the help service, absent from the input, is written as an empty
        // string.
        assertTrue(lines.containsAll(List.of("-silent",
                "-W productConfig.productID=\"com.ibm.isc\"", "-W productConfig.productName=\"Console\"",
                "-W securityChoice.securityChoice=\"dbonly\"", "-W generalConfig.httpsPort=\"9443\"",
                "-W generalConfig.bootstrapPort=\"2809\"", "-W serviceConfig.consoleServiceID=\"console1\"",
                "-W serviceConfig.helpServiceID=\"\"", "-W wasAdminConfig.username=\"admin\"",
                "-W wasAdminConfig.password=\"a=b\"", "-W securityConfig_WMMProps_DB.WmmDefaultRealm=\"iscportal\"")),
                lines.toString());
        // Exactly one securityChoice line is written.
        assertEquals(1, lines.stream().filter(l -> l.startsWith("-W securityChoice.")).count(), lines.toString());
    }
}
