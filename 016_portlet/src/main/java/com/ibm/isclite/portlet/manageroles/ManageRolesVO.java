package com.ibm.isclite.portlet.manageroles;

import com.ibm.isc.datastore.runtime.Category;
import com.ibm.isc.datastore.runtime.NavigationNode;
import com.ibm.isc.datastore.runtime.NavigationTree;
import com.ibm.isc.wccm.approles.ApplicationRole;
import com.ibm.isclite.portlet.managepages.PageVO;
import com.ibm.isclite.portlet.util.PortletUtils;
import com.ibm.isclite.runtime.ConsoleViewActionSet;
import com.ibm.isclite.runtime.Constants;
import com.ibm.isclite.runtime.CoreException;
import com.ibm.isclite.runtime.NavigationNodeActionSet;
import com.ibm.isclite.runtime.resourcepermissions.accesscontrol.CategoryAccessControl;
import com.ibm.isclite.service.ServiceManager;
import com.ibm.isclite.service.datastore.categories.CategoryService;
import com.ibm.isclite.service.datastore.navigation.NavigationService;
import com.ibm.isclite.service.datastore.preferenceprofiles.NoSuchPreferenceProfileException;
import com.ibm.isclite.service.datastore.preferenceprofiles.PreferenceProfileService;
import com.ibm.isclite.service.security.SecurityService;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.Stack;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This is a helper VO class that represents a role to be displayed on
 * the JSP
 */
public class ManageRolesVO
{

	private static String CLASSNAME = "ManageRolesVO";

	private static Logger logger = Logger.getLogger(ManageRolesVO.class.getName());

	private String roleName;
	private String oldRoleName;
	private String type;
	private String typeKey;
	private String sessionId;
	private String preferenceProfile;
	private int users;
	private String dateUpdated;
	private String dateCreated;

	private List consoleViews;
	private NavigationTree navigationNodeMembers;
	private List navigationNodeActionSets;
	
	private int pageCount;

	private boolean pageSectionExpanded;
	private boolean viewSectionExpanded;

	/**
	 * An empty new Application Role
	 */
	public ManageRolesVO()
	{
		this.setRoleName("");
		this.setType("Custom");
		this.setTypeKey("jsp.role.type.custom");
		this.setPreferenceProfile("");
		this.consoleViews = new ArrayList();
		// navigationNodeMembers and sessionId stay null until set.
		this.navigationNodeActionSets = new ArrayList();
		
		
		// One Date is formatted for both fields, so the created and updated strings are equal; the
		// pattern uses a 24-hour clock with zero-padded fields in the JVM default time zone.
		DateFormat formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
		Date date = new Date();
		this.setDateCreated(formatter.format(date));
		this.setDateUpdated(formatter.format(date));

		this.setUsers(0);
	}

	/**
	 *  An existing role
	 */
	public ManageRolesVO(ApplicationRole appRole, String sessionId)
	{
		// Runs the name and type constructor first, so views and page action sets are loaded
		// before the profile and dates below are set. That constructor leaves both dates null;
		// they are taken unchanged from appRole.
		this(appRole.getUniqueName(), appRole.getType(), sessionId);
		PreferenceProfileService preferenceProfileService;
		if (appRole.getPreferencesProfileRef() != null)
		{
			try
			{
				preferenceProfileService  = (PreferenceProfileService) ServiceManager.getService(Constants.PREFERENCE_PROFILE_SERVICE);

				// Stores the profile title for display, not its unique name. The field holds an
				// empty string when the role has no profile reference or the lookup fails.
				this.preferenceProfile = preferenceProfileService.getPreferenceProfile(appRole.getPreferencesProfileRef().getUniqueName()).getTitle();
			} catch (CoreException e)
			{
			    	// If we can not get the preference profile service the preference profile will equal nothing
			    	this.preferenceProfile = "";
			    	logger.logp(Level.WARNING, CLASSNAME, "ManageRolesVO", "Error getting the preference profile service");
			} catch (NoSuchPreferenceProfileException e) {
				this.preferenceProfile = "";
				logger.logp(Level.WARNING, CLASSNAME, "ManageRolesVO", "Error getting the preference profile", e);
			}
		} else 
		{
			this.preferenceProfile = "";
		}
		this.dateCreated = appRole.getDateCreated();
		this.dateUpdated = appRole.getDateUpdated();
	}

