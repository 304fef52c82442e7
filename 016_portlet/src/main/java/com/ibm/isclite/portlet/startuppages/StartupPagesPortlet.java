/*
 * Renders and edits a user's list of console startup pages, plus an optional default view, held in
 * a StartupPreferences bean kept in application-scope session under attrStartupPreferences. doView
 * and processAction each build that bean from portlet preferences the first time it is missing.
 * processAction applies the OK, Apply, remove-row and Cancel buttons to the bean and saves it
 * through the transformer. Both methods build a StartupPagesBean under portletMasterBean that
 * lists only the pages whose navigation node still resolves. doView then fills request attributes,
 * including a dropdown of views filtered by the user's preference profile, and includes
 * StartupPagesList.jsp.
 */
package com.ibm.isclite.portlet.startuppages;

import com.ibm.isc.datastore.runtime.Category;
import com.ibm.isc.datastore.runtime.NavigationNode;
import com.ibm.isc.datastore.runtime.PreferenceProfile;
import com.ibm.isclite.common.StartupPreferences;
import com.ibm.isclite.common.StartupPreferencesTransformer;
import com.ibm.isclite.common.util.StartupUtil;
import com.ibm.isclite.common.util.TaskbarUtil;
import com.ibm.isclite.platform.ProductInfoImpl;
import com.ibm.isclite.portlet.StatusMessage;
import com.ibm.isclite.portlet.util.PortletUtils;
import com.ibm.isclite.runtime.Constants;
import com.ibm.isclite.runtime.ConstantsExt;
import com.ibm.isclite.runtime.CoreException;
import com.ibm.isclite.runtime.navigation.filter.impl.CategoryFilter;
import com.ibm.isclite.service.ServiceManager;
import com.ibm.isclite.service.datastore.categories.CategoryService;
import com.ibm.isclite.service.datastore.component.ComponentService;
import com.ibm.isclite.service.datastore.navigation.NavigationService;
import com.ibm.isclite.service.datastore.preferenceprofiles.ConsoleViewType;
import com.ibm.portal.help.EclipseHelp;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.portlet.ActionRequest;
import javax.portlet.ActionResponse;
import javax.portlet.GenericPortlet;
import javax.portlet.PortletConfig;
import javax.portlet.PortletContext;
import javax.portlet.PortletException;
import javax.portlet.PortletMode;
import javax.portlet.PortletPreferences;
import javax.portlet.PortletRequest;
import javax.portlet.PortletRequestDispatcher;
import javax.portlet.PortletSession;
import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;
import javax.servlet.http.HttpSession;

/**
 * Startup pages portlet class
 */
public class StartupPagesPortlet extends GenericPortlet {
	private static Logger logger = Logger.getLogger(StartupPagesPortlet.class.getName());
	/**
	 * Static, so one value is shared by every instance and request. It starts true, and init is
	 * the only code that changes it, lowering it to false on platform 1. It decides whether the
	 * view dropdown is shown, read and saved.
	 */
	public static boolean showDefaultView = true;
	
	private static final String CLASSNAME = "StartupPagesPortlet";

	@Override
	public void init(PortletConfig pcfg) throws PortletException {
		// The superclass must be initialised first so the portlet config and context are available
		// to later calls such as getPortletContext.
		super.init(pcfg);
		
		// Hide the default view dropdown on platform 1
		ProductInfoImpl prodInfo = new ProductInfoImpl();
		int platform = prodInfo.getPlatform();
		
		if (platform == 1) {
			showDefaultView = false;
		}
	}
	
