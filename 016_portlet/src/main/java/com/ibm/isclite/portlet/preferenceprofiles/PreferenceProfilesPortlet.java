package com.ibm.isclite.portlet.preferenceprofiles;

import com.ibm.isc.datastore.DatastoreException;
import com.ibm.isc.datastore.exceptions.PreferenceProfileNotExistException;
import com.ibm.isc.datastore.exceptions.ProfileReferenceAlreadyAssignedException;
import com.ibm.isc.datastore.runtime.PreferenceProfile;
import com.ibm.isc.ha.runtime.RepositoryException;
import com.ibm.isc.wccm.approles.ApplicationRole;
import com.ibm.isclite.portlet.IValueObject;
import com.ibm.isclite.portlet.StatusMessage;
import com.ibm.isclite.portlet.manageroles.ManageRolesVO;
import com.ibm.isclite.portlet.util.PortletUtils;
import com.ibm.isclite.portlet.util.breadcrumbs.BreadcrumbImpl;
import com.ibm.isclite.portlet.util.breadcrumbs.BreadcrumbItem;
import com.ibm.isclite.portlet.util.breadcrumbs.IBreadcrumbs;
import com.ibm.isclite.portlet.util.relatedtasks.RelatedTaskManager;
import com.ibm.isclite.runtime.Constants;
import com.ibm.isclite.runtime.CoreException;
import com.ibm.isclite.service.ServiceManager;
import com.ibm.isclite.service.datastore.preferenceprofiles.ConsoleView;
import com.ibm.isclite.service.datastore.preferenceprofiles.ConsoleViewType;
import com.ibm.isclite.service.datastore.preferenceprofiles.NoSuchPreferenceProfileException;
import com.ibm.isclite.service.datastore.preferenceprofiles.PrefProfileExistException;
import com.ibm.isclite.service.datastore.preferenceprofiles.PreferenceProfileService;
import com.ibm.isclite.service.datastore.preferenceprofiles.PreferenceProfileServiceImpl;
import com.ibm.isclite.service.security.SecurityService;
import com.ibm.portal.help.EclipseHelp;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.portlet.ActionRequest;
import javax.portlet.ActionResponse;
import javax.portlet.GenericPortlet;
import javax.portlet.PortletConfig;
import javax.portlet.PortletException;
import javax.portlet.PortletRequest;
import javax.portlet.PortletResponse;
import javax.portlet.PortletSession;
import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;

/**
 * The portlet that creates and manages preference profiles.
 */
public class PreferenceProfilesPortlet extends GenericPortlet{

	private static Logger logger = Logger.getLogger(PreferenceProfilesPortlet.class.getName());
	private static final String CLASSNAME = PreferenceProfilesPortlet.class.getName();
	private PortletConfig config;
	
	@Override
	public void init(PortletConfig config) throws PortletException {
		super.init(config);
		this.config = config;
	}
	
	protected void doHelp(RenderRequest request, RenderResponse response) throws PortletException, IOException{
		String methodName = "doHelp(RenderRequest,RenderResponse)";
		logger.entering(CLASSNAME, methodName);		
		EclipseHelp.portletHelp(request, response, "com.ibm.isc.help/mg_prefs.html"); 
		logger.exiting(CLASSNAME, methodName);
	}	
	
	public void doView(RenderRequest request, RenderResponse response) throws PortletException, IOException {
		String methodName = "doView";
		// Set up the portlet bean, called the portlet master bean.
		PortletSession portletSession = request.getPortletSession();
		try {
			response.setContentType(request.getResponseContentType());
			if (portletSession.getAttribute("portletMasterBean") == null) {
				portletSession.setAttribute("portletMasterBean",createMasterBean(request, response));
			}
			// Set up the name of the page navigator JSP file that will be included.
			String pageNavigator = (String) portletSession.getAttribute("preferenceProfilesPageNavigator");
			
			// By default, always go to the launch page first.
			if (pageNavigator == null)
				pageNavigator = "/preferenceProfilesList.jsp";
			
			// editedPpVo in the session is the source of truth for the profile being edited. The
			// bean is re-synced from it on every render, and loadInitialViewState removes it, so
			// the list page renders with no edited profile.
			if (portletSession.getAttribute("editedPpVo") != null) {
				((PreferenceProfilesBean) portletSession.getAttribute("portletMasterBean")).setEditedPreferenceProfile((PreferenceProfileVO) portletSession.getAttribute("editedPpVo"));
			} else {
				((PreferenceProfilesBean) portletSession.getAttribute("portletMasterBean")).setEditedPreferenceProfile(null);
			}
			
			// The view prerequisites are loaded before the JSP is included, because the included
			// page renders with them.
			PortletUtils.loadViewPrerequisites(request);	
			// Determine the page navigator to be shown, based on what has been clicked on last.
			getPortletContext().getRequestDispatcher("/jsp/preferenceprofiles/" + pageNavigator).include(request, response);	
		} catch (Exception e) {
			if (logger.isLoggable(Level.SEVERE)){
				logger.logp(Level.SEVERE, CLASSNAME, methodName, e.getMessage(),e);
			}
			// Any failure during rendering is logged and rethrown as a PortletException. The exit
			// log line is then not written.
			throw new PortletException(e);
		}
		logger.exiting(CLASSNAME, methodName);		
	}

