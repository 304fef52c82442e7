/*
 * The manage pages master bean: the tree, the item edited and its role and view memberships.
 */
package com.ibm.isclite.portlet.managepages;

import com.ibm.isc.datastore.runtime.NavigationNode;
import com.ibm.isclite.portlet.IAvailableRoles;
import com.ibm.isclite.portlet.IPaging;
import com.ibm.isclite.portlet.IRelatedTask;
import com.ibm.isclite.portlet.MasterBeanImpl;
import com.ibm.isclite.portlet.PagingImpl;
import com.ibm.isclite.portlet.manageviews.ViewVO;
import com.ibm.isclite.portlet.util.relatedtasks.RelatedTask;
import com.ibm.isclite.runtime.customizer.PageUnit;
import java.util.List;

/**
 * Adds four PagingImpl objects for the membership tables to the paging and filter inherited from
 * MasterBeanImpl; every other field is null until set.
 */
public class ManagePagesBean extends MasterBeanImpl implements IRelatedTask, IAvailableRoles {
	/**
	 * Set only by the constructor; there is no setter.
	 */
	private Class portletClass;
	public Class getPortletClass() { return portletClass; }
	private String sessionId;
	public String getSessionId() { return sessionId; }
	public void setSessionId(String sessionId) { this.sessionId = sessionId; }
	private NavigationNode pagesTreeRoot;
	public NavigationNode getPagesTreeRoot() { return pagesTreeRoot; }
	public void setPagesTreeRoot(NavigationNode pagesTreeRoot) { this.pagesTreeRoot = pagesTreeRoot; }
	/**
	 * editedPage, editedUrl and editedFolder are separate slots; because FolderVO extends PageVO,
	 * a folder also fits editedPage, and nothing here ties any slot to editingItemTypeName.
	 */
	private PageVO editedPage;
	public PageVO getEditedPage() { return editedPage; }
	public void setEditedPage(PageVO editedPage) { this.editedPage = editedPage; }
	private UrlVO editedUrl;
	public UrlVO getEditedUrl() { return editedUrl; }
	public void setEditedUrl(UrlVO editedUrl) { this.editedUrl = editedUrl; }
	private FolderVO editedFolder;
	public FolderVO getEditedFolder() { return editedFolder; }
	public void setEditedFolder(FolderVO editedFolder) { this.editedFolder = editedFolder; }
	/**
	 * A free string, not checked against which edited slot is filled.
	 */
	private String editingItemTypeName;
	public String getEditingItemTypeName() { return editingItemTypeName; }
	public void setEditingItemTypeName(String editingItemTypeName) { this.editingItemTypeName = editingItemTypeName; }
	private PageUnit pageUnit;
	public PageUnit getPageUnit() { return pageUnit; }
	public void setPageUnit(PageUnit pageUnit) { this.pageUnit = pageUnit; }
	/**
	 * Fulfils IAvailableRoles; the list is stored by reference.
	 */
	private List availableApplicationRoles;
	public List getAvailableApplicationRoles() { return availableApplicationRoles; }
	public void setAvailableApplicationRoles(List availableApplicationRoles) { this.availableApplicationRoles = availableApplicationRoles; }
	private ViewVO[] allCustomViews;
	public ViewVO[] getAllCustomViews() { return allCustomViews; }
	public void setAllCustomViews(ViewVO[] allCustomViews) { this.allCustomViews = allCustomViews; }
	/**
	 * Fulfils IRelatedTask; the array is stored as given.
	 */
	private RelatedTask[] relatedTasks;
	public RelatedTask[] getRelatedTasks() { return relatedTasks; }
	public void setRelatedTasks(RelatedTask[] relatedTasks) { this.relatedTasks = relatedTasks; }
	/**
	 * Pages, URLs and folders each have their own access control list, so replacing one leaves the
	 * others as they were.
	 */
	private List pageAccessControlList;
	public List getPageAccessControlList() { return pageAccessControlList; }
	public void setPageAccessControlList(List pageAccessControlList) { this.pageAccessControlList = pageAccessControlList; }
	private List urlAccessControlList;
	public List getUrlAccessControlList() { return urlAccessControlList; }
	public void setUrlAccessControlList(List urlAccessControlList) { this.urlAccessControlList = urlAccessControlList; }
	private List folderAccessControlList;
	public List getFolderAccessControlList() { return folderAccessControlList; }
	public void setFolderAccessControlList(List folderAccessControlList) { this.folderAccessControlList = folderAccessControlList; }
	/**
	 * View membership is kept for pages and URLs only; no folder list exists.
	 */
	private List pageViewMembership;
	public List getPageViewMembership() { return pageViewMembership; }
	public void setPageViewMembership(List pageViewMembership) { this.pageViewMembership = pageViewMembership; }
	private List urlViewMembership;
	public List getUrlViewMembership() { return urlViewMembership; }
	public void setUrlViewMembership(List urlViewMembership) { this.urlViewMembership = urlViewMembership; }
	/**
	 * These four have getters but no setters, and each pages its own table apart from the
	 * inherited getPaging().
	 */
	private IPaging pageRoleMembershipPaging;
	public IPaging getPageRoleMembershipPaging() { return pageRoleMembershipPaging; }
	private IPaging pageViewMembershipPaging;
	public IPaging getPageViewMembershipPaging() { return pageViewMembershipPaging; }
	private IPaging urlRoleMembershipPaging;
	public IPaging getUrlRoleMembershipPaging() { return urlRoleMembershipPaging; }
	private IPaging urlViewMembershipPaging;
	public IPaging getUrlViewMembershipPaging() { return urlViewMembershipPaging; }
	/**
	 * MasterBeanImpl's constructor runs first, then this one creates the four membership pagers.
	 */
	public ManagePagesBean(Class portletClass) {
		this.portletClass = portletClass;
		pageRoleMembershipPaging = new PagingImpl();
		pageViewMembershipPaging = new PagingImpl();
		urlRoleMembershipPaging = new PagingImpl();
		urlViewMembershipPaging = new PagingImpl();
	}
}
