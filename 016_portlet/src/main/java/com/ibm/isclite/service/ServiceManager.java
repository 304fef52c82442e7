/*
 * Hands out the console runtime services by id (the service interface's name); each service
 * is created once, from the class named "<interface>Impl".
 */
package com.ibm.isclite.service;

import com.ibm.isclite.runtime.CoreException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ServiceManager {
	private static final Map SERVICES = new ConcurrentHashMap();
	public static Object getService(String id) throws CoreException {
		Object s = SERVICES.get(id);
		if (s == null) {
			try {
				s = Class.forName(id + "Impl").getDeclaredConstructor().newInstance();
			} catch (ReflectiveOperationException | LinkageError e) {
				throw new CoreException("service not available: " + id, e);
			}
			Object old = ((ConcurrentHashMap) SERVICES).putIfAbsent(id, s);
			if (old != null) s = old;
		}
		return s;
	}
}
