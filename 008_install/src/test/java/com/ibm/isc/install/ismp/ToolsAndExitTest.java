/*
 * Runs the disk tools' main methods in this JVM with System.out captured, and runs the exit action
 * in a child JVM because it ends its process. out() swaps System.out for a buffer, calls main,
 * restores the stream and splits the text into lines. The exit test reads the status properties
 * file that the child leaves behind after it has exited.
 */
package com.ibm.isc.install.ismp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.isc.install.impl.GetDiskSize;
import com.ibm.isc.install.impl.GetFreeDiskSpace;
import com.ibm.isc.install.impl.GetMountPoints;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.function.Consumer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The disk tools' main(), and the action that ends the installer. */
class ToolsAndExitTest {

    @TempDir
    Path dir;

    @Test
    void diskToolsReportTheRootFileSystem() {
        List<String> mounts = out(GetMountPoints::main, new String[0]);
        assertTrue(mounts.contains(File.separator), mounts.toString());
        // The tools print the number on the second output line (index 1).
        long size = Long.parseLong(out(GetDiskSize::main, new String[] {File.separator}).get(1));
        long free = Long.parseLong(out(GetFreeDiskSpace::main, new String[] {File.separator}).get(1));
        // Free space must be positive and smaller than the disk size.
        assertTrue(0 < free && free < size, free + " of " + size);
    }

    @Test
    void failAndExitRecordsTheFailureAndExitsWithTheCode() throws Exception {
        Path status = dir.resolve("status.properties");
        // A child JVM is needed because the action ends the process; inheritIO passes its output
        // through to this test's console.
        Process p = TestFiles.runner(null, FailAndExitAction.class.getName(), "message=disk full", "stringReturnCode=7",
                "statusPropsFile=" + status).inheritIO().start();
        // The exit status is the number passed as stringReturnCode.
        assertEquals(7, p.waitFor());
        Properties props = new Properties();
        // The status file must already be written when the process exits.
        props.load(Files.newInputStream(status));
        assertEquals("FAILED", props.getProperty("status"));
        assertEquals("disk full", props.getProperty("ISC_FAILURE_MESSAGE"));
    }

    /**
     * The original System.out is restored in finally even if main throws; the autoflush buffer
     * holds all the output, and \R splits on any line break.
     */
    private static List<String> out(Consumer<String[]> main, String[] args) {
        PrintStream old = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buf, true));
        try {
            main.accept(args);
        } finally {
            System.setOut(old);
        }
        return Arrays.asList(buf.toString().split("\\R"));
    }
}
