/*
 * Holds the state that the Manage Views screens read and write: the custom views list, the view
 * being edited, three separate paging models, a pages tree root, related tasks and the available
 * application roles. Nearly every member is a plain accessor pair over a field. The two list
 * getters delegate to RoleType and PortletUtils on each call. isCurrentNavigationNodeViewMember
 * links two fields. It needs setEditedView to have been given a view whose
 * createNavigationNodeMembersTree has run, because before then the edited view and its member tree
 * are null.
 */
package com.ibm.isclite.portlet.manageviews;

import com.ibm.isc.datastore.runtime.NavigationNode;
import com.ibm.isc.datastore.runtime.RoleType;
import com.ibm.isclite.common.tree.TreeNode;
import com.ibm.isclite.portlet.IAvailableRoles;
import com.ibm.isclite.portlet.IPaging;
import com.ibm.isclite.portlet.IRelatedTask;
import com.ibm.isclite.portlet.MasterBeanImpl;
import com.ibm.isclite.portlet.PagingImpl;
import com.ibm.isclite.portlet.util.PortletUtils;
import com.ibm.isclite.portlet.util.relatedtasks.RelatedTask;

import java.util.List;
import java.util.logging.Logger;

/**
 * View bean for the Manage Views portlet.
 */
public class ManageViewsBean extends MasterBeanImpl implements IRelatedTask, IAvailableRoles {

	private static Logger logger = Logger.getLogger(ManageViewsBean.class.getName());
	private static final String CLASSNAME = ManageViewsBean.class.getName();	

	/**
	 * Each table has its own paging model: role members, page members and the views list. Each is
	 * created eagerly, so its getter returns a usable object unless a setter replaces it.
	 */
	private IPaging viewRoleMembershipPaging = new PagingImpl();
	private IPaging viewPageMembershipPaging = new PagingImpl();
	/**
	 * Null until setEditedView is called. isCurrentNavigationNodeViewMember dereferences it
	 * without a check.
	 */
	private ViewVO editedView = null;
	private IPaging viewsPaging = new PagingImpl();	
	private ViewVO[] allCustomViews = null;
	private List viewAccessControlList=null;
	/**
	 * Delegates to RoleType on every call, so the bean keeps no copy of the result.
	 */
	public List getAllRoleTypes(){
	    return RoleType.getRoleTypes();
	}
	public List getAllModules(){
		return PortletUtils.getAllModuleIds();
	}
	
	/**
	 * Looks up currentNavigationNodeID in the edited view's member tree. That tree holds the
	 * member pages plus the ancestors added to link them to the root, so an ancestor that sits in
	 * the tree only as part of a path also returns true.
	 */
	public boolean isCurrentNavigationNodeViewMember(){
		boolean isMember = false;
		if(editedView.getNavigationNodeMembersTree().getNavigationNode(getCurrentNavigationNodeID())!=null)
			isMember = true;
		return isMember;
	}
	
	/**
	 * This array is separate from the edited view's own pageMembers list, and setting one does not
	 * update the other.
	 */
	private NavigationNode[]	viewPageMembers= null;
	private String currentNavigationNodeID = null;
	private RelatedTask [] relatedTasks = null;	
	private TreeNode pagesTreeRoot = null;
	/**
	 * Filled by the caller through the setter. The bean never computes it.
	 */
	private List availableApplicationRoles=null;
	/**
	 * Set and read only through the accessors below. No other member of the bean uses it.
	 */
	private String editingItemTypeName=null;
	
	public List getAvailableApplicationRoles() {
		return availableApplicationRoles;
	}

	public void setAvailableApplicationRoles(List availableApplicationRoles) {
		this.availableApplicationRoles = availableApplicationRoles;
	}

	public ViewVO[] getAllCustomViews() {
		return allCustomViews;
	}

	public void setAllCustomViews(ViewVO[] allCustomViews) {
		this.allCustomViews = allCustomViews;
	}

	
	public String getCurrentNavigationNodeID() {
		return currentNavigationNodeID;
	}

	public void setCurrentNavigationNodeID(String currentNavigationNodeID) {
		this.currentNavigationNodeID = currentNavigationNodeID;
	}
		
	public ViewVO getEditedView() {
		return editedView;
	}

	public void setEditedView(ViewVO editedView) {
		this.editedView = editedView;
	}

	public List getViewAccessControlList() {
		return viewAccessControlList;
	}

	public void setViewAccessControlList(List viewAccessControlList) {
		this.viewAccessControlList = viewAccessControlList;
	}


	/**
	 * @return Returns the viewPageMembers.
	 */
	public NavigationNode[] getViewPageMembers() {
		return viewPageMembers;
	}
	/**
	 * @param viewPageMembers The viewPageMembers to set.
	 */
	public void setViewPageMembers(NavigationNode[] viewPageMembers) {
		this.viewPageMembers = viewPageMembers;
	}
	public IPaging getViewPageMembershipPaging() {
		return viewPageMembershipPaging;
	}

	public void setViewPageMembershipPaging(IPaging viewPageMembershipPaging) {
		this.viewPageMembershipPaging = viewPageMembershipPaging;
	}

	public IPaging getViewRoleMembershipPaging() {
		return viewRoleMembershipPaging;
	}

	public void setViewRoleMembershipPaging(IPaging viewRoleMembershipPaging) {
		this.viewRoleMembershipPaging = viewRoleMembershipPaging;
	}


	public IPaging getViewsPaging() {
		return viewsPaging;
	}

	public void setViewsPaging(IPaging viewsPaging) {
		this.viewsPaging = viewsPaging;
	}
	
	public void setPagesTreeRoot(TreeNode pagesTreeRoot) {
		this.pagesTreeRoot = pagesTreeRoot;
	}
	
	/**
	 * @return Returns the relatedTasks.
	 */
	public RelatedTask[] getRelatedTasks() {
		return relatedTasks;
	}
	/**
	 * @param relatedTasks The relatedTasks to set.
	 */
	public void setRelatedTasks(RelatedTask[] relatedTasks) {
		this.relatedTasks = relatedTasks;
	}

	/**
	 * @return Returns the editingItemTypeName.
	 */
	public String getEditingItemTypeName() {
		return editingItemTypeName;
	}
	/**
	 * @param editingItemTypeName The editingItemTypeName to set.
	 */
	public void setEditingItemTypeName(String editingItemTypeName) {
		this.editingItemTypeName = editingItemTypeName;
	}

	public TreeNode getPagesTreeRoot() {
		return this.pagesTreeRoot;
	}

}
