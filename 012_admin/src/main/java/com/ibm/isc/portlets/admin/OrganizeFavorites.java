/*
 * Portlet that shows the user's favorites as a table and lets them rename or cancel a rename of
 * one entry, keeping its state in the portlet session. The table's rename link puts a page id
 * under "favorite.page.id", and doView then includes changeTitle.jsp instead of the table page.
 * The change and cancel actions in actionPerformed clear that key, so the next render shows the
 * table again, rebuilt by populateTableModel into a session-held model. Each action is also passed
 * to a per-session WCL facade, which getWpsWclPortletFacade creates at login and logout destroys.
 * A table command listener is also kept per session.
 */
package com.ibm.isc.portlets.admin;

import com.ibm.isc.api.help.ISCHelp;
import com.ibm.isc.base.mesg.UIMessages;
import com.ibm.portal.Locator;
import com.ibm.portal.content.ContentModel;
import com.ibm.portal.content.ContentNode;
import com.ibm.portal.content.ContentNodeType;
import com.ibm.portal.content.ContentURL;
import com.ibm.psw.wcl.components.table.DefaultExtendedTableModel;
import com.ibm.psw.wcl.core.trigger.IResult;
import com.ibm.psw.wcl.core.trigger.RequestNotHandledException;
import com.ibm.psw.wcl.core.trigger.TriggerException;
import com.ibm.wps.engine.RunData;
import com.ibm.wps.favorites.commands.FavoritesHelper;
import com.ibm.wps.favorites.service.ManageFavoritesService;
import com.ibm.wps.logging.LogManager;
import com.ibm.wps.logging.Logger;
import com.ibm.wps.model.LocaleHelper;
import com.ibm.wps.model.ModelUtil;
import com.ibm.wps.psw.core.WpsWclPortletFacade;
import com.ibm.wps.services.ServiceManager;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

import org.apache.jetspeed.portlet.PortletAdapter;
import org.apache.jetspeed.portlet.PortletConfig;
import org.apache.jetspeed.portlet.PortletException;
import org.apache.jetspeed.portlet.PortletRequest;
import org.apache.jetspeed.portlet.PortletResponse;
import org.apache.jetspeed.portlet.PortletSession;
import org.apache.jetspeed.portlet.UnavailableException;
import org.apache.jetspeed.portlet.event.ActionEvent;
import org.apache.jetspeed.portlet.event.ActionListener;

public class OrganizeFavorites extends PortletAdapter implements ActionListener {

    private String wclResourcePrefix_ = null;
    
    private static final Logger iLogger = LogManager.getLogManager().getLogger(
			OrganizeFavorites.organizeFavoritesClass == null ? (OrganizeFavorites.organizeFavoritesClass = classForName("com.ibm.isc.portlets.admin.OrganizeFavorites"))
					: OrganizeFavorites.organizeFavoritesClass);
    
    static Class organizeFavoritesClass;
    static Class manageFavoritesServiceClass;
    

    
    /**
     * Runs once per portlet instance and sets the resource prefix after the adapter's own
     * initialization.
     */
    public void init(PortletConfig config) throws UnavailableException {
	    final String methodName="init(PortletConfig)";
	    iLogger.entry(112,methodName);
        super.init(config);
        wclResourcePrefix_ = "resources";
        iLogger.exit(112,methodName);
    }
    
    public void login(PortletRequest request) {
	    final String methodName="login(PortletRequest)";
	    iLogger.entry(112,methodName);
        // Creating the session here is required, because the facade lookup below asks only for an
        // existing session and reads from it directly.
        request.getPortletSession(true);
        getWpsWclPortletFacade(request);  
	    iLogger.exit(112,methodName);
    }
    
    /** Renders the change-title page or the favorites table */
    /*****************************************************************/
    public void doView(PortletRequest request, PortletResponse response)
            throws PortletException, IOException {
	    final String methodName="doView(PortletRequest,PortletResponse)";
	    iLogger.entry(112,methodName);
        PortletSession session = request.getPortletSession();
        String pageuid = null;
        if (session != null)
            pageuid = (String) session.getAttribute("favorite.page.id");
        // A page id left in the session by the table's rename link selects the change-title form.
        // Otherwise the table model is refilled from the current favorites and the table page is
        // included, so the list reflects any deletes or renames done since the last render.
        if (pageuid != null) {
            iLogger.text(111, methodName, "We found a pageuid in the session. We are going to change the title");
            // forward to changeTitle.jsp to get the change string
            getPortletConfig().getContext().include(
                "/WEB-INF/jsp/changeTitle.jsp", request, response);   
        } else {
            // present table
            populateTableModel(request);
            getPortletConfig().getContext().include(
                "/WEB-INF/jsp/tableView.jsp", request, response);   
        }
	    iLogger.exit(112,methodName);
    }
    /** send help content */
    /*****************************************************************/
    public void doHelp(PortletRequest request, PortletResponse response)
            throws PortletException, IOException {
	    final String methodName="doHelp(PortletRequest, PortletResponse)";
	    iLogger.entry(112,methodName);
        ISCHelp.ConsolePortlethelp(request, response, "com.ibm.isc.help.doc_6.0.0/tasks/favoritesHelp.html");
    	iLogger.exit(112,methodName);
    }
    
