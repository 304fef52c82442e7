/*
 * Implements a portal admin portlet that lists, creates, edits and deletes entries of a per-user
 * credential store, each entry keyed by a slot and holding a name, value and description.
 * processAction reads the clicked button or link parameter, calls the credential portlet service
 * looked up from JNDI, updates a cached list in a session bean, and records the next JSP in the
 * session. doView then reads that session state, fills the bean with the entry being edited,
 * includes the chosen JSP and drops the bean so the next request reloads it from the service.
 * Paging, confirmation and edit state all pass between the action and render phases only through
 * session attributes.
 */
package com.ibm.isclite.portlet.credentialstore;

import com.ibm.isc.ha.runtime.RepositoryException;
import com.ibm.isc.portlet.service.ISCCredentialPortletService;
import com.ibm.isc.portlet.service.credentialstore.CredentialData;
import com.ibm.isc.portlet.service.credentialstore.CredentialDataStoreException;
import com.ibm.isc.portlet.service.credentialstore.EncryptionException;
import com.ibm.isc.portlet.service.credentialstore.NoSuchUserException;
import com.ibm.isc.portlet.service.credentialstore.PasswordInvalidException;
import com.ibm.isclite.portlet.StatusMessage;
import com.ibm.isclite.portlet.util.PortletUtils;
import com.ibm.isclite.runtime.CoreException;
import com.ibm.isclite.service.ServiceManager;
import com.ibm.isclite.service.security.SecurityService;
import com.ibm.portal.help.EclipseHelp;
import com.ibm.portal.portlet.service.PortletServiceHome;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.InitialContext;
import javax.portlet.ActionRequest;
import javax.portlet.ActionResponse;
import javax.portlet.GenericPortlet;
import javax.portlet.PortletConfig;
import javax.portlet.PortletException;
import javax.portlet.PortletMode;
import javax.portlet.PortletRequest;
import javax.portlet.PortletResponse;
import javax.portlet.PortletSession;
import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;
import javax.portlet.WindowState;

/**
 * Session attributes carry all state between phases: portletMasterBean (cached list and paging),
 * pageNavigator (JSP to show next), editedCsVo (entry in the form), editMode (set only while
 * editing an existing slot), mcrSelectedItems (slots awaiting delete confirmation) and
 * pagingPageDestNumber (page shown at the last render).
 */
public class CredentialStorePortlet extends GenericPortlet {
	/** Trace-able component identifier */
	private static Logger logger = Logger.getLogger(CredentialStorePortlet.class.getName());
 
	
	/**
	 * Class name passed to every entering, exiting and logp call as the source class.
	 */
	private static final String CLASSNAME = CredentialStorePortlet.class.getName();
	/**
	 * JNDI name looked up once to reach the home that hands out the credential portlet service.
	 */
	private static final String CREDENTIAL_SERVICE_LOOKUP_NAME = "portletservice/com.ibm.isc.portlet.service.ISCCredentialPortletService";
	/**
	 * Static cache shared by every instance of this portlet; stays null until a JNDI lookup
	 * succeeds, so each call retries until then.
	 */
	private static ISCCredentialPortletService iscCredentialPortletService = null;
	
	/**
     * Initializes the portlet.
     * 
     * @param portletConfig the {@link PortletConfig}.
     */
	public void init(PortletConfig portletConfig) throws PortletException
	{
		super.init(portletConfig);
        

	}
	
