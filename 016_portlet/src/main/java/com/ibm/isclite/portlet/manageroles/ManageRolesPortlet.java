/*
 * Lets a console user list, create, edit and delete application roles, and choose the console
 * views, navigation pages and preference profile that each role grants. Each action request goes
 * through processAction to createMasterBean, which builds a fresh ManageRolesBean, picks a branch
 * from the submitted form name and button parameter, changes the role being edited (kept in the
 * session as "editedMrVo") and stores the JSP to show next under "manageRolesPageNavigator".
 * doView then reads that session key, falls back to the role listing, puts the edited role back on
 * the master bean and includes the JSP under /jsp/manageroles. Roles come from the security
 * service, views from the category service, and pages from the navigation tree held in the
 * navigation service's session for the same portlet session id.
 */
package com.ibm.isclite.portlet.manageroles;

import com.ibm.isc.datastore.DatastoreException;
import com.ibm.isc.datastore.exceptions.RoleAlreadyExistsException;
import com.ibm.isc.datastore.exceptions.RoleCaseMismatchException;
import com.ibm.isc.datastore.exceptions.RoleInvalidNameException;
import com.ibm.isc.datastore.runtime.Category;
import com.ibm.isc.datastore.runtime.NavigationNode;
import com.ibm.isc.datastore.runtime.NavigationTree;
import com.ibm.isc.datastore.runtime.ResourceType;
import com.ibm.isc.datastore.runtime.RoleType;
import com.ibm.isc.ha.runtime.RepositoryException;
import com.ibm.isc.wccm.approles.ApplicationRole;
import com.ibm.isclite.common.util.TitleUtil;
import com.ibm.isclite.portlet.StatusMessage;
import com.ibm.isclite.portlet.managepages.PageVO;
import com.ibm.isclite.portlet.manageviews.ViewVO;
import com.ibm.isclite.portlet.util.PortletUtils;
import com.ibm.isclite.portlet.util.breadcrumbs.BreadcrumbImpl;
import com.ibm.isclite.portlet.util.breadcrumbs.BreadcrumbItem;
import com.ibm.isclite.portlet.util.breadcrumbs.IBreadcrumbs;
import com.ibm.isclite.portlet.util.relatedtasks.RelatedTaskManager;
import com.ibm.isclite.runtime.ConsoleViewActionSet;
import com.ibm.isclite.runtime.Constants;
import com.ibm.isclite.runtime.CoreException;
import com.ibm.isclite.runtime.NavigationNodeActionSet;
import com.ibm.isclite.service.ServiceManager;
import com.ibm.isclite.service.datastore.categories.CategoryService;
import com.ibm.isclite.service.datastore.navigation.NavigationService;
import com.ibm.isclite.service.security.SecurityService;
import com.ibm.portal.help.EclipseHelp;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;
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
import javax.servlet.http.HttpSession;

/**
 * This portlet provides the forms and processing to manage application roles
 * assigned to the consoles.
 */
public class ManageRolesPortlet extends GenericPortlet {

	private final static Logger logger = Logger.getLogger(ManageRolesPortlet.class.getName());
	/**
	 * Used as the class name in every log call, and also as the lock object in createMasterBean.
	 * Because it is a static String, all instances and sessions of this portlet share that one
	 * lock.
	 */
	static private final String CLASSNAME = ManageRolesPortlet.class.getName();
	/**
	 * Kept from init so createMasterBean can pass it to RelatedTaskManager.openRelatedTask when a
	 * related task is chosen.
	 */
	private PortletConfig config;

	/**
	 * Portlet initializer.
	 */
	@Override
	public void init(PortletConfig config) throws PortletException {
		// The superclass must be initialised first so that getPortletContext, which doView uses to
		// find the JSP dispatcher, works.
		super.init(config);
		this.config = config;
	}

	/**
	 * Help mode only forwards to the help helper with the role-management help topic and writes
	 * nothing else to the response.
	 */
	@Override
	protected void doHelp(RenderRequest request, RenderResponse response) throws PortletException, IOException {
		String METHOD_NAME = "doHelp(RenderRequest,RenderResponse)";
		logger.entering(CLASSNAME, METHOD_NAME);
		EclipseHelp.portletHelp(request, response, "com.ibm.isc.help/mg_roles.html");
		logger.exiting(CLASSNAME, METHOD_NAME);
	}

	/**
	 * The doView method of the portlet. Includes the JSP page selected for the
	 * current state of the portlet.
	 */
	@Override
	public void doView(RenderRequest request, RenderResponse response) throws PortletException, IOException {

		String METHOD_NAME = "doView";

		// The portlet session carries all state between the action phase and this render: the
		// master bean, the page to show, the edited role and the one-shot edit flag.
		PortletSession session = request.getPortletSession();

		try {

			// The content type has to be set before the JSP include writes any output.
			response.setContentType(request.getResponseContentType());

			String page = null;

			// The answer is cached in the session after the first check. When security is off, no
			// bean is built and the enable-security page is shown instead.
			if(isSecurityEnabled(session)) {

				// Create the master bean if it does not exist yet.
				if (session.getAttribute("portletMasterBean") == null)
				{
					// On the first render of a session no action has run yet. With no form name,
					// createMasterBean loads the role listing into the new bean, so the default
					// page below has data.
					createMasterBean(request, response);
				}

				// First we get the proper page to display.
				page = (String) session.getAttribute("manageRolesPageNavigator");

				// If no page is set, then we supply the default.
				if (page == null)
				{
					page = "/allRoles.jsp";
					// The admin flag is refreshed on the master bean that was just created or
					// found above.
					checkIsRoleAdmin(request);
				}

				// The edit flag is copied from the session into this request and then removed. The
				// JSP sees it for one render only, and a later render without a new action gets no
				// value.
				if(session.getAttribute("mrParamEditDisabled") != null)
					request.setAttribute("mrParamEditDisabled", session.getAttribute("mrParamEditDisabled"));
				session.removeAttribute("mrParamEditDisabled");

				// The edited role is taken from the session, where it was stored
				// when the data was saved.
				if (session.getAttribute("editedMrVo") != null)
					((ManageRolesBean) session.getAttribute("portletMasterBean")).setEditedApplicationRole(
							(ManageRolesVO) session.getAttribute("editedMrVo"));
				else
					((ManageRolesBean) session.getAttribute("portletMasterBean")).setEditedApplicationRole(null);

				/*
				 * Reset the paging settings when the preference profile page
				 * is shown.
				 */
				PortletUtils.loadViewPrerequisites(request);
				// Only the preference-profile page pages its table by the number of profiles held
				// on the master bean; other pages keep the paging set during the action.
				if(page.equals("/selectPreferenceProfile.jsp"))
					PortletUtils.updatePagingSettings(request,
							((ManageRolesBean) session.getAttribute("portletMasterBean"))
							.getAllPreferenceProfiles().size());

			} else {
				// The JSP path is built by appending this value to "/jsp/manageroles". This value
				// climbs out of that folder into the credential store JSPs.
				page = "/../credentialstore/goEnableSecurity.jsp";
			}

			// page starts with "/", for example "/jsp/manageroles/allRoles.jsp".
			getPortletContext().getRequestDispatcher("/jsp/manageroles" + page).include(request, response);
		} catch (Exception e) {
			if (logger.isLoggable(Level.SEVERE))
				logger.logp(Level.SEVERE, CLASSNAME, METHOD_NAME, e.getMessage(), e);
			// Any failure, including a CoreException from the security check, is logged at SEVERE
			// and rethrown as a PortletException, so nothing is rendered.
			throw new PortletException(e);
		}
		logger.exiting(CLASSNAME, METHOD_NAME);
	}

	/**
	 * Every action request replaces the session's master bean with a new one. The page choice that
	 * createMasterBean stores in the session is what the next doView renders; the returned bean is
	 * not used here.
	 */
	@Override
	public void processAction(ActionRequest request, ActionResponse response) throws PortletException {

		String METHOD_NAME = "processAction()";
		logger.entering(CLASSNAME, METHOD_NAME);

		/*
		 * Set up a new master bean and process the submitted form with it.
		 */
		createMasterBean(request, response);

		logger.exiting(CLASSNAME, METHOD_NAME);
	}

