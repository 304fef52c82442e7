/*
 * A failure of the console runtime (services, topology, navigation).
 */
package com.ibm.isclite.runtime;

public class CoreException extends Exception {
	public CoreException(String message) { super(message); }
	public CoreException(String message, Throwable cause) { super(message, cause); }
}
