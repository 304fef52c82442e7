/* Stand-in for the portal server's PortalContextFactory: unique name (portal:uniquename/<name>) and of other portal resources (portal:config/<path>). */
package com.ibm.portal.jndi;

import com.ibm.portal.ObjectID;
import com.ibm.portal.portlet.service.PortletServiceHome;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Hashtable;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import javax.naming.Context;
import javax.naming.NameNotFoundException;
import javax.naming.NamingException;
import javax.naming.OperationNotSupportedException;
import javax.naming.spi.InitialContextFactory;

public class PortalContextFactory implements InitialContextFactory {
	private static final Map SERVICES = new ConcurrentHashMap();
	public Context getInitialContext(Hashtable env) {
		final Hashtable e = env == null ? new Hashtable() : (Hashtable) env.clone();
		return (Context) Proxy.newProxyInstance(Context.class.getClassLoader(), new Class[] { Context.class }, new InvocationHandler() {
			public Object invoke(Object proxy, Method m, Object[] args) throws Throwable {
				switch (m.getName()) {
				case "lookup": return lookup(args[0].toString());
				case "getEnvironment": return e;
				case "close": return null;
				default: throw new OperationNotSupportedException(m.getName());
				}
			}
		});
	}
	static Object lookup(String name) throws NamingException {
		if (name.startsWith("portal:")) {
			final String oid = name.substring(name.startsWith("portal:uniquename/") ? "portal:uniquename/".length() : "portal:".length());
			return new ObjectID() {
				public String getOID() { return oid; }
				public String toString() { return oid; }
			};
		}
		if (name.startsWith("portletservice/")) {
			final String type = name.substring("portletservice/".length());
			final Object service = service(type);
			return new PortletServiceHome() {
				public Object getPortletService(Class c) { return service; }
			};
		}
		throw new NameNotFoundException(name);
	}
	private static Object service(String type) throws NamingException {
		Object s = SERVICES.get(type);
		if (s != null) return s;
		try (InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream("portal-services.properties")) {
			Properties p = new Properties();
			if (in != null) p.load(in);
			String impl = p.getProperty(type);
			if (impl == null) throw new NameNotFoundException("portletservice/" + type);
			s = Class.forName(impl, true, Thread.currentThread().getContextClassLoader()).getDeclaredConstructor().newInstance();
		} catch (IOException | ReflectiveOperationException ex) {
			NamingException ne = new NamingException("portletservice/" + type);
			ne.setRootCause(ex);
			throw ne;
		}
		SERVICES.put(type, s);
		return s;
	}
}