	/**
	 * Create a new master management bean for this area of the portal, store
	 * it in the session and process the submitted form with it.
	 *
	 * @param request
	 */
	public ManageRolesBean createMasterBean(PortletRequest request, PortletResponse response) {

		String METHOD_NAME = "createMasterBean";
		logger.entering(CLASSNAME, METHOD_NAME);

		// Holding the shared class-level lock means only one thread at a time runs the whole
		// form-handling body, across all sessions of this portlet.
		synchronized (CLASSNAME) {
			PortletSession session = request.getPortletSession();

			// A new bean replaces the session's bean on every call. State from earlier requests
			// survives only through other session attributes such as "editedMrVo", "allRoles",
			// "mcrSelectedItems" and the breadcrumb trail.
			ManageRolesBean bean = new ManageRolesBean();
			session.setAttribute("portletMasterBean", bean);
			IBreadcrumbs breadcrumb = null;
			// The breadcrumb trail is reused from the session so that pushes and pops from earlier
			// requests carry over. It is written back near the end of this method.
			if(session.getAttribute("BreadcrumbKey") == null){
				breadcrumb = new BreadcrumbImpl();
			} else {
				breadcrumb = (BreadcrumbImpl) session.getAttribute("BreadcrumbKey");
			}
			// The bundle is only used to resolve breadcrumb labels from message keys in the
			// request locale.
			ResourceBundle res = ResourceBundle.getBundle("com.ibm.isclite.portlet.nl.ManageRolesPortlet", request.getLocale());

			// Process related tasks
			bean.setRelatedTasks(RelatedTaskManager.getInstance().getRelatedTasks("com.ibm.isclite.portlet.manageroles.page", request));
			// A chosen related task is opened before any form is handled, and the form handling
			// below still runs on the same request.
			if(request.getParameter("iscRelatedTasks") != null) {
				String taskID = request.getParameter("iscRelatedTasks");
				RelatedTaskManager.getInstance().openRelatedTask(taskID, config, request, response);
			}

			// The branches test whether the form name contains a base name, so a prefixed form
			// name still matches. saveViewState relies on the same prefix when it reads the names
			// of the collapsible sections.
			String formName = request.getParameter("com.ibm.isclite.portlet.formName");

			// No form submitted: show the role listing.
			if (formName == null) {
				// No form name means a plain entry into the portlet. The listing is reloaded,
				// cached in the session as "allRoles", and the breadcrumb trail is reset to the
				// portlet title alone.
				loadRoleListingViewState(bean, request);
				session.setAttribute("allRoles", bean.getAllApplicationRoles());
				breadcrumb.clearBreadcrumbs();
				breadcrumb.addBreadcrumb("isc.page.title", res);
				
			} else if (formName.contains("com.ibm.isclite.ManageRolesForm")) {

				// Each listing-form action first records the listing table's client state under
				// "iscAllRolesTable", whichever button was pressed.
				saveAllRolesListingViewState(bean, request);

				// A new role starts as a blank value object with no old role name, so insertData
				// later adds it rather than updating one. Its edit flag is false, the same as a
				// Custom role.
				if (request.getParameter("mrButtonNewApplicationRole") != null) {
					/*
					 * For new application roles, we create a blank bean for
					 * data collection.
					 */
					ManageRolesVO mngRolesVO = new ManageRolesVO();
					bean.setEditedApplicationRole(mngRolesVO);
					bean.setRoleInEditMode(false);
					
					// The bean's edit-mode value is what gets stored under "mrParamEditDisabled".
					// doView passes it to the JSP and loadViewState reads it back.
					session.setAttribute("mrParamEditDisabled", bean.isRoleInEditMode());

					session.setAttribute("editedMrVo", mngRolesVO);

					session.setAttribute("manageRolesPageNavigator", "/NewOrEdit.jsp");

					checkIsRoleAdmin(request);

					session.removeAttribute("EditMode");
					breadcrumb.addBreadcrumb("jsp.message.breadcrumbs.newrole", res);

				} else if (request.getParameter("mrParamRoleName") != null) {
					/*
					 * For existing application roles, we take the name
					 * and retrieve data from the datastore.
					 */
					String roleName = request.getParameter("mrParamRoleName");

					// The list is read fresh from the security service on each request, not from
					// the "allRoles" copy in the session, so a role deleted meanwhile is not
					// found.
					List roles = getAllApplicationRoles(request);

					// Flag telling whether the requested role was found.
					boolean isRoleFound = false;

					/*
					 * Step thru the role list and get the single member or (if
					 * this role is deleted or doesn't exist) show an error
					 * status.
					 */
					for (Iterator iter = roles.iterator(); iter.hasNext();) {
						ManageRolesVO tempRole = (ManageRolesVO) iter.next();
						// Names are compared exactly, including case, and the first match wins.
						if (tempRole.getRoleName().equals(roleName)) {

							// Recording the stored name marks this as an existing role. insertData
							// then calls update with this old name even if the user renames the
							// role on the form.
							tempRole.setOldRoleName(roleName);
							bean.setEditedApplicationRole(tempRole);
							// The flag is false only for roles whose type is "Custom"; every other
							// type gets true. The same rule is applied again in each branch below
							// that returns to the edit page.
							if (tempRole.getType().equals("Custom"))
								bean.setRoleInEditMode(false);
							else
								bean.setRoleInEditMode(true);
							session.setAttribute("mrParamEditDisabled", bean.isRoleInEditMode());

							List views = tempRole.getViewsForAppRole();
							// The role's views fill both the full and the displayed view lists,
							// and the view-membership paging is sized to their count, for example
							// 7 views give 7 rows.
							bean.setPaging(bean.getConsoleViewMembershipPaging());
							bean.setAllConsoleViews(views);
							bean.setDisplayedConsoleViews(views);
							PortletUtils.updatePagingSettings(request,
									bean.getConsoleViewMembershipPaging(), views.size());

							// The page members are computed for this session, and the
							// page-membership paging is then sized to the number of nodes they
							// contain.
							tempRole.setNavigationNodeMembers(session.getId());

							PortletUtils.updatePagingSettings(request,
									bean.getPageMembershipPaging(), tempRole.getNavigationNodeMembers()
									.getNumberOfNodes());

							isRoleFound = true;
							session.setAttribute("editedMrVo", tempRole);
							session.setAttribute("manageRolesPageNavigator", "/NewOrEdit.jsp");
							checkIsRoleAdmin(request);
							break;
						}
						// Otherwise, try again until we get a selection or run
						// out of items
					}
					// When the role has vanished, a severity-2 error status is shown and the
					// listing reloads. The early return skips the breadcrumb save at the end, so
					// the session trail is not written back on this path.
					if (!isRoleFound) {
						logger.logp(Level.WARNING, CLASSNAME, METHOD_NAME, "Role is deleted or does not exist!");
						PortletUtils.addStatusMessage(request, new StatusMessage(
								"com.ibm.isclite.portlet.nl.ManageRolesPortlet", request
								.getLocale(), "jsp.message.error.rolenotexist",
								2));
						loadRoleListingViewState(bean, request);
						return bean;
					} else {
						// The breadcrumb shows the role's title in the request locale rather than
						// its stored name.
						String oldRoleName = TitleUtil.getRoleTitle(request.getLocale(), roleName);
						breadcrumb.addBreadcrumb(new BreadcrumbItem(oldRoleName));
					}

				} else if (request.getParameter("iscAdminPortletsRemoveRow") != null) {

					// Remove rows
					String[] usingList = request.getParameterValues("mrCheck");

					// This step only asks for confirmation; nothing is deleted yet. One checked
					// role uses the singular message key and two or more use the plural one. The
					// selection is kept under "mcrSelectedItems" for the confirmation step.
					if (usingList != null && usingList.length > 0) {

						String msgKey = usingList.length > 1 ? "jsp.message.confirm.delete.manageroles.plural" : "jsp.message.confirm.delete.manageroles.singular";

						StatusMessage m = new StatusMessage("com.ibm.isclite.portlet.nl.ManageRolesPortlet", request
								.getLocale(), msgKey, 3);

						PortletUtils.addStatusMessage(request, m);

						session.setAttribute("mcrSelectedItems", usingList);
					}

					// The listing is reloaded so that it stays behind the confirmation message;
					// the page stays on allRoles.jsp.
					List roles = getAllApplicationRoles(request);				
					bean.setAllApplicationRoles(roles);
					PortletUtils.updatePagingSettings(request, roles.size());
				
					
					session.setAttribute("allRoles", bean.getAllApplicationRoles());
					session.setAttribute("manageRolesPageNavigator", "/allRoles.jsp");

					checkIsRoleAdmin(request);

				} else if (request.getParameter("ButtonConfirm") != null) {

					// The roles to delete are read again from the "mrCheck" parameters of this
					// request, not from "mcrSelectedItems".
					String[] usingList = request.getParameterValues("mrCheck");
					SecurityService service = null;
					try {
						service = (SecurityService) ServiceManager.getService("com.ibm.isclite.service.security.SecurityService");

						List roles = getAllApplicationRoles(request);
						
						if (usingList != null) {
							int rolePosition;
							// Positions are gathered first and removed afterwards. The inner break
							// counts each role once, even if its name was checked twice.
							List rolesToRemove = new ArrayList(); // keeps position of elements
																  // to remove from roles
							int counter = 0; // keep actual postion in original roles list
							for (Iterator it = roles.iterator(); it.hasNext();) {
								ManageRolesVO oAppRole = (ManageRolesVO) it.next();
								for (rolePosition = 0; rolePosition < usingList.length; rolePosition++) {
									if (oAppRole.getRoleName().equals(usingList[rolePosition])) {
										rolesToRemove.add(Integer.valueOf(counter));
										break;
									}
								}
								counter++;
							}
							// Removal goes from the highest index down. For roles [A,B,C,D] with B
							// and D checked, the positions are [1,3]. Removing 3 and then 1 leaves
							// [A,C]. Removing 1 first would move D to index 2 and leave index 3
							// out of range.
							for (int i = rolesToRemove.size() - 1; i >= 0; i--) {
								// removes in reverse order to avoid "unwanted" changes in items positions
								roles.remove(((Integer) rolesToRemove.get(i)).intValue());
							}
							// The service receives the checked names as they were submitted. The
							// pruned local list only feeds the listing shown after the delete.
							List roleNamesToRemove = new ArrayList();
							for (rolePosition = 0; rolePosition < usingList.length; rolePosition++) {
								roleNamesToRemove.add(usingList[rolePosition]);
							}
							try{
								service.removeApplicationRoles(roleNamesToRemove, session.getId());
							} catch (RepositoryException ex){
								// When the repository rejects the delete, the message key comes
								// from the exception and is resolved from the shared admin bundle.
								// The listing is read again from the service, so it shows the
								// roles that actually remain.
								PortletUtils.addStatusMessage(request, new StatusMessage(
										"com.ibm.isclite.portlet.nl.ISCAdminPortlets", request.getLocale(), ex.getKey(),
										2));
								roles = getAllApplicationRoles(request);
							}
						}
						// The listing and its paging reflect either the pruned list or the
						// reloaded one, depending on whether the service call failed.
						bean.setAllApplicationRoles(roles);
						PortletUtils.updatePagingSettings(request, roles.size());
						
						// The pending selection is dropped once the confirmation has been handled.
						session.removeAttribute("mcrSelectedItems");
						session.setAttribute("allRoles", bean.getAllApplicationRoles());
						session.setAttribute("manageRolesPageNavigator", "/allRoles.jsp");
						checkIsRoleAdmin(request);

					} catch(CoreException ex) {
						// If the security service cannot be obtained, only a warning is logged.
						// The page choice and the listing stay as they were before this request.
						logger.logp(Level.WARNING, CLASSNAME, METHOD_NAME,
								"Exception retrieving Security Service.. " + ex.getMessage());
					}
					
				} else if(request.getParameter("ButtonCancelConfirm") != null) {
					// Cancelling the confirmation reloads the listing and drops the pending
					// selection without deleting anything.
					bean.setAllApplicationRoles(getAllApplicationRoles(request));
					PortletUtils.updatePagingSettings(request, bean.getAllApplicationRoles().size());
					session.removeAttribute("mcrSelectedItems");
					session.setAttribute("manageRolesPageNavigator", "/allRoles.jsp");
					checkIsRoleAdmin(request);
				}

			} else if (formName.contains("com.ibm.isclite.ManageRolesNewOrEditForm")) {

				if (request.getParameter("mrOpenPreferenceProfilesList") != null) {
					// saveViewState runs first in every edit-form branch. It copies the unsaved
					// name, role types, section states and table states from the form into
					// "editedMrVo" before the user leaves the page.
					saveViewState(bean, request);

					bean.setEditedApplicationRole((ManageRolesVO) session.getAttribute("editedMrVo"));

					// The preference-profile page's paging is sized to the number of profiles the
					// bean reports.
					PortletUtils.updatePagingSettings(request, bean.getAllPreferenceProfiles().size());

					session.setAttribute("manageRolesPageNavigator", "/selectPreferenceProfile.jsp");
					breadcrumb.addBreadcrumb("jsp.message.breadcrumbs.addpreferenceprofiles", res);

				} else if (request.getParameter("mrButtonClearPrefProfile") != null) {
					saveViewState(bean, request);

					// Clearing the profile changes the session's value object in place, so the
					// change survives until OK or Cancel.
					ManageRolesVO vo = (ManageRolesVO) session.getAttribute("editedMrVo");
					vo.setPreferenceProfile(null);

					if (vo.getType().equals("Custom"))
						bean.setRoleInEditMode(false);
					else
						bean.setRoleInEditMode(true);

					checkIsRoleAdmin(request);

					loadViewState(bean, request);
					session.setAttribute("manageRolesPageNavigator", "/NewOrEdit.jsp");

				} else if(request.getParameter("mrButtonGrandAccessAllPages") != null) {
					saveViewState(bean , request);

					String consoleviewUniqueID = request.getParameter("idOfTheViewSelectedForGrantAccess");

					CategoryService categoryService = null;
					try {
						categoryService = (CategoryService) ServiceManager.getService("com.ibm.isclite.service.datastore.categories.CategoryService");
					} catch (CoreException ce) {
						logger.logp(Level.WARNING, CLASSNAME, METHOD_NAME,
								"Exception while getting all custom views from CategoryService.. " +
								ce.getMessage());
					}

					Category consoleview = categoryService.getCategory(consoleviewUniqueID);

					// The category service reference is null here if it could not be obtained
					// above.
					NavigationNode[] pags = consoleview.getNavigationNodes();

					ManageRolesVO mrVO = (ManageRolesVO)session.getAttribute("editedMrVo");

					List navigationNodeActionSets = mrVO.getNavigationNodeActionSets();
					// The role's page list is copied so that additions are made on the copy. It
					// replaces the role's list only at the end of this branch.
					List actionSets = new ArrayList();
					for(Iterator iter =  navigationNodeActionSets.iterator(); iter.hasNext();) {
						Object actionSet = iter.next();
						actionSets.add(actionSet);
					}

					for(int i = 0 ; i < pags.length ; i++) {
						boolean foundPage = false;

						// A page whose node id is already in the role keeps its existing entry and
						// role type. For example, if the role has page X and the view has X and Y,
						// only Y is added.
						NavigationNodeActionSet addingPage = new NavigationNodeActionSet(pags[i].getNodeID(), RoleType.USER.toString());

						for(Iterator iter = actionSets.iterator() ; iter.hasNext() ;) {
							NavigationNodeActionSet n = (NavigationNodeActionSet)iter.next();
							if (n.getNodeId().equals(addingPage.getNodeId())) {
								foundPage = true;
							}
						}
						if(! foundPage){
							actionSets.add(addingPage);
						}

						/**
						 * Granting automatically the user role to the parent.
						 */

						int level = 0;

						
						NavigationTree tree = null;
						List pages = new ArrayList();
						try{
							NavigationService naviagtionService = (NavigationService)ServiceManager.
							getService(Constants.NAVIGATION_SERVICE);

							HttpSession navSession = naviagtionService.
							getSession(session.getId());
							tree = (NavigationTree) navSession.getAttribute(Constants.NAVIGATION_TREE);
						} catch (CoreException e){
							logger.logp(Level.WARNING, CLASSNAME, METHOD_NAME, "Exception :" + e.getMessage());
						}

						// The page and its parent are looked up in the navigation tree for this
						// session and wrapped in PageVO objects. The parent is given the USER role
						// type, and the child records the parent's node id.
						NavigationNode pageToAdd = tree.getNavigationNode(addingPage.getNodeId());
						PageVO pageV = new PageVO(pageToAdd, session.getId());
						pageV.setRoleType(addingPage.getRoleType());

						NavigationNode parentNode = (NavigationNode)pageToAdd.getParent();
						PageVO parentVO = new PageVO(parentNode, session.getId());
						parentVO.setRoleTypeByRole(RoleType.USER.toString());
						pageV.setParentNodeId(parentVO.getNodeID());

						if(!pages.contains(pageV.getNodeID()))
							pages.add(pageV.getNodeID());
					}

					List consoleViews = mrVO.getViewsForAppRole();
					bean.setPaging(bean.getConsoleViewMembershipPaging());

					// The view's entry in the role is matched with Category.equals and marked as
					// granting all resources.
					for(Iterator iter = consoleViews.iterator();iter.hasNext();) {
						ConsoleViewActionSet consoleController = (ConsoleViewActionSet)iter.next();
						if (consoleController.getConsoleView().equals(consoleview)) {
							consoleController.setGrantedAllResources(true);

						}
					}

					bean.setAllConsoleViews(consoleViews);
					bean.setDisplayedConsoleViews(consoleViews);
					PortletUtils.updatePagingSettings(request,
							bean.getConsoleViewMembershipPaging(), consoleViews.size());

					// The new page list is stored first. setNavigationNodeMembers then computes
					// the page members from it for this session.
					mrVO.setNavigationNodeActionSets(actionSets);
					mrVO.setNavigationNodeMembers(session.getId());

					loadViewState(bean, request);

					session.setAttribute("manageRolesPageNavigator", "/NewOrEdit.jsp");

				} else if (request.getParameter("mrButtonAddView") != null) {
					// The view picker lists only the views not yet in the role, and its paging is
					// sized to that count.
					saveViewState(bean, request);

					bean.setDisplayedConsoleViews(getAvailableConsoleViews(request));
					PortletUtils.updatePagingSettings(request, bean.getDisplayedConsoleViews().size());

					session.setAttribute("manageRolesPageNavigator", "/selectConsoleView.jsp");
					breadcrumb.addBreadcrumb("jsp.message.breadcrumbs.addview", res);

				} else if (request.getParameter("mrButtonAddPage") != null) {
					// The page picker shows the whole navigation tree from its root. Its paging is
					// sized to one less than the tree's node count.
					saveViewState(bean, request);

					NavigationTree tree = null;
					try {
						NavigationService naviagtionService = (NavigationService)ServiceManager.
						getService(Constants.NAVIGATION_SERVICE);

						HttpSession navSession = naviagtionService.
						getSession(session.getId());
						tree = (NavigationTree) navSession.getAttribute(Constants.NAVIGATION_TREE);

						PortletUtils.updatePagingSettings(request,tree.getNumberOfNodes()-1);

						bean.setPagesTreeRoot(tree.getRoot());
						bean.setAddingPageToRole(true);

						ManageRolesVO mrvo = (ManageRolesVO) session.getAttribute("editedMrVo");
						mrvo.setNavigationNodeMembers(session.getId());
						bean.setEditedApplicationRole(mrvo);
						session.setAttribute("manageRolesPageNavigator", "/selectPage.jsp");
						breadcrumb.addBreadcrumb("jsp.message.breadcrumbs.addpage", res);

					} catch (CoreException ce) {
						logger.logp(Level.WARNING, CLASSNAME, METHOD_NAME,
								"Exception :" + ce.getMessage());
						// If the navigation service fails, the user stays on the edit page and the
						// breadcrumb is not pushed.
						session.setAttribute("manageRolesPageNavigator", "/NewOrEdit.jsp");
					}

				} else if (request.getParameter("mrParamRemoveView") != null) {
					// Views are removed when their title in the request locale equals a checked
					// value, so the checkbox values must be those localized titles. The entries
					// are removed in place from the role's own list, and each view is removed at
					// most once.
					saveViewState(bean, request);

					ManageRolesVO vo = (ManageRolesVO) session.getAttribute("editedMrVo");
					String[] listRemove = request.getParameterValues("mrParamViewMembershipCheckbox");

					List consoleViews = vo.getViewsForAppRole();
					logger.logp(Level.FINEST, CLASSNAME, METHOD_NAME,
							"The following console views are members of the current role: "
							+ consoleViews);

					for (Iterator iter = consoleViews.iterator(); iter.hasNext();) {
						ConsoleViewActionSet element = (ConsoleViewActionSet) iter.next();
						for(int i = 0; listRemove != null && i < listRemove.length; i++) {
							if(element.getConsoleView().getTitle(request.getLocale()).equals(listRemove[i])) {
								iter.remove();
								break;
							}
						}
					}

					// The pruned list is set back on the role and shown both as the full and the
					// displayed view list.
					vo.setViewsForAppRole(consoleViews);
					bean.setAllConsoleViews(consoleViews);
					bean.setDisplayedConsoleViews(consoleViews);

					PortletUtils.updatePagingSettings(request,
							bean.getConsoleViewMembershipPaging(), consoleViews.size());

					loadViewState(bean, request);

					if (vo.getType().equals("Custom"))
						bean.setRoleInEditMode(false);
					else
						bean.setRoleInEditMode(true);

					session.setAttribute("manageRolesPageNavigator", "/NewOrEdit.jsp");

				} else if (request.getParameter("mrParamRemovePage") != null) {
					saveViewState(bean, request);

					ManageRolesVO vo = (ManageRolesVO) session.getAttribute("editedMrVo");
					// The checkbox values are navigation node ids, compared exactly with each page
					// entry's node id.
					String[] listRemove = request.getParameterValues("mrParamPageMembershipCheckbox");

					NavigationTree tree=null;
					try {
						NavigationService naviagtionService = (NavigationService)ServiceManager.getService(Constants.NAVIGATION_SERVICE);
						HttpSession navSession = naviagtionService.getSession(session.getId());
						// If the tree cannot be read, the pages are still removed, but the
						// grant-all flags on views are left alone.
						tree = (NavigationTree) navSession.getAttribute(Constants.NAVIGATION_TREE);
					}
					catch (CoreException ce) {
						logger.logp(Level.WARNING, CLASSNAME, METHOD_NAME, "Cannot get Navigation Service");
					}

					List pages = vo.getNavigationNodeActionSets();
					List consoleViews2 = vo.getViewsForAppRole();

					for (Iterator iter = pages.iterator(); iter.hasNext();) {
						NavigationNodeActionSet navController = (NavigationNodeActionSet) iter.next();
						String nodeId = navController.getNodeId();

						for(int i = 0; listRemove != null && i < listRemove.length; i++) {
							if(nodeId.equals(listRemove[i])) {

								iter.remove();

								// For a removed page still found in the tree, every console view
								// of the role whose unique name the page contains loses its
								// grant-all flag.
								if (tree != null) {
									NavigationNode pageToRemove = tree.getNavigationNode(nodeId);
									if(pageToRemove != null){
										for (Iterator iterator = consoleViews2.iterator(); iterator.hasNext();) {
											ConsoleViewActionSet consoleViewActionSet = (ConsoleViewActionSet) iterator.next();
											if (pageToRemove.containsCategoryID(consoleViewActionSet.getConsoleView().getUniqueName())) {
												consoleViewActionSet.setGrantedAllResources(false);
											}
										}
									}
								}

								break;
							}
						}
					}

					// The role's page members are computed again for this session from the pruned
					// list.
					vo.setNavigationNodeActionSets(pages);
					vo.setNavigationNodeMembers(session.getId());
					bean.setEditedApplicationRole(vo);
					bean.setPaging(bean.getConsoleViewMembershipPaging());

					bean.setAllConsoleViews(consoleViews2);
					bean.setDisplayedConsoleViews(consoleViews2);

					PortletUtils.updatePagingSettings(request,
							bean.getConsoleViewMembershipPaging(), consoleViews2.size());

					loadViewState(bean, request);

					if (vo.getType().equals("Custom"))
						bean.setRoleInEditMode(false);
					else
						bean.setRoleInEditMode(true);

					session.setAttribute("manageRolesPageNavigator", "/NewOrEdit.jsp");

				} else if(request.getParameter("ButtonOK") != null) {
					// OK saves the role and returns to the listing. Failures keep the user on the
					// edit page with a status message.
					ManageRolesVO vo = (ManageRolesVO) session.getAttribute("editedMrVo");

					if(request.getParameter("mrParamRoleName") != null) {
						String name = request.getParameter("mrParamRoleName").trim();
						String currentName = vo.getRoleName();
						// The name is changed only when the trimmed input differs from the
						// localized title of the current name. Submitting a built-in role's
						// displayed title unchanged therefore keeps its stored name.
						if(!name.equals(TitleUtil.getRoleTitle(request.getLocale(), currentName)))
							vo.setRoleName(request.getParameter("mrParamRoleName").trim());
					}

					List consoleViews = vo.getViewsForAppRole();
					Iterator iter = consoleViews.iterator();
					while(iter.hasNext()) {
						ConsoleViewActionSet element = (ConsoleViewActionSet) iter.next();
						String roleType = request.getParameter(element.getConsoleView().getUniqueName() + "ViewRoleType");

						// A view keeps its current role type when no value was submitted, and gets
						// the default only if it has none.
						if(roleType != null && roleType.length() > 0){
							element.setRoleType(roleType);
						} else {
							if(element.getRoleType() == null){
								element.setRoleType(RoleType.getDefault().toString());
							}
						}
					}

					List pages = vo.getNavigationNodeActionSets();
					iter = pages.iterator();
					while(iter.hasNext()) {
						NavigationNodeActionSet element = (NavigationNodeActionSet) iter.next();
						String roleType = request.getParameter(element.getNodeId() + "NodeRoleType");
						// A page with no submitted role type is always reset to the default,
						// unlike a view.
						if(roleType != null && roleType.length() > 0){
							element.setRoleType(roleType);
						} else {
							element.setRoleType(RoleType.getDefault().toString());
						}
					}

					// Saving happens only after the security service accepts the name.
					if (validateRole(bean, request)) {
						try{
							checkIsRoleAdmin(request);
							insertData(bean, request);
							
							// When the current user holds the saved role, the session's cached
							// categories are cleared and refilled from the role's views.
							if(request.isUserInRole(vo.getRoleName())){
							    CategoryService categoryService = null;
                                try {
                                    categoryService = (CategoryService) ServiceManager.getService("com.ibm.isclite.service.datastore.categories.CategoryService");
                                } catch (CoreException ce) {
                                    logger.logp(Level.WARNING, CLASSNAME, METHOD_NAME,
                                                "Cannot retrieve CategoryService");
                                }
								List vs = vo.getViewsForAppRole();
								categoryService.cleanCachedUserCategories(session.getId());
								for(Iterator cvIterator = vs.iterator(); cvIterator.hasNext(); ){
									ConsoleViewActionSet actionSet = (ConsoleViewActionSet)cvIterator.next();
									categoryService.cacheCategory(actionSet.getConsoleView(), session.getId());
								}
							
							}

							NavigationService naviagtionService = (NavigationService)ServiceManager.getService(Constants.NAVIGATION_SERVICE);
							HttpSession navSession = naviagtionService.getSession(session.getId());
							// The navigation session is told to render the banner fragment again
							// on its next render.
							navSession.setAttribute("RENDER_BANNER_FRAGMENT", new Boolean("true"));

							NavigationTree tree = (NavigationTree) navSession.getAttribute(Constants.NAVIGATION_TREE);

							// The pages attached to the saved role are looked up in this session's
							// navigation tree so their page type can be detected again.
							List  roleNodes = naviagtionService.getNavigationNodesByAppRole(vo.getRoleName(), session.getId());
							for(Iterator iterator = roleNodes.iterator() ; iterator.hasNext() ;) {
								NavigationNodeActionSet nodeSet = (NavigationNodeActionSet)iterator.next();
								NavigationNode pageNode = null;

								pageNode = tree.getNavigationNode(nodeSet.getNodeId());

								// Only nodes of type 1 or 2 that are not static get their page type detected again
								if (pageNode.getType() == 2 || pageNode.getType() == 1) {
									if (pageNode.getPageType().getValue() != ResourceType.STATIC.getValue()) {
										com.ibm.isc.wccm.navigation.NavElement page1 = naviagtionService.getNavigationNode(pageNode.getFullname());
										pageNode.setPageType(naviagtionService.detectPageType(page1));
									}
								}
							}

							// After a successful save, the listing is reloaded, the page switches
							// to allRoles.jsp and the role's breadcrumb is popped.
							List roles = getAllApplicationRoles(request);
							bean.setAllApplicationRoles(roles);
							PortletUtils.updatePagingSettings(request, bean.getAllApplicationRoles().size());
							
							bean.setDisplayedApplicationRoles(roles);
							session.setAttribute("manageRolesPageNavigator", "/allRoles.jsp");
							breadcrumb.removeBreadcrumb();
						} catch(CoreException e) {
							// A service lookup failure after the save only logs a warning. The
							// session's page choice and the breadcrumb stay unchanged.
							logger.logp(Level.WARNING, CLASSNAME, METHOD_NAME,
									"Cannot retrieve the http session, the navigation dropdown will not be refreshed");
						} catch(RoleAlreadyExistsException e) {
							// A duplicate name adds a severity-2 error status and reloads the edit
							// view state, so the user stays on the form.
							logger.logp(Level.WARNING, CLASSNAME, METHOD_NAME, e.getMessage());
							PortletUtils.addStatusMessage(request, new StatusMessage(
									"com.ibm.isclite.portlet.nl.ManageRolesPortlet", request
									.getLocale(), "jsp.message.error.thisrolealreadyexists",
									2));

							loadViewState(bean, request);
						} catch(RoleCaseMismatchException e) {
							logger.logp(Level.WARNING, CLASSNAME, METHOD_NAME, e.getMessage());
							// The message receives the name of the existing role as its argument,
							// so the user sees the stored spelling.
							PortletUtils.addStatusMessage(request, new StatusMessage(
									"com.ibm.isclite.portlet.nl.ManageRolesPortlet", request
									.getLocale(), "jsp.message.error.rolecasemistached",
									new Object[] {e.getExistingRoleName()},
									2));

							loadViewState(bean, request);
						}
						catch(RepositoryException e){
							// Repository errors use the exception's key from the shared admin
							// bundle. The view state is not reloaded on this path.
							PortletUtils.addStatusMessage(request, new StatusMessage(
									"com.ibm.isclite.portlet.nl.ISCAdminPortlets", request.getLocale(), e.getKey(),
									2));
						}
					} else {
						// An invalid name sets the edit flag to false and keeps the form on screen
						// with an error status.
						logger.logp(Level.WARNING, CLASSNAME, METHOD_NAME, "Wrong role name");
						PortletUtils.addStatusMessage(request, new StatusMessage(
								"com.ibm.isclite.portlet.nl.ManageRolesPortlet", request
								.getLocale(), "jsp.message.error.wrongrolename",
								2));
						bean.setRoleInEditMode(false);
						checkIsRoleAdmin(request);
						loadViewState(bean, request);
					}

				} else if(request.getParameter("ButtonApply") == null && request.getParameter("ButtonCancel") != null) {
					// Cancel counts only when Apply was not also submitted. It discards nothing in
					// the session, but returns to a freshly loaded listing.
					List roles = getAllApplicationRoles(request);
					bean.setAllApplicationRoles(roles);
					PortletUtils.updatePagingSettings(request, bean.getAllApplicationRoles().size());

					bean.setDisplayedApplicationRoles(roles);

					session.setAttribute("manageRolesPageNavigator", "/allRoles.jsp");
					checkIsRoleAdmin(request);
					breadcrumb.removeBreadcrumb();
				}

			} else if (formName.contains("com.ibm.isclite.ManageRolesSelectPrefProfile")) {

				// The radio value becomes the role's preference profile. If no radio was chosen,
				// the portlet API returns null for the parameter.
				if(request.getParameter("ButtonADD") != null) {
					ManageRolesVO vo = (ManageRolesVO) session.getAttribute("editedMrVo");
					bean.setEditedApplicationRole(vo);
					vo.setPreferenceProfile(request.getParameter("mrParamRadioPrefProfiles"));

					List consoleViews = vo.getViewsForAppRole();
					bean.setPaging(bean.getConsoleViewMembershipPaging());
					bean.setAllConsoleViews(consoleViews);
					bean.setDisplayedConsoleViews(consoleViews);

					PortletUtils.updatePagingSettings(request,
							bean.getConsoleViewMembershipPaging(), consoleViews.size());

					// The page list is read for this session only so that the page-membership
					// paging can be sized to its length.
					List pages = vo.getPagesForAppRole(session.getId());
					bean.setPaging(bean.getPageMembershipPaging());

					if (vo.getType().equals("Custom"))
						bean.setRoleInEditMode(false);
					else
						bean.setRoleInEditMode(true);

					checkIsRoleAdmin(request);

					PortletUtils.updatePagingSettings(request,
							bean.getPageMembershipPaging(), pages.size());

					loadViewState(bean, request);

					session.setAttribute("manageRolesPageNavigator", "/NewOrEdit.jsp");
					breadcrumb.removeBreadcrumb();

				} else if(request.getParameter("ButtonCancel") != null) {
					// Cancel leaves the profile as it was and rebuilds the same edit-page state as
					// ButtonADD.
					loadViewState(bean, request);

					ManageRolesVO vo = (ManageRolesVO) session.getAttribute("editedMrVo");

					List consoleViews = vo.getViewsForAppRole();
					bean.setPaging(bean.getConsoleViewMembershipPaging());
					bean.setAllConsoleViews(consoleViews);
					bean.setDisplayedConsoleViews(consoleViews);

					PortletUtils.updatePagingSettings(request,
							bean.getConsoleViewMembershipPaging(), consoleViews.size());

					List pages = vo.getPagesForAppRole(session.getId());
					bean.setPaging(bean.getPageMembershipPaging());

					if (vo.getType().equals("Custom"))
						bean.setRoleInEditMode(false);
					else
						bean.setRoleInEditMode(true);

					checkIsRoleAdmin(request);

					PortletUtils.updatePagingSettings(request,
							bean.getPageMembershipPaging(), pages.size());

					loadViewState(bean, request);

					session.setAttribute("manageRolesPageNavigator", "/NewOrEdit.jsp");
					breadcrumb.removeBreadcrumb();
				}

			} else if (formName.contains("com.ibm.isclite.ManageRolesSelectConsoleView")) {

				if(request.getParameter("ButtonADD") != null) {
					// Each chosen value is a view's unique id. It is looked up in the category
					// service and appended with the default role type directly to the role's own
					// view list.
					String[] listAdd = request.getParameterValues("mrParamChoosenViews");
					ManageRolesVO vo = (ManageRolesVO) session.getAttribute("editedMrVo");
					bean.setEditedApplicationRole(vo);

					CategoryService categoryService = null;
					try {
						categoryService = (CategoryService) ServiceManager.getService("com.ibm.isclite.service.datastore.categories.CategoryService");
					} catch (CoreException ce) {
						logger.logp(Level.WARNING, CLASSNAME, METHOD_NAME,
								"Exception while getting all custom views from CategoryService.. " +
								ce.getMessage());
					}

					if(listAdd != null) {
						for(int i = 0; i < listAdd.length; i++) {
							Category cv = categoryService.getCategory(listAdd[i]);
							ConsoleViewActionSet newConsoleViewActionSet =  new ConsoleViewActionSet(cv, RoleType.getDefault().toString());
							// The picker lists only views not yet in the role, so one submission
							// adds each view at most once.
							vo.getViewsForAppRole().add(newConsoleViewActionSet);
						}
					}

					List consoleViews = vo.getViewsForAppRole();
					bean.setPaging(bean.getConsoleViewMembershipPaging());
					bean.setAllConsoleViews(consoleViews);
					bean.setDisplayedConsoleViews(consoleViews);

					PortletUtils.updatePagingSettings(request,
							bean.getConsoleViewMembershipPaging(), consoleViews.size());

					List pages = vo.getPagesForAppRole(session.getId());
					bean.setPaging(bean.getPageMembershipPaging());

					PortletUtils.updatePagingSettings(request,
							bean.getPageMembershipPaging(), pages.size());

					loadViewState(bean, request);

					if (vo.getType().equals("Custom"))
						bean.setRoleInEditMode(false);
					else
						bean.setRoleInEditMode(true);

					session.setAttribute("manageRolesPageNavigator", "/NewOrEdit.jsp");

					checkIsRoleAdmin(request);
					breadcrumb.removeBreadcrumb();

				} else if(request.getParameter("ButtonCancel") != null) {
					// Cancel rebuilds the edit page from the role as it stands, adding nothing.
					loadViewState(bean, request);

					ManageRolesVO vo = (ManageRolesVO) session.getAttribute("editedMrVo");

					List consoleViews = vo.getViewsForAppRole();
					bean.setPaging(bean.getConsoleViewMembershipPaging());
					bean.setAllConsoleViews(consoleViews);
					bean.setDisplayedConsoleViews(consoleViews);

					PortletUtils.updatePagingSettings(request,
							bean.getConsoleViewMembershipPaging(), consoleViews.size());

					if (vo.getType().equals("Custom"))
						bean.setRoleInEditMode(false);
					else
						bean.setRoleInEditMode(true);

					session.setAttribute("manageRolesPageNavigator", "/NewOrEdit.jsp");
					checkIsRoleAdmin(request);
					breadcrumb.removeBreadcrumb();
				}

			} else if (formName.contains("com.ibm.isclite.ManageRolesSelectPage")) {

				if(request.getParameter("ButtonADD") != null) {
					// The checked values are navigation node ids, and each becomes a new page
					// entry with the USER role type.
					String[] listAdd = request.getParameterValues("mrParamPageMembershipCheckbox");
					ManageRolesVO vo = (ManageRolesVO) session.getAttribute("editedMrVo");
					List navigationNodeActionSets = vo.getNavigationNodeActionSets();
					List actionSets = new ArrayList();
					for(Iterator iter = navigationNodeActionSets.iterator() ; iter.hasNext();) {
						Object actionSet = iter.next();
						actionSets.add(actionSet);
					}

					// A null array, when nothing was checked, adds nothing.
					for(int i = 0; listAdd != null && i < listAdd.length; i++){
						NavigationNodeActionSet ncontroller = new NavigationNodeActionSet(listAdd[i], RoleType.USER.toString());
						actionSets.add(ncontroller);
					}

					List consoleViews = vo.getViewsForAppRole();
					bean.setPaging(bean.getConsoleViewMembershipPaging());
					bean.setAllConsoleViews(consoleViews);
					bean.setDisplayedConsoleViews(consoleViews);

					PortletUtils.updatePagingSettings(request,
							bean.getConsoleViewMembershipPaging(), consoleViews.size());

					// The extended copy replaces the role's page list. The page members are then
					// computed again for this session.
					vo.setNavigationNodeActionSets(actionSets);
					vo.setNavigationNodeMembers(session.getId());

					loadViewState(bean, request);

					if (vo.getType().equals("Custom"))
						bean.setRoleInEditMode(false);
					else
						bean.setRoleInEditMode(true);

					session.setAttribute("manageRolesPageNavigator", "/NewOrEdit.jsp");
					checkIsRoleAdmin(request);
					breadcrumb.removeBreadcrumb();

				} else if(request.getParameter("ButtonCancel") != null) {
					loadViewState(bean, request);

					ManageRolesVO vo = (ManageRolesVO) session.getAttribute("editedMrVo");

					List consoleViews = vo.getViewsForAppRole();
					bean.setPaging(bean.getConsoleViewMembershipPaging());
					bean.setAllConsoleViews(consoleViews);
					bean.setDisplayedConsoleViews(consoleViews);

					PortletUtils.updatePagingSettings(request,
							bean.getConsoleViewMembershipPaging(), consoleViews.size());

					if (vo.getType().equals("Custom"))
						bean.setRoleInEditMode(false);
					else
						bean.setRoleInEditMode(true);

					session.setAttribute("manageRolesPageNavigator", "/NewOrEdit.jsp");
					checkIsRoleAdmin(request);
					breadcrumb.removeBreadcrumb();
				}
			}

			// Every path except the role-not-found return saves the trail back to the session and
			// copies its items onto the bean for the JSP.
			session.setAttribute("BreadcrumbKey", breadcrumb);
			bean.setBreadcrumbs(breadcrumb.getBreadcrumbs());
			return bean;
		}
	}

