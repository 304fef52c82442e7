/*
 * Helpers of the repository data.
 */
package com.ibm.isc.datastore;

public class DatastoreUtil {
	/** A node's full name split into its module reference and node id ("module-SPSVS-node"). */
	public static String[] splitString(String fullName) { return fullName.split("-SPSVS-"); }
}
