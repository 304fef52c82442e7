/*
 * Holds a user id and resolves it on demand to a portal User, found by the user manager through
 * its "uid" attribute, and caches that object once found. getGroups, validUser and userInGroup all
 * go through getUser, so whichever runs first does the lookup. Group tests compare the common
 * names of the user's nested groups exactly.
 */
package com.ibm.isc.base.security;

import com.ibm.wps.puma.Group;
import com.ibm.wps.puma.User;
import com.ibm.wps.puma.UserManager;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.apache.jetspeed.portlet.PortletRequest;

public class SecurityUser {
    private static final String COPYRIGHT = "Licensed Materials - Property of Acme Ltd, (C) Copyright Acme Ltd 2003 - All Rights reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";

	public static final String LOG_COMPONENT = "com.ibm.isc.base.security";
	
	private String userID = null;
	
	private User userObject = null;
	
	/**
	 * A null id is rejected here, so every instance has a non-null userID.
	 */
	public SecurityUser(String user){
		if(user == null) {
			throw new IllegalArgumentException("SecurityUser(null)");
		}
		userID = user;
	}
	
	/**
	 * Takes the id from the portlet user and keeps the same object cast to the portal User, so
	 * getUser needs no lookup later; an object of another type fails the cast.
	 */
	public SecurityUser(org.apache.jetspeed.portlet.User user){
		this(user.getUserID());
		userObject =(User) user;  
	}
	
	public SecurityUser(PortletRequest req){
		this(req.getUser());
	}
	
	/**
	 * Get the users unique id.
	 * @return String User Unique Identifier
	 */
	public String getUserID(){
		return userID;
	}
	
	public User getUser(){
		if(userObject != null){
			return userObject;
		}
		
		UserManager um = UserManager.instance();
		try {
			List ret = um.findByAttribute("uid", userID);
			// A null list gives null, and an empty list makes get(0) throw, which the catch turns
			// into null; only a non-null result is cached, so a later call retries the lookup.
			userObject = (User)((ret == null)?null:ret.get(0));			
		} catch (Exception ex) {
		    // ignore
			userObject = null;
		}
		
		return userObject;
	}
	
	/**
	 * Get the users groups.
	 * @return Vector list of group names.
	 */
	public Vector getGroups(){
		Vector result = null;
		
		User user = null;
		
		user = getUser();
		
		try {
			// When getUser returns null this call throws and the method returns null; an exception
			// partway through the loop returns the names added so far.
			List ret = user.getNestedGroups();
			
			result = new Vector(ret.size());
			
			for(int i = 0; i < ret.size(); i++){
				String groupName;

				groupName = ((Group)ret.get(i)).getCommonName();
				result.add(i,groupName);
			}
		} catch (Exception ex) {
		    // ignore
		}
		
		return result;
	}
	
	public boolean validUser(){
		
		User user = getUser();
		
		// check if user is valid
	    if (user != null)
            return true;
	    else
	        return false;		
	}
	
	public boolean userInGroup(String group){
		boolean result = false;
		Vector groups = null;
		
		groups = getGroups();
		
		// no groups could be determined for this user
		if (groups == null) {
			return false;
		}
		
		Iterator i = groups.iterator();
		
		// Stops at the first exact, case-sensitive match of group against a name.
		while(i.hasNext() && result == false)
		{
			String groupName = (String)i.next();
			result = group.equals(groupName);
		}
		
	    return result;		
	}
}
