package com.ibm.isclite.portlet.managepages;

import com.ibm.isc.datastore.DatastoreException;
import com.ibm.isc.datastore.runtime.Category;
import com.ibm.isc.datastore.runtime.CategoryMember;
import com.ibm.isc.datastore.runtime.NavigationNode;
import com.ibm.isc.datastore.runtime.NavigationTree;
import com.ibm.isc.datastore.runtime.ResourceType;
import com.ibm.isc.deploy.util.PiiCalculator;
import com.ibm.isc.wccm.base.BaseFactory;
import com.ibm.isc.wccm.base.BasePackage;
import com.ibm.isc.wccm.base.NlsRef;
import com.ibm.isc.wccm.base.NlsString;
import com.ibm.isc.wccm.base.Text;
import com.ibm.isc.wccm.base.impl.BasePackageImpl;
import com.ibm.isc.wccm.navigation.NavElement;
import com.ibm.isc.wccm.topology.ApplicationDefinition;
import com.ibm.isc.wccm.topology.NavigationElement;
import com.ibm.isclite.common.tree.TreeNode;
import com.ibm.isclite.common.util.TitleUtil;
import com.ibm.isclite.common.util.Util;
import com.ibm.isclite.portlet.StatusMessage;
import com.ibm.isclite.portlet.manageviews.ViewVO;
import com.ibm.isclite.portlet.util.PortletUtils;
import com.ibm.isclite.runtime.Constants;
import com.ibm.isclite.runtime.ConstantsExt;
import com.ibm.isclite.runtime.CoreException;
import com.ibm.isclite.runtime.resourcepermissions.accesscontrol.PageAccessControl;
import com.ibm.isclite.service.ServiceManager;
import com.ibm.isclite.service.datastore.categories.CategoryService;
import com.ibm.isclite.service.datastore.navigation.NavigationService;
import com.ibm.isclite.service.datastore.preferences.PreferenceService;
import com.ibm.isclite.service.datastore.topology.TopologyService;
import com.ibm.isclite.util.ObjectIDUtil;
import com.ibm.wsspi.portletcontainer.services.persistence.PreferenceAdapter;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.logging.Level;

import javax.portlet.PortletRequest;
import javax.servlet.http.HttpSession;

import org.eclipse.emf.ecore.EPackage;

/**
 * This class utility contains the functionalities used by Manage Pages portlet.
 */
public class ManagePagesUtil {

	/**
	 * Commonly used logger for Manage Pages portlet
	 * 
	 */
	private static java.util.logging.Logger logger = java.util.logging.Logger.getLogger(ManagePagesUtil.class.getName());

	/**
	 * Logger string for identifying code location
	 */
	private static final String CLASSNAME = ManagePagesUtil.class.getName();

	/**
	 * Attribute name of the users default page location
	 */
	private static final String ATTR_USER_DEFAULT_PAGE_LOCATION = "defaultPageLocation";

	/**
	 * Attribute name of the users default folder location
	 */
	private static final String ATTR_USER_DEFAULT_FOLDER_LOCATION = "defaultFolderLocation";

	/**
	 * Generates the PII under which the Manage Pages preferences are stored
	 * @return String
	 */
	public static String getManagePagesPii() {
		//The list of preference in this the portlet uses
		String managePagesPii = PiiCalculator.computePII("com.ibm.isclite.portlet.managepages.page", "com.ibm.isclite.portlet.managepages.layout", "com.ibm.isclite.portlet.managepages.window");
		// Both lookup and save compute the key here, so changing the names passed in moves every
		// user's stored locations to a different key. The trailing concatenation turns the
		// generated id into its string form.
		managePagesPii = ObjectIDUtil.generateObjectID(managePagesPii)+"";
		return managePagesPii;
	}

	/**
	 * Gets the default location and ensures that it exists.
	 * 
	 * The default location is looked up in the following order:
	 * 1. Searches for the location in the session
	 * 2. Searches for the location in the users persistence
	 * 3. Set the location to the default location.
	 * 4. Set the location to the root node if the default location does not exist.
	 * @param userSessionId  web user's session id
	 * @param locationAttribute String
	 * @param priorityDefaultLocation String
	 * @return Stirng containing default location
	 */
	private static String getDefaultLocation(String userSessionId, String locationAttribute, String priorityDefaultLocation){

		final String METHOD_NAME = "getDefaultLocation(String, String, String)";
		logger.entering(CLASSNAME, METHOD_NAME);
		// When locationAttribute is null, or a CoreException or DatastoreException occurs, the
		// value reached so far is returned without the existence check.
		String defaultLocation = priorityDefaultLocation;

		if (locationAttribute == null){
			logger.exiting(CLASSNAME, METHOD_NAME);
			return defaultLocation;
		}

		try {
			//Get access to retrieve the persistence attributes for the user
			NavigationService nsService = (NavigationService) ServiceManager.getService("com.ibm.isclite.service.datastore.navigation.NavigationService");
			HttpSession userSession = nsService.getSession(userSessionId);

			//Get the users default location
			String sessionLocation = (String) userSession.getAttribute(locationAttribute);

			//If the location of the session is null, get it from users persistence.
			if (sessionLocation == null){
				PreferenceService persistenceService = (PreferenceService) ServiceManager.getService("com.ibm.isclite.service.datastore.preferences.PreferenceService");
				String userName = (String) userSession.getAttribute("userID");
				Collection<PreferenceAdapter> managePagesPreferences = persistenceService.getPortletPreferences(userName, getManagePagesPii());
				if (managePagesPreferences != null){
					for (PreferenceAdapter managePagesPreference : managePagesPreferences){
						if (locationAttribute.equals(managePagesPreference.getName())){
							if (!managePagesPreference.getValues().isEmpty()){
								// The last stored value wins; saveDefaultLocation always stores a
								// one-element list.
								sessionLocation = (String) managePagesPreference.getValues().get(managePagesPreference.getValues().size()-1);
							}
							// Stops at the first matching preference even when its value list is
							// empty, which falls through to the priority default.
							break;
						}
					}
				}

				//If there is no session or persisted value, set the default location to the one
				//specified or root.
				if (sessionLocation == null){
					sessionLocation = priorityDefaultLocation;
				}

				//Update the session with the location found
				userSession.setAttribute(locationAttribute, sessionLocation);
			}
			defaultLocation = sessionLocation;

			//Verify that the location exists, otherwise fall back to the priority default location
			//and then to the root node
			if (nsService.getNavigationNode(defaultLocation, userSessionId) == null){
				defaultLocation = priorityDefaultLocation;
				if (nsService.getNavigationNode(defaultLocation, userSessionId) == null){
					defaultLocation = Constants.RootNode;
				}
			}
		} catch (CoreException e) {
			logger.logp(java.util.logging.Level.WARNING, CLASSNAME, METHOD_NAME, "Exception: "+e);
		}
		catch (DatastoreException e) {
			logger.logp(java.util.logging.Level.WARNING, CLASSNAME, METHOD_NAME, "Exception: "+e);
		}

		logger.exiting(CLASSNAME, METHOD_NAME);
		return defaultLocation;
	}