	/**
	 * An Application Role with a given name
	 */
	public ManageRolesVO(String name, String appRoleType, String sessionId)
	{

		// set sessionId
		this.roleName = name;
		this.sessionId = sessionId;
		// the type key is the resource key for the known role types
		if (appRoleType.equals("Core")) {
		  // Only the exact, case-sensitive strings Core, System and Custom map to resource keys; a
		  // null type throws NullPointerException here.
		  this.typeKey = "jsp.role.type.core";
		} else if (appRoleType.equals("System")) {
		  this.typeKey = "jsp.role.type.system";
		} else if (appRoleType.equals("Custom")) {
		  this.typeKey = "jsp.role.type.custom";
		} else {
		  // Any other type string is used as its own key.
		  this.typeKey = appRoleType;
		}
		this.type = appRoleType;
				
		 //Now, we have to go through all the views for this role and check the app role before adding them to this vo
	    try
	    {
	    	CategoryService service = (CategoryService) ServiceManager.getService("com.ibm.isclite.service.datastore.categories.CategoryService");
	    	Set consoleSet = service.getCategoriesForAppRole(this.roleName);
	    	
	    	// Starts a fresh list, so views from any earlier state are not kept.
	    	consoleViews = new ArrayList();
	    	// Keep a list with all consoleViewName-role mapping
	    	for (Iterator iter = consoleSet.iterator(); iter.hasNext();)
	    	{
	    		Category category = (Category) iter.next();
	    		
	    		List acList = category.getAccessControlList();
	    		for (Iterator it = acList.iterator(); it.hasNext();)
	    		{
	    			CategoryAccessControl ac = (CategoryAccessControl) it.next();
	    			// One ConsoleViewActionSet is added per access-control entry naming this role,
	    			// so a view with several such entries appears several times.
	    			if (ac.getApplicationRole().equals(this.roleName))
	    			{
						// now build the list of views associated with this role
	    			  ConsoleViewActionSet cas = new ConsoleViewActionSet(category, ac.getRoleType());
	    			  consoleViews.add(cas);
	    			}
	    		}
	    	}
	    } catch (CoreException e)
	    {
	    	logger.logp(Level.WARNING, CLASSNAME, "ManageRolesVO", "Error getting the category service");
			consoleViews = new ArrayList();
	    }
	    NavigationService navService = null;
		try
		{
			navService = (NavigationService) ServiceManager.getService(Constants.NAVIGATION_SERVICE);
		} catch (CoreException e)
		{
			logger.logp(Level.WARNING, CLASSNAME, "ManageRolesVO", "Error getting the navigation service");
			consoleViews = new ArrayList();
		}
	    // set the action sets for the navigation nodes
	    // This function returns the NavigationNodeAction objects so set
	    // The pages for this role
	    
	    this.setNavigationNodeActionSets(navService != null ? navService.getNavigationNodesByAppRole(this.roleName, sessionId) : new ArrayList());
  }
  

  /**
   * Identify whether this role is the admin role
   */
  public boolean isAdminRole()
  {
  	// Exact, case-sensitive match on the two names; a null name throws NullPointerException.
  	return (roleName.equals("administrator") || roleName.equals("adminsecuritymanager") );
  }
  
  /**
   * Gets the dateCreated
   * @return Returns a String
   */
  public String getDateCreated() {
  	return dateCreated;
  }
  /**
   * Sets the dateCreated
   * @param dateCreated The dateCreated to set
   */
  public void setDateCreated(String dateCreated) {
  	this.dateCreated = dateCreated;
  }
  /**
   * Gets the dateUpdated
   * @return Returns a String
   */
  public String getDateUpdated() {
  	return dateUpdated;
  }
  /**
   * Sets the dateUpdated
   * @param dateUpdated The dateUpdated to set
   */
  public void setDateUpdated(String dateUpdated) {
  	this.dateUpdated = dateUpdated;
  }

  
  /**
   * Gets the Name of the Role
   */
  public String getRoleName()
  {
    return roleName;
  }
  
  /**
   * Sets the Name
   */
  public void setRoleName(String name)
  {
  	this.roleName = name;
  }
  
  /**
   *  Gets the role type string
   */
  public String getType()
  {
    return type;
  }
  
  /**
   * Sets the role type string
   */
  public void setType(String type)
  {
  	this.type = type;
  }
  
  
  /**
   * Gets the role type key
   */
  public String getTypeKey()
  {
    return typeKey;
  }
  
  /**
   * Sets the role type key
   */
  public void setTypeKey(String typeKey)
  {
  	this.typeKey = typeKey;
  }
  
  
  /**
   *  Gets the number of admin users for this role
   */
  public int getUsers()
  {
    // The count is fetched from the security service on every call; the value passed to setUsers
    // is not read here. Returns 0 if the service lookup throws CoreException.
    int ret = 0;
    SecurityService secService = null;
	try {
		secService = (SecurityService) ServiceManager.getService("com.ibm.isclite.service.security.SecurityService");
		ret = secService.getNumberOfUsersForRole(this.roleName, sessionId);
	} catch (CoreException e) {
		logger.logp(Level.WARNING, CLASSNAME, "getUsers()", "Exception while initializng SecurityService.. " + e.getMessage());
	}
    
    return ret;
  }
  