	public void processAction(ActionRequest request, ActionResponse response) throws PortletException {
		String methodName = "processAction()";
		logger.entering(CLASSNAME, methodName);
		createMasterBean(request, response);
		logger.exiting(CLASSNAME, methodName);
	}

	
	
	public PreferenceProfilesBean createMasterBean(PortletRequest request,PortletResponse response) {
		String methodName = "createMasterBean";
		PortletSession portletSession = request.getPortletSession();

		// Set up the portlet master bean with the same properties as the servlet master bean. Doing this will 
		// allow for centralized refresh.
		PreferenceProfilesBean masterBean = new PreferenceProfilesBean(request.getLocale());
		// A new bean is built and stored on every call, replacing any earlier one. doView only
		// calls this when no bean is in the session, while processAction rebuilds the bean on
		// every action.
		portletSession.setAttribute("portletMasterBean", masterBean);
		IBreadcrumbs breadcrumbs = null;

		if (portletSession.getAttribute("BreadcrumbKey") == null){
			 breadcrumbs = new BreadcrumbImpl();
		}
		else{
			 breadcrumbs = (BreadcrumbImpl)portletSession.getAttribute("BreadcrumbKey");
		}

		BreadcrumbItem breadcrumbItem = new BreadcrumbItem();
		ResourceBundle resourceBundle = ResourceBundle.getBundle("com.ibm.isclite.portlet.nl.PreferenceProfilesPortlet", request.getLocale());		

		ResourceBundle commonResourceBundle = PortletUtils.getCommonBundle(request.getLocale());

		//Get Related Tasks
		masterBean.setRelatedTasks(RelatedTaskManager.getInstance().getRelatedTasks("com.ibm.isclite.portlet.preferenceprofiles.page", request));
		
		//Open Related Task
		if(request.getParameter("iscRelatedTasks") != null){
			String relatedFolderID = request.getParameter("iscRelatedTasks");
			RelatedTaskManager.getInstance().openRelatedTask(relatedFolderID, config, request, response);
		}
		
		// Check the user submission
		//  - Determine how to process the form.
		String formName = request.getParameter("com.ibm.isclite.portlet.formName"); 

		// On the first call, load the initial view and return the master bean.
		if (formName == null) {
			loadInitialViewState(masterBean, request);
			breadcrumbItem.setTitle(resourceBundle.getString("isc.page.title"));
			breadcrumbs.clearBreadcrumbs();
			breadcrumbs.addBreadcrumb(breadcrumbItem);			
		}
		// From the main view with all the Preference Profiles
	    else if (formName.contains("com.ibm.isclite.PreferenceProfilesForm")) {
			// Fill in the view from the request content.
	    	saveInitialViewState(masterBean, request);
			if (request.getParameter("ppButtonNew") != null) {
				PreferenceProfileVO vo = new PreferenceProfileVO();

				// fill in the list of roles that need Access Control Lists. 
				masterBean.setProfileAccessControlList(new ArrayList(), true);
				// Set the new object as the edited VO.  
				masterBean.setEditedPreferenceProfile(vo);
				
				masterBean.setConsoleViews(vo.getConsoleViews());
				// Update the session state, everything is needed for the JSPs
				portletSession.setAttribute("editedPpVo", vo);
				portletSession.setAttribute("preferenceProfilesPageNavigator", "/NewOrEdit.jsp");

				
				// Remove an object being edited. Used in the JSPs to determine whether the action is 'add a profile' or 'edit a profile'
				portletSession.removeAttribute("EditMode");
				
				breadcrumbItem.setTitle(resourceBundle.getString("jsp.message.breadcrumbs.newpreferenceprofile"));
				breadcrumbs.addBreadcrumb(breadcrumbItem);
			} 
			else if (request.getParameter("ppProfileUniqueNameHiddenField") != null) {
				// User clicks the link icon to edit one profile in the table
				String profileName = request.getParameter("ppProfileUniqueNameHiddenField");
				PreferenceProfileVO editVO = null;					
				try {
					editVO = constructPreferenceProfileVO(request,profileName);
					masterBean.setEditedPreferenceProfile(editVO);
					portletSession.setAttribute("editedPpVo", editVO);
					// This captures the roles the profile had when editing began. Cancel restores
					// the access control list from this snapshot, and
					// getRolesWithoutPrefProfileRef offers these roles again.
					editVO.setInitialDefinedRoles(editVO.getAccessControlList());
					masterBean.setProfileAccessControlList(editVO.getAccessControlList(), editVO.isOnlyCommonViewsForRoles());
					PortletUtils.updatePagingSettings(request, masterBean.getProfileACLPaging(), editVO.getAccessControlList().size());
					masterBean.setConsoleViews(editVO.getConsoleViews());	        	
					portletSession.setAttribute("preferenceProfilesPageNavigator", "/NewOrEdit.jsp");
					//Set edit mode to true, so that validations can check if we are editting Profile
					portletSession.setAttribute("EditMode", "true");
					breadcrumbItem.setTitle(editVO.getTitle());
					breadcrumbs.addBreadcrumb(breadcrumbItem);
				} catch (NoSuchPreferenceProfileException ex) {
					PortletUtils.addStatusMessage(request, new StatusMessage(
							"com.ibm.isclite.portlet.nl.PreferenceProfilesPortlet", request.getLocale(),
							"jsp.message.error.notexist", 2));
					// If the profile was removed in the meantime, an error is shown and the list
					// is reloaded.
					loadInitialViewState(masterBean, request);
				}
			}
			// User clicks the Remove button to remove selected profiles
			else if (request.getParameter("iscAdminPortletsRemoveRow") != null ) {
				String[] toBeDeleted = request.getParameterValues("ppCheck");
				if (toBeDeleted!= null && toBeDeleted.length> 0){
					// The message key ends in "plural" when two or more profiles are selected, and
					// in "singular" for exactly one.
					String suffix = toBeDeleted.length > 1 ? "plural": "singular"; 
					PortletUtils.addStatusMessage(request, new StatusMessage(
							"com.ibm.isclite.portlet.nl.PreferenceProfilesPortlet",request.getLocale(), "jsp.message.confirm.delete.preferenceprofiles." + suffix,
							3));
					// The selected names are kept in the session between the Remove request and
					// the confirmation. They are read back by ButtonConfirm and dropped by either
					// ButtonConfirm or ButtonCancelConfirm.
					portletSession.setAttribute("mcrSelectedItems", toBeDeleted);
				}

				// Remove the edit mode session attribute
				portletSession.removeAttribute("EditMode");
				// Remove to avoid directly going to the profile editing page.
				portletSession.setAttribute("preferenceProfilesPageNavigator", "/preferenceProfilesList.jsp");				
				loadInitialViewState(masterBean, request);	
			}
			else if (request.getParameter("ButtonConfirm") != null) {
				// Get the all the profiles being selected
				String[] selectedProfiles = (String[]) portletSession.getAttribute("mcrSelectedItems");
				if (selectedProfiles!= null && selectedProfiles.length > 0){			
					try {
						deleteSelected(request, selectedProfiles);
					} catch (RepositoryException e) {
						PortletUtils.addStatusMessage(request, new StatusMessage(
							"com.ibm.isclite.portlet.nl.ISCAdminPortlets",
							request.getLocale(), e.getKey(),
							2));
						loadInitialViewState(masterBean, request);			
						// This returns before the breadcrumbs are stored and set on the bean. It
						// also leaves mcrSelectedItems and EditMode in the session and the
						// navigator unchanged.
						return masterBean;
					}
				}
				portletSession.removeAttribute("mcrSelectedItems");
				portletSession.removeAttribute("EditMode");
				portletSession.setAttribute("preferenceProfilesPageNavigator", "/preferenceProfilesList.jsp");
				loadInitialViewState(masterBean, request);
			}
			else if (request.getParameter("ButtonCancelConfirm") != null) {
				portletSession.removeAttribute("mcrSelectedItems");
				portletSession.removeAttribute("EditMode");
				portletSession.setAttribute("preferenceProfilesPageNavigator", "/preferenceProfilesList.jsp");
				loadInitialViewState(masterBean, request);
			}
	    }
		// From the new or edit Preference Profile view
		else if (formName.contains("com.ibm.isclite.PreferenceProfileNewOrEditForm")) {

			if (request.getParameter("ButtonADD") != null) {
				// Save data from the request. The checkboxes are not issued if no option is 
				// selected. This prevents from starting an edit from scratch. There must be 
				// a way to restore the status of the checkboxes or remember the current
				// status between requests.
				saveViewState(masterBean, request);

				//Determine what roles we need
				List<ManageRolesVO> listVOs = getAvailableApplicationRoles(request, (PreferenceProfileVO) portletSession.getAttribute("editedPpVo"));
				masterBean.setAvailableApplicationRoles(listVOs);
				PortletUtils.updatePagingSettings(request, masterBean.getAvailableApplicationRoles().size());
				masterBean.setEditingItemTypeName(commonResourceBundle.getString("jsp.messages.availableroles.preferenceprofile.editing"));
				
				// Set the next page navigator to select roles
				// The user may select one single role or more than one role at the time.
				portletSession.setAttribute("preferenceProfilesPageNavigator", "../selectAppRoles.jsp");
				breadcrumbItem.setTitle(resourceBundle.getString("jsp.message.breadcrumbs.addroles"));
				breadcrumbs.addBreadcrumb(breadcrumbItem);
			} 
			// Process remove operation to remove a role from this profile.
			else
				if (request.getParameter("iscAdminPortletsRemoveRow") != null) {

					// Retrieve the VO object from the holder to edit.
					saveViewState(masterBean, request);
					PreferenceProfileVO editedPreferenceProfileVO = (PreferenceProfileVO) portletSession.getAttribute("editedPpVo");
					// Retrieve the selected ACL applicationRoles being removed
					String[] rolesToBeRemoved = request.getParameterValues("ppACLCheckBox"); 
					// The VO's role set is changed in place and then written back through
					// addAllApplicationRole, so the access control list reflects the removals. A
					// missing checkbox parameter removes nothing.
					Set<String> applicationRoles = editedPreferenceProfileVO.getApplicationRoles();
					if (logger.isLoggable(Level.FINEST)){
						logger.logp(Level.FINEST, CLASSNAME, methodName, "The VO has these application roles in its access control list: " + applicationRoles);
					}
					if (rolesToBeRemoved != null) {
						for (int i = 0; i < rolesToBeRemoved.length; i++) {
							applicationRoles.remove(rolesToBeRemoved[i]);
							if (logger.isLoggable(Level.FINEST)){
								logger.logp(Level.FINEST, CLASSNAME, methodName, "Removing the application role from the access control list: " + rolesToBeRemoved[i]);
							}
						}
					}
					editedPreferenceProfileVO.addAllApplicationRole(applicationRoles);
					masterBean.setProfileAccessControlList(editedPreferenceProfileVO.getAccessControlList(), editedPreferenceProfileVO.isOnlyCommonViewsForRoles());			
					PortletUtils.updatePagingSettings(request, masterBean.getProfileACLPaging(), editedPreferenceProfileVO.getAccessControlList().size());					
					loadViewState(masterBean, request);
					portletSession.setAttribute("preferenceProfilesPageNavigator","/NewOrEdit.jsp");
				} 
				// When the editing is cancelled, return back to the list of profiles.
				else if (request.getParameter("ButtonCancel") != null) {
					// Reset editedVO if editting a profile. 
					PreferenceProfileVO vo = (PreferenceProfileVO) portletSession.getAttribute("editedPpVo");
					if (vo != null){
						// LinkedHashSet keeps the roles in the order they were first defined, and
						// duplicate names collapse to one entry.
						Set<String> applicationRoles = new LinkedHashSet<String>();
						@SuppressWarnings("unchecked")
						Iterator<String> iterator = vo.getInitialDefinedRoles().iterator();
						while (iterator.hasNext()) {
							String element = (String) iterator.next();
							applicationRoles.add(element);						
						}
						vo.addAllApplicationRole(applicationRoles);
					}
					loadInitialViewState(masterBean, request);
					portletSession.setAttribute("preferenceProfilesPageNavigator", "/preferenceProfilesList.jsp");
					// Cancel drops the trail entry pushed when New or Edit was opened.
					breadcrumbs.removeBreadcrumb();
				} 	
				// the generation of the new profile, can only be done if all data
				// provided is valid. Show the user the reasons for discarding the 
				// selection if there is any kind of conflict.
				else if (request.getParameter("ButtonOK") != null) {
					saveViewState(masterBean, request);
					// Edit mode is known only by the presence of the EditMode attribute. It is set
					// when an existing profile is opened and removed when New is chosen or the
					// flow ends.
					boolean editingMode = (portletSession.getAttribute("EditMode") != null);
					if (validatePreferenceProfile(request, masterBean, editingMode)) {
						try {
							insertData(masterBean, request, true);
							loadInitialViewState(masterBean, request);
							portletSession.removeAttribute("EditMode");
							//Process Success messages
							if(editingMode){
								PortletUtils.addStatusMessage(request, new StatusMessage(
										"com.ibm.isclite.portlet.nl.PreferenceProfilesPortlet",
										request.getLocale(), "jsp.message.success.profileedit",
										0));
							}
							else{
								PortletUtils.addStatusMessage(request, new StatusMessage(
										"com.ibm.isclite.portlet.nl.PreferenceProfilesPortlet",
										request.getLocale(), "jsp.message.success.profilecreate",
										0));
							}															
							portletSession.setAttribute("preferenceProfilesPageNavigator", "/preferenceProfilesList.jsp");
							// On success the edit entry is popped, and the list page is shown with
							// a success message.
							breadcrumbs.removeBreadcrumb();
						} catch (PrefProfileExistException e) {
							// No status message is added for this exception; it is only logged,
							// and the form is shown again with the entered data.
							logger.logp(Level.WARNING, CLASSNAME, methodName,"Custom Exception :" + e.getMessage());
							loadViewState(masterBean, request);
						} catch (ProfileReferenceAlreadyAssignedException prpre) {
							PortletUtils.addStatusMessage(request, new StatusMessage(
									"com.ibm.isclite.portlet.nl.PreferenceProfilesPortlet",
									request.getLocale(), "jsp.message.error.preferenceprofilewithsucharolealreadyexists",
									2));
							loadViewState(masterBean, request);
						} catch (RepositoryException e) {
							PortletUtils.addStatusMessage(request, new StatusMessage(
									"com.ibm.isclite.portlet.nl.ISCAdminPortlets",
									request.getLocale(), e.getKey(),
									2));
						}
					} else {
						loadViewState(masterBean, request);
					}		
				}

		}// From the role selection view
		else if (formName.contains("com.ibm.isclite.CommonFormChooseRoles")) {
			// Process the role adds to the Access Control List.
			if (request.getParameter("ButtonADD") != null) {
				String selectedTable = request.getParameter("adminTableStatePrefixcommonFormChooseRolesACLTable");
				request.getPortletSession().setAttribute("commonFormChooseRolesACLTable", selectedTable);
				// The add Button is just added to the list of application roles. 
				// the operation does not store to the Preference Profile.

				// Retrieve the VO object from the holder to edit.
				PreferenceProfileVO editedPreferenceProfileVO = (PreferenceProfileVO) portletSession.getAttribute("editedPpVo");
				// Retrieve the selected Access Control Lists being added
				String[] rolesToBeAdded = request.getParameterValues("rolesSelectedList"); 
				// The selected roles are added to the set and written back to the VO. Nothing is
				// stored in the repository until ButtonOK on the edit form. Adding a role that is
				// already present has no effect on the set.
				Set<String> applicationRoles = editedPreferenceProfileVO.getApplicationRoles();
				if (logger.isLoggable(Level.FINEST)){
					logger.logp(Level.FINEST, CLASSNAME, methodName, "The VO has these application roles in its access control list: " + applicationRoles);
				}
				if (rolesToBeAdded!= null) {
					for (int i=0; i<rolesToBeAdded.length; i++){
						applicationRoles.add(rolesToBeAdded[i]);
						if (logger.isLoggable(Level.FINEST)){
							logger.logp(Level.FINEST, CLASSNAME, methodName, "Updating the access control list with the application role: " + rolesToBeAdded[i]);
						}
					}
				}
				editedPreferenceProfileVO.addAllApplicationRole(applicationRoles);
				masterBean.setProfileAccessControlList(editedPreferenceProfileVO.getAccessControlList(), editedPreferenceProfileVO.isOnlyCommonViewsForRoles());
				// Paging is sized from the role set after the additions, which is the same count
				// the access control list was rebuilt from.
				PortletUtils.updatePagingSettings(request, masterBean.getProfileACLPaging(), applicationRoles.size());
				loadViewState(masterBean, request);				
				portletSession.setAttribute("preferenceProfilesPageNavigator","/NewOrEdit.jsp");
				// The entry pushed when role selection was opened is removed, returning the trail
				// to the edit page.
				breadcrumbs.removeBreadcrumb();
				// Notify the user about the need of adding Admin roles, if the admin roles are
				// being added.
				if (editedPreferenceProfileVO.isAdminRolesGranted()){
					PortletUtils.addStatusMessage(request, new StatusMessage(
							"com.ibm.isclite.portlet.nl.PreferenceProfilesPortlet",
							request.getLocale(), "jsp.message.warning.alltasksrequiredforadmins",
							0));
				}			
			} else if (request.getParameter("ButtonCancel") != null) {
				String selectedTable = request.getParameter("adminTableStatePrefixcommonFormChooseRolesACLTable");
				request.getPortletSession().setAttribute("commonFormChooseRolesACLTable", selectedTable);
				// The cancel Button is not added to the list of application roles. 
				// the operation does not store to the Preference Profile.
				loadViewState(masterBean, request); 
				portletSession.setAttribute("preferenceProfilesPageNavigator", "/NewOrEdit.jsp");
				breadcrumbs.removeBreadcrumb();
			}
		}		
		
		// The trail is stored back in the session so the next request continues it.
		portletSession.setAttribute("BreadcrumbKey", breadcrumbs);
		masterBean.setBreadcrumbs(breadcrumbs.getBreadcrumbs());
		return masterBean;
	}
	