    /**
     * Serves up the "view" mode for this portlet.
     * 
     * @param request the {@link RenderRequest}.
     * @param response the {@link RenderResponse}.
     * @throws PortletException if portlet processing fails.
     * @throws IOException if an I/O failure occurs.
     */
	public void doView(RenderRequest request, RenderResponse response)
			throws PortletException, IOException {
		
		// Chooses the JSP to include from the session state left by processAction, falling back to
		// the data table when no page was recorded or when a repository error occurs.
		String currentMethod = "doView()";
		logger.entering(CLASSNAME, currentMethod);
		PortletSession session = request.getPortletSession();
		try {
			response.setContentType(request.getResponseContentType());

			String nextPage = null;
            
			// With security off there is no credential store to manage, so the portlet only shows
			// the enable-security page.
			if (isSecurityEnabled(session)) {
				// processAction normally leaves the bean in the session; a fresh bean, which
				// reloads the list from the service, is built only for a render that had no
				// preceding action.
				if (session.getAttribute("portletMasterBean") == null) {
					session.setAttribute("portletMasterBean", getMasterBean(request, response));
				}

				// A null navigator means no action chose a page, so the table is shown and its
				// paging is recomputed from the cached list.
				nextPage = (String) session.getAttribute("pageNavigator");
				if (nextPage == null) {

					adjustPagingSettings(request, response);					
					nextPage = "/DataView.jsp";
				}
			
				// The bean is rebuilt on each request, so the entry being edited lives in
				// editedCsVo and is copied back into the bean for the JSP on every render.
				if (session.getAttribute("editedCsVo") != null) {
					
					((CredentialStoreBean) session
							.getAttribute("portletMasterBean")).setEditedCredentialStore((CredentialStoreVO) session
							.getAttribute("editedCsVo"));
				} else {
					((CredentialStoreBean) session
							.getAttribute("portletMasterBean")).setEditedCredentialStore(null);
				}

				PortletUtils.loadViewPrerequisites(request);

				// The navigator is kept only while the new-or-edit form is showing, so a later
				// render without an action returns to the table.
				if (!nextPage.equals("/NewOrEdit.jsp")) {
					if (!request.getWindowState().equals(WindowState.MAXIMIZED)
							|| !request.getWindowState().equals(WindowState.MINIMIZED)) {						
						session.removeAttribute("pageNavigator");
					}
				} 
				// Copied to the request so the JSP can see whether the form is editing an existing
				// slot.
				if (session.getAttribute("editMode") != null)
					request.setAttribute("editMode", session.getAttribute("editMode"));
				
				// Saved so that getMasterBean, on the next request, can pass this page number to
				// the paging update and reopen the table on the same page after the bean is
				// reloaded.
				int cPage = ((CredentialStoreBean) session
						.getAttribute("portletMasterBean")).getPaging().getCurrPage();
				session.setAttribute("pagingPageDestNumber", new Integer(cPage));

			} else {				
				nextPage = "/goEnableSecurity.jsp";
			}		
			// Forces the next request to rebuild the bean from the credential service, so the
			// table reflects the store and not a stale cache.
			session.removeAttribute("portletMasterBean");

			getPortletContext().getRequestDispatcher("/jsp/credentialstore/" + nextPage).include(request, response);
		} catch (RepositoryException re) {
			// Shows the repository error to the user with severity 2, using the message key
			// carried by the exception, and then renders the plain table.
			PortletUtils.addStatusMessage(
					request,
					new StatusMessage("com.ibm.isclite.portlet.nl.ISCAdminPortlets",
							request.getLocale(), re.getKey(),
							2));
			PortletUtils.loadViewPrerequisites(request);
			getPortletContext().getRequestDispatcher("/jsp/credentialstore/" + "/DataView.jsp").include(request, response);
		}
		catch (Exception e) {
			if (logger.isLoggable(Level.SEVERE)) {
				logger
						.logp(Level.SEVERE, CLASSNAME, currentMethod,
								 e.getMessage(), e);
			}
			// Any other failure is logged and rethrown, so the portal container decides how the
			// portlet window shows the error.
			throw new PortletException(e);
		}
		logger.exiting(CLASSNAME, currentMethod);

	}
	
	
    /**
     * Returns the title of this portlet. The title is dependent upon the current page and locale.
     * 
     * @return the portlet title for the view mode.
     */
    protected String getTitle(RenderRequest renderRequest)
    {          
        // Chooses the window title from the session state: the list title normally, the new-entry
        // title while the form is showing, and the add title whenever editMode is set. Example:
        // pageNavigator "/NewOrEdit.jsp" with editMode "true" gives the add title, since the
        // editMode check runs last.
        final String currentMethod = "getTitle()";
        logger.entering(CLASSNAME, currentMethod);
        // Stays empty if the bundle itself is missing; if only a later key is missing, the title
        // assigned before it is returned.
        String theTitle = "";
        final Locale locale = renderRequest.getLocale();
        ResourceBundle titleBundle = null;
    	try
        {   				
    		titleBundle = ResourceBundle.getBundle("com.ibm.isclite.portlet.nl.CredentialStore", locale);
    		// Default title
            theTitle = titleBundle.getString("isc.window.add.title");
            // Check if we should print the window title or the dynamic table title
            boolean printWinTitle = true;
            PortletSession session = renderRequest.getPortletSession();
            // No navigator counts as the table view, so the list title is used.
            if(session.getAttribute("pageNavigator")!=null)
            {            	
            	String nowPage = (String)session.getAttribute("pageNavigator");
            	if(nowPage.equals("/NewOrEdit.jsp"))
            		printWinTitle = false;
            }
           if(printWinTitle)
        	   theTitle = titleBundle.getString("isc.window.title");
           else
        	   theTitle = titleBundle.getString("isc.window.new.title");
           // Overrides the previous choice, so editing an existing slot always uses the add title.
           if(session.getAttribute("editMode")!=null)
        	   theTitle = titleBundle.getString("isc.window.add.title");
        }
        catch (MissingResourceException mrex)
        {
        	 // A missing bundle or key is only logged; the method still returns a title instead of
        	 // failing the render.
        	 if (logger.isLoggable(Level.SEVERE)) {
				logger
						.logp(Level.SEVERE, CLASSNAME, currentMethod,
								"unable to find com.ibm.isclite.portlet.nl.CredentialStore resource for lang : "+ locale+" : "
										+ mrex.getMessage());
			}
        }
    
        logger.exiting(CLASSNAME, currentMethod);
        return theTitle;
    }
    