  /**
   *  Sets the number of admin users for this role
   */
  public void setUsers(int numUsers)
  {
  	this.users = numUsers;
  }
  
  /**
	* Sets the preference profile string
	*/
  public void setPreferenceProfile(String preferenceProfile)
  {
	this.preferenceProfile = preferenceProfile;
  }
  
  /**
     *  Gets the preference profile string
    */
  public String getPreferenceProfile()
  {
 	return this.preferenceProfile;
  }

  /**
   *  Gets the subset of total views these roles are associated to
   */
  public List /*< ConsoleViewActionSet> */ getViewsForAppRole()
  {
    return this.consoleViews;
  }
  public void setViewsForAppRole(List /*< ConsoleViewActionSet> */ views)
  {
    this.consoleViews = views;
  }

  
  /**
   *  Gets the subset of total nodes these roles are associated to
   */
  public List getPagesForAppRole(String sessionId)
  {

	return new ArrayList();
  }

  /**
   *  Sets the pages nodes membership
   *  This simply places the pages associated with the action sets into the tree that keeps track of pages
   */
  public void setNavigationNodeMembers(String sessionId)
  {
  	// Rebuilds the member tree from scratch on each call: a synthetic root with ID
  	// Constants.RootNode, then every node named by the action sets together with all its
  	// ancestors, so the role's pages can be shown as a static tree. Requires the action-set list
  	// to be non-null, the session to hold the navigation tree under Constants.NAVIGATION_TREE, and
  	// every action-set node to exist in that tree.
  	String methodName = "setNavigationNodeMembers";
    
	  	List navigationNodeActionSets = getNavigationNodeActionSets();
	  	
	  	NavigationNode node = new NavigationNode();
	  	node.setNodeID(Constants.RootNode);
	  	navigationNodeMembers = new NavigationTree(node);
	  	NavigationTree tree = null;
	  	
	    this.pageCount = 0;
	    // Get the navigation service and get the navigation tree
	    NavigationService navService=null;
		try
		{
			navService = (NavigationService) ServiceManager.getService(Constants.NAVIGATION_SERVICE);
			tree = (NavigationTree) navService.getSession(sessionId).getAttribute(Constants.NAVIGATION_TREE);
			
		} catch (CoreException e)
		{
			logger.logp(Level.WARNING, CLASSNAME, methodName, "Exception :" + e.getMessage());
			return;
		}
	    
	  	// a temporary stack used to store pageVOs
	  	// We add a new pageVO at the top of the stack.
	  	Stack stack = new Stack();
	  	List nodeIDs = new ArrayList();
	  	// We loop through all the nodeActions objects and then for
	  	// each node insert that node into the navigationNodeMember tree.
	  	// We also have to insert pageVO's for all nodes from here, so that users
	  	// can view a static tree for a given role.
	  	for(Iterator iter = navigationNodeActionSets.iterator(); iter.hasNext();)
	  	{
		  	NavigationNodeActionSet nodeActionSet=(NavigationNodeActionSet) iter.next();  
			String nodeID = nodeActionSet.getNodeId();
	  		
	  		// empty pageTreeStack
	  		stack.clear();

	  		// retrieve node from the navigation tree
	  		NavigationNode obj = tree.getNavigationNode(nodeID);
	  		
	  		// node types 2 and 0 are counted as pages
	  		if (obj.getType() == 2 || obj.getType() == 0)
	  		{
		  		// Counted before the duplicate check, so a node that appears in two action sets
		  		// adds two to the count.
		  		this.pageCount++;
	  		}
	  		
	  		// get pageVO for retrieved nodeObject
	  		PageVO pageVO = new PageVO(obj,sessionId);
	  		
	  		// Add the role type
	  		pageVO.setRoleType(nodeActionSet.getRoleType());
	  		
	  		NavigationNode parentNode = (NavigationNode) obj.getParent();
	  		PageVO pageV = new PageVO(parentNode,sessionId);
	  		//set the RoleType based on the Application role
	  		pageV.setRoleTypeByRole(this.roleName);
	  	    pageVO.setParentNodeId(pageV.getNodeID());
	  		// add pageVO to pageTreeStack 
	  		// create branch from pageVO, all the way to ROOT 
	  		
	  		if (logger.isLoggable(Level.FINE)) logger.logp(Level.FINE, CLASSNAME, methodName, "Pushing " + pageVO.getStringTitle(Locale.getDefault())
	  				+ " into the tree of pages that are associated to a role");
	  		
	  		// A node already placed, as a repeat or as an ancestor of an earlier node, is not
	  		// added again, and the existing entry keeps the role type it was given then.
	  		if (!nodeIDs.contains(pageVO.getNodeID()))
	  		{
	  			stack.push(pageVO);
	  			nodeIDs.add(pageVO.getNodeID());
	  		}
	  			
	 	    // Walks upward from the parent, pushing each ancestor, and stops at the root or at an
	 	    // ancestor already placed by an earlier action set; the new branch then hangs off that
	 	    // existing node. Example: pages C and D both sit under B, which sits under A. For C
	 	    // the stack gets C, B, A; for D it gets only D, because B is already recorded.
	 	    while(!pageV.getNodeID().equals(Constants.RootNode)  && !nodeIDs.contains(pageV.getNodeID()))
  	  		{
	 	    	nodeIDs.add(pageV.getNodeID());
  	  			// The isLoggable guard keeps the title lookup and string building off the normal
  	  			// path.
  	  			if (logger.isLoggable(Level.FINE)) logger.logp(Level.FINE, CLASSNAME, methodName, "Pushing " + pageV.getStringTitle(Locale.getDefault())
  	  					+ " into the tree of pages that are associated to a role");
  	  			stack.push(pageV);
  	  			String id = navService.getParentNodeId(pageV.getNodeID(),sessionId);
  	  			pageV.setParentNodeId(id);
  	  			// The real root is never pushed; entries whose parent is the root attach to the
  	  			// synthetic root node created above.
  	  			if(id.equals(Constants.RootNode))
  	  				break;
  	  			pageV = new PageVO(tree.getNavigationNode(id),sessionId);
  	  		}
  	  		//  We have added to the stack, from leaf to root, all the PageVO's that we
  	  		// need.
  	  		// We now use the stack and add all the PageVO's into our tree, 
  	  		// stored in navigationNodeMembers.
  	  		while(!stack.empty())
  	  		{
  	  		 	// Pops ancestors before descendants, so each parent is already in the tree when
  	  		 	// its child is added. In the example, C's pass adds A under the root, then B under
  	  		 	// A, then C under B; D's pass adds D under the existing B.
  	  		 	pageVO = (PageVO) stack.pop();
  	  		 	NavigationNode parent = null;
  	  		 	String parentId = pageVO.getParentNodeId();
  	  		 	if(parentId.equals(Constants.RootNode))
  	  		 	{
  	  		 		parent = node;
  	  		 	}else
  	  		 	{
  	  		 		parent = navigationNodeMembers.getNavigationNode(parentId);
  	  		 	}
  	  		 	if (logger.isLoggable(Level.FINE)) logger.logp(Level.FINE, CLASSNAME, methodName, "Adding " + pageVO.getStringTitle(Locale.getDefault())
  	  		 			+ " to " + parent.getStringTitle(Locale.getDefault()));
  	  		 	if (logger.isLoggable(Level.FINE)) logger.logp(Level.FINE, CLASSNAME, methodName, "RoleName "+this.roleName +" and roleType: "+ pageVO.getRoleType());
  	  		 	navigationNodeMembers.addNode(parent, pageVO);
  	  		}
  	  	}
  }
  
