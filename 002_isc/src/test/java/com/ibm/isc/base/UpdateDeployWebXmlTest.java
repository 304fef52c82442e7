/*
 * Builds a web.xml with one commented-out parameter line and five init-param blocks whose values
 * are @name@ tokens. It runs UpdateDeployWebXml.main with the input path, the output path and five
 * LDAP values, then checks the output line by line.
 */
package com.ibm.isc.base;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class UpdateDeployWebXmlTest {

    @TempDir
    Path dir;

    @Test
    void fillsTheFiveLdapValuesInOrder() throws Exception {
        StringBuilder in = new StringBuilder("<web-app>\n<!-- <param-name>LDAPUserPrefix</param-name> -->\n");
        for (String name : new String[] { "LDAPUserPrefix", "LDAPUserSuffix", "LDAPGroupPrefix", "LDAPGroupSuffix", "LDAPSuffix" }) {
            in.append("<init-param>\n<param-name>").append(name).append("</param-name>\n<param-value>@")
              .append(name).append("@</param-value>\n</init-param>\n");
        }
        in.append("</web-app>\n");
        Path src = dir.resolve("web.xml");
        Path out = dir.resolve("out.xml");
        Files.writeString(src, in);

        // The five trailing arguments map, in order, to the five parameter names in the loop
        // above.
        UpdateDeployWebXml.main(new String[] { src.toString(), out.toString(),
                "uid=", ",ou=people", "cn=", ",ou=groups", "o=example" });

        List<String> lines = Files.readAllLines(out);
        assertEquals("<!-- <param-name>LDAPUserPrefix</param-name> -->", lines.get(1));
        assertEquals("\t\t<param-value>uid=</param-value>", lines.get(4));
        assertEquals("\t\t<param-value>,ou=people</param-value>", lines.get(8));
        assertEquals("\t\t<param-value>cn=</param-value>", lines.get(12));
        assertEquals("\t\t<param-value>,ou=groups</param-value>", lines.get(16));
        assertEquals("\t\t<param-value>o=example</param-value>", lines.get(20));
        assertTrue(lines.get(lines.size() - 1).equals("</web-app>"));
    }
}
