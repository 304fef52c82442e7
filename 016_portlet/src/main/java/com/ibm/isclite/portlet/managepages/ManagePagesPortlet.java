/*
 * Drives a console portlet that lists navigation pages, folders and external URL pages, and lets a
 * user edit, create, restore and delete them. Render requests include a JSP whose name is kept in
 * the portlet session attribute manageconsoleresources, with allPages.jsp as the fallback. Action
 * requests rebuild a ManagePagesBean from the submitted form name and button parameter. The object
 * being edited stays in session attributes (mcrPageEditted, mcrUrlEditted, mcrAttrFolderEditted)
 * across requests; the save*ViewState methods copy form fields into it and the load* methods push
 * it back into the bean. Deleting takes two requests: a removal request only fills a confirmation
 * list, and a confirm request deletes those nodes inside one repository transaction, with file
 * backup and restore around it.
 */
package com.ibm.isclite.portlet.managepages;

import com.ibm.isc.datastore.DatastoreException;
import com.ibm.isc.datastore.DatastoreUtil;
import com.ibm.isc.datastore.runtime.CategoryMember;
import com.ibm.isc.datastore.runtime.NavigationNode;
import com.ibm.isc.datastore.runtime.NavigationTree;
import com.ibm.isc.datastore.runtime.ResourceType;
import com.ibm.isc.datastore.runtime.RoleType;
import com.ibm.isc.ha.runtime.RepositoryException;
import com.ibm.isc.ha.runtime.RepositoryManagerFactory;
import com.ibm.isc.wccm.base.BaseFactory;
import com.ibm.isc.wccm.base.BasePackage;
import com.ibm.isc.wccm.base.NlsString;
import com.ibm.isc.wccm.base.Text;
import com.ibm.isc.wccm.base.impl.BasePackageImpl;
import com.ibm.isc.wccm.eventsandwires.Wire;
import com.ibm.isclite.common.tree.TreeNode;
import com.ibm.isclite.common.util.TaskbarUtil;
import com.ibm.isclite.portlet.StatusMessage;
import com.ibm.isclite.portlet.util.PortletUtils;
import com.ibm.isclite.portlet.util.breadcrumbs.BreadcrumbImpl;
import com.ibm.isclite.portlet.util.breadcrumbs.BreadcrumbItem;
import com.ibm.isclite.portlet.util.breadcrumbs.IBreadcrumbs;
import com.ibm.isclite.portlet.util.relatedtasks.RelatedTaskManager;
import com.ibm.isclite.runtime.Constants;
import com.ibm.isclite.runtime.CoreException;
import com.ibm.isclite.runtime.customizer.PageUnit;
import com.ibm.isclite.runtime.customizer.util.CustomizerUtil;
import com.ibm.isclite.runtime.resourcepermissions.accesscontrol.AccessControl;
import com.ibm.isclite.runtime.resourcepermissions.accesscontrol.PageAccessControl;
import com.ibm.isclite.runtime.topology.Page;
import com.ibm.isclite.service.ServiceManager;
import com.ibm.isclite.service.datastore.IReadWriteLocks;
import com.ibm.isclite.service.datastore.eventing.EventingService;
import com.ibm.isclite.service.datastore.favorite.FavoriteService;
import com.ibm.isclite.service.datastore.navigation.NavigationService;
import com.ibm.isclite.service.datastore.portletentities.PortletEntityService;
import com.ibm.isclite.service.datastore.topology.TopologyService;
import com.ibm.portal.ObjectID;
import com.ibm.portal.dynamicui.DynamicUICtrl;
import com.ibm.portal.dynamicui.DynamicUIManagementException;
import com.ibm.portal.help.EclipseHelp;
import com.ibm.portal.portlet.service.DynamicUIManagerFactoryService;
import com.ibm.portal.portlet.service.PortletServiceHome;
import com.ibm.portal.portlet.service.PortletServiceUnavailableException;
import com.ibm.portal.portlet.service.URLGeneratorFactoryService;
import com.ibm.portal.propertybroker.property.PropertyValue;
import com.ibm.portal.propertybroker.service.PropertyBrokerService;
import com.ibm.portal.propertybroker.service.PropertyFactory;
import com.ibm.portal.state.EngineURL;
import com.ibm.portal.state.exceptions.StateException;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.CompositeName;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.Name;
import javax.naming.NamingException;
import javax.portlet.ActionRequest;
import javax.portlet.ActionResponse;
import javax.portlet.GenericPortlet;
import javax.portlet.PortletConfig;
import javax.portlet.PortletException;
import javax.portlet.PortletPreferences;
import javax.portlet.PortletRequest;
import javax.portlet.PortletRequestDispatcher;
import javax.portlet.PortletResponse;
import javax.portlet.PortletSession;
import javax.portlet.ReadOnlyException;
import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;
import javax.portlet.ValidatorException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.eclipse.emf.ecore.EPackage;

/**
 * Portlet entry point. Both doView and processAction route through createMasterBean, which reads
 * the request parameters and session attributes and returns the bean the JSPs render.
 */
public class ManagePagesPortlet extends GenericPortlet {

	/**
	 * Shared by every instance; most handlers log failures here at WARNING and carry on rather
	 * than rethrowing.
	 */
	private static Logger logger = Logger.getLogger(ManagePagesPortlet.class.getName());
	private static final String CLASSNAME = ManagePagesPortlet.class.getName();

	/**
	 * Portlet session key of the node ids waiting for the user to confirm a removal. The
	 * remove-row handler writes it, and the confirm and cancel handlers read it and clear it.
	 */
	private static final String CONFIRMATION_WAITING_LIST = "awaiting_confirmation";


	
	/**
	 * Kept from init; no method shown here reads it back.
	 */
	private PortletConfig config;
	/**
	 * Looked up in init. Used only by the new-page handler to get a controller that adds pages at
	 * runtime; stays null when its service home cannot be found.
	 */
	private DynamicUIManagerFactoryService dynamicUIManagerFactoryService ;
	/**
	 * Looked up in init. Used by the new-page handler to build the redirect URL to the page it
	 * just created.
	 */
	private URLGeneratorFactoryService urlGeneratorFactoryService ;

	/**
	 * The property broker service, obtained in init and cast to PropertyFactory; stays null if the
	 * lookup fails.
	 */
	private PropertyFactory propertyFactoryService;
	/**
	 * Extension point name passed to getDynamicUICtrl when a new page is created.
	 */
	private String extPoint = "isc.tasklaunch";

	/**
	 * Looks up three portlet service homes by JNDI name and keeps the service each returns. A null
	 * home is logged at FINE and leaves that field null.
	 */
	public void init(PortletConfig config) throws PortletException {
		super.init(config);
		try {
			this.config = config;

			// All three lookups share one try block, so a NamingException or
			// PortletServiceUnavailableException on an early lookup skips the later ones and
			// leaves their fields null as well.
			Context ic = new InitialContext();
			PortletServiceHome psh;

			// The same psh variable is reused for each lookup; each service is taken from the home
			// just looked up.
			psh = (PortletServiceHome) ic
					.lookup("portletservice/com.ibm.portal.propertybroker.service.PropertyBrokerService");
			
			if (psh == null)
				logger.log(Level.FINE, "no PropertyBrokerService Home");
			else
				propertyFactoryService = (PropertyFactory) psh.getPortletService(PropertyBrokerService.class);

			logger.log(Level.FINE, "propertyBrokerService=" + propertyFactoryService);

			psh = (PortletServiceHome) ic
					.lookup("portletservice/com.ibm.portal.portlet.service.DynamicUIManagerFactoryService");
			
			if (psh == null)
				logger.log(Level.FINE, "no dynamicUIManagerFactoryService Home");
			else
				dynamicUIManagerFactoryService = (DynamicUIManagerFactoryService) psh.getPortletService(DynamicUIManagerFactoryService.class);

			logger.log(Level.FINE, "dynamicUIManagerFactoryService=" + dynamicUIManagerFactoryService);

			psh = (PortletServiceHome) ic
					.lookup("portletservice/com.ibm.portal.portlet.service.URLGeneratorFactoryService");
			
			if (psh == null)
				logger.log(Level.FINE, "no urlGeneratorFactoryService Home");
			else
				urlGeneratorFactoryService = (URLGeneratorFactoryService) psh.getPortletService(URLGeneratorFactoryService.class);

			logger.log(Level.FINE, "urlGeneratorFactoryService=" + urlGeneratorFactoryService);

		} catch (NamingException e) {
			// Failures are logged only at FINE and init still completes, so the portlet starts
			// without these services and later calls that use them get nulls.
			logger.log(Level.FINE, "Naming Exception: "+e);
		} catch (PortletServiceUnavailableException e) {
			logger.log(Level.FINE, "Portlet Service Unavailable Exception failure: "+e);
		}
	}

	/**
	 * Renders the help page for this portlet through the portal help helper, with entry and exit
	 * tracing around it.
	 */
	@Override
	protected void doHelp(RenderRequest request, RenderResponse response)
			throws PortletException, IOException {
		String methodName = "doHelp(RenderRequest,RenderResponse)";
		logger.entering(CLASSNAME, methodName);
		EclipseHelp.portletHelp(request, response,
				"com.ibm.isc.help/mg_pages.html");
		logger.exiting(CLASSNAME, methodName);
	}

	/**
	 * Renders the current screen. If the session has no master bean yet, one is built from the
	 * render request; otherwise the stored bean gets a fresh copy of the page tree. The JSP chosen
	 * by the last action is then included.
	 */
	public void doView(RenderRequest request, RenderResponse response)
			throws PortletException, IOException {
		ManagePagesBean masterBean = null;

		response.setContentType(request.getResponseContentType());

		PortletSession session = request.getPortletSession();

		// The first render of a session has no bean, so createMasterBean is called. It stores the
		// bean under portletMasterBean itself, which is why the return value is not needed here.
		if (session.getAttribute("portletMasterBean") == null) {
			// Locks on the static class-name string. Every request handled by this class in the
			// same class loader therefore builds its master bean one at a time.
			synchronized (CLASSNAME) {
				createMasterBean(request, response);
			}
		} else {
			// An existing bean is reused, but its tree root, page unit and paging are reloaded so
			// that changes made elsewhere in the navigation show up.
			masterBean = (ManagePagesBean) session
					.getAttribute("portletMasterBean");

			loadPageListingViewState(request, masterBean);
		}

		// createMasterBean sets this attribute to name the next screen. When nothing has set it,
		// the page listing is shown.
		String consoleResources = null;
		consoleResources = (String) session
				.getAttribute("manageconsoleresources");
		if (consoleResources == null) {
			consoleResources = "allPages.jsp";
		}

		// Prepares the shared view data before the JSP is included.
		PortletUtils.loadViewPrerequisites(request);
		// The path is relative to /jsp/managepages/, so values such as ../selectAppRoles.jsp and
		// ../titleTranslation.jsp resolve to shared JSPs one folder up.
		PortletRequestDispatcher requestDispatcher = getPortletContext()
				.getRequestDispatcher("/jsp/managepages/" + consoleResources);
		requestDispatcher.include(request, response);
	}

	/**
	 * Every action goes through createMasterBean under the same class-name lock as doView. The
	 * bean it builds replaces the one in the session, and the next render picks it up.
	 */
	public void processAction(ActionRequest request, ActionResponse response)
			throws PortletException, IOException {
		// The request parameter "com.ibm.isclite.portlet.formName" shows which
		// form is processed.

		synchronized (CLASSNAME) {
			createMasterBean(request, response);
		}

	}

	/**
	 * Removes one page from favorites, the event wiring and the open taskbar, then hides ancestor
	 * folders that have become empty. Any exception inside, including a null node, is rethrown as
	 * a DatastoreException carrying only the message. The confirm handler catches that per node,
	 * so one failure does not stop the others.
	 */
	private void deletePage(NavigationNode nodeToDelete, PortletRequest request, PortletResponse response)
			throws DatastoreException 
	{
		NavigationService navService;
		FavoriteService favoriteService;
		EventingService eventingService;
		PortletEntityService pwiService;

		// Filled with the ids of the pages open in the taskbar of the user's HTTP session, not
		// with tree successors. It is copied into a new list before any page is closed.
		List allSuccesors = null;

		try {
			navService = (NavigationService) ServiceManager
					.getService(Constants.NAVIGATION_SERVICE);
			favoriteService = (FavoriteService) ServiceManager
					.getService(Constants.FAVORITE_SERVICE);
			eventingService = (EventingService) ServiceManager
					.getService(EventingService.class.getName());
			pwiService = (PortletEntityService) ServiceManager
			.getService(PortletEntityService.class.getName());
			
			// The navigation service maps the portlet session id to the HTTP session that holds
			// the navigation tree and the taskbar page list.
			HttpSession session = navService.getSession(request.getPortletSession().getId());
			NavigationTree openNavTree = (NavigationTree) session
					.getAttribute(Constants.NAVIGATION_TREE);

			// Copied first because closePage below changes the session's page list while this loop
			// runs over it.
			allSuccesors = new ArrayList(TaskbarUtil.getPageList(session));

			// Favorites are keyed by the node's full name, while wires and open pages are matched
			// by node id and page id prefix.
			favoriteService.removePage(nodeToDelete.getFullname());

			// Get wires and delete them
			Collection wires = eventingService.getWireByTargetNav(nodeToDelete.getNodeID());
			// Each wire whose target is this node is removed from the eventing service and, under
			// the same unique name, from the portlet entity service's wire definitions.
			if (wires!=null && wires.size()>0){
				Wire wire;
				for (Iterator iterator = wires.iterator(); iterator.hasNext();) {
					wire = (Wire) iterator.next();
					eventingService.removeWire(wire.getUniqueName());
					pwiService.removeWireDefinition(wire.getUniqueName());
				}
			}

			// Closes every open taskbar page whose id starts with the node's page id prefix, so
			// pages launched from the deleted node do not stay open.
			Iterator pagesIter = allSuccesors.iterator();
			while (pagesIter.hasNext()) {
				String pageIdToClose = (String) pagesIter.next();
				// Prefix matching: a node with prefix p closes both p and p1 if both are open,
				// since both start with p.
				if (pageIdToClose.startsWith(nodeToDelete.getPageIdPrefix())) {
					TaskbarUtil.closePage((HttpServletRequest) request, (HttpServletResponse) response,
							pageIdToClose);
				}
			}

			// Hide parent folders (at most five levels up) that contain no other page anymore.
			NavigationNode parentNode = null;
			NavigationNode currentNode = nodeToDelete;
			// Walks up at most five ancestors. It stops at the root folder, at the first folder
			// that still has another child, or at the first parent that is not a NavigationNode
			// folder.
			for (int level = 0; level < 5; level++) {
				TreeNode parentNode2 = currentNode.getParent();
				if (parentNode2 instanceof NavigationNode) {
					parentNode = (NavigationNode) parentNode2;
					// type 1 is a folder
					if (parentNode.getType() == 1) {
						// The root is never hidden, even if the deleted page was its only child.
						if (parentNode.getNodeID().equals(
								Constants.RootNode)) {
							break;
						} else {
							// Example: page P is the only child of folder A, and A is one of two
							// children of folder B. A has one child, so it is hidden and the walk
							// moves up to A; B has two children, so the loop stops and B stays
							// visible. The deleted node itself is still counted by getChildCount
							// here.
							if (parentNode.getChildCount() <= 1) {
								parentNode.setHidden(true);
								currentNode = parentNode;
								continue;
							} else {
								break;
							}
						}
					}
				}
				// Reached when the parent is not a NavigationNode or not of type 1. The walk ends
				// without hiding anything more.
				break;
			}

		} catch (Exception e) {
			// Only the message is kept, so the cause and stack trace of the original exception are
			// lost to the caller.
			throw new DatastoreException(e.getMessage());
		}

	}