	public void doView(RenderRequest request, RenderResponse response)
			throws PortletException, IOException {
		final String METHOD = "doView()";
		logger.entering(CLASSNAME, METHOD);
		String strJSP;
		Locale locale = request.getLocale();
		response.setContentType(request.getResponseContentType());
		StartupPreferences objStartupPreferences;
		PortletSession sess = request.getPortletSession();
		// Apply sets this render parameter in processAction. The session copy is then dropped
		// after this render, so the next request reloads from the stored preferences.
		boolean clearLocalPrefs = "true".equals(request.getParameter("attrClearPrefs"));
		objStartupPreferences = (StartupPreferences)sess.getAttribute("attrStartupPreferences",PortletSession.APPLICATION_SCOPE);
		// if the bean doesn't exist create it and load the content from the
		// service
		if (objStartupPreferences == null) {
			objStartupPreferences = new StartupPreferences();

			// Load the bean properties from the preferences
			loadPreferences(request, objStartupPreferences);
			// A freshly loaded preferences bean makes any cached table bean stale, so it is
			// dropped here and rebuilt just below from the new page list.
			sess.removeAttribute("portletMasterBean");
			sess.setAttribute("attrStartupPreferences", objStartupPreferences,PortletSession.APPLICATION_SCOPE);
		} else {
			if (clearLocalPrefs) {
				// The bean already read above is still used for the rest of this render. Only
				// later requests see the removal.
				sess.removeAttribute("attrStartupPreferences",PortletSession.APPLICATION_SCOPE);
			}
		}
	
		Object objPortletMasterBean = null;
		// check PortletMasterBean if exist
		objPortletMasterBean = sess.getAttribute("portletMasterBean");

		if (objPortletMasterBean == null) {
			// Create master bean which holds a startup pages listed in table
			// and pagination values
			createMasterBean(request, objStartupPreferences.getStartupPages());
		}

		request.setAttribute("attrDefaultStartupPages", objStartupPreferences.getDefaultPage());
		request.setAttribute("attrComponentsMap", filterViews(getComponents(locale, request), request));
		
		if(showDefaultView) {
			// Get String for pane dropdown
			String defaultView = objStartupPreferences.getDefaultView();
			
			// An empty stored view means no explicit choice, so the dropdown selects the entry
			// that defers to the preference profile. A null value passes through unchanged.
			if(defaultView!=null && defaultView.equals("")) {
				defaultView=ConstantsExt.DEFER_TO_PREFERENCE_PROFILE;
			}
			
			request.setAttribute("attrDefaultView", defaultView);
			request.setAttribute("iscShowDefaultView", "true");
		} else {
			request.setAttribute("iscShowDefaultView", "false");
		}
		request.setAttribute("imgRoot", "/ibm/console/ISCProxy/images");
		
		// With zero pages the remove button is disabled and the JSP is told there is nothing to
		// list.
		if (objStartupPreferences.getStartupPagesCount() == 0) {
			request.setAttribute("attrRemoveActive", "disabled");
			request.setAttribute("attrNoStartupPages", "true");
		} else {
			request.setAttribute("attrRemoveActive", "");
			request.setAttribute("attrNoStartupPages", "");
		}
		

		// Decide which jsp to use
		strJSP = "StartupPagesList.jsp";

						// restore the destination page number
						if(sess.getAttribute("portletMasterBean")!=null){
							// The current page of the table's paging is saved under
							// pagingPageDestNumber. createMasterBean copies that value onto the
							// request on its next build, so the table reopens on the same page.
							int destPage = ((StartupPagesBean)sess.getAttribute("portletMasterBean")).getPaging().getCurrPage();
							sess.setAttribute("pagingPageDestNumber",new Integer(destPage));
						}
					
	

		// Set the globalization files for ISCLite
		PortletUtils.loadViewPrerequisites(request);
		// The table bean is removed before the JSP include. The next render therefore rebuilds it
		// unless an action has built one in the meantime.
		sess.removeAttribute("portletMasterBean");
		PortletContext portletCtx = getPortletContext();
		PortletRequestDispatcher portletRD = portletCtx
				.getRequestDispatcher("/jsp/startupages/" + strJSP);
		portletRD.include(request, response);
		logger.exiting(CLASSNAME, METHOD);
	}
	/**
	 * Show Help
	 * 
	 * @param request
	 * @param response
	 * @throws PortletException
	 * @throws IOException
	 */
	protected void doHelp(RenderRequest request, RenderResponse response)
			throws PortletException, IOException {
		final String METHOD = "doHelp(RenderRequest,RenderResponse)";
		logger.entering(CLASSNAME, METHOD);
		String helpUrl= "com.ibm.isc.help/" + "startup.html";
		// Hands the request to EclipseHelp with the help plug-in path of the startup page topic.
		EclipseHelp.portletHelp(request, response, helpUrl);
		logger.exiting(CLASSNAME, METHOD);
	}
	  
