/*
 * Stand-in for the portal server's EclipseHelp: writes the link to a portlet's help topic on the help server; the server's base URL is the
 * setting isc.help.url (default /help).
 */
package com.ibm.portal.help;

import java.io.IOException;
import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;

public class EclipseHelp {
	public static void portletHelp(RenderRequest request, RenderResponse response, String topic) throws IOException {
		String base = System.getProperty("isc.help.url", "/help");
		response.setContentType("text/html");
		response.getWriter().write("<a href=\"" + base + "/topic/" + topic + "\" target=\"_blank\">" + topic + "</a>");
	}
}
