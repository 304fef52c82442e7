/*
 * Runs the dialog that saves a customized console page, either in place or as a copy ("Save As"),
 * and the sub-dialogs for its roles, views, location and translated title. processAction records
 * the Save As flag, takes the page out of edit mode and calls createMasterBean. createMasterBean
 * builds a fresh ManagePagesBean on each call and picks a branch from the form name and the
 * pressed button. Each branch edits the working PageVO or persists it, then names the next JSP.
 * doView renders that JSP. The requests share state through portlet session attributes
 * ("portletMasterBean", "mcrPageEditted", "manageconsoleresources", IS_SAVE_AS, OLD_LAYOUT_NAME)
 * and through the navigation session key "eventsAndWiresUW" plus the page unique ID.
 */
package com.ibm.isclite.portlet.portletpicker;

import com.ibm.isc.datastore.runtime.CategoryMember;
import com.ibm.isc.datastore.runtime.NavigationNode;
import com.ibm.isc.datastore.runtime.NavigationTree;
import com.ibm.isc.datastore.runtime.ResourceType;
import com.ibm.isc.datastore.runtime.RoleType;
import com.ibm.isc.ha.runtime.RepositoryException;
import com.ibm.isc.ha.runtime.RepositoryManagerFactory;
import com.ibm.isc.wccm.topology.LayoutElement;
import com.ibm.isclite.common.util.TaskbarUtil;
import com.ibm.isclite.common.util.Util;
import com.ibm.isclite.common.util.json.JSONArray;
import com.ibm.isclite.common.util.json.JSONException;
import com.ibm.isclite.common.util.json.JSONObject;
import com.ibm.isclite.common.util.json.JSONParser;
import com.ibm.isclite.portlet.StatusMessage;
import com.ibm.isclite.portlet.managepages.ManagePagesBean;
import com.ibm.isclite.portlet.managepages.ManagePagesUtil;
import com.ibm.isclite.portlet.managepages.PageVO;
import com.ibm.isclite.portlet.util.PortletUtils;
import com.ibm.isclite.portlet.util.relatedtasks.RelatedTaskManager;
import com.ibm.isclite.runtime.Constants;
import com.ibm.isclite.runtime.ConstantsExt;
import com.ibm.isclite.runtime.CoreException;
import com.ibm.isclite.runtime.customizer.util.CustomizerUtil;
import com.ibm.isclite.runtime.resourcepermissions.accesscontrol.PageAccessControl;
import com.ibm.isclite.runtime.topology.Page;
import com.ibm.isclite.service.ServiceManager;
import com.ibm.isclite.service.datastore.IReadWriteLocks;
import com.ibm.isclite.service.datastore.categories.CategoryService;
import com.ibm.isclite.service.datastore.eventing.EventingService;
import com.ibm.isclite.service.datastore.favorite.FavoriteService;
import com.ibm.isclite.service.datastore.navigation.NavigationService;
import com.ibm.isclite.service.datastore.topology.TopologyService;
import com.ibm.portal.help.EclipseHelp;

import java.io.File;
import java.io.IOException;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.portlet.ActionRequest;
import javax.portlet.ActionResponse;
import javax.portlet.GenericPortlet;
import javax.portlet.PortletException;
import javax.portlet.PortletRequest;
import javax.portlet.PortletRequestDispatcher;
import javax.portlet.PortletResponse;
import javax.portlet.PortletSession;
import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * Portlet for the save-page modal dialog; it keeps no per-request state in fields, only in the
 * sessions.
 */
public class SavePageModalDialogPortlet extends GenericPortlet {
	/**
	 * Used both as the logger name and as the source class in every logp, entering and exiting
	 * call.
	 */
	private static final String CLASSNAME = SavePageModalDialogPortlet.class
			.getName();

	private static Logger logger = Logger.getLogger(CLASSNAME);

	/**
	 * Portlet session key for a Boolean taken from the ISC.isSavePageAs parameter; it keeps its
	 * last value across requests until a later action sends the parameter again.
	 */
	private static final String IS_SAVE_AS = "isSaveAs";
	/**
	 * The portlet session attribute that holds the layout unique name from before the copy was
	 * renamed in createMasterBean. The Save As branch of ButtonOK reads it to move events and wires
	 * from the old layout to the new one.
	 */
	private static final String OLD_LAYOUT_NAME = "oldLayoutName";
	
