/*
 * Runs configuration-reading actions and conditions through WizardRunner on small files written to
 * a temporary directory and checks the output properties they set. Actions report named values.
 * Conditions report their result under the key condition, which the helper extracts.
 */
package com.ibm.isc.install.ismp;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.installshield.wizard.WizardRunner;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Actions and conditions that read the install's configuration files. */
class ReadConfigurationTest {

    @TempDir
    Path dir;

    @Test
    void actionsReadPropertiesAndServerXml() throws Exception {
        // iscLocation is expected to be the directory that holds isc.properties, not a property
        // read from the file.
        Path isc = Files.writeString(dir.resolve("isc.properties"), "AppServer.Location=/opt/as\nAppServer.Type=ewase\nEclipse.Port=8888\n");
        Map<String, String> r = WizardRunner.run(GetPropertyAction.class.getName(), "propertiesFile=" + isc, "property=Eclipse.Port");
        assertEquals("8888", r.get("value"));

        r = WizardRunner.run(GetISCProps.class.getName(), "propertiesFile=" + isc);
        assertEquals("/opt/as", r.get("appServerLocation"));
        assertEquals("ewase", r.get("appServerType"));
        assertEquals(dir.toString(), r.get("iscLocation"));

        // There are two transports and only the second has sslEnabled true, so the HTTPS port is
        // 9443 and not the first port, 9080.
        Path server = Files.writeString(dir.resolve("server.xml"),
                "<transports sslEnabled=\"false\" port=\"9080\"/>\n<transports sslEnabled=\"true\" host=\"*\" port=\"9443\"/>");
        assertEquals("9443", WizardRunner.run(GetHttpsPort.class.getName(), "wasServerXml=" + server).get("wasHttpsPort"));

        // The admin user comes from the registry whose xmi:id matches activeUserRegistry, so
        // ldapadmin is chosen over the earlier LocalOS entry.
        Path security = Files.writeString(dir.resolve("security.xml"), "<security activeUserRegistry=\"LDAP_1\">"
                + "<userRegistries xmi:id=\"LocalOS_1\" serverId=\"osadmin\"/><userRegistries xmi:id=\"LDAP_1\" serverId=\"ldapadmin\"/></security>");
        assertEquals("ldapadmin", WizardRunner.run(GetWASAdminAction.class.getName(), "wasSecurityXml=" + security).get("wasAdminUser"));
    }

    @Test
    void conditionsAndTheirNegation() throws Exception {
        // mode has spaces around the equals sign, and the match with fast shows that these spaces
        // belong to neither the key nor the value; the two keys make the count 2.
        Path props = Files.writeString(dir.resolve("a.properties"), "mode = fast\nsize=2\n");
        assertEquals("true", condition(PropertyValueCondition.class, "fileName=" + props, "key=mode", "value=fast"));
        assertEquals("false", condition(PropertyValueCondition.class, "fileName=" + props, "key=mode", "value=slow"));
        // evaluate=0 negates the result, so the failed match with slow becomes true.
        assertEquals("true", condition(PropertyValueCondition.class, "fileName=" + props, "key=mode", "value=slow", "evaluate=0"));
        // A missing file yields false rather than an error.
        assertEquals("false", condition(PropertyValueCondition.class, "fileName=" + dir.resolve("none"), "key=mode", "value=fast"));
        assertEquals("true", condition(PropertyExistsCondition.class, "fileName=" + props, "key=size"));
        assertEquals("true", condition(PropertyCountCondition.class, "fileName=" + props, "count=2"));
        assertEquals("false", condition(PropertyCountCondition.class, "fileName=" + props, "count=3"));
        assertEquals("true", condition(FileContainsTextCondition.class, "fileName=" + props, "text=fast"));
        // The -P property is expanded into srcString before the text is searched.
        assertEquals("true", condition("-P", "dir=/opt/isc/bin", StringContainsTextCondition.class, "srcString=$P(dir)", "text=isc"));
    }

    /**
     * Turns Class arguments into their names and passes strings through unchanged, so action
     * classes and -P options can be mixed; an argument of any other type causes a
     * ClassCastException.
     */
    private static String condition(Object... args) throws Exception {
        String[] a = new String[args.length];
        for (int i = 0; i < a.length; i++) a[i] = args[i] instanceof Class ? ((Class<?>) args[i]).getName() : (String) args[i];
        return WizardRunner.run(a).get("condition");
    }
}
