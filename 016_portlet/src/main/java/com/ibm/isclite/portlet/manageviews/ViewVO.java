/*
 * Wraps a navigation Category as an editable view. One constructor makes a blank custom view for a
 * session. The other copies an existing category into new NavigationNode objects and an EMF copy
 * of its component text. Members are kept as an array of node IDs. createNavigationNodeMembersTree
 * resolves those IDs against the navigation tree stored in the session, then rebuilds pageMembers
 * and pageCount and builds a tree holding each member and its ancestors. The Category constructor
 * sets no session ID, so setSessionId must come before that call. The four NLS fields hold the
 * title's bundle reference, and saveAdvancedNameSettings and restoreAdvancedNameSettings snapshot
 * and roll them back.
 */
package com.ibm.isclite.portlet.manageviews;

import com.ibm.isc.datastore.runtime.Category;
import com.ibm.isc.datastore.runtime.NavigationNode;
import com.ibm.isc.datastore.runtime.NavigationTree;
import com.ibm.isc.datastore.runtime.ResourceType;
import com.ibm.isc.datastore.runtime.RoleType;
import com.ibm.isc.wccm.base.Text;
import com.ibm.isc.wccm.registry.ComponentText;
import com.ibm.isclite.portlet.AdvancedNameSettings;
import com.ibm.isclite.portlet.IValueObject;
import com.ibm.isclite.portlet.managepages.PageVO;
import com.ibm.isclite.runtime.Constants;
import com.ibm.isclite.runtime.CoreException;
import com.ibm.isclite.runtime.resourcepermissions.accesscontrol.AccessControl;
import com.ibm.isclite.runtime.resourcepermissions.accesscontrol.CategoryAccessControl;
import com.ibm.isclite.service.ServiceManager;
import com.ibm.isclite.service.datastore.navigation.NavigationService;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Stack;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.emf.ecore.util.EcoreUtil;

public class ViewVO extends Category implements IValueObject {
	/**
	 * Both counts are stored values, not computed live. pageCount is reset by
	 * createNavigationNodeMembersTree, while roleCount is set only by the Category constructor or
	 * its setter.
	 */
	private int roleCount;
	private int pageCount;
	private String sessionId;
	/**
	 * The input that createNavigationNodeMembersTree resolves. It is never rebuilt from
	 * pageMembers, and removePageMember does not touch it.
	 */
	private String [] navigationNodeIds;
	private NavigationTree navigationNodeMembersTree;
	private List pageMembers;
	private static Logger logger = Logger.getLogger(ViewVO.class.getName());
	private static String CLASSNAME = "ViewVO";	
	
	private String resBundleModuleRef ;
	private String resBundleKey ;
	private String resBundleLocation ;
	private boolean useAdvancedNls ;

	/**
	 * The snapshot that restoreAdvancedNameSettings reads. Both constructors fill it, so a restore
	 * right after construction brings back the initial values.
	 */
	private AdvancedNameSettings ans = null;
	/**
	 * The unique name is "CustomView" followed by the current time in milliseconds, so two views
	 * created in the same millisecond get the same name. The view starts with one access entry
	 * built from iscadmins and the editor role name, no members and empty NLS fields.
	 */
	public ViewVO(String sessionId){
		setUniqueName("CustomView"+(new Date()).getTime());
		setFilterTasking(false);
		CategoryAccessControl initialControl = new CategoryAccessControl("iscadmins",RoleType.EDITOR.getName(),true);
		List initialRoles = new ArrayList();
		initialRoles.add(initialControl);
		this.setAccessControlList(initialRoles);
		this.setDefaultPage(null);
		this.setSessionId(sessionId);		
		this.setNavigationNodeIds(new String [0]);
		this.setPageMembers(new ArrayList());
		this.setViewType(ResourceType.CUSTOM);
		setResBundleKey("");
		setResBundleLocation("");
		setResBundleModuleRef("");
		setUseAdvancedNls(false);
		this.saveAdvancedNameSettings();
	}
	