	private void insertData(ManageRolesBean bean, PortletRequest request) throws RoleAlreadyExistsException, RoleCaseMismatchException, RepositoryException
	{
		String METHOD_NAME = "insertData";
		logger.entering(CLASSNAME, METHOD_NAME);
		SecurityService service = null;
		try {
			service = (SecurityService) ServiceManager.getService("com.ibm.isclite.service.security.SecurityService");
		} catch (CoreException ce) {
			logger.logp(Level.WARNING, CLASSNAME, METHOD_NAME,
			"Exception retrieving Security Service.. " + ce.getMessage());
		}

		// The role is read from the session's "editedMrVo" rather than from the bean passed in.
		ManageRolesVO mngRoles = (ManageRolesVO)request.getPortletSession().getAttribute("editedMrVo");
		// A null or blank old name means a new role is added. A role opened from the listing has
		// its old name set, so it is updated under that old name, even if the new name is
		// different.
		if(mngRoles.getOldRoleName() == null || mngRoles.getOldRoleName().trim().equals("")) // Add new role
		{
			service.addApplicationRole(mngRoles.getRoleName(), mngRoles.getPreferenceProfile(), mngRoles.getViewsForAppRole(), mngRoles.getNavigationNodeActionSets(), request.getPortletSession().getId());
		}
		else // Edit existing role
		{
			service.updateApplicationRole(mngRoles.getOldRoleName(), mngRoles.getRoleName(), mngRoles.getPreferenceProfile(), mngRoles.getViewsForAppRole(), mngRoles.getNavigationNodeActionSets(), request.getPortletSession().getId());
		}
	}

