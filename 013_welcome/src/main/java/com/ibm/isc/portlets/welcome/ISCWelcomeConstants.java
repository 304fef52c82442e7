/*
 * Holds the string keys and paths the welcome portlet shares with its JSP and its session:
 * attribute names, the JSP location and the help topic.
 */
package com.ibm.isc.portlets.welcome;

public class ISCWelcomeConstants {

	private static final String COPYRIGHT =
		"Licensed Materials - Property of Example Corp, "
			+ "(C) Copyright Example Corp. 2003 - All Rights reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	
		
	public static final String WCL_RESULT_RV = "wclTriggerResult";
	
	public static final String PORTLET_ACTION_RV = "portletAction";
	
	
	/**
	 * Session attribute under which ISCWelcomePortlet keeps its per-session WpsWclPortletFacade,
	 * created lazily and destroyed at logout.
	 */
	public static final String WCL_PORTLET_FACADE = "welcome.wclPortletFacade";



		
	public static final String WCL_PAGE_NAME = "componentList.tablePage";
	
	public static final String WELCOME_JSP = "/WEB-INF/jsp/welcome.jsp";
	
	
	/**
	 * Request attribute that doView sets to the table model before including WELCOME_JSP.
	 */
	public static final String WELCOME_TABLE_MODEL = "componentTableModel";
	
	
	public static final String WELCOME_TABLE_ID = "componentList.table";
	
	public static final String WELCOME_HELP_TOPIC = "com.ibm.isc.help.doc_6.0.0/tasks/welcome.html";
	


}
