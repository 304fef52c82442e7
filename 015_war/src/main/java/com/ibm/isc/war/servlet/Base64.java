package com.ibm.isc.war.servlet;

/**
 * Decodes the Base64 credentials of an HTTP Basic authorization header.
 */
public class Base64 {

	/**
	 * Decodes Base64 bytes; characters outside the Base64 alphabet, such as line breaks, are
	 * skipped.
	 */
	public static byte[] decode(byte[] encoded) {
		return java.util.Base64.getMimeDecoder().decode(encoded);
	}
}
