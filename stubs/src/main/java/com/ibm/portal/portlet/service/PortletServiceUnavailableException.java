/* Stand-in for the portal server's PortletServiceUnavailableException: a portlet service that cannot be handed out. */
package com.ibm.portal.portlet.service;

public class PortletServiceUnavailableException extends Exception {
	public PortletServiceUnavailableException(String message) { super(message); }
}
