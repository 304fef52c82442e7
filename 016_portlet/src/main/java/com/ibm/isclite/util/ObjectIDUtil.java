/*
 * Makes the object id string of a portlet window from its portlet instance id.
 */
package com.ibm.isclite.util;

public class ObjectIDUtil {
	public static String generateObjectID(String pii) { return "_" + pii; }
}
