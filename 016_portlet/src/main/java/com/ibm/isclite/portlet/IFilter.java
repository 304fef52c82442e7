/*
 * The list filter contract, implemented by FilterImpl and created by MasterBeanImpl.
 */
package com.ibm.isclite.portlet;

import java.util.Collection;

public interface IFilter {
	Collection filterOut(Collection fullList);
	boolean isFilterApplied();
	void setFilter(String filter);
	void setSeacrhTerm(String term);
}
