/*
 * Lets a value object give the roles it already has and the roles it started with.
 */
package com.ibm.isclite.portlet;

import java.util.List;

public interface IValueObject {
	List getAlreadyAssignedRoles();
	List getInitialDefinedRoles();
}