	/**
	 * Saves the default location and ensures that it exists.
	 * @param userSessionId  web user's session id 
	 * @param newLocation location to be saved as default location
	 * @param locationAttribute String
	 */
	private static void saveDefaultLocation(String userSessionId, String newLocation, String locationAttribute){

		final String METHOD_NAME = "saveDefaultLocation(String, String, String)";
		logger.entering(CLASSNAME, METHOD_NAME);

		if (locationAttribute == null){
			logger.exiting(CLASSNAME, METHOD_NAME);
			return;
		}
		try {
			//Get access to retrieve the persistence attributes for the user
			NavigationService nsService = (NavigationService) ServiceManager.getService("com.ibm.isclite.service.datastore.navigation.NavigationService");
			HttpSession userSession = nsService.getSession(userSessionId);

			//Get the persistence which is Manage Pages specific
			PreferenceService persistenceService = (PreferenceService) ServiceManager.getService("com.ibm.isclite.service.datastore.preferences.PreferenceService");
			String userName = (String) userSession.getAttribute("userID");
			String managePagesPii = getManagePagesPii();
			Collection<PreferenceAdapter> managePagesPreferences = persistenceService.getPortletPreferences(userName, managePagesPii);

			//If the persistence attributes are not set, create an empty set
			if (managePagesPreferences == null){
				managePagesPreferences = new ArrayList<PreferenceAdapter>();
			}

			//Get the persistance value to be saved
			boolean collectionContainsPreference = false;
			// The stored value is always a one-element list; getDefaultLocation reads its last
			// element.
			List<String> managePagesPreferenceValues = new ArrayList<String>();
			managePagesPreferenceValues.add(newLocation);

			//Update the persistence collection with the new values
			for (PreferenceAdapter managePagesPreference : managePagesPreferences){
				if (locationAttribute.equals(managePagesPreference.getName())){
					// Only the first preference with this name is updated; the others in the
					// collection are stored unchanged.
					managePagesPreference.setValues(managePagesPreferenceValues);
					collectionContainsPreference = true;
					break;
				}
			}

			//If the persistence collection doesnt contain the attribute that is being a
			//dd it here.
			if (!collectionContainsPreference){
				managePagesPreferences.add(new PreferenceAdapter(locationAttribute, managePagesPreferenceValues, false));
			}

			//Save the new user persistence values
			persistenceService.storePortletPreferences(userName, managePagesPii, managePagesPreferences, true);

			//Update the new values in the session
			userSession.setAttribute(locationAttribute, newLocation);
		} catch (CoreException e) {
			logger.logp(java.util.logging.Level.WARNING, CLASSNAME, METHOD_NAME, "Exception: "+e);
		}
		catch (Exception e) {
			if(logger.isLoggable(java.util.logging.Level.SEVERE))
				logger.logp(java.util.logging.Level.SEVERE, CLASSNAME, METHOD_NAME, "Preferences cannot be saved "+e.getMessage());
		}

		logger.exiting(CLASSNAME, METHOD_NAME);
	}

	/**
	 * Retrieves the default location for page.
	 * @param sessionId  web user's session id 
	 * @return String containing page location
	 */
	public static String getPageDefaultLocation(String sessionId){
		// Pages default to the administration settings node and folders to the root; both fall
		// back to the root when the node is missing.
		String priorityPagedefault = "com.ibm.isc.common.admin.settings";
		return getDefaultLocation(sessionId, ATTR_USER_DEFAULT_PAGE_LOCATION, priorityPagedefault);
	}

	public static String getFolderDefaultLocation(String sessionId){
		return getDefaultLocation(sessionId, ATTR_USER_DEFAULT_FOLDER_LOCATION, Constants.RootNode);
	}

	public static void savePageDefaultLocation(String sessionId, String newLocation){
		saveDefaultLocation(sessionId, newLocation, ATTR_USER_DEFAULT_PAGE_LOCATION);
	}

	public static void saveFolderDefaultLocation(String sessionId, String newLocation){
		saveDefaultLocation(sessionId, newLocation, ATTR_USER_DEFAULT_FOLDER_LOCATION);
	}

	
	
	/**
	 * Updates the title for page in the global topology.
	 * @param request  portlet request 
	 * @param pageVO PageVO 
	 */
	public static void updateTitle(PortletRequest request, PageVO pageVO)
	{
		// Registers the base package with the EMF package registry so that the lookup by namespace
		// URI below finds it.
		BasePackageImpl.init();

		/* Define the properties for the folder */
		BasePackage basePackage =    (BasePackage)EPackage.Registry.INSTANCE.getEPackage(
				"http://www.ibm.com/websphere/appserver/schemas/6.0/ibm-portal-base.xsd");

		// Obtain a factory to generate the content 
		BaseFactory baseFactory = basePackage.getBaseFactory();

		TopologyService topologyService = null;
		try {
			topologyService = (TopologyService) ServiceManager.getService(Constants.TOPOLOGY_SERVICE);
		} catch (CoreException e) {
			logger.logp(Level.WARNING, CLASSNAME, "updateTitle", "Exception: " + e);
		}

		// If we are not using advanced NLS, this is simple replace the 
		// current string with the new string.
		Text text = pageVO.getTitle();
		if( pageVO.isUseAdvancedNls() )
		{
			// If we have an NLSRef, is has changed?
			if( text.getNlsRef() != null )
			{
				// If any of the values in the NLSRef have changed, insert our 
				// new text value.
				boolean refChanged = false;

				  
				// Does this PageVO have a module ref?, use it to update the 
				// navPageVO.
				String moduleRef = ""; 
				// A blank or missing module ref in the existing reference falls back to the page's
				// module ref before comparing.
				if( (text.getNlsRef().getModuleRef() != null) && 
						(!text.getNlsRef().getModuleRef().trim().equals("")) )
				{
					moduleRef = text.getNlsRef().getModuleRef();
				}
				else
				{
					moduleRef = pageVO.getModuleRef();
				}

				// Any difference in key, location or module ref replaces the title with a fresh
				// Text holding only the new reference. An unchanged reference leaves the global
				// topology untouched.
				if( !text.getNlsRef().getKey().equals(pageVO.getResBundleKey()) ||
						!text.getNlsRef().getLocationName().equals(pageVO.getResBundleLocation()) ||
						!moduleRef.equals(pageVO.getResBundleModuleRef()))
				{	    	
					refChanged = true;
				}

				if(refChanged==true)
				{
					NlsRef nlsRef = null;
					text = baseFactory.createText();
					nlsRef = baseFactory.createNlsRef();
					nlsRef.setKey(pageVO.getResBundleKey());
					nlsRef.setLocationName(pageVO.getResBundleLocation());
					nlsRef.setModuleRef(pageVO.getResBundleModuleRef());
					text.setNlsRef(nlsRef);

					/* Add our title to the folder data */
					pageVO.setTitle(text);
					topologyService.updateGlobalTopology(pageVO, TitleUtil.copyText(text));
				}
			}
			else
			{
				// Create the NLS ref
				NlsRef nlsRef = null;
				text = baseFactory.createText();
				nlsRef = baseFactory.createNlsRef();
				nlsRef.setKey(pageVO.getResBundleKey());
				nlsRef.setLocationName(pageVO.getResBundleLocation());
				nlsRef.setModuleRef(pageVO.getResBundleModuleRef());
				text.setNlsRef(nlsRef);

				/* Add our title to the folder data */
				pageVO.setTitle(text);
				topologyService.updateGlobalTopology(pageVO, TitleUtil.copyText(text));
			}
		}
		else
		{
			// In single-string mode the new Text keeps only the request-locale entry, so values
			// for other languages are not carried over. A null title leaves both the page and the
			// topology unchanged.
			String title = pageVO.getStringTitle(request.getLocale());

			if(title!=null){
				/* Define the properties for the folder */
				text = baseFactory.createText();

				/* Create the first NLSString (with the live locale) */
				NlsString nlsString1 = baseFactory.createNlsString();
				nlsString1.setLang( request.getLocale().getLanguage() );
				nlsString1.setValue(title);

				// Add the NLSString to the Text
				text.getNlsString().add(nlsString1);

				/* Add our title to the folder data */
				pageVO.setTitle(text);
				topologyService.updateGlobalTopology(pageVO, TitleUtil.copyText(text));
			}
		}
	}

