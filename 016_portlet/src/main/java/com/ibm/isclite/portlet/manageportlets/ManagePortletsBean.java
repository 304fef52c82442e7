package com.ibm.isclite.portlet.manageportlets;

import com.ibm.isc.datastore.runtime.RoleType;
import com.ibm.isc.wccm.base.Text;
import com.ibm.isc.wccm.portletentities.PortletEntity;
import com.ibm.isclite.common.tree.TreeNode;
import com.ibm.isclite.portlet.IAvailableRoles;
import com.ibm.isclite.portlet.IPaging;
import com.ibm.isclite.portlet.IRelatedTask;
import com.ibm.isclite.portlet.MasterBeanImpl;
import com.ibm.isclite.portlet.PagingImpl;
import com.ibm.isclite.portlet.util.PortletUtils;
import com.ibm.isclite.portlet.util.relatedtasks.RelatedTask;
import com.ibm.isclite.runtime.Constants;
import com.ibm.isclite.runtime.CoreException;
import com.ibm.isclite.runtime.topology.Page;
import com.ibm.isclite.service.ServiceManager;
import com.ibm.isclite.service.datastore.portletentities.PortletEntityService;
import com.ibm.isclite.service.datastore.portletentities.PortletEntityWrapper;
import com.ibm.isclite.service.datastore.topology.TopologyService;
import com.ibm.isclite.service.portletregistry.PortletModuleBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * ManagePortletBean extends the MasterBeanImpl instance with the properties
 * which are required for the manage portlet task.
 */

