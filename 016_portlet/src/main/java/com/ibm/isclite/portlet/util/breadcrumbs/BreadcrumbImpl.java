/*
 * Keeps a navigation trail as a stack of BreadcrumbItem objects: adds push, removes pop, and reads
 * return the items oldest first as an array. Both add methods set a shortened title through
 * PortletUtils.shorten, limit 33 with "...", and log a warning instead of pushing when an
 * equal-titled item is already present.
 */
package com.ibm.isclite.portlet.util.breadcrumbs;

import com.ibm.isclite.portlet.util.PortletUtils;

import java.util.Iterator;
import java.util.ResourceBundle;
import java.util.Stack;
import java.util.logging.Level;
import java.util.logging.Logger;

public class BreadcrumbImpl implements IBreadcrumbs {
	private static final String CLASSNAME = "BreadcrumbImpl";
	private static final Logger logger = Logger.getLogger(BreadcrumbImpl.class.getName());
	/**
	 * Raw Stack whose Vector iteration order runs from the first item pushed to the last.
	 */
	private Stack breadcrumbs = new Stack();
	
	public BreadcrumbItem[] getBreadcrumbs() {
		BreadcrumbItem[] returnedBreadcrumbs = new BreadcrumbItem[breadcrumbs.size()];
		int index = 0;
		// Copies bottom to top, so pushing A then B returns [A, B]; an empty stack gives a
		// zero-length array.
		for (Iterator iterator = breadcrumbs.iterator(); iterator.hasNext();) {
			returnedBreadcrumbs[index++] = (BreadcrumbItem) iterator.next();
		}
		return returnedBreadcrumbs;	
	}
	
	public void addBreadcrumb(BreadcrumbItem bi) {
		bi.setShortTitle(PortletUtils.shorten(bi.getTitle(),33,"..."));
		// contains uses BreadcrumbItem.equals, so only the title decides whether this is a
		// duplicate.
		if (!breadcrumbs.contains(bi)) 
			breadcrumbs.push(bi);
		else
			logger.logp(Level.WARNING,CLASSNAME,"addBreadcrumb","This breadcrumb had already been added");
	}
	
	public void addBreadcrumb(String title, ResourceBundle message) {
		BreadcrumbItem bi = new BreadcrumbItem();
		// The key is resolved to localized text, which becomes both the title and the basis of the
		// duplicate check; a missing key makes getString throw MissingResourceException.
		String newValue = message.getString(title);
		String shortTitle = PortletUtils.shorten(newValue,33,"...");
		bi.setTitle(newValue);
		bi.setShortTitle(shortTitle);
		if (!breadcrumbs.contains(bi)) 
			breadcrumbs.push(bi);
		else
			logger.logp(Level.WARNING,CLASSNAME,"addBreadcrumb","This breadcrumb had already been added");
	}
	
	public void removeBreadcrumb () {
		if (!breadcrumbs.empty())
			breadcrumbs.pop();
		else
			logger.logp(Level.WARNING,CLASSNAME,"removeBreadcrumb","Trying to remove a breadcrumb from empty breadcrumb path");
	}
	
	public void clearBreadcrumbs() {
		breadcrumbs.clear();
	}
}
