/*
 * Turns related-task identifiers into displayable links and opens a chosen task as a new dynamic
 * portal page. One shared instance, obtained through getInstance, builds a MemoryRelatedTaskFinder
 * and looks up three portal services through JNDI once. getRelatedTasks asks the finder for ids
 * and resolves each against the navigation tree held in the user's navigation-service session,
 * while openRelatedTask uses the dynamic UI and URL generator services to add a page and redirect
 * to it. openRelatedTask casts its request and response to ActionRequest and ActionResponse, so it
 * must be called during action processing.
 */
package com.ibm.isclite.portlet.util.relatedtasks;

import com.ibm.isc.datastore.runtime.NavigationNode;
import com.ibm.isc.datastore.runtime.NavigationTree;
import com.ibm.isclite.portlet.preferenceprofiles.PreferenceProfilesPortlet;
import com.ibm.isclite.runtime.Constants;
import com.ibm.isclite.runtime.CoreException;
import com.ibm.isclite.service.ServiceManager;
import com.ibm.isclite.service.datastore.navigation.NavigationService;
import com.ibm.portal.ObjectID;
import com.ibm.portal.dynamicui.DynamicUICtrl;
import com.ibm.portal.dynamicui.DynamicUIManagementException;
import com.ibm.portal.portlet.service.DynamicUIManagerFactoryService;
import com.ibm.portal.portlet.service.PortletServiceHome;
import com.ibm.portal.portlet.service.PortletServiceUnavailableException;
import com.ibm.portal.portlet.service.URLGeneratorFactoryService;
import com.ibm.portal.propertybroker.property.PropertyValue;
import com.ibm.portal.propertybroker.service.PropertyBrokerService;
import com.ibm.portal.propertybroker.service.PropertyFactory;
import com.ibm.portal.state.EngineURL;
import com.ibm.portal.state.exceptions.StateException;

import java.io.IOException;
import java.util.Locale;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.CompositeName;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.Name;
import javax.naming.NamingException;
import javax.portlet.ActionRequest;
import javax.portlet.ActionResponse;
import javax.portlet.PortletConfig;
import javax.portlet.PortletRequest;
import javax.portlet.PortletResponse;
import javax.portlet.PortletSession;

/**
 * Manager for related tasks.
 */
public class RelatedTaskManager {

	private static Logger logger = Logger.getLogger(PreferenceProfilesPortlet.class
			.getName());
	
	private static final String CLASSNAME = PreferenceProfilesPortlet.class.getName();
	
	/**
	 * volatile so threads that skip the lock in getInstance see a fully built instance.
	 */
	private static volatile RelatedTaskManager instance = null;
	private IRelatedTaskFinder finder = null;
	
	private static Properties props = new Properties();
	private static final String PROPERTIES_FILE = "relatedtasks.properties";

	// Portal services, looked up through JNDI in the constructor
	private DynamicUIManagerFactoryService dynamicUIManagerFactoryService;
	private URLGeneratorFactoryService urlGeneratorFactoryService;
	private PropertyFactory propertyFactoryService;

	/**
	 * Extension point name handed to getDynamicUICtrl when openRelatedTask creates its control
	 * object.
	 */
	private String extPoint = "isc.tasklaunch";

	private RelatedTaskManager() {
		finder = new MemoryRelatedTaskFinder();

		// All lookups share one try block, so a NamingException or unavailable service at one step
		// leaves that field and every later service field null; failures are logged only at FINE.
		try {
			Context ctx = new InitialContext();
			// get property broker service at startup:
			PortletServiceHome propertyBrokerServiceHome = 
				(PortletServiceHome) ctx.
				lookup("portletservice/com.ibm.portal.propertybroker.service.PropertyBrokerService");
			// A null home is tolerated: the field stays null and only a FINE message is written.
			if (propertyBrokerServiceHome == null) {
				logger.log(Level.FINE, "no PropertyBrokerService Home");
			} else {
				// The property broker service is stored under its PropertyFactory type.
				propertyFactoryService = (PropertyFactory) propertyBrokerServiceHome.getPortletService(
			                PropertyBrokerService.class);
			}
			logger.log(Level.FINE, "propertyBrokerService="+propertyFactoryService);

			PortletServiceHome dynamicUIServiceHome = (PortletServiceHome) ctx
					.lookup("portletservice/com.ibm.portal.portlet.service.DynamicUIManagerFactoryService");
			if (dynamicUIServiceHome == null) {
				logger.log(Level.FINE, "no dynamicUIManagerFactoryService Home");
			} else {
				dynamicUIManagerFactoryService = (DynamicUIManagerFactoryService) dynamicUIServiceHome
							.getPortletService(DynamicUIManagerFactoryService.class);
			}
			logger.log(Level.FINE, "dynamicUIManagerFactoryService="+dynamicUIManagerFactoryService);

			PortletServiceHome urlGeneratorServiceHome = (PortletServiceHome) ctx
					.lookup("portletservice/com.ibm.portal.portlet.service.URLGeneratorFactoryService");
			if (urlGeneratorServiceHome == null) {
				logger.log(Level.FINE, "no urlGeneratorFactoryService Home");
			} else {
				urlGeneratorFactoryService = (URLGeneratorFactoryService) urlGeneratorServiceHome
							.getPortletService(URLGeneratorFactoryService.class);
			}
			logger.log(Level.FINE, "urlGeneratorFactoryService="+urlGeneratorFactoryService);
			
		} catch (NamingException nex) {
			logger.log(Level.FINE, "Naming Exception: "+nex);
		} catch(PortletServiceUnavailableException psux) {
			logger.log(Level.FINE, "Portlet Service Unavailable Exception failure: "+psux);
		}
	}

