package com.ibm.isclite.portlet.managepages;

import com.ibm.isc.datastore.runtime.CategoryMember;
import com.ibm.isc.datastore.runtime.NavigationNode;
import com.ibm.isc.datastore.runtime.ResourceType;
import com.ibm.isc.datastore.runtime.RoleType;
import com.ibm.isc.wccm.base.BaseFactory;
import com.ibm.isc.wccm.base.Text;
import com.ibm.isclite.portlet.AdvancedNameSettings;
import com.ibm.isclite.portlet.IValueObject;
import com.ibm.isclite.portlet.util.PortletUtils;
import com.ibm.isclite.runtime.Constants;
import com.ibm.isclite.runtime.CoreException;
import com.ibm.isclite.runtime.resourcepermissions.accesscontrol.AccessControl;
import com.ibm.isclite.runtime.resourcepermissions.accesscontrol.PageAccessControl;
import com.ibm.isclite.service.ServiceManager;
import com.ibm.isclite.service.datastore.categories.CategoryService;
import com.ibm.isclite.service.datastore.navigation.NavigationService;
import com.ibm.isclite.service.security.SecurityService;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * This is a Value Object for Page creation / update form
 */
public class PageVO extends NavigationNode implements IValueObject {

	private static String CLASSNAME = "PageVO";
	private static Logger logger = Logger.getLogger(PageVO.class.getName());
	private static final String ROLE_DELIMITER = ",";


	/**
	 * The bundle key of persistence behavior 
	 */
	private String persistenceBehaviorBundleKey;
	 
	/**
	 * The bundle key of task type 
	 */
	private String taskTypeBundleKey;

	/**
	 * The serialized tree
	 */
	private String serializedTree;

	/**
	 * The description path of the page
	 */
	private String location;

	/**
	 * The ID of the Parent Node 
	 */
	private String parentNodeId;

	/**
	 * The ID of the Upper Sibling
	 */
	private String upperSibling;

	/**
	 * A list of all the AccessControl that can access to the page
	 * Be aware that this attribute is not always initialized in the constructor
	 */
	List accessControlList;
	
	/**
	 * A flag indicating if the division for Role Assignment must be closed or open
	 */
	private boolean roleSectionExpanded;
	
	/**
	 * A flag indicating if the division for View Timestamp must be closed or open
	 */
	private boolean viewSectionExpanded;

	/**
	 * The Page ID (not the node ID)
	 */
	private String pageId;

	/**
	 * the session ID
	 */

	private String sessionId;
	
	/**
	 * The ID of the resource bundle module reference
	 */
	private String resBundleModuleRef;
	
	/**
	 * The ID of the resource bundle key
	 */
	private String resBundleKey;
	
	/**
	 * The location of the resource bundle
	 */
	private String resBundleLocation;
	
	/**
	 * A flag indicating if the resource bundle is used for NLS
	 */
	private boolean useAdvancedNls;

	/**
	 * the resource bundle settings
	 */
	protected AdvancedNameSettings ans;

	/**
	 * A potential new name to be edited during the creation process or update (in the inline edition)
	 */
	protected String nameField;
	
	/**
	 * The type of the role (editor, reader...)
	 */
	private String roleType;
	
	/**
	 * A flag indicating if we are in the page creation process or the edition process
	 */
	private boolean creating;

	/**
	 * Class constuctor, creates a new empty page value object for use when creating a new page
	 */
	public PageVO() {
		super();
		
		//The page is in creation mode
		setCreating(true);

		//Initialize the way the custom page's nodeID is created
		setNodeID("custom.page." + new Date().getTime());
		setPageType(ResourceType.CUSTOM);

		setUpdatedSecurityAtRuntime(true);
		setModuleRef("com.ibm.isclite.global.custom.module");
		// Must follow setModuleRef and setNodeID because the full name is built from both, e.g.
		// "com.ibm.isclite.global.custom.module-SPSVS-custom.page.<millis>".
		setFullname(getModuleRef() + "-SPSVS-" + getNodeID());
		//Must be overridden: it has to be 2
		setType(2);
		// A literal text rather than null, so callers always get a non-null value.
		setUpperSibling("no upper sibling");
		
		//Add by default in root node
		setParentNodeId(Constants.RootNode);
		setLocation("");
		
		// Empty rather than null until setAccessControlList joins the real roles.
		setWscRole("");
		setWscRoleType("");
		
		//Initialize the accessControlList
		accessControlList = new ArrayList();		
		// Taken last so restoreAdvancedNameSettings returns to this state.
		saveAdvancedNameSettings();
	}
	