	private void saveViewState(PreferenceProfilesBean masterBean, PortletRequest request){
		// This expects editedPpVo to be in the session. It is put there when New or an edit link
		// is chosen.
		String methodName = "saveViewState";
		// Retrieve the VO object from the holder to edit.
		PortletSession portletSession = request.getPortletSession();
		PreferenceProfileVO editedPreferenceProfileVO = (PreferenceProfileVO) portletSession.getAttribute("editedPpVo");			
		String profileName = request.getParameter("profileName");			
		String legendState = request.getParameter("ppLegendRadioList");

		String defaultViewId = request.getParameter("ppViewsDropDownList"); 
		//update default view
		if (defaultViewId != null){
			// The values "0" and "-1" both map to the empty id, and an absent parameter does too.
			// validatePreferenceProfile treats the empty id as no default view.
			if (defaultViewId.equals("0") || defaultViewId.equals("-1")){
				// Not Available
				defaultViewId = ""; 
			}
			editedPreferenceProfileVO.setDefaultViewId(defaultViewId);
		}
		else{
			editedPreferenceProfileVO.setDefaultViewId("");				
		}
		
		boolean navTreeExpanded = false;
		// Only the exact value "expanded" marks the navigation tree as expanded. A missing value
		// or any other value leaves it collapsed.
		if (legendState != null){
			if (legendState.equals("expanded")){
				navTreeExpanded = true;
			}
		}		
		
		editedPreferenceProfileVO.setConsoleViews(getConsoleViews(request));

		editedPreferenceProfileVO.setTitle(profileName);
		editedPreferenceProfileVO.setNavTreeExpanded(navTreeExpanded);
		// The pattern is year/month/day with a 24-hour time. A new formatter is built per call
		// because SimpleDateFormat is not thread-safe.
		DateFormat df = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
		Date currentDate = new Date();
		// The creation date is stamped only when creating; editing keeps the stored value. The
		// update date is refreshed on every save of the view state.
		if (portletSession.getAttribute("EditMode")==null){
			editedPreferenceProfileVO.setDateCreated(df.format(currentDate));
		}
		editedPreferenceProfileVO.setDateUpdated(df.format(currentDate));

		// Remember whether the role membership section is expanded
		String sectionId = request.getParameter("com.ibm.isclite.portlet.formName").replace("com.ibm.isclite.PreferenceProfileNewOrEditForm", "");
		editedPreferenceProfileVO.setRoleSectionExpanded(Boolean.parseBoolean(request.getParameter("mcrPrefixCollapsableSection"+sectionId+"mcrRoleMembershipSection")));

		String selectedTable = request.getParameter("adminTableStatePrefixpreferenceProfilesACLTable");
		request.getPortletSession().setAttribute("preferenceProfilesACLTable", selectedTable);
		
		masterBean.setEditedPreferenceProfile(editedPreferenceProfileVO);	
		if (logger.isLoggable(Level.FINE)){
			logger.logp(Level.FINE, CLASSNAME, methodName, "Getting data " + editedPreferenceProfileVO.toString());
		}							
	}


