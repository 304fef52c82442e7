/*
 * Lets a user view and edit the refresh settings (refresh mode, refresh interval and show-timer
 * flag) of each portlet on one selected console page, and put back the administrator's global
 * settings. The state lives in the session attribute "portletMasterBean", which holds the selected
 * RefreshablePage: its full portlet list, the slice shown for the current paging position, and the
 * user-configuration windows loaded with it. doView makes sure that bean exists and includes the
 * JSP. processAction looks at which button was pressed and then saves, restores, closes the page
 * or re-pages. Saving checks each shown portlet's form values against the global settings in
 * verifyPortletRefresh, builds the changed settings in getPortletForRefresh, stores them, and then
 * updates the live window if the page is open.
 */
package com.ibm.isclite.portlet.portletrefresh.user;

import com.ibm.isc.datastore.DatastoreException;
import com.ibm.isc.datastore.TitleServiceException;
import com.ibm.isc.datastore.runtime.PortletRefresh;
import com.ibm.isc.ha.runtime.RepositoryException;
import com.ibm.isc.wccm.portletentities.RefreshMode;
import com.ibm.isclite.common.util.PortletRefreshUtil;
import com.ibm.isclite.common.util.TaskbarUtil;
import com.ibm.isclite.portlet.StatusMessage;
import com.ibm.isclite.portlet.portletrefresh.RefreshablePage;
import com.ibm.isclite.portlet.portletrefresh.RefreshablePortlet;
import com.ibm.isclite.portlet.util.PortletUtils;
import com.ibm.isclite.runtime.CoreException;
import com.ibm.isclite.runtime.topology.Page;
import com.ibm.isclite.runtime.topology.Window;

import java.io.IOException;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.portlet.ActionRequest;
import javax.portlet.ActionResponse;
import javax.portlet.GenericPortlet;
import javax.portlet.PortletConfig;
import javax.portlet.PortletException;
import javax.portlet.PortletMode;
import javax.portlet.PortletRequest;
import javax.portlet.PortletSession;
import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;

/**
 * Portlet whose action phase changes the session master bean and whose render phase shows it.
 * Every action request clears the previous status messages and selection flags before doing its
 * work.
 */
public class UserPortletRefreshPortlet extends GenericPortlet {

	/**
	 * Used both as the logger name and as the source class in every entering, exiting and logp
	 * call.
	 */
	private static String CLASSNAME = UserPortletRefreshPortlet.class.getName();
	private static Logger logger = Logger.getLogger(CLASSNAME);
	

	/**
	 * @see javax.portlet.Portlet#init(PortletConfig)
	 */
	public void init(PortletConfig config) throws PortletException {
		super.init(config);
	}
	/**
	 * @see javax.portlet.GenericPortlet#doView(RenderRequest, RenderResponse)
	 */
	public void doView(RenderRequest request, RenderResponse response) throws PortletException, IOException {
		String signature = "doView(RenderRequest request, RenderResponse response)";
		logger.entering(CLASSNAME, signature);

		PortletSession portletSession = request.getPortletSession();
		// The bean is built only once per session here. getMasterBean stores a new bean only when
		// the request carries ISC.selPgID; otherwise the attribute stays absent and later actions
		// find no bean.
		if (portletSession.getAttribute("portletMasterBean") == null){
			portletSession.setAttribute("portletMasterBean", getMasterBean(request));
		}


		// The JSP names its selection checkboxes "prSelectedPortlet", and restore and
		// getUnselectedPortlets read that same parameter name.
		request.setAttribute("iscAdminPortletsSelectCheckBoxName", "prSelectedPortlet");
		PortletUtils.loadViewPrerequisites(request);
		
		getPortletContext().getRequestDispatcher("/jsp/portletrefresh/user/listRefreshablePortlets.jsp").include(request,response);

		
		logger.exiting(CLASSNAME, signature); 
}
	/**
	 * @see javax.portlet.GenericPortlet#doHelp(RenderRequest, RenderResponse)
	 */
	protected void doHelp(RenderRequest request, RenderResponse response) throws PortletException, IOException {
		final String signature = "doHelp(RenderRequest,RenderResponse)"; //$NON-NLS-1$

		logger.entering(CLASSNAME, signature);

	    // Shows the help topic prfuser.html from the com.ibm.isc.help plugin.
	    com.ibm.portal.help.EclipseHelp.portletHelp(request, response,"com.ibm.isc.help/"+ "prfuser.html");
		
		logger.exiting(CLASSNAME, signature);
	}