	/**
	 * Render phase: makes sure a master bean exists, then includes the JSP named by the session
	 * attribute that the action phase set.
	 */
	public void doView(RenderRequest request, RenderResponse response)
			throws PortletException, IOException {
		if (logger.isLoggable(Level.FINE)) {
			logger.entering(CLASSNAME, "doView");
		}
		response.setContentType(request.getResponseContentType());
		PortletSession portletSession = request.getPortletSession();
		// The bean is built only when none is stored yet, for example on a first render with no
		// preceding action; createMasterBean also stores the bean itself, and it sets the view
		// attribute before that attribute is read below.
		if (portletSession.getAttribute("portletMasterBean") == null) {
			portletSession.setAttribute("portletMasterBean",
					createMasterBean(request, response));
		}
		
		ManagePagesBean bean = null;
		//Get current view file name
		String action = (String) portletSession.getAttribute("manageconsoleresources");
		// Falls back to allPages.jsp when no branch of createMasterBean has named a view yet.
		if (action==null) {
			action = "allPages.jsp";
		}
		
		PortletUtils.loadViewPrerequisites(request);
		
		// The view name is appended to /jsp/managepages/, so names such as ../selectAppRoles.jsp
		// resolve to JSPs one directory up.
		PortletRequestDispatcher prd = getPortletContext()
				.getRequestDispatcher("/jsp/managepages/" + action);
		if (logger.isLoggable(Level.FINE)) {
			logger.exiting(CLASSNAME, "doView");
		}
		prd.include(request, response);
	}
	
	/**
	 * Reads the pending events-and-wires JSON for the edited page, removes from its text every
	 * modified or deleted wire that the eventing service no longer knows, adds a status message
	 * for each removed wire and writes the result back. Nothing runs when no master bean is in the
	 * session.
	 */
	private void validateEventandWires(RenderRequest request){
		if (logger.isLoggable(Level.FINE)) {
			logger.entering(CLASSNAME, "validateEventandWires");
		}
		PortletSession portletSession = request.getPortletSession();
		ManagePagesBean masterBean=(ManagePagesBean) portletSession.getAttribute("portletMasterBean");
		if (null != masterBean) {
		    try {
				PageVO pageVO = (PageVO) request.getPortletSession()
						.getAttribute("mcrPageEditted");
				Page customizerNewPage = CustomizerUtil.getCustomizerNewPage(
						portletSession.getId(), pageVO.getPageId());
				
				NavigationService nav = (NavigationService) ServiceManager.getService(Constants.NAVIGATION_SERVICE);
				com.ibm.isclite.service.datastore.eventing.EventingService eventService=
					(com.ibm.isclite.service.datastore.eventing.EventingService)ServiceManager.getService("com.ibm.isclite.service.datastore.eventing.EventingService");
				HttpSession navSession= nav.getSession(portletSession.getId());
				// Same navigation session key that the ButtonOK branch reads and removes and that
				// the ButtonCancel branch clears.
				String uw=(String) navSession.getAttribute("eventsAndWiresUW"+customizerNewPage.getUniqueID());
				System.out.println("eventsandwiresuw "+uw);
				// The JSON holds a "wires" object with "modified" entries identified by
				// "uniqueName" and "deleted" entries identified by "id".
				JSONObject json= JSONParser.parse(uw);
				JSONObject wires=json.getJSONObject("wires");
				JSONArray modified=wires.getJSONArray("modified");
				JSONArray deleted=wires.getJSONArray("deleted");
				
				int index=0;
				int length = 0;
				boolean isChanged=false;
				// Working text is the re-serialized JSON, so each wire's toString text can be
				// found in it by indexOf.
				String newUw=json.toString();
				if (null!=modified){
					for(int i=0;i<modified.getLength();i++){
						JSONObject wire=modified.getJSONObject(i);
						String wireId=wire.getString("uniqueName");
						System.out.println("modified wireid "+wireId);
						if (eventService.getWire(wireId)==null){
							System.out.println("wireid is null");
							isChanged=true;
							String str=wire.toString();
							// Prefix of the wire's text up to the end of its id, used to locate
							// this wire inside the whole document.
							String str1=str.substring(0, str.indexOf(wireId)+wireId.length());
							
							// Removes the element together with one comma. A sole element loses
							// only its own text. The first of several also loses the comma after
							// it. Any later one starts one character earlier to take the comma
							// before it. Example: in [A,B], removing B (i=1) starts at the comma
							// before B and drops ",B", leaving [A].
							if (i==modified.getLength()-1&&i==0){
								index=newUw.indexOf(str1);
								length=str.length();
							}else if (i!=modified.getLength()-1&&i==0){
								index=newUw.indexOf(str1);
								length=str.length()+1;
							}else{
								index=newUw.indexOf(str1)-1;
								length=str.length()+1;
							}
							// Keeps the text before index and drops length characters starting at
							// index.
							newUw=newUw.substring(0, index).concat(newUw.substring(index).substring(length));
							// Re-parsing checks that the cut text is still valid JSON. A
							// JSONException jumps to the catch, so the session value is not
							// written back.
							JSONParser.parse(newUw);
							PortletUtils.addStatusMessage(request, new StatusMessage(
									"com.ibm.isclite.portlet.nl.ManagePagesPortlet",
									request.getLocale(),
									"jsp.message.page.error.wiremodification",new Object[]{wireId},2));
						}
					}
				}
				// Same removal for deleted wires, matched by their "id" field.
				if (null!=deleted){
					for(int i=0;i<deleted.getLength();i++){
						JSONObject wire=deleted.getJSONObject(i);
						String wireId=wire.getString("id");
						System.out.println("deleted wireid "+wireId);
						if (eventService.getWire(wireId)==null){
							System.out.println("wireid is null");
							isChanged=true;
							String str=wire.toString();
							String str1=str.substring(0, str.indexOf(wireId)+wireId.length());
							
							if (i==deleted.getLength()-1&&i==0){
								index=newUw.indexOf(str1);
								length=str.length();
							}else if (i!=deleted.getLength()-1&&i==0){
								index=newUw.indexOf(str1);
								length=str.length()+1;
							}else{
								index=newUw.indexOf(str1)-1;
								length=str.length()+1;
							}
							newUw=newUw.substring(0, index).concat(newUw.substring(index).substring(length));
							JSONParser.parse(newUw);
							PortletUtils.addStatusMessage(request, new StatusMessage(
									"com.ibm.isclite.portlet.nl.ManagePagesPortlet",
									request.getLocale(),
									"jsp.message.page.error.wiremodification",new Object[]{wireId},2));
						}
					}
				}
				// One summary message, in addition to the per-wire messages, when at least one
				// wire was removed.
				if (isChanged){
					PortletUtils.addStatusMessage(request, new StatusMessage(
							"com.ibm.isclite.portlet.nl.ManagePagesPortlet",
							request.getLocale(),
							"jsp.message.page.info.wiremodification", 0));
				}
				System.out.println("final eventsandwires uw "+newUw);
				// Written back even when nothing was removed; the text is then the re-serialized
				// original.
				navSession.setAttribute("eventsAndWiresUW"+customizerNewPage.getUniqueID(), newUw);
			} catch (CoreException e) {
				logger.logp(Level.SEVERE, CLASSNAME, "validateEventandWires", "Can not get the service:"+e.getMessage());
			} catch (JSONException e) {
				logger.logp(Level.SEVERE, CLASSNAME, "validateEventandWires", "JSON process error:"+e.getMessage());
			}
		if (logger.isLoggable(Level.FINE)) {
			logger.exiting(CLASSNAME, "validateEventandWires");
		}
	}
	}