	private void loadViewState(PreferenceProfilesBean masterBean, PortletRequest request) {
		// Retrieve the VO object from the holder to edit.
		PortletSession portletSession = request.getPortletSession();
		PreferenceProfileVO editedPreferenceProfileVO = (PreferenceProfileVO) portletSession.getAttribute("editedPpVo");
		// Set up the edited vo in the master bean
		masterBean.setEditedPreferenceProfile(editedPreferenceProfileVO);

		// Set up the new status for the console views
		masterBean.setConsoleViews(editedPreferenceProfileVO.getConsoleViews());

		List<ManageRolesVO> listVOs = getAvailableApplicationRoles(request, editedPreferenceProfileVO);	

		// These will be sent to the form so the user can control the adding of new roles
		masterBean.setAvailableApplicationRoles(listVOs);
		// Fill in the access control Lists with the new values
		masterBean.setProfileAccessControlList(editedPreferenceProfileVO.getAccessControlList(), editedPreferenceProfileVO.isOnlyCommonViewsForRoles());
		// Update the paging.
		PortletUtils.updatePagingSettings(request, masterBean.getProfileACLPaging(), masterBean.getProfileAccessControlList().size());
	}



	private void loadInitialViewState(PreferenceProfilesBean masterBean, PortletRequest request) {
		// Fill in the view with all the preference profiles
		masterBean.setAllPreferenceProfiles(getAllPreferenceProfiles(request));
		PortletUtils.updatePagingSettings(request, masterBean.getPaging(), masterBean.getAllPreferenceProfiles().size());		
		// Set the edited PreferenceProfile to null and remove it from the session.
		masterBean.setEditedPreferenceProfile(null);
		// Removing editedPpVo ends the edit session. The next render will show no edited profile.
		request.getPortletSession().removeAttribute("editedPpVo");
	}
	
