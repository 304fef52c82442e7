/*
 * Runs InsertSQL.main on a text file of users and checks that it writes one SQL insert per input
 * line into the output file.
 */
package com.ibm.isc.migration;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class InsertSQLTest {

    @Test
    void writesOneInsertPerUser(@TempDir Path dir) throws Exception {
        Path in = dir.resolve("users.txt");
        Path out = dir.resolve("users.sql");
        // The first line uses '!' as the separator and the second ','; string fields are
        // double-quoted.
        Files.writeString(in, "1!\"alice\"!\"0a0b\"!\"s1\"\n2,\"o'neil\",\"ff\",\"s2\"\n");

        InsertSQL.main(new String[] {in.toString(), out.toString()});

        String head = "insert into db2admin.wmmuserreg(user_id, logonid, logonpassword, salt) values (";
        // Single quotes are doubled, the third field becomes a hex literal x'...', and each
        // statement ends with ';'.
        assertEquals(List.of(head + "1, 'alice', x'0a0b', 's1');", head + "2, 'o''neil', x'ff', 's2');"),
                Files.readAllLines(out));
    }
}