	/**
	 * Writes the Help portion for the page properties topic.
	 * 
	 * @param request
	 *            portlet request for the rendering of this part
	 * @param response
	 *            portlet response for the rendering of this part
	 * @throws PortletException
	 * @throws IOException
	 */
	protected void doHelp(RenderRequest request, RenderResponse response)
			throws PortletException, IOException {
		// The topic path is the help directory and the topic file joined by a slash.
		String sourceMethod = "doHelp(RenderRequest,RenderResponse)";
		logger.entering(CLASSNAME, sourceMethod);
		String javawebDir="com.ibm.isc.help";
		String topicHtmlName="page_props.html";

		String helpTopicPath = (new StringBuilder()).append(javawebDir)
				.append("/").append(topicHtmlName).toString();

		EclipseHelp.portletHelp(request, response, helpTopicPath);
		logger.exiting(CLASSNAME, sourceMethod);

	}

	/**
	 * @param request
	 * @param response
	 * @throws PortletException
	 */
	public void processAction(ActionRequest request, ActionResponse response)
			throws PortletException, IOException {
		if (logger.isLoggable(Level.FINE)) {
			logger.entering(CLASSNAME, "processAction");
		}
		PortletSession session = request.getPortletSession();
		// Boolean.valueOf turns any value other than "true" (ignoring case) into false; with no
		// parameter, the stored flag is left as it was.
		String isSaveAs = request.getParameter("ISC.isSavePageAs");
		if (isSaveAs!=null) {
			session.setAttribute(IS_SAVE_AS, Boolean.valueOf(isSaveAs));
		}
		
		// When the page id is sent, the live page leaves edit mode; ButtonCancel in
		// createMasterBean puts it back into edit mode.
		String pageId=request.getParameter(ConstantsExt.CUSTOMIZER_SAVE_PAGE_PAGEID);
		if (pageId!=null) {
			Page page=TaskbarUtil.GetPageObject(session.getId(), pageId);
			page.setEditMode(false);
		}
		// The returned bean is not used here, because createMasterBean stores it in the portlet
		// session, where doView finds it.
		createMasterBean(request, response);
		if (logger.isLoggable(Level.FINE)) {
			logger.exiting(CLASSNAME, "processAction");
		}
	}

