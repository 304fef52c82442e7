package com.ibm.isc.portlets.admin.utils;

/**
 * 
 * This class holds the constants for the favorites portlet
 * 
 */
public class FavoritesConstants {

    private static final String COPYRIGHT = "Licensed Materials - Property of Example Corp., (C) Copyright Example Corp. 2003 - All Rights reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    /**
     * Values below are matched by their text elsewhere, so changing a string breaks any page or
     * caller still using the old one; renaming a constant does not.
     */
    public static final String WCL_RESULT_RV = "wclTriggerResult";

    /**
     * This key and the one above have no favorites. prefix, unlike the action, table and page keys
     * that follow.
     */
    public static final String PORTLET_ACTION_RV = "portletAction";

    // WCL Portlet Facade
    public static final String WCL_PORTLET_FACADE = "favorites.wclPortletFacade";

    // Page Name for WCL
    public static final String WCL_PAGE_NAME = "favorites.tablePage";

    // Table View
    public static final String LIST_FAVORITES_JSP = "/WEB-INF/jsp/tableView.jsp";

    // Change Title View
    public static final String CHANGE_TITLE_JSP = "/WEB-INF/jsp/changeTitle.jsp";

    // Table Model
    public static final String TABLE_MODEL = "favoritesTableModel";

    // Table ID
    public static final String TABLE_ID = "favorites.table";

    // Action key
    public static final String ACTION_KEY = "favorites.action.name";

    // Rename Action
    public static final String RENAME_ACTION = "favorites.action.rename";

    // Delete Action
    public static final String DELETE_ACTION = "favorites.action.delete";

    // Change Title
    public static final String CHANGE_TITLE_ACTION = "favorites.action.change";

    // Cancel
    public static final String CANCEL_ACTION = "favorites.action.cancel";

    // Favorites Page ID
    public static final String FAVORITES_PAGE_ID = "favorite.page.id";

    // Table Cmd Listener
    public static final String TABLE_CMD_LISTENER = "favorites.table.cmd.listener";

    // Edit image
    public static final String EDIT_IMAGE_PATH = "images/edit.gif";

    // Delete Image
    public static final String DELETE_IMAGE_PATH = "images/delete.gif";

    // Help Topic
    public static final String FAVORITES_HELP_TOPIC = "com.ibm.isc.help.doc_6.0.0/tasks/favoritesHelp.html";
}