	/**
	 * Builds a new bean for this request and runs the handler picked by the form name and the
	 * button parameter present. It updates the session attributes that carry the edited object,
	 * the next JSP and the breadcrumbs. Early returns on not-found or invalid-title errors skip
	 * the final breadcrumb store at the end of the method.
	 */
	public ManagePagesBean createMasterBean(PortletRequest request,
			PortletResponse response) {
		final String methodName = "createMasterBean";
		PortletSession ps = request.getPortletSession();

		// A new bean is made on every call. All state that must survive across requests therefore
		// lives in session attributes, not in the bean.
		ManagePagesBean bean = new ManagePagesBean(ManagePagesPortlet.class);
		PageVO theEditedPageVO = null;
		FolderVO theEditedFolderVO = null;
		UrlVO theEditedUrlVO = null;
		IBreadcrumbs breadcrumbs = null;
		// Breadcrumbs persist across requests in BreadcrumbKey; each screen change adds or removes
		// one crumb. A new trail is started only when none is stored yet.
		if (ps.getAttribute("BreadcrumbKey") == null) {
			breadcrumbs = new BreadcrumbImpl();
		} else {
			breadcrumbs = (BreadcrumbImpl) ps
					.getAttribute("BreadcrumbKey");
		}
		BreadcrumbItem crumbItem = new BreadcrumbItem();
		ResourceBundle rb = ResourceBundle.getBundle(
				"com.ibm.isclite.portlet.nl.ManagePagesPortlet",
				request.getLocale());

		// Get the common resource bundle
		ResourceBundle commonResourceBundle = PortletUtils
				.getCommonBundle(request.getLocale());

		// Related tasks for the page-management context are attached to every bean, whatever the
		// form.
		RelatedTaskManager rtm = RelatedTaskManager.getInstance();
		com.ibm.isclite.portlet.util.relatedtasks.RelatedTask[] relatedTasks = rtm.getRelatedTasks(
				"com.ibm.isclite.portlet.managepages.page", request);
		bean.setRelatedTasks(relatedTasks);

		// Stored before any handler runs, so the early returns below still leave this request's
		// bean in the session.
		ps.setAttribute("portletMasterBean", bean);
		// formName picks the handler group. Matching uses contains, so a form name with a suffix
		// added to one of the known names still matches that group.
		String formName = request
				.getParameter("com.ibm.isclite.portlet.formName");
		HttpSession session = null;
		// If form name is null, then this is either an F5 page refresh or a
		// click from the left nav
		if (formName == null) {
			// A plain visit resets the trail to one crumb for the page listing and refreshes the
			// listing data.
			loadPageListingViewState(request, bean);
			breadcrumbs.clearBreadcrumbs();
			crumbItem.setTitle(rb
					.getString("jsp.message.breadcrumbs.mcrpages"));
			breadcrumbs.addBreadcrumb(crumbItem);
		}
		// Clicking on the Page Name link
		else if (formName
				.contains("com.ibm.isclite.ManageConsoleResourcesAllPagesForm")) {
			// Keeps the listing table's paging and sorting state, sent as a request parameter, in
			// the session before any link or button is handled.
			savePagesListingState(bean, request);
			// If the source of the request was a page link, handle that
			if (request.getParameter("mcrParamNodeId") != null) {
				NavigationTree openNavTree = null;
				NavigationService navService = null;
				try {
					// The page, folder and URL link handlers each repeat this lookup: the
					// navigation service, then the session it returns for the portlet session id,
					// then the navigation tree stored in that session.
					navService = (NavigationService) ServiceManager
							.getService(Constants.NAVIGATION_SERVICE);
					session = navService.getSession(ps.getId());
					openNavTree = (NavigationTree) session
					.getAttribute(Constants.NAVIGATION_TREE);
					logger.logp(Level.FINE, CLASSNAME, methodName,"Nav tree childs: "+openNavTree.getRoot().getChildCount());
					// A null result means the node id from the link is no longer in the tree, for
					// example after another session deleted it; that case shows the page-not-found
					// error.
					NavigationNode selectedNode = openNavTree
					.getNavigationNode(request.getParameter("mcrParamNodeId"));

					// mcrOriginalSelectedNavigationNode keeps the tree node as it was when opened;
					// the cancel handlers remove it again.
					if (selectedNode != null) {
						ps.setAttribute("mcrOriginalSelectedNavigationNode",
								selectedNode);
						logger.logp(Level.FINE, CLASSNAME, methodName,
								"Edited node: " + selectedNode.getNodeID());
							
						// The edited copy is a PageVO built from the tree node, so form edits
						// change this copy and not the tree until ButtonOK saves it.
						theEditedPageVO = new PageVO(selectedNode, request.getPortletSession().getId());

						// The location shown on the form is computed from the parent node id, per
						// portlet session and in the request locale.
						theEditedPageVO.setLocation(ManagePagesUtil.getPageLocation(theEditedPageVO.getParentNodeId(), ps.getId(),
								request.getLocale()));

						bean.setEditedPage(theEditedPageVO);
						List localAccessControlList = theEditedPageVO.getAccessControlList();

						/* Refresh the paging info of the roles table. */
						/* Also push info about all the roles assigned to the page */
						bean.setPaging(bean.getPageRoleMembershipPaging());
						// The roles table paging is set first and resized to the ACL count; the
						// views table follows the same pattern, so the views paging is the last
						// one passed to setPaging.
						bean.setPageAccessControlList(localAccessControlList);
						PortletUtils.updatePagingSettings(request, bean
								.getPageRoleMembershipPaging(),
								localAccessControlList.size());

						// Category members are the views this page belongs to; their count sizes
						// the views table paging.
						List theCategoryMembers = theEditedPageVO.getCategoryMembers();
						bean.setPageViewMembership(theCategoryMembers);
						/* Refresh the paging info of the views table. */
						bean.setPaging(bean.getPageViewMembershipPaging());
						PortletUtils.updatePagingSettings(request, bean
								.getPageViewMembershipPaging(),
								theCategoryMembers.size());
						
						// mcrPageEditted is the page edited across requests; every EditPageForm
						// handler reads it back from here.
						ps.setAttribute("mcrPageEditted", theEditedPageVO);

						ps.setAttribute("manageconsoleresources",
						"editPage.jsp");
						crumbItem
						.setTitle(rb
								.getString("jsp.message.breadcrumbs.pageproperties")
								+ " "
								+ theEditedPageVO.getStringTitle(request
										.getLocale()));
						breadcrumbs.addBreadcrumb(crumbItem);
					} else {
							// Severity 2 is used for every not-found and failure message in this
							// class.
							PortletUtils.addStatusMessage(request,
								new StatusMessage(
										"com.ibm.isclite.portlet.nl.ManagePagesPortlet",
										request.getLocale(),
										"jsp.message.error.pagenotfound",
										2));
						loadPageListingViewState(request, bean);
						// Returns before the breadcrumb store at the end of the method, so this
						// bean gets no breadcrumbs.
						return bean;
					}
					} catch(CoreException e) {
						// A CoreException is only logged. manageconsoleresources is not changed,
						// so the next render shows whichever JSP was set before.
						logger.logp(Level.WARNING, CLASSNAME, methodName,"Exception :" + e.getMessage());
					}	
			}

			else if (request.getParameter("mcrFolderId") != null) {
					// Folder link: same lookup as the page link, but builds a FolderVO, which has
					// no views table. Its ACL paging uses the two-argument updatePagingSettings.
					NavigationTree openNavTree = null;
				NavigationService navService = null;
				try {
					navService = (NavigationService) ServiceManager
							.getService(Constants.NAVIGATION_SERVICE);
					session = navService.getSession(ps.getId());
					openNavTree = (NavigationTree) session
					.getAttribute(Constants.NAVIGATION_TREE);
					logger.logp(Level.FINE, CLASSNAME, methodName,
							"Nav tree childs: "
							+ openNavTree.getRoot().getChildCount());

					NavigationNode selectedNode = openNavTree
					.getNavigationNode(request.getParameter("mcrFolderId"));

					if (selectedNode != null) {
						ps.setAttribute("mcrOriginalSelectedNavigationNode",
								selectedNode);
						logger.logp(Level.FINE, CLASSNAME, methodName,
								"Edited folder: " + selectedNode.getNodeID());
						// FolderVO is built from the tree node and the portlet session id.
						theEditedFolderVO = new FolderVO(selectedNode, ps.getId());
						theEditedFolderVO.setLocation(ManagePagesUtil.getPageLocation(theEditedFolderVO.getParentNodeId(), ps.getId(), request.getLocale()));

						bean.setEditedFolder(theEditedFolderVO);
						bean
						.setFolderAccessControlList(theEditedFolderVO
								.getAccessControlList());
						PortletUtils.updatePagingSettings(request,
								theEditedFolderVO.getAccessControlList().size());
						// Marks that an existing folder is being edited. The folder form's
						// ButtonOK sees this attribute and updates the folder; without it, it adds
						// a new folder node.
						ps.setAttribute("mcrAttrFolderCheckIfEdit", "true");
						ps.setAttribute("mcrAttrFolderEditted",theEditedFolderVO);	
						crumbItem
						.setTitle(rb
								.getString("jsp.message.breadcrumbs.folderproperties")
								+ " "
								+ theEditedFolderVO.getStringTitle(request
										.getLocale()));
						breadcrumbs.addBreadcrumb(crumbItem);
					} else {
						// Unlike the page link, a missing folder is also logged at WARNING before
						// the status message.
						logger.logp(
								Level.WARNING,
								CLASSNAME,
								methodName,
						"Folder is deleted or does not exist!");
						PortletUtils.addStatusMessage(request,
								new StatusMessage(
										"com.ibm.isclite.portlet.nl.ManagePagesPortlet",
										request.getLocale(),
										"jsp.message.error.foldernotfound",
										2));
						loadPageListingViewState(request, bean);

						// The error paths return before the editor JSP is selected, so the listing
						// stays on screen.
						return bean;
					}
					} catch(CoreException e) {
						// Unlike the page and URL links, a CoreException here also shows the
						// folder-not-found message and returns to the listing.
						logger.logp(Level.WARNING, CLASSNAME, methodName,"Exception :" + e.getMessage());
						PortletUtils.addStatusMessage(request,
								new StatusMessage(
										"com.ibm.isclite.portlet.nl.ManagePagesPortlet",
										request.getLocale(),
										"jsp.message.error.foldernotfound",
										2));
						loadPageListingViewState(request, bean);
						return bean;
					}
					// The folder editor is selected only when the lookup above succeeded.
					ps.setAttribute("manageconsoleresources", "editFolder.jsp");
			}

				else if (request.getParameter("mcrParamUrlId") != null) {
					// URL link: same lookup and table setup as the page link, but with UrlVO and
					// the URL-specific bean properties and session key mcrUrlEditted.
					NavigationTree openNavTree = null;
				NavigationService navService = null;
				try {
					navService = (NavigationService) ServiceManager
							.getService(Constants.NAVIGATION_SERVICE);
					session = navService.getSession(ps.getId());
					openNavTree = (NavigationTree) session
					.getAttribute(Constants.NAVIGATION_TREE);
					logger.logp(Level.FINE, CLASSNAME, methodName,"Nav tree childs: "+openNavTree.getRoot().getChildCount());
					NavigationNode selectedNode = openNavTree
					.getNavigationNode(request
							.getParameter("mcrParamUrlId"));

					if (selectedNode != null) {
						ps.setAttribute("mcrOriginalSelectedNavigationNode",
								selectedNode);
						logger.logp(Level.FINE, CLASSNAME, methodName,"Editing node: " + selectedNode.getNodeID());
					
						// Store the fields of this UrlVO in the session
						theEditedUrlVO = new UrlVO(selectedNode, request.getPortletSession().getId());
				
						// The location string is built the same way as for pages, from the parent
						// node id.
						theEditedUrlVO.setLocation(ManagePagesUtil.getPageLocation(theEditedUrlVO.getParentNodeId(), ps.getId(),
								request.getLocale()));
						
						bean.setEditedUrl(theEditedUrlVO);
						List localAccessControlList = theEditedUrlVO.getAccessControlList();

						/* Refresh the paging info of the roles table. */
						/* Also push info about all the roles assigned to the page */
						bean.setPaging(bean.getUrlRoleMembershipPaging());
						// The roles table for URLs takes the ACL straight from the VO, which is
						// the same list already held in localAccessControlList.
						bean.setUrlAccessControlList(theEditedUrlVO.getAccessControlList());

						PortletUtils.updatePagingSettings(request, bean
								.getUrlRoleMembershipPaging(),
								localAccessControlList.size());

						// The URL views table is set up after the roles table, the same order as
						// for pages.
						bean.setPaging(bean.getUrlViewMembershipPaging());
						bean.setUrlViewMembership(theEditedUrlVO.getCategoryMembers());

						PortletUtils.updatePagingSettings(request, bean
								.getUrlViewMembershipPaging(),
								theEditedUrlVO.getCategoryMembers().size());

						// mcrUrlEditted is the URL edited across requests; every EditUrlForm
						// handler reads it back from here.
						ps.setAttribute("mcrUrlEditted", theEditedUrlVO);
						ps.setAttribute("manageconsoleresources", "editUrl.jsp");

						crumbItem
						.setTitle(rb
								.getString("jsp.message.breadcrumbs.externalpageproperties")
								+ " "
								+ theEditedUrlVO.getStringTitle(request
										.getLocale()));
						breadcrumbs.addBreadcrumb(crumbItem);
					} else {
						// A missing URL node shows its own not-found message and returns to the
						// listing.
						PortletUtils.addStatusMessage(request,
								new StatusMessage(
										"com.ibm.isclite.portlet.nl.ManagePagesPortlet",
										request.getLocale(),
										"jsp.message.error.externalpagenotfound",
										2));
						loadPageListingViewState(request, bean);

						return bean;
					}
					} catch(CoreException e) {
						// A CoreException is only logged, so the JSP already set in the session
						// stays in place.
						logger.logp(Level.WARNING, CLASSNAME, methodName,"Exception :" + e.getMessage());
					}
				}

				else if (request.getParameter("iscAdminPortletsRemoveRow") != null) {
					// The remove-row button submits the ids of the checked rows. It sorts them
					// into categories, queues them for confirmation with a matching prompt, and
					// leaves the listing on screen.
					String[] itemsToRemove = request
					.getParameterValues("mcrPageSelectedPages");
					ps.setAttribute("mcrSelectedItems", itemsToRemove);
					// The pending list is cleared before the new selection is sorted, so the read
					// of CONFIRMATION_WAITING_LIST further down finds nothing and starts an empty
					// list.
					ps.removeAttribute(CONFIRMATION_WAITING_LIST);

					// With no checked rows, no prompt is shown and nothing is queued; only the
					// listing is refreshed.
					if (itemsToRemove != null) {
						NavigationService navService = null;
						NavigationTree openNavTree = null;
						try{
							navService = (NavigationService) ServiceManager
							.getService(Constants.NAVIGATION_SERVICE);
							session = navService.getSession(ps.getId());
							// onePageCandidate gets custom folders with no successors,
							// folderCandidate gets custom folders with successors, and
							// containerCandidate gets custom pages. systemModifiedContainer gets
							// the titles, not ids, of folders that hold system-modified pages.
							List onePageCandidate = new ArrayList<String>();
							List folderCandidate = new ArrayList<String>();

							List containerCandidate = new ArrayList<String>();
							// pagesOfModifiedContainer collects the successor ids of every custom
							// folder already handled, so a page selected together with its folder
							// is not listed twice.
							List systemModifiedContainer = new ArrayList();
							List pagesOfModifiedContainer = new ArrayList();

							openNavTree = (NavigationTree) session
							.getAttribute(Constants.NAVIGATION_TREE);
							
							// Order matters: a page is skipped only if its folder appears earlier
							// in the submitted array. A page listed before its folder is still
							// classed as a page.
							for (int i = 0; i < itemsToRemove.length; i++) {
								String nodeId1 = itemsToRemove[i];
								// Successors are added at the end of the folder branch, so only
								// ids later in the array are affected by this check.
								if (!pagesOfModifiedContainer.contains(nodeId1)) {
									NavigationNode mynd = openNavTree
									.getNavigationNode(nodeId1);
									// Only nodes of custom type take part. Unknown ids, nodes
									// without a page type and non-custom nodes are dropped without
									// a message.
									if (mynd != null
											&& ((NavigationNode) mynd).getPageType() != null
											&& ((NavigationNode) mynd).getPageType()
											.equals(ResourceType.CUSTOM)) {
										// type 1 is a folder
										if (((NavigationNode) mynd).getType() == 1) {
											// getAllSuccessors returns the ids of all nodes below
											// the folder, and its size tells empty folders from
											// non-empty ones.
											List allNodeNames = ((NavigationNode) mynd)
											.getAllSuccessors();
											// A folder holding system-modified pages is never
											// queued; its title goes only into the error message
											// built below.
											if (ManagePagesUtil
													.doesFolderContainsSpecifiedPages(
															((NavigationNode) mynd),
															ResourceType.SYSTEM_MODIFIED)) {
												systemModifiedContainer
												.add(((NavigationNode) mynd)
														.getStringTitle(request
																.getLocale()));
											} else if (allNodeNames.size() == 0)
												onePageCandidate.add(((NavigationNode) mynd)
														.getNodeID());
											else
												folderCandidate.add(((NavigationNode) mynd)
														.getNodeID());
											// Also runs for system-modified folders, so their
											// pages are skipped too if they appear later in the
											// selection.
											pagesOfModifiedContainer.addAll(allNodeNames);
										} 
										// type 2 is a page
										if (((NavigationNode) mynd).getType() == 2) {
											// Type 2 nodes are pages. A node that is neither type
											// 1 nor type 2 is dropped.
											containerCandidate.add(((NavigationNode) mynd)
													.getNodeID());
										}
									}
								}
							}

							// The confirmation list lives in the portlet session. Each removal
							// request starts a new one, and the confirm or cancel buttons clear it.
							List pagesForDeleteConfirmationPage = (List) ps
							.getAttribute(CONFIRMATION_WAITING_LIST);
							// The list is new at this point because of the removal above; the null
							// check covers that case.
							if (pagesForDeleteConfirmationPage == null)
								pagesForDeleteConfirmationPage = new ArrayList<String>();

							// Only empty folders were selected: the folder confirmation prompt is
							// shown, singular for one folder and plural otherwise. Severity 3 is
							// used for these confirmation prompts.
							if (!onePageCandidate.isEmpty()
									&& folderCandidate.isEmpty()
									&& containerCandidate.isEmpty()) {
								String messageKey = (onePageCandidate.size() != 1) ? "jsp.message.folder.confirm.pagedeletion.plural"
										: "jsp.message.folder.confirm.pagedeletion.singular";
								PortletUtils.addStatusMessage(request,
										new StatusMessage(
												"com.ibm.isclite.portlet.nl.ManagePagesPortlet",
												request.getLocale(), messageKey,
												3));
								pagesForDeleteConfirmationPage
								.addAll(onePageCandidate);
							} else if (folderCandidate.isEmpty()
									&& onePageCandidate.isEmpty()
									&& !containerCandidate.isEmpty()) {
								// Only pages were selected: the page confirmation prompt, singular
								// for one page.
								String messageKey = (containerCandidate.size() != 1) ? "jsp.message.page.confirm.pagedeletion.plural"
										: "jsp.message.page.confirm.pagedeletion.singular";
								PortletUtils
								.addStatusMessage(
										request,
										new StatusMessage(
												"com.ibm.isclite.portlet.nl.ManagePagesPortlet",
												request.getLocale(),
												messageKey,
												3));
								pagesForDeleteConfirmationPage
								.addAll(containerCandidate);
							} else if (folderCandidate.isEmpty()
									&& onePageCandidate.isEmpty()
									|| containerCandidate.isEmpty()) {
								// Reached when the two branches above fail and the condition reads
								// as (no non-empty folders and no empty folders) or no pages,
								// because && binds tighter than ||. Inside, only a selection with
								// non-empty folders and no pages queues anything. Example: one
								// folder with two pages plus one empty folder gives
								// folderCandidate [x] and onePageCandidate [y], so the plural
								// warning is shown and both x and y are queued.
								if (!folderCandidate.isEmpty()
										&& containerCandidate.isEmpty()) {
									// The singular key is used only for exactly one non-empty
									// folder and no empty folders; any empty folder in the
									// selection makes it plural.
									String messageKey = (folderCandidate.size() == 1 && onePageCandidate
											.isEmpty()) ? "jsp.message.error.folderdeletionwithcontents.singular"
													: "jsp.message.error.folderdeletionwithcontents.plural";
									PortletUtils
									.addStatusMessage(
											request,
											new StatusMessage(
													"com.ibm.isclite.portlet.nl.ManagePagesPortlet",
													request.getLocale(),
													messageKey,
													3));
									pagesForDeleteConfirmationPage
									.addAll(folderCandidate);
									pagesForDeleteConfirmationPage
									.addAll(onePageCandidate);
								}
							} else {
								// Pages mixed with folders of either kind: one combined prompt,
								// and every candidate is queued.
								PortletUtils
								.addStatusMessage(
										request,
										new StatusMessage(
												"com.ibm.isclite.portlet.nl.ManagePagesPortlet",
												request.getLocale(),
												"jsp.message.confirm.folderandpages.delete",
												3));
								pagesForDeleteConfirmationPage
								.addAll(folderCandidate);
								pagesForDeleteConfirmationPage
								.addAll(onePageCandidate);
								pagesForDeleteConfirmationPage
								.addAll(containerCandidate);
							}

							// Shown as well as any prompt above, with severity 0. One folder is
							// named by its title; several are shown with the list's toString, for
							// example "[Tools, Reports]".
							if (!systemModifiedContainer.isEmpty()) {
								String messageKey = systemModifiedContainer.size() != 1 ? "jsp.message.error.folderdeletionwithsystemcustomizedpages.plural"
										: "jsp.message.error.folderdeletionwithsystemcustomizedpages.singular";
								Object folderName = (systemModifiedContainer.size() != 1) ? systemModifiedContainer
										.toString()
										: systemModifiedContainer.get(0);

										PortletUtils.addStatusMessage(request, new StatusMessage(
												"com.ibm.isclite.portlet.nl.ManagePagesPortlet",
												request.getLocale(), messageKey, new Object[] { folderName },
												0));

							}
							// Runs after classification so that the session's special navigation
							// nodes are refreshed from the tree.
							navService.processSpecialNodes((HttpServletRequest) request, openNavTree);
							// The confirm handler later reads this list; it is stored even when
							// empty.
							ps.setAttribute(CONFIRMATION_WAITING_LIST,pagesForDeleteConfirmationPage);
						} catch(CoreException e) {
							logger.logp(Level.WARNING, CLASSNAME, methodName,"Exception :" + e.getMessage());
						}
					}
					// The listing is shown after every removal request, with the prompt messages
					// added above.
					loadPageListingViewState(request, bean);
					ps.setAttribute("manageconsoleresources", "allPages.jsp");
				}

				else if (request.getParameter("ButtonConfirm") != null) {
					// Deletes every id queued by the last removal request, in one repository
					// transaction. Configuration files are backed up first and restored if the
					// repository fails.
					NavigationService navService = null;
					NavigationTree openNavTree = null;
					List failedPages = new ArrayList<String>();

					// Declared outside the try so that the catch and finally blocks can restore
					// and dispose the backup.
					Set backupFiles = null;
					String baseUri = null;
					String backupDir = null;

					List awaitList = null;
					List allPages = null;
					// Tells the CoreException and IOException handlers whether a transaction was
					// begun and so needs a rollback.
					boolean transactionOpen = false;

					try {
						navService = (NavigationService) ServiceManager
						.getService(Constants.NAVIGATION_SERVICE);

						session = navService.getSession(ps.getId());

						openNavTree = (NavigationTree) session
						.getAttribute(Constants.NAVIGATION_TREE);

						// An empty or missing list deletes nothing but still commits an empty
						// transaction.
						awaitList = (List) ps.getAttribute(CONFIRMATION_WAITING_LIST);
						if (awaitList == null)
							awaitList = new ArrayList();

						// Unlike deletePage, this copy of the open page list is not read again
						// below.
						allPages = new ArrayList(TaskbarUtil.getPageList(session));

						// The files to back up and the base URI come from PortletUtils.
						backupFiles = PortletUtils.getTargetFiles();
						baseUri = PortletUtils.getBaseURI();
						// Each confirm gets its own backup folder under the base URI, named backup
						// followed by the current time in milliseconds.
						backupDir = baseUri + File.separator + "backup" + new Date().getTime();

						// synchronize on various services to avoid concurrency
						// problems
						synchronized (IReadWriteLocks.portletEntityService) {
							// The four service locks are always taken in the same order: portlet
							// entity, eventing, navigation, favorites. Any other code that takes
							// more than one of them needs that same order to avoid a deadlock.
							synchronized (IReadWriteLocks.eventingService) {
								synchronized (IReadWriteLocks.navigationService) {
									synchronized (IReadWriteLocks.favoriteService) {
											// The transaction starts inside the locks, and the
											// backup is taken before anything is deleted.
											RepositoryManagerFactory.beginTransaction();
											transactionOpen = true;

											PortletUtils.backup(backupFiles, baseUri, backupDir);

											Iterator i = awaitList.iterator();

											String navNodeId = null;

											while (i.hasNext()) {

												navNodeId = (String) i.next();

												// Ids that no longer resolve in the tree are skipped
												// without being reported as failed.
												NavigationNode nodeToDelete = (NavigationNode) openNavTree.getNavigationNode(navNodeId);

												if (nodeToDelete != null) {
													try {
														// type 2 is a page
														if (nodeToDelete.getType() == 2) {
															// A page is deleted directly; any other type is
															// handled as a folder.
															deletePage(nodeToDelete, request, response);
														} else { // folder
															// first, delete the pages  in this folder
															List children = nodeToDelete.getAllSuccessors();

															// Each successor of a folder is deleted as a page
															// first. A successor that is no longer in the tree
															// makes deletePage throw, and the catch below then
															// records the folder as failed and skips the folder
															// removal.
															for (int j = 0; j < children.size(); j++) {
																String navNodeToDeleteId = (String)children.get(j);
																System.out.println("deleting page "+navNodeToDeleteId);
																// Writes to standard output for each page deleted
																// this way.
																deletePage(openNavTree.getNavigationNode(navNodeToDeleteId), request, response);
															}

															// Finally, delete the folder
															if (navService.getNavigationNode(nodeToDelete.getFullname()) != null) {
																// The folder is removed from the navigation store by
																// full name only if the store still knows it;
																// otherwise its title is reported as failed, while
																// its successors have already been deleted.
																navService.removeNavigationNode(nodeToDelete.getFullname());
															} else
																failedPages.add(nodeToDelete.getStringTitle(request.getLocale()));
														}
														// The in-memory tree loses the node only
														// when its deletion did not throw.
														openNavTree.removeNode(nodeToDelete);
													} catch (DatastoreException de) {
														// The title in the request locale is reported; the
														// node stays in the in-memory tree because
														// removeNode was not reached.
														failedPages.add(nodeToDelete.getStringTitle(request.getLocale()));
													}
												}
											}
									}
								}
							}

						}

						// Commits even when some nodes failed; those failures are only reported to
						// the user.
						RepositoryManagerFactory.commitTransaction();
						transactionOpen = false;

						// One failed page gets the singular key with its title; several get the
						// plural key with the list's toString.
						if (!failedPages.isEmpty()) {
							String messageKey = (failedPages.size() != 1) ? "jsp.message.page.error.pagedeletion.plural"
									: "jsp.message.page.error.pagedeletion.singular";
							Object pageNames = (failedPages.size() != 1) ? failedPages
									.toString() : failedPages.get(0);
									PortletUtils.addStatusMessage(request, new StatusMessage(
											"com.ibm.isclite.portlet.nl.ManagePagesPortlet",
											request.getLocale(), messageKey, new Object[] { pageNames },
											0));

						}

						// The selection and the pending list are cleared only after a commit or a
						// rollback, so a failed CoreException or IOException run keeps them for
						// another confirm.
						ps.removeAttribute("mcrSelectedItems");
						ps.removeAttribute(CONFIRMATION_WAITING_LIST);

						// The refreshed listing reflects the tree after the removeNode calls
						// above.
						loadPageListingViewState(request, bean);
						// Tells the navigation renderer to redraw the navigation fragment for this
						// session.
						session.setAttribute("RENDER_NAVIGATION_FRAGMENT", new Boolean("true"));

					} catch (RepositoryException e) {
							// A repository failure restores the backed-up files first, then
							// disposes of the backup, then rolls back.
							try {
								PortletUtils.restore(backupFiles, baseUri, backupDir);
							} catch (IOException ee) {
								logger.logp(Level.WARNING, CLASSNAME, methodName,
										"Exception :" + ee.getMessage(), ee);
								loadPageListingViewState(request, bean);
							} finally {
								PortletUtils.dispose(backupFiles, backupDir);
							}
							// The status message uses the key carried by the RepositoryException,
							// from the shared admin portlets bundle.
							RepositoryManagerFactory.rollbackTransaction();
							PortletUtils.addStatusMessage(request, new StatusMessage(
									"com.ibm.isclite.portlet.nl.ISCAdminPortlets",
									request.getLocale(), e.getKey(),
									2));
							loadPageListingViewState(request, bean);
							ps.removeAttribute("mcrSelectedItems");
							ps.removeAttribute(CONFIRMATION_WAITING_LIST);
					} catch (CoreException e) {
						logger.logp(Level.WARNING, CLASSNAME, methodName,"Exception :" + e.getMessage(), e);
						// Rolls back only if beginTransaction was reached; a failure before it,
						// such as a service lookup, has nothing to undo.
						if (transactionOpen) {
							RepositoryManagerFactory.rollbackTransaction();
						}
						loadPageListingViewState(request, bean);

					} catch (IOException e){
						logger.logp(Level.WARNING, CLASSNAME, methodName,"Exception :" + e.getMessage(), e);
						if (transactionOpen) {
							RepositoryManagerFactory.rollbackTransaction();
						}
						loadPageListingViewState(request, bean);
					}
					finally {
						// The backup folder is disposed on every path, including success.
						PortletUtils.dispose(backupFiles, backupDir);
					}
				} else if (request
						.getParameter("ButtonCancelConfirm") != null) {
					// Cancel drops the pending list and the selection without touching the
					// navigation.
					loadPageListingViewState(request, bean);
					ps.removeAttribute("mcrSelectedItems");
					ps.removeAttribute(CONFIRMATION_WAITING_LIST);
				} else if (request.getParameter("mcrNewPage") != null) {

					// Creates a new page by copying a fixed base page, stores the chosen page unit
					// as a portlet preference, and redirects to the new page. If the controller or
					// the base page cannot be found, no page is made.
					DynamicUICtrl dynamicUICtrl = null;
					try {
						// A failure to get the controller is only printed; dynamicUICtrl stays
						// null and the creation step below is skipped.
						dynamicUICtrl = dynamicUIManagerFactoryService.getDynamicUICtrl((ActionRequest)request, (ActionResponse)response, extPoint);
					} catch (DynamicUIManagementException e1) {
						e1.printStackTrace();
					}
					// Unique name of the base page the new page is copied from
					String basePageName = "com.ibm.isclite.admin.PortletPicker.navigationElement.pagelayoutA";
					// PageUnit.parse reads the page-units parameter; the value stored here is what
					// loadPageListingViewState reads back as page_units.
					try {
						// parse pageUnit
						PageUnit pageUnit = PageUnit.parse(request.getParameter("page-units"));
						// store preference
						try {
							// getting data about the portlet
							PortletPreferences prefs = request.getPreferences();
							// storing preferences to be used in default layout
							prefs.setValue("page_units", pageUnit.getValue());
							// Preference errors are logged, and page creation goes on.
							prefs.store();
						} catch (ReadOnlyException e) {
							logger.logp(Level.WARNING, CLASSNAME, methodName, "Could not set value to key: page_units");
						} catch (ValidatorException e) {
							logger.logp(Level.WARNING, CLASSNAME, methodName, "Could not store the preferences");
						}
						// no page properties are passed
						PropertyValue aPage[] = null;
						//get the ObjectID of the base page to copy from
						Context ic = new InitialContext(com.ibm.portal.jndi.Constants.ENV);
						// The base page's ObjectID is found through the portal JNDI namespace
						// under portal:uniquename plus the page's unique name.
						ObjectID pageOID = null;
						try {
							// The context is closed in finally whether or not the lookup succeeds.
							Name name = new CompositeName("portal:uniquename");
							name.add(basePageName);
							pageOID = (ObjectID)ic.lookup(name);
						} finally {
							// Closing here does not affect pageOID, which was already returned by
							// the lookup.
							ic.close();
						}
						// When the lookup returns null or no dynamic UI controller is available,
						// no page is created and no redirect happens. Only the breadcrumb below
						// is added.
						if (pageOID != null && dynamicUICtrl != null) {
							// remove the master bean so that it is recreated after the redirect
							logger.logp(Level.FINE, CLASSNAME, methodName, "quick fix: Remove MCR Mastere Bean fomr session when redirecting ");
							// The master bean is removed so that the render after the redirect
							// builds a fresh one through createMasterBean.
							ps.removeAttribute("portletMasterBean");

							logger.logp(Level.FINE, CLASSNAME, methodName, "BasePage ID: " + pageOID);								
							// TaskbarUtil gives the HTTP session for this portlet session, where
							// the cloned page is activated.
							HttpSession httpSession = TaskbarUtil.GetSession(ps.getId());
							// dynamically create & add custom page
							ObjectID newObjectID = dynamicUICtrl.addPage(pageOID, null, aPage);
							// making a clone of the page & activate it in the current session
							CustomizerUtil.cloneNewPage(httpSession, newObjectID, pageUnit);
							// redirect to just create page
							EngineURL eurl = urlGeneratorFactoryService.getURLGenerator((ActionRequest)request, (ActionResponse)response).createPageURL(newObjectID);
							((ActionResponse)response).sendRedirect(eurl.toString());
						}
					} catch (NamingException e) {
						// Each failure during creation or redirect is logged; the breadcrumb below
						// is added anyway.
						logger.logp(Level.WARNING, CLASSNAME, methodName, "Cannot get DynamicUIManagerFactoryServiceHome: " + e.getMessage());
					} catch (DynamicUIManagementException e) {
						logger.logp(Level.WARNING, CLASSNAME, methodName, e.getMessage());
					} catch (StateException e) {
						logger.logp(Level.WARNING, CLASSNAME, methodName, e.getMessage());
					} catch (IOException e) {
						logger.logp(Level.WARNING, CLASSNAME, methodName, e.getMessage());
					}

					// Added on every path through this handler, including after a redirect was
					// sent.
					crumbItem.setTitle(rb
							.getString("jsp.message.breadcrumbs.newpage"));
					breadcrumbs.addBreadcrumb(crumbItem);
				} else if (request.getParameter("mcrNewFolder") != null) {
					// A new folder starts as a FolderVO built from the session id and locale only,
					// and is stored as the edited folder.
					theEditedFolderVO = new FolderVO(ps.getId(), request.getLocale());
					ps.setAttribute("mcrAttrFolderEditted", theEditedFolderVO);

					bean.setEditedFolder(theEditedFolderVO);
					bean.setFolderAccessControlList(theEditedFolderVO.getAccessControlList());
					PortletUtils.updatePagingSettings(request, theEditedFolderVO.getAccessControlList().size());
					// Removing the edit marker makes the folder form's ButtonOK add a new node
					// instead of updating one.
					ps.removeAttribute("mcrAttrFolderCheckIfEdit");
					ps.setAttribute("manageconsoleresources", "editFolder.jsp");
					crumbItem.setTitle(rb.getString("jsp.message.breadcrumbs.newfolder"));
					breadcrumbs.addBreadcrumb(crumbItem);
				}
		} else if (formName
				.contains("com.ibm.isclite.ManageConsoleResourcesEditPageForm")) {
			
			// Every EditPageForm button except cancel first saves the submitted fields into
			// mcrPageEditted, so work in progress survives sub-screens such as location, roles,
			// views and title translation.
			if (request.getParameter("mcrPageLocationButton") != null) {
					
					ManagePagesUtil.savePageViewState(bean, request);
				theEditedPageVO = (PageVO) ps.getAttribute("mcrPageEditted");

				ManagePagesUtil.initLocationProperties(request, theEditedPageVO);

				bean.setEditedPage(theEditedPageVO);

				ps.setAttribute("manageconsoleresources", "pageLocation.jsp");

				crumbItem.setTitle(rb
						.getString("jsp.message.breadcrumbs.pagelocation"));
				breadcrumbs.addBreadcrumb(crumbItem);
			} else if (request.getParameter("ButtonCancel") != null) {
				// Cancel drops the edited copy and the original node, and leaves the tree
				// unchanged.
				loadPageListingViewState(request, bean);

				ps.removeAttribute("mcrPageEditted");
				ps.removeAttribute("mcrOriginalSelectedNavigationNode");
				ps.setAttribute("manageconsoleresources", "allPages.jsp");
				breadcrumbs.removeBreadcrumb();
			} else if (request.getParameter("mcrButtonRoleAdd") != null) {
				// The role picker gets the application roles available for this page and a label
				// naming the kind of item being edited.
				ManagePagesUtil.savePageViewState(bean, request);
				// Give the selectAppRoles.jsp bean source info
				bean.setAvailableApplicationRoles(PortletUtils
						.getAvailableApplicationRoles(request,
								(PageVO) request.getPortletSession()
								.getAttribute("mcrPageEditted")));
				bean
				.setEditingItemTypeName(commonResourceBundle
						.getString("jsp.messages.availableroles.page.editing"));

				PortletUtils.updatePagingSettings(request, bean
						.getAvailableApplicationRoles().size());
				ps.setAttribute("manageconsoleresources", "../selectAppRoles.jsp");

				crumbItem.setTitle(rb.getString("jsp.message.breadcrumbs.addroles"));
				breadcrumbs.addBreadcrumb(crumbItem);
			} else if (request.getParameter("mcrButtonAssignPageToView") != null) {
				// The views picker lists the custom views that can still be assigned to the edited
				// page.
				ManagePagesUtil.savePageViewState(bean, request);
				bean.setAllCustomViews(ManagePagesUtil.getAvailableCustomViews((PageVO) ps.getAttribute("mcrPageEditted")));

				PortletUtils.updatePagingSettings(request, bean.getAllCustomViews().length);
				ps.setAttribute("manageconsoleresources", "addViewMembership.jsp");
				crumbItem.setTitle(rb.getString("jsp.message.breadcrumbs.addviews"));
				breadcrumbs.addBreadcrumb(crumbItem);
			} else if (request.getParameter("ButtonOK") != null) {
					// Saves the form into mcrPageEditted, validates it and writes it to the
					// navigation store; on success it returns to the listing.
					ManagePagesUtil.savePageViewState(bean, request);

				try {
					theEditedPageVO = (PageVO) ps.getAttribute("mcrPageEditted");

					// validatePage returning false is reported as an empty page name; the editor
					// stays on screen with the saved fields.
					if (ManagePagesUtil.validatePage(request, theEditedPageVO)) {
						// Set by the restore button. The favorites layout and the page's portlet
						// instances are restored before the node itself is updated.
						if(theEditedPageVO.isRestored()) {
							// Services are looked up by constant names from ServiceManager.
							FavoriteService favoriteService = (FavoriteService) ServiceManager.getService(Constants.FAVORITE_SERVICE);
							TopologyService topologyService = (TopologyService)  ServiceManager.getService(Constants.TOPOLOGY_SERVICE);
									
							favoriteService.restoreLayout(theEditedPageVO.getFullname());
							
							// The topology page is fetched by module reference, node id and
							// portlet session id, so that restorePWIs knows which portlet
							// instances belong to the page.
							Page page = topologyService.getPage(theEditedPageVO.getModuleRef(), theEditedPageVO.getNodeID(), ps.getId()); 
							 // Need to restore all pwis of the page.
							favoriteService.restorePWIs(theEditedPageVO.getModuleRef(), page);
						}
						// Throws on failure, so the listing and the removal of mcrPageEditted
						// below happen only after a successful update.
						updateEditedVO(request,theEditedPageVO);
						loadPageListingViewState(request, bean);
						ps.setAttribute("manageconsoleresources", "allPages.jsp");
						breadcrumbs.removeBreadcrumb();
						ps.removeAttribute("mcrPageEditted");
					} else {
						// The key names an empty page name, whatever validatePage rejected.
						PortletUtils.addStatusMessage(
								request,
								new StatusMessage(
										"com.ibm.isclite.portlet.nl.ManagePagesPortlet",
										request.getLocale(),
										"jsp.message.error.emptypagename",
										2));
						ManagePagesUtil.loadPageViewState(bean, request);
					}
				} catch (RepositoryException e) {
					// The repository error's own key is shown with the shared admin portlets
					// bundle, and the editor is reloaded.
					PortletUtils.addStatusMessage(request, new StatusMessage(
							"com.ibm.isclite.portlet.nl.ISCAdminPortlets",
							request.getLocale(), e.getKey(),
							2));
					ManagePagesUtil.loadPageViewState(bean, request);
				} catch (CoreException e) {
					logger.logp(Level.WARNING, CLASSNAME, methodName,
							"Exception :" + e.getMessage(), e);
					ManagePagesUtil.loadPageViewState(bean, request);
				} catch (DatastoreException e) {
					// A datastore failure is taken to mean the page no longer exists, so the user
					// is sent back to the listing with the page-not-found message.
					logger.logp(Level.WARNING, CLASSNAME, methodName,
							"Can not update the page: " + e.getMessage());

					ps.setAttribute("manageconsoleresources", "allPages.jsp");
					PortletUtils.addStatusMessage(
							request,
							new StatusMessage(
									"com.ibm.isclite.portlet.nl.ManagePagesPortlet",
									request.getLocale(),
									"jsp.message.error.pagenotfound",
									2));
					loadPageListingViewState(request, bean);

				}
			} else if (request.getParameter("mcrPageParamRemoveRole") != null) {
				// The page's role table checkboxes are submitted as mcrConsoleResourceAcl values.
				ManagePagesUtil.savePageViewState(bean, request);
				theEditedPageVO = (PageVO) ps.getAttribute("mcrPageEditted");

				// No submitted checkbox removes nothing. An entry is removed when its application
				// role equals any submitted value.
				String[] items = request
				.getParameterValues("mcrConsoleResourceAcl");

				// The ACL is edited in place through its iterator and then set back on the VO.
				// Example: ACL [admin, monitor, operator] with admin and operator checked leaves
				// [monitor].
				List acl = theEditedPageVO.getAccessControlList();
				if (items == null)
					items = new String[0];
				logger
				.logp(
						Level.FINEST,
						CLASSNAME,
						methodName,
						"The VO has these application roles in its access control list: "
						+ acl);
				// Every entry is tested, so duplicate entries with the same role are all removed.
				for (Iterator i = acl.iterator(); i.hasNext();) {
					PageAccessControl entry = (PageAccessControl) i.next();
					for (int j = 0; j < items.length; j++) {
						if (entry.getApplicationRole().equals(items[j])) {
							i.remove();
							break;
						}
					}
				}
				// The shortened list becomes the bean's table data and resizes the roles paging to
				// its new count.
				theEditedPageVO.setAccessControlList(acl);

				bean.setPageAccessControlList(theEditedPageVO
						.getAccessControlList());

				PortletUtils.updatePagingSettings(request, bean
						.getPageRoleMembershipPaging(), theEditedPageVO
						.getAccessControlList().size());
				ManagePagesUtil.loadPageViewState(bean, request);
				ps.setAttribute("manageconsoleresources", "editPage.jsp");
			} else if (request.getParameter("mcrPageParamRemoveView") != null) {
				ManagePagesUtil.savePageViewState(bean, request);
				// Removes the checked view memberships from the edited page. The list returned by
				// getCategoryMembers is changed in place and then given to the bean.
				theEditedPageVO = (PageVO)ps.getAttribute("mcrPageEditted");

				String[] items = request
				.getParameterValues("mcrPageViewMembershipCheckbox");
				if (items == null)
					items = new String[0];
				
				List theCategoryMembers = theEditedPageVO.getCategoryMembers();
				
				Iterator it=theCategoryMembers.iterator();
				
				while (it.hasNext()) {
					CategoryMember uiCategoryMember = (CategoryMember) it.next();
					boolean remove = false;
					// A view membership is removed when its category id equals any checked value.
					for (int i = 0; i < items.length; i++) {
						String cid = items[i];
						if (uiCategoryMember.getCategoryId().equals(cid)) {
							remove = true;
							break;
						}
					}
					if (remove) {
						it.remove();
					}
				}
				
				// Unlike role removal, the list is not set back on the VO; the in-place removal
				// above is what changes it.
				bean.setPageViewMembership(theCategoryMembers);
				
				PortletUtils.updatePagingSettings(request, bean
						.getPageViewMembershipPaging(),
						theCategoryMembers.size());
				
				ManagePagesUtil.loadPageViewState(bean, request);
			} else if (request.getParameter("mcrPageNameAdvancedButton") != null) {

				// Store the fields of this Vo in the session
				ManagePagesUtil.savePageViewState(bean, request);
				// The advanced-name button opens the shared title translation screen with the
				// page's current bundle key, location and module reference.
				theEditedPageVO = (PageVO) ps.getAttribute("mcrPageEditted");
				bean.setEditedPage(theEditedPageVO);

				// Saved to the session so that titleTranslation.jsp can show the current values;
				// see saveEditTitleViewState.
				saveEditTitleViewState(theEditedPageVO, request);

				// The CommonFormStringTranslation branch handles what this screen submits.
				ps.setAttribute("manageconsoleresources", "../titleTranslation.jsp");
				crumbItem
				.setTitle(commonResourceBundle
						.getString("jsp.breadcrumbs.advanced"));
				breadcrumbs.addBreadcrumb(crumbItem);
			} else if (request.getParameter("ButtonRestore") != null) {					
					// Reloads the page from its stored definition and replaces the edited copy.
					// The VO is marked restored, so a later ButtonOK also restores layout and
					// portlet instances.
					NavigationService navService = null;
					try {
						navService = (NavigationService) ServiceManager.getService(Constants.NAVIGATION_SERVICE);
						theEditedPageVO = (PageVO) ps.getAttribute("mcrPageEditted");
						NavigationNode node = null;
						
						// The first segment of the split full name is taken as the module
						// reference for the restore.
						String[] nameArray = DatastoreUtil
						.splitString(theEditedPageVO.getFullname());
						String restoreModuleRef = nameArray[0];
						
						// The restored node comes back from the navigation service, not from the
						// in-memory tree.
						node = navService.restoreNavigationNode(theEditedPageVO.getNodeID(), restoreModuleRef);
						
						// The new PageVO replaces the session copy, so earlier unsaved edits are
						// lost.
						PageVO pvo = new PageVO(node, ps.getId());

						ManagePagesUtil.setLocation(pvo, request);

						bean.setEditedPage(pvo);

						// After a restore the ACL is rebuilt from the node's roles through
						// getWscRolesAsPageAccessControlList instead of the edited list.
						List _roleList = pvo.getWscRolesAsPageAccessControlList();
						pvo.setAccessControlList(_roleList);
						bean.setPaging(bean.getPageRoleMembershipPaging());
						bean.setPageAccessControlList(_roleList);
						PortletUtils.updatePagingSettings(request, bean
								.getPageRoleMembershipPaging(), _roleList.size());

						List _viewsList = pvo.getCategoryMembers();
						bean.setPageViewMembership(_viewsList);
						/* Refresh the paging info of the views table. */
						bean.setPaging(bean.getPageViewMembershipPaging());
						PortletUtils.updatePagingSettings(request, bean
								.getPageViewMembershipPaging(), _viewsList.size());
						// Checked by the ButtonOK handler, which then calls restoreLayout and
						// restorePWIs before saving.
						pvo.setRestored(true);
						ps.setAttribute("mcrPageEditted", pvo);

						ps.setAttribute("manageconsoleresources", "editPage.jsp");
					} catch (CoreException e) {
						logger.logp(Level.WARNING, CLASSNAME, methodName,"Exception :" + e.getMessage());
						// Both failure types show the same restore error from the shared admin
						// portlets bundle and keep the editor open.
						PortletUtils.addStatusMessage(request, new StatusMessage(
								"com.ibm.isclite.portlet.nl.ISCAdminPortlets",
								request.getLocale(), "jsp.message.page.error.restore",
								2));
						ManagePagesUtil.loadPageViewState(bean, request);
					} 
					catch (DatastoreException e) {
						logger.logp(Level.WARNING, CLASSNAME, methodName,"Exception :" + e.getMessage());
						PortletUtils.addStatusMessage(request, new StatusMessage(
								"com.ibm.isclite.portlet.nl.ISCAdminPortlets",
								request.getLocale(), "jsp.message.page.error.restore",
								2));
						ManagePagesUtil.loadPageViewState(bean, request);							
					}
			}
		} else if (formName
				.contains("com.ibm.isclite.ManageConsoleResourcesEditUrlForm")) {
			// EditUrlForm repeats the page editor's handlers for an external URL page, using
			// saveUrlViewState and loadUrlViewState and the mcrUrlEditted session key.
			if (request.getParameter("mcrButtonRoleAdd") != null) {
					saveUrlViewState(bean, request);
				// Give the selectAppRoles.jsp bean source info
				bean.setAvailableApplicationRoles(PortletUtils
						.getAvailableApplicationRoles(request,
								(UrlVO) request.getPortletSession()
								.getAttribute("mcrUrlEditted")));
				bean
				.setEditingItemTypeName(commonResourceBundle
						.getString("jsp.messages.availableroles.url.editing"));

				PortletUtils.updatePagingSettings(request, bean
						.getAvailableApplicationRoles().size());
				ps.setAttribute("manageconsoleresources", "../selectAppRoles.jsp");

				crumbItem.setTitle(rb.getString("jsp.message.breadcrumbs.addroles"));
				breadcrumbs.addBreadcrumb(crumbItem);
			} else if (request.getParameter("mcrUrlNameAdvancedButton") != null) {
				// Store the fields of this Vo in the session
				saveUrlViewState(bean, request);
				// The advanced-name button opens the shared translation screen with the URL's
				// current title settings.
				theEditedUrlVO = (UrlVO) ps.getAttribute("mcrUrlEditted");
				bean.setEditedUrl(theEditedUrlVO);

				saveEditTitleViewState(theEditedUrlVO, request);

				ps.setAttribute("manageconsoleresources",
						"../titleTranslation.jsp");
				crumbItem
				.setTitle(commonResourceBundle
						.getString("jsp.breadcrumbs.advanced"));
				breadcrumbs.addBreadcrumb(crumbItem);
			} else if (request.getParameter("mcrUrlParamRemoveRole") != null) {
				// URL role removal reads its checkboxes from mcrUrlRoleMembershipCheckbox and
				// removes every ACL entry whose role equals a checked value.
				saveUrlViewState(bean, request);
				theEditedUrlVO = (UrlVO) ps.getAttribute("mcrUrlEditted");
				String[] items = request
				.getParameterValues("mcrUrlRoleMembershipCheckbox");

				// With no boxes checked, items becomes empty and the ACL is left as it is.
				List acl = theEditedUrlVO.getAccessControlList();
				if (items == null)
					items = new String[0];
				logger
				.logp(
						Level.FINEST,
						CLASSNAME,
						methodName,
						"The VO has these application roles in its access control list: "
						+ acl);
				// Same removal as the page editor: each entry is checked against every value, so
				// duplicates all go.
				for (Iterator i = acl.iterator(); i.hasNext();) {
					PageAccessControl entry = (PageAccessControl) i.next();
					for (int j = 0; j < items.length; j++) {
						if (entry.getApplicationRole().equals(items[j])) {
							i.remove();
							break;
						}
					}
				}
				theEditedUrlVO.setAccessControlList(acl);

				bean.setUrlAccessControlList(theEditedUrlVO
						.getAccessControlList());

				PortletUtils.updatePagingSettings(request, bean
						.getUrlRoleMembershipPaging(), theEditedUrlVO
						.getAccessControlList().size());
				// Reloads the bean from mcrUrlEditted, whose ACL was just set.
				loadUrlViewState(bean, request);
				ps.setAttribute("manageconsoleresources", "editUrl.jsp");
			} else if (request.getParameter("mcrButtonAssignPageToView") != null) {
				saveUrlViewState(bean, request);
				// UrlVO is a PageVO, so the same helper lists the views it can still join.
				bean.setAllCustomViews(ManagePagesUtil.getAvailableCustomViews((UrlVO) ps.getAttribute("mcrUrlEditted")));
				PortletUtils.updatePagingSettings(request, bean.getAllCustomViews().length);
				ps.setAttribute("manageconsoleresources", "addViewMembership.jsp");

				crumbItem.setTitle(rb.getString("jsp.message.breadcrumbs.addviews"));
				breadcrumbs.addBreadcrumb(crumbItem);
			} else if (request.getParameter("mcrPageParamRemoveView") != null) {
				// Same view removal as the page editor, reading checkboxes from
				// mcrUrlViewMembershipCheckbox.
				saveUrlViewState(bean, request);
				theEditedUrlVO = (UrlVO) ps.getAttribute("mcrUrlEditted");
				
				String[] items = request.getParameterValues("mcrUrlViewMembershipCheckbox");
				if (items == null)
					items = new String[0];
				
				List theCategoryMembers = theEditedUrlVO.getCategoryMembers();
				
				Iterator it=theCategoryMembers.iterator();
				
				while (it.hasNext()) {
					CategoryMember uiCategoryMember = (CategoryMember) it.next();
					boolean remove = false;
					for (int i = 0; i < items.length; i++) {
						String cid = items[i];
						if (uiCategoryMember.getCategoryId().equals(cid)) {
							remove = true;
							break;
						}
					}
					if (remove) {
						it.remove();
					}
				}
				
				bean.setUrlViewMembership(theCategoryMembers);
				PortletUtils.updatePagingSettings(request, bean.getUrlViewMembershipPaging(), theCategoryMembers.size());
				loadUrlViewState(bean, request);
			} else if (request.getParameter("ButtonOK") != null) {
					// Unlike the page editor, this handler does not check the restored flag, so a
					// restored URL is saved like any other.
					saveUrlViewState(bean, request);
				try {
					// Retrieve the URL page VO from the user session
					theEditedUrlVO = (UrlVO) ps.getAttribute("mcrUrlEditted");

					// validateUrl is expected to add its own messages; on failure the listing is
					// shown and mcrUrlEditted is kept.
					if (ManagePagesUtil.validateUrl(request, theEditedUrlVO)) {
						updateEditedVO(request,theEditedUrlVO);	
						loadPageListingViewState(request, bean);
						ps.setAttribute("manageconsoleresources", "allPages.jsp");
						ps.removeAttribute("mcrUrlEditted");
						breadcrumbs.removeBreadcrumb();
					} else {
						// Unlike the page editor, a failed validation returns to the listing
						// instead of the editor.
						loadPageListingViewState(request, bean);
					}

				} catch (RepositoryException e) {
					// Every failure reloads the URL editor from the session copy.
					PortletUtils.addStatusMessage(request, new StatusMessage(
							"com.ibm.isclite.portlet.nl.ISCAdminPortlets", request.getLocale(), e.getKey(), 2));
					loadUrlViewState(bean, request);
				} catch (CoreException e) {
					logger.logp(Level.WARNING, CLASSNAME, methodName,"Exception :" + e.getMessage(), e);
					loadUrlViewState(bean, request);
				} catch (DatastoreException e) {
					logger.logp(Level.WARNING, CLASSNAME, methodName,"Can not update the Url NavigationNode: " + e.getMessage(), e);
					loadUrlViewState(bean, request);
				}
			} else if (request.getParameter("ButtonCancel") != null) {
				loadPageListingViewState(request, bean);
				ps.removeAttribute("mcrUrlEditted");
				ps.removeAttribute("mcrOriginalSelectedNavigationNode");
				ps.setAttribute("manageconsoleresources", "allPages.jsp");
				breadcrumbs.removeBreadcrumb();
			} else if (request.getParameter("ButtonRestore")!=null) {
				// The form is saved before the restore, but the restore then replaces the session
				// copy with a new UrlVO.
				saveUrlViewState(bean, request);
				NavigationService navService = null;

				try {
					navService = (NavigationService) ServiceManager
							.getService(Constants.NAVIGATION_SERVICE);
					theEditedUrlVO = (UrlVO) ps
							.getAttribute("mcrUrlEditted");
					NavigationNode node = null;

					// The module reference comes straight from the VO, not from splitting the full
					// name as the page and folder restores do.
					node = navService.restoreNavigationNode(theEditedUrlVO
							.getNodeID(), theEditedUrlVO.getModuleRef());

					// Built from the restored node; its ACL and views feed the two tables exactly
					// as when a URL link is opened.
					UrlVO uvo = new UrlVO(node, ps.getId());

					ManagePagesUtil.setLocation(uvo, request);

					bean.setEditedUrl(uvo);

					List _roleList = uvo.getWscRolesAsPageAccessControlList();
					uvo.setAccessControlList(_roleList);
					bean.setPaging(bean.getUrlRoleMembershipPaging());
					bean.setUrlAccessControlList(_roleList);
					PortletUtils.updatePagingSettings(request, bean
							.getUrlRoleMembershipPaging(), _roleList.size());

					List _viewsList = uvo.getCategoryMembers();
					bean.setUrlViewMembership(_viewsList);
					/* Refresh the paging info of the views table. */
					bean.setPaging(bean.getUrlViewMembershipPaging());
					PortletUtils.updatePagingSettings(request, bean
							.getUrlViewMembershipPaging(), _viewsList.size());
					// Marks the VO as restored; the URL ButtonOK shown here does not read this
					// flag.
					uvo.setRestored(true);
					ps.setAttribute("mcrUrlEditted", uvo);

					ps.setAttribute("manageconsoleresources", "editUrl.jsp");
				} catch (DatastoreException e) {
					// Both failure types show the URL restore error and keep the editor.
					PortletUtils.addStatusMessage(request, new StatusMessage(
							"com.ibm.isclite.portlet.nl.ManagePagesPortlet",
							request.getLocale(),
							"jsp.message.url.error.restore",
							2));
					loadUrlViewState(bean, request);
					logger.logp(Level.WARNING, CLASSNAME, methodName,
							"Exception :" + e.getMessage(), e);
				} 
				catch (CoreException e) {
					PortletUtils.addStatusMessage(request, new StatusMessage(
							"com.ibm.isclite.portlet.nl.ManagePagesPortlet",
							request.getLocale(),
							"jsp.message.url.error.restore",
							2));
					loadUrlViewState(bean, request);
					logger.logp(Level.WARNING, CLASSNAME, methodName,
							"Exception :" + e.getMessage(), e);
				}
			} else if (request.getParameter("mcrUrlLocationButton") != null) {
				// Opens the location picker for the URL; the page location form handles the result
				// for both pages and URLs.
				saveUrlViewState(bean, request);
				theEditedUrlVO = (UrlVO) ps.getAttribute("mcrUrlEditted");

				// initLocationProperties is given the URL VO, which it accepts because UrlVO is a
				// PageVO.
				ManagePagesUtil.initLocationProperties(request, theEditedUrlVO);

				bean.setEditedPage(theEditedUrlVO);

				ps.setAttribute("manageconsoleresources", "pageLocation.jsp");

				crumbItem.setTitle(rb
						.getString("jsp.message.breadcrumbs.pagelocation"));
				breadcrumbs.addBreadcrumb(crumbItem);
			}
		} else if (formName
				.contains("com.ibm.isclite.CommonFormStringTranslation")) {

			// The shared translation screen does not say which kind of item it edits. The handler
			// checks the session for a page first, then a URL, then a folder, and uses the first
			// one found.
			theEditedPageVO = (PageVO) ps.getAttribute("mcrPageEditted");
			theEditedUrlVO = (UrlVO) ps.getAttribute("mcrUrlEditted");
			theEditedFolderVO = (FolderVO) ps.getAttribute("mcrAttrFolderEditted");

			// For page common string tranlation form

			if (theEditedPageVO != null) {
				// Cancel puts back the name settings stored by the last saveAdvancedNameSettings
				// call and returns to the page editor.
				if (request.getParameter("ButtonCancel") != null) {
					theEditedPageVO.restoreAdvancedNameSettings();
					ManagePagesUtil.loadPageViewState(bean, request);
					ps.setAttribute("manageconsoleresources", "editPage.jsp");
					breadcrumbs.removeBreadcrumb();
				} else if (request.getParameter("ButtonOK") != null) {

					// With advanced mode on, the title comes from a resource bundle key, location
					// and module id; otherwise the VO falls back to its plain name.
					if ("enabled".equals(request
							.getParameter("mcrParamUseAdvanced"))) {
						String paramNlsKey = request
						.getParameter("mcrParamNlsKey");
						String paramNlsLocation = request
						.getParameter("mcrParamNlsLocation");
						String paramNlsModuleId = request
						.getParameter("mcrParamNlsModuleId");
						// The bundle fields are set before validation, so an invalid key still
						// stays on the VO.
						theEditedPageVO.setResBundleKey(paramNlsKey);
						theEditedPageVO.setResBundleModuleRef(paramNlsModuleId);
						theEditedPageVO.setResBundleLocation(paramNlsLocation);
						theEditedPageVO.setUseAdvancedNls(true);
						// For pages the settings are saved before validation, so a later cancel
						// restores these new values instead of the earlier ones.
						theEditedPageVO.saveAdvancedNameSettings();
						// validateTitle checks that the key resolves in the named bundle of the
						// named module.
						if (!PortletUtils.validateTitle(request,
								paramNlsModuleId, paramNlsLocation, paramNlsKey)) {
							PortletUtils.addStatusMessage(request,
									new StatusMessage(
											"com.ibm.isclite.portlet.nl.ISCAdminPortlets",
											request.getLocale(),
											"jsp.message.error.titlenotfound",
											2));
							ManagePagesUtil.loadPageViewState(bean, request);
							PortletUtils.saveEditTitleViewState(paramNlsKey,
									paramNlsLocation, paramNlsModuleId, true, request);
							// Returns before the breadcrumb store at the end of the method; the
							// translation screen stays because manageconsoleresources is not
							// changed.
							return bean;
						}

					} else {
						// Turning advanced mode off is saved at once, so a later cancel keeps it
						// off.
						theEditedPageVO.setUseAdvancedNls(false);
						theEditedPageVO.saveAdvancedNameSettings();
					}

					// updateTitle refreshes the VO's title from its current name settings before
					// the editor is shown again.
					ManagePagesUtil.updateTitle(request, theEditedPageVO);
					ManagePagesUtil.loadPageViewState(bean, request);
					ps.setAttribute("manageconsoleresources", "editPage.jsp");
					breadcrumbs.removeBreadcrumb();
				}
			}

			// For URL common string translation form
			else if (theEditedUrlVO != null) {
				// Same flow as the page branch, but for a URL. saveAdvancedNameSettings is not
				// called, so cancel restores whatever was saved last.
				if (request.getParameter("ButtonCancel") != null) {
					theEditedUrlVO.restoreAdvancedNameSettings();
					loadUrlViewState(bean, request);
					ps.setAttribute("manageconsoleresources", "editUrl.jsp");
					breadcrumbs.removeBreadcrumb();
				} else if (request.getParameter("ButtonOK") != null) {

					// Only the value enabled counts; any other or missing value turns advanced
					// mode off.
					if ("enabled".equals(request
							.getParameter("mcrParamUseAdvanced"))) {
						String paramNlsKey = request
						.getParameter("mcrParamNlsKey");
						String paramNlsLocation = request
						.getParameter("mcrParamNlsLocation");
						String paramNlsModuleId = request
						.getParameter("mcrParamNlsModuleId");

						// The submitted values are applied before validation, as for pages.
						theEditedUrlVO.setResBundleKey(paramNlsKey);
						theEditedUrlVO.setResBundleModuleRef(paramNlsModuleId);
						theEditedUrlVO.setResBundleLocation(paramNlsLocation);
						theEditedUrlVO.setUseAdvancedNls(true);

						// On an invalid title the translation screen is shown again with the
						// entered values.
						if (!PortletUtils.validateTitle(request,
								paramNlsModuleId, paramNlsLocation, paramNlsKey)) {
							PortletUtils.addStatusMessage(request,
									new StatusMessage(
											"com.ibm.isclite.portlet.nl.ISCAdminPortlets",
											request.getLocale(),
											"jsp.message.error.titlenotfound",
											2));
							loadUrlViewState(bean, request);
							PortletUtils.saveEditTitleViewState(paramNlsKey,
									paramNlsLocation, paramNlsModuleId, true, request);
							// Early return: the breadcrumbs are not stored for this bean.
							return bean;
						}
					} else {
						theEditedUrlVO.setUseAdvancedNls(false);
					}

					ManagePagesUtil.updateTitle(request, theEditedUrlVO);
					loadUrlViewState(bean, request);
					ps.setAttribute("manageconsoleresources", "editUrl.jsp");
					breadcrumbs.removeBreadcrumb();
				}
			} else if (theEditedFolderVO != null) {
				// Folder branch of the translation form, the same flow as for URLs but returning
				// to editFolder.jsp.
				if (request.getParameter("ButtonCancel") != null) {

					theEditedFolderVO.restoreAdvancedNameSettings();

					loadFolderViewState(bean, request);
					ps.setAttribute("manageconsoleresources", "editFolder.jsp");
					breadcrumbs.removeBreadcrumb();
				} else if (request.getParameter("ButtonOK") != null) {

					if ("enabled".equals(request
							.getParameter("mcrParamUseAdvanced"))) {
						String paramNlsKey = request
						.getParameter("mcrParamNlsKey");
						String paramNlsLocation = request
						.getParameter("mcrParamNlsLocation");
						String paramNlsModuleId = request
						.getParameter("mcrParamNlsModuleId");

						// Applied before validation; an invalid key stays on the VO.
						theEditedFolderVO.setResBundleKey(paramNlsKey);
						theEditedFolderVO
						.setResBundleModuleRef(paramNlsModuleId);
						theEditedFolderVO.setResBundleLocation(paramNlsLocation);
						theEditedFolderVO.setUseAdvancedNls(true);

						if (!PortletUtils.validateTitle(request,
								paramNlsModuleId, paramNlsLocation, paramNlsKey)) {
							PortletUtils.addStatusMessage(request,
									new StatusMessage(
											"com.ibm.isclite.portlet.nl.ISCAdminPortlets",
											request.getLocale(),
											"jsp.message.error.titlenotfound",
											2));
							loadFolderViewState(bean, request);
							PortletUtils.saveEditTitleViewState(paramNlsKey,
									paramNlsLocation, paramNlsModuleId, true, request);
							// Early return, as in the page and URL branches.
							return bean;
						}
					} else {
						theEditedFolderVO.setUseAdvancedNls(false);
					}

					ManagePagesUtil.updateTitle(request, theEditedFolderVO);
					loadFolderViewState(bean, request);
					ps.setAttribute("manageconsoleresources", "editFolder.jsp");
					breadcrumbs.removeBreadcrumb();
				}
			}

			// Cleared after every translation form submit, whichever branch ran.
			ps.removeAttribute("editedCommonObject");
		} else if (formName
				.contains("com.ibm.isclite.ManageConsoleResourcesEditFolderForm")) {

			// EditFolderForm handles the folder editor. Each button except cancel first saves the
			// form into mcrAttrFolderEditted through saveFolderViewState.
			if (request.getParameter("mcrButtonRoleAdd") != null) {

				saveFolderViewState(bean, request);
				// Give the selectAppRoles.jsp bean source info
				bean.setAvailableApplicationRoles(PortletUtils
						.getAvailableApplicationRoles(request,
								(FolderVO) request.getPortletSession()
								.getAttribute("mcrAttrFolderEditted")));
				PortletUtils.updatePagingSettings(request, bean
						.getAvailableApplicationRoles().size());
				bean
				.setEditingItemTypeName(commonResourceBundle
						.getString("jsp.messages.availableroles.folder.editing"));
				ps.setAttribute("manageconsoleresources", "../selectAppRoles.jsp");

				crumbItem.setTitle(rb.getString("jsp.message.breadcrumbs.addroles"));
				breadcrumbs.addBreadcrumb(crumbItem);

				

			} else if (request.getParameter("mcrPageParamRemoveRole") != null) {
					// Folder role removal reads the same mcrConsoleResourceAcl checkboxes as
					// pages, but casts entries to the AccessControl base type.
					saveFolderViewState(bean, request);
				String[] items = request
				.getParameterValues("mcrConsoleResourceAcl");
				if (items == null)
					items = new String[0];

				theEditedFolderVO = (FolderVO) request.getPortletSession()
				.getAttribute("mcrAttrFolderEditted");
				// Edited in place through the iterator and set back; the folder view reload shows
				// the shorter list.
				List acl = theEditedFolderVO.getAccessControlList();
				for (Iterator i = acl.iterator(); i.hasNext();) {
					AccessControl entry = (AccessControl) i.next();
					for (int j = 0; j < items.length; j++) {
						if (entry.getApplicationRole().equals(items[j])) {
							i.remove();
							break;
						}
					}
				}

				theEditedFolderVO.setAccessControlList(acl);

				loadFolderViewState(bean, request);

				ps.setAttribute("manageconsoleresources", "editFolder.jsp");
			} else if (request.getParameter("ButtonOK") != null) {
					// Saves a new folder or updates an existing one, then inserts it into the
					// in-memory tree and returns to the listing.
					saveFolderViewState(bean, request);
				// True when the folder was opened from the listing, so it exists and is updated;
				// false for a folder made by the new-folder button, which is added.
				boolean isEditOrNew = false;
				NavigationService navService = null;
				NavigationTree openNavTree = null;

				// The marker is set by the folder link handler and removed by the new-folder
				// handler.
				if (ps.getAttribute("mcrAttrFolderCheckIfEdit") != null)
					isEditOrNew = true;
				try {
					theEditedFolderVO = (FolderVO) request.getPortletSession()
							.getAttribute("mcrAttrFolderEditted");
					bean.setEditedFolder(theEditedFolderVO);

					// validateFolder returning false leaves the editor open with the saved form
					// data.
					if (ManagePagesUtil.validateFolder(request,
							theEditedFolderVO)) {

						// The navigation service is looked up here by its literal class name
						// rather than the constant used elsewhere.
						navService = (NavigationService) ServiceManager
								.getService("com.ibm.isclite.service.datastore.navigation.NavigationService");
						session = navService.getSession(ps.getId());
						openNavTree = (NavigationTree) session
						.getAttribute(Constants.NAVIGATION_TREE);


							// The title is rebuilt before the add; the update path calls
							// updateTitle again inside updateEditedVO.
							ManagePagesUtil.updateTitle(request,
									theEditedFolderVO);
							// Existing folders go through updateEditedVO, which also inserts and
							// clones the node and sets the render flag.
							if (isEditOrNew == true) {
								updateEditedVO(request,theEditedFolderVO);							
							} else {
								// A new folder is added under the literal root or under its
								// parent's full name, placed relative to its upper sibling.
								String parentNodeId = theEditedFolderVO
								.getParentNodeId();
								// The root is addressed by the name root, not by a full name, both
								// here and in updateEditedVO.
								if (parentNodeId.equals(Constants.RootNode)) {
									navService.addNavigationNode(theEditedFolderVO,
											"root", theEditedFolderVO.getUpperSibling());
								} else {
									navService.addNavigationNode(theEditedFolderVO,
											openNavTree.getNavigationNode(
													parentNodeId).getFullname(),
													theEditedFolderVO.getUpperSibling());
								}
								// The chosen parent is remembered per portlet session as the
								// default location for the next new folder.
								String parentNodeIdNew = theEditedFolderVO.getParentNodeId();
								ManagePagesUtil.saveFolderDefaultLocation(request.getPortletSession().getId(), parentNodeIdNew);

							}
							// For updated folders updateEditedVO already inserted the node, so
							// this insert runs a second time on that path.
							ManagePagesUtil.insertNodeInTree(theEditedFolderVO,
									openNavTree);

							// Refreshes the session's special navigation nodes from the updated
							// tree.
							navService.processSpecialNodes((HttpServletRequest) request, openNavTree);

							session.setAttribute("RENDER_NAVIGATION_FRAGMENT",
									new Boolean("true"));

							bean.setEditedFolder(null);

							loadPageListingViewState(request, bean);

							ps.setAttribute("manageconsoleresources",
									"allPages.jsp");
							breadcrumbs.removeBreadcrumb();

					} else {
						loadFolderViewState(bean, request);
					}
				} catch (RepositoryException e) {
					PortletUtils.addStatusMessage(request, new StatusMessage(
							"com.ibm.isclite.portlet.nl.ISCAdminPortlets",
							request.getLocale(), e.getKey(),
							2));
				} catch (DatastoreException e) {
					// A datastore failure means the folder could not be written. Its in-memory
					// node and all nodes below it are taken out of the tree, and the user goes
					// back to the listing.
					logger.logp(Level.WARNING, CLASSNAME, methodName,"Can not update the folder: " + e.getMessage());
					// The edited FolderVO is passed as the node, and only its node id is used to
					// find the tree node to remove.
					updateNavTree(request,(NavigationNode) ps.getAttribute("mcrAttrFolderEditted"));
					// session is null here if the failure came before the navigation service
					// lookup above.
					if (session != null) {

						session.setAttribute("RENDER_NAVIGATION_FRAGMENT",new Boolean("true"));
					}
					ps.setAttribute("manageconsoleresources", "allPages.jsp");
					PortletUtils
					.addStatusMessage(
							request,
							new StatusMessage(
									"com.ibm.isclite.portlet.nl.ManagePagesPortlet",
									request.getLocale(),
									"jsp.message.error.foldernotfound",
									2));
					breadcrumbs.removeBreadcrumb();
					loadPageListingViewState(request, bean);
				} catch (Exception e) {
					// Any other exception is logged and the listing is loaded;
					// manageconsoleresources is not changed, so the screen shown before stays.
					logger.logp(Level.WARNING, CLASSNAME, methodName,"#### Exception :" + e.getMessage());
					loadPageListingViewState(request, bean);
				}
			} else if (request.getParameter("ButtonCancel") != null) {
				// Cancel leaves the edited folder in the session, but the folder link and
				// new-folder handlers replace it when opened again.
				loadPageListingViewState(request, bean);
				ps.setAttribute("manageconsoleresources", "allPages.jsp");
				breadcrumbs.removeBreadcrumb();
			} else if (request.getParameter("mcrFolderLocationButton") != null) {
					// Opens the folder location picker with the navigation tree serialized for
					// this locale and session.
					saveFolderViewState(bean, request);
					theEditedFolderVO = (FolderVO) ps.getAttribute("mcrAttrFolderEditted");

				// The node id of the edited folder is passed so the serialized tree can take the
				// folder itself into account.
				String tree = ManagePagesUtil.getSerializedNavigationTree(request.getLocale(), ps.getId(), theEditedFolderVO.getNodeID(), false);
				// The VO is dereferenced in the call above, so this check only matters for code
				// placed after it.
				if (theEditedFolderVO != null) {
					theEditedFolderVO.setSerializedTree(tree);
					bean.setEditedFolder(theEditedFolderVO);
					ps.setAttribute("manageconsoleresources", "folderLocation.jsp");
					crumbItem.setTitle(rb.getString("jsp.message.breadcrumbs.folderlocation"));
					breadcrumbs.addBreadcrumb(crumbItem);
				} else {
					logger.logp(Level.WARNING, CLASSNAME, methodName,"Current folder is not found in the session!");

				}
			} else if (request
					.getParameter("mcrParamFolderAdvancedNameButton") != null) {
					// Opens the shared translation screen with the folder's current bundle
					// settings.
					saveFolderViewState(bean, request);
					theEditedFolderVO = (FolderVO) ps.getAttribute("mcrAttrFolderEditted");
				bean.setEditedFolder(theEditedFolderVO);

				saveEditTitleViewState(theEditedFolderVO, request);

				ps.setAttribute("manageconsoleresources", "../titleTranslation.jsp");
				crumbItem.setTitle(commonResourceBundle.getString("jsp.breadcrumbs.advanced"));
				breadcrumbs.addBreadcrumb(crumbItem);
			} else if (request.getParameter("ButtonRestore") != null) {
				// Same restore flow as for pages: the module reference is the first segment of the
				// full name, and the rebuilt VO replaces the session copy.
				NavigationService navService = null;
				try {
					navService = (NavigationService) ServiceManager.getService(Constants.NAVIGATION_SERVICE);
					theEditedFolderVO = (FolderVO) ps.getAttribute("mcrAttrFolderEditted");
					NavigationNode node = null;
					
					String[] nameArray = DatastoreUtil
					.splitString(theEditedFolderVO.getFullname());
					// For a full name of the form module plus node, splitString gives the module
					// first, and that part is used here.
					String restoreModuleRef = nameArray[0];
					
					node = navService.restoreNavigationNode(theEditedFolderVO
							.getNodeID(), restoreModuleRef);
					
					FolderVO vo = new FolderVO(node, ps.getId());

					ManagePagesUtil.setLocation(vo, request);

					bean.setEditedFolder(vo);

					// The ACL is rebuilt from the restored node's roles; folders have no views
					// table to refresh.
					List roleList = vo.getWscRolesAsPageAccessControlList();
					vo.setAccessControlList(roleList);
					bean.setFolderAccessControlList(roleList);
					PortletUtils.updatePagingSettings(request, roleList.size());

					// Folder ButtonOK does not read this flag; it only follows the edit marker.
					vo.setRestored(true);

					ps.setAttribute("mcrAttrFolderEditted", vo);

					ps.setAttribute("manageconsoleresources", "editFolder.jsp");

				} catch (CoreException e) {
					logger.logp(Level.WARNING, CLASSNAME, methodName,"Exception :" + e.getMessage());
					PortletUtils.addStatusMessage(request, new StatusMessage(
							"com.ibm.isclite.portlet.nl.ManagePagesPortlet",
							request.getLocale(),
							"jsp.message.folder.error.restore",
							2));
					loadFolderViewState(bean, request);
				} catch (DatastoreException e) {
					logger.logp(Level.WARNING, CLASSNAME, methodName,"Exception :" + e.getMessage());
					PortletUtils.addStatusMessage(request, new StatusMessage(
							"com.ibm.isclite.portlet.nl.ManagePagesPortlet",
							request.getLocale(),
							"jsp.message.folder.error.restore",
							2));
					loadFolderViewState(bean, request);
				}
			}
			}else if (formName
					.contains("com.ibm.isclite.ManageConsoleResourcesPageLocationForm")) {
				// This is the location for page and URL
				if (request.getParameter("ButtonCancel") != null) {				
					// The location form serves both pages and URLs. The page in the session is
					// checked first, as on the translation screen.
					if(ps.getAttribute("mcrPageEditted")!=null){
						ManagePagesUtil.loadPageViewState(bean, request);
						ps.setAttribute("manageconsoleresources", "editPage.jsp");
						breadcrumbs.removeBreadcrumb();
					}
					else if(ps.getAttribute("mcrUrlEditted")!=null){
						loadUrlViewState(bean, request);
						ps.setAttribute("manageconsoleresources", "editUrl.jsp");
						breadcrumbs.removeBreadcrumb();
					}
				}
				
				// Checked separately from cancel, so a request carrying both buttons runs both
				// handlers.
				if (request.getParameter("ButtonOK") != null) {				
					// The VO's location, parent id and upper sibling are replaced with the
					// submitted values; nothing is written to the store until the editor's
					// ButtonOK.
					if(ps.getAttribute("mcrPageEditted")!=null){
						theEditedPageVO = (PageVO) ps.getAttribute("mcrPageEditted");
						if (theEditedPageVO != null) {
							theEditedPageVO.setLocation(request
									.getParameter("mcrParamPageLocation"));
							theEditedPageVO.setParentNodeId(request
									.getParameter("mcrParamParentNodeId"));
							// The changed flag is set only when the submitted upper sibling
							// differs from the current one. Example: current n1 and submitted n2
							// sets it; submitting n1 again leaves the flag as it was.
							if (!theEditedPageVO.getUpperSibling().equals(
									request.getParameter("mcrParamUpperSibling")))
								theEditedPageVO.setUpperSiblingChanged(true);
							theEditedPageVO.setUpperSibling(request
									.getParameter("mcrParamUpperSibling"));
							bean.setEditedPage(theEditedPageVO);
						} else {
							logger.logp(Level.WARNING, CLASSNAME, methodName,"Editing Page could not be retrieved from the session");
						}
						ManagePagesUtil.loadPageViewState(bean, request);
						ps.setAttribute("manageconsoleresources", "editPage.jsp");
					}
					else if(ps.getAttribute("mcrUrlEditted")!=null){
						// Same update for a URL being edited.
						theEditedUrlVO = (UrlVO) ps.getAttribute("mcrUrlEditted");
						if (theEditedUrlVO != null) {
						theEditedUrlVO.setLocation(request
								.getParameter("mcrParamPageLocation"));
						theEditedUrlVO.setParentNodeId(request
								.getParameter("mcrParamParentNodeId"));
						if (!theEditedUrlVO.getUpperSibling().equals(
								request.getParameter("mcrParamUpperSibling")))
							theEditedUrlVO.setUpperSiblingChanged(true);
						theEditedUrlVO.setUpperSibling(request
								.getParameter("mcrParamUpperSibling"));
						bean.setEditedPage(theEditedUrlVO);
					} else {
						logger.logp(Level.WARNING, CLASSNAME, methodName,
								"Editing URL could not be retrieved from the session");
					}
					loadUrlViewState(bean, request);
					ps.setAttribute("manageconsoleresources", "editUrl.jsp");
					} 
					// Removed once on OK, even if neither a page nor a URL is in the session.
					breadcrumbs.removeBreadcrumb();
				}
		}
		else if (formName
				.contains("com.ibm.isclite.ManageConsoleResourcesFolderLocationForm")) {
			// Applies the chosen location to the edited folder and returns to the folder editor.
			if (request.getParameter("ButtonOK") != null) {

				theEditedFolderVO = (FolderVO) ps.getAttribute("mcrAttrFolderEditted");
				if (theEditedFolderVO != null) {
					theEditedFolderVO.setLocation(request
							.getParameter("mcrParamPageLocation"));
					theEditedFolderVO.setParentNodeId(request
							.getParameter("mcrParamParentNodeId"));

					// As for pages, the changed flag is set when the sibling differs and is never
					// cleared here.
					if (!theEditedFolderVO.getUpperSibling().equals(
							request.getParameter("mcrParamUpperSibling")))
						theEditedFolderVO.setUpperSiblingChanged(true);

					theEditedFolderVO.setUpperSibling(request
							.getParameter("mcrParamUpperSibling"));
					bean.setEditedFolder(theEditedFolderVO);
				} else {
					logger.logp(Level.WARNING, CLASSNAME, methodName,"Edit Folder could not be retrieved from the session");
				}
				loadFolderViewState(bean, request);
				ps.setAttribute("manageconsoleresources", "editFolder.jsp");
				breadcrumbs.removeBreadcrumb();
			} else if (request.getParameter("ButtonCancel") != null) {
				// Cancel returns to the folder editor with the location unchanged.
				loadFolderViewState(bean, request);
				ps.setAttribute("manageconsoleresources", "editFolder.jsp");
				breadcrumbs.removeBreadcrumb();
			}
		}
			else if (formName.contains("com.ibm.isclite.ManageConsoleResourcesViewsSelectedForm")) {
				// The views picker serves pages and URLs. The page attribute is checked first, and
				// the assigned views are added to whichever VO is found.
				if (request.getParameter("ButtonADD") != null) {
					PageVO temp = null;

					// temp stays null when neither attribute exists; neither instanceof test below
					// then matches, and only the breadcrumb is removed.
					if (ps.getAttribute("mcrPageEditted") != null) {
						temp = (PageVO) ps.getAttribute("mcrPageEditted");
					} else if (ps.getAttribute("mcrUrlEditted") != null) {
						temp = (UrlVO) ps.getAttribute("mcrUrlEditted");
					}

					String[] params = request.getParameterValues("mcrParamChoosenViews");

					// With no views chosen nothing is added, but the editor is still reloaded.
					if (params != null)
						ManagePagesUtil.addCategoryMembers(request, temp, params);

					// UrlVO is tested before PageVO because a UrlVO is also a PageVO; swapping the
					// order would send URLs to the page editor.
					if (temp instanceof UrlVO) {
						loadUrlViewState(bean, request);
						ps.setAttribute("manageconsoleresources", "editUrl.jsp");
					} else if (temp instanceof PageVO) {
						ManagePagesUtil.loadPageViewState(bean, request);
						ps.setAttribute("manageconsoleresources", "editPage.jsp");
					}

					breadcrumbs.removeBreadcrumb();
				} else if (request.getParameter("ButtonCancel") != null) {
					// Cancel picks the editor the same way and adds no views.
					PageVO temp = null;

					if (ps.getAttribute("mcrPageEditted") != null) {
						temp = (PageVO) ps.getAttribute("mcrPageEditted");
					} else if (ps.getAttribute("mcrUrlEditted") != null) {
						temp = (UrlVO) ps.getAttribute("mcrUrlEditted");
					}

					// Same subtype order: UrlVO first, then PageVO.
					if (temp instanceof UrlVO) {
						loadUrlViewState(bean, request);
						ps.setAttribute("manageconsoleresources", "editUrl.jsp");
					} else if (temp instanceof PageVO) {
						ManagePagesUtil.loadPageViewState(bean, request);
						ps.setAttribute("manageconsoleresources", "editPage.jsp");
					}

					breadcrumbs.removeBreadcrumb();
				}	
			}

			else if (formName.contains("com.ibm.isclite.CommonFormChooseRoles")) {
				// The role picker serves pages, folders and URLs. The chosen roles are appended to
				// the ACL of the item in the session, checked in the order page, folder, URL.
				if (request.getParameter("ButtonADD") != null) {
					// The picker table's state is saved under its own session key on both add and
					// cancel.
					String state = request
					.getParameter("adminTableStatePrefixcommonFormChooseRolesACLTable");
					request.getPortletSession().setAttribute(
							"commonFormChooseRolesACLTable", state);

					// Declared as PageVO because FolderVO and UrlVO are both PageVO subtypes.
					PageVO temp = null;

					if (ps.getAttribute("mcrPageEditted") != null) {
						temp = (PageVO) ps.getAttribute("mcrPageEditted");
					} else if (ps.getAttribute("mcrAttrFolderEditted") != null) {
						temp = (FolderVO) ps
						.getAttribute("mcrAttrFolderEditted");
					} else if (ps.getAttribute("mcrUrlEditted") != null) {
						temp = (UrlVO) ps.getAttribute("mcrUrlEditted");
					}

					// Every selected role gets the default role type; a role already in the ACL
					// can be added a second time.
					String[] params = request.getParameterValues("rolesSelectedList");

					// Subtypes are tested before PageVO, so each item reaches its own editor.
					if (temp instanceof UrlVO) {
						List acl = ((UrlVO) temp).getAccessControlList();
						if (params != null) {
							int i = 0;
							String paramRoleRef = "";
							String paramRoleType = "";
							for (; i < params.length; i++) {
								// Each selected value is taken as a role reference and paired with
								// the default role type name.
								paramRoleRef = (String)params[i];
								paramRoleType = RoleType.getDefault().getName();
								acl.add(new PageAccessControl(paramRoleRef,
										paramRoleType));
							}
						}
						((UrlVO) temp).setAccessControlList(acl);

						loadUrlViewState(bean, request);
						ps.setAttribute("manageconsoleresources","editUrl.jsp");
					} else if (temp instanceof FolderVO) {
						// Reads the folder again from the session; it is the same attribute as
						// temp.
						theEditedFolderVO = (FolderVO) (ps
								.getAttribute("mcrAttrFolderEditted"));

						List acl = theEditedFolderVO.getAccessControlList();
						if (params != null) {
							int i = 0;
							String paramRoleRef = "";
							String paramRoleType = "";
							for (; i < params.length; i++) {
								paramRoleRef = (String)params[i];
								paramRoleType = RoleType.getDefault().getName();
								acl.add(new PageAccessControl(paramRoleRef,
										paramRoleType));
							}
						}
						theEditedFolderVO.setAccessControlList(acl);

						loadFolderViewState(bean, request);
						ps.setAttribute("manageconsoleresources","editFolder.jsp");
					} else if (temp instanceof PageVO) {
						// The page's ACL gets the new entries the same way.
						theEditedPageVO = (PageVO) ps.getAttribute("mcrPageEditted");
						List acl = theEditedPageVO.getAccessControlList();

						if (params != null) {
							int i = 0;
							String paramRoleRef = "";
							String paramRoleType = "";
							for (; i < params.length; i++) {
								paramRoleRef = (String) params[i];
								paramRoleType = RoleType.getDefault().getName();
								acl.add(new PageAccessControl(paramRoleRef,paramRoleType));
							}
						}

						theEditedPageVO.setAccessControlList(acl);

						ManagePagesUtil.loadPageViewState(bean, request);
						ps.setAttribute("manageconsoleresources", "editPage.jsp");
					}
					breadcrumbs.removeBreadcrumb();
				}

				// Cancel saves the table state and returns to the right editor, using the same
				// attribute order and subtype tests as add.
				if (request.getParameter("ButtonCancel") != null) {
					String state = request
					.getParameter("adminTableStatePrefixcommonFormChooseRolesACLTable");
					request.getPortletSession().setAttribute(
							"commonFormChooseRolesACLTable", state);

					PageVO temp = null;

					if (ps.getAttribute("mcrPageEditted") != null) {
						temp = (PageVO) ps.getAttribute("mcrPageEditted");
					} else if (ps.getAttribute("mcrAttrFolderEditted") != null) {
						temp = (FolderVO) ps
						.getAttribute("mcrAttrFolderEditted");
					} else if (ps.getAttribute("mcrUrlEditted") != null) {
						temp = (UrlVO) ps.getAttribute("mcrUrlEditted");
					}

					// UrlVO, then FolderVO, then PageVO, so the most specific type wins.
					if (temp instanceof UrlVO) {
						loadUrlViewState(bean, request);

						ps.setAttribute("manageconsoleresources", "editUrl.jsp");
					} else if (temp instanceof FolderVO) {
						loadFolderViewState(bean, request);
						ps.setAttribute("manageconsoleresources", "editFolder.jsp");
					} else if (temp instanceof PageVO) {
						ManagePagesUtil.loadPageViewState(bean, request);
						ps.setAttribute("manageconsoleresources", "editPage.jsp");
					}

					breadcrumbs.removeBreadcrumb();
				}

			}

			// Stored once at the end for every handler that does not return early, so added and
			// removed crumbs carry over to the next request.
			ps.setAttribute("BreadcrumbKey", breadcrumbs);

			// The bean receives the current trail for the JSP.
			bean.setBreadcrumbs(breadcrumbs.getBreadcrumbs());

			// Callers other than the new-page redirect put this bean in the session; it was
			// already stored at the start of the method.
			return bean;
	}