	/**
	 * @see javax.portlet.GenericPortlet#doDispatch(RenderRequest, RenderResponse)
	 */
	protected void doDispatch(RenderRequest request, RenderResponse response) throws PortletException,
	IOException {

		// HELP mode goes to doHelp here, and every other mode goes through GenericPortlet's own
		// dispatch, which sends VIEW to doView.
		if (request.getPortletMode().equals(PortletMode.HELP)) {

			doHelp(request, response);
		} else {
			super.doDispatch(request, response);
		}

	}
	/** 
	 * @see javax.portlet.Portlet#processAction(ActionRequest, ActionResponse)
	 */
	public void processAction(ActionRequest request, ActionResponse response) throws PortletException, IOException
	{
		String signature = "processAction(ActionRequest request, ActionResponse response)";
		logger.entering(CLASSNAME, signature);
		PortletSession portletSession = request.getPortletSession();

		// Old status messages and the selection flags on every portlet are cleared first, so that
		// only portlets restored by this request end up marked as selected.
		PortletUtils.cleanStatusMessages(request);
		clearSelection(request);
		// Buttons are checked in this order: OK or Apply, then restore, then Cancel. A request
		// with none of them is treated as a paging request.
		if (request.getParameter("ButtonOK") != null || request.getParameter("ButtonApply") != null) {
			try{
				if (logger.isLoggable(Level.FINE))
					logger.logp(Level.FINE, CLASSNAME, signature, "Save PortletRefresh changes per user session. SessioId : "+request.getPortletSession().getId());
				saveChanges(request, response);
				// OK closes the page only if the session has no iscInlineStatusMessages attribute
				// after saving. Apply never closes it, so the user stays on the form.
				if (request.getParameter("ButtonOK")!= null && portletSession.getAttribute("iscInlineStatusMessages") == null){
					closeCurrentPage(request,response);
				}
			}
			catch(Exception e){
				if (logger.isLoggable(Level.SEVERE))
					logger.logp(Level.SEVERE, CLASSNAME, signature, "Can not save changes - "+e.toString());
				PortletUtils.addStatusMessage(request, new StatusMessage("jsp.message.error.save", 2));
			}
		}
		else
			if (request.getParameter("buttonRestoreDefault") != null){
				if (logger.isLoggable(Level.FINE))
					logger.logp(Level.FINE, CLASSNAME, signature, "Restore Global Settings per user session. SessioId : "+request.getPortletSession().getId());
				restore(request); 
			}
			else
				if(request.getParameter("ButtonCancel")!= null){
					//close the current page
					closeCurrentPage(request, response);
					}
				else{ //case of paging
					// Recomputes which slice of the portlet list is shown, using the paging
					// parameters that PortletUtils reads from the request.
					adjustPagingSettings(request);
				}
		logger.exiting(CLASSNAME, signature); 
	}
	/**
	 * A failure to close the page is only logged, so the action still finishes normally and the
	 * page simply stays open.
	 */
	private void closeCurrentPage(ActionRequest request, ActionResponse response) {
		String signature = "closeCurrentPage(ActionRequest request, ActionResponse response)";
		logger.entering(CLASSNAME, signature);
		
		try {
			PortletUtils.closeCurrentPage(request, response);
		} catch (Exception e) {
			if (logger.isLoggable(Level.SEVERE))
				logger.logp(Level.SEVERE, CLASSNAME, signature, "Unable to close portlets page "+e.getMessage());
		}
		
		logger.exiting(CLASSNAME, signature);

	}
	/**
	 * Does nothing when no bean or no page is loaded. Otherwise it replaces the page's displayed
	 * list with a fresh slice of its full list.
	 */
	private void adjustPagingSettings(PortletRequest request) {

		UserPortletRefreshMasterBean masterBean = getMasterBean(request);
		if (masterBean != null) {
			RefreshablePage refreshablePage = masterBean.getRefreshablePage();
			if (refreshablePage != null) {
					List displayedPortlets = getDisplayedPortlets(request,refreshablePage.getRefreshablePortlets());
					masterBean.getRefreshablePage().setDisplayedPortlets(displayedPortlets);
				}
	

	}
	}
	/**
	 * Tells PortletUtils the list size first, so the paging start and end rows fit the current
	 * count. It then copies the rows from startRow up to but not including endRow; for example,
	 * start 10 and end 20 give entries 10 through 19. The bean is read straight from the session,
	 * so it must already exist. A null list returns null.
	 */
	private List getDisplayedPortlets(PortletRequest request, List fullList) {
		String signature = "getDisplayedPages(PortletRequest request, List fullList)";
		logger.entering(CLASSNAME, signature);

		if (fullList == null )
			return null;	

		PortletSession portletSession = request.getPortletSession();

		PortletUtils.updatePagingSettings(request,fullList.size());

		UserPortletRefreshMasterBean masterBean = (UserPortletRefreshMasterBean) portletSession.getAttribute("portletMasterBean");

		List displayed = new ArrayList();
		for (int i = masterBean.getPaging().getStartRow();i<masterBean.getPaging().getEndRow();i++){
			displayed.add(fullList.get(i));
		}

		logger.exiting(CLASSNAME, signature);  

		return displayed;

	}
	/**
	 * Each call made with ISC.selPgID present builds a brand-new bean for that page and replaces
	 * the one in the session. A caller that still holds an earlier reference keeps working on the
	 * old bean. Without the parameter, the current session bean is returned, which may be null.
	 */
	private UserPortletRefreshMasterBean getMasterBean(PortletRequest request) {
		String signature = "getMasterBean(PortletRequest request)";
		logger.entering(CLASSNAME, signature); 

		PortletSession portletSession = request.getPortletSession();
		if (request.getParameter("ISC.selPgID") != null){
			if (logger.isLoggable(Level.FINE))
				logger.logp(Level.FINE, CLASSNAME, signature, "Load the list of refreshable pages");
			UserPortletRefreshMasterBean master = new UserPortletRefreshMasterBean();
			RefreshablePage refreshablePage = getRefreshablePage(request);
			if (refreshablePage != null)
				master.setRefreshablePage(refreshablePage);
			portletSession.setAttribute("portletMasterBean", master);
		}

		logger.exiting(CLASSNAME, signature); 
		return (UserPortletRefreshMasterBean)portletSession.getAttribute("portletMasterBean");
	}



