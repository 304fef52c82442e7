/*
 * A checked exception whose only state is the name used as its message.
 */
package com.ibm.isc.datastore.exceptions;

public class ApplicationDefinitionNotFoundException extends Exception {
	public ApplicationDefinitionNotFoundException(String name) { super(name); }
}