	/**
	 * Gets all available category views
	 * @param pageVO  page value object 
	 * @return ViewVO[] which contain the category views which the user can add
	 */
	public static ViewVO[] getAvailableCustomViews(PageVO pageVO){
		final String METHOD_NAME = "getAllCustomViews";
		Category[] allCategories; 
		List<ViewVO> availableCategories = new ArrayList<ViewVO>();

		//get all custom views
		try
		{
			CategoryService categoryService = (CategoryService) ServiceManager.getService("com.ibm.isclite.service.datastore.categories.CategoryService");
			allCategories = categoryService.getCategories();

			//Get the current category members of this view
			List<CategoryMember> availableViewsList = pageVO.getCategoryMembers();
			List<String> availableCategoriesIds = new ArrayList<String>();
			for (CategoryMember authorizedToView : availableViewsList)
			{
				availableCategoriesIds.add(authorizedToView.getCategoryId());
			}

			//Which view can this page/folder be launched from?
			for (int i=0; i<allCategories.length; i++){
				Category temp = allCategories[i];
				if(!availableCategoriesIds.contains(temp.getUniqueName())){
					availableCategories.add(new ViewVO (temp));
				}
			}
		}
		catch (CoreException e){
			// On a CoreException an empty array is returned rather than a partial list.
			logger.logp(java.util.logging.Level.WARNING, CLASSNAME, METHOD_NAME, "Exception while getting all custom views from CategoryService.. " + e.getMessage());
			return new ViewVO[0];
		}

		return availableCategories.toArray(new ViewVO[availableCategories.size()]);
	}

	/**
	 * Inserts new nodes in the tree 
	 * @param vo  page value object 
	 * @param tree NavigationTree
	 */
	static void insertNodeInTree(PageVO vo, NavigationTree tree)
	{ 
		//first need to check whether the page we try to add is already present in tree or not
		NavigationNode pageNode = tree.getNavigationNode(vo.getNodeID()); 
		//if page is already present in tree and has no upper sibling set, no action is required 
		if (pageNode != null && vo.getUpperSibling() == null)
		{
			return;
		}
		//Need to add page in tree or move the page in tree
		//so we first need to remove the existing page in tree (if page is already present in tree) 
		if (pageNode != null)
		{
			// Removing first keeps a moved node from appearing twice under the parent. The
			// existing node object is then re-added below instead of vo.
			tree.removeNode(pageNode);
		}
		NavigationNode parent = null;
		//need to check whether we are moving page/Folder to Root or not
		if (vo.getParentNodeId().equals(Constants.RootNode)) 
		{
			parent = (NavigationNode)tree.getRoot();
		}
		else
		{
			//Get the parent node from the tree 
			parent = tree.getNavigationNode(vo.getParentNodeId());
		}
		// Now we need to locate the position where the node needs to be inserted 
		Iterator childrenIter = parent.getChildren().iterator();
		NavigationNode sib =null;  
		int ix = 0;
		//with no upper sibling the node is put at the top position under the parent, otherwise
		//right after its upper sibling (or at the end if the upper sibling is not found)
		if (!vo.getUpperSibling().equals("no upper sibling"))
		{
			while (childrenIter.hasNext())
			{
				sib = (NavigationNode)childrenIter.next();
				ix++;

				if (sib.getNodeID().equals(vo.getUpperSibling())){
					break;
				}
			}
		}

		//if page is present in tree
		if (pageNode != null)
		{
			tree.addNode(ix, parent, pageNode);
			// Level follows the new parent, so a node moved between depths gets its level set
			// here.
			vo.setLevel(parent.getLevel()+1);
		}
		else //add new page to tree in correct position  
		{
			tree.addNode(ix,parent,vo);
			vo.setLevel(parent.getLevel()+1);
		}
	}

	/**
	 * Checks whether the node follows any predecesor
	 * @param node to be checked
	 * @param predecesNodeIds String
	 * @return true if node follows any predecesor
	 */
	static boolean isNodeSuccessor(NavigationNode node, String [] predecesNodeIds)
	{
		//if node is found to have atleast one predecessor from the given list predecesNodeIds 
		//then method returns true, otherwise it returns false.  
		for (int i=0; i<predecesNodeIds.length; i++)
		{
			// An empty id array returns false.
			if (node.hasPredecessor(predecesNodeIds[i]))
			{
				return true;
			}			
		}

		return false;
	}

	/**
	 * Updates user selected location with node Id and tree structure for the page
	 * @param pageVO page value object 
	 * @param request portlet request
	 */
	static void initLocationProperties(PortletRequest request, PageVO pageVO)
	{
		//This method inserts user selected location properties# like node Id and tree structure to PageVO's properties,
		//for further selection purpose 
		String pageLocationNodeId = request.getParameter("mcrParamNodeId");

		String defaultLocationNodeId = pageLocationNodeId;

		boolean folderLocationNodeId = false;

		// treeMode false serializes pages as well as folders, and the selected node with its
		// subtree is left out. The tree is built even when pageVO is null and is then discarded.
		String serializedLocationTree = ManagePagesUtil.getSerializedNavigationTree(request.getLocale(), request.getPortletSession().getId(), defaultLocationNodeId, folderLocationNodeId);

		if(pageVO != null)
		{
			pageVO.setSerializedTree(serializedLocationTree);
			pageVO.setNodeID(defaultLocationNodeId);
		}		
	}

	/**
	 * Adds CategoryMember type members for the selected views to the PageVO
	 * @param request portlet request
	 * @param pageVO page value object 
	 * @param selectedViews custom views selected by the user
	 */
	static void addCategoryMembers(PortletRequest request, PageVO pageVO, String[] selectedViews)
	{
		final String METHOD_NAME = "addCategoryMembers";
		CategoryService categoryService;
		try
		{			
			categoryService = (CategoryService) ServiceManager.getService("com.ibm.isclite.service.datastore.categories.CategoryService");
			// Parse through the custom views selected by the user and add corresponding
			// CategoryMember instance to the PageVO.
			for (int i=0; i<selectedViews.length; i++)
			{	   		
				CategoryMember viewToAdd = new CategoryMember();
				viewToAdd.setCategoryId(selectedViews[i]);
				Category category = categoryService.getCategory(selectedViews[i]);
				// A view deleted since the form was shown yields an error status message and is
				// skipped, while the other selections are still added. A CoreException stops the
				// loop and keeps the members added so far.
				if(category == null)
					PortletUtils.addStatusMessage(request, new StatusMessage("com.ibm.isclite.portlet.nl.ManagePagesPortlet",
							request.getLocale(), "jsp.message.error.viewhadbeendeleted", 2));
				else{
					String categoryName = category.getTitle(request.getLocale());
					viewToAdd.setCategoryName(categoryName);
					pageVO.addCategoryMember(viewToAdd);
				}
			}	    
		}
		catch (CoreException e)
		{
			logger.logp(java.util.logging.Level.WARNING, CLASSNAME, METHOD_NAME,"Exception while getting all custom views from CategoryService.. " + e.getMessage());
		}
	}

