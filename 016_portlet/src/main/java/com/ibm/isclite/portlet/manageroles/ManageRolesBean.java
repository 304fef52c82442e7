package com.ibm.isclite.portlet.manageroles;

import com.ibm.isc.datastore.runtime.RoleType;
import com.ibm.isclite.common.tree.TreeNode;
import com.ibm.isclite.portlet.IPaging;
import com.ibm.isclite.portlet.MasterBeanImpl;
import com.ibm.isclite.portlet.PagingImpl;
import com.ibm.isclite.portlet.util.relatedtasks.RelatedTask;
import com.ibm.isclite.runtime.Constants;
import com.ibm.isclite.runtime.CoreException;
import com.ibm.isclite.service.ServiceManager;
import com.ibm.isclite.service.datastore.preferenceprofiles.PreferenceProfileService;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The Manage Roles Bean is a portlet bean used to retain state
 * on the JSPs associated with the Manage Role portlet
 */
public class ManageRolesBean extends MasterBeanImpl
{
  /**
   * Used as the source class name in logp records.
   */
  private static String CLASSNAME = "ManageRolesBean";
	
  private static Logger logger = Logger.getLogger(ManageRolesBean.class.getName());    

  /******************************************************************************************************************/
  /*                                                                                                                */
  /*                                    START - Page Role Administration Task                                       */
  /*                                                                                                                */

  /******************************************************************************************************************/
  /*                                                                                                                */
  /*                                    START - Console View Membership                                             */
  /*                                                                                                                */

  /***** BEAN that is used to hold all the application roles defined to the system ************************************/
  private List allApplicationRoles;
  
  /***** BEAN that is used to hold the application roles which will be displayed as part of the table ****************/
  private List displayedApplicationRoles;
  
  /***** BEAN used to represent the edited application role ************************/
  private ManageRolesVO editedApplicationRole;
  
  /***** BEAN used to represent the edit mode of editing an application role ******/ 
  private boolean roleInEditMode;

  
  /***** BEAN used to represent all the console views defined to the system ***********************************************/
  private List allConsoleViews;

  /***** BEAN used to represent the console view membership which will be displayed as part of the table *****************/
  private List displayedConsoleViews;

  /***** BEAN used to represent the paging of the console view membership table **************************************/
  private IPaging consoleViewMembershipPaging = new PagingImpl();

  
/******************************************************************************************************************/
	/*                                                                                                                */
	/*                                    START - Page Membership                                                     */
	/*                                                                                                                */

	/**************************************************************************************************************/
	/* Page membership table as it is being viewed                                                                */
	/*   pageMembershipPaging-> used for viewing the pages that are a member of the application role              */
	/**************************************************************************************************************/
	private IPaging pageMembershipPaging = new PagingImpl();

	/**************************************************************************************************************/
	/* Bean used to represent the tree view used to select a page from the console or to remove a page from an    */
	/* application role.                                                                                          */
	/**************************************************************************************************************/
	   private TreeNode pagesTreeRoot;

	private List allPreferenceProfiles;

	  /**************************************************************************************************************/
	  /* Bean used to represent the role list for the role type drop down                                           */
	  /**************************************************************************************************************/
	  public List getAllRoleTypes()
	  {
		  // Read afresh from RoleType on each call; the bean keeps no copy of the list.
		  return RoleType.getRoleTypes();
	  }
	  
	  /**
	   * Looks the service up and queries it on every call; nothing is stored on the bean, and the
	   * local list shadows the field of the same name. When the service lookup throws
	   * CoreException, a new empty list is returned so the drop-down shows no entries instead of
	   * failing.
	   */
	  public List getAllPreferenceProfiles()
	  {
	    // Used only as the source method in the log record.
	    String methodName = "getAllPreferenceProfiles";
	    List allPreferenceProfiles = null;
	    PreferenceProfileService preferenceProfileService;
		try {
			preferenceProfileService = (PreferenceProfileService) ServiceManager.getService(Constants.PREFERENCE_PROFILE_SERVICE);
			allPreferenceProfiles = preferenceProfileService.getAllPreferenceProfiles();
		} catch (CoreException e) {
			logger.logp(Level.WARNING, CLASSNAME, methodName, "Error getting the preference profile service");
			return new ArrayList();
		}

		return allPreferenceProfiles;
	  }

	/**************************************************************************************************************/
	/* Bean used to hold whether a page is currently being added to the role                                      */
	/**************************************************************************************************************/
	private boolean addingPageToRole;

	/**************************************************************************************************************/
	/* Bean used to hold a node that is currently used to highlight a row in a page tree                          */
	/**************************************************************************************************************/
	private String currentNavigationNodeID;

  private RelatedTask[] relatedTasks = null;

  /*                                                                                                                */
  /*                                    END - Page Role Administration Task                                         */
  /*                                                                                                                */
  /******************************************************************************************************************/

	public RelatedTask[] getRelatedTasks() {
		// Returns the stored array itself, not a copy, so changes to its elements are seen by the
		// bean. Null until setRelatedTasks is called.
		return relatedTasks;
	}
	public void setRelatedTasks(RelatedTask[] relatedTasks) {
		this.relatedTasks = relatedTasks;
	}
	
	/**
   * @return Returns the allApplicationRoles.
   */
  public List getAllApplicationRoles()
  {
    return allApplicationRoles;
  }
  /**
   * @param allApplicationRoles The allApplicationRoles to set.
   */
  public void setAllApplicationRoles(List allApplicationRoles)
  {
    // The list reference is stored as given. The full list and the displayed list are separate
    // fields; setting one does not change the other.
    this.allApplicationRoles = allApplicationRoles;
  }
  
