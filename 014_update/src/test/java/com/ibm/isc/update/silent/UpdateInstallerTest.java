/*
 * One static temp tree, built once by the make-console script, is shared by every test. The
 * ordered tests install, refuse, then uninstall, each reading the isc.properties and logs left by
 * the one before. Under JUnit's order annotation, tests without @Order run after them. Each run
 * starts the installer jar in a child JVM inside that tree and returns its exit code and merged
 * output. In these tests, 0 is success and 9 an error.
 */
package com.ibm.isc.update.silent;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs the update installer jar of target/iui, as the README does, on the example console tree
 * that stubs/update/make-console.sh makes: fix PK10001 fits the console, PK10002 does not.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class UpdateInstallerTest {

	@TempDir
	static Path dir;

	static String console;
	static String fixes;

	@BeforeAll
	static void makeConsole() throws Exception {
		// The script path is relative to the module folder, hence the working directory ".". The
		// script gets the temp folder as its argument and must exit 0.
		assertEquals(0, exec(new File("."), "sh", "../stubs/update/make-console.sh", dir.toString()).rc);
		console = dir.resolve("console").toString();
		fixes = dir.resolve("fixes").toString();
	}

	@AfterAll
	static void stopHelpServer() throws Exception {
		// Stops the help server under the tree's eclipse folder. Its result is not checked.
		exec(dir.toFile(), "sh", dir.resolve("eclipse/StopEclipse.sh").toString());
	}

	@Test
	@Order(1)
	void installRecordsFixVersionAndPriorVersion() throws Exception {
		Result r = run("-install", "-installDir", console, "-fixDir", fixes, "-fixList", "PK10001");
		assertEquals(0, r.rc, r.out);
		assertTrue(r.out.contains("CWLAA5033I"), r.out);
		Properties isc = iscProperties();
		assertEquals("6.0.1.1", isc.getProperty("ISC.FixVersion"));
		assertEquals("6.0.1.0", isc.getProperty("PK10001.PriorVersion"));
		assertTrue(dir.resolve("wps/version/history/PK10001.efixApplied").toFile().exists());
		assertTrue(dir.resolve("was/servers/ISC_Portal/started").toFile().exists());

		// a second install of the same fix skips it, with no failure, and restarts the servers
		Files.delete(dir.resolve("was/servers/ISC_Portal/started"));
		r = run("-install", "-installDir", console, "-fixDir", fixes, "-fixList", "PK10001");
		assertEquals(0, r.rc, r.out);
		assertFalse(r.out.contains("CWLAA5034E"), r.out);
		assertTrue(log("install").contains("CWLAA5037I: Fix PK10001 is already installed"));
		assertEquals("6.0.1.0", iscProperties().getProperty("PK10001.PriorVersion"));
		assertTrue(dir.resolve("was/servers/ISC_Portal/started").toFile().exists());
	}

	@Test
	@Order(2)
	void unmetPrerequisiteIsRefused() throws Exception {
		Result r = run("-install", "-installDir", console, "-fixDir", fixes, "-fixList", "PK10002");
		// Exit code 9 with CWLAA5034E on the console. The reason, CWLAA5027E, appears only in the
		// newest install log.
		assertEquals(9, r.rc, r.out);
		assertTrue(r.out.contains("CWLAA5034E"), r.out);
		assertTrue(log("install").contains("CWLAA5027E: Fix PK10002 requires"));
		assertNull(iscProperties().getProperty("PK10002.PriorVersion"));
	}

	@Test
	@Order(3)
	void uninstallRemovesPriorVersion() throws Exception {
		Result r = run("-uninstall", "-installDir", console, "-fixDir", fixes, "-fixList", "PK10001");
		assertEquals(0, r.rc, r.out);
		assertTrue(r.out.contains("CWLAA5035I"), r.out);
		Properties isc = iscProperties();
		assertNull(isc.getProperty("PK10001.PriorVersion"));
		assertEquals("6.0.1.0", isc.getProperty("ISC.FixVersion"));
		assertFalse(dir.resolve("wps/version/history/PK10001.efixApplied").toFile().exists());
	}

	@Test
	void getIDsListsTheFixJarsWithTheirIDs() throws Exception {
		Result r = run("-getIDs", "-fixDir", fixes);
		assertEquals(0, r.rc, r.out);
		// Each jar name is followed on the next line by its ID, indented by two spaces.
		assertTrue(r.out.contains("PK10001_fix.jar\n  ID:  PK10001"), r.out);
		assertTrue(r.out.contains("PK10002_fix.jar\n  ID:  PK10002"), r.out);
	}

	@Test
	void versionShowsInstallerAndProductVersions() throws Exception {
		Result r = run("-version", "-installDir", console);
		assertEquals(0, r.rc, r.out);
		assertTrue(r.out.contains(IUIConstants.IUI_NAME + "\t\t6.0.1.0"), r.out);
		assertTrue(r.out.contains(IUIConstants.PUI_NAME + "\t5.1.0.1"), r.out);
		assertTrue(r.out.contains(IUIConstants.WASEMB_NAME + "\t\tembeddedEXPRESS 6.0.2.0"), r.out);
	}

	@Test
	void helpShowsUsage() throws Exception {
		Result r = run("-help");
		assertEquals(0, r.rc, r.out);
		assertTrue(r.out.startsWith("Usage: iscUpdate.sh -install"), r.out);
		assertTrue(r.out.contains("-getIDs "), r.out);
	}

	@Test
	void unknownArgumentIsAnError() throws Exception {
		// An unknown argument must produce only this message; trim drops the trailing line break.
		Result r = run("-instal", "-installDir", console);
		assertEquals(9, r.rc, r.out);
		assertEquals("CWLAA5002E: The argument -instal is not valid. Use -help to list the valid arguments.",
				r.out.trim());
		// An empty value counts as a missing one.
		r = run("-install", "-installDir", "");
		assertEquals(9, r.rc, r.out);
		assertEquals("CWLAA5001E: The argument -installDir requires a value.", r.out.trim());
	}

	/** Runs the update installer jar in a child JVM in the example tree. */
	private static Result run(String... args) throws Exception {
		// Uses the java launcher of the JVM running the tests and the jar's absolute path, since
		// the child runs in the temp folder.
		List<String> cmd = new ArrayList<>(Arrays.asList(
				System.getProperty("java.home") + "/bin/java", "-jar",
				new File("target/iui/ISCUpdateInstaller.jar").getAbsolutePath()));
		cmd.addAll(Arrays.asList(args));
		return exec(dir.toFile(), cmd.toArray(new String[0]));
	}

	private static Result exec(File cwd, String... cmd) throws Exception {
		ProcessBuilder pb = new ProcessBuilder(cmd).directory(cwd).redirectErrorStream(true);
		// The child gets this JVM's home as JAVA_HOME, for the scripts it starts.
		pb.environment().put("JAVA_HOME", System.getProperty("java.home"));
		Process p = pb.start();
		// Output is read to its end before waitFor, so a child that writes a lot cannot block on a
		// full pipe. The 90-second limit then fails the test if the child keeps running after
		// closing its output.
		String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		assertTrue(p.waitFor(90, TimeUnit.SECONDS));
		return new Result(p.exitValue(), out);
	}

	private static Properties iscProperties() throws IOException {
		Properties p = new Properties();
		try (FileInputStream in = new FileInputStream(new File(console, "isc.properties"))) {
			p.load(in);
		}
		return p;
	}

	/** The text of the newest log of the given action in the console's updates folder. */
	private static String log(String action) throws IOException {
		// Keeps only names ending in _IUI_<action>.log. Sorting by name and taking the last picks
		// the newest when names sort by time. With no match, logs.length - 1 is -1 and the index
		// throws.
		File[] logs = new File(console, "updates").listFiles((d, n) -> n.endsWith("_IUI_" + action + ".log"));
		Arrays.sort(logs);
		return new String(Files.readAllBytes(logs[logs.length - 1].toPath()), StandardCharsets.UTF_8);
	}

	/**
	 * Exit code and merged stdout/stderr of one child process.
	 */
	private static final class Result {
		final int rc;
		final String out;

		Result(int rc, String out) {
			this.rc = rc;
			this.out = out;
		}
	}
}
