/*
 * Tests small command-line tools by calling their main methods or argument checks, then checking
 * the files they write and the text they print. Each test builds its input under a JUnit temporary
 * directory. printed() replaces System.out and System.err with one UTF-8 capture stream while an
 * action runs, and restores both in a finally block, so a test reads all printed output as one
 * string. The server-command test also starts CmdLineCheck in a child JVM, built from the current
 * java.home and class path, so it can read the exit code.
 */
package com.ibm.isc.war.deploy.servlet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.isc.client.deploy.CLI.CmdLineCheck;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.jar.JarOutputStream;
import java.util.zip.ZipEntry;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The small command-line tools of 015 and 007, through their main or argument checks. */
class ToolsTest {

    /**
     * JUnit injects this directory, so each test writes its war and bundle files under a directory
     * it does not share with the other tests.
     */
    @TempDir
    Path dir;

    @Test
    void resourceBundleToolDeploysAndRemovesAComponentsBundles() throws Exception {
        Path war = dir.resolve("c.war");
        try (JarOutputStream out = new JarOutputStream(new FileOutputStream(war.toFile()))) {
            // The entry name carries the bundle name msg and the locale suffix de, which the
            // deploy step is expected to turn into ISC_com_example_c_msg_de.properties.
            out.putNextEntry(new ZipEntry("WEB-INF/classes/nls/msg_de.properties"));
            out.write("a=b\n".getBytes(StandardCharsets.UTF_8));
        }
        Path bundles = dir.resolve("bundles");
        // The arguments are -d, then component id, bundle name, war and target directory; the
        // assertion expects the dots of the component id to become underscores in the file name.
        IscDeployRB.main(new String[] { "-d", "com.example.c", "msg", war.toString(), bundles.toString() });
        assertTrue(Files.exists(bundles.resolve("ISC_com_example_c_msg_de.properties")));
        // another bundle whose name starts with msg stays
        Files.write(bundles.resolve("ISC_com_example_c_msgs_de.properties"), "a=b\n".getBytes(StandardCharsets.UTF_8));
        // Removal takes only the component id, bundle name and directory. The msgs file written
        // just above checks that a bundle name sharing the msg prefix is left alone.
        IscDeployRB.main(new String[] { "-r", "com.example.c", "msg", bundles.toString() });
        assertFalse(Files.exists(bundles.resolve("ISC_com_example_c_msg_de.properties")));
        assertTrue(Files.exists(bundles.resolve("ISC_com_example_c_msgs_de.properties")));
    }

    @Test
    void exportAndNodeRemoverToolsListTheRequestAndTheEmptyLabels() throws Exception {
        Path export = dir.resolve("export.xml");
        // There are two labels at the root: full has a page below it, and outer has only the label
        // inner below it.
        Files.write(export, ("<request type=\"export\"><portal action=\"locate\">"
                + "<content-node uniquename=\"full\" objectid=\"1\" content-parentref=\"0\" type=\"label\"/>"
                + "<content-node uniquename=\"page\" objectid=\"2\" content-parentref=\"1\" type=\"page\"/>"
                + "<content-node uniquename=\"outer\" objectid=\"3\" content-parentref=\"0\" type=\"label\"/>"
                + "<content-node uniquename=\"inner\" objectid=\"4\" content-parentref=\"3\" type=\"label\"/>"
                + "</portal></request>").getBytes(StandardCharsets.UTF_8));
        String printed = printed(() -> {
            // With no arguments, ExportDomCreator prints the request that the "type export
            // export-users true" check looks for.
            ExportDomCreator.main(new String[0]);
            IntermediateNodeRemover.main(new String[] { export.toString() });
        });
        assertTrue(printed.contains("type export export-users true"));
        // Only the text after the heading is searched, so node names printed earlier by the export
        // do not count.
        String removed = printed.substring(printed.indexOf("Nodes to be removed"));
        // inner and outer hold no page, so both are expected in the list; full holds page, so
        // neither of them is listed.
        assertTrue(removed.contains("uniquename: inner") && removed.contains("uniquename: outer"));
        assertFalse(removed.contains("uniquename: full") || removed.contains("uniquename: page"));
    }

    @Test
    void serverCommandCheckPrintsUsageForWrongArguments() throws Exception {
        String printed = printed(() -> {
            // A flag given without its value returns 1 and prints usage, while a plain start with
            // a server name returns 0.
            assertEquals(1, CmdLineCheck.parseArgumentsStop(new String[] { "stop", "server1", "-username" }));
            assertEquals(0, CmdLineCheck.parseArgumentsStart(new String[] { "start", "server1" }));
        });
        assertTrue(printed.startsWith("Usage: stop server_name"));
        // A separate process lets the test read the no-argument exit status without ending its own
        // JVM. Standard error is merged, so usage printed to either stream is read.
        Process noArguments = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(), "-cp",
                System.getProperty("java.class.path"), CmdLineCheck.class.getName()).redirectErrorStream(true).start();
        // Reading the whole output before waitFor keeps the child from blocking on a full pipe.
        assertTrue(new String(noArguments.getInputStream().readAllBytes()).startsWith("Usage:"));
        assertEquals(CmdLineCheck.SYNTAX_ERROR, noArguments.waitFor());
    }

    /**
     * Unlike Runnable, this lets the lambdas throw checked exceptions.
     */
    interface Action {
        void run() throws Exception;
    }

    /** What the action prints to standard output and standard error. */
    static String printed(Action action) throws Exception {
        PrintStream out = System.out;
        PrintStream err = System.err;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Auto-flush pushes every print into the buffer before it is turned into a string.
        PrintStream capture = new PrintStream(printed, true, "UTF-8");
        System.setOut(capture);
        System.setErr(capture);
        try {
            action.run();
        } finally {
            // The streams are restored even when the action throws, so a failed assertion does not
            // leave later tests printing into the capture.
            System.setOut(out);
            System.setErr(err);
        }
        return printed.toString("UTF-8");
    }
}