	public ViewVO(Category category){
		setUniqueName(category.getUniqueName());
		NavigationNode [] resourceMembers = category.getNavigationNodes();
		NavigationNode [] localMembers = new NavigationNode[resourceMembers.length];
		NavigationService ns = null;
		try{
			ns = (NavigationService)ServiceManager.getService(Constants.NAVIGATION_SERVICE);
		} catch (CoreException ce){
			logger.logp(Level.WARNING, CLASSNAME, "ViewVO constructor", "Exception :" + ce.getMessage());
		}
		
		// Each member is copied into a new NavigationNode through NavigationService, so this
		// view's array does not hold the category's node objects.
		for (int i = 0; i < resourceMembers.length; i++) {
			localMembers[i] = new NavigationNode();							                           
			ns.cloneNavigationNode(localMembers[i], resourceMembers[i]);
		}

		this.setNavigationNodes(localMembers);

		this.setAccessControlList(category.getAccessControlList()); 
		// Here pageCount counts every navigation node of the category.
		// createNavigationNodeMembersTree later recounts it using only nodes of type 0 or 2.
		this.setRoleCount(category.getAccessControlList().size());
		this.setPageCount(category.getNavigationNodes().length);
		this.setRestored(category.isRestored());
	    // EcoreUtil.Copier makes a deep copy of the EMF component text, so title edits on this
	    // view change the copy and not the category's object.
	    this.setComponentText(((ComponentText)(new EcoreUtil.Copier().copy(category.getComponentText()))));
	    
		setResBundleKey("");
		setResBundleLocation("");
		setResBundleModuleRef("");
		setUseAdvancedNls(false);

		// The NLS fields are filled, and useAdvancedNls set, only when the title carries an NLS
		// reference. A null or blank module ref, for example " ", falls back to the component ref
		// of the component text.
		if(getComponentText()!=null && getComponentText().getTitle()!=null && getComponentText().getTitle().getNlsRef()!=null){
			Text localText = getComponentText().getTitle();
			if(localText.getNlsRef().getModuleRef()!=null && !localText.getNlsRef().getModuleRef().trim().equals(""))
				setResBundleModuleRef(localText.getNlsRef().getModuleRef());
			else
				setResBundleModuleRef(getComponentText().getComponentRef());
			setResBundleKey(localText.getNlsRef().getKey());
			setResBundleLocation(localText.getNlsRef().getLocationName());
			setUseAdvancedNls(true);
		}

		this.setDefaultPage(category.getDefaultPage());
		this.setFilterTasking(category.isFilterTasking());
		// The member ID array is rebuilt from the cloned nodes in the same order. It is the input
		// that createNavigationNodeMembersTree resolves.
		String [] memberIds = new String[this.getNavigationNodes().length];
		NavigationNode [] memberNavigationNodes = this.getNavigationNodes();
		for(int i=0; i< memberNavigationNodes.length; i++)
			memberIds[i] = memberNavigationNodes[i].getNodeID();		
		this.setNavigationNodeIds(memberIds);
		// Left empty until createNavigationNodeMembersTree resolves the IDs.
		this.setPageMembers(new ArrayList());	
		this.setViewType(category.getViewType());
		this.setAllPagesToLaunch(category.isAllPagesToLaunch());
		saveAdvancedNameSettings();
	}

	/**
	 * Creates a new AdvancedNameSettings holding the current four values. Calling it after a
	 * successful save makes that state the new rollback point.
	 */
	public void saveAdvancedNameSettings(){
		ans = new AdvancedNameSettings();
		ans.setResBundleKey(getResBundleKey());
		ans.setResBundleLocation(getResBundleLocation());
		ans.setResBundleModuleRef(getResBundleModuleRef());
 		ans.setUseAdvancedNls(isUseAdvancedNls());
	}
	
	/**
	 * Copies the four snapshot values back into the live fields. It relies on ans having been set,
	 * which both constructors do.
	 */
	public void restoreAdvancedNameSettings(){
		setResBundleKey(ans.getResBundleKey());
		setResBundleLocation(ans.getResBundleLocation());
		setResBundleModuleRef(ans.getResBundleModuleRef());
		setUseAdvancedNls(ans.isUseAdvancedNls());
	}
	
	public int getPageCount() {
		return pageCount;
	}
	public void setPageCount(int pageCount) {
		this.pageCount = pageCount;
	}
	public int getRoleCount() {
		return roleCount;
	}
	public void setRoleCount(int roleCount) {
		this.roleCount = roleCount;
	}
	/**
	 * Returns each entry's application role in list order, keeping duplicates. Every element of
	 * the access control list must be an AccessControl, or the cast throws.
	 */
	public List getAlreadyAssignedRoles(){
		List alreadyCreatedRoles = new ArrayList();
		List actDel = getAccessControlList();
		Iterator it = actDel.iterator();
		while(it.hasNext()){
			AccessControl ac = (AccessControl)it.next();
			alreadyCreatedRoles.add(ac.getApplicationRole());
		}
		return alreadyCreatedRoles;
	}
	