	/**
	 * Gets the upperSibling node id
	 * @param nodeId String
	 * @param userSessionId String
	 * @return String 
	 */
	public static String getUpperSiblingId(String nodeId, String userSessionId) {
		logger.entering(CLASSNAME, "getUpperSiblingId(String, String)");
		String upperSiblingNodeId= "no upper sibling";
		try {
			// Get access to retrieve the persistence attributes for the user
			NavigationService nsService = (NavigationService)ServiceManager.getService(Constants.NAVIGATION_SERVICE);
			HttpSession ses = nsService.getSession(userSessionId);
			NavigationTree tree = (NavigationTree)ses.getAttribute(Constants.NAVIGATION_TREE);

			// An unknown node id falls back to the root. With no edited page and no ordinals, the
			// result is the last child of that node, or, in root with the ordinal rule active, the
			// child just before the administration settings node. It is the sentinel when there
			// are no children or on a CoreException.
			NavigationNode node = tree.getNavigationNode(nodeId);
			if (node == null)
				node = (NavigationNode)tree.getRoot();

			upperSiblingNodeId = ManagePagesUtil.getUpperSiblingId(node, userSessionId, null, null, null, null);

		} catch (CoreException ce) {
			logger.logp(java.util.logging.Level.WARNING, CLASSNAME, "getUpperSiblingId(String, String)", "Exception :" + ce.getMessage(), ce);
		}
		logger.exiting(CLASSNAME, "getUpperSiblingId(String, String)");
		return upperSiblingNodeId;
	}
	/**
	 * Gets the upperSibling node Id
	 * @param parent NavigationNode
	 * @param sesId String
	 * @param pageOrdinal BigDecimal
	 * @param previousUpperSiblingId String
	 * @param previousOrdinal BigDecimal
	 * @param editedPageId String
	 * @return String
	 */
	public static String getUpperSiblingId(NavigationNode parent, String sesId, BigDecimal pageOrdinal, String previousUpperSiblingId, BigDecimal previousOrdinal, String editedPageId ) {

		logger.entering(CLASSNAME, "getUpperSiblingId(NavigationNode, String, BigDecimal, String, BigDecimal, String)");
		String upperSiblingNodeId = "no upper sibling"; 
		try {
			// Get access to retrieve the persistence attributes for the user
			NavigationService nsService = (NavigationService)ServiceManager.getService(Constants.NAVIGATION_SERVICE);
			HttpSession ses = nsService.getSession(sesId);
			NavigationTree tree = (NavigationTree)ses.getAttribute(Constants.NAVIGATION_TREE);
			boolean isRoot = parent.equals(tree.getRoot());
			boolean ordinalsApply = nsService.isActiveSettingsRule();

			String lastUnorderedUpperSibling = null;
			String adminSiblingId = null;
			boolean noUpperSibling = true;
			String defaultSiblingId = "no upper sibling";

			// Special case for the administration settings page edited at root without an ordinal.
			// If its navigation element also has no ordinal and sits at root, it goes after the
			// last other child instead of following the ordinal rules. With no other child the
			// sentinel is returned.
			if (isRoot && "com.ibm.isc.common.admin.settings".equals(editedPageId) && pageOrdinal == null)
			{
				NavElement adminNav = nsService.getNavigationNode("com.ibm.isclite.ISCAdminPortlets-SPSVS-com.ibm.isc.common.admin.settings");
				BigDecimal adminNavOrdinal = null;
				String adminNavParent = null;
				if (adminNav.getParentTree() != null)
				{
					adminNavOrdinal = adminNav.getParentTree().getOrdinal();
					//root
					adminNavParent = adminNav.getParentTree().getParentTreeRef();
				}
				// A missing parent tree reference counts as root.
				boolean isAdminPageRoot = adminNavParent == null ? true : (!adminNavParent.equals("root") ? false : true);

				if (adminNavOrdinal == null && isAdminPageRoot)
				{
					//an administration page without ordinal is about to be moved or created in root. Even with
					//ordinals active it should not float to the top but stay at the end.
					Collection<NavigationNode> col = (Collection<NavigationNode>) (Collection) parent.getChildren();

					Iterator<NavigationNode> childrenIter = col.iterator();
					while(childrenIter.hasNext())
					{	
						NavigationNode child = childrenIter.next();	//Get the next child.
						//skip the node we want to move
						if (child.getNodeID().equals(editedPageId))
							continue;

						upperSiblingNodeId=child.getNodeID();
					}

					logger.exiting(CLASSNAME, "getUpperSiblingId(NavigationNode, String, BigDecimal, String, BigDecimal, String)");
					return upperSiblingNodeId;
				}
			}

			Collection<NavigationNode> col = (Collection<NavigationNode>) (Collection) parent.getChildren();

			Iterator<NavigationNode> childrenIter = col.iterator();
			while(childrenIter.hasNext())
			{	
				NavigationNode child = childrenIter.next();	//Get the next child.

				// With the ordinal rule active, a page without ordinal in root goes before the
				// administration settings node. adminSiblingId captures the child preceding that
				// node, or the sentinel when it is the first child.
				if (isRoot && ordinalsApply)
				{
					if (pageOrdinal == null)
					{
						//a page without ordinal in root with ordinals active is kept before the
						//administration settings node.
						if (child.getFullname().equals("com.ibm.isclite.ISCAdminPortlets-SPSVS-com.ibm.isc.common.admin.settings"))
						{
							//here stop and do not set the searched node because it is up the chain still
							adminSiblingId = upperSiblingNodeId;
						}

					}
				}

				//When the edited node is met, remember its current upper sibling. If neither the edited
				//page nor its navigation element has an ordinal, that upper sibling is kept.
				if(child.getNodeID().equals(editedPageId)){
					defaultSiblingId = upperSiblingNodeId;
					if (pageOrdinal == null)
						if (child.getOrdinal() == null)
						{
							// Both the tree node and its navigation element must lack an ordinal
							// for the page's current position to be kept.
							NavElement sib = nsService.getNavigationNode(child.getFullname());
							BigDecimal siblingOrdinal = null;
							if (sib.getParentTree() != null)
								siblingOrdinal = sib.getParentTree().getOrdinal();

							if (siblingOrdinal == null)
							{
								lastUnorderedUpperSibling = upperSiblingNodeId;
							}
						}
				}



				if (child.getOrdinal() != null && pageOrdinal != null)
				{
					// Ordinals are compared as doubles, and only a strictly larger one stops the
					// scan, so a page lands after every sibling with an equal or smaller ordinal.
					// Example: siblings with ordinals 10, 20, 20, 30 and a page ordinal of 20 give
					// the second 20 as upper sibling. Children without an ordinal never stop the
					// scan.
					if (child.getOrdinal().doubleValue() > pageOrdinal.doubleValue())
					{
						//we found the one whose ordinal is bigger then the ordinal of the editted page. 
						//That means if the upperSiblingNodeId stays null we place the editeded page 
						//at the end. We also have the upperSibling id set to something to put it in between.
						//Now we can stop here searching further.
						break;
					}
				}

				//udpate the siblinID in case we create a new
				upperSiblingNodeId = child.getNodeID();

				//if any iterations passed a possible position, it means that it was bigger and so the upperSibling is at least the previous

				if (child.getNodeID().equals(previousUpperSiblingId) && pageOrdinal == null && child.getOrdinal() == null && previousOrdinal == null && previousUpperSiblingId != null)
				{
					noUpperSibling = false;
					break;
				}



			}

			if (noUpperSibling)
			{
				if (lastUnorderedUpperSibling != null)
					upperSiblingNodeId = lastUnorderedUpperSibling;
				else if (adminSiblingId != null)
					upperSiblingNodeId = adminSiblingId;
			}

			// A node cannot be its own upper sibling, so this falls back to the child that stood
			// above the edited page, or to the sentinel when it was first.
			if (upperSiblingNodeId.equals(editedPageId))
				upperSiblingNodeId = defaultSiblingId;

		} catch (CoreException ce) {
			logger.logp(java.util.logging.Level.WARNING, CLASSNAME, "getUpperSiblingId(NavigationNode, String, BigDecimal, String, BigDecimal, String)", "Exception :" + ce.getMessage(), ce);
		}

		logger.exiting(CLASSNAME, "getUpperSiblingId(NavigationNode, String, BigDecimal, String, BigDecimal, String)");
		return upperSiblingNodeId;
	}

