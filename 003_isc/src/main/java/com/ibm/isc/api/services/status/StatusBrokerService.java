/*
 * Declares the portlet service contract through which components raise and drop status entries
 * keyed by component ID, user or group name, and page UID. Callers can also read a user's entries
 * or check whether any exist, and the int-returning calls report a result code.
 */
package com.ibm.isc.api.services.status;

import java.util.Iterator;

import org.apache.jetspeed.portlet.PortletRequest;
import org.apache.jetspeed.portlet.User;
import org.apache.jetspeed.portlet.service.PortletService;

public interface StatusBrokerService extends PortletService {


	/**
	 * Result codes that name which argument was rejected.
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


    /**
     * Reads the status entries of the user behind the request.
     */
    public abstract Iterator getUserStatus(PortletRequest req);


    public abstract boolean hasStatus(String userName);


    public abstract boolean hasStatus(User user);


    public abstract int dropUserStatus(String componentID,
            String userName,
            String pageUID);


    public abstract int dropGroupStatus(String componentID,
            String groupName,
            String pageUID);


}