public class ManagePortletsBean extends MasterBeanImpl
		implements IRelatedTask, IAvailableRoles {

	/**
	 * Created eagerly so the getter returns a usable pager before any setter call; only passing
	 * null to the setter makes it null.
	 */
	private IPaging portletRoleMembershipPaging = new PagingImpl();
	private PortletVO editedPortlet;
	// the ACL of the portlet which is being edited should be here
	private List portletAccessControlList;

	/**
	 * The identifier of the page which is displayed in Manage portlet task. 
	 */
	private String portletParentId;

	/**
	 * Returns internal application roles.
	 * 
	 * @return the list of roles 
	 */
	public List getAllRoleTypes() {
		return RoleType.getRoleTypes();
	}
	
	/**
	 * Returns a list of all <code>ModuleIds</code>. 
	 * 
	 * @return list of modules
	 */
	public List getAllModules() {
		return PortletUtils.getAllModuleIds();
	}

	/**
	 * Returns information about the portlets in the page. Retrieves the
	 * portlet objects which are included in the page
	 * 
	 * @return the list of portlets
	 */
	public List getPagePortlets() {
		Page page = null;
		List<PortletVO> pagePortlets = new ArrayList<PortletVO>();
		final String METHODNAME = "getPagePortlets";

		PortletEntity portletEntity = null;
		PortletModuleBean portletModuleBean = null;
		PortletEntityService portletEntityService = null;
		String pageId = null;
		String moduleRef = "";
		try {
			TopologyService topologyService = (TopologyService) ServiceManager
					.getService(Constants.TOPOLOGY_SERVICE);

			portletEntityService = (PortletEntityService) ServiceManager
					.getService("com.ibm.isclite.service.datastore.portletentities.PortletEntityService");

			// Both lookup keys come from bean state, so the page shown always follows the last
			// selection stored through the setters.
			moduleRef = this.getModuleRefOfSelectedPortletParent();
			pageId = this.getPortletParentId();

			page = topologyService
					.getPage(moduleRef, pageId, this.getSessionId());

			// A missing page is logged and returns an empty list rather than failing the task.
			if (page == null) {
				logger
						.logp(
								Level.WARNING,
								CLASSNAME,
								METHODNAME,
								"Cannot retrieve the page: "
										+ pageId
										+ ". Return no portlet entities for that page");
				return pagePortlets;
			}

			List portletList = page.getPortlets();
			Iterator portletIt = portletList.iterator();
			// the portlets list has the unique names for the portlets

			while (portletIt.hasNext()) {
				// Page entries are unique names, so the cast to String must match what
				// Page.getPortlets() stores.
				String portletId = (String) portletIt.next();

				portletModuleBean = portletEntityService
						.getPortletEntity(portletId);
				portletEntity = portletModuleBean == null ? null : portletModuleBean.getPortletEntity();
				// A missing module bean or a module bean with no entity is logged and skipped, so
				// one broken portlet does not hide the rest.
				if (portletEntity != null) {
					Text title = portletEntity.getTitle();
					// Each PortletVO constructor calls the security service to load the portlet's
					// ACL, so a page with n portlets makes n such calls.
					PortletVO portletValueObj = new PortletVO(portletId,
							portletModuleBean.getModuleRef(),
						this.getSessionId(), title);
					// Only page portlets get a pageRef; portlets from getUncategorizedPortlets
					// leave it unset.
					portletValueObj.setPageRef(pageId);
					pagePortlets.add(portletValueObj);

				} else {
					logger.logp(Level.WARNING, CLASSNAME, METHODNAME,
							"Cannot retrieve the portlet entity: " + portletId);
				}
			}
		} catch (Exception ce) {
			logger.logp(Level.WARNING, CLASSNAME, METHODNAME,
					"Cannot retrieve all portlet entities for page " + pageId
							+ "; returning the " + pagePortlets.size()
							+ " portlets read so far", ce);
		}
		return pagePortlets;
	}

	/**
	 * Returns the uncategorized portlets as portlet value objects.
	 * 
	 * @return list of uncategorized portlets
	 */
	public List getUncategorizedPortlets() {
		PortletEntityService portletService;
		final String METHODNAME = "getUncategorizedPortlets";
		
		portletService = null;
				
		List<PortletVO> uncatPortlets = new ArrayList<PortletVO>();
		List<PortletEntityWrapper> uncatEntitites = new ArrayList<PortletEntityWrapper>();
		try {
			portletService = (PortletEntityService) ServiceManager
					.getService("com.ibm.isclite.service.datastore.portletentities.PortletEntityService");
			// Replaces the placeholder list created above; that empty list is never iterated.
			uncatEntitites = portletService.getUncategorizedPortlets();
			Iterator iter = uncatEntitites.iterator();
			while (iter.hasNext()) {
				PortletEntityWrapper portletWrapper = (PortletEntityWrapper) iter.next();
				Text title = portletWrapper.getPortletEntity().getTitle();
				// The value object is keyed by the entity's unique name, matching the keys used in
				// getPagePortlets.
				PortletVO vo = new PortletVO(portletWrapper.getPortletEntity().getUniqueName(),
						portletWrapper.getModuleRef(), this.getSessionId(), title);
				uncatPortlets.add(vo);
			}

		} catch (CoreException ce) {
			logger.logp(Level.WARNING, CLASSNAME, METHODNAME,	"Exception while getting uncategorized portlets: " + ce.getMessage());
			return new ArrayList<PortletVO>();
		}
		return uncatPortlets;
	}
	
	/**
	 * Application resource security roles which can be assigned to the
	 * portlet.
	 */
	private List availableApplicationRoles;

	/**
	 * Null until setAvailableApplicationRoles is called; callers must allow for that.
	 */
	public List getAvailableApplicationRoles() {
		return availableApplicationRoles;
	}

	public void setAvailableApplicationRoles(List availableApplicationRoles) {
		this.availableApplicationRoles = availableApplicationRoles;
	}

	/**
	 * Returns the selected portlet object.
	 * 
	 * @return the selected portlet object
	 *  
	 */
	public PortletVO getEditedPortlet() {
		return editedPortlet;
	}

	
	/**
	 * Sets the currently selected portlet object.
	 * 
	 * @param u
	 *            the selected portlet
	 */
	public void setEditedPortlet(PortletVO u) {
		// Stores the given object itself, so later changes made through either reference are seen
		// by both.
		this.editedPortlet = u;
	}

	/**
	 * The Module reference which has the selected page. Used for manage
	 * portlets task.
	 */
	private String moduleRefOfSelectedPortletParent;

	/**
	 * Returns the identified of the module which contains the selected page.
	 * Used for manage portlets task.
	 * 
	 * @return the Module reference which has the selected page.
	 */
	public String getModuleRefOfSelectedPortletParent() {
		return moduleRefOfSelectedPortletParent;
	}

	/**
	 * Sets the identifier of the module which contains the selected page. Used
	 * for manage portlets task.
	 * 
	 * @param moduleReferenceOfSelectedPortletParent
	 *            the module reference.
	 */
	public void setModuleRefOfSelectedPortletParent(
			String moduleReferenceOfSelectedPortletParent) {
		this.moduleRefOfSelectedPortletParent = moduleReferenceOfSelectedPortletParent;
	}

	/**
	 * Returns all of the roles in which the portlets instance has access
	 * authority.
	 * 
	 * @return the portlet access control list
	 */
	public List getPortletAccessControlList() {
		// Null until set; the bean does not fill it from the edited portlet.
		return portletAccessControlList;
	}

	/**
	 * Sets all of the roles in which the portlets instance has access
	 * authority.
	 * 
	 * @param portletAccessControlList
	 *            the portlet access control list
	 */
	public void setPortletAccessControlList(List portletAccessControlList) {
		this.portletAccessControlList = portletAccessControlList;
	}

	/**
	 * The identifier of the page. Used in ManagePortlets task.
	 * 
	 * @return the portlet parent identifier.
	 */
	public String getPortletParentId() {
		return portletParentId;
	}

	/**
	 * Sets the identifier of the page. Used in ManagePortlets task when
	 * selecting a page.
	 * 
	 * @param portletParentId
	 *            the portlet parent identifier.
	 */

	public void setPortletParentId(String portletParentId) {
		this.portletParentId = portletParentId;
	}

	/**
	 * Returns the paging details for the portlets roles membership list.
	 * 
	 * @return the paging details.
	 */
	public IPaging getPortletRoleMembershipPaging() {
		return portletRoleMembershipPaging;
	}

	/**
	 * Sets the paging details for the portlet roles membership list.
	 * 
	 * @param portletRoleMembershipPaging
	 *            The paging details.
	 */
	public void setPortletRoleMembershipPaging(
			IPaging portletRoleMembershipPaging) {
		this.portletRoleMembershipPaging = portletRoleMembershipPaging;
	}

	/**
	 * Used for the <code>themeRelatedTasks</code> invocation
	 */
	private RelatedTask[] relatedTasks;
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.isclite.portlet.IRelatedTask#getRelatedTasks()
	 */
	public RelatedTask[] getRelatedTasks() {
		// Null until setRelatedTasks is called.
		return relatedTasks;
	}
	
	/**
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.isclite.portlet.IRelatedTask#setRelatedTasks()
	 * 
	 * @param relatedTasks
	 *            array of all relateTasks
	 */
	public void setRelatedTasks(RelatedTask[] relatedTasks) {
		this.relatedTasks = relatedTasks;
	}
	
	/**
	 * sessionId
	 */

	private String sessionId;

	/**
	 * Returns the session identifier.
	 * 
	 * @return the sessionId
	 */

	public String getSessionId() {
		// Passed into every PortletVO built here and used for service lookups, so it must be set
		// before the portlet lists are requested.
		return this.sessionId;
	}

	/**
	 * Sets the session ID.
	 * 
	 * @param sessionId
	 *            the sessionId to set
	 */
	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	/*
	 * uncategorizedPortletsExpanded
	 */
	private boolean uncategorizedPortletsExpanded;

	/**
	 * Returns a flag that indicates whether uncategorized portlets section
	 * expanded.
	 * 
	 * @return the uncategorizedPortletsExpanded
	 */
	public boolean isUncategorizedPortletsExpanded() {
		return uncategorizedPortletsExpanded;
	}

	/**
	 * Sets a flag that indicates whether uncategorized portlets section
	 * expanded.
	 * 
	 * @param uncategorizedPortletsExpanded the uncategorizedPortletsExpanded to set
	 */
	public void setUncategorizedPortletsExpanded(
			boolean uncategorizedPortletsExpanded) {
		this.uncategorizedPortletsExpanded = uncategorizedPortletsExpanded;
	}

	/**
	 * root of the pages tree
	 */
	private TreeNode pagesTreeRoot;

	/**
	 * Get the root of the pages tree.
	 * 
	 * @return the pages tree root
	 */
	public TreeNode getPagesTreeRoot() {
		return pagesTreeRoot;
	}

	/**
	 * Set the root of the pages tree.
	 * 
	 * @param pagesTree the pagesTree to set
	 */
	public void setPagesTreeRoot(TreeNode pagesTree) {
		this.pagesTreeRoot = pagesTree;
	}

	private String editingItemTypeName;

	/**
	 * The type name of the TreeNode Object on which the user chose to the
	 * rename or delete.
	 * 
	 * @return the type name of the edited item
	 */
	public String getEditingItemTypeName() {
		return editingItemTypeName;
	}

	/**
	 * Sets the type name of the TreeNode Object on which the user chose to the
	 * rename or delete.
	 * 
	 * @param editingItemTypeName
	 */
	public void setEditingItemTypeName(String editingItemTypeName) {
		this.editingItemTypeName = editingItemTypeName;
	}
	
	/**
	 * Locale on which the session was established.
	 */
	private Locale locale;

	/**
	 * Gets the locale on which the session was established.
	 * 
	 * @return the locale
	 */
	public Locale getLocale() {
		return locale;
	}

	/**
	 * Sets the locale on which the session was established.
	 * 
	 * @param locale
	 *            the locale to set
	 */
	public void setLocale( Locale locale ) {
		this.locale = locale;
	}	

	/** The class name */
	private static final String CLASSNAME = ManagePortletsBean.class.getName();

	/** logger for this class */
	private static Logger logger = Logger.getLogger(CLASSNAME);

}
