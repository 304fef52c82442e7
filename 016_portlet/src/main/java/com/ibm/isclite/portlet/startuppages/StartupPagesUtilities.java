/*
 * Closes the current portlet page via PortletUtils, logging any exception at SEVERE and swallowing
 * it, so OK and Cancel in processAction never fail from closing.
 */
package com.ibm.isclite.portlet.startuppages;

import com.ibm.isclite.portlet.util.PortletUtils;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.portlet.ActionRequest;
import javax.portlet.ActionResponse;

public class StartupPagesUtilities {
	private static String CLASSNAME = "StartupPagesUtilities";
	
	/**
	 * The start page portlet logger.
	 */
	private static Logger logger = Logger.getLogger(PortletUtils.class.getName());

	
	public static void closePortletPage(ActionRequest request,ActionResponse response) {
		final String METHOD ="closeCurrentPage(ActionRequest request, ActionResponse response)";
		logger.entering(CLASSNAME, METHOD);
		
		try {
			PortletUtils.closeCurrentPage(request, response);
		} catch (Exception e) {
			if (logger.isLoggable(Level.SEVERE))
				logger.logp(Level.SEVERE, CLASSNAME, METHOD, "Unable to close portlets page "+e.getMessage());
		}
		logger.exiting(CLASSNAME, METHOD);
	}
}
