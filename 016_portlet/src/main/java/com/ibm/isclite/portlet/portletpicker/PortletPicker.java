/*
 * A portlet that lets a user pick a portlet entity and place it into a chosen window of the
 * current page. doView builds a PageMasterBean of PageVO entries from the user's portlet entities,
 * skipping those in the customizer exclude list, exposes it under the portlet session attribute
 * "portletMasterBean" for PortletUtils.loadViewPrerequisites, removes it and includes
 * PickerView.jsp. A form submit reaches processAction, which reads the window oid and the chosen
 * ';'-joined string, clears that window and calls launchPortlet. launchPortlet builds a new
 * topology PortletEntity and PortletDefinition filled from the stored entity, looks up the portlet
 * definition ObjectID over JNDI and adds the portlet through the dynamic UI controller. That
 * controller comes from the static DynamicUIManagerFactoryService that init resolves, so init must
 * run before any launch.
 */
package com.ibm.isclite.portlet.portletpicker;

import com.ibm.isc.datastore.DatastoreException;
import com.ibm.isc.wccm.base.Text;
import com.ibm.isc.wccm.portletentities.ResourceLink;
import com.ibm.isc.wccm.topology.PortletDefinition;
import com.ibm.isc.wccm.topology.PortletDefinitionResourceLink;
import com.ibm.isc.wccm.topology.PortletEntity;
import com.ibm.isc.wccm.topology.impl.TopologyFactoryImpl;
import com.ibm.isclite.common.util.TitleUtil;
import com.ibm.isclite.portlet.util.PortletUtils;
import com.ibm.isclite.runtime.ConstantsExt;
import com.ibm.isclite.runtime.CoreException;
import com.ibm.isclite.runtime.customizer.util.CustomizerUtil;
import com.ibm.isclite.runtime.topology.Page;
import com.ibm.isclite.runtime.topology.Window;
import com.ibm.isclite.service.ServiceManager;
import com.ibm.isclite.service.datastore.navigation.NavigationService;
import com.ibm.isclite.service.datastore.portletentities.PortletEntityService;
import com.ibm.isclite.service.datastore.portletentities.PortletEntityWrapper;
import com.ibm.iscportal.dynamicui.DynamicUICtrlImpl;
import com.ibm.iscportal.portlet.service.dynamicui.DynamicUIManagerFactoryServiceImpl;
import com.ibm.portal.ObjectID;
import com.ibm.portal.dynamicui.DynamicUIManagementException;
import com.ibm.portal.help.EclipseHelp;
import com.ibm.portal.jndi.Constants;
import com.ibm.portal.portlet.service.DynamicUIManagerFactoryService;
import com.ibm.portal.portlet.service.PortletServiceHome;
import com.ibm.portal.portlet.service.PortletServiceUnavailableException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.portlet.ActionRequest;
import javax.portlet.ActionResponse;
import javax.portlet.GenericPortlet;
import javax.portlet.PortletConfig;
import javax.portlet.PortletContext;
import javax.portlet.PortletException;
import javax.portlet.PortletRequest;
import javax.portlet.PortletSession;
import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;
import javax.servlet.http.HttpSession;

public class PortletPicker extends GenericPortlet {

	private static String CLASSNAME = PortletPicker.class.getName();
	private static Logger logger = Logger.getLogger(CLASSNAME);
	private static final String PP_LAUNCHED_PORTLET_OID = "launched.portlet.oid";
	/**
	 * Set in init and used by doView to get the JSP request dispatcher, so doView relies on init
	 * having run.
	 */
	private PortletContext context = null;
	/**
	 * Static, so one service reference is shared by every instance of this class and looked up
	 * only while it is still null; launchPortlet casts it to DynamicUIManagerFactoryServiceImpl.
	 */
	private static DynamicUIManagerFactoryService dynamicUIManagerFactoryService;
	private int hits;

	public PortletPicker() {
	}

	// Called one time when portlet is initialized
	public void init(PortletConfig config) throws PortletException {
		String methodName = "init(PortletConfig config";
		if (logger.isLoggable(Level.FINE)) {
			logger.entering(CLASSNAME, methodName);
		}
		// A failure from initializeServices is kept in pex so the exit trace is logged before the
		// wrapped exception is thrown.
		PortletException pex = null;
		context = config.getPortletContext();
		hits = 0;
		try {
			initializeServices();
		} catch (NamingException nex) {
			logger.log(Level.SEVERE, "Naming Exception: " + nex);
			pex = new PortletException(nex);
		} catch (PortletServiceUnavailableException snex) {
			logger.log(Level.SEVERE, "Portlet Service Unavailable Exception failure: " + snex);
			pex = new PortletException(snex);
		}
		if (logger.isLoggable(Level.FINE)) {
			logger.exiting(CLASSNAME, methodName);
		}
		if (pex != null) {
			throw pex;
		}
	}