    /**
     * Displays the Eclipse Online-Help.
     * 
     * @param request the {@link RenderRequest}.
     * @param response the {@link RenderResponse}.
     * @throws PortletException if the request cannot be handled.
     * @throws IOException if a stream cannot be opened to write the response.
     */
    protected void doHelp(RenderRequest request, RenderResponse response) throws PortletException, IOException
    {
        final String currentMethod = "doHelp(RenderRequest,RenderResponse)";
        logger.entering(CLASSNAME,currentMethod);
        // Hands the render to the Eclipse help system with this portlet's help topic path.
        EclipseHelp.portletHelp(request,response,"com.ibm.isc.help/"+"credstor.html"); 
        
        logger.exiting(CLASSNAME,currentMethod);
    }
    
    /**
     * Dispatch specific portlet modes.
     * 
     * @param request the {@link RenderRequest}.
     * @param response the {@link RenderResponse}.
     * @throws PortletException if the request cannot be handled.
     * @throws IOException if a stream cannot be opened to write the response.
     */
    protected void doDispatch(RenderRequest request, RenderResponse response) throws PortletException, IOException
    {
        // Help mode is routed straight to doHelp; every other mode goes through the inherited
        // dispatch, which reaches doView.
        if(request.getPortletMode().equals(PortletMode.HELP))
        {
            doHelp(request,response);
        }
        else
        {
            super.doDispatch(request, response);
        }           
    }
    