	/**
	 * Sets the parent node, location and upper sibling of the page from its position in the local topology
	 * @param p page value object
	 * @param request portlet request
	 */
	static void setLocation(PageVO p, PortletRequest request)
	{
		logger.entering(CLASSNAME, "setLocation(PageVO, PortletRequest)");

		String sesId = request.getPortletSession().getId();

		NavigationService nsService;
		try {
			nsService = (NavigationService)ServiceManager.getService(Constants.NAVIGATION_SERVICE);
			NavigationElement sOC = nsService.getNavElementFromLocalTopology(p.getNodeID(), p.getModuleRef());
			HttpSession ses = nsService.getSession(sesId);
			NavigationTree tree = (NavigationTree)ses.getAttribute(Constants.NAVIGATION_TREE);

			String selectedLocation = "";
			String siblingId = "no upper sibling";
			String previousSiblingId = null;
			BigDecimal	previousOrdinal = null;	

			String parentTreeRef = null;
			if (sOC.getParentTree() != null)
				parentTreeRef = sOC.getParentTree().getParentTreeRef();

			NavigationNode nwNode = (NavigationNode) tree.getRoot();
			//Without a parent tree reference the location is taken from the containing element
			if (parentTreeRef == null)
			{
				List<NavigationElement> list = null;

				NavigationElement parentNav = null;
				// A container that is a navigation element is the parent if the tree knows it;
				// otherwise the location stays the root. An application definition as container
				// also leaves the root.
				if (sOC.eContainer() instanceof NavigationElement)
				{
					parentNav = (NavigationElement)sOC.eContainer();
					NavigationNode parent = tree.getNavigationNode(parentNav.getUniqueName());
					if (parent !=null) 
					{
						nwNode = parent;
					}
					list = parentNav.getNavigationElement();
				}
				else
				{
					ApplicationDefinition appDef = (ApplicationDefinition)sOC.eContainer();	
					list = appDef.getNavigationElement();
				}

				// Walks the siblings in the local topology in document order and keeps the element
				// just before the page, with its ordinal. previousOrdinal is reset for elements
				// without one, so it always belongs to previousSiblingId. If the page is not in
				// the list, the last element is kept.
				previousSiblingId = "no upper sibling";	//find what the upper sibling will be.
				for (NavigationElement node : list)
				{
					if (node.getUniqueName().equals(p.getNodeID()))
					{
						//found, then end
						break;
					}
					//we pass through it, hence, in its position the upper sibling is the current
					previousSiblingId = node.getUniqueName();
					//if we are moving something which has a parentTree then query first its parent node
					if (node.getParentTree()!=null)
					{
						BigInteger itemOrdinal = node.getParentTree().getOrdinal();
						if(itemOrdinal!=null)
						{
							previousOrdinal = new BigDecimal(itemOrdinal);
						}
						else
							previousOrdinal = null;
					}
					else
						previousOrdinal = null;
				}

			}
			else
			{
				// A reference that is not found in the tree also leaves the root as location.
				NavigationNode parent = tree.getNavigationNode(parentTreeRef);
				if (parent !=null) 
				{	//newNode becomes the newly selected location
					nwNode = parent;
				}
			}

			//the node has a parent tree reference in the local topology
			if (parentTreeRef != null)
			{
				// Only a "root" reference that resolved to some other node clears the ordinal; for
				// any other parent the ordinal is kept even on a mismatch.
				boolean dissynch = false;
				//check whether the initial move location was root and new one is root
				if (parentTreeRef.equals("root"))
				{
					if (nwNode.getNodeID().equals(Constants.RootNode) == false)
						dissynch = true;
				}
				else
				{
					if (parentTreeRef.equals(nwNode.getNodeID()) == false)
					{
						//a parent other than root keeps the ordinal
					}
				}
				//if parent is different from the initial location tree set the ordinal to null, because any ordinal
				//from another tree level does not make sense here.
				if (dissynch)
				{
					p.setOrdinal(null);
					logger.logp(java.util.logging.Level.WARNING, CLASSNAME, "setLocation(PageVO, PortletRequest)", 
							"Parent nodeId is different from parentTreeRef. Setting ordinal to null. ParentTreeRef:" + parentTreeRef +
					" Parent navigation node: " + nwNode);
				}
			}

			// With a parent tree reference, previousSiblingId and previousOrdinal stay null, so
			// the previous-sibling rule in getUpperSiblingId does not apply.
			siblingId = getUpperSiblingId(nwNode, sesId,p.getOrdinal(), previousSiblingId ,previousOrdinal, p.getNodeID());

			selectedLocation = ManagePagesUtil.getPageLocation(nwNode.getNodeID(), sesId, request.getLocale());
			p.setParentNodeId(nwNode.getNodeID());
			p.setLocation(selectedLocation);
			p.setUpperSibling(siblingId);			

		} catch (CoreException e1) {
			logger.logp(java.util.logging.Level.WARNING, CLASSNAME, "setLocation(PageVO, PortletRequest)", "Exception :" + e1.getMessage(), e1);			
		}
		catch (DatastoreException e1) {
			logger.logp(java.util.logging.Level.WARNING, CLASSNAME, "setLocation(PageVO, PortletRequest)", "Exception :" + e1.getMessage(), e1);			
		}
		logger.exiting(CLASSNAME, "setLocation(PageVO, PortletRequest)");
	}

