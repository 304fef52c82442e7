/* Stand-in for the portal server's PropertyValue: a value passed with a page or portlet through the property broker. */
package com.ibm.portal.propertybroker.property;

public interface PropertyValue {

}