	/**
	 * Copies the listing table's state from its request parameter into the session under
	 * iscPagesTable.
	 */
	private void savePagesListingState(ManagePagesBean bean,PortletRequest request) {

		// A request without the parameter stores null.
		String state = request.getParameter("adminTableStatePrefixiscPagesTable");
		request.getPortletSession().setAttribute("iscPagesTable", state);
	}

	/**
	 * Loads the listing data into the bean: the tree root, the page unit preference and paging
	 * sized to the number of tree nodes.
	 */
	private void loadPageListingViewState(PortletRequest request,ManagePagesBean bean) {
		final String methodName = "loadPageListingViewState";
		NavigationTree openNavTree = null;
		NavigationService navService = null;
		HttpSession session = null;
		PortletSession ps = request.getPortletSession();
		// Stays 0 if the tree cannot be loaded, so paging is then set up for an empty table.
		int numNodes = 0;

		try{
			navService = (NavigationService) ServiceManager.getService(Constants.NAVIGATION_SERVICE);
			session = navService.getSession(ps.getId());
			openNavTree = (NavigationTree) session
			.getAttribute(Constants.NAVIGATION_TREE);
		
			// The count covers the whole tree and sizes the listing's paging.
			numNodes = openNavTree.getNumberOfNodes();

			// The JSP walks the tree from this root to render the listing.
			bean.setPagesTreeRoot(openNavTree.getRoot());	
		} catch (CoreException e) {
			logger.logp(Level.WARNING, CLASSNAME, methodName,"Exception :" + e.getMessage());
		}

		// Falls back to the percentage unit when the preference was never stored; the new-page
		// handler stores it.
		String pageUnits = request.getPreferences().getValue(
				"page_units", PageUnit.PERCENTAGE.getValue());
		// The stored text value is parsed back into a PageUnit for the bean.
		PageUnit chosenPageUnit = PageUnit.parse(pageUnits);
		bean.setPageUnit(chosenPageUnit);
		// The two-argument paging call is used for the listing table.
		PortletUtils.updatePagingSettings(request, numNodes);
	}

