/*
 * Each test writes its inputs into a fresh temp folder and calls the installer classes directly: a
 * fix jar with an efixDriver entry, an update XML beside its DTD, and an isc.properties file.
 */
package com.ibm.isc.update.silent;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.isc.update.util.DiskCheckUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Hashtable;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The records the jobs rest on: the disk space a fix needs, the parameters of its installer,
 * and the lines of isc.properties that an uninstall removes.
 */
class FixRecordsTest {

	@TempDir
	Path dir;

	@Test
	void diskSpaceOfAFixIsNotAddedToThePreviousOne() throws Exception {
		// The jar holds one entry named after the fix ID with the type passed as the third
		// argument.
		File jar = dir.resolve("PK20001.jar").toFile();
		try (JarOutputStream out = new JarOutputStream(new FileOutputStream(jar))) {
			out.putNextEntry(new JarEntry("PK20001.efixDriver"));
			out.write("<efix-driver id=\"PK20001\"><custom-property property-name=\"diskspace\" property-value=\"300\"/></efix-driver>"
					.getBytes(StandardCharsets.UTF_8));
		}
		assertEquals("300", DiskCheckUtil.getDiskSizeReq(jar.getPath(), "PK20001", "efixDriver"));
		// A second call on the same jar must return 300 again, not 600, so no total may carry over
		// from the first call.
		assertEquals("300", DiskCheckUtil.getDiskSizeReq(jar.getPath(), "PK20001", "efixDriver"));
	}

	@Test
	void eachParmGetsOnlyItsOwnSubstitution() throws Exception {
		// The DOCTYPE names update.dtd by a relative path, so the DTD is copied next to the XML.
		Files.copy(Path.of("src/main/iui/dtd/update.dtd"), dir.resolve("update.dtd"));
		Path xml = dir.resolve("PK20001.xml");
		Files.writeString(xml, "<!DOCTYPE update SYSTEM \"update.dtd\">\n"
				+ "<update id=\"PK20001\" build-version=\"6.0.1.1\"><fixes/><installers><installer name=\"PUI\">"
				+ "<invocation>PUI/updatePortal</invocation><parm-list>"
				+ "<parm name=\"-installDir\" keyword=\"-installDir\"><var-substitution name=\"WPS_HOME\"/></parm>"
				+ "<parm name=\"*\" keyword=\"-wasHome\"><var-substitution name=\"WAS_HOME\"/></parm>"
				+ "</parm-list></installer></installers></update>");
		// The static homes are set before the file is read, because the asserted values show the
		// WPS_HOME and WAS_HOME substitutions are filled from them.
		UpdateInstaller.wps_home = "/opt/wps";
		UpdateInstaller.was_home = "/opt/was";
		Hashtable parms = (Hashtable) new XMLReaderIUI(xml.toString(), null).getInstallers().get("PUI");
		// The key is the parm name lower-cased ("-installDir" becomes "-installdir"). The value is
		// the keyword, a space and the home in quotes. The "*" parm gets only WAS_HOME.
		assertEquals("-installDir \"/opt/wps\"", parms.get("-installdir"));
		assertEquals("-wasHome \"/opt/was\"", parms.get("*"));
	}

	@Test
	void uninstallKeepsPriorVersionsOfFixesWithALongerID() throws Exception {
		Path props = dir.resolve("isc.properties");
		Files.writeString(props, "ISC.Version=6.0.1.0\nISC.FixVersion=6.0.1.2\n"
				+ "PK1.PriorVersion=6.0.1.0\nPK12.PriorVersion=6.0.1.1\n");
		// Afterwards FixVersion holds the first argument and only the PK1 line is gone.
		// PK12.PriorVersion starts with PK1 but stays, so keys must match the whole fix ID.
		new PropertiesArgs().setISCPropArgs("6.0.1.0", props.toString(), "PK1", "6.0.1.2");
		assertEquals(List.of("ISC.Version=6.0.1.0", "ISC.FixVersion=6.0.1.0", "PK12.PriorVersion=6.0.1.1"),
				Files.readAllLines(props));
	}
}
