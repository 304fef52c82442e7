/* Stand-in for the portal server's DynamicUIManagementException: a page or portlet that cannot be added or removed at run time. */
package com.ibm.portal.dynamicui;

public class DynamicUIManagementException extends Exception {
	public DynamicUIManagementException(String message) { super(message); }
}