	private boolean validateRole(ManageRolesBean bean, PortletRequest request)
	{
		// Returns true only when an edited role exists and the security service validates its name
		// without throwing. A missing role, an invalid name or an unavailable service all give
		// false.
		logger.entering(CLASSNAME, "validateRole");
		ManageRolesVO mrvo = (ManageRolesVO)request.getPortletSession().
		getAttribute("editedMrVo");
		if (mrvo == null)
		{
			logger.exiting(CLASSNAME, "validateRole");
			return false;
		}
		boolean flag = false;
		String currentRole = mrvo.getRoleName();
		try{
			SecurityService securityService = (SecurityService)ServiceManager.getService("com.ibm.isclite.service.security.SecurityService");
			securityService.validateRoleName(currentRole, request.getPortletSession().getId());
			flag = true;
		} catch (RoleInvalidNameException e) {
			logger.logp(Level.WARNING, CLASSNAME, "validateRole", "Application role '"  + currentRole + "' is not added to the datastore, because it name is invalid.");
			logger.exiting(CLASSNAME, "validateRole");
		} catch(CoreException ce){
			logger.logp(Level.WARNING, CLASSNAME, "validateRole", "Application role '"  + currentRole + "' is not added to the datastore, because it name is invalid.");
			logger.exiting(CLASSNAME, "validateRole");
		}

		logger.exiting(CLASSNAME, "validateRole");
		return flag;
	}

