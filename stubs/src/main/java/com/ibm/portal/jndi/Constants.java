/*
 * Stand-in for the portal server's Constants: the environment of the portal's JNDI namespace (portletservice/..., portal:uniquename/... names).
 */
package com.ibm.portal.jndi;

import com.ibm.wps.naming.PortalInitialContextFactory;
import java.util.Hashtable;

public class Constants {
	public static final Hashtable ENV = new Hashtable();
	static {
		ENV.put("java.naming.factory.initial", "com.ibm.wps.naming.PortalInitialContextFactory");
	}
}