	/**
	 * Class constructor which create a new page VO based on an already existing page (for creating a page based on an
	 * existing page)
	 * 
	 * @param parent The page currently visualized (whose properties will be used for page creation)
	 * @param sessionId The session id
	 * @param locale The locale
	 * @param isCustomPage A flag indicating if we must create a custom page (parent is a core page) or a sticky page (whatever the type of the parent)
	 * @param firstLevel A flag indicating if the copy is done at the first level (creation of a page based on the parent), or if it is done on a lower level (copy 
	 * one of the sibling)
	 * @param newPageId The page ID of the new page
	 */
	public PageVO (NavigationNode parent, String sessionId, Locale locale, boolean isCustomPage, boolean firstLevel, String newPageId) {
		// Copies all fields of the parent first; the steps below override what differs for the new
		// page.
		this(parent, sessionId);

		setHidden(parent.getHidden());
		setCreating(true);
		
		// Computed once so the node ID and the URL rewrite below share one suffix, e.g. parent
		// "a.b" becomes "a.b.modified.<millis>".
		String modifiedNodeId = ".modified." + new Date().getTime();
		
		//Custom page
		if (isCustomPage)
		{
			setPageType(ResourceType.CUSTOM);
			setModuleRef("com.ibm.isclite.global.custom.module");
			
			//Not at the first level: derive the node id from the parent's one
			if (!firstLevel) {
				// Only a custom copy below the first level gets a new node ID; at the first level
				// the ID copied from the parent by the delegated constructor is kept.
				setNodeID(parent.getNodeID() + modifiedNodeId);
				setFullname("com.ibm.isclite.global.custom.module" + "-SPSVS-" + getNodeID());				
			}
		}
		//Sticky/Unbound Page: same nodeID as its parent
		else
		{
			setNodeID(parent.getNodeID());
		}
		
		//Replace the parent's node  ID by the new page node ID in the url
		String strParentNodeID = "com.ibm.isclite.admin.PortletPicker.navigationElement.pagelayoutA";
		// String.replaceFirst treats its first argument as a regular expression, so the dots in
		// these node IDs match any character, and only the first match in the URL is replaced.
		String strUrl = getUrl();
		String strNewUrl;
		
		//At the first level the default layout node is replaced, otherwise the node of the parent page  
		if (firstLevel) {
			// At the first level the default layout node is replaced rather than the parent's node
			// ID.
			strNewUrl = strUrl.replaceFirst(strParentNodeID, getNodeID());
		}
		else {
			strNewUrl = strUrl.replaceFirst(parent.getNodeID(),	getNodeID());
		}
		setUrl(strNewUrl);
		
		//Copy the security rights
		List listRights = null;
		try {
			
			SecurityService securityService = (SecurityService) ServiceManager.getService("com.ibm.isclite.service.security.SecurityService");
			
			//Default page
			if (firstLevel) {
				// A first-level page starts with a single editor entry for "iscadmins" instead of
				// the parent's rights.
				PageAccessControl pageAccessControl = new PageAccessControl("iscadmins", RoleType.EDITOR.getName(), true);
				listRights = new ArrayList();
				listRights.add(pageAccessControl);
			}
			
			
			//Based on an existing page
			else {
				listRights = securityService.getPagePermissions(parent.getNodeID(), sessionId);
			}
		} catch (CoreException e) {
			
			logger.logp(Level.WARNING, CLASSNAME, "PageVO cons", "Error getting the security service");
			// An empty list keeps setAccessControlList below from failing and leaves both role
			// strings empty.
			listRights = new ArrayList();
		}
		// Besides storing the list, this rebuilds the comma-joined wscRole and wscRoleType strings
		// from it.
		setAccessControlList(listRights);
		
		// Copy the initial parent and the upper sibling
		NavigationService navigationService = null;
		try {
			navigationService = (NavigationService)ServiceManager.getService(Constants.NAVIGATION_SERVICE);
			String parentNodeId;
			if (firstLevel) {
				// The upper sibling is looked up under the default location just chosen, so this
				// order must stay.
				parentNodeId = ManagePagesUtil.getPageDefaultLocation(sessionId);
				setParentNodeId(parentNodeId);
				setUpperSibling(ManagePagesUtil.getUpperSiblingId(parentNodeId, sessionId));
			}
			else {
				setParentNodeId(navigationService.getParentNodeId(parent.getNodeID(), sessionId));
				setUpperSibling(navigationService.getUpperSiblingId(parent.getNodeID(), sessionId));					
			}
			
			//Get the location
			String pageLocation = ManagePagesUtil.getPageLocation(getParentNodeId(), sessionId, locale);
			setLocation(pageLocation);
		} catch (CoreException e) {
			logger.logp(Level.WARNING, CLASSNAME, "PageVO cons", "Exception :" + e.getMessage());
		}		
		
		//Copy the title (it must be a copy otherwide the title of the new page will be the title of the parent node)
		Text copyTitle = null;
		
		//Custom page: empty title
		if (isCustomPage)
		{
			// A custom page starts with an empty title and advanced NLS turned off.
			copyTitle = BaseFactory.eINSTANCE.createText();
			copyTitle.setString("");
			setUseAdvancedNls(false);
		}
		
		//Sticky page
		else
		{
			// Deep copy through the EMF Copier, so later edits to this title leave the parent's
			// Text object unchanged.
			EcoreUtil.Copier copier = new EcoreUtil.Copier();
		    copyTitle = (Text)copier.copy(parent.getTitle());
		}		
		setTitle(copyTitle);
		
		//If it is the default page, disable the resource bundle
	    if (firstLevel)
	    {
	    	// Bundle fields are cleared only when advanced NLS is off, which is always the case
	    	// for a custom page because of the earlier setUseAdvancedNls(false).
	    	if (false == isUseAdvancedNls())
	    	{
	    		setResBundleKey(null);
	    	    setResBundleLocation(null);
	    	    setResBundleModuleRef(null);
	    	} 	    	
	    }
	    
	    // Taken after the title and bundle fields are final, so restoreAdvancedNameSettings
	    // returns to these values.
	    saveAdvancedNameSettings();
	    
	    // set pageid for the new page
	    setPageId(newPageId);
	}
	
