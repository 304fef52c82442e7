/*
 * Portlet that shows a welcome table of installed suites and their versions. doView reads the
 * registry through a fresh DeployedComponents on every view, drops one sample component, collapses
 * entries with the same suite title and version into one row, stores the two-column model as a
 * request attribute and includes the welcome JSP. Actions are passed to a WpsWclPortletFacade kept
 * in the portlet session: login creates the session and the facade, actionPerformed forwards to
 * it, and logout destroys it. doHelp sends the request to a fixed help topic.
 */
package com.ibm.isc.portlets.welcome;

import com.ibm.isc.api.help.ISCHelp;
import com.ibm.isc.base.mesg.UIMessages;
import com.ibm.psw.wcl.components.table.DefaultExtendedTableModel;
import com.ibm.psw.wcl.core.trigger.RequestNotHandledException;
import com.ibm.psw.wcl.core.trigger.TriggerException;
import com.ibm.wps.logging.LogManager;
import com.ibm.wps.logging.Logger;
import com.ibm.wps.psw.core.WpsWclPortletFacade;

import java.io.IOException;
import java.util.HashSet;
import java.util.Iterator;

import org.apache.jetspeed.portlet.PortletAdapter;
import org.apache.jetspeed.portlet.PortletConfig;
import org.apache.jetspeed.portlet.PortletContext;
import org.apache.jetspeed.portlet.PortletException;
import org.apache.jetspeed.portlet.PortletRequest;
import org.apache.jetspeed.portlet.PortletResponse;
import org.apache.jetspeed.portlet.PortletSession;
import org.apache.jetspeed.portlet.UnavailableException;
import org.apache.jetspeed.portlet.event.ActionEvent;
import org.apache.jetspeed.portlet.event.ActionListener;

public class ISCWelcomePortlet extends PortletAdapter implements ActionListener{

