/*
 * Replays the .dat files written by Generatei5DB2InsertQuery into a database reached through the
 * AS400 JDBC driver. The sixth argument picks the same table list as the generator. For each table
 * in array order, it opens <path>/<table>.dat and executes every line that is not blank and does
 * not start with "#". Before execution, each %WmmDbSchema% placeholder in the line is replaced
 * with the schema argument. All files share one connection and one Statement.
 */
package com.ibm.isc.migration.i5osdb2;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

public class RunDB2InsertQuery {

    private static String[] m_credentialTableNames = {"vault_resources","vault_data"};

    /**
     * The order and names must match the generator's list, because each name selects the file to
     * read.
     */
    private static String[] m_wmmTableNames = { "wmmdbadtyp", "wmmdbkeys",
        "wmmdbmbr", "wmmdbatr", "wmmdbamtyp", "wmmdbasval", "wmmdbatval",
        "wmmmbrrel", "wmmgrpmbr", "wmmdbabval", "wmmdbacval", "wmmdbadval",
        "wmmdbaival", "wmmdbarval", "wmmdbacmpv", "wmmdbacomp", "wmmuserreg"
    };

    public static void main(String[] args) throws Exception {
        if (args.length != 6) {
            System.out
                    .println("Usage: java RunDB2InsertQuery <ISC6DBURL> <ISC6DBSchema> <ISC6DBUser> <ISC6DBPwd> <ISC6InsertDBFilePath> <isWMM>");
            System.exit(0);
        }
        String ISC6DBURL = args[0];
        ISC6DBURL = DB2Utility.updateDBURL(ISC6DBURL);
        String ISC6DBSchema = args[1];
        String ISC6DBUser = args[2];
        String ISC6DBPwd = args[3];
        String ISC6InsertDBFilePath = args[4];
        String sIsWMM = args[5];
        boolean isWMM = false;
        if(sIsWMM.equalsIgnoreCase("true"))
            isWMM = true;

        String[] m_tableNames=m_wmmTableNames;
        if (!isWMM)
            m_tableNames=m_credentialTableNames;

        DriverManager.registerDriver(new com.ibm.as400.access.AS400JDBCDriver());
        Connection con = DriverManager.getConnection("jdbc:as400://" + ISC6DBURL
                + ";user=" + ISC6DBUser + ";password=" + ISC6DBPwd);
        con.getMetaData();

        Statement stmt = con.createStatement();

        for (int j = 0; j < m_tableNames.length; j++) {
            File fInsertQuery = new File(ISC6InsertDBFilePath + "/"
                    + m_tableNames[j] + ".dat");

            // A missing file stops the run; statements already executed for earlier tables are not
            // rolled back here.
            if (!fInsertQuery.exists())
                throw new Exception("ERROR: Cannot find" + m_tableNames[j]
                        + ".dat  query file.");

            FileInputStream finp = new FileInputStream(fInsertQuery);
            BufferedReader br = new BufferedReader(new InputStreamReader(finp));

            String sQuery = null;
            while ((sQuery = br.readLine()) != null) {
                // The single-space line written for an empty table trims to length 0, so it is
                // skipped.
                if (!(sQuery.trim().startsWith("#") || sQuery == "" || sQuery
                        .trim().length() < 1)) {
                    System.out.println("Executing db2 query: " + sQuery);
                    // DB2Utility.replace substitutes every occurrence of the placeholder and
                    // returns the line unchanged when none is present.
                    stmt.execute(DB2Utility.replace(sQuery, "%WmmDbSchema%", ISC6DBSchema));
                }
            }
            br.close();
            finp.close();
        }
        stmt.close();
        con.close();

        System.exit(0);
    }
}