	/**
	 * Class constructor which create a new page VO based on a NavigationNode instance
	 * 
	 * @param navigationNode The NavigationNode for which properties will be copied
	 * @param sessionId The session id
	 */
	public PageVO (NavigationNode navigationNode, String sessionId) {
		
		// For the root node only the node ID is set: creating stays false, sessionId stays unset
		// and the bundle fields stay null.
		super();
		
		//The root node only keeps its node ID
		if (navigationNode.getNodeID().equals(Constants.RootNode))
		{
			setNodeID(Constants.RootNode);
		}
		else
		{
			setCreating(false);
			setNodeID(navigationNode.getNodeID());
			setOriginalModuleRef(navigationNode.getOriginalModuleRef());
			setModuleRef(navigationNode.getModuleRef());
			setFullname(navigationNode.getFullname());
			setTaskType(navigationNode.getTaskType());
			setFormPersistence(navigationNode.isFormPersistence());
			setStateMaintained(navigationNode.isStateMaintained());
			setTitle(navigationNode.getTitle());
			setType(navigationNode.getType());
			setRenderParams(navigationNode.getRenderParams());
			setWscRole(navigationNode.getWscRole());
			setWscRoleType(navigationNode.getWscRoleType());
			setHidden(navigationNode.isWccmHidden());
			setUpdatedSecurityAtRuntime(navigationNode.isUpdatedSecurityAtRuntime());
			setLevel(navigationNode.getLevel());
			setUrl(navigationNode.getUrl());
			setIsWscNode(navigationNode.getIsWscNode());

			// A null page type leaves the value the superclass sets, and no page type bundle key
			// is derived.
			if (navigationNode.getPageType() != null)
			{
				setPageType(navigationNode.getPageType());
				setPageTypeBundleKey();
			}
			
			setOrdinal(navigationNode.getOrdinal());
			setRestored(navigationNode.isRestored());
			
			// Both keys are derived from values copied above, so these calls must follow the
			// copies.
			setPersistenceBehaviorBundleKey();
			setTaskTypeBundleKey();

			/*
			 * Default values for the resource bundle
			 */
			resBundleKey = "";
			// Empty defaults, replaced only when the title carries an NLS reference.
			resBundleLocation = "";
			resBundleModuleRef = "";
			useAdvancedNls = false;
						
			if (getTitle() != null && getTitle().getNlsRef() != null)
			{
				// A blank or missing bundle module ref falls back to the page's own module ref.
				if (getTitle().getNlsRef().getModuleRef() != null && 
					!getTitle().getNlsRef().getModuleRef().trim().equals("")) {
					resBundleModuleRef = getTitle().getNlsRef().getModuleRef();
				}
				else {
					resBundleModuleRef = getModuleRef();
				}
				resBundleKey = getTitle().getNlsRef().getKey();
				resBundleLocation = getTitle().getNlsRef().getLocationName();
				useAdvancedNls = true;
			}


			//Parent's node id
			NavigationService navigationService = null;
			try {
				navigationService = (NavigationService)ServiceManager.getService("com.ibm.isclite.service.datastore.navigation.NavigationService");
				
				//Make sure the node is present in the navigation tree
				NavigationNode navigationNodeInTree = navigationService.getNavigationNode(navigationNode.getNodeID(), sessionId);
				// Parent and upper sibling are looked up only for a node present in the tree;
				// otherwise they stay null.
				if (navigationNodeInTree != null) {
					String parentNodeId = navigationService.getParentNodeId(navigationNode.getNodeID(), sessionId);		
					String upperSiblingId = navigationService.getUpperSiblingId(navigationNode.getNodeID(), sessionId);					
					setParentNodeId(parentNodeId);
					setUpperSibling(upperSiblingId);
	
				}
				else
					logger.logp(Level.WARNING, CLASSNAME, "PageVO", "Node not in tree:" + navigationNode + " ParentTreeRef:" + navigationNode.getParentTreeRef());
				
				// initialize parentTreeRef for this page 
				if(navigationNode.getParentTreeRef() != null){
					setParentTreeRef(navigationNode.getParentTreeRef());
				}else {
					setParentTreeRef(null);
				}
			} catch (Exception e) {
				if (logger.isLoggable(Level.FINE)) {
					logger.logp(Level.FINE, CLASSNAME, "PageVO", "Exception on figure out location:" + e.getMessage(), e);
				}
				logger.logp(Level.WARNING, CLASSNAME, "PageVO", "Can not set location. Navigation element: " + navigationNode);				
			}
			
			
			//Copy categoris
			List list = navigationNode.getCategoryMembers();
			try {
				CategoryService categoryService = (CategoryService) ServiceManager.getService("com.ibm.isclite.service.datastore.categories.CategoryService");
				CategoryMember member = null;
				// The same member instances are added, unlike the single-argument constructor,
				// which adds clones.
				for (Iterator it = list.iterator(); it.hasNext();) {
					member = (CategoryMember) it.next();				
					addCategoryMember(member);
				}
			} catch (CoreException e) {
				logger.logp(Level.WARNING, CLASSNAME, "cons", "Exception occurs: " + e);
			}	
			
			// Stored only for non-root nodes; getAccessControlList and setRoleTypeByRole read it.
			this.sessionId = sessionId;		
		}
		saveAdvancedNameSettings();
	}

	
	/**
	  * Class constructor that copies the passed navigation node
	  *
	  * @param pageReference the navigation node to copy
	  */
	 public PageVO (NavigationNode pageReference) {
		 
		 //Initialize the page creation process with values from this referenced page
		 
			//Force creating flag to false for copying a page
			setCreating(false);
			setNodeID(pageReference.getNodeID());
			setOriginalModuleRef(pageReference.getOriginalModuleRef());
			setModuleRef(pageReference.getModuleRef());
			setFullname(pageReference.getFullname());
			setTaskType(pageReference.getTaskType());
			setFormPersistence(pageReference.isFormPersistence());
			setStateMaintained(pageReference.isStateMaintained());
			setTitle(pageReference.getTitle());
			setType(pageReference.getType());
			setRenderParams(pageReference.getRenderParams());
			setWscRole(pageReference.getWscRole());
			setWscRoleType(pageReference.getWscRoleType());
			setHidden(pageReference.isWccmHidden());
			setUpdatedSecurityAtRuntime(pageReference.isUpdatedSecurityAtRuntime());
			

			//Copy categoris
			if (pageReference.getType() == 2 || pageReference.getType() == 0) {
				List list = pageReference.getCategoryMembers();
				try {
					CategoryService categoryService = (CategoryService) ServiceManager.getService("com.ibm.isclite.service.datastore.categories.CategoryService");
					CategoryMember member = null;
					for (Iterator it = list.iterator(); it.hasNext();) {
						member = (CategoryMember) it.next();
						CategoryMember newMember = (CategoryMember)member.clone(); 
						addCategoryMember(newMember);
					}
				} catch (CoreException e) {
					logger.logp(Level.WARNING, CLASSNAME, "cons", "Exception occurs: " + e);
				}		
			}
			
			// No bundle fields are set by this constructor, so the snapshot holds nulls and false.
			saveAdvancedNameSettings();
	 }
	 