	/**
	 * Builds a tree from the member IDs. Members are pushed onto a stack, followed by any
	 * ancestors not yet on the tree. Popping the stack then adds the nodes root-most first, so
	 * each parent exists before its child. For example, with member C, C's parent B, B's parent A
	 * and A under the root, the stack gets C, B, A and pops A (under the local root), then B, then
	 * C. A later member D under B pushes only D and attaches it to B.
	 */
	public void createNavigationNodeMembersTree(){
		final String methodName = "createNavigationNodeMembersTree";
		// Reset here because only members resolved below, of type 0 or 2, are counted.
		pageCount=0;
		String [] navigationNodeMembers = getNavigationNodeIds();

		//Add the default ROOT node for the navigation.
		NavigationNode localRoot = new NavigationNode();
		localRoot.setNodeID(Constants.RootNode);
		navigationNodeMembersTree = new NavigationTree(localRoot);

		NavigationTree tree=null; 
		NavigationService ns = null;
		try{
			ns = (NavigationService)ServiceManager.getService(Constants.NAVIGATION_SERVICE);
			// The full navigation tree comes from the session attribute, so the session ID must be
			// set.
			tree = (NavigationTree)ns.getSession(getSessionId()).getAttribute(Constants.NAVIGATION_TREE);
		} 
		catch(CoreException ce){
			logger.logp(Level.WARNING, CLASSNAME, methodName, "Exception :" + ce.getMessage());
		}
		Stack nodeStack = new Stack();
		List addedNodeIds = new ArrayList();
		// Cleared so that repeated calls do not pile up members. Every resolved ID is appended
		// again below.
		pageMembers.clear();
		// A null ID array is treated as empty and gives a tree with only the root.
		for (int i = 0; (navigationNodeMembers != null) && (i < navigationNodeMembers.length); i++) {
			nodeStack.clear();
			NavigationNode navNode = tree.getNavigationNode(navigationNodeMembers[i]);
			if(navNode == null)//Page definition has been deleted, so it can't be put on the tree
				continue;
			// Only nodes of type 2 and 0 count as pages
			if(navNode.getType() == 2 || navNode.getType() == 0)
				pageCount++;
			// An ID listed twice is added to pageMembers and counted twice, but placed on the tree
			// only once.
			pageMembers.add(navNode);
			// The node may already be on the tree, either as an ancestor of an earlier member or
			// as an earlier duplicate. Re-adding it would create a second copy.
			if(addedNodeIds.contains(navNode.getNodeID()))//Already added to the tree as an ancestor of an earlier member.
				continue;
			PageVO pvo = new PageVO(navNode);
			PageVO g = new PageVO((NavigationNode)(navNode.getParent()));
			pvo.setParentNodeId(g.getNodeID());
			if(logger.isLoggable(Level.FINE))
				logger.logp(Level.FINE, CLASSNAME, methodName, "Pushing " + pvo.getStringTitle(Locale.getDefault())+ " into the tree");
			nodeStack.push(pvo);
			addedNodeIds.add(pvo.getNodeID());
			
			// Walk up the ancestors until the root or an already added node is reached
			while(!g.getNodeID().equals(Constants.RootNode)){
				if(addedNodeIds.contains(g.getNodeID()))
					break;//If a parent is already added to the tree.
				addedNodeIds.add(g.getNodeID());
				if(logger.isLoggable(Level.FINE))
					logger.logp(Level.FINE, CLASSNAME, methodName, "Pushing " + g.getStringTitle(Locale.getDefault())+ " into the tree");
				nodeStack.push(g);
				final String gParentId = ns.getParentNodeId(g.getNodeID(), sessionId); 
				g.setParentNodeId(gParentId);
				if(gParentId.equals(Constants.RootNode))
					break;
				g = new PageVO(tree.getNavigationNode(gParentId));
			}
			while(!nodeStack.empty()){
				PageVO node = (PageVO)nodeStack.pop() ;
				String parentNodeId = node.getParentNodeId();
				NavigationNode parent = null;
				// A root parent ID maps to localRoot. Any other ID is looked up in the member
				// tree, which already holds it because ancestors pop first or an earlier member
				// added them.
				if(parentNodeId.equals(Constants.RootNode))
					parent = localRoot;
				else
					parent = navigationNodeMembersTree.getNavigationNode(parentNodeId);
				if(logger.isLoggable(Level.FINE))
					logger.logp(Level.FINE, CLASSNAME, methodName, "Adding " + node.getStringTitle(Locale.getDefault())+ " to "+parent.getStringTitle(Locale.getDefault()));
				navigationNodeMembersTree.addNode(parent, node);
			}
		}
	}
	
