/*
 * Transactions over the console's repository files: begin keeps a copy of them, commit drops
 * it, roll back writes it back. One transaction at a time.
 */
package com.ibm.isc.ha.runtime;

import com.ibm.isclite.portlet.util.PortletUtils;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class RepositoryManagerFactory {
	private static Map snapshot;
	public static synchronized void beginTransaction() throws RepositoryException {
		if (snapshot != null) throw new RepositoryException("jsp.message.error.transaction.active", null);
		Map copy = new HashMap();
		try {
			for (Object f : PortletUtils.getTargetFiles()) {
				Path p = Paths.get(PortletUtils.getBaseURI(), (String) f);
				copy.put(p, Files.exists(p) ? Files.readAllBytes(p) : null);
			}
		} catch (IOException e) {
			throw new RepositoryException("jsp.message.error.transaction.begin", e);
		}
		snapshot = copy;
	}
	public static synchronized void commitTransaction() throws RepositoryException {
		if (snapshot == null) throw new RepositoryException("jsp.message.error.transaction.none", null);
		snapshot = null;
	}
	/** Writes back the files as they were at the beginning; without a transaction it does nothing. */
	public static synchronized void rollbackTransaction() {
		if (snapshot == null) return;
		try {
			for (Object o : snapshot.entrySet()) {
				Map.Entry e = (Map.Entry) o;
				if (e.getValue() == null) Files.deleteIfExists((Path) e.getKey());
				else Files.write((Path) e.getKey(), (byte[]) e.getValue());
			}
		} catch (IOException e) {
			throw new IllegalStateException("repository files not restored", e);
		} finally {
			snapshot = null;
		}
	}
}