	/**
	 * @return An array of RelatedTask
	 */
	public RelatedTask[] getRelatedTasks(String taskIdentifier, PortletRequest request) {
		final String methodName = "getRelatedTasks";
		
		// The locale chooses the language of each node title.
		Locale locale = request.getLocale();
		PortletSession session = request.getPortletSession();
		NavigationService libService = null;
		try {
			libService = (NavigationService) ServiceManager
					.getService(Constants.NAVIGATION_SERVICE);
		} catch (CoreException e) {
			if (logger.isLoggable(Level.FINE)) {
				logger.logp(Level.FINE, CLASSNAME, methodName, "Cannot get the Navigation Service",e);
			}
			// Without the navigation service nothing can be resolved, so callers get an empty
			// array rather than null.
			return new RelatedTask[0];
		}
		// The tree lives in the navigation service's own session, keyed by the portlet session id.
		NavigationTree navigationTree = (NavigationTree) libService.getSession(session.getId()).getAttribute(Constants.NAVIGATION_TREE);
		NavigationNode nodeLeft = null;
		String titleLeft = "";
		String urlLeft = null;
		
		// Get the ids from the finder
		String[] ids = finder.getRelatedTasksIdentifiers(taskIdentifier);
		// Unknown task ids give an empty array, so callers never see null from this method.
		if (ids == null) {
			return new RelatedTask[0];
		}
		RelatedTask[] toReturn = new RelatedTask[ids.length];
		// Output keeps the finder's order; the four manageviews ids produce four RelatedTask
		// objects of id, node URL and localized title.
		for (int i=0;i<ids.length;i++) {
			NavigationNode node = navigationTree.getNavigationNode(ids[i]);
			String title = node.getStringTitle(locale);
			toReturn[i] = new RelatedTask(ids[i],node.getUrl(),title); 
		}
		return toReturn;
	}

	public void openRelatedTask(String page, 
			PortletConfig portletConfig,
			PortletRequest request,
			PortletResponse response) {
		final String methodName = "openRelatedTask";
		// create a control object
		DynamicUICtrl ctrl = null;
		try {
			ctrl = dynamicUIManagerFactoryService.getDynamicUICtrl(
					(javax.portlet.ActionRequest) request,
					(ActionResponse) response, extPoint);
		} catch (DynamicUIManagementException dmex) {
			// On failure the stack trace is printed and no page is opened.
			dmex.printStackTrace();
			return;
		}
		
		try {
			PropertyValue[] props = null;
			ObjectID basePageID = null;
			// Portal-specific JNDI environment, needed to resolve portal:uniquename names.
			InitialContext ic = new InitialContext(com.ibm.portal.jndi.Constants.ENV);
			try {
				// Builds the composite name portal:uniquename/page, which resolves the page's
				// unique name to its ObjectID.
				Name name = new CompositeName("portal:uniquename");
				name.add(page);
				basePageID = (ObjectID) ic.lookup(name);
			} finally {
				// Closed in finally so the context is released even when the lookup throws.
				ic.close();
			}
			// If the unique name resolves to null, no page is added and no redirect is sent.
			if (basePageID != null) {
				logger.logp(Level.FINE, CLASSNAME, methodName, "BasePage ID: " 
						+ basePageID);
				
				// add the page
				ObjectID newObjectID = ctrl.addPage(basePageID, null, props); 
				
				// The new page's ObjectID becomes a page URL for the redirect; props is still null
				// here, so addPage receives no property values.
				EngineURL targetURL = urlGeneratorFactoryService.getURLGenerator(
						(ActionRequest) request, 
						(ActionResponse) response).createPageURL(newObjectID);
				
				// redirect to the newly added page
				((ActionResponse) response).sendRedirect(targetURL.toString());
			}
		} catch (NamingException nex) {
			// Each handled failure in this block is logged at WARNING and the method returns
			// without redirecting.
			logger.logp(Level.WARNING, CLASSNAME, methodName, 
					"Cannot get DynamicUIManagerFactoryServiceHome: "+nex.getMessage());
		} catch (DynamicUIManagementException duiex) {
			logger.logp(Level.WARNING, CLASSNAME, methodName,
					duiex.getMessage());
		} catch (StateException sex) {
			logger.logp(Level.WARNING, CLASSNAME, methodName,
					sex.getMessage());
		} catch (IOException iex) {
			logger.logp(Level.WARNING, CLASSNAME, methodName, 
					iex.getMessage());
		}
	}
	
	/**
	 * Lazily creates the shared instance; the null check is repeated under the class lock so two
	 * threads cannot both construct one.
	 */
	public static RelatedTaskManager getInstance() {
		if (instance == null) {
			synchronized (RelatedTaskManager.class) {
				if (instance == null) {
					synchronized (RelatedTaskManager.class) {
						instance = new RelatedTaskManager();
					}
				}
			}
		}
		return instance;
	}
}