	/**
	 * Copies the URL editor form into mcrUrlEditted: name and title, address, visibility, role
	 * types, view launch flags, section expansion and table states.
	 */
	private void saveUrlViewState(ManagePagesBean bean, PortletRequest request) {
		final String methodName = "savePageViewState";
		
		// The URL must already be in the session; every URL handler opens it first through the URL
		// link.
		UrlVO theVo = (UrlVO) request.getPortletSession().getAttribute(	"mcrUrlEditted");
		Text title = theVo.getTitle();

		// In advanced mode the title comes from a bundle, so the plain name field is ignored.
		if (!theVo.isUseAdvancedNls()) {
			String nameField = request.getParameter("mcrParamUrlName");

			theVo.setNameField(nameField);
			// && binds tighter than ||: the title is rebuilt when it refers to a bundle, or when
			// the name field differs from the title shown in the request locale.
			if (title!=null && title.getNlsRef()!=null || !(theVo.getStringTitle(request.getLocale()).equals(nameField))) {
				// Registers the base package so the registry lookup below can find it and its
				// factory.
				BasePackageImpl.init();
				EPackage resp = EPackage.Registry.INSTANCE.getEPackage("http://www.ibm.com/websphere/appserver/schemas/6.0/ibm-portal-base.xsd");
				BasePackage wccm = (BasePackage) resp;
				BaseFactory f = wccm.getBaseFactory();
				// A new Text with a single string in the request language replaces the title, so
				// strings in other languages are not carried over.
				title = f.createText();
				
				NlsString nlsString = f.createNlsString();
				nlsString.setLang(request.getLocale().getLanguage());
				nlsString.setValue(nameField);
				title.getNlsString().add(nlsString);

				// Example: a title with English and German strings, edited with an English locale
				// to a new name, ends up with only the English string.
				theVo.setTitle(title);
			}
		}
		
		// The address is taken as submitted; a missing parameter sets null.
		theVo.setUrl(request.getParameter("mcrUrlAddress"));

		// Only the value mcrUrlVisibilityHidden hides the URL; any other value or none makes it
		// visible.
		String inputVisibility = request.getParameter("mcrUrlVisibility");
		if (inputVisibility != null
				&& inputVisibility.equals("mcrUrlVisibilityHidden")) {
			theVo.setHidden(true);
		} else {
			theVo.setHidden(false);
		}
		// Each ACL entry is rebuilt with the role type submitted for it, so the role type
		// selections on the form take effect.
		List aclList = theVo.getAccessControlList();
		List filteredAclList = new ArrayList();
		Iterator aclIt = aclList.iterator();
		PageAccessControl accessControl = null;

		while (aclIt.hasNext()) {
			accessControl = (PageAccessControl) aclIt.next();
			String ref = accessControl.getApplicationRole();
			// The role type parameter name is the role name plus roleTypeSuffix; if it is missing,
			// the type becomes null.
			String suffix = ref + "roleTypeSuffix";
			String type = request.getParameter(suffix);

			// New entries are built rather than changing the old ones, and the filtered list
			// replaces the ACL.
			accessControl = new PageAccessControl(ref, type);

			filteredAclList.add(accessControl);
		}
		theVo.setAccessControlList(filteredAclList);
		
		// A view's launch flag is on only when a parameter named after the category plus
		// launchabelPageForAViewSuffix is present.
		Iterator it = theVo.getCategoryMembers().iterator();
		CategoryMember categoryMember;
		while (it.hasNext()) {
			categoryMember = (CategoryMember) it.next();
			// This parameter name keeps its spelling; the form field has to match it exactly.
			String paramName = categoryMember.getCategoryName()
					+ "launchabelPageForAViewSuffix";
			String paramValue = request.getParameter(paramName);
			if(paramValue!=null){
				categoryMember.setLaunch(true);
			}
			else categoryMember.setLaunch(false);
		}
		
		// The request must carry a form name, since replace is called on it directly.
		String formName = request.getParameter("com.ibm.isclite.portlet.formName");

		// Removing the EditUrlForm name leaves the suffix that the collapsible section fields add
		// to their names. Example: a form name equal to the base name leaves an empty suffix.
		formName = formName.replace("com.ibm.isclite.ManageConsoleResourcesEditUrlForm", "");

		// parseBoolean gives false for a missing value, so a section is shown expanded only when
		// true is submitted.
		theVo.setRoleSectionExpanded(Boolean.parseBoolean(request.getParameter("mcrPrefixCollapsableSection"+formName+"mcrRoleMembershipSection")));
		theVo.setViewSectionExpanded(Boolean.parseBoolean(request.getParameter("mcrPrefixCollapsableSection"+formName+"mcrViewMembershipSection")));

		// Retain table info
		String state = request.getParameter("adminTableStatePrefixiscUrlACLTable");
		// Table paging state is saved per table so it is kept when the editor is shown again.
		request.getPortletSession().setAttribute("iscUrlACLTable", state);

		// The views table state goes under its own session key.
		state = request.getParameter("adminTableStatePrefixiscUrlViewMembershipTable");
		request.getPortletSession().setAttribute("iscUrlViewMembershipTable", state);

		bean.setEditedUrl(theVo);
	}