  /**
   * @return Returns the displayedApplicationRoles.
   */
  public List getDisplayedApplicationRoles()
  {
    return displayedApplicationRoles;
  }
  /**
   * @param displayedApplicationRoles The displayedApplicationRoles to set.
   */
  public void setDisplayedApplicationRoles(List displayedApplicationRoles)
  {
    // Holds only the rows the table shows; this bean does not derive it from allApplicationRoles.
    this.displayedApplicationRoles = displayedApplicationRoles;
  }

  /**
   * @return Returns the editedApplicationRole.
   */
  public ManageRolesVO getEditedApplicationRole()
  {
    return editedApplicationRole;
  }
  /**
   * @param editedApplicationRole The editedApplicationRole to set.
   */
  public void setEditedApplicationRole(ManageRolesVO editedApplicationRole)
  {
    // isCurrentNavigationNodeRoleMember reads the member tree of this value, so replacing it
    // changes that answer.
    this.editedApplicationRole = editedApplicationRole;
  }

  
  /**
   * @return Returns the allConsoleViews.
   */
  public List getAllConsoleViews()
  {
    return allConsoleViews;
  }
  /**
   * @param allConsoleViews The allConsoleViews to set.
   */
  public void setAllConsoleViews(List allConsoleViews)
  {
    this.allConsoleViews = allConsoleViews;
  }
  
  /**
   * @return Returns the displayedConsoleViews.
   */
  public List getDisplayedConsoleViews()
  {
    return displayedConsoleViews;
  }
  /**
   * @param displayedConsoleViews The displayedConsoleViews to set.
   */
  public void setDisplayedConsoleViews(List displayedConsoleViews)
  {
    this.displayedConsoleViews = displayedConsoleViews;
  }

  /**
   * @return Returns the consoleViewMembershipPaging.
   */
  public IPaging getConsoleViewMembershipPaging()
  {
    // Starts as a fresh PagingImpl, so this is non-null unless a caller passes null to the setter.
    return consoleViewMembershipPaging;
  }
  /**
   * @param consoleViewMembershipPaging The consoleViewMembershipPaging to set.
   */
  public void setConsoleViewMembershipPaging(IPaging consoleViewMembershipPaging)
  {
    this.consoleViewMembershipPaging = consoleViewMembershipPaging;
  }

	/**
	 * @return Returns the pageMembershipPaging.
	 */
	public IPaging getPageMembershipPaging()
	{
		// Starts as a fresh PagingImpl, so this is non-null unless the setter was given null.
		return pageMembershipPaging;
	}
	/**
	 * @param pageMembershipPaging The pageMembershipPaging to set.
	 */
	public void setPageMembershipPaging(IPaging pageMembershipPaging)
	{
		this.pageMembershipPaging = pageMembershipPaging;
	}

	/**
	 * @return Returns addingPageToRole.
	 */
	public boolean isAddingPageToRole()
	{
		return addingPageToRole;
	}

	/**
	 * @param addingPageToRole The addingPageToRole to set.
	 */
	public void setAddingPageToRole(boolean addingPageToRole)
	{
		// Plain flag; nothing in this bean resets it, so callers must clear it themselves.
		this.addingPageToRole = addingPageToRole;
	}

	/**
	 * @return Returns the pagesTreeRoot.
	 */
	public TreeNode getPagesTreeRoot()
	{
		return pagesTreeRoot;
	}
	/**
	 * @param pagesTreeRoot The pagesTreeRoot to set.
	 */
	public void setPagesTreeRoot(TreeNode pagesTreeRoot)
	{
		this.pagesTreeRoot = pagesTreeRoot;
	}

	/**
	 * @return Returns the currentNavigationNodeID.
	 */
	public String getCurrentNavigationNodeID()
	{
		return currentNavigationNodeID;
	}
	/**
	 * @param currentNavigationNodeID The currentNavigationNodeID to set.
	 */
	public void setCurrentNavigationNodeID(String currentNavigationNodeID)
	{
		// This is the ID that isCurrentNavigationNodeRoleMember looks up in the edited role's
		// member tree.
		this.currentNavigationNodeID = currentNavigationNodeID;
	}
	
	/**
	 * @return Returns whether the current navigation node is a member of the edited role.
	 */
	public boolean isCurrentNavigationNodeRoleMember()
	{
	  boolean rc = false;
	  // Requires editedApplicationRole to be set and its setNavigationNodeMembers to have run;
	  // otherwise the member tree is null and this throws NullPointerException. The member tree
	  // also holds every ancestor of a role page, so an ancestor added only to complete a branch
	  // counts as a member here.
	  if (this.editedApplicationRole.getNavigationNodeMembers().getNavigationNode(this.getCurrentNavigationNodeID()) != null) {
	    rc = true;
	  }
	  return rc;
	}

  /**
   * @return roleInEditMode
   */
  public boolean isRoleInEditMode()
  {
    return roleInEditMode;
  }
  /**
   * @param roleInEditMode The roleInEditMode to set.
   */
  public void setRoleInEditMode(boolean roleInEditMode)
  {
    // Plain flag; nothing in this bean ties it to editedApplicationRole.
    this.roleInEditMode = roleInEditMode;
  }
  
    /**
     * Defaults to false until setAdminUser is called.
     */
    private boolean isAdminUser;
    
    /**
     * @return isAdminUser
     */
    public boolean isAdminUser()
    {
      // With isAdminUser and setAdminUser the JavaBeans property is named adminUser.
      return isAdminUser;
    }

    /**
     * @param isAdminUser the isAdminUser to set
     */
    public void setAdminUser(boolean isAdminUser)
    {
      this.isAdminUser = isAdminUser;
    }    
  

/*                                                                                                                */
/*                                                                                                                */
/******************************************************************************************************************/
}
