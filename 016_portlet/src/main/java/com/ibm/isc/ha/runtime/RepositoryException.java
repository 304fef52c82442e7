/*
 * A repository transaction that cannot begin, commit or roll back; the key names its message.
 */
package com.ibm.isc.ha.runtime;

public class RepositoryException extends Exception {
	private final String key;
	public RepositoryException(String key, Throwable cause) { super(key, cause); this.key = key; }
	public String getKey() { return key; }
}
