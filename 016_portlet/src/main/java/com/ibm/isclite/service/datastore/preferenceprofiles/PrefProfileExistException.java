/*
 * Signals that a preference profile of the given name already exists.
 */
package com.ibm.isclite.service.datastore.preferenceprofiles;

public class PrefProfileExistException extends Exception {
	public PrefProfileExistException(String name) { super(name); }
}
