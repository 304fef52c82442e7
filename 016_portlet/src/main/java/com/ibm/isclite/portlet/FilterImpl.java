/*
 * The filter of a list of the admin portlets: keeps the rows whose property named by the filter
 * (e.g. "title" reads getTitle()) contains the search term, ignoring case.
 */
package com.ibm.isclite.portlet;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

public class FilterImpl implements IFilter, Serializable {
	private String filter;
	private String term;
	public void setFilter(String filter) { this.filter = filter; }
	public void setSeacrhTerm(String term) { this.term = term; }
	public boolean isFilterApplied() { return filter != null && filter.length() > 0 && term != null && term.length() > 0; }
	public Collection filterOut(Collection fullList) {
		if (!isFilterApplied()) return fullList;
		String getter = "get" + filter.substring(0, 1).toUpperCase(Locale.ENGLISH) + filter.substring(1);
		List kept = new ArrayList();
		for (Object row : fullList) {
			try {
				Object value = row.getClass().getMethod(getter).invoke(row);
				if (value != null && value.toString().toLowerCase().contains(term.toLowerCase())) kept.add(row);
			} catch (ReflectiveOperationException e) {
				throw new IllegalArgumentException("no filter " + filter + " on " + row.getClass().getName(), e);
			}
		}
		return kept;
	}
}
