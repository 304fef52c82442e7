package com.ibm.isclite.portlet.util.breadcrumbs;

import java.util.ResourceBundle;

/**
 * The path behaves as a stack: each add pushes onto the end, removeBreadcrumb pops the most recent
 * entry, and getBreadcrumbs lists items from first added to last.
 */
public interface IBreadcrumbs {
	/**
	 * This function should return the breadcrumbs
	 */
	BreadcrumbItem[] getBreadcrumbs();
	
	/**
	 * A new breadcrumb will be added to the breadcrumb list 
	 * @param newBreadcrumb the breadcrumb to add
	 */
    void addBreadcrumb (BreadcrumbItem newBreadcrumb);
    
    /**
	 * A new breadcrumb will be added to the breadcrumb list. The new breadcrumb item will be 
	 * created using the key and the bundle.
	 * @param key
	 * @param bundle
	 */
    void addBreadcrumb (String key, ResourceBundle bundle);
    
    /**
     * This function will remove the last breadcrumb in the breadcrumb list
     * The breadcrumb list should be organized in a stack way. A remove breadcrumb will call
     * the pop function from the stack.
     */
    void removeBreadcrumb();
    
    /**
     * This function should clear the breadcrumbs list.
     */
    void clearBreadcrumbs ();
}
