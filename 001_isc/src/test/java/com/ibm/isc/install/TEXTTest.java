/*
 * Captures standard output while TEXT.main prints two messages. The first argument is the message
 * key and the rest fill its placeholders in order. A key given without arguments leaves its
 * placeholder empty, which is why the expected text has a double space.
 */
package com.ibm.isc.install;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

class TEXTTest {

    @Test
    void mainPrintsMessageWithTheArgumentsAfterTheKey() {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true));
        try {
            TEXT.main(new String[] { "ISCINSTALL_FILE_UPDATED", "a.xml", "b.xml" });
            TEXT.main(new String[] { "ISCINSTALL_DIR_NOT_FOUND" });
        } finally {
            System.setOut(out);
        }
        assertEquals("The file a.xml was updated from b.xml." + System.lineSeparator()
                + "The directory  does not exist." + System.lineSeparator(), buffer.toString());
    }
}
