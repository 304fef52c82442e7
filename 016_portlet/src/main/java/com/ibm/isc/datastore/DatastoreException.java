/*
 * A failure reading or writing the console's repository.
 */
package com.ibm.isc.datastore;

public class DatastoreException extends Exception {
	public DatastoreException(String message) { super(message); }
	public DatastoreException(String message, Throwable cause) { super(message, cause); }
}