	public String getSessionId() {
		return sessionId;
	}
	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}
	public NavigationTree getNavigationNodeMembersTree() {
		return navigationNodeMembersTree;
	}
	public String[] getNavigationNodeIds() {
		return navigationNodeIds;
	}
	public void setNavigationNodeIds(String[] navigationNodeIds) {
		this.navigationNodeIds = navigationNodeIds;
	}
	public List getPageMembers() {
		return pageMembers;
	}
	public void setPageMembers(List pageMembers) {
		this.pageMembers = pageMembers;
	}
	/**
	 * Removes only the first node whose ID matches. An unknown ID leaves the list as it was.
	 * navigationNodeIds, pageCount and the member tree are not updated.
	 */
	public void removePageMember(String nodeId){
		int nodeIndex = 0;
		boolean nodeFound = false;
		Iterator nodes = this.pageMembers.iterator();
		while(nodes.hasNext()){
			NavigationNode node = (NavigationNode)nodes.next();
			if(node.getNodeID().equals(nodeId)){
				nodeFound = true;
				break;
			}
			nodeIndex++;
		}
		if(nodeFound)
			this.pageMembers.remove(nodeIndex);
	}
	/**
	 * Both flags start false and are changed only through their setters.
	 */
	private boolean pageSectionExpanded;
	private boolean roleSectionExpanded;
	/**
	 * @return Returns the pageSectionExpanded.
	 */
	public boolean isPageSectionExpanded() {
		return pageSectionExpanded;
	}
	/**
	 * @param pageSectionExpanded The pageSectionExpanded to set.
	 */
	public void setPageSectionExpanded(boolean pageSectionExpanded) {
		this.pageSectionExpanded = pageSectionExpanded;
	}
	/**
	 * @return Returns the roleSectionExpanded.
	 */
	public boolean isRoleSectionExpanded() {
		return roleSectionExpanded;
	}
	/**
	 * @param roleSectionExpanded The roleSectionExpanded to set.
	 */
	public void setRoleSectionExpanded(boolean roleSectionExpanded) {
		this.roleSectionExpanded = roleSectionExpanded;
	}
	
	
	/**
	 * Maps view type values 0 to 3 to bundle keys. Any other value logs a warning and returns the
	 * empty string.
	 */
	public String getViewTypeBundleKey() {
		final String methodName = "getViewTypeBundleKey";
		String bundleKey = "";
	    switch(this.getViewType().getValue()) {
	        case 0:
	          bundleKey = "jsp.resource.type.static";
	          break;
	        
	        case 1:
	          bundleKey = "jsp.resource.type.system";
	          break;
	          
	        case 2:
	          bundleKey = "jsp.resource.type.systemmodified";
	          break;
	          
	        case 3:
	          bundleKey = "jsp.resource.type.custom";
	          break;
	        default:
	        	logger.logp(Level.WARNING, CLASSNAME, methodName, "Invalid ResourceType=" + this.getViewType().toString());
	        	break;
	    }
	    return bundleKey;
	}
	/**
	 * Always returns null, and the setter below discards its argument. This class keeps no initial
	 * role list.
	 */
	public List getInitialDefinedRoles() {
		return null;
	}
	public void setInitialDefinedRoles(List initialDefinedRoles) {
	}
	public String getResBundleKey() {
		return resBundleKey;
	}
	public void setResBundleKey(String resBundleKey) {
		this.resBundleKey = resBundleKey;
	}
	public String getResBundleLocation() {
		return resBundleLocation;
	}
	public void setResBundleLocation(String resBundleLocation) {
		this.resBundleLocation = resBundleLocation;
	}
	public String getResBundleModuleRef() {
		return resBundleModuleRef;
	}
	public void setResBundleModuleRef(String resBundleModuleRef) {
		this.resBundleModuleRef = resBundleModuleRef;
	}
	public boolean isUseAdvancedNls() {
		return useAdvancedNls;
	}
	public void setUseAdvancedNls(boolean useAdvancedNls) {
		this.useAdvancedNls = useAdvancedNls;
	}
	/*
	 * Indicates if the restore button should be shown.  This is true for all
	 * view types except custom views.
	 */
	public boolean isShowRestore() {
		return getViewType() != ResourceType.CUSTOM;
	}
	/*
	 * Indicates if the restore button should be disabled.  It is disabled
	 * for system views.
	 */
	public boolean isDisableRestore() {
		return getViewType() == ResourceType.SYSTEM;
	}
}