    /**
     * This method is called to "process an action". This method is
     * called for a particular portlet if and only if an action URL referring to that portlet is
     * triggered. For example, if a user clicks a button labeled OK and the URL for the corresponding action was
     * created for this portlet, then this method is invoked. The main way to handle the action is performed with
     * portlet defined request parameters. These parameters are typically set on the action URL.
     * 
     * @param request the {@link ActionRequest}.
     * @param response the {@link ActionResponse}.
     * @throws PortletException if the request cannot be handled.
     * @throws IOException if a stream cannot be opened to write the response.
     */
	public void processAction(ActionRequest request, ActionResponse resp)
			throws PortletException, IOException {

		// Handles one action per request: the request parameters are tested in a fixed order and
		// the first present one wins, so a request carrying several button names acts only on the
		// earliest. Each branch sets pageNavigator and editMode for the following doView.
		// Exceptions are not rethrown; they are logged and turned into a status message, and any
		// session changes made before the failure stay in place.
		final String currentMethod = "processAction()";
		logger.entering(CLASSNAME, currentMethod);
		PortletSession session = request.getPortletSession();

		try {
						
			// Opens an empty form for a new entry; clearing editMode makes the later OK action
			// take the insert path.
			if (request.getParameter("ButtonNew")!= null) {
				if(logger.isLoggable(Level.FINE)) { logger.logp(Level.FINE, CLASSNAME, currentMethod,
						"NEW button was clicked)");		}
				CredentialStoreVO csVO = getCredentialStore(request);
				
				CredentialStoreBean bean = getMasterBean(request, resp);
				
				// Blanks every field, so the form never shows values left in the request by an
				// earlier post.
				csVO.setSlot("");
				csVO.setCredentialName("");
				csVO.setValue("");
				csVO.setDescription("");

				bean.setEditedCredentialStore(csVO);				
				session.setAttribute("editedCsVo", csVO);

				saveTableSettings(bean, request);

				session.setAttribute("pageNavigator", "/NewOrEdit.jsp");
				
				session.removeAttribute("editMode");

			} else if (request.getParameter("LinkAction") != null ) {
				String slotName="";
			
				CredentialData cData = null;
				// The link carries the slot name; the stored entry is read from the service, not
				// from the cached list, and editMode is set so OK will update this slot.
				slotName  = request.getParameter("LinkAction");

				CredentialStoreBean bean = getMasterBean(request, resp);
				if (bean != null){
					ISCCredentialPortletService serv = getCredentialService();									
					cData = serv.getUserData(request, resp, slotName);
					
					CredentialStoreVO vo = new CredentialStoreVO(slotName, cData);
					session.setAttribute("editedCsVo", vo);
					bean.setEditedCredentialStore(vo);
				}
				
				saveTableSettings(bean, request);
				
				session.setAttribute("pageNavigator","/NewOrEdit.jsp");
				session.setAttribute("editMode", "true");
			}
			
			else if (request.getParameter("iscAdminPortletsRemoveRow")!= null){
				// Checkbox values are slot names. Nothing is deleted here; the selection is kept
				// in the session and a confirmation message is shown, plural when more than one
				// slot is checked.
				String[] selectedElements = request.getParameterValues("Check");
				if (selectedElements!= null && selectedElements.length > 0){
					String info_msg = selectedElements.length > 1 ? "jsp.message.confirm.delete.credentialstore.plural" :
						"jsp.message.confirm.delete.credentialstore.singular"; 
					PortletUtils.addStatusMessage(request,
							new StatusMessage("com.ibm.isclite.portlet.nl.CredentialStore", request.getLocale(), 
									info_msg , 3));
					
					// Read back by the ButtonConfirm branch, which performs the actual deletes.
					session.setAttribute("mcrSelectedItems", selectedElements);
                    
					
				} else{
					CredentialStoreBean bean = getMasterBean(request, resp);
					// The no-selection warning is shown only when the table has rows; with an
					// empty table the click is ignored silently.
					if (bean.getDisplayedCredentialStore().size() >0){
						PortletUtils.addStatusMessage(request,
								new StatusMessage("com.ibm.isclite.portlet.nl.ISCAdminPortlets", request.getLocale(), 
										"jsp.message.warning.noselection" , 1));  
						saveTableSettings(bean, request);
					}
					
				}
				session.removeAttribute("editMode");				
				session.setAttribute("pageNavigator","/DataView.jsp");
				adjustPagingSettings(request, resp);

			} else if (request.getParameter("ButtonConfirm")!= null) {
				// Deletes the slots chosen at the earlier remove request, then clears the
				// selection whether or not anything was deleted.
				String[] selectedElements = (String[])session.getAttribute("mcrSelectedItems");
				if (selectedElements!= null && selectedElements.length >0 )
					deleteSelected( request, resp, selectedElements);
				
				session.removeAttribute("mcrSelectedItems");			
				session.removeAttribute("editMode");
				session.setAttribute("pageNavigator","/DataView.jsp");
				adjustPagingSettings(request, resp);

			}else if (request.getParameter("ButtonCancelConfirm")!= null) {
				session.removeAttribute("mcrSelectedItems");			
				session.removeAttribute("editMode");
				session.setAttribute("pageNavigator","/DataView.jsp");
				adjustPagingSettings(request, resp);
			} else if (request.getParameter("ButtonOK") != null) {


				// Builds the entry from the submitted form fields; editMode decides between update
				// and insert.
				CredentialStoreVO csVO = getCredentialStore(request);
				
				CredentialStoreBean bean = getMasterBean(request, resp);
				if(session.getAttribute("editMode")!=null){

					// Update
					CredentialStoreVO oldVO = (CredentialStoreVO) session.getAttribute("editedCsVo");
					
					// The slot is taken from the entry stored when editing began, not from the
					// form, so an update always targets the slot that was opened.
					csVO.setSlot(oldVO.getSlot());
					
					if (verifyCredentialDataForEdit(csVO, request, resp) ){
						persistUserData(csVO, request, resp, true);					
						session.setAttribute("pageNavigator","/DataView.jsp");					
						session.removeAttribute("editedCsVo");
						bean.setEditedCredentialStore(null);
						adjustPagingSettings(request, resp);
						session.removeAttribute("editMode");
					} else {
						//Keep oldValue
						CredentialStoreVO vo = (CredentialStoreVO) session.getAttribute("editedCsVo");
						csVO.setSlot(vo.getSlot());
						session.setAttribute("editedCsVo", csVO);
						bean.setEditedCredentialStore(csVO);					
						session.setAttribute("pageNavigator", "/NewOrEdit.jsp");
					}
				}else{
					// New

					// On validation failure the entered values are kept for redisplay
					if (verifyCedentialDataForInsert(csVO, request, resp)){
						persistUserData(csVO, request, resp, false);
						bean.setEditedCredentialStore(null);
						session.removeAttribute("editedCsVo");
						session.setAttribute("pageNavigator", "/DataView.jsp");	
						// The new entry is appended to the end of the cached list, so this flag
						// tells the paging update to move to the last page where it appears.
						request.setAttribute("pagingGoLastPage", "true");
						adjustPagingSettings(request, resp);
						session.removeAttribute("editMode");
					} else {
						// Clearing editMode keeps a retried OK on the insert path.
						session.setAttribute("editedCsVo", csVO);
						bean.setEditedCredentialStore(csVO);
						session.setAttribute("pageNavigator", "/NewOrEdit.jsp");
						session.removeAttribute("editMode");
					}					
				
					
				}
			
			} else if (request.getParameter("ButtonCancel") != null){ 
				// Clear the edited value
				CredentialStoreBean bean = getMasterBean(request, resp);
				// Drops the edited entry from both the bean and the session so the next form
				// starts empty.
				bean.setEditedCredentialStore(null);
				session.removeAttribute("editedCsVo");
				session.setAttribute("pageNavigator", "/DataView.jsp");
				session.removeAttribute("editMode");
				session.removeAttribute("editData");
				adjustPagingSettings(request, resp);
				
			} else{
				
				// Any other action, including one with no known parameter, just returns to the
				// table with fresh paging.
				session.setAttribute("pageNavigator","/DataView.jsp");
				adjustPagingSettings(request, resp);
			}
		}	
		catch (Exception e) {
			
			if (logger.isLoggable(Level.SEVERE)) {
				logger
						.logp(Level.SEVERE, CLASSNAME, currentMethod,
								 e.getMessage(), e);
			}
			
			// Severity 2 status message shown on the next render in place of the failed action.
			PortletUtils.addStatusMessage(request,
					new StatusMessage("com.ibm.isclite.portlet.nl.ISCAdminPortlets", request.getLocale(), 
							"jsp.message.warning.cannotporcessrequest" , 2));
			
		}
		
		logger.exiting(CLASSNAME, currentMethod);
	}
	
 
	/**
	 * Returns the cached service or looks it up through JNDI and the portlet service home. A
	 * failed lookup is logged, not thrown, and the method returns null in that case, so callers
	 * then fail with a NullPointerException inside their own try blocks.
	 */
	private ISCCredentialPortletService getCredentialService(){
		final String currentMethod = "getCredentialService()";
		logger.entering(CLASSNAME, currentMethod);
		// Once set, the cached service is reused by every instance and request without another
		// lookup.
		if (iscCredentialPortletService!=null) {
			logger.exiting(CLASSNAME, currentMethod);
			return iscCredentialPortletService;
		}	
		InitialContext ctx = null;
		PortletServiceHome home = null;
		try {
			if (logger.isLoggable(Level.FINER)) { logger.logp(Level.FINER, CLASSNAME,	currentMethod,
						"look for  : "+ CREDENTIAL_SERVICE_LOOKUP_NAME);  }
			ctx = new InitialContext();
			home = (PortletServiceHome) ctx.lookup( CREDENTIAL_SERVICE_LOOKUP_NAME);
			// Stored in the static field only when both the lookup and the cast succeed.
			iscCredentialPortletService = (ISCCredentialPortletService) home
			.getPortletService(ISCCredentialPortletService.class);
		} catch (Exception e) {
			if (logger.isLoggable(Level.SEVERE)) {
				logger.logp(Level.SEVERE, CLASSNAME, currentMethod,
						"Can not get : "+ CREDENTIAL_SERVICE_LOOKUP_NAME, e);
			}			
		}
		logger.exiting(CLASSNAME, currentMethod);
		
		return iscCredentialPortletService;
		
	}	  
	