	/**
	 * It dispatches to methods based on render request mode
	 * 
	 * @param request
	 * @param response
	 * @throws PortletException
	 * @throws IOException
	 */
	@Override
	protected void doDispatch(RenderRequest request, RenderResponse response)
			throws PortletException, IOException {
		// if the request mode is help then pass control to doHelp
		PortletMode mode = request.getPortletMode();
		// Help mode goes to doHelp. Every other mode goes to the superclass, which routes view
		// mode to doView.
		if (mode.equals(PortletMode.HELP)) {
			doHelp(request, response);
		} else {
			super.doDispatch(request, response);
		}
	}

	

	/**
	 * Process action.
	 * 
	 * @param request
	 *            the request
	 * @param response
	 *            the response
	 * @exception PortletException
	 *                the portlet exception
	 * @exception IOException
	 *                the iO exception
	 * @see javax.portlet.GenericPortlet#processAction(javax.portlet.ActionRequest,
	 *      javax.portlet.ActionResponse)
	 */
	@SuppressWarnings("deprecation")
	public void processAction(ActionRequest request, ActionResponse response)
			throws PortletException, IOException {

		final String METHOD = "processAction()";
		logger.entering(CLASSNAME, METHOD);

		StartupPreferences objStartupPreferences;
		PortletSession sess = request.getPortletSession();
		// The bean is shared with doView through application scope, so edits made by earlier
		// remove actions survive until OK, Apply or Cancel.
		objStartupPreferences = (StartupPreferences)sess.getAttribute("attrStartupPreferences",PortletSession.APPLICATION_SCOPE);
		if (objStartupPreferences == null) {
			objStartupPreferences = new StartupPreferences();
			// Load the bean properties from the preferences
			loadPreferences(request, objStartupPreferences);
			sess.setAttribute("attrStartupPreferences", objStartupPreferences,PortletSession.APPLICATION_SCOPE);	


		}
		boolean removeDefault=false;
		// Buttons are tested independently, not as an else chain, so one request could trigger
		// several branches in this order.
		if (request.getParameter("ButtonOK") != null) {
			saveTableSettings(request);
			savePreferences(request, objStartupPreferences);
			if (logger.isLoggable(Level.FINE))
				logger.logp(Level.FINE, CLASSNAME, METHOD,
						"Changes are saved (OK button is clicked)");
			// After OK the session copy is discarded so a reopened page reloads what was just
			// stored.
			sess.removeAttribute("attrStartupPreferences",PortletSession.APPLICATION_SCOPE);
			StartupPagesUtilities.closePortletPage(request, response);
			
		}
		
		if (request.getParameter("ButtonApply") != null) {
			saveTableSettings(request);
			savePreferences(request, objStartupPreferences);
			if (logger.isLoggable(Level.FINE))
				logger.logp(Level.FINE, CLASSNAME, METHOD,
						"Changes are saved (Apply button is clicked)");
			response.setRenderParameter("attrClearPrefs", "true");
		}
	
		if (request.getParameter("iscAdminPortletsRemoveRow") != null) {
			saveTableSettings(request);
			
			String[] selectedStartupPages = request.getParameterValues("spRemovePage");
			String defaultStartupPage;
			int row;

			// Each selected id is removed in turn. If one equals the current default, the default
			// is cleared and removeDefault is set so a replacement can be chosen after the loop.
			if (selectedStartupPages != null && selectedStartupPages.length > 0) {
				for(row=0; row<selectedStartupPages.length; row++) {

					// delete page
					objStartupPreferences.removeStartupPage(selectedStartupPages[row]);

					defaultStartupPage = objStartupPreferences.getDefaultPage();
					if (selectedStartupPages[row].equals(defaultStartupPage)) {
						removeDefault = true;
						defaultStartupPage = "";
						objStartupPreferences.setDefaultPage(defaultStartupPage);
					}
					if (logger.isLoggable(Level.FINE))
						logger.logp(Level.FINE, CLASSNAME, METHOD,
								"Removing " + selectedStartupPages[row]);
				}
				
				// assign first page as a default
				if (removeDefault && objStartupPreferences.getStartupPagesCount() > 0) {
						
					defaultStartupPage = (String) objStartupPreferences.getStartupPages().get(0);
					objStartupPreferences.setDefaultPage(defaultStartupPage);
					
				}
			}else{
				// Removing with nothing selected only adds a warning message; the list is left
				// unchanged.
				StatusMessage statusMsg = new StatusMessage(
						"com.ibm.isclite.portlet.nl.ISCAdminPortlets", request
								.getLocale(),
						"jsp.message.warning.noselection",
						1);
				PortletUtils.addStatusMessage(request, statusMsg);
			}
			

			
		}

		if (request.getParameter("ButtonCancel") != null) {
			if (logger.isLoggable(Level.FINE))
				logger.logp(Level.FINE,CLASSNAME, METHOD,"Cancel is clicked portlet page is closing");
			// Cancel drops the unsaved session copy without storing anything, so the next open
			// reloads the stored preferences.
			sess.removeAttribute("attrStartupPreferences",PortletSession.APPLICATION_SCOPE);
			StartupPagesUtilities.closePortletPage(request, response);
		}
		
		// Display warning when default page was removed
		if (removeDefault && objStartupPreferences.getStartupPagesCount() > 0) {
			StatusMessage statusMsg = new StatusMessage(
					"com.ibm.isclite.portlet.nl.StartupPages", request.getLocale(),
					"jsp.message.warning.default.page.removed",
					1);
			PortletUtils.addStatusMessage(request, statusMsg);
		}
		
		// Display info when there is no startup pages defined
		if (removeDefault && objStartupPreferences.getStartupPagesCount() == 0) {
			StatusMessage statusMsg = new StatusMessage(
					"com.ibm.isclite.portlet.nl.StartupPages", request.getLocale(),
					"jsp.message.info.all.removed", 0);
			PortletUtils.addStatusMessage(request, statusMsg);
		}
		
		//Create a master bean with a new startup pages list
		createMasterBean(request, objStartupPreferences.getStartupPages());
		logger.exiting(CLASSNAME, METHOD);
	}