	/**
	 * Gets the id of the last NavigationNode in the NavigationNode folder 
	 * @param folder NavigationNode
	 * @return String id of the last node, or null
	 */
	private static String getIdOfLastNodeInFolder(NavigationNode folder)
	{
		final String METHOD_NAME = "getNodeIdOfLastPostitionPageInFolder";

		if(folder.getType() != 1)
		{
			logger.logp(java.util.logging.Level.WARNING, CLASSNAME, METHOD_NAME, "Incorrect usage of method: " + METHOD_NAME + " .Expected parameter must be a folder");
			return null;
		}

		String upperSibling = null;
		// Type 1 marks a folder. The last child is read only when the children collection is a
		// List; any other collection type, and an empty folder, give null. The index comes from
		// getChildCount, which must match the list size.
		Collection col = folder.getChildren();

		//If the children are in an arrayList
		if(col instanceof java.util.List)
		{
			//If the folder is not empty
			if(((java.util.List)col).size() > 0)
			{
				NavigationNode last =  (NavigationNode) ((java.util.List)col).get(folder.getChildCount() - 1);

				upperSibling = last.getNodeID();
				if (logger.isLoggable(Level.FINE))
					logger.logp(java.util.logging.Level.FINE, CLASSNAME,METHOD_NAME, "Uppersibling node: " + upperSibling);
			}
			else //Folder is empty
				if (logger.isLoggable(Level.FINE))
					logger.logp(java.util.logging.Level.FINE, CLASSNAME,METHOD_NAME, "Folder: " + folder.getNodeID() + " is empty.");
		}
		else
			if (logger.isLoggable(Level.FINE))
				logger.logp(java.util.logging.Level.FINE, CLASSNAME,METHOD_NAME, "Cannot get last node in the folder");

		return upperSibling;
	}

	/**
	 * Validation for page panel
	 * @param request portlet request
	 * @param pageVO page to be validated
	 * @return true if validation is successfull
	 */
	public static boolean validatePage(PortletRequest request, PageVO pageVO)
	{
		//returns true if validation is successful 
		boolean allFormDataEntered = true;
		//check whether request or pageVO is null
		if (request == null || pageVO==null)
		{
			allFormDataEntered = false;
			return allFormDataEntered;
		}

		String pageName = pageVO.getNameField();
		String pageTitle = pageVO.getStringTitle(request.getLocale());

		if(pageName == null)
			pageName = "";

		if(pageTitle == null)
			pageTitle = "";

		String nameValidationString = pageName.trim();

		String titleValidationString = pageTitle.trim();

		// The page is valid when either the name or the title has non-blank text; only both blank
		// fails.
		if (nameValidationString.equals("") && titleValidationString.equals(""))
		{

			allFormDataEntered = false;
		}

		return allFormDataEntered;
	}

	/**
	 * Validation for folder panel
	 * @param request portlet request
	 * @param folderVO folder to be validated
	 * @return true if validation is successfull
	 */
	public static boolean validateFolder(PortletRequest request, FolderVO folderVO)
	{
		return validatePage(request, folderVO);
	}

	/**
	 * Validation for URL panel
	 * @param request portlet request
	 * @param urlVO URL to be validated
	 * @return true if validation is successfull
	 */
	public static boolean validateUrl(PortletRequest request, UrlVO urlVO)
	{
		return validatePage(request, urlVO);
	}