	/**
	 * Recomputes paging from the current size of the cached list, after add or delete branches
	 * have changed it. Example: with 12 entries the paging utility is told 12 items; after
	 * deleting one it is told 11.
	 */
	private void adjustPagingSettings(PortletRequest request, PortletResponse response) throws Exception{
		
		final String currentMethod = "adjustPagingSettings(PortletRequest request,PortletResponse response))";
		logger.entering(CLASSNAME, currentMethod);
		
		CredentialStoreBean bean = getMasterBean(request, response);
		if (bean != null) {
			List displayedCredentialStore = bean.getAllCredentialStore();
			// Sets the same list back onto the bean, which keeps the bean's view of the list in
			// step with the size just read.
			bean.setAllCredentialStore(displayedCredentialStore);
			PortletUtils.updatePagingSettings(request,displayedCredentialStore.size());
		} else if (logger.isLoggable(Level.SEVERE)) {
			logger.logp(Level.SEVERE, CLASSNAME, currentMethod,
					"Can not get a reference to teh portlet master bean");
		}
		
		logger.exiting(CLASSNAME, currentMethod);
	
	}
	
	
	/**
	 * Returns the session's master bean, creating it on first use by loading every entry from the
	 * credential service and setting up paging; later calls return the same bean until doView
	 * removes it. Service and repository failures propagate to the caller.
	 */
	private CredentialStoreBean getMasterBean(PortletRequest request,
			PortletResponse response)
			throws PasswordInvalidException, EncryptionException,
			NoSuchUserException, CredentialDataStoreException,
			RepositoryException {

		final String currentMethod = "getPagesList()";
		logger.entering(CLASSNAME, currentMethod);

		PortletSession session = request.getPortletSession();

		if (session
				.getAttribute("portletMasterBean") == null) {

			CredentialStoreBean bean = new CredentialStoreBean();

			// The bean is placed in the session before the list is loaded, so the session already
			// holds a bean, without a list, if the load throws.
			session
					.setAttribute("portletMasterBean",
							bean);
			List lsTest = getAllCredentialStore(request, response);
			bean.setAllCredentialStore(lsTest);

			// Restores the page number doView saved, so the rebuilt bean opens on the page the
			// user last saw; the attribute is removed afterwards so it applies to only one
			// rebuild.
			if (session.getAttribute("pagingPageDestNumber") != null)
				request.setAttribute("pagingPageDestNumber",
						session.getAttribute("pagingPageDestNumber"));
			PortletUtils.updatePagingSettings(request, bean
					.getAllCredentialStore().size());
			session.removeAttribute("pagingPageDestNumber");
		}
		logger.exiting(CLASSNAME, currentMethod);

		return (CredentialStoreBean) session
				.getAttribute("portletMasterBean");
	}
	
