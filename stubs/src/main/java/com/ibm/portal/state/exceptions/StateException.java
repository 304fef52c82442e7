/* Stand-in for the portal server's StateException: a portal URL that cannot be made. */
package com.ibm.portal.state.exceptions;

public class StateException extends Exception {
	public StateException(String message) { super(message); }
}
