package com.ibm.isc.api.util;

import com.ibm.isc.base.security.SecurityUser;
import com.ibm.wps.logging.LogManager;
import com.ibm.wps.logging.Logger;

import org.apache.jetspeed.portlet.PortletRequest;

/**
 * <p>
 * This utility class provides helper methods for reading security group information
 * in portlet code.
 * </p>
 *
 */
public class SecApi {
   
    private static final String COPYRIGHT = 
        "Licensed Materials - Property of IBM, (C) Copyright IBM Corp. 2005 - All Rights reserved."
         + " US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; 

	

    /**
     * Resolves the class through loadClass and caches it in secApiClass before creating the
     * logger. A missing class surfaces as NoClassDefFoundError while this class initializes.
     */
    private static final Logger log = LogManager.getLogManager().getLogger(SecApi.secApiClass==null ? SecApi.secApiClass = loadClass("com.ibm.isc.api.util.SecApi") : SecApi.secApiClass);
    
    

    /**
     * Returns name of current user.
     */
    public static String getRemoteUser(PortletRequest request) {
        final String methodName = "getRemoteUser";
        log.entry(112, methodName);
    	// Calls getUserID on whatever getUser returns. If the request has no user object, this
    	// throws NullPointerException and the exit trace is skipped.
    	String userID = request.getUser().getUserID();
    	log.exit(112, methodName);
        return userID;
    }
    
    /**
     * Returns <code>true</code> if the user of the request is a member of specified group.
     */
    public static boolean isUserInGroup(PortletRequest request, String group) {
        final String methodName = "isUserInGroup";
        log.entry(112, methodName);
        // A new SecurityUser is built on every call, so no group result is kept between calls.
        SecurityUser su =  new SecurityUser(request);
        boolean result = su.userInGroup(group);
        log.exit(112, methodName);
        return result;
    }
    
    /**
     * Returns <code>true</code> if the given userID is a member of the
     * specified group. 
     */
    public static boolean isUserInGroup(String userID, String group) {
        final String methodName = "isUserInGroup";
        log.entry(112, methodName);
    	// Same check as the request variant, but for any given user ID rather than the user of the
    	// current request.
    	SecurityUser su =  new SecurityUser(userID);
    	boolean result = su.userInGroup(group);
    	log.exit(112, methodName);
        return result;
    }

    static Class loadClass( String className ){
try{
    return Class.forName( className );
}catch( ClassNotFoundException ex ){
throw new NoClassDefFoundError( ex.getMessage() );
}
}
	static Class secApiClass;
}