	private void saveInitialViewState(PreferenceProfilesBean masterBean, PortletRequest request){
		String selectedTable = request.getParameter("adminTableStatePrefixpreferenceProfilesTable");
		request.getPortletSession().setAttribute("preferenceProfilesTable", selectedTable);	
	}

	/**
	 * This returns one ConsoleView per known view type, in the order of getAllConsoleViews, marked
	 * checked when its id was submitted. Unchecked boxes are not posted, so a null array means
	 * every view is unchecked.
	 */
	private Set getConsoleViews(PortletRequest request){		
		String[] checkedViews = request.getParameterValues("ppConsoleViewTypes");
		List<ConsoleViewType> allViews = ConsoleViewType.getAllConsoleViews();
		Set<ConsoleView> consoleViews = new LinkedHashSet<ConsoleView>();
		if (checkedViews != null){
			Iterator<ConsoleViewType> i = allViews.iterator();
			while (i.hasNext()) {
				boolean checked = false;
				ConsoleViewType consoleViewType = (ConsoleViewType) i
						.next();
				for (int j = 0; j < checkedViews.length; j++) {
					String checkedViewId = checkedViews[j];
					if (checkedViewId.equals(consoleViewType.getId())){
						checked = true;
						break;
					}
				}
				consoleViews.add(new ConsoleView(consoleViewType, checked));
			}	
		}
		else{
			Iterator<ConsoleViewType> i = allViews.iterator();
			while (i.hasNext()) {
				ConsoleViewType consoleViewType = (ConsoleViewType) i
						.next();
				consoleViews.add(new ConsoleView(consoleViewType, false));
			}	

		}
		return consoleViews;
	}

