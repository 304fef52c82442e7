/*
 * Starts one Jetty for the whole class on a copy of target/runtime in a static temp folder. System
 * properties and an override descriptor point the deploy servlet at that copy. Tests post
 * component archives through the command-line clients, a bulk client in a child JVM and the
 * installer's deploy action, then check the return codes and the files written under wpshome and
 * eclipse. Deployments persist between tests, whose order is not fixed, so each test uses its own
 * component uid.
 */
package com.ibm.isc.war.deploy.servlet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.isc.client.deploy.CLI.IscDependChkClient;
import com.ibm.isc.client.deploy.CLI.IscDeployClient;
import com.ibm.isc.client.deploy.CLI.IscDeployClientBulk;
import com.ibm.isc.client.deploy.CLI.IscHttpClient;
import com.ibm.isc.client.deploy.CLI.IscPreReqChkClient;
import com.ibm.isc.client.deploy.CLI.IscRemoveClient;
import com.ibm.isc.client.deploy.CLI.IscReplaceClient;
import com.ibm.isc.install.ismp.ISCDeployAction;
import com.ibm.isc.install.ismp.TestFiles;
import com.installshield.wizard.WizardRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.jar.JarOutputStream;
import java.util.stream.Stream;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import javax.servlet.http.HttpSessionAttributeListener;
import javax.servlet.http.HttpSessionBindingEvent;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The deploy service in an embedded Jetty (its web.xml, the runtime folder that the build lays out
 * in target/runtime, copied), driven by the command-line clients and by the installer's deploy action.
 */
class DeployServiceTest {

    /**
     * The user given the iscadmins group in users.properties and named in wps.ac.xmlaccess.users.
     */
    static final String USER = "admin";
    static final String PWD = "secret";

    @TempDir
    static Path runtime;
    static Path wpshome;
    static Server server;
    static String url;
    /** The names of the attributes that the service put in its sessions. */
    static final Set<String> sessionAttributes = ConcurrentHashMap.newKeySet();

    @BeforeAll
    static void start() throws Exception {
        // Copies target/runtime so tests may change the copy. Files.walk lists each directory
        // before its entries, so the directory exists before a file is copied into it. The stream
        // holds directories open, hence try-with-resources.
        try (Stream<Path> files = Files.walk(Paths.get("target/runtime"))) {
            // Casting the method reference to Iterable allows a for-each loop, where the
            // IOException of Files.copy can propagate; a forEach lambda could not throw it.
            for (Path from : (Iterable<Path>) files::iterator) {
                // The start folder relativizes to an empty path and maps to runtime itself, which
                // already exists. createDirectories accepts an existing directory.
                Path to = runtime.resolve(Paths.get("target/runtime").relativize(from).toString());
                if (Files.isDirectory(from)) {
                    Files.createDirectories(to);
                } else {
                    Files.copy(from, to);
                }
            }
        }
        wpshome = runtime.resolve("wpshome");
        int helpPort;
        // Binding port 0 and closing the socket gives a port that was free at that moment; it is
        // used only as Eclipse.Port.
        try (ServerSocket socket = new ServerSocket(0)) {
            helpPort = socket.getLocalPort();
        }
        write(runtime.resolve("isc.properties"), "Eclipse.Port=" + helpPort + "\nEclipse.Location=" + runtime.resolve("eclipse")
                + "\nHelp.Service=No Help Service\nISC.ConsoleHelp=com.ibm.isc.help.doc\n");
        // admin has iscadmins after the colon and guest has nothing there. The refusal test
        // expects guest, with the right password, to get 104.
        write(runtime.resolve("users.properties"), USER + "=" + PWD + ":iscadmins\nguest=guest:\n");
        // Set before server.start so the web application sees them as it starts.
        System.setProperty("wps.home", wpshome.toString());
        System.setProperty("wps.users.file", runtime.resolve("users.properties").toString());
        System.setProperty("wps.ac.xmlaccess.users", USER);
        Path override = runtime.resolve("override-web.xml");
        // Adds wpshome, washome and eclipsehome init-params to the servlet named IscDeployServlet,
        // all inside the temp copy.
        write(override, "<web-app xmlns=\"http://xmlns.jcp.org/xml/ns/javaee\" version=\"3.1\"><servlet>"
                + "<servlet-name>IscDeployServlet</servlet-name>" + param("wpshome", wpshome) + param("washome", runtime)
                + param("eclipsehome", runtime.resolve("eclipse")) + "</servlet></web-app>");
        server = new Server(new InetSocketAddress("127.0.0.1", 0));
        WebAppContext context = new WebAppContext("src/main/webapp", "/deploy");
        // Parent-first loading makes the web application use the classes on the test class path.
        context.setParentLoaderPriority(true);
        context.addOverrideDescriptor(override.toString());
        // Names are added on add and replace but never removed, so the set gathers every attribute
        // any test's session stored.
        context.getSessionHandler().addEventListener(new HttpSessionAttributeListener() {
            public void attributeAdded(HttpSessionBindingEvent e) { sessionAttributes.add(e.getName()); }
            public void attributeRemoved(HttpSessionBindingEvent e) { }
            public void attributeReplaced(HttpSessionBindingEvent e) { sessionAttributes.add(e.getName()); }
        });
        server.setHandler(context);
        server.start();
        // Clients post to the context path /deploy followed by the path /deploy.
        url = "http://127.0.0.1:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort() + "/deploy/deploy";
    }