    private static final String COPYRIGHT =
        "Licensed Materials - Property of Example Corp, "
            + "(C) Copyright Example Corp. 2003 - All Rights reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    public ISCWelcomePortlet(){
        super();
    }
    
	private String resourcePrefix_ = null;
	


	    
	    
	    
	    // Component left out of the welcome table
	    private static final String ISCDS_SETUP_UID = "com.ibm.isc.sample.admintest";
	    
	
	/**
	 * The Class object is looked up by name once during class initialization, cached in
	 * iscWelcomePortletClass, and used to fetch this class's logger.
	 */
	private static final Logger iLogger = LogManager.getLogManager().getLogger(ISCWelcomePortlet.iscWelcomePortletClass == null ? (ISCWelcomePortlet.iscWelcomePortletClass = classForName("com.ibm.isc.portlets.welcome.ISCWelcomePortlet")) : ISCWelcomePortlet.iscWelcomePortletClass);

	protected PortletContext fContext;

	public void init(PortletConfig portletConfig) throws UnavailableException {
        super.init(portletConfig);



    }
    
    /**
     * Creates the session here so that getWpsWclPortletFacade, which never creates one, finds a
     * session on later requests and can store the facade in it.
     */
    public void login(PortletRequest request) throws PortletException 
    {
        super.login(request);
        PortletSession session = request.getPortletSession(true);
        WpsWclPortletFacade myFacade = getWpsWclPortletFacade(request);




    }
    
    public void doView(PortletRequest request, PortletResponse response) throws PortletException, java.io.IOException
    {
        iLogger.text(111,"doView(PortletRequest,PortletResponse)","doView method called");



        
        // Column 0 gets the suite title and column 1 the suite version.
        DefaultExtendedTableModel model = new DefaultExtendedTableModel();
        model.setColumnCount(2);
               

        // The registry file is read again on every view, so newly deployed components appear
        // without a restart.
        DeployedComponents components = new DeployedComponents();
        components.readComponents(request, response);

        
        DeployedComponents.EComponent comp = null;
        HashSet suiteNames = new HashSet();
        String[] rowData = null;
        Iterator iter = components.getComponents().iterator();
        while (iter.hasNext()) {
            comp = (DeployedComponents.EComponent)iter.next();
           if ( comp.getUID().equals(ISCDS_SETUP_UID) )
            		continue;
            // Title and version are joined as the duplicate key, so two components with title
            // "Admin" and version "6.0" produce one row, while "Admin" at "6.0" and "6.1" produce
            // two.
            String suiteNameVer = new StringBuffer().append(comp.getSuiteTitle()).append(comp.getSuiteVersion()).toString();
            if (!suiteNames.contains(suiteNameVer)) {
                rowData = new String[2];
                rowData[0] = comp.getSuiteTitle();
                rowData[1] = comp.getSuiteVersion();
                model.addRow(rowData);
                suiteNames.add(suiteNameVer);
            }
        }
        
        
        // The model must be set before the include below, because the JSP reads it from the
        // request during the include.
        request.setAttribute(ISCWelcomeConstants.WELCOME_TABLE_MODEL, model);


        getPortletConfig().getContext().include(ISCWelcomeConstants.WELCOME_JSP, request, response);
    }
    
	public void doHelp(PortletRequest request, PortletResponse response)
			throws PortletException, java.io.IOException {
		

		iLogger.text(111, "doHelp(PortletRequest,PortletResponse)",
				"doHelp method called and topic is " + ISCWelcomeConstants.WELCOME_HELP_TOPIC);

		// The help topic is fixed and does not depend on the request.
		ISCHelp.ConsolePortlethelp(request, response, ISCWelcomeConstants.WELCOME_HELP_TOPIC);
	}
    
    	
    
	
	

	
    public void actionPerformed(ActionEvent event)
    {
        String method = "actionPerformed";
        PortletRequest request = event.getRequest();
        PortletConfig config = getPortletConfig();
        PortletContext context = config.getContext();
        WpsWclPortletFacade facade = getWpsWclPortletFacade(request);
        iLogger.text(111, "actionPerformed(ActionEvent)", "actionPerformed called");
               
        // Only actions the facade reports it can handle are passed on; other actions are ignored
        // without a log entry beyond the one above.
        if (facade.canHandleRequest(request, event.getActionString(), context))
        {
            
        	try
            {
                facade.handleRequest(request, context);
            }
            catch (TriggerException ex)
            {
                iLogger.message(100,"actionPerformed()",UIMessages.PS_TRIGGER_EXCEPTION,ex);
            }
            catch (RequestNotHandledException ex)
            {
                iLogger.message(100,"actionPerformed()",UIMessages.PS_REQUEST_EXCEPTION,ex);             
            }			   
        }
        
       
        
    }
   
    
    public void logout(PortletSession session, PortletRequest request)
			throws PortletException{

		final String methodName = "logout";
		iLogger.entry(112, methodName);
		
		// Either argument may be missing the facade: with no session or no stored facade the
		// method only logs entry and exit.
		if (session != null) {
			WpsWclPortletFacade wclFacade = (WpsWclPortletFacade) session
					.getAttribute(ISCWelcomeConstants.WCL_PORTLET_FACADE);

			if (wclFacade != null) {
				wclFacade.destroy();
			}
		}
		iLogger.exit(112, methodName);

	}
    
	/**
	 * Returns the session's facade, creating and storing one on first use; it expects a session to
	 * exist already, as login makes sure.
	 */
	protected WpsWclPortletFacade getWpsWclPortletFacade(PortletRequest request) {
		final String methodName = "getWpsWclPortletFacade";
		iLogger.entry(112, methodName);
		WpsWclPortletFacade wclFacade =null;
	    PortletSession session = request.getPortletSession(false);
		
		wclFacade = (WpsWclPortletFacade) session
					.getAttribute(ISCWelcomeConstants.WCL_PORTLET_FACADE);
		if (wclFacade == null) {
			// The attribute is read again inside the session lock so that two concurrent requests
			// cannot each create and store their own facade.
			synchronized (session) {
				wclFacade = (WpsWclPortletFacade) session
						.getAttribute(ISCWelcomeConstants.WCL_PORTLET_FACADE);
				if (wclFacade == null) {
					wclFacade = new WpsWclPortletFacade();
					session.setAttribute(
							ISCWelcomeConstants.WCL_PORTLET_FACADE,
							wclFacade);
				}
			}
		}
		iLogger.exit(112, methodName);
		return wclFacade;

	}
	
    /**
     * Converts ClassNotFoundException into NoClassDefFoundError so it can be called from the
     * static logger initializer.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
	
	static Class iscWelcomePortletClass;

}
