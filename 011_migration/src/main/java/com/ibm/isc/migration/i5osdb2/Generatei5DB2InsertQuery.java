/*
 * Exports every row of a fixed set of tables from a database reached through the AS400 JDBC driver
 * into files of SQL INSERT statements, one file per table. The sixth argument picks the set: the
 * seventeen WMM tables for "true", otherwise the two vault tables. main reads each table into
 * Vectors of column labels and of rows whose values are already rendered as SQL literals. It then
 * passes them to writeInsertQuery, which builds the shared statement prefix with
 * buildColumnNameList. The target schema is written as the placeholder %WmmDbSchema%, which
 * RunDB2InsertQuery replaces when it replays the files.
 */
package com.ibm.isc.migration.i5osdb2;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.Blob;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;
import java.sql.Types;
import java.util.Vector;

public class Generatei5DB2InsertQuery {
    private static String[] m_credentialTableNames = {"vault_resources","vault_data"};
    /**
     * RunDB2InsertQuery holds the same list and opens <table>.dat for each name, so the two lists
     * must change together.
     */
    private static String[] m_wmmTableNames = {"wmmdbadtyp", "wmmdbkeys", "wmmdbmbr", "wmmdbatr", "wmmdbamtyp", "wmmdbasval",
            "wmmdbatval", "wmmmbrrel", "wmmgrpmbr", "wmmdbabval", "wmmdbacval", "wmmdbadval", "wmmdbaival", "wmmdbarval", "wmmdbacmpv", "wmmdbacomp",
            "wmmuserreg"};

    public static void main(String[] args) throws Exception {

        // Exactly six arguments are required; otherwise usage is printed and the process exits
        // with status 0.
        if (args.length != 6) {
            System.out.println("Usage: java Generatei5DB2InsertQuery <ISC5x_DBName> <ISC5x_DBSchema> <ISC5xDBUser> <ISC5xPassword> <ISC6Path> <isWMM>");
            System.exit(0);
        }
        /*
         * User should pass first argument as *LOCAL if he wants to connect to his
         * local AS400 database via JDBC
         */
        String ISC5xDBURL = args[0];
        // updateDBURL swaps "*LOCAL" for the local host name, but only when "LOCAL" appears after
        // the first character.
        ISC5xDBURL = DB2Utility.updateDBURL(ISC5xDBURL);
        String ISC5xDBSchema = args[1];
        String ISC5xDbUser = args[2];
        String ISC5xDBPwd = args[3];
        String ISC6Path = args[4];
        String sIsWMM = args[5];
        // Any value other than a case-insensitive "true" selects the credential tables.
        boolean isWMM = false;
        if(sIsWMM.equalsIgnoreCase("true"))
            isWMM = true;

        String[] m_tableNames=m_wmmTableNames;
        if (!isWMM)
            m_tableNames=m_credentialTableNames;
        
        // A placeholder, not a real schema, goes into every statement so the files can be loaded
        // into any schema later.
        String ISC6DBSchema = "%WmmDbSchema%";
        Vector colTableColumns = null;
        Vector colTableColumnsData = null;
        Vector colRowData = null;

        DriverManager.registerDriver(new com.ibm.as400.access.AS400JDBCDriver());
        Connection con = DriverManager.getConnection("jdbc:as400://" + ISC5xDBURL + ";user=" + ISC5xDbUser + ";password=" + ISC5xDBPwd);
        DatabaseMetaData dmd = con.getMetaData();
        Statement stmt = con.createStatement();
        for (int j = 0; j < m_tableNames.length; j++) {

            colTableColumns = new Vector();
            colTableColumnsData = new Vector();

            // Schema and table are joined with the driver's catalog separator; with "." this gives
            // e.g. MYSCHEMA.wmmdbkeys.
            ResultSet rs = stmt.executeQuery("SELECT * FROM " + ISC5xDBSchema + dmd.getCatalogSeparator() + m_tableNames[j]);

            ResultSetMetaData rsmd = rs.getMetaData();
            int columnCount = rsmd.getColumnCount();

            // JDBC columns are 1-based, so label i lands at Vector index i-1, which the
            // LOGONPASSWORD lookup below relies on.
            for (int i = 1; i <= columnCount; i++) {
                colTableColumns.add(rsmd.getColumnLabel(i));
            }

            while (rs.next()) {
                colRowData = new Vector();
                for (int columnIndex = 1; columnIndex <= columnCount; columnIndex++) {
                    String value;

                    int type = rsmd.getColumnType(columnIndex);
                    if (type == Types.BLOB) {
                        byte[] byteArray = null;
                        Blob blob = rs.getBlob(columnIndex);

                        if (blob != null) {
                            byteArray = blob.getBytes(1, (int) (blob.length()));
                        }

                        // When the BLOB is SQL NULL, blob and byteArray stay null, and wasNull
                        // takes this branch so toHexString never sees null.
                        if (rs.wasNull()) {
                            value = "null";
                            colRowData.add(value);
                        } else {
                            // to convert into Hex form
                            value = "X'" + Generatei5DB2InsertQuery.toHexString(byteArray) + "'";
                            colRowData.add(value);
                        }
                        // The value is already added above, so continue skips the shared add at
                        // the end of the loop.
                        continue;
                    } else {
                        value = rs.getString(columnIndex);
                        if (rs.wasNull()) {
                            value = "null";
                        } else if (m_tableNames[j].equalsIgnoreCase("wmmuserreg") && colTableColumns.get(columnIndex - 1).equals("LOGONPASSWORD")) {

                            // This column's string form is put inside X'...' unchanged, unlike
                            // BLOBs, which are hex-encoded by toHexString.
                            value = "X'" + value + "'";
                        } else if (type == Types.TIMESTAMP) {
                            // Colons become dots and the space becomes a hyphen, so "yyyy-mm-dd
                            // hh:mm:ss.f" is written as 'yyyy-mm-dd-hh.mm.ss.f'.
                            value = "'" + (value.replace(':', '.')).replace(' ', '-') + "'";
                        } else if (type != Types.BIGINT && type != Types.DOUBLE && type != Types.INTEGER && type != Types.SMALLINT
                                && type != Types.FLOAT) {
                            // quotes inside the value are doubled and line breaks become CHR(13)/CHR(10), to keep the
                            // literal intact on one line
                            value = "'" + value.replace("'", "''").replace("\r", "' || CHR(13) || '").replace("\n", "' || CHR(10) || '") + "'";
                        }
                    }
                    // Numeric types reach here unquoted and null values as the bare word null.
                    colRowData.add(value);
                }

                colTableColumnsData.add(colRowData);

            }
            // The whole table is held in memory and written only after its last row has been read.
            writeInsertQuery(m_tableNames[j], ISC6DBSchema, ISC6Path, dmd.getCatalogSeparator(), colTableColumns, colTableColumnsData);
            colTableColumnsData.removeAllElements();
            colTableColumns.removeAllElements();
        }
        stmt.close();
        con.close();
        System.exit(0);
    }