	 /**
	  * Save the advanced name settings
	  */
	 public void saveAdvancedNameSettings(){
		 // A new snapshot object each time, so the earlier snapshot is dropped.
		 ans = new AdvancedNameSettings();
		 ans.setResBundleKey(this.getResBundleKey());
		 ans.setResBundleLocation(this.getResBundleLocation());
		 ans.setResBundleModuleRef(this.getResBundleModuleRef());
		 ans.setUseAdvancedNls(this.isUseAdvancedNls());
	 }
	 
	 /**
	  * Restore the advanced name settings
	  */
	 public void restoreAdvancedNameSettings(){
		 // Uses the last snapshot taken by saveAdvancedNameSettings; every constructor takes one.
		 this.setResBundleKey(ans.getResBundleKey());
		 this.setResBundleLocation(ans.getResBundleLocation());
		 this.setResBundleModuleRef(ans.getResBundleModuleRef());
		 this.setUseAdvancedNls(ans.isUseAdvancedNls());
	 }
	 
    /**
     * Returns a string representation of the Page Render Parameters
     * 
     * @return a string representation of the Page Render Parameters
     */
    public String getRenderParamsAsString() {
    	String renderParamsString = "";
    	if (getRenderParams() != null) {
    		StringBuilder sbRenderParametersValue = new StringBuilder();			
    		// Entries follow the map's iteration order; a key with a blank value is written
    		// without "=", e.g. {a=1, b=""} gives "a=1,b".
    		for (Iterator it = getRenderParams().entrySet().iterator(); it.hasNext();) {
    			Map.Entry entry = (Map.Entry)it.next();
    			String key = (String)entry.getKey();
    			String value = (String)entry.getValue();
    			if (sbRenderParametersValue.length() != 0) {
    				sbRenderParametersValue.append(ROLE_DELIMITER);
    			}
    			sbRenderParametersValue.append(key);
    			if (value != null && !value.trim().equals("")) {
    				sbRenderParametersValue.append("=");
    				sbRenderParametersValue.append(value);
    			}						
    		}			
    		renderParamsString = sbRenderParametersValue.toString();
    	}
    	
    	return renderParamsString;
    }