	// Called once before portlet is destroyed
	public void destroy() {
	}

	// Called for each form action
	public void processAction(ActionRequest request, ActionResponse response) throws PortletException, IOException {
		if (logger.isLoggable(Level.FINE)) {
			logger.entering(CLASSNAME, "processAction");
		}
		// Passing true creates the portlet session if needed; its id is what the navigation
		// service maps to the HTTP session.
		PortletSession portletSession = request.getPortletSession(true);
 
		Object hData = null;
		NavigationService nav;
		HttpSession hSession = null;
		try {
			// A failed NavigationService lookup becomes a PortletException, so the action stops
			// before any window is touched.
			nav = (NavigationService) ServiceManager.getService(NavigationService.class.getName());
		} catch (CoreException e) {
			e.printStackTrace();
			if (logger.isLoggable(Level.FINE)) {
				logger.exiting(CLASSNAME, "processAction");
			}
			throw new PortletException(e);
		}
		// The page layout is read from the HTTP session returned for this portlet session id, not
		// from the portlet session itself.
		hSession = nav.getSession(portletSession.getId());
		// get the window's oid, so we know which window to target the launch
		String windowOid = request.getParameter("oid");
		// Without an oid parameter the action does nothing.
		if (windowOid != null) {
			// rendered selectedPortlet is name of selection for this window
			//  the selected portlet parameter String is delimited with ";"
			//	[moduleRef];[appID];[portletName];[entityUniqueName]
			String selectedPortlet = request.getParameter("portletList" + windowOid);
			Page currentPage = null;
			currentPage = (Page) hSession.getAttribute("layoutBean");
            if(currentPage == null){
                logger.log(Level.WARNING, "PortletPicker.processAction: currentPage==null");
                if (logger.isLoggable(Level.FINE)) {
                    logger.exiting(CLASSNAME, "processAction");
                }
                throw new PortletException("Could not retrieve current page from session");
            }
			Window window = currentPage.getWindow(windowOid);
			Map navMap = currentPage.getnavContentMap();
			com.ibm.isc.wccm.topology.Window mgWindow = window.getTopologyWindow();
			// A window with no component definition reference only loses its entry in the page's
			// nav content map, keyed by the window's unique name; otherwise emptyWindow clears it.
			// Either way the title is reset, and this happens before the selection is checked, so
			// a missing selection still leaves the window empty.
			if (mgWindow.getComponentDefinitionRef() == null) {
				navMap.remove(window.getUniqueName());
			} else {
				window.emptyWindow();
			}
			mgWindow.setTitle(null);
			if (selectedPortlet != null) {
				launchPortlet(request, response, selectedPortlet, window, hSession.getId());
			} else {
				logger.log(Level.WARNING, "PortletPicker.processAction: selectedPortlet==null");
			}
		}
	}

	/**
	 * Launch the input String portlet on current window. The input parameter String is delimited with ";"
	 * [moduleRef];[appID];[portletName];[entityUniqueName]
	 * @param request
	 * @param response
	 * @param selectedPortlet
	 * @param window
	 * @param hSessionID
	 * @throws PortletException 
	 */

