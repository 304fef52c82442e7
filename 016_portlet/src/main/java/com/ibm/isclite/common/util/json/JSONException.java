/*
 * Text that is not the JSON the caller expects.
 */
package com.ibm.isclite.common.util.json;

public class JSONException extends Exception {
	public JSONException(String message) { super(message); }
}
