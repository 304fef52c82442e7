/*
 * Navigation filters by console view: a view's filter id is its unique name behind a prefix.
 */
package com.ibm.isclite.runtime.navigation.filter.impl;

import com.ibm.isc.datastore.runtime.Category;

public class CategoryFilter {
	public static final String PREFIX = "category:";
	public static String constructFilterKey(Category category) { return PREFIX + category.getUniqueName(); }
	public static boolean isCategoryFilterId(String id) { return id != null && id.startsWith(PREFIX); }
}
