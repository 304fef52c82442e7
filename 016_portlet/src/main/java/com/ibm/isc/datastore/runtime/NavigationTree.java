/*
 * The navigation tree of one session: a root and its nodes, found by node id.
 */
package com.ibm.isc.datastore.runtime;

import java.util.Iterator;

public class NavigationTree {
	private final NavigationNode root;
	public NavigationTree(NavigationNode root) { this.root = root; }
	public NavigationNode getRoot() { return root; }
	public NavigationNode getNavigationNode(String nodeId) {
		if (nodeId == null) return null;
		if (nodeId.equals(root.getNodeID())) return root;
		for (Object o : root.getSuccessorNodes()) if (nodeId.equals(((NavigationNode) o).getNodeID())) return (NavigationNode) o;
		return null;
	}
	public int getNumberOfNodes() { return root.getSuccessorNodes().size() + 1; }
	public void addNode(NavigationNode parent, NavigationNode node) { addNode(-1, parent, node); }
	public void addNode(int index, NavigationNode parent, NavigationNode node) {
		node.setLevel(parent.getLevel() + 1);
		parent.addChild(index, node);
	}
	public void removeNode(NavigationNode node) {
		if (node.getParent() != null) node.getParent().removeChild(node);
	}
	/** An iterator of the given class over all nodes below the root. */
	public Iterator createIterator(Class iteratorClass) {
		try {
			return (Iterator) iteratorClass.getConstructor(Iterator.class).newInstance(root.getSuccessorNodes().iterator());
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException(iteratorClass.getName(), e);
		}
	}
}