    /**
	 * Return the access control list of a page
	 * @return the list of access controls of the page
	 */
	public List getAccessControlList() {
		
		String METHODNAME = "getAccessControlList";
		// When no list was set, the list is fetched on every call and not stored, so changes to
		// the returned list are not kept in this object.
		if (accessControlList==null) {

			//Get the current rights that were already defined
			SecurityService securityService = null;
			List listRights = new ArrayList();
			try {
				
				//Get the currently assigned roles
				securityService = (SecurityService) ServiceManager.getService("com.ibm.isclite.service.security.SecurityService");
				listRights = securityService.getPagePermissions(getNodeID(), sessionId);

				//If it is an unbound page, assign by default all authenticated users with the default role
				if (getIsWscNode())
				{
					PageAccessControl pageAccessControl = new PageAccessControl("all authenticated portal users", RoleType.getDefault().getName());
					
					// contains relies on PageAccessControl equality, so the default entry is added
					// at most once.
					if (false == listRights.contains(pageAccessControl)){
						listRights.add(pageAccessControl);
					}					
				}
				
			} catch (CoreException e) {
				
				logger.logp(Level.WARNING, CLASSNAME, METHODNAME, "Error getting the security service");
				
			}

			
			// On a service failure this is an empty list, never null.
			return listRights;
		}
		
		logger.logp(Level.FINEST, CLASSNAME, METHODNAME, "The access control list for the portlet had been defined through the MCR portlet");

		//the access control list for the portlet had been defined by user in MCR portlet
		return accessControlList;
	}

	
	/**
	 * Set the list of access control lists for doing the permission assignment
	 * @param list a list of PageAccessControl
	 */
	public void setAccessControlList(List list) {
		String strWscRole = "";		
		String strWscRoleType = "";
		for (Iterator it = list.iterator(); it.hasNext();) {
			PageAccessControl pageAccessControl = (PageAccessControl) it.next();
			// Delimiter only between entries, e.g. controls (r1,t1) and (r2,t2) give "r1,r2" and
			// "t1,t2"; an empty list gives "" for both.
			strWscRole += (it.hasNext()) ? (pageAccessControl.getApplicationRole() + ROLE_DELIMITER) : pageAccessControl.getApplicationRole();
			strWscRoleType += (it.hasNext()) ? (pageAccessControl.getRoleType() + ROLE_DELIMITER) : pageAccessControl.getRoleType();
		}
		setWscRole(strWscRole);
		setWscRoleType(strWscRoleType);
		this.accessControlList = list;
	}
	