	// Get a defined portlet title
	protected String getTitle(RenderRequest request) {
		final String METHOD = "getTitle()";
		logger.entering(CLASSNAME, METHOD);		
		String portletTitle = "";
		Locale locale = request.getLocale();
		ResourceBundle resources = null;
		// MissingResourceException covers both a missing bundle and a missing key. Either way the
		// title stays the empty string.
		try {
			resources = ResourceBundle.getBundle("com.ibm.isclite.portlet.nl.StartupPages", locale);
			portletTitle = resources.getString("isc.window.title");
		} catch (MissingResourceException e) {
			if (logger.isLoggable(Level.SEVERE))
				logger.logp(Level.SEVERE, CLASSNAME, METHOD,
						"unable to find com.ibm.isclite.portlet.nl.StartupPages resource for lang : " + locale + " : "
								+ e.getMessage());
			
		}
		logger.exiting(CLASSNAME, METHOD);
		return portletTitle;
	}
	
	private void loadPreferences(PortletRequest request,
			StartupPreferences objStartupPreferences) {
		final String METHOD = "loadPreferences()";
		logger.entering(CLASSNAME,METHOD);
		PortletPreferences portletPrefs = request.getPreferences();
		
		// The showDefaultView flag is passed on so the transformer knows whether the default view
		// is part of the preferences.
		StartupPreferencesTransformer.loadStartupPreferences(portletPrefs, showDefaultView, request, objStartupPreferences);
		logger.exiting(CLASSNAME,METHOD);
	}
		