	private void launchPortlet(ActionRequest request, ActionResponse response, String selectedPortlet, Window window, String hSessionID)
			throws PortletException {
		// split drops trailing empty strings, so "m;a;p" and "m;a;p;" both give three fields;
		// entityUniqueName then stays null and the launch is skipped.
		String[] pl = selectedPortlet.split(";");
		String moduleID = pl.length > 0 ? pl[0] : null;
		String applicationID = pl.length > 1 ? pl[1] : null;
		String portletName = pl.length > 2 ? pl[2] : null;
		String entityUniqueName = pl.length > 3 ? pl[3] : null;
		if (logger.isLoggable(Level.FINE)) {
			logger.log(Level.FINE, "Selected Portlet:" + selectedPortlet);
		}
		String role = null;
		String actionRole = null;
		// A missing field only logs a warning; no exception reaches processAction and the window
		// it cleared stays empty.
		if ((moduleID == null) || (applicationID == null) || (portletName == null) || (entityUniqueName == null)) {
			logger.log(Level.WARNING, "PortletPicker.processAction: One of these is null: moduleId, portletAppID, portletName, entityUniqueName");
		} else {
			PortletEntityService peService = null;
			try {
				peService = (PortletEntityService) ServiceManager.getService(ConstantsExt.PORTLETENTITIES_SERVICE);
			} catch (CoreException e) {
				e.printStackTrace();
				if (logger.isLoggable(Level.FINE)) {
					logger.exiting(CLASSNAME, "launchPortlet");
				}
				throw new PortletException(e);
			}

			PortletEntityWrapper pe = null;
			PortletDefinition pd = null;
			// The entity added to the page is a new topology PortletEntity filled from the stored
			// one, not the stored entity itself; its title comes from TitleUtil.copyText with the
			// wrapper's module reference set as default.
			PortletEntity pEntity = TopologyFactoryImpl.eINSTANCE.createPortletEntity();
			try {
				// The HTTP session id is passed with the four fields; a null result ends the
				// launch with only a warning.
				pe = peService.getPortletEntity(moduleID, applicationID, portletName, entityUniqueName, hSessionID);
				if (pe == null) {
					logger.log(Level.WARNING, "PortletPicker.launchPortlet: PortletEntity not found for: " + selectedPortlet);
					return;
				}
				pEntity.setDescription(pe.getPortletEntity().getDescription());
				pEntity.setKeyword(pe.getPortletEntity().getKeyword());
				pEntity.setUniqueName(pe.getPortletEntity().getUniqueName());
				// setting displayName for webApp portlet from a copy of the entity title
				Text displayName = TitleUtil.copyText(pe.getPortletEntity().getTitle());
				// setting module references for webapp portlet
				TitleUtil.setTextDefaultModuleRef(displayName, pe.getModuleRef());
				pEntity.setTitle(displayName);
				pd = TopologyFactoryImpl.eINSTANCE.createPortletDefinition();
				// The stored entity's eContainer is taken to be its portletentities
				// PortletDefinition; its description, keyword, isolation flag, resource link,
				// title and unique name are carried into a new topology PortletDefinition.
				com.ibm.isc.wccm.portletentities.PortletDefinition pdOrig = (com.ibm.isc.wccm.portletentities.PortletDefinition) ((pe.getPortletEntity()).eContainer());
				pd.setDescription(pdOrig.getDescription());
				pd.setKeyword(pdOrig.getKeyword());
				pd.setIsolatePortlet(pdOrig.isIsolatePortlet());
				PortletDefinitionResourceLink pdrl = TopologyFactoryImpl.eINSTANCE.createPortletDefinitionResourceLink();
				ResourceLink rl = pdOrig.getResourceLinkRef();
				// Without a resource link the launch stops with a warning and no exception,
				// leaving the window empty.
				if (rl == null) {
					logger.log(Level.WARNING, "ResourceLink is null for " + selectedPortlet);
					return;
				}
				pdrl.setName(rl.getName());
				pdrl.setPortletApplication(rl.getPortletApplication());
				pd.setResourceLink(pdrl);
				// copy the portlet definition title
				Text pdName =TitleUtil.copyText(pdOrig.getTitle());
				// setting module references for webapp portlet for portletName 
				TitleUtil.setTextDefaultModuleRef(pdName, pe.getModuleRef());
				pd.setTitle(pdName);
				pd.setUniqueName(pdOrig.getUniqueName());
				pEntity.setPortletDefinitionRef(pd);
			} catch (Exception ex) {
				logger.log(Level.SEVERE, "Exception while getting the PortletEntity for " + selectedPortlet);
				logger.log(Level.SEVERE, "Exception: " + ex.getMessage());
				if (logger.isLoggable(Level.FINE)) {
					logger.exiting(CLASSNAME, "launchPortlet");
				}
				throw new PortletException(ex);
			}

			// The application and portal roles of the stored entity go to addPortlet with the new
			// entity.
			actionRole = pe.getApplicationRole();
			role = pe.getPortalRole();

			//Get reference to the DynamicUICtrl from DynamicUIManagerFactoryService
			DynamicUICtrlImpl ctrl = null;
			try {
				// The static factory service is cast to its implementation class to obtain a
				// DynamicUICtrlImpl for the name "isc.tasklaunch", fetched anew on each launch.
				ctrl = (DynamicUICtrlImpl) ((DynamicUIManagerFactoryServiceImpl) dynamicUIManagerFactoryService).getDynamicUICtrl(request, response,
						"isc.tasklaunch");
			} catch (DynamicUIManagementException dynamicUIManagementException) {
				logger.log(Level.SEVERE, "Exception while getting dynamic UI Control: " + dynamicUIManagementException);
				logger.log(Level.SEVERE, "Exception: " + dynamicUIManagementException.getMessage());
				if (logger.isLoggable(Level.FINE)) {
					logger.exiting(CLASSNAME, "launchPortlet");
				}
				throw new PortletException(dynamicUIManagementException);
			}
			ObjectID portletDefinitionID = null;
			try {
				// The JNDI name is "portal:config/portletdefinition/" + applicationID + "/" +
				// portletName, e.g. application "A" and portlet "P" give
				// "portal:config/portletdefinition/A/P".
				Context c = new InitialContext(Constants.ENV);
				String s1 = applicationID + "/" + portletName;
				portletDefinitionID = (ObjectID) c.lookup("portal:config/portletdefinition/" + s1);
			} catch (NamingException e) {
				logger.log(Level.SEVERE, "portletdefinitionID not found - Naming exception:" + e.getMessage());
				if (logger.isLoggable(Level.FINE)) {
					logger.exiting(CLASSNAME, "launchPortlet");
				}
				throw new PortletException(e);
			}
			logger.log(Level.FINE, "portletdefinitionID=" + portletDefinitionID.toString());
			//Make a call to DynamicUICtrl to dynamically add the PE to the dynamicUI
			try {
				// The definition ID, new entity, both roles and the target window go to the
				// controller; a failure here becomes a PortletException without the exit trace.
				ctrl.addPortlet(portletDefinitionID, null, null, pEntity, actionRole, role, window);
			} catch (DynamicUIManagementException dynamicUIManagementException) {
				logger.log(Level.SEVERE, "Exception while launching a new portlet on the current page: " + dynamicUIManagementException);
				logger.log(Level.SEVERE, "Exception: " + dynamicUIManagementException.getMessage());
				throw new PortletException(dynamicUIManagementException);
			}
		}

		// The early returns for a missing entity or resource link leave without this exit trace.
		if (logger.isLoggable(Level.FINE)) {
			logger.exiting(CLASSNAME, "launchPortlet");
		}

	}
	