	/**
	 * Saves view state of portlet
	 * @param bean ManagePagesBean
	 * @param request PortletRequest
	 */
	public static void savePageViewState(ManagePagesBean bean, PortletRequest request) {
		final String METHOD_NAME = "savePageViewState";
		// The edited page must already be in the portlet session. Static pages skip only the
		// page-specific part; access controls and views are still read.
		PageVO tempPageVO = (PageVO) request.getPortletSession().getAttribute("mcrPageEditted");

		// Page specific settings are not edited for static pages
		if (!tempPageVO.getPageType().equals(ResourceType.STATIC)) {
			Text text = tempPageVO.getTitle();

			if (!tempPageVO.isUseAdvancedNls()) {
				//We have single nls
				String newNewName = request.getParameter("mcrParamPageName");
				tempPageVO.setNameField(newNewName);

				//only go here if the name actually changed, not when we use namespaces
				if ((text != null && text.getNlsRef() != null) || !tempPageVO.getStringTitle(request.getLocale()).equals(newNewName)) {
					text = null;
					BasePackageImpl.init();
					BasePackage basePackage = (BasePackage) EPackage.Registry.INSTANCE.getEPackage("http://www.ibm.com/websphere/appserver/schemas/6.0/ibm-portal-base.xsd");

					// Obtain a factory to generate the content 
					BaseFactory bf = basePackage.getBaseFactory();

					text = bf.createText();

					NlsString nlsStringSrc = bf.createNlsString();
					nlsStringSrc.setLang(request.getLocale().getLanguage());
					nlsStringSrc.setValue(newNewName);
					text.getNlsString().add(nlsStringSrc);

					tempPageVO.setTitle(text);
				}
			}

			String pageSpecialOptions = request.getParameter("mcrParamPagePersistence");

			// The three options are exclusive. Server persistence clears both flags, and a missing
			// or unknown value leaves them as they were.
			if (pageSpecialOptions != null && pageSpecialOptions.equals("mcrParamPageIsFormPersistence")) {
				tempPageVO.setFormPersistence(true);
				tempPageVO.setStateMaintained(false);
			} else if (pageSpecialOptions != null && pageSpecialOptions.equals("mcrParamPageStateMaintained")) {
				tempPageVO.setStateMaintained(true);
				tempPageVO.setFormPersistence(false);
			} else if (pageSpecialOptions != null && pageSpecialOptions.equals("mcrParamPageServerPersistence")) {
				tempPageVO.setStateMaintained(false);
				tempPageVO.setFormPersistence(false);
			}

			String taskTypeParams = request.getParameter("mcrParamPageTaskType");

			//modify the task type
			String originalParam = ConstantsExt.REQUESTED_TASKTYPE + "=" + tempPageVO.getTaskType();
			if (taskTypeParams != null && taskTypeParams.equals("mcrParamPageOnlyOneInstance")) {
				//only one
				tempPageVO.setTaskType(0);
			} else if (taskTypeParams != null && taskTypeParams.equals("mcrParamPageAllowMultipleInstances")) {
				//allow multiple
				tempPageVO.setTaskType(1);
			}

			String newParamValue = ConstantsExt.REQUESTED_TASKTYPE + "=" + tempPageVO.getTaskType();
			tempPageVO.setUrl(tempPageVO.getUrl().replaceFirst(originalParam, newParamValue));

			String pageVisibility = request.getParameter("mcrPageVisibility");

			// Only the exact hidden value hides the page; an absent parameter makes it visible.
			if (pageVisibility != null && pageVisibility.equals("mcrPageVisibilityHidden")) {
				tempPageVO.setHidden(true);
			} else {
				//if none chosen, do not hide
				tempPageVO.setHidden(false);
			}

			//end page specific settings

			String renderParams = request.getParameter("mcrParamPageParameters");

			if(renderParams != null)
			{
				try
				{
					HashMap<String, String> paramVals = new HashMap<String, String>();	//to store param values

					// Worked example: "a=1, b ,=x,c=d=e" gives a="1", b="" and c="d=e", while "=x"
					// is dropped for its empty name. Pairs are split on commas, so neither names
					// nor values can contain one, and a repeated name keeps its last value. A
					// parsing failure leaves an empty map; an absent parameter leaves the render
					// params unchanged.
					String [] paramPairs = renderParams.split(",");

					String tmpPair;
					for (int i = 0; i < paramPairs.length; i++)
					{
						tmpPair = paramPairs[i];	
						//get the index of the first occurence of =
						int idx = tmpPair.indexOf("=");

						//this means there is no = in the string at all, hence name and no value
						if (idx < 0)
						{
							// Treats the whole pair as a name with an empty value.
							idx = tmpPair.length();
						}

						String pageParName = null;
						String pageParValue = null; 

						//this means there is a name in the name/value pair
						if (idx <= tmpPair.length())
						{
							//get the name substring to the left first = sign
							pageParName = tmpPair.substring(0,idx);
						}
						String trimName = "";
						if (pageParName != null)
							trimName = pageParName.trim();

						//this means there is a value in the name/value pair
						if (idx+1 < tmpPair.length())	
						{							
							//get the value substring that is right after the first occurence of =
							pageParValue = tmpPair.substring(idx+1, tmpPair.length());
						}
						String trimValue = "";
						if (pageParValue != null)
							trimValue = pageParValue.trim();

						//add the [name] value to the value of [value] in the collection. Do not add anything with no name 
						// checks to ensure there's data without whitespace.
						if (!"".equals(trimName))
							paramVals.put(trimName, trimValue);
					}

					tempPageVO.setRenderParams(paramVals);
				}
				catch (Exception e)
				{
					logger.logp(java.util.logging.Level.WARNING, CLASSNAME, METHOD_NAME, "Problem with parsing the page params: " + e.getMessage());
					tempPageVO.setRenderParams(new HashMap<String, String>());
				}			
			}
		}
		//get edit user rights 
		List<PageAccessControl> accessControls = tempPageVO.getAccessControlList();

		//Retrieve all required data values to be able to save the updated access controls as indicated by the user.
		PageAccessControl tmpAclEntry = null;
		String uniqueName = null;
		String selectedItemType = null;
		boolean isDefault = false;
		List<PageAccessControl> newAccessControls = new ArrayList<PageAccessControl>();

		//Parse through the roles to determine if there are any changes in role associations
		for (PageAccessControl pageAcl: accessControls)
		{
			uniqueName = pageAcl.getApplicationRole();

			// The role type falls back to the stored one when the form omits that role's
			// parameter. The default-role flag is never taken from the request.
			selectedItemType = request.getParameter(uniqueName + "roleTypeSuffix");
			if (selectedItemType == null) selectedItemType = pageAcl.getRoleType();

			isDefault = pageAcl.isDefaultRole();

			//Adds all the pages acl retrieved from the jsp to the new collection which will be used to set edited role to the page.
			newAccessControls.add(new PageAccessControl(uniqueName, selectedItemType, isDefault));
		}

		//Assign the list of role association to the page
		tempPageVO.setAccessControlList(newAccessControls);

		//Get the views to launch from section for the pages
		List<CategoryMember> currentViews = tempPageVO.getCategoryMembers();
		String name = null;
		for (CategoryMember view : currentViews)
		{
			name = view.getCategoryId() + "launchabelPageForAViewSuffix";

			//retrieve the data for the view
			name = request.getParameter(name);

			// Only the presence of the parameter counts, not its value; an absent parameter clears
			// the launch flag.
			if (name != null)
			{
				view.setLaunch(true);
			}
			else
			{
				view.setLaunch(false);
			}
		}
		//For updating the collapsable sections state

		String formNameTemp = request.getParameter("com.ibm.isclite.portlet.formName");
		// The request must carry the form name. The edit-form prefix is stripped, and the rest
		// builds the collapsible section parameter names.
		formNameTemp = formNameTemp.replace("com.ibm.isclite.ManageConsoleResourcesEditPageForm", "");

		String rolesCollapsedVal = "mcrPrefixCollapsableSection" + formNameTemp + "mcrRoleMembershipSection";
		String viewCollapsedVal = "mcrPrefixCollapsableSection" + formNameTemp + "mcrViewMembershipSection";
		// parseBoolean yields false for an absent or non-"true" value, so a missing state
		// collapses the section.
		tempPageVO.setRoleSectionExpanded(Boolean.parseBoolean(request.getParameter(rolesCollapsedVal)));
		tempPageVO.setViewSectionExpanded(Boolean.parseBoolean(request.getParameter(viewCollapsedVal)));

		String aclTableSate = request.getParameter("adminTableStatePrefixpageACLTable");
		// Stored even when null, which clears any earlier table state.
		request.getPortletSession().setAttribute("pageACLTable", aclTableSate);

		String viewsTableState = request.getParameter("adminTableStatePrefixpageViewsTable");
		request.getPortletSession().setAttribute("pageViewsTable", viewsTableState);
		//store the edited page in the bean
		bean.setEditedPage(tempPageVO);
	}

	/**
	 * Loads view state of portlet
	 * @param bean ManagePagesBean
	 * @param request PortletRequest
	 */
	public static void loadPageViewState(ManagePagesBean bean, PortletRequest request) {
		// The edited page must be in the portlet session; paging is refreshed from the current
		// list sizes.
		PageVO pageVO = (PageVO) request.getPortletSession().getAttribute("mcrPageEditted");

		// Retrieve pageVO from the session
		// Initialize the pageVO field

		bean.setEditedPage(pageVO);

		List<PageAccessControl> aclList = pageVO.getAccessControlList();
		bean.setPageAccessControlList(aclList);

		//check the pagination variables
		PortletUtils.updatePagingSettings(request, bean.getPageRoleMembershipPaging(),pageVO.getAccessControlList().size());

		//will set the new set of views to be passed to the panel
		List<CategoryMember> editedPageViews = pageVO.getCategoryMembers();
		bean.setPageViewMembership(editedPageViews);

		//check the pagination variables
		PortletUtils.updatePagingSettings(request, bean.getPageViewMembershipPaging(),pageVO.getCategoryMembers().size());

	}

	/**
	 * Gets the tree root title 
	 * @param locale Locale
	 * @return String the root title
	 */
	public static String getRootTitle(Locale locale)
	{
		final String METHOD_NAME = "getRootTitle";
		logger.entering(CLASSNAME, METHOD_NAME);		
		// Used when the bundle has no translation for the root title.
		String resourceLiteral = "console";
		try{
			resourceLiteral = PortletUtils.getCommonBundle(locale).getString("jsp.location.root");
		}catch(MissingResourceException mre){
			logger.logp(java.util.logging.Level.WARNING, CLASSNAME, METHOD_NAME, "Can not get console translated text. Exception :" + mre.getMessage()); 
		}
		logger.exiting(CLASSNAME, METHOD_NAME);	
		return resourceLiteral;
	}