	private void savePreferences(ActionRequest request,
			StartupPreferences objStartupPreferences) {

		final String METHOD = "savePreferences()";
		logger.entering(CLASSNAME, METHOD);

		// The view is taken from the request only while the dropdown is shown. A missing parameter
		// keeps the bean's current value.
		if(showDefaultView) {
			if (request.getParameter("spNavFilter") != null) {
				objStartupPreferences.setDefaultView(request
						.getParameter("spNavFilter"));
			}
		}
		
		if (request.getParameter("spDefaultPage") != null) {
			objStartupPreferences.setDefaultPage(request.getParameter("spDefaultPage"));
		}
		
		// A single page is always the default, whatever spDefaultPage said. Example: with pages
		// [p] and spDefaultPage q, the default ends up p.
		if (objStartupPreferences.getStartupPagesCount() == 1) {
			objStartupPreferences.setDefaultPage((String) objStartupPreferences.getStartupPages().get(0));
		}

		//Call the transform
		PortletPreferences portletPrefs = request.getPreferences();
		// Failures from filling or storing are logged and swallowed, so the action still completes
		// and the buttons still close or refresh the page.
		try {
			StartupPreferencesTransformer.fillPreferences(objStartupPreferences, showDefaultView, portletPrefs);
			portletPrefs.store();
		} catch (Exception ex) {
			if (logger.isLoggable(Level.SEVERE))
				logger.logp(Level.SEVERE, CLASSNAME, METHOD,
						"Preferences cannot be saved " + ex.getMessage());
		}
		logger.exiting(CLASSNAME, METHOD);
	}

	/**
	 * Get list of components
	 */
	private Map getComponents(Locale locale, PortletRequest request) {

		final String METHOD = "getComponents()";
		logger.entering(CLASSNAME, METHOD);

		String strCompName;
		String strComponentID;
		ResourceBundle resources = null;
		ResourceBundle startupResources = null;

		try {
			resources = ResourceBundle.getBundle(
					"com.ibm.isclite.portlet.nl.ISCAdminPortlets", locale);
		} catch (MissingResourceException e) {
			if (logger.isLoggable(Level.SEVERE))
				logger.logp(Level.SEVERE, CLASSNAME, METHOD,
						"unabled to find com.ibm.isclite.portlet.nl.ISCAdminPortlets resource for lang"
								+ locale + ":" + e.getMessage());
		}
		try {
			startupResources = ResourceBundle.getBundle(
					"com.ibm.isclite.portlet.nl.StartupPages", locale);
		} catch (MissingResourceException e) {
			if (logger.isLoggable(Level.SEVERE))
				logger.logp(Level.SEVERE, CLASSNAME, METHOD,
						"unabled to find com.ibm.isclite.portlet.nl.StartupPages resource for lang"
								+ locale + ":" + e.getMessage());
		}

		
		
		
		PortletSession sess = request.getPortletSession();
		// Insertion order is kept, so the dropdown lists the profile-default entry, then all
		// tasks, my tasks, product components and finally user categories.
		final Map componentsMap = new LinkedHashMap();

		HttpSession httpSess = TaskbarUtil.GetSession(sess.getId());
		
		// The defer-to-profile entry is offered only when the HTTP session found for this portlet
		// session holds a preference profile.
		if(httpSess != null && httpSess.getAttribute("PreferenceProfile")!=null)
		{
			String defaultViewId = ((PreferenceProfile)httpSess.getAttribute("PreferenceProfile")).getDefaultViewId();
			String defaultViewTitle = "";
			if(defaultViewId != null && !defaultViewId.equals("")) 
			{
				try
				{
					CategoryService categoryService = (CategoryService) ServiceManager
					.getService("com.ibm.isclite.service.datastore.categories.CategoryService");
					Category category = categoryService.getCategory(defaultViewId);
					// The label becomes the default text plus the category title in parentheses,
					// for example " (Servers)". A CoreException leaves only the default text.
					defaultViewTitle = " (" + category.getTitle(request.getLocale()) + ")"; 
				}
				catch(CoreException e)
				{
					logger.logp(Level.WARNING,
							CLASSNAME, METHOD, "Exception " + e);
				} 
			} else {
				// With no default view id in the profile, the label names the all-tasks view
				// instead.
				defaultViewTitle="("+resources.getString("jsp.nav.dropdown.alltasks")+")"; 
			}
			componentsMap.put(ConstantsExt.DEFER_TO_PREFERENCE_PROFILE,startupResources.getString("jsp.message.dropdown.default")+ defaultViewTitle);
		}
		
		componentsMap.put("allTasks",resources.getString("jsp.nav.dropdown.alltasks"));
		componentsMap.put("com.ibm.isclite.MyTaskFilter", resources.getString("jsp.nav.dropdown.mytasks"));
		
		// Get components from the modules service
		ComponentService moduleService;
		Iterator moduleIter;
		String module;
		String[] moduleArray;
		try {
			moduleService = (ComponentService) ServiceManager
					.getService(Constants.MODULES_SERVICE);
			moduleIter = moduleService.getLeadModuleInfo(locale).iterator();
			while (moduleIter.hasNext()) {
				strCompName = "";
				strComponentID = "";
				module = (String) moduleIter.next();
				// Entries are separated by "-SPSVS-": the first part is the
				// component name, the fourth the component id
				moduleArray = module.split("-SPSVS-");
				// Entries with fewer than four parts are skipped. Example:
				// "Name-SPSVS-a-SPSVS-b-SPSVS-c7" yields key "PF+c7" with label "Name".
				if (moduleArray.length >= 4) {
					strCompName = moduleArray[0];
					strComponentID = moduleArray[3];
					// The PF+ prefix is what filterViews uses to recognise product component
					// entries.
					componentsMap.put("PF+" + strComponentID, strCompName);
				}
			}
		} catch (CoreException e) {
			if (logger.isLoggable(Level.SEVERE))
				logger.logp(Level.SEVERE, CLASSNAME, METHOD,
						"Unable to retrive components list " + e.getMessage());
		}
		// A CoreException here only loses the category entries; the entries added above are still
		// returned.
		try {
			CategoryService categoryService = (CategoryService) ServiceManager
					.getService("com.ibm.isclite.service.datastore.categories.CategoryService");
			Category[] categories = categoryService.getUserCategories(sess.getId());
			String title = null;
			for (int i = 0; i < categories.length; i++) {
				Category category = categories[i];
				// Category entries are keyed by CategoryFilter so that filterViews can pick them
				// out with isCategoryFilterId.
				String id = CategoryFilter.constructFilterKey(category);
				title = category.getTitle(request.getLocale());
				componentsMap.put(id, title);
			}
		} catch (CoreException e) {
			logger.logp(Level.WARNING,
					CLASSNAME, METHOD, "Exception " + e);
		} 
		logger.exiting(CLASSNAME, METHOD);
		return componentsMap;
	}

	