	/*
	 * initialize dynamicUIManagerFactoryService
	 */
	private void initializeServices() throws NamingException, PortletServiceUnavailableException {
		String mname = "initializeServices";
		if (logger.isLoggable(Level.FINE)) {
			logger.entering(CLASSNAME, mname);
		}

		// The lookup runs only while the static field is null, so after one success other
		// instances reuse the service.
		if (dynamicUIManagerFactoryService == null) {
		InitialContext ic = new InitialContext();
		String name = "portletservice/com.ibm.portal.portlet.service.DynamicUIManagerFactoryService";
		PortletServiceHome serviceHome = (PortletServiceHome) ic.lookup(name);
		// With no service home the field stays null and init does not fail; the next init tries
		// the lookup again.
		if (serviceHome == null) {
			logger.log(Level.SEVERE, "no dynamicUIManagerFactoryService Home");
		} else {
			dynamicUIManagerFactoryService = (DynamicUIManagerFactoryService) serviceHome.getPortletService(com.ibm.portal.portlet.service.DynamicUIManagerFactoryService.class);
		}
		}
		logger.log(Level.FINE,"dynamicUIManagerFactoryService="+dynamicUIManagerFactoryService);

		if (logger.isLoggable(Level.FINE)) {
			logger.exiting(CLASSNAME, mname);
		}
	}