    /**
     * With no columns no file is made. With no rows a file holding a single space is written, so
     * RunDB2InsertQuery still finds it and skips the blank line.
     */
    private static void writeInsertQuery(String sTableName, String sISC6DBSchema, String vISC6Path, String sCatalogSeperator, Vector vTableColumns,
            Vector vTableColumnsData) throws IOException {

        if (vTableColumns == null || vTableColumns.isEmpty()) {
            return;
        }
        if (vTableColumnsData != null && !vTableColumnsData.isEmpty()) {

            // An existing file of the same name is overwritten.
            FileWriter writer = new FileWriter(vISC6Path + "/" + sTableName + ".dat");
            BufferedWriter m_out = new BufferedWriter(writer);

            // The prefix is built once per table, e.g. "Insert into %WmmDbSchema%.T(A, B) values("
            // when the separator is ".".
            String sInsertQuery = "Insert into " + sISC6DBSchema + sCatalogSeperator + sTableName + "(" + buildColumnNameList(vTableColumns);
            // Each row's values follow the prefix, joined by ", " and closed by ")", giving one
            // statement per line with no semicolon.
            for (int columnDataIdx = 0; columnDataIdx < vTableColumnsData.size(); columnDataIdx++) {
                StringBuffer sbInsertQuery = new StringBuffer();
                Vector currentRowData = (Vector) vTableColumnsData.get(columnDataIdx);
                if (currentRowData != null) {
                    for (int rowDataIdx = 0; rowDataIdx < currentRowData.size(); rowDataIdx++) {
                        sbInsertQuery.append(currentRowData.get(rowDataIdx));
                        if (rowDataIdx < (currentRowData.size() - 1))
                            sbInsertQuery.append(", ");
                        else
                            sbInsertQuery.append(")");
                    }
                }
                m_out.write(sInsertQuery);
                m_out.write(sbInsertQuery.toString());
                m_out.write(System.getProperty("line.separator"));
                sbInsertQuery = null;

            }
            m_out.close();
        } else {
            FileWriter writer = new FileWriter(vISC6Path + "/" + sTableName + ".dat");
            BufferedWriter m_out = new BufferedWriter(writer);
            m_out.write(" ");
            m_out.close();
        }
    }

    /**
     * ["A", "B"] gives "A, B) values(", which ends the column list and opens the value list. An
     * empty Vector gives "", but writeInsertQuery returns before calling this when there are no
     * columns.
     */
    private static String buildColumnNameList(Vector vTableColumns) {
        String columnNames = new String();

        for (int i = 0; i < vTableColumns.size(); i++) {
            columnNames = columnNames + vTableColumns.get(i);
            if (i < (vTableColumns.size() - 1))
                columnNames = columnNames + ", ";
            else
                columnNames = columnNames + ") values(";
        }
        return columnNames;
    }

    /**
     * Each byte becomes two lowercase hex digits, high nibble first; masking before the shift
     * avoids sign extension, so {0x0A, (byte)0xFF} gives "0aff".
     */
    public static String toHexString(byte[] b) {
        StringBuffer sb = new StringBuffer(b.length * 2);
        for (int i = 0; i < b.length; i++) {
            sb.append(hexChar[(b[i] & 0xf0) >>> 4]);
            sb.append(hexChar[b[i] & 0x0f]);
        }

        return sb.toString();
    }

    static char[] hexChar = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };
}
