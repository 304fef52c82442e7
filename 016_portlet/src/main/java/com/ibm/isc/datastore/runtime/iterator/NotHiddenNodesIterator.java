/*
 * Iterates the navigation nodes that are not hidden.
 */
package com.ibm.isc.datastore.runtime.iterator;

import com.ibm.isc.datastore.runtime.NavigationNode;
import java.util.Iterator;
import java.util.NoSuchElementException;

public class NotHiddenNodesIterator implements Iterator {
	private final Iterator nodes;
	/**
	 * Holds the next visible node, read ahead from the source; null means nothing is left.
	 */
	private Object next;
	/**
	 * Reading ahead here lets hasNext answer before the first next call.
	 */
	public NotHiddenNodesIterator(Iterator nodes) { this.nodes = nodes; advance(); }
	private void advance() {
		next = null;
		while (nodes.hasNext()) {
			// Every element must be a NavigationNode, or the cast throws ClassCastException.
			NavigationNode n = (NavigationNode) nodes.next();
			if (!n.getHidden()) { next = n; return; }
		}
	}
	public boolean hasNext() { return next != null; }
	public Object next() {
		if (next == null) throw new NoSuchElementException();
		Object n = next;
		advance();
		return n;
	}
}