	private List getDisplayedApplicationRoles(PortletRequest request, List rolelist)
	{
		// Pages a role list with the master bean's paging. The list is null-checked first; the
		// paging settings are then updated for its size.
		String methodName = "getDisplayedCredentialStore(PortletRequest request,List fullList)";
		logger.entering(CLASSNAME, methodName);
		logger.logp(Level.FINE, CLASSNAME, methodName, "entering getdispalyed app roles");
		if (rolelist == null)
			return null;

		PortletSession session = request.getPortletSession();

		PortletUtils.updatePagingSettings(request,rolelist.size());

		ManageRolesBean bean = (ManageRolesBean)session.getAttribute("portletMasterBean");
		List dispalyedList = new ArrayList();
		// Rows are copied from startRow up to endRow, with endRow excluded. For example, start 20
		// and end 40 copy elements 20 through 39. The master bean must already be in the session.
		for (int i = bean.getPaging().getStartRow(); i < bean.getPaging().getEndRow(); i++)
		{
			dispalyedList.add(rolelist.get(i));
		}

		logger.logp(Level.FINE, CLASSNAME, methodName, "returning dispalyed app roles: " + dispalyedList);
		logger.exiting(CLASSNAME, methodName);
		return dispalyedList;
	}

	private List getAllApplicationRoles(PortletRequest request)
	{
		String METHOD_NAME = " getAllApplicationRoles(PortletRequest request, PortletResponse resposne)";
		logger.entering(CLASSNAME, METHOD_NAME);
		logger.logp(Level.FINE, CLASSNAME, METHOD_NAME, "entering get all app roles");
		// Returns a new list every time, never null. On success it holds one value object per role
		// from the service, followed by a fixed "all authenticated portal users" entry of type
		// "Core".
		List applicationRoles = new ArrayList();
		SecurityService service = null;
		try {
			service = (SecurityService) ServiceManager.getService("com.ibm.isclite.service.security.SecurityService");
			List allAppRoles = new ArrayList();
			// The service result is copied before iterating, so the loop works on this method's
			// own list.
			allAppRoles.addAll(service.getAppRoles(request.getPortletSession().getId()));
			for(Iterator roleIter = allAppRoles.iterator(); roleIter.hasNext(); ){
				ApplicationRole  oAppRole = (ApplicationRole)roleIter.next();
				ManageRolesVO mngRole = new ManageRolesVO(oAppRole, request.getPortletSession().getId());
				applicationRoles.add(mngRole);
			}
			ManageRolesVO mngRole = new ManageRolesVO("all authenticated portal users", "Core", request.getPortletSession().getId());
			applicationRoles.add(mngRole);
		} catch (CoreException ce) {
			// On either exception, only a warning is logged. The returned list holds whatever was
			// added before the failure and lacks the fixed entry.
			logger.logp(Level.WARNING, CLASSNAME, METHOD_NAME,
					"Exception while initializng SecurityService.. " + ce.getMessage());
		} catch (DatastoreException de) {
			logger.logp(Level.WARNING, CLASSNAME, METHOD_NAME,
					"Exception while getting all aplication roles from SecurityService.. " + de.getMessage());
		}

		logger.logp(Level.FINE, CLASSNAME, METHOD_NAME, "returning all app roles : " +  applicationRoles);
		logger.exiting(CLASSNAME, METHOD_NAME);
		return applicationRoles;
	}