	/**
	 * Pushes the URL in the session into the bean and sizes both tables to its ACL and view
	 * membership counts.
	 */
	private void loadUrlViewState(ManagePagesBean bean, PortletRequest request) {
		UrlVO uvo = (UrlVO) request.getPortletSession().getAttribute("mcrUrlEditted");
		bean.setEditedUrl(uvo);
		bean.setUrlAccessControlList(uvo.getAccessControlList());
		// The URL must already be in the session, since its lists are read right away.
		PortletUtils.updatePagingSettings(request, bean.getUrlRoleMembershipPaging(), uvo.getAccessControlList().size());		
		bean.setUrlViewMembership(uvo.getCategoryMembers());
		PortletUtils.updatePagingSettings(request, bean.getUrlViewMembershipPaging(), uvo.getCategoryMembers().size());
	}

	/**
	 * Copies the folder editor's name, title and visibility into mcrAttrFolderEditted. Static
	 * folders are left unchanged but are still put into the bean.
	 */
	private void saveFolderViewState(ManagePagesBean bean, PortletRequest request) {

		FolderVO theFolderVO = (FolderVO) request.getPortletSession().getAttribute(	"mcrAttrFolderEditted");
		// For static folders the name and visibility fields are not applied.
		if (!theFolderVO.getPageType().equals(ResourceType.STATIC)) {
			Text title = theFolderVO.getTitle();

			// Process the values sent using the basic section, not the
			// advanced section
			if (!theFolderVO.isUseAdvancedNls()) {
				String nameField = request
				.getParameter("mcrParamFolderName");

				theFolderVO.setNameField(nameField);
				// Same title rule as for URLs: rebuilt when the title refers to a bundle or
				// differs from the entered name in the request locale.
				if (title!=null && title.getNlsRef()!=null || !(theFolderVO.getStringTitle(request.getLocale()).equals(nameField))) {								
					BasePackageImpl.init();
					EPackage resp = EPackage.Registry.INSTANCE.getEPackage("http://www.ibm.com/websphere/appserver/schemas/6.0/ibm-portal-base.xsd");
					BasePackage wccm = (BasePackage) resp;
					BaseFactory f = wccm.getBaseFactory();
					title = f.createText();
					
					NlsString nlsString = f.createNlsString();
					nlsString.setLang(request.getLocale().getLanguage());
					nlsString.setValue(nameField);
					title.getNlsString().add(nlsString);

					theFolderVO.setTitle(title);
				}
			}

			// Only mcrPageVisibilityHidden hides the folder; anything else makes it visible.
			String inputVisibility = request.getParameter("mcrPageVisibility");
			if (inputVisibility != null && inputVisibility.equals("mcrPageVisibilityHidden"))
				theFolderVO.setHidden(true);
			else theFolderVO.setHidden(false);
		}

		bean.setEditedFolder(theFolderVO);
	}

