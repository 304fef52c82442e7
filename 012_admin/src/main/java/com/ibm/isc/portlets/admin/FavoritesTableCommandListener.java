/*
 * Handles clicks on the favorites table's hyperlinks by reading an action name and an escaped page
 * id from the link's trigger parameters. A rename stores the unescaped id in the portlet session
 * under "favorite.page.id", and the organizing portlet's view later reads that key to show its
 * change-title form. A delete passes the id straight to the portal's favorites service. The
 * listener holds no instance state, and both Class fields are static caches filled on first use.
 */
package com.ibm.isc.portlets.admin;

import com.ibm.isc.portlets.admin.utils.GeneralUtil;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.ICommandListener;
import com.ibm.psw.wcl.core.markup.WHyperlink;
import com.ibm.wps.engine.RunData;
import com.ibm.wps.favorites.service.ManageFavoritesService;
import com.ibm.wps.logging.LogManager;
import com.ibm.wps.logging.Logger;
import com.ibm.wps.services.ServiceManager;

import java.io.Serializable;
import java.util.Properties;

import org.apache.jetspeed.portlet.PortletRequest;
import org.apache.jetspeed.portlet.PortletSession;

public class FavoritesTableCommandListener implements ICommandListener ,
                            Serializable {

	/**
	 * Static initializers run in textual order, so this assignment fills the class cache before
	 * the declaration below is reached. That declaration has no initializer, so it does not reset
	 * the cached value.
	 */
	private static final Logger iLogger = LogManager.getLogManager().getLogger(
	    FavoritesTableCommandListener.favoritesTableCommandListenerClass == null
	    ? ((FavoritesTableCommandListener.favoritesTableCommandListenerClass = classForName("com.ibm.isc.portlets.admin.FavoritesTableCommandListener"))) 
	    : FavoritesTableCommandListener.favoritesTableCommandListenerClass);
    
    static Class favoritesTableCommandListenerClass;
	static Class manageFavoritesServiceClass;

    /**
     *  Called by the WCL framework when a WHyperlink trigger
     *  of the favorites table is activated.
     */

    public void commandPerformed(CommandEvent ce) {

	    final String methodName="commandPerformed(CommandEvent)";
	    iLogger.entry(112,methodName);

	    PortletRequest request = (PortletRequest)ce.getTriggerContext().getRequest();

        PortletSession session = (PortletSession)ce.getTriggerContext().getSession();

	    Object source = ce.getSource();
        // Events whose source is not a hyperlink are ignored; only the entry and exit logging runs
        // for them.
        if (source instanceof WHyperlink) {
	        WHyperlink link = (WHyperlink)source;
	        Properties properties = link.getTriggerParameters();
            /** Action name and page id passed with the trigger */
	        String actionName = (String)properties.get("favorites.action.name");
            String objectId = (String)properties.get("favorite.page.id");
            /** unescape the page id. */
             objectId = GeneralUtil.unescapeString(objectId);
	        // A null or missing action name falls through to the unknown-action branch instead of
	        // throwing.
	        if ((actionName!= null) && (actionName.equals("favorites.action.rename"))) {
                /** set the pageuid into the session */
                session.setAttribute("favorite.page.id", objectId);
            } else if ((actionName!= null) && (actionName.equals("favorites.action.delete"))) {
                /** delete this pages favorites */
                RunData runData = RunData.from(request);
                // A failed delete is only logged. The listener returns normally and the caller
                // gets no signal of the failure.
                try {
                    getMFService().deleteFavorite(runData, objectId);
                } catch (Exception e1) {
                    iLogger.text(110, methodName, "exception received during delete of favorites list "+e1.toString());
                }
	        } else {
	            iLogger.text(111,"commandPerformed", "Unknown ActionName!");
	        }
	    }
	iLogger.exit(112,methodName);
    }
    
    /**
	 *Returns the Manage Favorites Service.
	 */
	public static final ManageFavoritesService getMFService() {
		// The service class is resolved once and cached in the static field, and then it is used
		// as the lookup key for the service manager.
		ManageFavoritesService mfserv = (ManageFavoritesService) ServiceManager
				.getService(
				manageFavoritesServiceClass == null 
				? (manageFavoritesServiceClass = classForName("com.ibm.wps.favorites.service.ManageFavoritesService")) 
			    : manageFavoritesServiceClass, true);
		return mfserv;
	}
	static Class classForName(String className){
		// Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so this
		// helper can be called inside field initializers and conditional expressions.
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException cnfe) {
			throw new NoClassDefFoundError(cnfe.getMessage());
		}
	}

}