    @AfterAll
    static void stop() throws Exception {
        server.stop();
    }

    @Test
    void deployRecordsTheComponentAndRefusesASecondDeploy() throws Exception {
        // Uses the older portlet API (false) and label example.nav.
        File war = archive("com.example.deploy", "1.0", "", "example.nav", false);
        assertEquals(0, IscDeployClient.deploy(war.getPath(), USER, PWD, url));
        assertTrue(iscds().contains("uid=\"com.example.deploy\""));
        assertTrue(Files.exists(wpshome.resolve("ISCComp/com.example.deploy.component.xml")));
        assertTrue(Files.exists(wpshome.resolve("ISCComp/com.example.deploy.portlet.xml")));
        assertTrue(Files.exists(wpshome.resolve("shared/app/IscResourceBundles/ISC_com_example_deploy_msg_de.properties")));
        assertTrue(Files.exists(runtime.resolve("eclipse/plugins/com.example.deploy.help.doc/toc.xml")));
        // The help server log under the eclipse folder must record a start after the help plugin
        // is copied.
        assertTrue(read(runtime.resolve("eclipse/helpserver.log")).contains("start"));
        // the label's title key was replaced by the bundle's translations
        assertTrue(store().contains("Beispiele"));
        // A second deploy of the same uid returns 100.
        assertEquals(100, IscDeployClient.deploy(war.getPath(), USER, PWD, url));
        // the user's session keeps the user id, never the password
        assertTrue(sessionAttributes.contains("userid"));
        assertFalse(sessionAttributes.contains("password"));
    }

    @Test
    void prerequisiteCheckReportsAMissingPrerequisite() throws Exception {
        // Requires com.example.absent, which no test deploys. The check returns 101 and nothing
        // reaches iscds.xml.
        File war = archive("com.example.needy", "1.0", "<requires ref=\"com.example.absent\" version=\"1.0\"/>", "example.nav", true);
        assertEquals(101, IscPreReqChkClient.preReqChk(war.getPath(), USER, PWD, url));
        assertFalse(iscds().contains("com.example.needy"));
    }