	private void createMasterBean(PortletRequest request,
			List startupPagesFullList) {
		final String METHOD = "createMasterBean(RenderRequest request, List startupPagesFullList,Locale locale)";
		logger.entering(CLASSNAME, METHOD);

		PortletSession sess = request.getPortletSession();
		String strTaskName;
		String strTaskObjectID;
		String strTaskURL;
		Locale locale = request.getLocale();
		NavigationNode navNode;
		StartupPagesBean portletMasterBean = new StartupPagesBean();
		// The bean is stored before it is filled, and stored again at the end once it holds the
		// resolved pages.
		sess.setAttribute("portletMasterBean", portletMasterBean);
	

		if(sess.getAttribute("pagingPageDestNumber")!=null){
			request.setAttribute("pagingPageDestNumber",sess.getAttribute("pagingPageDestNumber"));
		}
		
		// Paging is sized from the full id list, including pages that fail to resolve below.
		PortletUtils.updatePagingSettings(request, startupPagesFullList.size());
		
		
		// navigation service doesn't offer a multi object call so create a array
		// of object to build the table
		List<StartupPageVO> startupPagesFiltered = new ArrayList<StartupPageVO>();
		StartupPageVO vo = null;

	
			int startIndex = 0;
			int endIndex = startIndex + startupPagesFullList.size();
			// The loop walks the whole list, since startIndex is 0 and endIndex equals the size.
			// Ids whose navigation node is null are dropped. Example: with [a, b, c] and b
			// unresolved, the bean holds a and c.
			for (int j = startIndex; j < endIndex && j < startupPagesFullList.size(); j++) {
				strTaskName = "";
				strTaskObjectID = "";
				strTaskURL = "";
				String tmpUrl = "";
				String tmpPageID = (String) startupPagesFullList.get(j);
				
				// Check task object availability
				navNode = StartupUtil.getNavigationNode(request,tmpPageID);
				// If object is available then retrieve URL and name
				if (navNode != null) {
					tmpUrl = navNode.getUrl();
					strTaskObjectID = tmpPageID;
					strTaskName = navNode.getStringTitle(locale);
					strTaskURL = tmpUrl;
					vo = new StartupPageVO(strTaskObjectID, strTaskName,strTaskURL);
					startupPagesFiltered.add(vo);
				}

			}
			portletMasterBean.setStartupPages(startupPagesFiltered);
			sess.setAttribute("portletMasterBean", portletMasterBean);
		logger.exiting(CLASSNAME, METHOD);
	}
	