	/**
	 * The persistence behavior bundle key
	 * @return The persistence behavior bundle key
	 */
	public String getPersistenceBehaviorBundleKey() {
		return persistenceBehaviorBundleKey;
	}

	/**
	 * Set the persistence behavior bundle key
	 */
	public void setPersistenceBehaviorBundleKey() {
		// A state-maintained page reports client side even if form persistence is also set.
		if (isStateMaintained()) {
			persistenceBehaviorBundleKey = "jsp.message.page.edit.pagepersistence.clientside";
		}
		else if (isFormPersistence()) {
			persistenceBehaviorBundleKey = "jsp.message.page.edit.pagepersistence.serverside";
		}
		else {
			persistenceBehaviorBundleKey = "jsp.message.page.edit.pagepersistence.none";
		}
	}

	/**
	 * The task type bundle key
	 * @return The task type bundle key
	 */
	public String getTaskTypeBundleKey() {
		return taskTypeBundleKey;
	}

	/**
	 * Set the task type bundle key
	 */
	public void setTaskTypeBundleKey() {
		// Task types outside 0 to 3 leave the previous key, null if never set.
		switch (getTaskType())
		{
			case 0:
				taskTypeBundleKey = "jsp.message.page.edit.pagetasking.singletaskinfo";
				break;
			case 1:
				taskTypeBundleKey = "jsp.message.page.edit.pagetasking.multitaskinfo";
				break;
			case 2:
				taskTypeBundleKey = "jsp.message.page.edit.pagetasking.hiddentask";
				break;
			case 3:
				taskTypeBundleKey = "jsp.message.page.edit.pagetasking.modaltask";
				break;
			default:
				break;
		}
	}
	