    @Test
    void replaceSwapsTheDeployedVersion() throws Exception {
        // Version 2.0 is a separate file, because archive names the war uid-version.war.
        assertEquals(0, IscDeployClient.deploy(archive("com.example.replace", "1.0", "", "example.nav", true).getPath(), USER, PWD, url));
        assertEquals(0, IscReplaceClient.replace(archive("com.example.replace", "2.0", "", "example.nav", true).getPath(), USER, PWD, url));
        String iscds = iscds();
        // (?s) lets . cross line breaks, and the version attribute must follow the uid directly.
        assertTrue(iscds.matches("(?s).*uid=\"com.example.replace\" version=\"2.0\".*"));
        assertFalse(iscds.matches("(?s).*uid=\"com.example.replace\" version=\"1.0\".*"));
        // Replacing a uid that was never deployed returns 200.
        assertEquals(200, IscReplaceClient.replace(archive("com.example.other", "1.0", "", "example.nav", true).getPath(), USER, PWD, url));
        Path notAnArchive = runtime.resolve("broken.war");
        write(notAnArchive, "not a zip");
        // A file that is not a zip returns 105.
        assertEquals(105, IscReplaceClient.replace(notAnArchive.toString(), USER, PWD, url));
    }

    @Test
    void dependantsCheckFindsAComponentThatRequiresIt() throws Exception {
        // base is deployed first, so the requires element of user is met.
        assertEquals(0, IscDeployClient.deploy(archive("com.example.base", "1.0", "", "example.nav", false).getPath(), USER, PWD, url));
        String requires = "<requires ref=\"com.example.base\" version=\"1.0\"/>";
        assertEquals(0, IscDeployClient.deploy(archive("com.example.user", "1.0", requires, "example.nav", true).getPath(), USER, PWD, url));
        // base has a dependant and gets 201. user has none and gets 0.
        assertEquals(201, IscDependChkClient.dependChk("com.example.base", USER, PWD, url));
        assertEquals(0, IscDependChkClient.dependChk("com.example.user", USER, PWD, url));
    }

    @Test
    void removeTakesAwayTheComponentAndItsEmptyLabel() throws Exception {
        // The label example.removed is used by no other component, so removing the component
        // should drop it from resources.xml.
        assertEquals(0, IscDeployClient.deploy(archive("com.example.remove", "1.0", "", "example.removed", false).getPath(), USER, PWD, url));
        assertTrue(store().contains("example.removed"));
        assertEquals(0, IscRemoveClient.remove("com.example.remove", USER, PWD, url));
        assertFalse(iscds().contains("com.example.remove"));
        assertFalse(Files.exists(wpshome.resolve("ISCComp/com.example.remove.component.xml")));
        assertFalse(Files.exists(wpshome.resolve("shared/app/IscResourceBundles/ISC_com_example_remove_msg_en.properties")));
        assertFalse(Files.exists(runtime.resolve("eclipse/plugins/com.example.remove.help.doc")));
        assertFalse(store().contains("example.removed"));
        // Removing the same uid again returns 200.
        assertEquals(200, IscRemoveClient.remove("com.example.remove", USER, PWD, url));
    }