	/**
	 * Builds the page from the ISC.selPgID parameter: its id, its localized title, its module
	 * reference and its refreshable portlets. Without that parameter it returns null.
	 */
	private RefreshablePage getRefreshablePage(PortletRequest request) {
		String signature = "getAllRefreshablePages(PortletRequest request)";
		logger.entering(CLASSNAME, signature); 

		String sessionId = request.getPortletSession().getId();
		String pageId = request.getParameter("ISC.selPgID");
		if (pageId == null){
			if (logger.isLoggable(Level.SEVERE))
				logger.logp(Level.SEVERE, CLASSNAME, signature, "No page is selected");
			logger.exiting(CLASSNAME, signature); 
			return null;
		}
		RefreshablePage refreshablePage = new RefreshablePage();
		refreshablePage.setId(pageId);
		
		try{
			// If the title lookup fails, the failure is logged and the title is left unset;
			// building the page carries on.
			String title = TaskbarUtil.GetTaskTitle(sessionId, pageId,request.getLocale());
			
			refreshablePage.setTitle(title);
		}catch(CoreException e){
			if (logger.isLoggable(Level.SEVERE))
				logger.logp(Level.SEVERE, CLASSNAME, signature, "Can not gettitle per page  : " + pageId,e);
		}

		// When no Page object is found, the module reference stays null, and
		// getRefreshablePortlets then looks up titles without a module.
		Page page = TaskbarUtil.GetPageObject(sessionId,pageId);
		if (page != null){
			refreshablePage.setModuleRef(page.getCompName());
			refreshablePage.setId(pageId);
		}
		
		refreshablePage.setRefreshablePortlets(getRefreshablePortlets(refreshablePage,sessionId,request.getLocale()));
		logger.exiting(CLASSNAME, signature); 
		return refreshablePage;
	}
	/**
	 * Loads the user-configuration windows for the page and turns each one into a
	 * RefreshablePortlet holding its PortletRefresh and localized title. A window whose title
	 * lookup fails is left out. A CoreException returns whatever was collected up to that point.
	 */
	private List getRefreshablePortlets(RefreshablePage refreshablePage, String sessionId, Locale locale) {
		String signature = "getAllRefreshablePages(PortletRequest request)";
		logger.entering(CLASSNAME, signature); 
		if (refreshablePage == null){
			logger.exiting(CLASSNAME, signature); 
			return null;
		}
		List refreshablePortlets = new ArrayList();
		try {
			Collection refreshableWindows = PortletRefreshUtil.getPortletRefreshWindowsForUserConfiguration(sessionId,	refreshablePage.getId());
			
			// The windows are kept on the page because saveChanges later matches displayed
			// portlets against these objects by pii.
			refreshablePage.setRefreshableWindows(refreshableWindows);
			String title = null;
			if (refreshableWindows != null){
				for (Iterator it = refreshableWindows.iterator(); it.hasNext();) {
					Window window = (Window) it.next();
					try{
						// With a module reference, the title is looked up in the context of that
						// module.
						if (refreshablePage.getModuleRef() == null)
							title = window.getTitle(locale);
						else
							title = window.getTitle(locale,refreshablePage.getModuleRef());
						PortletRefresh portletRefresh = window.getPortletRefresh();
						refreshablePortlets.add( new RefreshablePortlet(portletRefresh,title));
					}catch(TitleServiceException e){
						if (logger.isLoggable(Level.SEVERE)){
							logger.logp(Level.SEVERE, CLASSNAME, signature, "Cannot get Window title for winId : "+window.getObjectID()+", pageId "+refreshablePage.getId());
							logger.logp(Level.SEVERE, CLASSNAME, signature,e.getMessage(),e);
						}
						}
				}
			}
		}catch(CoreException e){
			if (logger.isLoggable(Level.SEVERE))
				logger.logp(Level.SEVERE, CLASSNAME, signature, "Can not get refreshable portlets per page : " + refreshablePage.getId(),e);
		}
		logger.exiting(CLASSNAME, signature); 
		return refreshablePortlets;
	}
	/**
	 * Works only on the portlets shown on the current paging slice; portlets on other slices are
	 * not looked at. For each one it finds the loaded window with the same pii, checks the form
	 * values, and, if anything changed, stores the new settings. It then puts the new settings on
	 * the displayed entry and pushes them to the open window.
	 */
	private void saveChanges(ActionRequest request, ActionResponse response) {
		String signature = " saveChanges(ActionRequest request, ActionResponse respons)";
		logger.entering(CLASSNAME, signature); 
		UserPortletRefreshMasterBean masterBean = getMasterBean(request);
		Collection displayedPortlets =  masterBean.getRefreshablePage().getDisplayedPortlets();
		String sessionId = request.getPortletSession().getId();
		String pageId = masterBean.getRefreshablePage().getId();
		Collection refreshableWindows =  masterBean.getRefreshablePage().getRefreshableWindows();
		for ( Iterator it = displayedPortlets.iterator();it.hasNext();){
			RefreshablePortlet portletEl = (RefreshablePortlet)it.next();
			PortletRefresh portletRef = null;
			//Find the corresponding portlet refresh
			for (Iterator iw = refreshableWindows.iterator(); iw.hasNext();){
				com.ibm.isclite.runtime.topology.Window w = (com.ibm.isclite.runtime.topology.Window)iw.next();
				// Matching is by pii. The window's PortletRefresh is the version loaded with the
				// page, and getPortletForRefresh compares the form against it.
				if (w.getPortletRefresh().getPii().equals(portletEl.getPortletRefresh().getPii())){
					portletRef = w.getPortletRefresh();
					break;
				}
			}
			if (portletRef != null){
				try{
					// When a check fails, its status messages have already been added; this
					// portlet is skipped and the loop goes on to the next one.
					if (verifyPortletRefresh(request, portletRef.getPii(), portletRef.getThreshold(),pageId,true)) {
					
						PortletRefresh portletForRefresh = getPortletForRefresh(request,portletRef.getPii(),portletRef,pageId);
						// A null result means the form matches the stored settings, so nothing is
						// written for this portlet.
						if (portletForRefresh != null){
							PortletRefreshUtil.savePortletRefreshUserSettings(sessionId, pageId, portletForRefresh);
							//Update Runtime
							portletEl.setPortletRefresh(portletForRefresh);	
							updatePortletRefreshWindow(sessionId,pageId,portletForRefresh);
						}
					}
				}catch(DatastoreException de){
					// Datastore and core failures both show the same load-settings error. A
					// RepositoryException below instead supplies its own message key and is not
					// logged.
					PortletUtils.addStatusMessage(request, new StatusMessage("com.ibm.isclite.portlet.nl.ISCAdminPortlets", request.getLocale(),"jsp.message.error.restore.loadsettings", 2));
					if (logger.isLoggable(Level.SEVERE))
						logger.logp(Level.SEVERE,CLASSNAME, signature, "Can not load Global Portlet Refresh settings per portlet :"+ portletEl.getPortletRefresh().getPii(),de);
				
				}catch(CoreException ce){
					PortletUtils.addStatusMessage(request, new StatusMessage("com.ibm.isclite.portlet.nl.ISCAdminPortlets", request.getLocale(),"jsp.message.error.restore.loadsettings", 2));
					if (logger.isLoggable(Level.SEVERE))
						logger.logp(Level.SEVERE,CLASSNAME, signature, "Can not load Global Portlet Refresh settings per portlet :"+ portletEl.getPortletRefresh().getPii(),ce);
				}catch(RepositoryException re){
					PortletUtils.addStatusMessage(request, new StatusMessage("com.ibm.isclite.portlet.nl.ISCAdminPortlets", request.getLocale(),re.getKey(), 2));
				}
			}else{
				//There is an error
				PortletUtils.addStatusMessage(request, new StatusMessage("jsp.message.error.save", 2));
				if (logger.isLoggable(Level.SEVERE))
					logger.logp(Level.SEVERE,CLASSNAME, signature, "Can not get User Portlet Refresh settings per portlet :"+ portletEl.getPortletRefresh().getPii());
				// Without a matching window the loop stops, so the portlets after this one are not
				// saved either.
				break;
			}
		}
		logger.exiting(CLASSNAME, signature); 
	}