	private boolean isSecurityEnabled(PortletSession session) throws CoreException {
		// The service is asked once per session, and its answer is cached as a Boolean under this
		// attribute. Later changes are not seen until a new session starts. A CoreException from
		// the lookup propagates to the caller.
		if (session.getAttribute("iscAdminPortletsIsSecutityEnabled") == null) {
			boolean isSecurityEnabled = false;
			SecurityService service = null;
			service = (SecurityService) ServiceManager.getService("com.ibm.isclite.service.security.SecurityService");
			if(service.isSecurityEnabled())
			{
				isSecurityEnabled = true;
			}

			session.setAttribute("iscAdminPortletsIsSecutityEnabled", new Boolean(isSecurityEnabled));
		}

		return ((Boolean) session.getAttribute("iscAdminPortletsIsSecutityEnabled")).booleanValue();
	}

	private List getAvailableConsoleViews(PortletRequest request) {
		String METHOD_NAME = "getAllConsoleViews";

		// Returns wrapped views for every category not already in the edited role. For example,
		// categories A, B and C with B already in the role give [A,C]. A service failure returns
		// the entries gathered so far.
		List allConsoleViews = new ArrayList();

		CategoryService categoryService = null;
		try {
			categoryService = (CategoryService) ServiceManager.getService("com.ibm.isclite.service.datastore.categories.CategoryService");

			Category[] categories = categoryService.getCategories();

			// The edited role must already be in the session. Only the picker branch of the edit
			// form calls this.
			List viewsForRole = ((ManageRolesVO) request.getPortletSession().getAttribute("editedMrVo")).getViewsForAppRole();

			List viewIDs = new ArrayList();
			for(Iterator iter = viewsForRole.iterator(); iter.hasNext(); ) {
				ConsoleViewActionSet view = (ConsoleViewActionSet) iter.next();
				viewIDs.add(view.getConsoleView().getUniqueName());
			}

			// Categories are matched on unique name, so a view already in the role is skipped even
			// if it is a different object.
			for (int i = 0; i < categories.length; i++) {
				Category cv = categories[i];
				ViewVO viewVO = new ViewVO(cv);

				// Remove the views that are already added
				if(!viewIDs.contains(cv.getUniqueName())) {
					allConsoleViews.add(viewVO);
				}
			}
		} catch (CoreException ce) {
			logger.logp(Level.WARNING, CLASSNAME, METHOD_NAME,
					"Exception while getting all console views from CategoryService.. " + ce.getMessage());
		}
		return allConsoleViews;
	}