	/**
	 * Returns a list of VO objects representing the preference profiles.
	 * @param request the portlet request.
	 * @return a list of VO objects representing the preference profiles.
	 */
	private List getAllPreferenceProfiles(PortletRequest request){
		String methodName = "getAllPreferenceProfiles(PortletRequest request, PortletResponse resposne)";
		logger.entering(CLASSNAME, methodName);		
		List<PreferenceProfileVO> listVOs = new ArrayList<PreferenceProfileVO>();
		PreferenceProfileService prefProfileService = null;
		try {
			prefProfileService = (PreferenceProfileService) com.ibm.isclite.service.ServiceManager
			.getService(Constants.PREFERENCE_PROFILE_SERVICE);	
			List<PreferenceProfile> prefProfiles = prefProfileService.getAllPreferenceProfiles();
			// The service's list is copied while its monitor is held. Any code that changes the
			// list under the same lock cannot interleave with this iteration.
			synchronized(prefProfiles){
				for (Iterator<PreferenceProfile> iter = prefProfiles.iterator(); iter
						.hasNext();) {
					PreferenceProfile element = (PreferenceProfile) iter
							.next();
					listVOs.add(new PreferenceProfileVO(element));
				}					
			}
		} catch (CoreException e1) {
			logger.logp(Level.WARNING,CLASSNAME,methodName,"Exception while initializing PreferenceProfileService. Cannot retrieve preference profiles" ,e1);
		}
		if (logger.isLoggable(Level.FINEST)){
			logger.logp(Level.FINEST, CLASSNAME, methodName, "returning all preference profiles: " + listVOs);
		}
		logger.exiting(CLASSNAME, methodName);		
		return listVOs;
	}
	

