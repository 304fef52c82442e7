/*
 * A checked exception with no state beyond the name kept as its message.
 */
package com.ibm.isc.datastore.exceptions;

public class PreferenceProfileNotExistException extends Exception {
	public PreferenceProfileNotExistException(String name) { super(name); }
}