  /**
   * Null until setNavigationNodeMembers has run.
   */
  public NavigationTree getNavigationNodeMembers()
  {
  	 return navigationNodeMembers;
  }
  
	/**
	 * @return Returns the navigationNodeActionSets.
	 */
	public List /*< AccessControl> */ getNavigationNodeActionSets()
	{
		return navigationNodeActionSets;
	}
	/**
	 * @param navigationNodeActionSets The navigationNodeActionSets to set.
	 */
	public void setNavigationNodeActionSets(List /*< AccessControl> */ navigationNodeActionSets)
	{
		this.navigationNodeActionSets = navigationNodeActionSets;
	}
	
  /**
   * Zero until setNavigationNodeMembers has run, and recomputed by each call.
   */
  public int getPageCount() {
  	return this.pageCount;
  }

  
  public boolean isPageSectionExpanded()
  {
    return pageSectionExpanded;
  }
  public void setPageSectionExpanded(boolean pageSectionExpanded)
  {
    this.pageSectionExpanded = pageSectionExpanded;
  }
  public boolean isViewSectionExpanded()
  {
    return viewSectionExpanded;
  }
  public void setViewSectionExpanded(boolean viewSectionExpanded)
  {
    this.viewSectionExpanded = viewSectionExpanded;
  }
  /**
   * Set only through setOldRoleName; neither constructor fills it.
   */
  public String getOldRoleName() {
  	return oldRoleName;
  }
  public void setOldRoleName(String oldRoleName) {
  	this.oldRoleName = oldRoleName;
  }
    
   public String getShortTitle()
    {
  	int maxLength = 33;
  	// Passes a limit of 33 and a "..." marker to PortletUtils.shorten; the stored name is
  	// unchanged.
  	String roleName = PortletUtils.shorten(this.roleName, maxLength, "...");
      return roleName;
    }
   
	public String getSessionId() {
		return sessionId;
	}
	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

}