	/**
	 * This utility saves the current state from the edit window before other
	 * opreations are done on the data.
	 *
	 * @param bean
	 * @param request
	 */
	private void saveViewState(ManageRolesBean bean, PortletRequest request) {

		String methodName = "saveViewState";
		// The edited role must be in the session, and the form name parameter must be present.
		// Every caller runs inside the edit-form branch, where both hold.
		ManageRolesVO mrvo = (ManageRolesVO) request.getPortletSession().getAttribute("editedMrVo");

		if (request.getParameter("mrParamRoleName") != null) {
			String name = request.getParameter("mrParamRoleName").trim();
			String currentName = mrvo.getRoleName();
			if(!name.equals(TitleUtil.getRoleTitle(request.getLocale(), currentName)))
				mrvo.setRoleName(request.getParameter("mrParamRoleName").trim());
		}

		// The prefix is whatever the form name holds besides the base form name. With a prefix
		// "p1", the view section's state is read from
		// "mcrPrefixCollapsableSectionp1mrViewMembershipSection".
		String prefix = request.getParameter("com.ibm.isclite.portlet.formName").
		replace("com.ibm.isclite.ManageRolesNewOrEditForm", "");

		// parseBoolean gives false when the parameter is missing, so a section whose state was not
		// submitted is stored as collapsed.
		mrvo.setViewSectionExpanded(Boolean.parseBoolean(request.getParameter("mcrPrefixCollapsableSection" + prefix + "mrViewMembershipSection")));
		mrvo.setPageSectionExpanded(Boolean.parseBoolean(request.getParameter("mcrPrefixCollapsableSection" + prefix + "mrPageMembershipSection")));

		// The role-type rules match the OK branch: a view keeps or defaults its type, while a page
		// without a submitted type is reset to the default.
		List consoleViews = mrvo.getViewsForAppRole();
		Iterator iter = consoleViews.iterator();
		while(iter.hasNext()) {
			ConsoleViewActionSet element = (ConsoleViewActionSet) iter.next();
			String roleType = request.getParameter(element.getConsoleView().getUniqueName() + "ViewRoleType");
			if(roleType != null && roleType.length() > 0){
				element.setRoleType(roleType);
			} else {
				if(element.getRoleType() == null){
					element.setRoleType(RoleType.getDefault().toString());
				}
			}
		}

		List pages = mrvo.getNavigationNodeActionSets();
		iter = pages.iterator();
		while(iter.hasNext()) {
			NavigationNodeActionSet element = (NavigationNodeActionSet) iter.next();
			String roleType = request.getParameter(element.getNodeId()+ "NodeRoleType");
			if(roleType != null && roleType.length() > 0){
				element.setRoleType(roleType);
			} else {
				element.setRoleType(RoleType.getDefault().toString());
			}
		}
		// The client table states are stored in the session as submitted, which is null when a
		// parameter is absent.
		String viewsTable = request.getParameter("adminTableStatePrefixiscRoleViewsMemberTable");
		request.getPortletSession().setAttribute("iscRoleViewsMemberTable", viewsTable);

		String pagesTable = request.getParameter("adminTableStatePrefixiscRolesPagesTable");
		request.getPortletSession().setAttribute("iscRolesPagesTable", pagesTable);

		bean.setEditedApplicationRole(mrvo);
		if(logger.isLoggable(Level.FINE))
			logger.logp(Level.FINE, CLASSNAME, methodName, "Saving view state " + mrvo.getRoleName());
	}