    /*****************************************************************/
    /**
     * Process action/event.
     *  
     * @param event
     */

     public void actionPerformed(ActionEvent event) {
       	final String methodName="actionPerformed(ActionEvent)";
       	iLogger.entry(112,methodName);
        String newTitle;
        PortletRequest request = event.getRequest();
        PortletSession session = request.getPortletSession();
        String action = event.getActionString();
        // The rename runs only when both the submitted title and the stored page id are present.
        // The stored id is removed either way, so the next view returns to the table.
        if (action.equals("favorites.action.change")){
            iLogger.text(111, methodName, "Change action received");
            newTitle = request.getParameter("favotites.change.title");
            String pageuid = (String) session.getAttribute("favorite.page.id");
            /** If we have a pageuid, we are going to change the title */
            Locale locale = request.getLocale();
            if ((newTitle != null) && (pageuid != null)) {
                RunData runData = RunData.from(request);
                try {
                    // Service errors are logged and swallowed, so a failed rename still clears the
                    // session id and shows the table with the old title.
                    getMFService().setFavoriteTitle(runData,pageuid, locale, newTitle);
                } catch (Exception e1) {
                    iLogger.text(110, methodName, "exception received during modifying Favorites title "+e1.toString());
                }
            }
            session.removeAttribute("favorite.page.id");
        }
        // Cancel only clears the stored id, which makes doView show the table again.
        if (action.equals("favorites.action.cancel")){
            iLogger.text(111, methodName, "Cancel action received");
            session.removeAttribute("favorite.page.id");
        }
        // Every action, including change and cancel, is then offered to the session's WCL facade,
        // and it is dispatched only if the facade reports that it can handle it.
        WpsWclPortletFacade facade = getWpsWclPortletFacade(request);
        if (facade.canHandleRequest(request, action, getPortletConfig().getContext())) {
            try {
                IResult result = facade.handleRequest(request, getPortletConfig().getContext());
                // When the facade did not write the response itself, its result is kept on the
                // request under "wclTriggerResult".
                if (!result.isResponseHandled()) {
                    request.setAttribute("wclTriggerResult", result);
                }
            }
            catch (TriggerException te) {
                // Trigger and unhandled-request failures are logged as messages and are not
                // rethrown, so the action phase still completes.
                iLogger.message(100, methodName, UIMessages.PS_TRIGGER_EXCEPTION, te);
            }
            catch (RequestNotHandledException rnhe) {
                iLogger.message(100, methodName, UIMessages.PS_REQUEST_EXCEPTION, rnhe);
            }
        }
 	    iLogger.exit(112,methodName);
    }
    
	/**
	 * Performs cleanup when user logs out of WPS.
	 * 
	 */

	public void logout(PortletSession session, PortletRequest request) 
	throws PortletException {

	    final String methodName = "logout";
	    iLogger.entry(112, methodName);

        // Destroys the facade that getWpsWclPortletFacade stored in the session. With no session
        // or no stored facade, nothing happens.
        if (session != null) {
            WpsWclPortletFacade wclFacade =
                (WpsWclPortletFacade) session
                    .getAttribute(
                    "favorites.wclPortletFacade"); 
            if (wclFacade != null) {
                wclFacade.destroy();
            }
        }
	    iLogger.exit(112, methodName);
	}

