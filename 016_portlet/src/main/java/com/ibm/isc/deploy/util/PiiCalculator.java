/*
 * Computes the portlet instance id of a window from the page, the layout window and the portlet entity.
 */
package com.ibm.isc.deploy.util;

public class PiiCalculator {
	public static String computePII(String navName, String windowName, String entityName) {
		return Integer.toHexString((navName + "/" + windowName + "/" + entityName).hashCode());
	}
}