	/**
	 * Returns true straight away when the form's refresh mode is NONE. Otherwise the interval must
	 * be a positive integer, and both the stored threshold and the global threshold must be
	 * positive. The interval may be below the global threshold only when the stored threshold
	 * differs from the global one; in that case warnings are added instead of an error. When
	 * dispayMessages is false, no status messages are added. The form must carry
	 * prRefreshMode<pii>; if it doesn't, getParameter returns null and a NullPointerException is
	 * thrown.
	 */
	private boolean verifyPortletRefresh(ActionRequest request, String portletId, BigInteger treshold, String pageId,boolean dispayMessages) throws DatastoreException, CoreException {
		String signature = "verifyPortletRefresh(ActionRequest request, String portletId,int treshold)";
		logger.entering(CLASSNAME, signature); 
		boolean result = true;
		BigInteger refreshInterval = BigInteger.ZERO;

		//We need to verify the refresh mode
		if (request.getParameter("prRefreshMode"+portletId).equals(RefreshMode.NONE_LITERAL.toString())){
			if (logger.isLoggable(Level.FINE))
				logger.logp(Level.FINE, CLASSNAME, signature, "Do not verify the portletRefresh configuration. Portlet Refresh mode is  "+RefreshMode.NONE_LITERAL.toString());
			logger.exiting(CLASSNAME, signature); 
			return true; //No verification is needed
		}else{
			//Verify that the refresh interval is an integer and postive
			String refresInt = request.getParameter("prRefreshInterval"+portletId);
			try{
				// intValue keeps only the low 32 bits of the number, so a very large entry is
				// checked by that truncated value. When parsing fails, refreshInterval stays at
				// ZERO for the comparisons below.
				refreshInterval = new BigInteger(refresInt);
				if (refreshInterval.intValue() <= 0){
					result = false;
					if (dispayMessages){
						PortletUtils.addStatusMessage(request, new StatusMessage("com.ibm.isclite.portlet.nl.ISCAdminPortlets", request.getLocale(),"jsp.message.error.negativerefreshinterval",2));
						if (logger.isLoggable(Level.FINE))
							logger.logp(Level.FINE, CLASSNAME, signature, "CWLAA5056E : The refresh interval cannot be less than or equal to 0.");
					}
				}
			}catch(NumberFormatException nfe){
				result = false;
				if (dispayMessages){
					PortletUtils.addStatusMessage(request, new StatusMessage("com.ibm.isclite.portlet.nl.ISCAdminPortlets", request.getLocale(),"jsp.message.error.refreshintervalnotint",2));
					if (logger.isLoggable(Level.FINE))
						logger.logp(Level.FINE, CLASSNAME, signature, "RefreshInterval is not an integer");
				}
			}

			// The threshold passed in is the one stored in the user's configuration, not a value
			// from the form.
			if (treshold == null){
				result = false;
				if (dispayMessages){
					PortletUtils.addStatusMessage(request, new StatusMessage("com.ibm.isclite.portlet.nl.ISCAdminPortlets", request.getLocale(),"jsp.message.error.thresholdnotint",2));
					if (logger.isLoggable(Level.FINE))
						logger.logp(Level.FINE, CLASSNAME, signature, "CWLAA5003E : The refresh threshold cannot be less than or equal to 0.");
				}
				logger.exiting(CLASSNAME, signature); 
				return result;
			}
			//The threshold needs to be verified against the Global settings
			PortletRefresh globalPortletRef = getGlobalPortletRefresh(request,portletId);
			//The global portletRefresh can not be null, just verify
			if (globalPortletRef == null){
				result = false;
				if (dispayMessages){
					PortletUtils.addStatusMessage(request, new StatusMessage("com.ibm.isclite.portlet.nl.ISCAdminPortlets", request.getLocale(),"jsp.message.error.restore.loadsettings",2));
				}
				logger.exiting(CLASSNAME, signature); 
				return result;
			}
			// A failed interval check above does not stop these threshold checks, so one request
			// can collect several error messages.
			if (treshold.intValue() <= 0 || (globalPortletRef.getThreshold() != null && globalPortletRef.getThreshold().intValue() <= 0)){
				result = false;
				if (dispayMessages){
					PortletUtils.addStatusMessage(request, new StatusMessage("com.ibm.isclite.portlet.nl.ISCAdminPortlets", request.getLocale(),"jsp.message.error.negativethreshold", 2));
					if (logger.isLoggable(Level.FINE))
						logger.logp(Level.FINE, CLASSNAME, signature, "CWLAA5003E : The refresh threshold cannot be less than or equal to 0.");
				}			
			}else{
				boolean thresholdChanged = false;
				// is the threshold changed ?
				if (globalPortletRef.getThreshold() != null && 	globalPortletRef.getThreshold().intValue() != treshold.intValue())
					thresholdChanged = true;
				// Example: the form interval is 30 and the global threshold is 60. If the stored
				// threshold is also 60, the result is false with an error. If the stored threshold
				// is 45, only two warnings are added and the result stays as it was.
				if (globalPortletRef.getThreshold() != null && refreshInterval.intValue() <globalPortletRef.getThreshold().intValue()){					
					if (thresholdChanged){
						if (dispayMessages){
							PortletUtils.addStatusMessage(request, new StatusMessage("jsp.message.warning.thresholdchanged", 1));
							PortletUtils.addStatusMessage(request, new StatusMessage("com.ibm.isclite.portlet.nl.ISCAdminPortlets", request.getLocale(),"jsp.message.error.bigrefreshinterval", 1));						
						}
					}
					else{
						result = false;
						if (dispayMessages){
							PortletUtils.addStatusMessage(request, new StatusMessage("com.ibm.isclite.portlet.nl.ISCAdminPortlets", request.getLocale(),"jsp.message.error.bigrefreshinterval", 2));
							if (logger.isLoggable(Level.FINE))
								logger.logp(Level.FINE, CLASSNAME, signature, "RefreshInterval cannot be less than threshold");
						}
					}
				}
				logger.exiting(CLASSNAME, signature); 
				return result;
			}
		}
		// This point is reached only after a non-positive threshold was found, and the result is
		// false then.
		logger.exiting(CLASSNAME, signature); 
		return false;
	}
	/**
	 * Loads the administrator configuration windows for the part of the page id before the first
	 * ';' (the whole id if there is none) and for the page's module reference. It returns the
	 * PortletRefresh whose pii matches, or null. The datastore is queried again on every call.
	 */
	private PortletRefresh getGlobalPortletRefresh(PortletRequest request, String portletId) throws DatastoreException, CoreException {
		//we would read the global portlet refresh settings for this page
		//We have it in the master bean
		UserPortletRefreshMasterBean masterBean = getMasterBean(request);
		RefreshablePage page = masterBean.getRefreshablePage();
		if (page == null){
			return null;
		}
		PortletRefresh portletRefresh = null;
		String pageId = page.getId();
		String moduleRef = page.getModuleRef();		
		Collection globalWindows =  PortletRefreshUtil.getPortletRefreshWindowsForAdminConfiguration(request.getPortletSession().getId(), pageId.split(";")[0], moduleRef);
		for ( Iterator it = globalWindows.iterator();it.hasNext();){
			PortletRefresh pr = ((com.ibm.isclite.runtime.topology.Window) it.next()).getPortletRefresh();
			if (pr.getPii().equals(portletId)){
				portletRefresh = pr;
				break;
			}
		}
		return portletRefresh;
	}
	/**
	 * Builds a new user-customized PortletRefresh from the stored one and the form values. It
	 * returns it only when the mode, the show-timer flag or the interval differs from the stored
	 * value, or when the threshold had to be brought in line with the global one; otherwise it
	 * returns null. Example: same mode, interval "60", stored interval 60, and the timer checkbox
	 * state matches the stored flag, so the result is null.
	 */
	private PortletRefresh getPortletForRefresh(ActionRequest request,String portletId, PortletRefresh portletRefresh, String pageId) throws DatastoreException, CoreException {
		boolean needToBeSaved = false;
		final String signature = "getPortletForRefresh(ActionRequest request,String portletId, PortletRefresh pr)";
		logger.entering(CLASSNAME, signature); 
		//There is no guaranty that any change must be committed (the user may have left the settings as they were)
		String prRefreshMode = request.getParameter("prRefreshMode"+portletId);
		// A checkbox is sent only when it is ticked, so a missing parameter means false.
		boolean prShowTimer = request.getParameter("prShowTimer"+portletId)!= null;
		String prRefreshInt = request.getParameter("prRefreshInterval"+portletId);
		BigInteger refreshInterval = null;
		// An empty field counts as no interval. A non-numeric value throws NumberFormatException;
		// verifyPortletRefresh rejects such values first, but it skips that check in NONE mode.
		if( prRefreshInt != null && prRefreshInt.length() > 0 ){
			refreshInterval = new BigInteger(prRefreshInt);
		}
	
		//check is the portletRefresh mode was changed
		if (prRefreshMode.equals(portletRefresh.getRefreshMode()) == false){
			needToBeSaved = true;
			if (logger.isLoggable(Level.FINEST)){
				logger.logp(Level.FINEST, CLASSNAME, signature, "Refresh mode need to be upadted per portlet : " + portletId);
			}
		}
		else{
			// The timer flag is compared only when the mode is unchanged, because a changed mode
			// already forces a save.
			if (needToBeSaved == false && prShowTimer != portletRefresh.isShowTimer()){
				needToBeSaved = true;
				if (logger.isLoggable(Level.FINEST)){
					logger.logp(Level.FINEST, CLASSNAME, signature, "ShowTimer need to be upadted per portlet : " + portletId);
				}
			}
		}
		if (needToBeSaved == false){ //Check the refresh interval
			// When exactly one side has an interval, the settings count as changed. When both have
			// one, their int values are compared: an empty field against a stored 60 means save,
			// and 60 against 60 means no save.
			if (refreshInterval != null || portletRefresh.getRefreshInterval()!= null){
				needToBeSaved = true; //we compare an empty refresh interval with existing
				if (refreshInterval != null && portletRefresh.getRefreshInterval()!= null){
					needToBeSaved = (refreshInterval.intValue() == portletRefresh.getRefreshInterval().intValue()? false:true);
				}
				if (needToBeSaved && logger.isLoggable(Level.FINEST)){
					logger.logp(Level.FINEST, CLASSNAME, signature, "RefreshInterval need to be upadted per portlet : " + portletId);
				}
			}
		}
		//Set the user modified data
		PortletRefresh newPortletRefresh = new PortletRefresh();
		newPortletRefresh.setPii(portletRefresh.getPii());
		// Every object built here is marked user-customized, whatever the stored flag was.
		newPortletRefresh.setUserCustomized(true);
		newPortletRefresh.setRefreshMode(prRefreshMode);
		newPortletRefresh.setThreshold(portletRefresh.getThreshold());
		newPortletRefresh.setUserConfigurable(portletRefresh.isUserConfigurable());
		newPortletRefresh.setRefreshInterval(portletRefresh.getRefreshInterval());
		newPortletRefresh.setShowTimer(portletRefresh.isShowTimer());

		// In NONE mode, the form's interval and timer are ignored and the stored values are
		// carried over.
		if (! prRefreshMode.equals(RefreshMode.NONE_LITERAL.toString())){
			newPortletRefresh.setRefreshInterval(refreshInterval);
			newPortletRefresh.setShowTimer(prShowTimer);
			//We need to verify that the threshold was not changed
			PortletRefresh globalPortletRef = getGlobalPortletRefresh(request,portletId);
			// The stored threshold cannot be null here on the save path, because
			// verifyPortletRefresh rejects a null threshold for every mode except NONE.
			if (globalPortletRef != null && globalPortletRef.getThreshold() != null && portletRefresh.getThreshold().intValue() != globalPortletRef.getThreshold().intValue()){
				//There is a change
				needToBeSaved = true;
				newPortletRefresh.setThreshold(globalPortletRef.getThreshold());
				// Example: the global threshold is 120, the stored threshold is 60 and the form
				// interval is 90. The threshold becomes 120 and the interval falls back to the
				// global interval, with a warning.
				if (refreshInterval.intValue() < globalPortletRef.getThreshold().intValue()){
					refreshInterval = new BigInteger(globalPortletRef.getRefreshInterval().toString());
					newPortletRefresh.setRefreshInterval(refreshInterval);
					PortletUtils.addStatusMessage(request, new StatusMessage("jsp.message.warning.refreshintervalsettodefault", 1));
				}
			}
		}
		PortletRefresh ret = null;
		if (needToBeSaved )
			ret = newPortletRefresh;
		logger.exiting(CLASSNAME, signature); 
		return ret;
	}
	/**
	 * Restore the global settings of selected portlets
	 * @param request
	 */
	private void restore(ActionRequest request) {
		final String signature = "restore(ActionRequest request)";
		logger.entering(CLASSNAME, signature); 
		
		//Restore the global settings immediately
		String sessionId= request.getPortletSession().getId();
		// Stays true only when at least one checkbox is ticked; the global windows are loaded only
		// in that case.
		boolean hasSelection= true;
		UserPortletRefreshMasterBean masterBean = getMasterBean(request);
		if (masterBean.getRefreshablePage() == null){
			if (logger.isLoggable(Level.SEVERE))
				logger.logp(Level.SEVERE, CLASSNAME, signature, "No page is selected");
			logger.exiting(CLASSNAME, signature); 
			return;
		}
		RefreshablePage currentPage =  masterBean.getRefreshablePage();
		
		// Contains every pii that has a refresh-mode field on the form but no ticked checkbox.
		List unselectedPortlets = getUnselectedPortlets(request);
		
		Collection displayedPortlets = currentPage.getDisplayedPortlets();
		String[] portlets = request.getParameterValues("prSelectedPortlet");
		// With nothing ticked, the warning is shown only when there are displayed portlets.
		// globalWindows then stays null, so every displayed portlet needs a refresh-mode field for
		// the loop below to take the non-global branch.
		if (portlets == null || portlets.length <=0){
			if (displayedPortlets != null && displayedPortlets.size() > 0){
				PortletUtils.addStatusMessage(request, new StatusMessage("com.ibm.isclite.portlet.nl.ISCAdminPortlets", request.getLocale(),"jsp.message.warning.noselection", 1));
			}
			if (logger.isLoggable(Level.FINE))
				logger.logp(Level.FINE, CLASSNAME, signature,"No selected portlets");
			hasSelection= false;
		}
		//We should load from the DB he portlet refresh settings
		String moduleRef = currentPage.getModuleRef();
		// The trimmed id is used both for the global lookup and for the checks in the unselected
		// branch.
		final String pageId = currentPage.getId().split(";")[0];		
		Collection globalWindows = null;
		//Get the global portlet refresh settings for this page
		if (hasSelection)
			try{
				globalWindows =  PortletRefreshUtil.getPortletRefreshWindowsForAdminConfiguration(sessionId, pageId, moduleRef);
			}catch(Exception e){
				if (logger.isLoggable(Level.SEVERE))
					logger.logp(Level.SEVERE,CLASSNAME, signature, "Can not Load Global PortletRefresh per page - pageId "+pageId,e);
				PortletUtils.addStatusMessage(request, new StatusMessage("com.ibm.isclite.portlet.nl.ISCAdminPortlets", request.getLocale(),"jsp.message.error.restore.loadsettings", 2));
				logger.exiting(CLASSNAME, signature); 
				return;
			}
		// Restoring only replaces the PortletRefresh objects held in the session bean; nothing is
		// written to the datastore here.
		PortletRefresh pr;
		for (Iterator it =displayedPortlets.iterator();it.hasNext();){
			RefreshablePortlet portlet = (RefreshablePortlet)it.next();
			pr = portlet.getPortletRefresh();
			String pi = pr.getPii();
			// A ticked portlet, or one with no form field, gets a copy of the matching global
			// settings and is marked as selected. If it has no global counterpart, it is left as
			// it is.
			if (unselectedPortlets.contains(pi) == false){
				// change the settings into global settings
				for (Iterator wt = globalWindows.iterator(); wt.hasNext();){
					com.ibm.isclite.runtime.topology.Window w = (com.ibm.isclite.runtime.topology.Window)wt.next();
					String selPi = w.getPortletRefresh().getPii();
					if (selPi.equals(pi)) { 
						//we found a match
	
						if (logger.isLoggable(Level.FINER))
							logger.logp(Level.FINER,CLASSNAME, signature, "Restore Global Refresh Settings per portlet : " + pi  );	
				
						PortletRefresh globalPR = w.getPortletRefresh();
						PortletRefresh restoredPR = new PortletRefresh();
						// New String and BigInteger copies are made so that the restored object
						// does not share these values with the global window's object.
						restoredPR.setRefreshMode(new String(globalPR.getRefreshMode()));
						restoredPR.setShowTimer(globalPR.isShowTimer());
						if (globalPR.getRefreshInterval() != null)
							restoredPR.setRefreshInterval(new BigInteger(globalPR.getRefreshInterval().toString()));
						if (globalPR.getThreshold() != null)
							restoredPR.setThreshold(globalPR.getThreshold());
						restoredPR.setPii(globalPR.getPii());
						restoredPR.setUserConfigurable(globalPR.isUserConfigurable());
						portlet.setPortletRefresh(restoredPR);
						portlet.setSelected(true);
					}
				}
			}
			else{//validate that the entered setting are valid and replace only if are
				try {
					// Unticked portlets keep their form edits only if those edits pass the checks.
					// Messages are turned off, and any exception skips the portlet without telling
					// the user.
					if (verifyPortletRefresh(request, pr.getPii(), pr.getThreshold(), pageId,false)){
						PortletRefresh modified = getPortletForRefresh(request, pr.getPii(), pr, pageId);
						if (modified != null) //other wise it has no affect
							portlet.setPortletRefresh(modified);
					}
				} catch (Exception e) {
					continue;
				} 
			}
		}
		logger.exiting(CLASSNAME, signature); 
	}
	/**
	 * Example: with parameters prRefreshModeA and prRefreshModeB and the checkbox value B ticked,
	 * the result is [A]. indexOf equal to 0 means the name starts with the prefix.
	 */
	private List getUnselectedPortlets(PortletRequest request) {
		//unselect all except the selected ones
		String[] selected =  request.getParameterValues("prSelectedPortlet");

		List result = new ArrayList();
		String pName = null;
		for (Enumeration en = request.getParameterNames(); en.hasMoreElements();){
			pName = (String)en.nextElement();
			if (pName.indexOf("prRefreshMode") == 0){
				pName = pName.substring("prRefreshMode".length(), pName.length());
				//pName now hols the pii
				//we need to find it in selected
				boolean found = false;
				if (selected != null && selected.length > 0 ){
					for (int i =0; i<selected.length;i++){
						if( selected[i].equals(pName)){
							found = true;
							break;
						}
					}
				}
				if (found == false)
					result.add(pName);
			}
		}
		return result;
	}

