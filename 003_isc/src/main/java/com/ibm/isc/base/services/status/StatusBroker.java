package com.ibm.isc.base.services.status;

import com.ibm.wps.services.Service;

import java.util.Iterator;

import org.apache.jetspeed.portlet.PortletRequest;
import org.apache.jetspeed.portlet.User;

/**
 * The StatusBroker is a service that is responsible
 * for accepting Status messages from components, and making
 * them available to requestors.
 * <p>
 * The StatusBroker can accept status from any component, and make
 * it available to any other component.
 * <p>
 * The access point for callers of the StatusBroker to retrieve an
 * instance of the StatusBroker is the method
 * <code>StatusBrokerImpl.getBroker</code>.
 */
public abstract class StatusBroker extends Service {

	public static final String COPYRIGHT = "Licensed Materials - Property of Example Corp., " 
		+ "(C) Copyright Example Corp. 2005 - All Rights reserved. US Government Users " 
		+ "Restricted Rights - Use, duplication or disclosure restricted by GSA ADP "
		+ "Schedule Contract with Example Corp.";

	/**
	 * Same names and values as in StatusBrokerService. StatusBrokerImpl inherits both sets, so
	 * inside it a bare INVALID_USER is an ambiguous reference and must be qualified with one of
	 * the two types.
	 */
	public static final int INVALID_COMPONENT_ID = 1;
	public static final int INVALID_USER = 2;
	public static final int INVALID_GROUP = 3;
	public static final int INVALID_PAGE_ID = 4;


    public abstract int raiseGroupStatus(String componentID,
            String groupName,
            String pageUID);


    public abstract int raiseUserStatus(String componentID,
            String userName,
            String pageUID);


    public abstract Iterator getUserStatus(PortletRequest req);


    public abstract boolean hasStatus(String userName);


    public abstract boolean hasStatus(User user);


    public abstract int dropUserStatus(String componentID,
            String userName,
            String pageUID);


    public abstract int dropGroupStatus(String componentID,
            String groupName,
            String pageUID);


    /**
     * Declared only here, not on StatusBrokerService, so a caller holding only the portlet service
     * view cannot call it.
     */
    public abstract boolean statusDirty(String userName);


}