	/*
	 * Removes the views that the user's preference profile does not allow
	 */
	private Map filterViews(Map viewsMap, PortletRequest request)
	{
		final String METHOD = "filterViews";
		// The results go into a copy so the map passed in is never changed.
		Map results = new LinkedHashMap(viewsMap);
		
		// get the navigation service
		PortletSession session = request.getPortletSession();

		NavigationService navService = null;
		HttpSession httpSession = null;
		try {
			navService = (NavigationService) ServiceManager.getService("com.ibm.isclite.service.datastore.navigation.NavigationService");
			httpSession = navService.getSession(session.getId());
		} catch (CoreException ce) {
			logger.logp(Level.WARNING, CLASSNAME, METHOD, "Exception: " + ce);
		} 
		
		
		PreferenceProfile profile = (httpSession == null) ? null : (PreferenceProfile)httpSession.getAttribute("PreferenceProfile");
		
		// With no profile found, or the navigation service unavailable, every view is returned
		// unfiltered.
		if(profile == null) {
			return viewsMap;
		}
		
		// filter 'All Tasks' out if user doesn't want them
		if(!profile.hasConsoleViewType(ConsoleViewType.ALL_TASKS)) {
				
			results.remove("allTasks");
			
		}
		
		// filter 'My Task' out if user doesn't want them
		if(!profile.hasConsoleViewType(ConsoleViewType.MY_TASKS)) {
		
			results.remove("com.ibm.isclite.MyTaskFilter");
			
		}

		// filter 'Product View' out if user doesn't want them
		if(!profile.hasConsoleViewType(ConsoleViewType.PRODUCT_VIEWS)) {
			// Matching keys are collected first and removed in a second pass. Removing through the
			// map while iterating its key set would throw ConcurrentModificationException.
			List removeKeys = new ArrayList();
			Set keys = results.keySet();
			Iterator keyIter = keys.iterator();
			while(keyIter.hasNext()) {
				String id = (String)keyIter.next();
				if(id.startsWith("PF+")) {
					removeKeys.add(id);
				}
			}
			Iterator removeKeyIter = removeKeys.iterator();
			while(removeKeyIter.hasNext()) {
				String id = (String)removeKeyIter.next();
				results.remove(id);
			}
		
			
		}
		
		// filter 'Custom View' out if user doesn't want them
		if(!profile.hasConsoleViewType(ConsoleViewType.CUSTOM_VIEWS)) {
			
			List removeKeys = new ArrayList();
			Set keys = results.keySet();
			Iterator keyIter = keys.iterator();
			while(keyIter.hasNext()) {
				String id = (String)keyIter.next();
				if(CategoryFilter.isCategoryFilterId(id)) {
					removeKeys.add(id);
				}
			}
			Iterator removeKeyIter = removeKeys.iterator();
			while(removeKeyIter.hasNext()) {
				String id = (String)removeKeyIter.next();
				results.remove(id);
			}
			
		}
		
		return results;
	}
	
	/**
	 * Save the configuration panel table settings
	 */
	private void saveTableSettings(PortletRequest request) {
		// The request parameter name is the fixed prefix joined to the table id.
		String iscViewStatePrefName = "adminTableStatePrefix"+"startUpPagesTable";

		String iscViewState = request.getParameter(iscViewStatePrefName);

		// save the table settings (filtering, column width, etc) in the session
		PortletSession session = request.getPortletSession();

		// The raw table state is kept under the table id in portlet-scope session. If the
		// parameter is absent, null is stored.
		session.setAttribute("startUpPagesTable", iscViewState);
	}
}