	/**
	 * A profile that no longer exists is logged and skipped, so the remaining names are still
	 * removed. A RepositoryException stops at that name and propagates to the caller.
	 */
	private void deleteSelected(PortletRequest request, String[] profileNames) throws RepositoryException{
		String methodName = "deleteSelected";
		logger.entering(CLASSNAME, methodName);

		PreferenceProfileService preferenceProfileService = null;
		try {
			preferenceProfileService = (PreferenceProfileService) com.ibm.isclite.service.ServiceManager
				.getService(Constants.PREFERENCE_PROFILE_SERVICE);			
		} catch (CoreException e) {
			logger.logp(Level.WARNING,CLASSNAME, methodName,"Exception retrieving PreferenceProfileService.. " + e.getMessage());
			throw new RepositoryException("jsp.message.error.repository.write", e);
		}
		String sessionID = request.getPortletSession().getId();	
		for(int i = 0; i < profileNames.length; i++) {
	        try {
	        	preferenceProfileService.removePreferenceProfile(profileNames[i], sessionID);
	        } catch (PreferenceProfileNotExistException e) {
	            logger.logp(Level.WARNING, CLASSNAME, methodName, "Exception while removing the preference profile: "+e);
	        }
		}	
	}
	

	/**
	 * Create a new PreferenceProfile entry.
	 * 
	 * @throws PrefProfileExistException
	 * @throws ProfileReferenceAlreadyAssignedException
	 * @throws RepositoryException 
	 */
	private void insertData(PreferenceProfilesBean masterBean, PortletRequest request, boolean updatePage) throws PrefProfileExistException, ProfileReferenceAlreadyAssignedException, RepositoryException {
		String methodName = "insertData";
		logger.entering(CLASSNAME, methodName);	
		// retrieve the VO being edited.
		PreferenceProfileVO preferenceProfileVO = masterBean.getEditedPreferenceProfile();

		String profileName = preferenceProfileVO.getUniqueName();
		
		PreferenceProfileService prefProfileService = null;
		try {
			prefProfileService = (PreferenceProfileService) ServiceManager.getService(Constants.PREFERENCE_PROFILE_SERVICE);	
			String sessionId = request.getPortletSession().getId();
			ArrayList accessControlList = new ArrayList();
			accessControlList.add(preferenceProfileVO.getUniqueName());			
			// The same update call is used for both a new profile and an edited one.
			prefProfileService.updatePreferenceProfile(preferenceProfileVO.convertToPreferenceProfile(), sessionId);
		} catch (CoreException e) {
			logger.logp(Level.WARNING, CLASSNAME, methodName, "Exception retrieving PreferenceProfileService.. " + e.getMessage());
			throw new RepositoryException("jsp.message.error.repository.write", e);
		}		 	
	    logger.logp(Level.FINEST, CLASSNAME, methodName, "Creating the profile with uniqueName "+profileName);
	    
	    if (logger.isLoggable(Level.FINE)){
	    	logger.logp(Level.FINE, CLASSNAME, methodName, "Creating preference profile:" + profileName);
	    }
	}

	private PreferenceProfileVO constructPreferenceProfileVO(PortletRequest request, String profileName) throws NoSuchPreferenceProfileException {
		String methodName = "constructPreferenceProfileVO";
		PreferenceProfileVO preferenceProfileVO = null;
		PreferenceProfileServiceImpl prefProfilesService = null;
		try {
			// This cast requires the registered service to be the implementation class.
			prefProfilesService = (PreferenceProfileServiceImpl) ServiceManager.getService(Constants.PREFERENCE_PROFILE_SERVICE);	
		} catch (CoreException e1) {
			logger.logp(Level.WARNING, CLASSNAME, methodName,"Exception while getting instantiating the PreferenceProfileService.. " + e1.getMessage()); 
		}	
		PreferenceProfile preferenceProfile = prefProfilesService.getPreferenceProfile(profileName);
		preferenceProfileVO = new PreferenceProfileVO(preferenceProfile);
		return preferenceProfileVO;
	}