	/**
	 * Converts the service's map of slot to CredentialData into a list of view objects, one per
	 * map entry in the map's iteration order. A null map yields an empty list.
	 */
	private List getAllCredentialStore(PortletRequest request, PortletResponse response)
	throws PasswordInvalidException, EncryptionException,
	NoSuchUserException, CredentialDataStoreException,
	RepositoryException{
		
		final String currentMethod = " getAllCredentialStore(PortletRequest request, PortletResponse resposne)";
		logger.entering(CLASSNAME, currentMethod);
		ISCCredentialPortletService credentialService = getCredentialService();
		
		ArrayList retVal = new ArrayList();		
		// Reads every entry for the current user from the credential store; exceptions from the
		// service propagate.
		Map data = credentialService.getAllUserData(request, response);
		
		if (data!= null){		
			Iterator it = data.entrySet().iterator();
			while(it.hasNext()){
				Map.Entry pairs = (Map.Entry)it.next();
				CredentialStoreVO csVO = new CredentialStoreVO();
				csVO.setSlot((String)pairs.getKey());
				CredentialData cData = (CredentialData)pairs.getValue();
				// A missing description becomes an empty string so the trim below never sees null;
				// the value and name are copied as returned.
				String desc = cData.getCredentialDescription()== null?"":cData.getCredentialDescription();
				String value = cData.getCredentialValue();
				csVO.setCredentialName(cData.getCredentialName());
				csVO.setDescription(desc.trim());
				csVO.setValue(value);
				retVal.add(csVO);
				if (logger.isLoggable(Level.FINE)) {
					logger
							.logp(Level.FINE, CLASSNAME, currentMethod,
									 "Showing data "+csVO.toString());
				}
			}
		}
		
		logger.exiting(CLASSNAME, currentMethod);
		return retVal;
	}
	
	/**
	 * Builds a view object from the Slot, credentialName, Value and Description form parameters;
	 * missing parameters come through as null, and only the description is trimmed.
	 */
	private CredentialStoreVO getCredentialStore(PortletRequest request){
		final String currentMethod = "getCredentialStore()";
		logger.entering(CLASSNAME, currentMethod);
		String slot = request.getParameter("Slot");
		String credName = request.getParameter("credentialName");
		String value = request.getParameter("Value");
		String description = request.getParameter("Description");
		
		CredentialStoreVO csVO = new CredentialStoreVO();
		csVO.setSlot(slot);
		// When no Description parameter is sent the description is left unset, so persistUserData,
		// which trims it, needs the form to always send this field.
		if (description!= null)
			csVO.setDescription(description.trim());
		csVO.setValue(value);
		csVO.setCredentialName(credName);
		
		if (logger.isLoggable(Level.FINE)) {
			logger
					.logp(Level.FINE, CLASSNAME, currentMethod,
							 "Getting data "+csVO.toString());
		}
		logger.exiting(CLASSNAME, currentMethod);
		return csVO;
	}
	
	/**
	 * Reports whether the cached list already holds an entry with exactly the same slot string;
	 * the submitted slot is not trimmed, so "a " and "a" count as different slots.
	 */
	private boolean isExists(PortletRequest request, PortletResponse responses, CredentialStoreVO vo)
	throws PasswordInvalidException, EncryptionException,
	NoSuchUserException, CredentialDataStoreException,
	RepositoryException{
		final String currentMethod = "isExists";
		logger.entering(CLASSNAME, currentMethod);
		boolean retValue = false;
		CredentialStoreBean bean = getMasterBean(request, responses);
		List csList = bean.getAllCredentialStore();
		Iterator it  = csList.iterator();
		while (it.hasNext()){
			CredentialStoreVO vo1 = (CredentialStoreVO)it.next();
			// Each cached entry must have a non-null slot, since equals is called on it.
			if (vo1.getSlot().equals(vo.getSlot())){
				retValue = true;
				break;
			}
		}
		if (logger.isLoggable(Level.FINE)) {
			logger
					.logp(Level.FINE, CLASSNAME, currentMethod,
							 "Check if "+vo.toString()+" exists ");
		}
		logger.exiting(CLASSNAME, currentMethod);
		return retValue;
		
	}
	
	
	
	/**
	 * Validates an edited entry; every check runs even after one fails, so the user sees a status
	 * message for each problem at once. Slot, name and value must be non-blank after trimming, and
	 * the slot must already be in the cached list.
	 */
	private boolean verifyCredentialDataForEdit(CredentialStoreVO vo, PortletRequest request,PortletResponse response)
	throws PasswordInvalidException, EncryptionException,
	NoSuchUserException, CredentialDataStoreException,
	RepositoryException{

		final String currentMethod = "verifyCredentialDataForEdit";
		logger.entering(CLASSNAME, currentMethod);
		// Starts true and any failed check clears it; no check sets it back.
		boolean retVal = true;
		if (vo.getSlot()== null || vo.getSlot().trim().length()==0){
			PortletUtils.addStatusMessage(request,
					new StatusMessage("jsp.message.error.noslotspecified", 2));
			if (logger.isLoggable(Level.FINE)) {
				logger
						.logp(Level.FINE, CLASSNAME, currentMethod,
								 "Verifying if edited data : "+vo.toString()+" is valid for insertion");
			}
			retVal = false;
			
		}
		if (vo.getCredentialName()== null || vo.getCredentialName().trim().length()==0){
			PortletUtils.addStatusMessage(request,
					new StatusMessage("jsp.message.error.nocredential.name.specified", 2));
			if (logger.isLoggable(Level.FINE)) {
				logger
						.logp(Level.FINE, CLASSNAME, currentMethod,
								 "Verifying if edited data : "+vo.toString()+" is valid for insertion");
			}
			retVal = false;
			
		}		
		if (vo.getValue()== null || vo.getValue().trim().length()==0){
			PortletUtils.addStatusMessage(request,
					new StatusMessage("jsp.message.error.novaluespecified", 2));
			if (logger.isLoggable(Level.FINE)) {
				logger
						.logp(Level.FINE, CLASSNAME, currentMethod,
								 "Verifying if edited data : "+vo.toString()+" is valid for insertion");
			}
			retVal = false;
			
		}
		// An edit of a slot no longer in the list is rejected, since there is nothing left to
		// update.
		if (!isExists(request,response, vo)){
			PortletUtils.addStatusMessage(request,
					new StatusMessage("jsp.message.error.nonexistsingrecord", 2));
			if (logger.isLoggable(Level.FINE)) {
				logger
						.logp(Level.FINE, CLASSNAME, currentMethod,
								 "Verifying if edited data : "+vo.toString()+" is valid for insertion");
			}
			retVal = false;
			
		}
		if (logger.isLoggable(Level.FINE)) {
			logger
					.logp(Level.FINE, CLASSNAME, currentMethod,
							 "Verifying if edited data : "+vo.toString()+" is valid for insertion");
		}
		logger.exiting(CLASSNAME, currentMethod);
		return retVal;		
	}
	
