/* Stand-in for the portal server's Constants: the environment of the portal's JNDI namespace (portletservice/... and portal:uniquename/... names). */
package com.ibm.portal.jndi;

import java.util.Hashtable;

public class Constants {
	public static final Hashtable ENV = new Hashtable();
	static {
		ENV.put("java.naming.factory.initial", PortalContextFactory.class.getName());
	}
}
