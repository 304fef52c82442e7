/*
 * A node of an ordered tree: its parent and its children in order.
 */
package com.ibm.isclite.common.tree;

import java.util.ArrayList;
import java.util.List;

public class TreeNode {
	private TreeNode parent;
	private final List children = new ArrayList();
	public TreeNode getParent() { return parent; }
	public List getChildren() { return children; }
	public int getChildCount() { return children.size(); }
	public boolean hasChildren() { return !children.isEmpty(); }
	public boolean isLeaf() { return children.isEmpty(); }
	public void addChild(int index, TreeNode child) {
		// The parent is set first, and the child is not removed from an earlier parent's list.
		child.parent = this;
		// An index out of range appends the child, so index 7 or -1 with three children puts it at
		// position 3.
		if (index < 0 || index > children.size()) children.add(child); else children.add(index, child);
	}
	public void removeChild(TreeNode child) {
		children.remove(child);
		child.parent = null;
	}
}
