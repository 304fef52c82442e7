/*
 * Shared string constants: page-category values under the ISCCategory key, keys for the chosen
 * navigation filters and the filtered and favorite models, XMLAccess attribute markers, and
 * content-node names. As interface fields they are implicitly public, static and final, so a class
 * that implements this interface can use them unqualified.
 */
package com.ibm.isc.base;

/**
 * Static definitions.
 *
 *
 */
public interface StaticDefinitions {

	public static final String COPYRIGHT = 
    		"Licensed Materials - Property of IBM, (C) Copyright IBM Corp. 2003 - All Rights reserved."
             + " US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; 

	// categories of filterable pages
	public static final String NAVFILTER_PAGE_CATEGORY 			= "ISCCategory";
	/**
	 * Category values that go with NAVFILTER_PAGE_CATEGORY above. They are matched as exact
	 * lowercase strings, so renaming one changes which pages fall into it.
	 */
	public static final String NAVFILTER_CATEGORY_WORKPAGE 		= "workpage";
	public static final String NAVFILTER_CATEGORY_STATUSPAGE 	= "statuspage";
	public static final String NAVFILTER_CATEGORY_CONTROLPAGE 	= "controlpage";
	public static final String NAVFILTER_CATEGORY_HIDDENPAGE 	= "hiddenpage";
	public static final String NAVFILTER_CATEGORY_FAVORITEPAGE 	= "favoritepage";
	public static final String NAVFILTER_CATEGORY_TASKPAGE 		= "taskpage";
	
	// keys for currently selected navigation filters
	public static final String NAVFILTER_CATEGORY 				= "com.ibm.isc.filter.category";
	/**
	 * Shares the com.ibm.isc.filter prefix with the category and group keys around it.
	 */
	public static final String GROUPLIST                        = "com.ibm.isc.filter.grouplist";
	public static final String NAVFILTER_GROUP 					= "com.ibm.isc.filter.group";
    
    /**
     * Paired with NAV_SINGLETON_TRUE below, which is the only value for this key defined here.
     */
    public static final String NAV_SINGLETON                  = "com.ibm.isc.tasking.type";
    public static final String NAV_SINGLETON_TRUE             = "single";
    
    public static final String NAVIGATION_TOGGLE = "com.ibm.isc.navigation.toggle";
    
	// keys for the filtered and favorite presentation models
	public static final String NAVFILTER_MODEL 	= "com.ibm.isc.filteredmodel";
	public static final String FAVORITE_MODEL 	= "com.ibm.isc.favoritemodel";
	
	// Prefix for XMLAccess attributes
	public static final String XMLACCESS_ATTRIBUTE_PREFIX = "ISC";
    
    // Value for removed XMLAccess attributes
    public static final String XMLACCESS_ATTRIBUTE_DELETED = "###ISCDELETED###";
    
    // Properties with this key will be used to store the portlet control keys
    public static final String PORTLET_CONTROL_KEY_ATTRIBUTE = "PortletControlKey";
    
    /**
     * Uses the wps prefix, while ISC_ROOT_NODE below uses the isc prefix.
     */
    public static final String ROOT_CONTENT_NODE = "wps.content.root";
    
    public static final String WELCOME_CONTENT_NODE = "ISC_Welcome";
    
    /**
     * Built from a fully qualified class name plus an _INST suffix.
     */
    public static final String PAGE_CLEANUP_HANDLER_ATTR = "com.ibm.isc.base.tasks.PageCleanupHandler_INST";
    
    // favorites content node
    public static final String FAVORITES_CONTENT_NODE = "isc.My Favorites";
    
    public static final String ORGANIZE_FAVORITES =  "Organize_Favorites";
    
    /**
     * These three favorite-related keys share the com.ibm.isc prefix.
     */
    public static final String ISC_SAVE_CONTEXT_ACTION  = "com.ibm.isc.ISCSaveContextAction";
    public static final String ISC_FAVORITE_KEY = "com.ibm.isc.ISCFavoriteKey";
    public static final String ISC_FAVORITE_CONTROL_MAP = "com.ibm.isc.ISCFavoriteControlMap";
  
    
    public static final String ISC_ROOT_NODE        = "isc.root";

    public static final String ISC_TEMPLATES_NODE = "Content.Root.Templates";

}