	/**
	 * Builds a new master bean and stores it in the session, then dispatches on the form name
	 * (substring match) and on which button parameter is present. Branches update the working
	 * PageVO in "mcrPageEditted" and set the next view. ButtonOK persists the page. Returns the
	 * bean, or returns early when a translated title fails validation.
	 */
	public ManagePagesBean createMasterBean(PortletRequest request, PortletResponse response) throws PortletException{
		final String methodName = "createMasterBean";
		PortletSession portletSession = request.getPortletSession();
		// The shared HTTP session for this portlet session id; it carries the ISC.isNewPage flag.
		HttpSession session= TaskbarUtil.GetSession(portletSession.getId()); 
		boolean isSaveAs=false;
		boolean isNewPage=false;
		// Both flags default to false when not set, so a plain save of an existing page is
		// assumed.
		if (null!=portletSession && portletSession.getAttribute(IS_SAVE_AS)!=null) {
			isSaveAs=(Boolean) portletSession.getAttribute(IS_SAVE_AS);
		}
		if (session.getAttribute("ISC.isNewPage")!=null) {
			isNewPage=(Boolean) session.getAttribute("ISC.isNewPage");
		}
		ManagePagesBean bean = new ManagePagesBean(SavePageModalDialogPortlet.class);
		bean.setSessionId(portletSession.getId());
		// Stored before any branch runs, so the render phase sees this bean even when no branch
		// matches.
		portletSession.setAttribute("portletMasterBean", bean);
		bean.setRelatedTasks(RelatedTaskManager.getInstance().getRelatedTasks("com.ibm.isclite.portlet.manageconsoleresources.savepage.page", request));
		String formName = request.getParameter("com.ibm.isclite.portlet.formName");
		// No form name means the dialog is being opened, and the working copy of the page is built
		// here.
		if (formName == null) {
			
			// Create the new page object which is used for editing a page
			String pageId= request.getParameter(ConstantsExt.CUSTOMIZER_SAVE_PAGE_PAGEID);
			// The customizer copy of the page, keyed by session id and page id, is the object
			// later saved by ButtonOK.
			Page customizerNewPage = CustomizerUtil.getCustomizerNewPage(portletSession.getId(), pageId);
			
			PageVO pageVO = new PageVO(customizerNewPage.getNode(),portletSession.getId(), request.getLocale(),isSaveAs,isNewPage,pageId);
			// For Save As of an existing page, the old layout unique name is remembered and the
			// copy's layout gets a newly generated name. ButtonOK later passes both names on to
			// copy events and wires. For new pages neither step runs, and that copy is skipped.
			if (isSaveAs&&!isNewPage) {
				portletSession.setAttribute(OLD_LAYOUT_NAME, customizerNewPage.getLayoutElement().getUniqueName());
				LayoutElement layoutElement = customizerNewPage.getLayoutElement();			
				layoutElement.setUniqueName(Util.generateLayoutUniqueName(layoutElement.getUniqueName()));
			}
			
			// Every later branch reads this PageVO, so they all rely on this opening branch having
			// run earlier in the session.
			portletSession.setAttribute("mcrPageEditted", pageVO);
			bean.setEditedPage(pageVO);
			
			portletSession.removeAttribute("mcrCheckIfTheViewIsInEditMode");
			ManagePagesUtil.loadPageViewState(bean, request);
			portletSession.setAttribute("manageconsoleresources","editPage.jsp");

		} else if (formName.contains("com.ibm.isclite.CommonFormChooseRoles")) {
			// Each selected role is appended as a new access-control entry with the default role
			// type; existing entries are not merged.
			if (request.getParameter("ButtonADD") != null) {
				String[] doneButtonList = request
						.getParameterValues("rolesSelectedList");
				PageVO pageVO = (PageVO) portletSession
						.getAttribute("mcrPageEditted");
				List /* <PageAccessControl> */acList = pageVO
						.getAccessControlList();
				String defaultRoleType;
				if (doneButtonList != null) {
					String applicationRole = "";
					String element = "";
					for (int i = 0; i < doneButtonList.length; ++i) {
						applicationRole = doneButtonList[i];
						defaultRoleType = RoleType.getDefault().getName();
						acList.add(new PageAccessControl(applicationRole,
								defaultRoleType));
					}
				}
				pageVO.setAccessControlList(acList);

				ManagePagesUtil.loadPageViewState(bean, request);
				portletSession.setAttribute("manageconsoleresources","editPage.jsp");
			} else if (request.getParameter("ButtonCancel") != null) {					
				ManagePagesUtil.loadPageViewState(bean, request);
				portletSession.setAttribute("manageconsoleresources","editPage.jsp");					

			}
		} else if (formName
				.contains("com.ibm.isclite.ManageConsoleResourcesEditPageForm")) {

			// The submitted edit-form state is stored first, so it survives the trip to the role
			// chooser. The paging is then sized to the available roles.
			if (request.getParameter("mcrButtonRoleAdd") != null) {
				ManagePagesUtil.savePageViewState(bean, request);					
				bean.setAvailableApplicationRoles(PortletUtils
						.getAvailableApplicationRoles(request,(PageVO)request.getPortletSession().getAttribute("mcrPageEditted")));
				PortletUtils.updatePagingSettings(request, bean
						.getAvailableApplicationRoles().size());

				bean.setEditingItemTypeName(PortletUtils.getCommonBundle(
						request.getLocale()).getString(
						"jsp.messages.availableroles.page.editing"));
				portletSession.setAttribute("manageconsoleresources","../selectAppRoles.jsp");

			} else if (request.getParameter("mcrPageParamRemoveRole") != null) {
				ManagePagesUtil.savePageViewState(bean, request);					

				PageVO pageVO = (PageVO) portletSession
						.getAttribute("mcrPageEditted");
				String[] selectedList = request
						.getParameterValues("mcrConsoleResourceAcl");

				// Remove all selected roles from ACL
				List acList = pageVO.getAccessControlList();
				logger.logp(Level.FINEST,
						CLASSNAME,
						methodName,
						"The VO has these application roles in its access control list: "
								+ acList);
				Iterator i = acList.iterator();
				// Removal goes through the iterator, so the list can shrink while it is walked.
				while (selectedList != null && i.hasNext()) {
					PageAccessControl ac = (PageAccessControl) i.next();
					for (int k = 0; k < selectedList.length; ++k) {
						if (ac.getApplicationRole().equals(selectedList[k])) {
							i.remove();
							break;
						}
					}
				}
				pageVO.setAccessControlList(acList);

				// Refresh page view state
				bean.setPageAccessControlList(pageVO.getAccessControlList());
				// Paging is reset to the new list size after the removal.
				PortletUtils.updatePagingSettings(request, bean.getPageRoleMembershipPaging(),
						pageVO.getAccessControlList().size());

				ManagePagesUtil.loadPageViewState(bean, request);
				portletSession.setAttribute("manageconsoleresources","editPage.jsp");

			} else if (request.getParameter("mcrButtonAssignPageToView") != null) {
				ManagePagesUtil.savePageViewState(bean, request);					
				bean.setAllCustomViews(ManagePagesUtil
						.getAvailableCustomViews((PageVO) portletSession
								.getAttribute("mcrPageEditted")));
				PortletUtils.updatePagingSettings(request, bean.getAllCustomViews().length);

				portletSession.setAttribute("manageconsoleresources","addViewMembership.jsp");

			} else if (request.getParameter("mcrPageParamRemoveView") != null) {
				ManagePagesUtil.savePageViewState(bean, request);					

				PageVO pageVO = (PageVO) portletSession
						.getAttribute("mcrPageEditted");

				String[] selectedCategories = request
						.getParameterValues("mcrPageViewMembershipCheckbox");

				// Remove all selected views from the page
				List categoryMembers = pageVO.getCategoryMembers();
				Iterator m = categoryMembers.iterator();
				while (selectedCategories != null && m.hasNext()) {
					CategoryMember member = (CategoryMember) m.next();

					for (int j = 0; j < selectedCategories.length; ++j) {
						if (member.getCategoryId().equals(
								selectedCategories[j])) {
							m.remove();
							break;
						}
					}

				}

				// Refresh the page view state

				bean.setPageViewMembership(categoryMembers);
				PortletUtils.updatePagingSettings(request, bean
						.getPageRoleMembershipPaging(), categoryMembers.size());

				ManagePagesUtil.loadPageViewState(bean, request);					

			} else if (request.getParameter("mcrPageLocationButton") != null) {
				// Saves the form state, then gives the location picker the navigation tree
				// serialized for the request locale, the session and the page's node id.
				ManagePagesUtil.savePageViewState(bean, request);
				PageVO pageVO = (PageVO) portletSession
						.getAttribute("mcrPageEditted");
				String serializedXML = ManagePagesUtil
						.getSerializedNavigationTree(request.getLocale(),
								portletSession.getId(), pageVO.getNodeID(),
								false);
				if (null != pageVO) {
					pageVO.setSerializedTree(serializedXML);
					pageVO.setNodeID(pageVO.getNodeID()); 
					bean.setEditedPage(pageVO);
				} else {
					logger.logp(Level.WARNING, CLASSNAME, methodName,
							"Could not find the Editing Page..");
				}
				
				portletSession.setAttribute("manageconsoleresources","pageLocation.jsp");

			} else if (request.getParameter("mcrPageNameAdvancedButton") != null) {
				ManagePagesUtil.savePageViewState(bean, request);
				PageVO pageVO = (PageVO) portletSession.getAttribute("mcrPageEditted");						
				bean.setEditedPage(pageVO);
				saveEditTitleViewState(pageVO, request);
				portletSession.setAttribute("manageconsoleresources","../titleTranslation.jsp");
					
			} else if (request.getParameter("ButtonOK") != null) {
				
				PageVO pageVO = (PageVO) request.getPortletSession().getAttribute("mcrPageEditted");
				ManagePagesUtil.savePageViewState(bean, request);
				
				try {
					
					// When validation fails, the else branch shows the empty page name error and
					// reloads the form without saving.
					if (ManagePagesUtil.validatePage(request, pageVO)){
						NavigationService navigationService = (NavigationService)ServiceManager.getService(Constants.NAVIGATION_SERVICE);
						TopologyService topologyService= (TopologyService) ServiceManager.getService(Constants.TOPOLOGY_SERVICE);	
						FavoriteService favoriteService=(FavoriteService) ServiceManager.getService(Constants.FAVORITE_SERVICE);
						//Navigation Object
						HttpSession navSession = navigationService.getSession(portletSession.getId());
						NavigationTree navigationTree = (NavigationTree) navSession.getAttribute(Constants.NAVIGATION_TREE);
						String path = pageVO.getParentNodeId();
						String parentName=null;
					// The parent is named "root" for the root node id. Otherwise it is the full
					// name of the parent node in the session's navigation tree.
					if (path.equals(Constants.RootNode)) {
						parentName = "root";
					} else {
						NavigationNode parent = navigationTree.getNavigationNode(path);
						parentName = parent.getFullname();
					}
					String siblingPath = pageVO.getUpperSibling();
	
					
					Page custompage = CustomizerUtil
							.getCustomizerNewPage(portletSession.getId(),
									pageVO.getPageId());
					
					// The node id is captured before setNode replaces the node with the PageVO.
					// Both ids are needed to move events and wires on Save As.
					final String oldNodeId=custompage.getNode().getNodeID();
					custompage.setNode(pageVO);					
					final String newNodeId=custompage.getNode().getNodeID();

					// Windows passed on when copying the events and wires
					Collection all=custompage.getAllWindows();
					
					// Only custom pages take the edited title onto their layout element.
					if (custompage.getNode().getPageType() == (ResourceType.CUSTOM)) {
						custompage.getLayoutElement().setTitle(pageVO.getTitle());
					}
					
					
					// The pending events and wires are taken out of the navigation session before
					// saving, so later requests start without them.
					String uw=(String) navSession.getAttribute("eventsAndWiresUW"+custompage.getUniqueID());
					navSession.removeAttribute("eventsAndWiresUW"+custompage.getUniqueID());
					
						EventingService eventService=
								(EventingService)ServiceManager.getService("com.ibm.isclite.service.datastore.eventing.EventingService");

				    	// Back up all affected files.
						Set paths = PortletUtils.getTargetFiles();
						String targetPath = PortletUtils.getBaseURI();
						String backupPath = targetPath + File.separator + "backup" + new Date().getTime();
						// The four service locks are always taken in this nesting order around
						// backup, save and commit. Code taking the same locks should keep that
						// order.
						synchronized (IReadWriteLocks.portletEntityService) {
							synchronized (IReadWriteLocks.eventingService) {
								synchronized (IReadWriteLocks.navigationService) {
									synchronized (IReadWriteLocks.favoriteService) {
										// The backup is made before the transaction begins, so a
										// failure can restore the files as well as roll back the
										// repository.
										PortletUtils.backup(paths, targetPath, backupPath);
										RepositoryManagerFactory.beginTransaction();
										try {
											// Save As stores a copy of the page. For an existing
											// page it also rewrites the pending events and wires
											// from the old node and layout to the new ones, using
											// the page's windows. The rewritten JSON is what gets
											// applied below.
											if (isSaveAs) {
												
												favoriteService.savePageAs(navSession, custompage, parentName, siblingPath);
												String newlayout=custompage.getLayoutElement().getUniqueName();
												if(!isNewPage){
													uw=eventService.createNewEventsAndWiresWhenSaveAs(uw, oldNodeId, (String) portletSession.getAttribute(OLD_LAYOUT_NAME), newNodeId, newlayout, all);
												}
											}else{
												favoriteService.savePage(navSession, custompage, parentName, siblingPath);	
											}
											// Applies the pending events and wires in both save
											// modes; the flag tells the service which mode is in
											// use.
											eventService.updateEventsAndWires(uw,isSaveAs);
										} catch (Exception e) {
											PortletUtils.restore(paths, targetPath, backupPath);
											RepositoryManagerFactory.rollbackTransaction();
											if (e instanceof RepositoryException) {
												throw (RepositoryException) e;
											}
											throw new PortletException(e);
										}finally {
											PortletUtils.dispose(paths, backupPath);
										}
										
										// Commit runs only when the try block completed, after the
										// backup has been disposed of.
										RepositoryManagerFactory.commitTransaction();
									}
								}
							}
						}
						
						// After commit, the navigation node for the page id is updated from the
						// PageVO, and a system page is marked as system-modified.
						NavigationNode node1 = (NavigationNode) navigationTree.getNavigationNode(pageVO.getNodeID());
						navigationService.cloneNavigationNode(node1,pageVO);
						if (pageVO.getPageType()==ResourceType.SYSTEM){
							node1.setPageType(ResourceType.SYSTEM_MODIFIED);
						}

						// These casts need the portal's request and response objects to also
						// implement the servlet interfaces.
						navigationService.processSpecialNodes((HttpServletRequest)request, navigationTree);
						
						navSession.setAttribute("RENDER_NAVIGATION_FRAGMENT", new Boolean("true"));

						TaskbarUtil.closePage((HttpServletRequest)request,(HttpServletResponse)response,null);
						TaskbarUtil.closePage((HttpServletRequest)request,(HttpServletResponse)response,pageVO.getPageId());
						if (isSaveAs){
							TaskbarUtil.closePage((HttpServletRequest)request,(HttpServletResponse)response,null);
						}
						
						// Save As, or any task type other than 1, reopens the page by its node
						// URL. Otherwise the saved page instance is reopened with the navigation
						// session.
						if (isSaveAs || custompage.getNode().getTaskType()!=1) {
							String path1=custompage.getNode().getUrl();
							TaskbarUtil.openPage((HttpServletResponse)response, path1);														
						} else {
							TaskbarUtil.openPageInstance((HttpServletRequest)request,(HttpServletResponse)response,custompage,navSession);
						}
						
						// The parent node id is remembered as the default location for the next
						// save in this session.
						ManagePagesUtil.savePageDefaultLocation(request.getPortletSession().getId(), path);
					} else {
						PortletUtils.addStatusMessage(
								request,
								new StatusMessage(
										"com.ibm.isclite.portlet.nl.ManagePagesPortlet",
										request.getLocale(),
										"jsp.message.error.emptypagename",
										2));
						ManagePagesUtil.loadPageViewState(bean, request);
					}
				} catch (RepositoryException e ) {
					PortletUtils.addStatusMessage(
							request,
							new StatusMessage(
									"com.ibm.isclite.portlet.nl.ISCAdminPortlets",
									request.getLocale(),
									e.getKey(),
									2));
					ManagePagesUtil.loadPageViewState(bean, request);
				}catch (Exception e) {
					logger.logp(Level.SEVERE, CLASSNAME, methodName, "Exception :"+e.getMessage(),e);
					e.printStackTrace();
					throw new PortletException(
							"Errors saving the customized page" + e, e);
				} 
			
			}  else if (request.getParameter("ButtonCancel") != null) {
				
				Page cur=null;
				try {
					TopologyService topologyService= (TopologyService) ServiceManager.getService(Constants.TOPOLOGY_SERVICE);
					cur= topologyService.getCurrentpage(portletSession
							.getId());
					
					//clear eventsandwires when cancel
					NavigationService navigationService = (NavigationService)ServiceManager.getService(Constants.NAVIGATION_SERVICE);
					HttpSession navSession = navigationService.getSession(portletSession.getId());
					navSession.removeAttribute("eventsAndWiresUW"+cur.getUniqueID());				
					PageVO pageVO = (PageVO) request.getPortletSession().getAttribute("mcrPageEditted");
					final Page page= CustomizerUtil.getCustomizerNewPage(
							portletSession.getId(), pageVO.getPageId());
					TaskbarUtil.GetPageObject(portletSession.getId(), page.getUniqueID()).setEditMode(true);
					
					TaskbarUtil.closePage((HttpServletRequest)request,(HttpServletResponse)response,cur.getUniqueID());					
				} catch (CoreException e) {
					logger.logp(Level.WARNING, CLASSNAME, methodName, "Exception :"+e.getMessage());
				}
				
			} 
		} else if (formName
				.contains("com.ibm.isclite.ManageConsoleResourcesViewsSelectedForm")) {
			// Each chosen view id becomes a category member, titled in the request locale through
			// the category service.
			if (request.getParameter("ButtonADD") != null) {
				// Add the chosen view memberships to the edited page
				PageVO pageVO = (PageVO) portletSession
						.getAttribute("mcrPageEditted");
				String[] chosenViews = request
						.getParameterValues("mcrParamChoosenViews");
				if (null != chosenViews) {
					CategoryService cs = null;
					try {
						cs = (CategoryService) ServiceManager
								.getService("com.ibm.isclite.service.datastore.categories.CategoryService");
					} catch (CoreException e) {
						logger.logp(
								Level.WARNING,
								CLASSNAME,
								methodName,
								"Exception while getting all custom views from CategoryService.. "
										+ e.getMessage());
					}

					for (int i = 0; i < chosenViews.length; ++i) {
						CategoryMember current = new CategoryMember();
						current.setCategoryId(chosenViews[i]);
						String categoryName = cs.getCategory(chosenViews[i])
								.getTitle(request.getLocale());
						current.setCategoryName(categoryName);

						pageVO.addCategoryMember(current);
					}
				}

				ManagePagesUtil.loadPageViewState(bean, request);					
				portletSession.setAttribute("manageconsoleresources","editPage.jsp");

			} else if (request.getParameter("ButtonCancel") != null) {
				
				ManagePagesUtil.loadPageViewState(bean, request);
				portletSession.setAttribute("manageconsoleresources","editPage.jsp");
			} 
		} else if (formName
				.contains("com.ibm.isclite.ManageConsoleResourcesPageLocationForm")) {
			// Cancel and OK are tested separately here, not as else-if.
			if (request.getParameter("ButtonCancel") != null) {
				ManagePagesUtil.loadPageViewState(bean, request);
				portletSession.setAttribute("manageconsoleresources","editPage.jsp");
				
				
			}
			if (request.getParameter("ButtonOK") != null) {
				
				PageVO pageVO = (PageVO) portletSession
						.getAttribute("mcrPageEditted");
				// Stores the picked location, parent node id and upper sibling; ButtonOK later
				// reads the last two as the parent path and the sibling path.
				if (null != pageVO) {
					pageVO.setLocation(request
							.getParameter("mcrParamPageLocation"));
					pageVO.setParentNodeId(request
							.getParameter("mcrParamParentNodeId"));
					pageVO.setUpperSibling(request
							.getParameter("mcrParamUpperSibling"));
					bean.setEditedPage(pageVO);
				} else {
					logger.logp(Level.WARNING, CLASSNAME, methodName,
							"Can not find the editing page object");
				}
				
				ManagePagesUtil.loadPageViewState(bean, request);
				portletSession.setAttribute("manageconsoleresources","editPage.jsp");
			}
		} else if (formName
				.contains("com.ibm.isclite.CommonFormStringTranslation")) {
			if (request.getParameter("ButtonCancel") != null) {				
				ManagePagesUtil.loadPageViewState(bean, request);					
				portletSession.setAttribute("manageconsoleresources","editPage.jsp");
			} else if (request.getParameter("ButtonOK") != null) {
				PageVO pageVO = (PageVO) portletSession
						.getAttribute("mcrPageEditted");
				if (null != pageVO) {					
					// Advanced names need a key, location and module that validateTitle accepts.
					// When validation fails, the method returns early with the entered values
					// kept, so the view attribute and "editedCommonObject" are left unchanged.
					if ("enabled".equals(request.getParameter("mcrParamUseAdvanced"))) {
						String key = request.getParameter("mcrParamNlsKey");
						String location = request.getParameter("mcrParamNlsLocation");
						String module = request.getParameter("mcrParamNlsModuleId");
						if(!PortletUtils.validateTitle(request,module,location,key)){
							PortletUtils.addStatusMessage(
									request,
									new StatusMessage(
											"com.ibm.isclite.portlet.nl.ISCAdminPortlets",
											request.getLocale(),
											"jsp.message.error.titlenotfound",
											2));
							ManagePagesUtil.loadPageViewState(bean, request);
							PortletUtils.saveEditTitleViewState(key,location,module,true,request);							
							return bean;								
						}
						pageVO.setResBundleKey(key);
						pageVO.setResBundleModuleRef(module);
						pageVO.setResBundleLocation(location);						
						pageVO.setUseAdvancedNls(true);
						pageVO.saveAdvancedNameSettings();						
					} else {
						// Without advanced NLS, only the flag is cleared before the name settings
						// are saved.
						pageVO.setUseAdvancedNls(false);
						pageVO.saveAdvancedNameSettings();
					}					
				}
				
				// The title is updated after either choice, before the edit form is shown again.
				ManagePagesUtil.updateTitle(request, pageVO);
				
				ManagePagesUtil.loadPageViewState(bean, request);					
				portletSession.setAttribute("manageconsoleresources","editPage.jsp");					
			}
			// Cleared after Cancel, after OK, and when neither button is sent, but not on the
			// early return above.
			portletSession.removeAttribute("editedCommonObject");
		}

		return bean;
	}
	
	/**
	 * Copies the page's NLS key, location, module and advanced flag into the shared edit-title
	 * view state.
	 */
	private void saveEditTitleViewState(PageVO pageVO, PortletRequest request) {
		PortletUtils.saveEditTitleViewState(pageVO.getResBundleKey(), pageVO.getResBundleLocation(), pageVO.getResBundleModuleRef(), pageVO.isUseAdvancedNls(), request);		
	}
	


}
