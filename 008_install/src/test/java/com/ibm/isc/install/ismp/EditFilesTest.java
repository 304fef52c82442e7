/*
 * Runs file-editing wizard actions through WizardRunner, passing each action property as a
 * name=value argument, and checks the files left on disk. It covers text replacement with property
 * substitution, password scrubbing, progress properties, entry updates in plain and nested
 * archives, and directory deletion that must leave the targets of symbolic links alone.
 * WizardRunner.run returns the action's output properties as a map, which the tests read for
 * success flags. A -P name=value pair defines a wizard property that $P(name) in a later argument
 * expands to.
 */
package com.ibm.isc.install.ismp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.installshield.wizard.WizardRunner;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.Properties;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Editing files and archives, each action run as the wizard runs it. */
class EditFilesTest {

    @TempDir
    Path dir;

    @Test
    void replacesTextAndRemovesPasswords() throws Exception {
        Path conf = Files.writeString(dir.resolve("conf.txt"), "host=@HOST@\nport=@PORT@\n");
        // Repeated oldStrings and newStrings build arrays paired by index: the first placeholder
        // gets the expanded host property and the second gets 9043.
        Map<String, String> r = WizardRunner.run("-P", "host=example.org", ReplaceTextInFileAction.class.getName(),
                "fileName=" + conf, "oldStrings=@HOST@", "oldStrings=@PORT@", "newStrings=$P(host)", "newStrings=9043");
        assertEquals("true", r.get("success"));
        assertEquals("host=example.org\nport=9043\n", Files.readString(conf));

        Path rsp = Files.writeString(dir.resolve("install.rsp"), "-W admin.password=\"s3cret\"\n");
        Path log = Files.writeString(dir.resolve("install.log"), "run -password s3cret -user a\nother s3cret\n");
        // Only the replace file is checked: the password after -password is replaced by a fixed
        // marker, while the same password on another line stays, so the replacement is limited to
        // the pattern in which @ stands for the password.
        WizardRunner.run(RemovePasswordsAction.class.getName(), "searchFile=" + rsp, "searchStrings=admin.password",
                "passwords=s3cret", "replaceFiles=" + log, "replacePatterns=-password @ ");
        assertEquals("run -password PASSWORD_REMOVED_ACTION -user a\nother s3cret\n", Files.readString(log));

        Path status = dir.resolve("status.properties");
        // The status file does not exist beforehand; the action creates it and writes statusCode
        // under the key status and progress under percentage.
        WizardRunner.run(SetProgressPropertiesAction.class.getName(), "statusPropsFile=" + status, "statusCode=INSTALLING", "progress=40");
        Properties p = new Properties();
        p.load(Files.newInputStream(status));
        assertEquals("INSTALLING", p.getProperty("status"));
        assertEquals("40", p.getProperty("percentage"));
    }

    @Test
    void updatesFileInArchiveAndInNestedArchiveThenDeletesTrees() throws Exception {
        // work is the scratch directory for the first archive update and later the tree to be
        // deleted.
        Path work = Files.createDirectories(dir.resolve("work"));
        Path sub = zip(dir.resolve("inner.jar"), "conf/a.txt", "url=@URL@");
        // outer.war holds inner.jar as an entry, which gives a two-level archive for the nested
        // update.
        Path outer = zip(dir.resolve("outer.war"), "WEB-INF/lib/inner.jar", Files.readAllBytes(sub));
        Path plain = zip(dir.resolve("plain.jar"), "conf/a.txt", "url=@URL@");
        // Both archive actions are given java.home taken from the running JVM.
        String javaHome = "javaHome=" + System.getProperty("java.home");

        Map<String, String> r = WizardRunner.run(ArchiveUpdateAction.class.getName(), javaHome, "tempDir=" + work,
                "archive=" + plain, "file=conf/a.txt", "tokens=@URL@", "newVals=http://h/x");
        assertEquals("true", r.get("succeeded"));
        assertEquals("url=http://h/x", entry(plain, "conf/a.txt"));
        // The second run uses a temp directory whose name contains a space and replaces the value
        // the first run wrote, so the archive must have been rewritten in place.
        r = WizardRunner.run(ArchiveUpdateAction.class.getName(), javaHome, "tempDir=" + Files.createDirectories(dir.resolve("temp dir")),
                "archive=" + plain, "file=conf/a.txt", "tokens=http://h/x", "newVals=http://h/z");
        assertEquals("url=http://h/z", entry(plain, "conf/a.txt"));

        r = WizardRunner.run(ArchiveInArchiveUpdateAction.class.getName(), javaHome, "tempDir=" + work, "archive=" + outer,
                "subArchive=WEB-INF/lib/inner.jar", "file=conf/a.txt", "tokens=@URL@", "newVals=http://h/y");
        assertEquals("true", r.get("succeeded"));
        Path copy = dir.resolve("copy.jar");
        // The nested jar is copied out of the outer archive so that its entry can be read with
        // ZipFile.
        try (ZipFile z = new ZipFile(outer.toFile())) {
            Files.copy(z.getInputStream(z.getEntry("WEB-INF/lib/inner.jar")), copy);
        }
        assertEquals("url=http://h/y", entry(copy, "conf/a.txt"));

        Path kept = Files.writeString(Files.createDirectories(dir.resolve("kept")).resolve("k.txt"), "k");
        // A link inside work points to the kept directory; deleting work must remove the link
        // without emptying its target, which the existence of kept confirms.
        Files.createSymbolicLink(work.resolve("link"), kept.getParent());
        WizardRunner.run(DeleteDirectoryAction.class.getName(), "directoryName=" + dir.resolve("work"));
        assertFalse(Files.exists(dir.resolve("work")));
        assertTrue(Files.exists(plain) && Files.exists(kept));

        Path later = Files.createDirectories(dir.resolve("later/sub"));
        Files.createSymbolicLink(later.resolve("link"), kept.getParent());
        // The on-exit variant runs in its own process started through TestFiles.runner, and
        // waitFor blocks until that process ends, so any deletion done at its exit has happened
        // before the checks.
        TestFiles.runner(null, DeleteDirectoryOnExitAction.class.getName(), "directoryName=" + later.getParent()).start().waitFor();
        assertFalse(Files.exists(later.getParent()));
        assertTrue(Files.exists(kept));
    }

    /**
     * Writes a zip with one entry; the content may be a String, stored with the platform's default
     * charset, or a byte array.
     */
    private static Path zip(Path out, String name, Object content) throws Exception {
        try (OutputStream os = Files.newOutputStream(out); ZipOutputStream z = new ZipOutputStream(os)) {
            z.putNextEntry(new ZipEntry(name));
            z.write(content instanceof String ? ((String) content).getBytes() : (byte[]) content);
        }
        return out;
    }

    /**
     * Reads one entry as text in the default charset; a missing entry makes getEntry return null,
     * and reading it then fails.
     */
    private static String entry(Path zip, String name) throws Exception {
        try (ZipFile z = new ZipFile(zip.toFile())) {
            return new String(z.getInputStream(z.getEntry(name)).readAllBytes());
        }
    }
}