	/**
	 * Validates a new entry with the same blank-field checks as an edit, all reported together,
	 * but rejects the entry when its slot is already in the cached list, so an insert never
	 * overwrites an existing slot.
	 */
	private boolean verifyCedentialDataForInsert(CredentialStoreVO vo, PortletRequest request,PortletResponse response)
	throws PasswordInvalidException, EncryptionException,
	NoSuchUserException, CredentialDataStoreException,
	RepositoryException{
		final String currentMethod = "verifyCredentialDataForEdit";
		logger.entering(CLASSNAME, currentMethod);
		boolean retVal = true;
		if (vo.getSlot()== null || vo.getSlot().trim().length()==0){
			PortletUtils.addStatusMessage(request,
					new StatusMessage("jsp.message.error.noslotspecified", 2));
			if (logger.isLoggable(Level.FINE)) {
				logger
						.logp(Level.FINE, CLASSNAME, currentMethod,
								 "Verifying if new data :  "+vo.toString()+" is valid for insertion");
			}
			retVal = false;
			
		}
		
		if (vo.getCredentialName()== null || vo.getCredentialName().trim().length()==0){
			PortletUtils.addStatusMessage(request,
					new StatusMessage("jsp.message.error.nocredential.name.specified", 2));
			if (logger.isLoggable(Level.FINE)) {
				logger
						.logp(Level.FINE, CLASSNAME, currentMethod,
								 "Verifying if new data :  "+vo.toString()+" is valid for insertion");
			}
			retVal = false;
			
		}
		
		if (vo.getValue()== null || vo.getValue().trim().length()==0){
			PortletUtils.addStatusMessage(request,
					new StatusMessage("jsp.message.error.novaluespecified", 2));
			if (logger.isLoggable(Level.FINE)) {
				logger
						.logp(Level.FINE, CLASSNAME, currentMethod,
								 "Verifying if new data :  "+vo.toString()+" is valid for insertion");
			}
			retVal = false;
			
		}
		
		// A duplicate slot is rejected here; without this check the insert would collide with the
		// stored entry.
		if (isExists(request, response, vo)){
			PortletUtils.addStatusMessage(request,
					new StatusMessage("jsp.message.error.existsingrecord", 2));
			if (logger.isLoggable(Level.FINE)) {
				logger
						.logp(Level.FINE, CLASSNAME, currentMethod,
								 "Verifying if new data :  "+vo.toString()+" is valid for insertion");
			}
			retVal = false;
			
		}
		
		if (logger.isLoggable(Level.FINE)) {
			logger
					.logp(Level.FINE, CLASSNAME, currentMethod,
							 "Verifying if new data :  "+vo.toString()+" is valid for insertion");
		}
		
		logger.exiting(CLASSNAME, currentMethod);
		return retVal;
		
	}
	