	/**
	 * A role is offered only when it is not already in the edited profile and also appears in the
	 * list from getRolesWithoutPrefProfileRef. If the roles cannot be read, the list is empty.
	 * editedVO must be a PreferenceProfileVO.
	 */
	private List<ManageRolesVO> getAvailableApplicationRoles(PortletRequest request , IValueObject editedVO) {
		String methodName = " getAllApplicationRoles(PortletRequest request, PortletResponse resposne)";
		logger.entering(CLASSNAME, methodName);
		logger.logp(Level.FINEST, CLASSNAME, methodName, "entering get all app roles");
		List<ManageRolesVO> listVOs = new ArrayList<ManageRolesVO>();
		SecurityService securityService = null;
		try {
			securityService = (SecurityService) ServiceManager.getService("com.ibm.isclite.service.security.SecurityService");
		} catch (CoreException e1) {
			logger.logp(Level.WARNING, CLASSNAME, methodName, "Exception while initializng SecurityService.. " + e1.getMessage());
		}
		List<ApplicationRole> appRoles = null;
		
		try {
			appRoles = (List<ApplicationRole>) securityService.getAppRoles(request.getPortletSession().getId());
		} catch (DatastoreException e) {
			logger.logp(Level.WARNING, CLASSNAME, methodName, "Exception while getting all aplication roles from SecurityService.. " + e.getMessage());
			appRoles = new ArrayList<ApplicationRole>();
		}
		
		List<String> rolesWithoutPrefProfileRef = getRolesWithoutPrefProfileRef(editedVO);
		
		Set<String> ignoreList = ((PreferenceProfileVO) editedVO).getApplicationRoles();
		for (ApplicationRole role : appRoles) {
			if ((!ignoreList.contains(role.getUniqueName())&&rolesWithoutPrefProfileRef.contains(role.getUniqueName()))){
				listVOs.add(new ManageRolesVO(role, request.getPortletSession().getId()));
			}
			else{
				logger.logp(Level.FINEST, CLASSNAME, methodName, "The role " + role.getUniqueName() + " is already defined for that profile, skipping it..");
			}
		}
		logger.logp(Level.FINEST, CLASSNAME, methodName, "returning all app roles except those alredy defined for the object editeed: " + listVOs);
		logger.exiting(CLASSNAME, methodName);

		return listVOs;
	}

	
	private List<String> getRolesWithoutPrefProfileRef(IValueObject object){
		String methodName = "getRolesWithoutPrefProfileRef";
		PreferenceProfileService ppService = null;
		
		try {
			ppService = (PreferenceProfileService) ServiceManager.getService(Constants.PREFERENCE_PROFILE_SERVICE);
		} catch (CoreException e) {
			logger.logp(Level.WARNING, CLASSNAME, methodName, "Exception while getting instantiating the PreferenceProfileService.. " + e.getMessage());			
		}
		// The list returned by the service gets this profile's own roles appended to it.
		List<String> rolesWithoutRefs = ppService.getAppRolesWithoutPrefProfileRef();

		// Stage two, add the roles initially defined for this object that are not
		// already assigned, so they can be selected again.
		Iterator i = object.getInitialDefinedRoles().iterator();
		while (i.hasNext()) {
			String role = (String) i.next();
			if (!object.getAlreadyAssignedRoles().contains(role)){
				rolesWithoutRefs.add(role);
			}
		}
		return rolesWithoutRefs;
	}

	/**
	 * Verify that the new preference profile is ready to be saved. The fields
	 * that will be checked are:
	 * <ul>
	 * <li>User-readable name: cannot be null or empty.
	 * <li>When not editing, the name cannot exist in the repository.
	 * <li>If all tasks are not selected the default view cannot be not available.
	 * </ul>
	 * @param request the portlet request.
	 * @param masterBean the bean holding the edited profile.
	 * @param editMode whether an existing profile is being edited.
	 * @return true if the profile is valid, false otherwise.
	 */
	private boolean validatePreferenceProfile(PortletRequest request, PreferenceProfilesBean masterBean, boolean editMode){

		PreferenceProfileVO ppVO = masterBean.getEditedPreferenceProfile();
		// All the checks run, so several error messages can be added in one pass.
		boolean success = true;

		// Get the user-readable name
		String userReadableName = ppVO.getTitle();		
		if(userReadableName!= null){
			userReadableName = userReadableName.trim();
		}
		
		// The check is made on the trimmed name, so a name made only of blanks counts as empty.
		if (userReadableName == null || userReadableName.equals("")){
			PortletUtils.addStatusMessage(request, new StatusMessage("com.ibm.isclite.portlet.nl.PreferenceProfilesPortlet",
					request.getLocale(), "jsp.message.error.emptyprofilename", 2));
			success = false;
		}

		// Duplicate names are checked only when creating. The comparison is exact and
		// case-sensitive against each stored title, using the trimmed name.
		if (!editMode){
			//Check if the entered name exists in the repository already
			List<PreferenceProfileVO> existingProfiles = getAllPreferenceProfiles(request);
			Iterator i = existingProfiles.iterator();
			while (i.hasNext()) {
				PreferenceProfileVO elementVO = (PreferenceProfileVO) i
						.next();
				if (elementVO.getTitle().equals(userReadableName)){
					PortletUtils.addStatusMessage(request, new StatusMessage("com.ibm.isclite.portlet.nl.PreferenceProfilesPortlet",
							request.getLocale(), "jsp.message.error.profileexists", 2));
					success = false;
					break;
				}			
			}		
		}
		//If the All tasks are not enabled then we must have a custom View.
		Set<ConsoleView> consoleViews = ppVO.getConsoleViews();
		ConsoleViewType allTasksConsoleType = null;
		Iterator<ConsoleView> it = consoleViews.iterator();
		while (it.hasNext()) {
			ConsoleView element = (ConsoleView)it.next();
			if (element.isChecked() && element.getConsoleViewType().equals(ConsoleViewType.ALL_TASKS)){
				allTasksConsoleType =  element.getConsoleViewType(); 
			}				
		}

		// If All tasks is unchecked, a default view must be chosen. The empty id is what
		// saveViewState stores for "not available".
		if (allTasksConsoleType == null && ppVO.getDefaultViewId().equals("")){
			PortletUtils.addStatusMessage(request, new StatusMessage("com.ibm.isclite.portlet.nl.PreferenceProfilesPortlet",
					request.getLocale(), "jsp.message.error.customviewslack", 2));
			success = false;			
		}		

		// The trimmed title is written back only when every check passes. Otherwise the user's
		// input is kept as entered so the form can redisplay it.
		if (success){
			ppVO.setTitle(userReadableName);	
		}
				
		return success;
	}
}