	/**
	 * Changes the runtime window only when the page is open for this session. It takes the window
	 * from the user configuration whose pii matches; the loop has no break, so the last match
	 * wins. It then sets the new PortletRefresh on it.
	 */
	private void updatePortletRefreshWindow(String sessionId, String pageId, PortletRefresh portletRefresh) throws CoreException {
		String signature = "updatePortletRefreshWindow(String, String, PortletRefresh)(String sessionId,String pageId,PortletRefresh portletRefresh)";
		logger.entering(CLASSNAME, signature); 
		//Check if the page is not open exit immediately
		if ( ! TaskbarUtil.IsPageOpen(sessionId,pageId) ){
			if (logger.isLoggable(Level.FINE))
				logger.logp(Level.FINE, CLASSNAME, signature, "Page : "+pageId +" is not open. Do not update runtime window settings");	
			logger.exiting(CLASSNAME, signature); 
			return;
		}
		String pii = portletRefresh.getPii();
		//Get the user configuration for this pageId and write the updated portlet refresh
		Collection userWindows = PortletRefreshUtil.getPortletRefreshWindowsForUserConfiguration(sessionId,	pageId);
		Window selWindow = null;
		for ( Iterator it = userWindows.iterator(); it.hasNext();){
			Window window = (Window)it.next();
			if (window.getPortletRefresh().getPii().equals(pii)){
				selWindow = window;
			}
		}
		if (selWindow == null){
			if (logger.isLoggable(Level.SEVERE))
				logger.logp(Level.SEVERE, CLASSNAME, signature, "Can not get PortletRefresh Window For User Configuration  per pii : " + pii);		
			logger.exiting(CLASSNAME, signature); 
			return;
		}

		((com.ibm.isclite.runtime.topology.Window)selWindow).setPortletRefresh(portletRefresh);
		logger.exiting(CLASSNAME, signature); 
	}
	/**
	 * Resets the selected flag on every portlet in the full list. It returns quietly when there is
	 * no bean, no page or an empty list.
	 */
	private void clearSelection(PortletRequest request) {
		PortletSession portletSession = request.getPortletSession();
		if (portletSession.getAttribute("portletMasterBean") == null){
			return;
		}
		UserPortletRefreshMasterBean masterBean = (UserPortletRefreshMasterBean)portletSession.getAttribute("portletMasterBean");
		if (masterBean.getRefreshablePage() == null)
			return;

		List portlets = masterBean.getRefreshablePage().getRefreshablePortlets();
		if (portlets == null || portlets.size() <= 0 )
			return ;
		for (Iterator it = portlets.iterator(); it.hasNext();){
			RefreshablePortlet pr= (RefreshablePortlet)it.next();
			pr.setSelected(false);
		}
	}

	/**
	 * Copies the table state parameter into the session attribute "iscUserRefreshablePortlets"; if
	 * the parameter is missing, null is stored.
	 */
	private void saveRefreshablePagesTableSettings(UserPortletRefreshMasterBean masterBean, PortletRequest request) {
			String refreshablePagesTableID = request.getParameter("adminTableStatePrefixiscUserRefreshablePortlets");	
			request.getPortletSession().setAttribute("iscUserRefreshablePortlets", refreshablePagesTableID);		
		}


}
