/*
 * Runs the database tools, each in its own JVM because they end with System.exit, against H2 files
 * in DB2 mode. run() passes the driver class and database path as system properties; the tools
 * reach the same file that open() uses for setup and checks. The tests generate one .dat file of
 * inserts per table from schema ISC5, replay those files into schema ISC6, and run clear and
 * update files line by line.
 */
package com.ibm.isc.migration.i5osdb2;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Runs each tool in its own JVM (they end with System.exit) against H2 through the stand-in driver. */
class I5osDb2ToolsTest {

    @TempDir
    Path dir;

    /** Runs the tool against the H2 database db, as user isc, and returns its exit status. */
    private int run(String db, String tool, String schema, String file, String... more) throws Exception {
        // Command: java with the driver and database path properties, this class path, the tool
        // class from DB2Utility's package, then host, schema, user, password and file or
        // directory.
        List<String> cmd = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-Djdbc.drivers=standin.as400.jdbc.StandInDriver", "-Dstandin.as400.db=" + dir.resolve(db),
                "-cp", System.getProperty("java.class.path"), DB2Utility.class.getPackageName() + "." + tool,
                "localhost", schema, "isc", "pw", file));
        // Extra arguments, such as the true/false flag the generate and insert tools take.
        cmd.addAll(List.of(more));
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // All output is read before waitFor, so the child cannot block on a full pipe, and is
        // echoed to the test log.
        System.out.print(new String(p.getInputStream().readAllBytes()));
        return p.waitFor();
    }

    private Connection open(String db) throws Exception {
        // MODE=DB2 makes H2 accept the DB2 SQL forms the tools use.
        return DriverManager.getConnection("jdbc:h2:" + dir.resolve(db) + ";MODE=DB2", "isc", "pw");
    }

    /** Creates the two credential vault tables in schema s of db, with the given SQL run after. */
    private void create(String db, String s, String... sql) throws Exception {
        try (Connection c = open(db); Statement st = c.createStatement()) {
            // The schema and the two vault tables are created before the extra statements, so
            // those statements can insert into them.
            st.execute("CREATE SCHEMA " + s);
            st.execute("CREATE TABLE " + s + ".VAULT_RESOURCES(ID INTEGER, NAME VARCHAR(20), CREATED TIMESTAMP)");
            st.execute("CREATE TABLE " + s + ".VAULT_DATA(ID INTEGER, DATA BLOB)");
            for (String q : sql) {
                st.execute(q);
            }
        }
    }

    private void createSource() throws Exception {
        // The second row tests a doubled quote in a name and a NULL timestamp.
        create("source", "ISC5",
                "INSERT INTO ISC5.VAULT_RESOURCES VALUES(1, 'mail', TIMESTAMP '2006-05-04 03:02:01'), (2, 'o''neil', NULL)",
                "INSERT INTO ISC5.VAULT_DATA VALUES(1, X'cafe01')");
    }

    private List<String> rows(String db, String sql) throws Exception {
        List<String> rows = new ArrayList<>();
        try (Connection c = open(db); ResultSet rs = c.createStatement().executeQuery(sql)) {
            while (rs.next()) {
                // Three columns joined with '|'; getString gives null for SQL NULL, which prints
                // as "null".
                rows.add(rs.getString(1) + "|" + rs.getString(2) + "|" + rs.getString(3));
            }
        }
        return rows;
    }

    @Test
    void generateWritesInsertLinesPerTable() throws Exception {
        createSource();
        // With flag false, each vault table is written to a .dat file named after the table in
        // lower case.
        assertEquals(0, run("source", "Generatei5DB2InsertQuery", "ISC5", dir.toString(), "false"));
        String head = "Insert into %WmmDbSchema%.vault_resources(ID, NAME, CREATED) values(";
        // Each line uses the %WmmDbSchema% placeholder; the timestamp is written with '-' and '.'
        // separators, the quote is doubled again, and null goes in unquoted.
        assertEquals(List.of(head + "1, 'mail', '2006-05-04-03.02.01')", head + "2, 'o''neil', null)"),
                Files.readAllLines(dir.resolve("vault_resources.dat")));
        // BLOB data is written as an X'...' hex literal.
        assertEquals(List.of("Insert into %WmmDbSchema%.vault_data(ID, DATA) values(1, X'cafe01')"),
                Files.readAllLines(dir.resolve("vault_data.dat")));
    }

    @Test
    void insertRunsGeneratedFilesInTargetSchema() throws Exception {
        createSource();
        try (Connection c = open("source"); Statement st = c.createStatement()) {
            // A value holding CR LF checks that a row still fits a one-statement-per-line file and
            // comes back unchanged.
            st.execute("INSERT INTO ISC5.VAULT_RESOURCES VALUES(3, 'two' || CHR(13) || CHR(10) || 'lines', NULL)");
        }
        create("target", "ISC6");
        assertEquals(0, run("source", "Generatei5DB2InsertQuery", "ISC5", dir.toString(), "false"));
        // The insert tool puts the target schema in place of the placeholder, so the rows land in
        // ISC6.
        assertEquals(0, run("target", "RunDB2InsertQuery", "ISC6", dir.toString(), "false"));
        assertEquals(List.of("1|mail|2006-05-04 03:02:01", "2|o'neil|null", "3|two\r\nlines|null"),
                rows("target", "SELECT * FROM ISC6.VAULT_RESOURCES ORDER BY ID"));
        // RAWTOHEX turns the BLOB into comparable text; the NULL column fills the third slot
        // rows() reads.
        assertEquals(List.of("1|cafe01|null"), rows("target", "SELECT ID, RAWTOHEX(DATA), NULL FROM ISC6.VAULT_DATA"));
    }

    @Test
    void wmmBinaryPasswordGoesThroughUnchanged() throws Exception {
        // LOGONPASSWORD is binary column data (FOR BIT DATA), so its bytes must survive the round
        // trip.
        String userreg = ".WMMUSERREG(ID INTEGER, LOGONPASSWORD VARCHAR(8) FOR BIT DATA)";
        List<String> sql = new ArrayList<>();
        // The source schema gets each table in this list, empty, alongside WMMUSERREG.
        for (String t : ("wmmdbadtyp wmmdbkeys wmmdbmbr wmmdbatr wmmdbamtyp wmmdbasval wmmdbatval wmmmbrrel wmmgrpmbr wmmdbabval"
                + " wmmdbacval wmmdbadval wmmdbaival wmmdbarval wmmdbacmpv wmmdbacomp").split(" ")) {
            sql.add("CREATE TABLE ISC5." + t + "(ID INTEGER)");
        }
        sql.add("CREATE TABLE ISC5" + userreg);
        sql.add("INSERT INTO ISC5.WMMUSERREG VALUES(1, X'00ff41')");
        create("source", "ISC5", sql.toArray(new String[0]));
        // Row 9 is in the target before the copy; the clear step must remove it.
        create("target", "ISC6", "CREATE TABLE ISC6" + userreg, "INSERT INTO ISC6.WMMUSERREG VALUES(9, X'01')");
        // With flag true the generate and insert runs cover the WMM user tables.
        assertEquals(0, run("source", "Generatei5DB2InsertQuery", "ISC5", dir.toString(), "true"));
        Path clear = Files.writeString(dir.resolve("clear.sql"), "DELETE FROM ISC6.WMMUSERREG\n");
        // The clear tool takes the SQL file path directly, not a directory.
        assertEquals(0, run("target", "RunDB2ClearQuery", "ISC6", clear.toString()));
        assertEquals(0, run("target", "RunDB2InsertQuery", "ISC6", dir.toString(), "true"));
        // Only the copied row is left, with its bytes unchanged.
        assertEquals(List.of("1|00ff41|null"), rows("target", "SELECT ID, RAWTOHEX(LOGONPASSWORD), NULL FROM ISC6.WMMUSERREG"));
    }

    /** Runs tool with the SQL file text against a target holding one row, and returns its rows. */
    private List<String> runFile(String tool, String text) throws Exception {
        // The target holds one row, 9, for the file's statement to act on.
        create("target", "ISC6", "INSERT INTO ISC6.VAULT_RESOURCES VALUES(9, 'stale', NULL)");
        // A connect line, a comment and a blank line come before the statement; the tool must run
        // the statement with these lines present.
        Path file = Files.writeString(dir.resolve("file.sql"), "connect to ISC6\n# comment\n\n" + text + "\n");
        assertEquals(0, run("target", tool, "ISC6", file.toString()));
        return rows("target", "SELECT * FROM ISC6.VAULT_RESOURCES");
    }

    @Test
    void clearRunsEachStatementLine() throws Exception {
        // The DELETE empties the table.
        assertEquals(List.of(), runFile("RunDB2ClearQuery", "DELETE FROM ISC6.VAULT_RESOURCES"));
    }

    @Test
    void updateRunsEachStatementLine() throws Exception {
        // The UPDATE changes row 9 in place.
        assertEquals(List.of("9|fresh|null"),
                runFile("RunDB2UpdateQuery", "UPDATE ISC6.VAULT_RESOURCES SET NAME = 'fresh' WHERE ID = 9"));
    }
}
