/*
 * Runs each line of a text file as one SQL statement against a database reached through the AS400
 * JDBC driver. Blank lines and lines whose trimmed text starts with "#" or "connect to" are
 * skipped. Every other line is echoed and executed as-is, in file order, and the first statement
 * that fails ends the run with an exception.
 */
package com.ibm.isc.migration.i5osdb2;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

public class RunDB2ClearQuery {
	public static void main(String[] args) throws Exception {
		if (args.length != 5) {
			System.out
									.println("Usage: java RunDB2ClearQuery <ISC6DBURL> <ISC6DBSchema> <ISC6DBUser> <ISC6DBPwd> <ISC6ClearDBFilePath>");
			System.exit(0);
		}

		String ISC6DBURL = args[0];
		ISC6DBURL = DB2Utility.updateDBURL(ISC6DBURL);
		String ISC6DBSchema = args[1];
		String ISC6DBUser = args[2];
		String ISC6DBPwd = args[3];
		String ISC6ClearDBFilePath = args[4];
		DriverManager.registerDriver(new com.ibm.as400.access.AS400JDBCDriver());
		Connection con = DriverManager.getConnection("jdbc:as400://" + ISC6DBURL
								+ ";user=" + ISC6DBUser + ";password=" + ISC6DBPwd);
		con.getMetaData();
		Statement stmt = con.createStatement();
		File fClearQuery = new File(ISC6ClearDBFilePath);
		// A missing file aborts before any statement is executed.
		if (!fClearQuery.exists()) {
			throw new Exception("ERROR: Cannot find " + ISC6ClearDBFilePath
									+ " query file.");
		}
		FileInputStream finp = new FileInputStream(fClearQuery);
		BufferedReader br = new BufferedReader(new InputStreamReader(finp));
		String sQuery = null;
		while ((sQuery = br.readLine()) != null) {
			// The "connect to" check is case-sensitive, so a line starting with "CONNECT TO" is
			// executed.
			if (!sQuery.trim().startsWith("#")
									&& !sQuery.trim().startsWith("connect to")
									&& sQuery != "" && sQuery.trim().length() >= 1) {
				System.out.println("Executing db2 query: " + sQuery);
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