	private void loadViewState(ManageRolesBean bean, PortletRequest request) {
		// Puts the edited role back on the bean and sizes both membership pagings. The role must
		// be in the session.
		PortletSession session = request.getPortletSession();
		ManageRolesVO vo = (ManageRolesVO) session.getAttribute("editedMrVo");

		bean.setEditedApplicationRole(vo);

		// doView removes this attribute after each render. After a render it is present only when
		// set earlier in the same action; otherwise the calling branch sets the flag itself.
		if(session.getAttribute("mrParamEditDisabled") != null)
			bean.setRoleInEditMode(((Boolean)session.getAttribute("mrParamEditDisabled")).booleanValue());

		// Only the full view list is set here; callers that need the displayed list set it
		// themselves.
		List consoleViews = vo.getViewsForAppRole();
		bean.setAllConsoleViews(consoleViews);
		PortletUtils.updatePagingSettings(request,
				bean.getConsoleViewMembershipPaging(), ((ManageRolesVO)session.
						getAttribute("editedMrVo")).getViewsForAppRole().size());

		// The page paging is sized to the role's page entries, for example 5 entries give 5 rows.
		PortletUtils.updatePagingSettings(request,
				bean.getPageMembershipPaging(), vo.getNavigationNodeActionSets().size());
	}

	private void loadRoleListingViewState(ManageRolesBean bean, PortletRequest request) {
		// Reloads every role from the service, sizes the listing paging to the count, shows the
		// whole list and refreshes the admin flag.
		List roles = getAllApplicationRoles(request);
		bean.setAllApplicationRoles(roles);
		PortletUtils.updatePagingSettings(request, bean.getAllApplicationRoles().size());

		bean.setDisplayedApplicationRoles(roles);

		checkIsRoleAdmin(request);
	}

	private void saveAllRolesListingViewState(ManageRolesBean bean, PortletRequest request)
	{
		// Stores the listing table's client state under "iscAllRolesTable", which is null when the
		// parameter is missing.
		String allRolesTable = request.getParameter("adminTableStatePrefixiscAllRolesTable");
		request.getPortletSession().setAttribute("iscAllRolesTable", allRolesTable);
	}

	private void checkIsRoleAdmin(PortletRequest request)
	{
		// Sets the master bean's admin flag when the user holds the "administrator" or
		// "adminsecuritymanager" role. The flag is never set back to false here.
		String methodName = "checkIsRoleAdmin";

		PortletSession session = request.getPortletSession();

		SecurityService service = null;
		NavigationService navigationService = null;

		try {
			navigationService = (NavigationService)ServiceManager.getService(Constants.NAVIGATION_SERVICE);
			service = (SecurityService) ServiceManager.getService("com.ibm.isclite.service.security.SecurityService");
			HttpSession navigationSession = navigationService.getSession(session.getId());
			// The user's roles are looked up with the navigation session's id, not the portlet
			// session's id.
			List roles = service.getUserAppRoles(navigationSession.getId());
			for(Iterator iter = roles.iterator() ; iter.hasNext() ;) {
				String role = (String)iter.next();
				// The master bean is read from the session on each match. If no bean is stored
				// yet, nothing changes.
				if (role.equals("administrator") || role.equals("adminsecuritymanager")) {
					if (session.getAttribute("portletMasterBean") != null) {
						((ManageRolesBean)session.getAttribute("portletMasterBean")).setAdminUser(true);
					}
				}
			}
		} catch (CoreException ce) {
			// A lookup failure only logs a warning, and the admin flag keeps its previous value.
			logger.logp(Level.WARNING, CLASSNAME, methodName, "Exception: " + ce.getMessage());
		}
	}
}
