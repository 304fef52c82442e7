/*
 * Lets a bean hold the list of application roles offered for assignment.
 */
package com.ibm.isclite.portlet;

import java.util.List;

public interface IAvailableRoles {
	List getAvailableApplicationRoles();
	void setAvailableApplicationRoles(List roles);
}
