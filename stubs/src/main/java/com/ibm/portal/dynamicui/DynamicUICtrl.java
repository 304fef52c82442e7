/*
 * Stand-in for the portal server's DynamicUICtrl: adds and removes pages at run time; implemented by the console.
 */
package com.ibm.portal.dynamicui;

import com.ibm.portal.ObjectID;
import com.ibm.portal.propertybroker.property.PropertyValue;

public interface DynamicUICtrl {
	ObjectID addPage(ObjectID basePage, ObjectID parent, PropertyValue[] properties) throws DynamicUIManagementException;
	ObjectID removePage(ObjectID page) throws DynamicUIManagementException;
	ObjectID getCurrentPage();
}