	/**
	 * Puts the edited folder in the session into the bean; no paging is recalculated for folders
	 * here.
	 */
	private void loadFolderViewState(ManagePagesBean bean, PortletRequest request) {
		bean.setEditedFolder((FolderVO) request.getPortletSession().getAttribute("mcrAttrFolderEditted"));
	}

	/**
	 * Writes an edited page, URL or folder to the navigation store, then makes the in-memory tree
	 * match. Exceptions go to the caller, which chooses the message.
	 */
	private void updateEditedVO(PortletRequest request,PageVO pageVO) throws CoreException,DatastoreException, RepositoryException {
		final String methodName = "savePage";
		HttpSession session = null;

		NavigationService navService = null;
		NavigationTree openNavTree = null;
		
		navService = (NavigationService) ServiceManager.getService(Constants.NAVIGATION_SERVICE);
		session = navService.getSession(request.getPortletSession().getId());

		openNavTree = (NavigationTree) session	.getAttribute(Constants.NAVIGATION_TREE);
		// The title is refreshed from the VO's name settings before the update.
		ManagePagesUtil.updateTitle(request, pageVO);
		String parentNodeId = pageVO.getParentNodeId();
		// Nodes under the root are updated with the literal parent name root; others use the
		// parent's full name from the tree.
		if (parentNodeId.equals(Constants.RootNode)){	
			navService.updateNavigationNode(pageVO, "root",	pageVO.getUpperSibling(), request.getLocale());
		} else	{	
			navService.updateNavigationNode(pageVO,
					openNavTree.getNavigationNode(parentNodeId).getFullname(), 
					pageVO.getUpperSibling(), request.getLocale());
		}

		// Places the node in the tree at its parent and upper sibling, which may have changed in
		// the location picker.
		ManagePagesUtil.insertNodeInTree(pageVO, openNavTree);

		// The tree node is found by node id after the insert, and the VO's properties are then
		// copied onto it.
		NavigationNode navigationNode = (NavigationNode) openNavTree.getNavigationNode(pageVO.getNodeID());
		// Copying into the existing tree node keeps that node in the open tree while giving it the
		// edited values.
		navService.cloneNavigationNode(navigationNode, pageVO);

		// The page type is detected again from the stored node, as saving can change it.
		navigationNode.setPageType(navService
				.detectPageType(navService.getNavigationNode( pageVO.getFullname())));
		// After the tree changes, the special nodes are refreshed and the navigation fragment is
		// flagged to be drawn again.
		navService.processSpecialNodes((HttpServletRequest) request, openNavTree);
		session.setAttribute("RENDER_NAVIGATION_FRAGMENT", new Boolean("true"));
	}

