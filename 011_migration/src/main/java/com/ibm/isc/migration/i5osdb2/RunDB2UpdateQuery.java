/*
 * Executes an update script line by line against a database reached through the AS400 JDBC driver.
 * It takes the same five arguments as RunDB2ClearQuery and applies the same skipping of blank, "#"
 * and "connect to" lines. Each remaining line is echoed and sent unchanged, without placeholder
 * substitution.
 */
package com.ibm.isc.migration.i5osdb2;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

public class RunDB2UpdateQuery {

	public static void main(String[] args) throws Exception {
		if (args.length != 5) {
			System.out
									.println("Usage: java RunDB2UpdateQuery <ISC6DBURL> <ISC6DBSchema> <ISC6DBUser> <ISC6DBPwd> <ISC6UpdateDBFilePath>");
			System.exit(0);
		}

		String ISC6DBURL = args[0];
		ISC6DBURL = DB2Utility.updateDBURL(ISC6DBURL);
		String ISC6DBSchema = args[1];
		String ISC6DBUser = args[2];
		String ISC6DBPwd = args[3];
		String ISC6UpdateDBFilePath = args[4];
		DriverManager.registerDriver(new com.ibm.as400.access.AS400JDBCDriver());
		Connection con = DriverManager.getConnection("jdbc:as400://" + ISC6DBURL
								+ ";user=" + ISC6DBUser + ";password=" + ISC6DBPwd);
		con.getMetaData();
		Statement stmt = con.createStatement();

		File fInsertQuery = new File(ISC6UpdateDBFilePath);
		// The path must name the script file itself, not a directory.
		if (!fInsertQuery.exists()) {
			throw new Exception("ERROR: Cannot find" + ISC6UpdateDBFilePath
									+ "  query file.");
		}
		FileInputStream finp = new FileInputStream(fInsertQuery);
		BufferedReader br = new BufferedReader(new InputStreamReader(finp));
		String sQuery = null;
		while ((sQuery = br.readLine()) != null) {
			if (!sQuery.trim().startsWith("#")
									&& !sQuery.trim().startsWith("connect to") && sQuery != ""
									&& sQuery.trim().length() >= 1) {
				System.out.println("Executing db2 query: " + sQuery);
				// Statements run in file order on one Statement; the first exception ends the run.
				stmt.execute(sQuery);
			}
		}
		br.close();
		finp.close();
		stmt.close();
		con.close();
		System.exit(0);
	}

}