	public void doView(RenderRequest request, RenderResponse response) throws PortletException, IOException {
        response.setContentType("text/html");
        
		try {
		    PortletSession session = request.getPortletSession();
		    
            // A bean is built only when the attribute is missing or not a PageMasterBean; it is
            // first set to null so getMasterBean creates a new bean instead of casting a foreign
            // object.
            if(!(session.getAttribute("portletMasterBean") instanceof PageMasterBean)){
                session.setAttribute("portletMasterBean", null);
                session.setAttribute("portletMasterBean", getMasterBean(request));
            }
			
			// The bean is in the session only while loadViewPrerequisites runs; removing it right
			// after means each render that gets this far rebuilds the list.
			PortletUtils.loadViewPrerequisites(request);
			
			session.removeAttribute("portletMasterBean");
		} catch (CoreException e) {
			if (logger.isLoggable(Level.SEVERE)) {
				logger.logp(Level.SEVERE, CLASSNAME, "doView", e.getMessage(),e);
			}
			throw new PortletException(e);
		} catch (IllegalStateException ise) {
			logger.logp(Level.WARNING, CLASSNAME, "doView", "Session is not valid!");
		}
		context.getRequestDispatcher("/jsp/portletpicker/PickerView.jsp").include(request, response);
	}
	@Override
	protected void doHelp(RenderRequest request, RenderResponse response)
			throws PortletException, IOException {
		String mname = "doHelp(RenderRequest,RenderResponse)";
		logger.entering(CLASSNAME, mname);
		// Help for this portlet is the picker_props.html topic under com.ibm.isc.help.
		EclipseHelp.portletHelp(request, response,"com.ibm.isc.help/"+"picker_props.html");
		logger.exiting(CLASSNAME, mname);
	}
	private PageMasterBean getMasterBean(PortletRequest request) throws CoreException {
		String mName = "getPageMasterBean(PortletRequest)";
		logger.entering(CLASSNAME, mName);
        PortletSession session = request.getPortletSession();
		// doView clears this attribute before calling, so a new bean is normally created and
		// stored here.
		PageMasterBean myMasterBean = (PageMasterBean) session.getAttribute("portletMasterBean");
		if (myMasterBean == null) {
			myMasterBean = new PageMasterBean();
			session.setAttribute("portletMasterBean",myMasterBean);
		}
		
		if (myMasterBean != null) {
			String sKey = session.getId();
			PortletEntityService good4all = null;
			try {
				// A null service or failed lookup surfaces as a CoreException with only the
				// message, which doView wraps in a PortletException.
				good4all = (PortletEntityService) ServiceManager
						.getService(ConstantsExt.PORTLETENTITIES_SERVICE);
				if (good4all == null) {
					throw new CoreException(
							"PickerView.jsp: PortletRegistryService is not available.");
				}
			} catch (CoreException e) {
				throw new CoreException(e.getMessage());
			}
			List plist = null;
			try {
				// Datastore or core failures here are printed, not thrown, and leave an empty
				// list, so the picker shows no entries instead of failing.
				plist = good4all.getUserPortletEntities(request);			
			} catch (DatastoreException de ) {		
				de.printStackTrace();
			} catch (CoreException ce ) {		
				ce.printStackTrace();
			}
			if (plist == null) {
				plist = new ArrayList();
			}
			List portlets = new ArrayList();
			Locale locale = null;
			locale = request.getLocale();
			for (Iterator it = plist.iterator(); it.hasNext();) {
				PortletEntityWrapper portletP = (PortletEntityWrapper) it.next();
				String portletName = portletP.getPortletName();
				String applicationID =portletP.getPortletAppID();
				String moduleRef = portletP.getModuleRef();
				String entityUniqueName = portletP.getUniqueName();
				// Arrays.binarySearch requires CustomizerUtil.portletExcludeList to be sorted in
				// natural order; a result of -3 keeps the entry, while 0 or more means the unique
				// name is excluded.
				int i=Arrays.binarySearch(CustomizerUtil.portletExcludeList, entityUniqueName);			
				// This is the string processAction later reads from the form and launchPortlet
				// splits on ';', so the order moduleRef, applicationID, portletName,
				// entityUniqueName must match on both sides.
				String portlet = moduleRef + ";" + applicationID + ";" + portletName + ";" + entityUniqueName;
				if(logger.isLoggable(Level.FINE)){
					logger.log(Level.FINE, "search:"+i+"  portlet:"+portlet);
				}
				if(i<0){
					// The title is resolved for the request locale with the entry's module
					// reference.
					String title = TitleUtil.getTitle(locale, portletP.getPortletEntity(), moduleRef);
					PageVO p = new PageVO(portletName, entityUniqueName, portlet,title);
					portlets.add(p);
				}
			}
			// The bean's list is replaced, not appended to, on each call.
			myMasterBean.setPortlets(portlets);
		}
		
		logger.exiting(CLASSNAME,mName);
		return myMasterBean;
	}
	/**
	 * Overriding render skips GenericPortlet's own title setting and goes straight to doDispatch,
	 * which picks doView or doHelp by portlet mode.
	 */
	public void render(RenderRequest request, RenderResponse response) throws PortletException, IOException {
		doDispatch(request, response);
	}
}