	/**
	 * Passes the page's bundle key, location, module reference and advanced flag to the shared
	 * helper that prepares the translation screen.
	 */
	private void saveEditTitleViewState(PageVO theEditedPageVO, PortletRequest request) {

		PortletUtils.saveEditTitleViewState(theEditedPageVO
				.getResBundleKey(), theEditedPageVO.getResBundleLocation(),
				theEditedPageVO.getResBundleModuleRef(), theEditedPageVO
				.isUseAdvancedNls(), request);
	}

	/**
	 * Removes a folder and every node below it from the in-memory tree only; the navigation store
	 * is not touched.
	 */
	private void updateNavTree(PortletRequest request, NavigationNode currentNode) {

		final String methodName = "updateNavTree";
		PortletSession ps = request.getPortletSession();

		NavigationTree openNavTree = null;

		try{
			openNavTree = (NavigationTree) ((NavigationService) ServiceManager
					.getService(Constants.NAVIGATION_SERVICE)).getSession(ps.getId())
					.getAttribute(Constants.NAVIGATION_TREE);
			// The tree node is looked up by the given node's id, so the argument only needs to
			// carry the right id.
			NavigationNode folderNode = openNavTree.getNavigationNode(currentNode.getNodeID()); 

			// Successors are removed one by one before the folder itself.
			List allSuccesors = folderNode.getAllSuccessors();
			if (allSuccesors != null&&allSuccesors.size()>0){
				String nodeToDeleteNavId;
				NavigationNode nodeToDelete;
				// remove children
				for (int i = 0; i < allSuccesors.size(); i++) {
					nodeToDeleteNavId= (String)allSuccesors.get(i);
					nodeToDelete = openNavTree.getNavigationNode(nodeToDeleteNavId);
					// Each successor id is looked up again in the tree before it is removed.
					openNavTree.removeNode(nodeToDelete);
				}
			}
			// remove folder node
			openNavTree.removeNode(folderNode);
		} catch (CoreException e) {
			logger.logp(Level.WARNING, CLASSNAME, methodName,"Exception :" + e.getMessage());
		}
	}
}