	/**
	 * Writes an entry to the credential service and then mirrors the change in the cached list, so
	 * the table shows it without reloading from the store. update selects between the service's
	 * update and insert calls; the service call runs first, so a failure there leaves the cache
	 * unchanged.
	 */
	private void persistUserData(CredentialStoreVO vo, ActionRequest request, ActionResponse response, boolean update)
	throws CredentialDataStoreException, NoSuchUserException,
	PasswordInvalidException, EncryptionException, RepositoryException {

		final String currentMethod = "persistData";
		logger.entering(CLASSNAME, currentMethod);
		CredentialData cData = null;
		String credentialName = vo.getCredentialName();
		String userKey = vo.getSlot();
		String credentialValue = vo.getValue();
		String credentialDescription = vo.getDescription();
		// Fresh data object filled only from the view object; nothing from the stored entry is
		// merged in.
		cData = new CredentialData(null, null);
		cData.setCredentialValue(credentialValue);		
		// The description must be non-null here; the stored copy is trimmed while the cached copy
		// below keeps the value as given.
		cData.setCredentialDescription(credentialDescription.trim());
		cData.setCredentialName(credentialName);
		ISCCredentialPortletService serv = getCredentialService();							
		CredentialStoreBean bean = getMasterBean(request, response);
		// For an update the cached entry with the same slot is changed in place; if no entry
		// matches, the cache is left as it is.
		if (update){										

			serv.updateUserData(request, response, userKey, cData);
			List displayedCredentialS = bean.getAllCredentialStore();
			Iterator it = displayedCredentialS.iterator();
			while (it.hasNext()){
				CredentialStoreVO csVO = (CredentialStoreVO)it.next();
				// Stops at the first matching slot, so at most one cached entry is changed.
				if (csVO.getSlot().equals(userKey)){
					csVO.setCredentialName(credentialName);
					csVO.setDescription(credentialDescription);
					csVO.setValue(credentialValue);
					break;
				}
			}
		}
		else{								
			
			serv.insertUserData(request, response, userKey, cData);	
			List displayedCredentialS = bean.getAllCredentialStore();
			// The view object itself is appended, so it becomes the last row of the table.
			displayedCredentialS.add(vo);
		}
		if (logger.isLoggable(Level.FINE)) {
			logger
					.logp(Level.FINE, CLASSNAME, currentMethod,
							"Persisting data "+vo.toString());
		}
		logger.exiting(CLASSNAME, currentMethod);

	}
	
	/**
	 * Deletes each given slot in array order through the single-slot overload; an exception stops
	 * the loop and leaves the earlier deletes in effect.
	 */
	private void deleteSelected(ActionRequest request, ActionResponse response, String[] data)	
	throws CredentialDataStoreException, NoSuchUserException,
	PasswordInvalidException, EncryptionException, RepositoryException {
		
		final String currentMethod = "deleteSelected";
		logger.entering(CLASSNAME, currentMethod);
		// Each element is a slot name taken from the checked rows.
		for (int i = 0; i < data.length; i++){
			deleteSelected(request, response, data[i]);
		}
		if (logger.isLoggable(Level.FINE)) {
			logger
					.logp(Level.FINE, CLASSNAME, currentMethod,
							"Deleting data selected data " );
		}
		logger.exiting(CLASSNAME, currentMethod);
		
		
	}

	
	/**
	 * Deletes one slot from the credential service and then removes the first cached entry with
	 * the same slot.
	 */
	private void deleteSelected(ActionRequest request, ActionResponse response, String data)
	throws CredentialDataStoreException, NoSuchUserException,
	PasswordInvalidException, EncryptionException, RepositoryException {

		final String currentMethod = "deleteSelected";
		logger.entering(CLASSNAME, currentMethod);
		ISCCredentialPortletService serv = getCredentialService();	
		// The store is changed before the cache, so a service failure leaves the table showing the
		// entry.
		serv.deleteUserData(request, response, data);
		
		CredentialStoreBean bean = getMasterBean(request, response);
		List displayedCredentialS  = bean.getAllCredentialStore() ;
		Iterator it = displayedCredentialS.iterator();
		// counter tracks the position of the current entry and found keeps the matching index, or
		// -1 when none matches. Example: with cached slots a, b, c and data "b", the loop stops
		// with found 1, and removing index 1 leaves a, c.
		int counter = 0, found = -1;
		while(it.hasNext()){
			
			CredentialStoreVO csVO = (CredentialStoreVO)it.next();
			if (csVO.getSlot().equals(data)){
				found = counter;
				break;
			}
			counter++;
		}
		
		// Only drop the cached entry when the slot was actually listed
		if (found >= 0)
			displayedCredentialS.remove(found);
			
		if (logger.isLoggable(Level.FINE)) {
			logger
					.logp(Level.FINE, CLASSNAME, currentMethod,
							"Deleting data with slot"+data );
		}
		logger.exiting(CLASSNAME, currentMethod);

	}
	
	/**
	 * Asks the security service once per session whether security is on and caches the answer as a
	 * Boolean session attribute; later calls read only that attribute.
	 */
	private boolean isSecurityEnabled(PortletSession session) throws CoreException{
		
		if (session.getAttribute("iscAdminPortletsIsSecutityEnabled")== null){
			boolean retVal = false;
			SecurityService  secService = null;
			secService = (SecurityService) ServiceManager
			.getService("com.ibm.isclite.service.security.SecurityService");
			if (secService.isSecurityEnabled()){
				retVal = true;
				
				
			}
			// The cached value never changes for the rest of the session, even if the security
			// setting does.
			session.setAttribute("iscAdminPortletsIsSecutityEnabled", new Boolean(retVal));
			
		}
		return ((Boolean)session.getAttribute("iscAdminPortletsIsSecutityEnabled")).booleanValue();
	}
	
	/**
	 * Copies the table state sent with the request into the session under credentialsTable so the
	 * table JSP can restore its layout; if the parameter is absent, null is stored.
	 */
	private void saveTableSettings(CredentialStoreBean bean, PortletRequest request){
		
		String tableStateString = request.getParameter("adminTableStatePrefix"+"credentialsTable");
		PortletSession session = request.getPortletSession();
		session.setAttribute("credentialsTable", tableStateString);
	}
	
	

}