	/**
	 * Gets a serialized view of the navigation tree
	 * @param locale Locale
	 * @param sessionID String
	 * @param currentNodeId String
	 * @param treeMode boolean 
	 * @return String the serialized tree
	 */
	public static String getSerializedNavigationTree(Locale locale, String sessionID, String currentNodeId, boolean treeMode){
		final String METHOD_NAME = "getSerializedNavigationTree";
		logger.entering(CLASSNAME, METHOD_NAME);
		String currentExpandedParent="";
		try{
			NavigationService nsService = (NavigationService)ServiceManager.getService(Constants.NAVIGATION_SERVICE);
			HttpSession ses = nsService.getSession(sessionID);
			NavigationTree tree = (NavigationTree)ses.getAttribute(Constants.NAVIGATION_TREE);

			//get translated root  
			String translatedRoot = getRootTitle(locale);

			//serialize it 
			StringBuilder sb = new StringBuilder();
			// Format: each node is "<id,title,type," followed by its serialized children and ">",
			// with type 1 for a folder and 0 otherwise. Example: a root holding folder F with page
			// P gives "<R,root title,1,<F,F title,1,<P,P title,0,>>>", where R is the root
			// constant.
			sb.append("<").append(Constants.RootNode).append(",").append(translatedRoot).append(",");//root title
			sb.append("1").append(",");//root is always folder
			sb.append(serializeChildren(tree.getRoot(),locale,currentNodeId,treeMode));
			sb.append(">");
			logger.exiting(CLASSNAME, METHOD_NAME);
			return sb.toString();
		}catch(CoreException ce){
			logger.logp(java.util.logging.Level.WARNING, CLASSNAME, METHOD_NAME, "Exception :" + ce.getMessage());
			logger.exiting(CLASSNAME, METHOD_NAME);
			// On a CoreException the result is an empty string.
			return currentExpandedParent;	
		}
	}

	/**
	 * Creates a children serialized view.
	 * @param parent TreeNode
	 * @param locale Locale
	 * @param currentNodeId String
	 * @param treeMode boolean
	 * @return String the serialized array of children
	 */
	private static String serializeChildren(TreeNode parent, Locale locale, String currentNodeId, boolean treeMode){
		final String METHOD_NAME = "serializeChildren";
		logger.entering(CLASSNAME, METHOD_NAME);
		if(parent == null){
			logger.exiting(CLASSNAME, METHOD_NAME);
			return "";
		}
		java.util.List<NavigationNode> children = new java.util.ArrayList<NavigationNode>(); 
		children.addAll((Collection)parent.getChildren());

		StringBuilder sb = new StringBuilder();
		Iterator<NavigationNode> childrenIter = children.iterator();
		while(childrenIter.hasNext()){
			// Skipping the current node also drops its whole subtree, so nothing under it can be
			// picked as its new location.
			NavigationNode child = childrenIter.next();
			//if tree mode is on, render only folders
			if(treeMode && child.getType() != 1)
				continue;
			//to avoid loop in tree, do not add the node we need to change
			if(child.getNodeID().equals(currentNodeId))
				continue;

			String nodeType = "";

			//Indicate the type of the child
			if(child.getType()==1)
				nodeType = "1";
			else
				nodeType = "0";
			String translatedTitle = Util.htmlEncode(child.getStringTitle(locale));
			//process the label text and set content
			sb.append("<").append(child.getNodeID()).append(",").append(translatedTitle).append(",").append(nodeType).append(",");
			sb.append(serializeChildren(child,locale,currentNodeId,treeMode));	
			sb.append(">");
		}
		logger.exiting(CLASSNAME, METHOD_NAME);
		return sb.toString();
	}

	/**
	 * Gets the location of a specific node
	 * @param nodeID String
	 * @param sessionID String
	 * @param locale Locale
	 * @return String the location of node
	 */
	public static String getPageLocation(String nodeID, String sessionID, Locale locale)
	{
		final String METHOD_NAME = "serializeChildren";
		logger.entering(CLASSNAME, METHOD_NAME);
		StringBuilder sb = new StringBuilder();
		try{
			// Get access to retrieve the NavigationNode for the nodeID
			NavigationService nsService = (NavigationService)ServiceManager.getService(Constants.NAVIGATION_SERVICE);
			HttpSession ses = nsService.getSession(sessionID);
			NavigationTree tree = (NavigationTree)ses.getAttribute(Constants.NAVIGATION_TREE);

			String translatedRoot = getRootTitle(locale);
			//get translated root	

			NavigationNode node = null;
			// Worked example: root, folder A and page B give "<root title>/A/B/", with the
			// translated root title first and a trailing slash. The root is recognised by having
			// no parent; an unknown id gives an empty string.
			if(nodeID.equals(Constants.RootNode))
				node = (NavigationNode)tree.getRoot();
			else
				node = tree.getNavigationNode(nodeID);

			String tmpLocation = "";	
			while(node != null)
			{
				tmpLocation = sb.toString();
				sb.delete(0,sb.length());
				if(node.getParent() == null)
					sb.append(translatedRoot).append("/").append(tmpLocation);
				else
					sb.append(node.getStringTitle(locale)).append("/").append(tmpLocation);

				node = (NavigationNode)node.getParent();				
			}			
		}
		catch(CoreException ce){
			logger.logp(java.util.logging.Level.WARNING, CLASSNAME, METHOD_NAME, "Exception :" + ce.getMessage());
		}
		logger.exiting(CLASSNAME, METHOD_NAME);
		return sb.toString();
	}

	/**
	 * Navigates through undeeth folder structure and verifies if an item is a page
	 * or a UrlState or a state. 
	 * @param folder NavigationNode
	 * @param typeToSearch ResourceType
	 * @return boolean 
	 */
	public static boolean doesFolderContainsSpecifiedPages(NavigationNode folder, ResourceType typeToSearch){
		final String METHOD_NAME = "containsPages"; 

		boolean containsPage = false; 

		
		if (folder.getType() != 1){
			logger.logp(java.util.logging.Level.WARNING, CLASSNAME, METHOD_NAME, "Incorrect usage");
			return containsPage;
		}

		NavigationNode tmp = null;


		//If it doesn't have children then it doesnt have pages
		if (folder.hasChildren()){
			Iterator<NavigationNode> childrenIter = ((Collection<NavigationNode>) (Collection) folder.getChildren()).iterator();



				// Depth-first search that stops at the first match. Childless folders are skipped;
				// a non-leaf child is searched recursively, and a non-folder non-leaf child
				// returns false with a warning.
				while(childrenIter.hasNext()&& containsPage==false){
					tmp = childrenIter.next();
					//If it is a leaf then check its type then here
					if (tmp.isLeaf()){
						//It is a leaf, so assume it is a page
						
						if (tmp.getType() == 1){
							//It is a folder but looks like it has no child
							continue;
						}
						
						if(tmp.getPageType().equals(typeToSearch))
						{
							if (logger.isLoggable(Level.FINE))		
								logger.logp(java.util.logging.Level.FINE, CLASSNAME, METHOD_NAME, "Folder: " + folder.getFullname() + ", contains the page: " + tmp.getFullname() + " of type: " + typeToSearch);
							containsPage = true;
						}
					}else{
						//Recursively call itself for each node, go down a level to explore its children if it has any
						containsPage = ManagePagesUtil.doesFolderContainsSpecifiedPages(tmp, typeToSearch);
					}
				}
		}


		return containsPage;
	}
}