	/**
	 * Determine if the page is restorable (page type value 2)
	 * @return if the page is restorable
	 */
	public boolean isRestorable() {
		boolean blnIsRestorable = false;
		// True only for page type value 2.
		if (getPageType().getValue() != 0 && getPageType().getValue() == 2) {
			blnIsRestorable = true;
		}
		return blnIsRestorable;
	}

	/**
	 * Determine if the restore button must be shown (page type value 1 or 2, not while creating)
	 * @return if the restore property is present
	 */
	public boolean isShowRestoreButton() {
		// The button shows for page type values 1 and 2, and never while creating.
		if (getPageType().getValue() == 1 || getPageType().getValue() == 2) {
			if (isCreating()) {
				//Creation process
				return false;
			}
			else {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Returns the serialized tree
	 * 
	 * @return the serialized tree
	 */
	public String getSerializedTree() {
		return serializedTree;
	}

	/**
	 * Set the serialized tree
	 * 
	 * @param serializedTree The serialized tree
	 */
	public void setSerializedTree(String serializedTree) {
		this.serializedTree = serializedTree;
	}
	
	/**
	 * Return the page location
	 * @return the page location
	 */
	public String getLocation() {
		return location;
	}

	/**
	 * Set the page location
	 * @param location The page location
	 */
	public void setLocation(String location) {
		this.location = location;
	}
	

	/**
	 * Return the ID of the parent node 
	 * @return the ID of the parent node
	 */
	public String getParentNodeId() {
		return parentNodeId;
	}

	/**
	 * Set the ID of the parent node
	 * @param parentNodeId the ID of the parent node
	 */
	public void setParentNodeId(String parentNodeId) {
		this.parentNodeId = parentNodeId;
	}
	
	/**
	 * Return the ID of the page directly located before the page
	 * @return the ID of the page directly located before the page
	 */
	public String getUpperSibling() {
		return upperSibling;
	}

	/**
	 * Set the ID of the page to which the current page must be added 
	 * @param upperSibling the ID of the page to which the current page must be added
	 */
	public void setUpperSibling(String upperSibling) {
		this.upperSibling = upperSibling;
	}
	
	/**
	 * Return a list of the application roles that are already assigned to the page
	 * @return a list of the already assigned application roles
	 */
	public List getAlreadyAssignedRoles(){
		List  assignedAppRoles = new ArrayList();
		// Goes through getAccessControlList, so it may call the security service when no list was
		// set.
		List appRoles = getAccessControlList();
		for (Iterator it = appRoles.iterator(); it.hasNext();) {
			AccessControl ac = (AccessControl) it.next();
			assignedAppRoles.add(ac.getApplicationRole());
		}	
		return assignedAppRoles;
	}
	
	/**
	 * Return the flag indicating if the Role Assignment section must be collapsed or expanded
	 * @return True if the Role Assignment section must be expanded
	 */
	public boolean isRoleSectionExpanded() {
		return roleSectionExpanded;
	}

	/**
	 * Set the flag indicating if the Role Assignment section must be collapsed or expanded
	 * @param roleSectionExpanded True if the Role Assignment section must be expanded
	 */
	public void setRoleSectionExpanded(boolean roleSectionExpanded) {
		this.roleSectionExpanded = roleSectionExpanded;
	}

	/**
	 * Return the flag indicating if the View Timestamp section must be collapsed or expanded
	 * @return True if the View Timestamp section must be expanded
	 */
	public boolean isViewSectionExpanded() {
		return viewSectionExpanded;
	}

	/**
	 * Set the flag indicating if the View Timestamp section must be collapsed or expanded
	 * @param viewSectionExpanded True if the View Timestamp section must be expanded
	 */
	public void setViewSectionExpanded(boolean viewSectionExpanded) {
		this.viewSectionExpanded = viewSectionExpanded;
	}

	/**
	 * Return a flag indicating if the page is created or updated
	 * @return True if the page is created, False if it is updated
	 */
	public boolean isCreating() {
		return creating;
	}

	/**
	 * Set the creation flag
	 * @param creating The creation flag
	 */
	public void setCreating(boolean creating) {
		this.creating = creating;
	}

	/**
	 * set the roleType based on a role by requesting the datastore
	 * @param role
	 */
	public void setRoleTypeByRole(String role){
		// A null or empty role gives an empty role type without querying the datastore.
		if(role!=null&&!role.equals("")){
			roleType = super.getNodeRoleTypeForAppRole(role, sessionId);
		}
		else
			roleType="";
	}
	
	public void setRoleType(String roleType) {
		this.roleType = roleType;
	}
	
	public String getRoleType() {
		return roleType;
	}
	
	/**
	 * @return all the role types
	 */
	public List getAllRoleTypes(){
		return RoleType.getRoleTypes();
	}
	
	/**
	 * @return always null
	 */
	public List getInitialDefinedRoles(){
		return null;
	}
	
	public void setInitialDefinedRoles(List roles){
		//do nothing
	}
	
	/**
	 * @return the resBundleKey
	 */
	public String getResBundleKey() {
		return resBundleKey;
	}


	/**
	 * @param key the resBundleKey to set
	 */
	public void setResBundleKey(String key) {
		resBundleKey = key;
	}


	/**
	 * @return the resBundleLocation
	 */
	public String getResBundleLocation() {
		return resBundleLocation;
	}


	/**
	 * @param location the resBundleLocation to set
	 */
	public void setResBundleLocation(String location) {
		resBundleLocation = location;
	}


	/**
	 * @return the resBundleModuleRef
	 */
	public String getResBundleModuleRef() {
		return resBundleModuleRef;
	}


	/**
	 * @param moduleRef the resBundleModuleRef to set
	 */
	public void setResBundleModuleRef(String moduleRef) {
		resBundleModuleRef = moduleRef;
	}


	/**
	 * @return the useAdvancedNls
	 */
	public boolean isUseAdvancedNls() {
		return useAdvancedNls;
	}


	/**
	 * @param useAdvancedNls the useAdvancedNls to set
	 */
	public void setUseAdvancedNls(boolean useAdvancedNls) {
		this.useAdvancedNls = useAdvancedNls;
	}
	

	/**
	 * Transform wscRole and wscRoleType into a list of PageAccessControl
	 * @return list of PageAccessControl
	 */
	public List getWscRolesAsPageAccessControlList(){		
		List pages = new ArrayList();
		if(getWscRole()==null)
			return pages;
		// String.split drops trailing empty strings, so "a,b," yields two roles.
		String []roles = getWscRole().split(",");
		boolean useDefaultRoleType = true;
		if(getWscRoleType()!=null)
			useDefaultRoleType = false;
		String []roleTypes = null;
		// Roles and types pair by index, so the type string needs at least as many entries as the
		// role string; e.g. "a,b" with "t1,t2" gives (a,t1) and (b,t2).
		if(!useDefaultRoleType)
			roleTypes = getWscRoleType().split(","); 
		// Used for every role when wscRoleType is null.
		String roleType = RoleType.getDefault().getName();
		for(int i = 0; i < roles.length; i++){
			String role = roles[i];
			if(!useDefaultRoleType)
				roleType = roleTypes[i];
			pages.add(new PageAccessControl(role, roleType));
		}
		return pages;
	}
	
	/**
	 * Determine whether current page is core page
	 * @return true if the page type is static
	 */
	public boolean isCorePage(){		
		// Only a STATIC page type counts as a core page.
		if(getPageType().equals(ResourceType.STATIC))
			return true;
		else
			return false;		
	}
	
	/**
	 * Determine the short string binding format with shorten method of PortletUtils
	 * @return String
	 */
	public String getShortTitle(){
		return PortletUtils.shorten(getStringTitle(Locale.getDefault()), 33, "...");
	}


	/**
	 * @return the nameField
	 */
	public String getNameField() {
		return nameField;
	}


	/**
	 * @param nameField the nameField to set
	 */
	public void setNameField(String nameField) {
		this.nameField = nameField;
	}


	/**
	 * @return the pageId
	 */
	public String getPageId() {
		return pageId;
	}


	/**
	 * @param pageId the pageId to set
	 */
	public void setPageId(String pageId) {
		this.pageId = pageId;
	}
	
}