    /**
     * Retrieves WPS WclPortletFacade if it was put in the session,
     * or creates and stores the new one in the session.
     * 
     * @param request
     *            the Portlet request.
     * @return WpsWclPortletFacade WpsWclPortletFacade instance.
     */
    protected WpsWclPortletFacade getWpsWclPortletFacade(
        PortletRequest request) {
	    final String methodName="getWpsWclPortletFacade";
	    iLogger.entry(112,methodName);
        WpsWclPortletFacade wclFacade = null;
        // Uses only an existing session and does not create one; login creates it before its first
        // call here.
        PortletSession session = request.getPortletSession(false);
        wclFacade = (WpsWclPortletFacade)
            session.getAttribute("favorites.wclPortletFacade");
        // The facade is checked once without a lock and again while holding the session lock, so
        // concurrent requests in one session end up sharing a single stored facade.
        if (wclFacade == null) {
            synchronized(session) {
                wclFacade = (WpsWclPortletFacade)
                    session.getAttribute("favorites.wclPortletFacade");
                if (wclFacade == null) {
                    wclFacade = new WpsWclPortletFacade();
                    session.setAttribute(
                        "favorites.wclPortletFacade", wclFacade);
                }
            }
            // Keep one table command listener per user session.
            FavoritesTableCommandListener cmdListener =  (FavoritesTableCommandListener)
                session.getAttribute("favorites.table.cmd.listener");
            // The command listener is created and stored at most once per session. This happens
            // only on the path where the first unlocked read found no facade.
            if (cmdListener == null) {
                cmdListener = new FavoritesTableCommandListener();
                session.setAttribute("favorites.table.cmd.listener", cmdListener);
            }
        }
	    iLogger.exit(112,methodName);
        return wclFacade;
    }
    public DefaultExtendedTableModel populateTableModel(PortletRequest request){

        final String methodName="populateTableModel(PortletRequest request)";
        iLogger.entry(112,methodName);
        // Retrieve model from session if available.
        PortletSession session = request.getPortletSession(true);
        // The model is kept in the session under "favoritesTableModel" and reused across renders.
        // Each call empties it and refills it from the content model.
        DefaultExtendedTableModel model = (DefaultExtendedTableModel) session.getAttribute("favoritesTableModel");
        if (model == null) {
            // This is first time access or session timeout.
            // Create DefaultExtendedTableModel with 3 columns.
            model = new DefaultExtendedTableModel();
            model.setColumnCount(3);
            session.setAttribute("favoritesTableModel",model);
        }
        else {
			// Always removing index 0 empties the model because the remaining rows shift down.
			// With 3 rows, three removals of row 0 leave it empty.
			int size = model.getRowCount();
			for (int i=0; i < size; i++){
		    	model.removeRow(0);
			}
        }

        // One array is refilled for every row. Cell 0 gets the title and link map, and cells 1 and
        // 2 both get the child's unique name.
        Object[] data = new Object[3];
        try {
        	RunData runData = RunData.from(request);
            ModelUtil modelUtil = ModelUtil.from(request);
            // Obtain Favorites Root ContentNode by unique name
            ContentModel contentModel = modelUtil.getContentModel();
            Locator locator = contentModel.getLocator();
            // The favorites folder is found by its unique name. If it is not found, no rows are
            // added and an empty model is returned.
            ContentNode fav_root = (ContentNode) locator.findByUniqueName("isc.My Favorites");
             if (fav_root != null) {
                // Traverse favorites ContentNode-s and add their titles and unique ids to table model.
                Iterator iter = contentModel.getChildren(fav_root);
                while (iter.hasNext())
                {
                	HashMap result = new HashMap();
                    ContentNode child = (ContentNode) iter.next();
                    String uniquename = child.getObjectID().getUniqueName();
                    String title = "";
                    // A child without a unique name gets a fixed placeholder title. Otherwise its
                    // title is looked up for the locale of the current request.
                    if (uniquename == null) {
                        title = "No title due to no translation";
                    } else {
                        Locale locale = runData.getLocale();
                        title = LocaleHelper.getTitle(child, locale);
                    }
                    iLogger.text(111, methodName, "Adding "+title+" into the list");
                    String url = "";
                    // Page compositions link through the favorites restore URI, and external or
                    // internal URL nodes use their own URL for the current markup. Any other node
                    // type keeps an empty link.
                    if(child.getContentNodeType().equals(ContentNodeType.COMPOSITION)){
                        url = FavoritesHelper.getRestoreURI(runData, child.getObjectID(), null, true);
                    } else if((child.getContentNodeType().equals(ContentNodeType.EXTERNALURL))||(child.getContentNodeType().equals(ContentNodeType.INTERNALURL))){
                        url = ((ContentURL)child).getURL(runData.getMarkupName());
                    }
                    result.put("TITLE", title);
                    result.put("URL", url);
                    /***** The hashmap result holds the title under "TITLE" and the url under "URL" */
                    data[0] = result;
                    // Example: a page child with unique name "a.b" yields the row {TITLE=its
                    // localized title, URL=its restore URI}, "a.b", "a.b".
                    data[1] = uniquename;
                    data[2] = uniquename;
                    model.addRow(data);
                }
            }
        } catch (Exception e1) {
            // Any exception stops the traversal. Rows added before it stay in the model, which is
            // still returned and rendered.
            iLogger.text(110, methodName, "exception received during building the favorites list "+e1.toString());
        }
        iLogger.exit(112,methodName);
        return model;
    }
	/**
	 *Returns the Manage Favorites Service.
	 */
	public static final ManageFavoritesService getMFService() {
		// The service class is resolved once, cached in the static field, and used as the service
		// manager lookup key.
		ManageFavoritesService mfserv = (ManageFavoritesService) ServiceManager
				.getService(
				manageFavoritesServiceClass == null 
				? (manageFavoritesServiceClass = classForName("com.ibm.wps.favorites.service.ManageFavoritesService")) 
			    : manageFavoritesServiceClass, true);
		return mfserv;
	}
	
	static Class classForName(String className){
		// Converts the checked lookup failure into an unchecked NoClassDefFoundError, so the
		// helper works inside the static logger initializer.
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException cnfe) {
			throw new NoClassDefFoundError(cnfe.getMessage());
		}
	}
}
