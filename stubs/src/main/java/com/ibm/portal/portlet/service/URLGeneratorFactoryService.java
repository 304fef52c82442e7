/*
 * Stand-in for the portal server's URLGeneratorFactoryService: gives a portlet URLs that open portal pages.
 */
package com.ibm.portal.portlet.service;

import com.ibm.portal.ObjectID;
import com.ibm.portal.state.EngineURL;
import com.ibm.portal.state.exceptions.StateException;
import javax.portlet.ActionRequest;
import javax.portlet.ActionResponse;

public interface URLGeneratorFactoryService {
	URLGenerator getURLGenerator(ActionRequest request, ActionResponse response);
	/** Makes the URL of a page. */
	interface URLGenerator {
		EngineURL createPageURL(ObjectID page) throws StateException;
	}
}
