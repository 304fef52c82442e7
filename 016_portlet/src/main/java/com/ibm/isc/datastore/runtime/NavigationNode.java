/*
 * A page, folder or URL of the console's navigation tree.
 */
package com.ibm.isc.datastore.runtime;

import com.ibm.isc.datastore.TitleServiceException;
import com.ibm.isc.wccm.base.Text;
import com.ibm.isclite.common.tree.TreeNode;
import com.ibm.isclite.common.util.TitleUtil;
import com.ibm.isclite.runtime.CoreException;
import com.ibm.isclite.runtime.resourcepermissions.accesscontrol.AccessControl;
import com.ibm.isclite.service.ServiceManager;
import com.ibm.isclite.service.security.SecurityService;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Parent and child links come from TreeNode. This class adds node data, category membership and
 * lookups that walk those links up or down.
 */
public class NavigationNode extends TreeNode {
	private String nodeID;
	public String getNodeID() { return nodeID; }
	public void setNodeID(String nodeID) { this.nodeID = nodeID; }
	private String fullname;
	public String getFullname() { return fullname; }
	public void setFullname(String fullname) { this.fullname = fullname; }
	private ResourceType pageType;
	public ResourceType getPageType() { return pageType; }
	public void setPageType(ResourceType pageType) { this.pageType = pageType; }
	private boolean updatedSecurityAtRuntime;
	public boolean isUpdatedSecurityAtRuntime() { return updatedSecurityAtRuntime; }
	public void setUpdatedSecurityAtRuntime(boolean updatedSecurityAtRuntime) { this.updatedSecurityAtRuntime = updatedSecurityAtRuntime; }
	private String moduleRef;
	public String getModuleRef() { return moduleRef; }
	public void setModuleRef(String moduleRef) { this.moduleRef = moduleRef; }
	private String originalModuleRef;
	public String getOriginalModuleRef() { return originalModuleRef; }
	public void setOriginalModuleRef(String originalModuleRef) { this.originalModuleRef = originalModuleRef; }
	private int type;
	public int getType() { return type; }
	public void setType(int type) { this.type = type; }
	private String url;
	public String getUrl() { return url; }
	public void setUrl(String url) { this.url = url; }
	private String wscRole;
	public String getWscRole() { return wscRole; }
	public void setWscRole(String wscRole) { this.wscRole = wscRole; }
	private String wscRoleType;
	public String getWscRoleType() { return wscRoleType; }
	public void setWscRoleType(String wscRoleType) { this.wscRoleType = wscRoleType; }
	private Text title;
	public Text getTitle() { return title; }
	public void setTitle(Text title) { this.title = title; }
	private BigDecimal ordinal;
	public BigDecimal getOrdinal() { return ordinal; }
	public void setOrdinal(BigDecimal ordinal) { this.ordinal = ordinal; }
	/**
	 * NavigationTree.addNode sets this to the parent's level plus one.
	 */
	private int level;
	public int getLevel() { return level; }
	public void setLevel(int level) { this.level = level; }
	private String parentTreeRef;
	public String getParentTreeRef() { return parentTreeRef; }
	public void setParentTreeRef(String parentTreeRef) { this.parentTreeRef = parentTreeRef; }
	private Map renderParams;
	public Map getRenderParams() { return renderParams; }
	public void setRenderParams(Map renderParams) { this.renderParams = renderParams; }
	private boolean formPersistence;
	public boolean isFormPersistence() { return formPersistence; }
	public void setFormPersistence(boolean formPersistence) { this.formPersistence = formPersistence; }
	private boolean stateMaintained;
	public boolean isStateMaintained() { return stateMaintained; }
	public void setStateMaintained(boolean stateMaintained) { this.stateMaintained = stateMaintained; }
	private boolean restored;
	public boolean isRestored() { return restored; }
	public void setRestored(boolean restored) { this.restored = restored; }
	private int taskType;
	public int getTaskType() { return taskType; }
	public void setTaskType(int taskType) { this.taskType = taskType; }
	/**
	 * isIsWscNode and getIsWscNode both return this same field.
	 */
	private boolean isWscNode;
	public boolean isIsWscNode() { return isWscNode; }
	public void setIsWscNode(boolean isWscNode) { this.isWscNode = isWscNode; }
	private boolean upperSiblingChanged;
	public void setUpperSiblingChanged(boolean upperSiblingChanged) { this.upperSiblingChanged = upperSiblingChanged; }
	/**
	 * hidden and wccmHidden are separate flags with their own accessors; setting one does not
	 * change the other.
	 */
	private boolean hidden;
	private boolean wccmHidden;
	/**
	 * The list is created once and getCategoryMembers returns it directly, so a caller's changes
	 * to that list change this node.
	 */
	private final List categoryMembers = new ArrayList();
	public boolean getHidden() { return hidden; }
	public void setHidden(boolean hidden) { this.hidden = hidden; }
	public boolean isWccmHidden() { return wccmHidden; }
	public void setWccmHidden(boolean wccmHidden) { this.wccmHidden = wccmHidden; }
	public boolean getIsWscNode() { return isWscNode; }
	public List getCategoryMembers() { return categoryMembers; }
	/**
	 * Duplicates are not checked: two members with the same category id can both be stored, and
	 * lookups then find the earlier one.
	 */
	public void addCategoryMember(CategoryMember member) { categoryMembers.add(member); }
	public CategoryMember getCategoryMember(String categoryId) {
		// This scans in insertion order and returns the first member whose id matches, or null.
		// categoryId must not be null, because equals is called on it.
		for (Object m : categoryMembers) if (categoryId.equals(((CategoryMember) m).getCategoryId())) return (CategoryMember) m;
		return null;
	}
	public boolean containsCategoryID(String categoryId) { return getCategoryMember(categoryId) != null; }
	/**
	 * With no match, getCategoryMember returns null and the list is left unchanged. With duplicate
	 * ids, only the first match is removed.
	 */
	public void removeCategoryMember(String categoryId) { categoryMembers.remove(getCategoryMember(categoryId)); }
	/** The prefix of the ids of the open page instances of this node. */
	public String getPageIdPrefix() { return nodeID; }
	/** The role type the role has on this node, or null. */
	public String getNodeRoleTypeForAppRole(String role, String sessionId) {
		try {
			SecurityService s = (SecurityService) ServiceManager.getService("com.ibm.isclite.service.security.SecurityService");
			// The service is looked up by name on every call. The result is the role type of the
			// first permission whose application role equals role, and role must not be null.
			for (Object o : s.getPagePermissions(nodeID, sessionId)) if (role.equals(((AccessControl) o).getApplicationRole())) return ((AccessControl) o).getRoleType();
		} catch (CoreException e) {
			// no security service: no role type
		}
		return null;
	}
	public String getStringTitle(Locale locale) {
		try {
			// The title text is resolved in this node's module for the given locale; if that
			// fails, the node id is returned instead.
			return TitleUtil.getTitle(locale, title, moduleRef);
		} catch (TitleServiceException e) {
			return nodeID;
		}
	}
	/** The node ids of all nodes below this one, depth first (the portlets look each up in the tree). */
	public List getAllSuccessors() {
		List ids = new ArrayList();
		// Ids come out in the order of getSuccessorNodes, so for root → A(B), C the result is the
		// ids of A, B, C.
		for (Object n : getSuccessorNodes()) ids.add(((NavigationNode) n).getNodeID());
		return ids;
	}
	/** All nodes below this one, depth first. */
	public List getSuccessorNodes() {
		// This is a recursive pre-order walk: each child comes before its own descendants, and the
		// recursion goes as deep as the tree. Every child is cast to NavigationNode.
		List all = new ArrayList();
		for (Object c : getChildren()) {
			all.add(c);
			all.addAll(((NavigationNode) c).getSuccessorNodes());
		}
		return all;
	}
	public boolean hasPredecessor(String nodeId) {
		// The walk starts at the parent, so a node is never its own predecessor. It stops at null
		// or at a parent that is not a NavigationNode. For C under B under A, hasPredecessor("A")
		// is true and hasPredecessor("C") is false.
		for (TreeNode p = getParent(); p instanceof NavigationNode; p = p.getParent())
			if (nodeId.equals(((NavigationNode) p).getNodeID())) return true;
		return false;
	}
	/**
	 * This returns the full name, which stays null until setFullname is called.
	 */
	public String toString() { return fullname; }
	private String pageTypeBundleKey;
	public String getPageTypeBundleKey() { return pageTypeBundleKey; }
	/** Sets the bundle key that names the page type. */
	public void setPageTypeBundleKey() {
		// The key is not recomputed on its own, so call this again after setPageType. A constant
		// named A_B gives jsp.resource.type.ab, and a null page type gives an empty key.
		pageTypeBundleKey = pageType == null ? "" : "jsp.resource.type." + pageType.name().toLowerCase(Locale.ENGLISH).replace("_", "");
	}
}