    @Test
    void bulkDeployDeploysEachArchive() throws Exception {
        String first = archive("com.example.bulk1", "1.0", "", "example.nav", true).getPath();
        String second = archive("com.example.bulk2", "1.0", "", "example.nav", false).getPath();
        // Runs the bulk client's main in a child JVM with this JVM's java and class path. The
        // arguments are url, user, password, then the archives. Output is discarded, so no pipe
        // can fill and stall waitFor.
        Process process = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(), "-cp",
                System.getProperty("java.class.path"), IscDeployClientBulk.class.getName(), url, USER, PWD, first, second)
                .redirectOutput(ProcessBuilder.Redirect.DISCARD).redirectError(ProcessBuilder.Redirect.DISCARD).start();
        assertEquals(0, process.waitFor());
        assertTrue(iscds().contains("com.example.bulk1") && iscds().contains("com.example.bulk2"));
    }

    @Test
    void aWrongPasswordOrAUserWithoutTheRightIsRefused() throws Exception {
        File war = archive("com.example.refused", "1.0", "", "example.nav", true);
        // A wrong password and a user without iscadmins both get 104.
        assertEquals(104, IscHttpClient.go("-d", war.getPath(), USER, "wrong", url));
        assertEquals(104, IscHttpClient.go("-d", war.getPath(), "guest", "guest", url));
        assertFalse(iscds().contains("com.example.refused"));
    }

    @Test
    void aLargeArchiveWithLineBreaksArrivesUnchanged() throws Exception {
        // Random(1) gives the same bytes on every run. The loop writes CR LF at 0 and 1, 97 and
        // 98, and so on up to 299924 and 299925; stopping before length - 1 keeps i + 1 in range.
        // These line ends test that the line-reading multipart upload passes the file bytes
        // through unchanged.
        byte[] data = new byte[300000];
        new Random(1).nextBytes(data);
        for (int i = 0; i < data.length - 1; i += 97) {
            data[i] = '\r';
            data[i + 1] = '\n';
        }
        // data is stored uncompressed, so its bytes appear in the upload exactly as written.
        File war = archive("com.example.large", "1.0", "", "example.nav", true, data);
        assertEquals(0, IscDeployClient.deploy(war.getPath(), USER, PWD, url));
        // mismatch returns -1 only for identical files. The service keeps the upload under
        // installedComponents with the same file name.
        assertEquals(-1L, Files.mismatch(war.toPath(), wpshome.resolve("installedComponents").resolve(war.getName())));
    }

    @Test
    void theInstallersDeployActionDeploysTheConsoleArchives() throws Exception {
        File war = archive("com.example.installed", "1.0", "", "example.nav", true);
        Path wars = runtime.resolve("wars.properties");
        // Maps a name to the archive's file name, which is looked up in warDirectory.
        write(wars, "installed=" + war.getName() + "\n");
        // deployJar is the jar TestFiles.jar builds at deploy.jar from IscHttpClient, and the port
        // is taken from url. The result map reports "successful" as a string.
        Map<String, String> r = WizardRunner.run(ISCDeployAction.class.getName(), "propertiesFile=" + wars, "warDirectory=" + runtime,
                "deployJar=" + TestFiles.jar(runtime.resolve("deploy.jar"), IscHttpClient.class), "userID=" + USER, "password=" + PWD,
                "port=" + URI.create(url).getPort());
        assertEquals("1", r.get("successful"));
        assertTrue(iscds().contains("uid=\"com.example.installed\""));
    }

    @Test
    void aMissingArchiveIsReportedBeforeAnyRequest() {
        // parseArguments returns 2 for an archive that does not exist, without contacting the
        // server.
        assertEquals(2, IscDeployClient.parseArguments(new String[] { "no/such.war", USER, PWD, url }));
    }

    /** A component archive: component.xml, portlet.xml (JSR 168 or the older API), bundle msg (en, de), help. */
    static File archive(String uid, String version, String requires, String label, boolean jsr168) throws Exception {
        // Empty data gives a zero-length data.bin.
        return archive(uid, version, requires, label, jsr168, new byte[0]);
    }

    /** The same with data, stored as it is, in WEB-INF/lib/data.bin. */
    static File archive(String uid, String version, String requires, String label, boolean jsr168, byte[] data) throws Exception {
        // The isckey titles name keys, nav.title and suite.title, that resolve in bundle msg.
        // requires is inserted as raw XML, empty for none. label becomes the navigation element's
        // uniquename, and the page is uid + ".page".
        String componentXml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                + "<component xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xsi:noNamespaceSchemaLocation=\"component.xsd\"\n"
                + "    uid=\"" + uid + "\" version=\"" + version + "\" suiteID=\"example\" suiteversion=\"1.0\" resourceBundle=\"msg\">\n"
                + "  <component-title>\n    <title locale=\"en\">" + uid + "</title>\n  </component-title>\n"
                + "  <suite-title>\n    <title locale=\"isckey\">suite.title</title>\n  </suite-title>\n"
                + "  " + requires + "\n"
                + "  <navigation-element uniquename=\"" + label + "\">\n    <title locale=\"isckey\">nav.title</title>\n"
                + "    <page uniquename=\"" + uid + ".page\">\n      <title locale=\"en\">" + uid + "</title>\n"
                + "      <portlet name=\"Portlet\"/>\n    </page>\n  </navigation-element>\n</component>\n";
        // true gives a JSR 168 portlet-app with its namespace and portlet class. false gives the
        // older portlet-app-def, whose concrete portlet title is the key portlet.title.
        String portletXml = jsr168
                ? "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                    + "<portlet-app xmlns=\"http://java.sun.com/xml/ns/portlet/portlet-app_1_0.xsd\" version=\"1.0\" id=\"" + uid + ".app\">\n"
                    + "  <portlet>\n    <portlet-name>Portlet</portlet-name>\n    <portlet-class>example.Portlet</portlet-class>\n"
                    + "    <supports>\n      <mime-type>text/html</mime-type>\n    </supports>\n"
                    + "    <portlet-info>\n      <title>Example</title>\n    </portlet-info>\n  </portlet>\n</portlet-app>\n"
                : "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<portlet-app-def>\n"
                    + "  <portlet-app uid=\"" + uid + ".app\">\n    <portlet-app-name>Example</portlet-app-name>\n"
                    + "    <portlet id=\"Portlet\" href=\"WEB-INF/web.xml#PortletServlet\">\n      <portlet-name>Portlet</portlet-name>\n"
                    + "    </portlet>\n  </portlet-app>\n"
                    + "  <concrete-portlet-app uid=\"" + uid + ".app.1\">\n    <portlet-app-name>Example</portlet-app-name>\n"
                    + "    <concrete-portlet href=\"#Portlet\">\n      <portlet-name>Portlet</portlet-name>\n"
                    + "      <default-locale>en</default-locale>\n      <language locale=\"en\">\n"
                    + "        <title>portlet.title</title>\n      </language>\n    </concrete-portlet>\n"
                    + "  </concrete-portlet-app>\n</portlet-app-def>\n";
        // Same uid and version overwrite the earlier file in runtime, while different versions sit
        // side by side.
        File war = runtime.resolve(uid + "-" + version + ".war").toFile();
        try (JarOutputStream out = new JarOutputStream(new FileOutputStream(war))) {
            // Pairs of entry name then content, read two at a time. msg_de supplies the Beispiele
            // that deployRecords... finds in resources.xml.
            String[] entries = { "WEB-INF/component.xml", componentXml, "WEB-INF/portlet.xml", portletXml,
                    "WEB-INF/classes/nls/msg_en.properties", "nav.title=Examples\nportlet.title=Example portlet\nsuite.title=Examples\n",
                    "WEB-INF/classes/nls/msg_de.properties", "nav.title=Beispiele\nportlet.title=Beispielportlet\nsuite.title=Beispiele\n",
                    "help/" + uid + ".help.doc/toc.xml", "<toc label=\"Example\"/>\n" };
            for (int i = 0; i < entries.length; i += 2) {
                out.putNextEntry(new ZipEntry(entries[i]));
                out.write(entries[i + 1].getBytes(StandardCharsets.UTF_8));
            }
            // A STORED entry needs its size and CRC set before putNextEntry, or ZipOutputStream
            // throws a ZipException. For empty data the CRC is that of zero bytes.
            ZipEntry stored = new ZipEntry("WEB-INF/lib/data.bin");
            CRC32 crc = new CRC32();
            crc.update(data);
            stored.setMethod(ZipEntry.STORED);
            stored.setSize(data.length);
            stored.setCrc(crc.getValue());
            out.putNextEntry(stored);
            out.write(data);
        }
        return war;
    }

    static String iscds() throws Exception {
        // The service's list of deployed components; tests check it by substring.
        return read(wpshome.resolve("shared/app/iscds.xml"));
    }

    /** The resources that the portal's XML configuration holds. */
    static String store() throws Exception {
        return read(wpshome.resolve("xmlaccess/resources.xml"));
    }

    static String read(Path file) throws Exception {
        return new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
    }

    static void write(Path file, String text) throws Exception {
        // Files.write creates or truncates, so writing a file again replaces its text.
        Files.write(file, text.getBytes(StandardCharsets.UTF_8));
    }

    static String param(String name, Path value) {
        // The path goes into the XML as it is, without escaping.
        return "<init-param><param-name>" + name + "</param-name><param-value>" + value + "</param-value></init-param>";
    }
}
